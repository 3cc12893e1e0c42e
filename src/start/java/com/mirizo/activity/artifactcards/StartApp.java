package com.mirizo.activity.artifactcards;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirizo.activity.artifactcards.app.AppProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.CardApiServer;

/**
 * Starts the program: the stub card API server on a data folder (-Dstub.data, stubs/data by
 * default), then the real App and MainActivity under Robolectric, pointed at that server. It lets
 * the first load finish and leaves a picture of the screen in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        CardApiServer server = new CardApiServer(Paths.get(System.getProperty("stub.data", "stubs/data")));
        String url = server.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("api_url", url).putString("prices_url", url + "prices.json").commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            for (int i = 0; i < 300 && !loaded(screen); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Let the images that the rows asked for arrive and fade in.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // The images fade in from their placeholders, timed from the first drawing.
            screen.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("project.target", "target"), "start-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Cards stored: " + AppProviders.getRefreshPrefs().getCount() + ". Screen: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static boolean loaded(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return AppProviders.getRefreshPrefs().getCount() > 0 && list != null && list.getChildCount() > 0;
    }
}
