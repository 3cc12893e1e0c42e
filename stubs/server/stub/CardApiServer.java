// Stands in for the card game's public card API server, which can't be reached here; it answers from a data folder, computing every answer from the files (no canned replies).
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardApiServer {

    private static final Pattern CARDSET = Pattern.compile("^/cardset/([A-Za-z0-9_-]+)/?$");
    // an image object of a card: "mini_image": { ... }
    private static final Pattern IMAGE_OBJECT =
            Pattern.compile("(\"(?:mini_image|large_image|ingame_image)\"\\s*:\\s*\\{)([^{}]*)(\\})");
    // a language entry inside it: "default": "images/x.png"
    private static final Pattern IMAGE_ENTRY =
            Pattern.compile("(\"(?:default|russian)\"\\s*:\\s*\")((?:[^\"\\\\]|\\\\.)*)(\")");

    private final Path dataDir;
    private int port = 0;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public CardApiServer(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    /** Binds 127.0.0.1 on a free port and returns "http://127.0.0.1:PORT/". */
    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind the stub server", e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = ex.getRequestURI().getPath();
            Matcher m = CARDSET.matcher(path);
            if (m.matches()) {
                cardSetInfo(ex, m.group(1));
            } else {
                file(ex, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // where the set file lives: cdn_root + url
    private void cardSetInfo(HttpExchange ex, String id) throws IOException {
        if (!Files.isRegularFile(dataDir.resolve(id + ".json"))) {
            notFound(ex);
            return;
        }
        String cdnRoot = baseUrl.substring(0, baseUrl.length() - 1);
        long expire = System.currentTimeMillis() / 1000 + 3600;
        String json = "{\"cdn_root\": \"" + cdnRoot + "\", \"url\": \"/" + id + ".json\", \"expire_time\": " + expire + "}";
        send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        Path file;
        try {
            file = dataDir.resolve(path.replaceFirst("^/+", "")).normalize();
        } catch (InvalidPathException e) {
            notFound(ex);
            return;
        }
        // nothing outside the data folder, symbolic links included
        if (!file.startsWith(dataDir) || !Files.isRegularFile(file)
                || !file.toRealPath().startsWith(dataDir.toRealPath())) {
            notFound(ex);
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        if (name.endsWith(".json")) {
            String json = new String(body, StandardCharsets.UTF_8);
            if (topLevelKeyIs(json, "card_set")) {
                body = absoluteImages(json).getBytes(StandardCharsets.UTF_8);
            }
        }
        send(ex, 200, type, body);
    }

    // relative image paths become URLs on this server
    private String absoluteImages(String json) {
        Matcher objects = IMAGE_OBJECT.matcher(json);
        StringBuilder out = new StringBuilder();
        while (objects.find()) {
            Matcher entries = IMAGE_ENTRY.matcher(objects.group(2));
            StringBuilder inner = new StringBuilder();
            while (entries.find()) {
                String value = entries.group(2);
                if (!value.isEmpty() && !value.startsWith("http://") && !value.startsWith("https://")) {
                    value = baseUrl + value.replaceFirst("^/+", "");
                }
                entries.appendReplacement(inner, Matcher.quoteReplacement(entries.group(1) + value + entries.group(3)));
            }
            entries.appendTail(inner);
            objects.appendReplacement(out, Matcher.quoteReplacement(objects.group(1) + inner + objects.group(3)));
        }
        objects.appendTail(out);
        return out.toString();
    }

    // true if the top-level object has the given key (scans strings and nesting depth)
    static boolean topLevelKeyIs(String json, String key) {
        int depth = 0;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                int start = ++i;
                while (i < json.length() && json.charAt(i) != '"') {
                    i += json.charAt(i) == '\\' ? 2 : 1;
                }
                if (depth == 1 && i < json.length() && json.substring(start, i).equals(key)
                        && json.substring(i + 1).stripLeading().startsWith(":")) {
                    return true;
                }
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
        }
        return false;
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) {
        CardApiServer s = new CardApiServer(Paths.get(args.length > 0 ? args[0] : "stubs/data"));
        if (args.length > 1) {
            s.port = Integer.parseInt(args[1]);
        }
        System.out.println(s.start());
    }
}
