// Stands in for the card game's public card API server, which can't be reached here; it answers from a data folder, computing every answer from the files (no canned replies).
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardApiServer {

    private static final Pattern CARDSET = Pattern.compile("^/cardset/([A-Za-z0-9_-]+)/?$");
    private static final String[] IMAGES = {"mini_image", "large_image", "ingame_image"};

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
            String path = ex.getRequestURI().getPath();
            Matcher m = CARDSET.matcher(path);
            if (m.matches()) {
                cardSetInfo(ex, m.group(1));
            } else {
                file(ex, path);
            }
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
        JsonObject info = new JsonObject();
        info.addProperty("cdn_root", baseUrl.substring(0, baseUrl.length() - 1));
        info.addProperty("url", "/" + id + ".json");
        info.addProperty("expire_time", System.currentTimeMillis() / 1000 + 3600);
        send(ex, 200, "application/json", info.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        Path file;
        try {
            file = dataDir.resolve(path.replaceFirst("^/+", "")).normalize();
        } catch (InvalidPathException e) {
            notFound(ex);
            return;
        }
        // nothing outside the data folder
        if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
            notFound(ex);
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) {
            send(ex, 200, "application/json", absoluteImages(body));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", body);
        }
    }

    // in a set file, the relative image paths of the cards become URLs on this server
    private byte[] absoluteImages(byte[] body) {
        JsonElement root = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        if (!root.isJsonObject() || !root.getAsJsonObject().has("card_set")) {
            return body;
        }
        for (JsonElement card : root.getAsJsonObject().getAsJsonObject("card_set").getAsJsonArray("card_list")) {
            for (String image : IMAGES) {
                JsonObject paths = card.getAsJsonObject().getAsJsonObject(image);
                if (paths == null) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> entry : paths.entrySet()) {
                    String value = entry.getValue().getAsString();
                    if (!value.isEmpty() && !value.startsWith("http://") && !value.startsWith("https://")) {
                        entry.setValue(new JsonPrimitive(baseUrl + value.replaceFirst("^/+", "")));
                    }
                }
            }
        }
        return root.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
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
