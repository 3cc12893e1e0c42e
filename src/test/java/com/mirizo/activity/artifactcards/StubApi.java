package com.mirizo.activity.artifactcards;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.preference.PreferenceManager;

import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.db.ArtifactAppDatabase;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stub.CardApiServer;

/**
 * Runs the stub card API server for a test, points the app's API settings at it and clears what
 * the app keeps between starts (stored cards, the repository and database singletons, filters).
 */
public class StubApi extends ExternalResource {
    private CardApiServer server;
    public String url;

    @Override
    protected void before() throws Throwable {
        server = new CardApiServer(Paths.get(System.getProperty("stub.data", "stubs/data")));
        url = server.start();
        point(url);
        CardRepository.setInstance(null);
        ArtifactAppDatabase.companion.setInstance(null);
        AppProviders.getRefreshPrefs().setCount(0);
        AppProviders.getColorFilter().clear();
        AppProviders.getSearchData().setValue("");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Points the API settings at the given address; the repository reads them when it is made. */
    public static void point(String url) {
        setting("api_url", url);
        setting("prices_url", url + "prices.json");
        CardRepository.setInstance(null);
    }

    /**
     * Writes a setting for this test's App and for the one AppProviders keeps, the first App of
     * this process, whose settings the API client reads.
     */
    public static void setting(String key, String value) {
        for (Context app : new Context[] {RuntimeEnvironment.getApplication(), AppProviders.getApp()}) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
