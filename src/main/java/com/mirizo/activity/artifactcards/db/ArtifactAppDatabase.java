package com.mirizo.activity.artifactcards.db;

import android.arch.b.b.e;
import android.content.Context;

import com.mirizo.activity.artifactcards.app.App;
import com.mirizo.activity.artifactcards.db.dao.CardDao;

public abstract class ArtifactAppDatabase extends e {
    public abstract CardDao cardDao();

    private static ArtifactAppDatabase instance;
    /**
     * Name under which the single database instance is built.
     */
    private static String dbName = "artifact-db";

    public static final Companion companion = new Companion();

    public static final class Companion {
        public final ArtifactAppDatabase getDatabase(App context) {
            // The null check is repeated inside the lock, so threads that race past the first
            // check still build only one database.
            if (companion.getInstance() == null) {
                synchronized(ArtifactAppDatabase.class) {
                    if (companion.getInstance() == null) {
                        companion.setInstance((ArtifactAppDatabase)android.arch.b.b.d_2.a((Context)context, ArtifactAppDatabase.class, companion.getDbName()).a().b());
                    }
                }
            }

            ArtifactAppDatabase database = companion.getInstance();
            return database;
        }

        public final void setInstance(ArtifactAppDatabase database) {
            instance = database;
        }

        public final String getDbName() {
            return dbName;
        }

        public final ArtifactAppDatabase getInstance() {
            return instance;
        }
    }
}
