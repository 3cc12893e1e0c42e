/*
 * Keeps one process-wide Room database named artifact-db, built on the first getDatabase call and
 * returned on every later call.
 */
package com.mirizo.activity.artifactcards.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.mirizo.activity.artifactcards.app.App;
import com.mirizo.activity.artifactcards.db.dao.CardDao;

public abstract class ArtifactAppDatabase extends RoomDatabase {
    public abstract CardDao cardDao();

    private static volatile ArtifactAppDatabase instance;
    private static String dbName = "artifact-db";

    public static final Companion companion = new Companion();

    public static final class Companion {
        public final ArtifactAppDatabase getDatabase(App context) {
            // Double-checked locking on the class object; the volatile field makes a fully built
            // instance visible to other threads without locking on later calls. After the first
            // build the context argument is ignored.
            if (companion.getInstance() == null) {
                synchronized(ArtifactAppDatabase.class) {
                    if (companion.getInstance() == null) {
                        // With no migration path for a version change, Room drops and recreates
                        // the tables, discarding stored cards.
                        companion.setInstance(Room.databaseBuilder(context, ArtifactAppDatabase.class, companion.getDbName()).fallbackToDestructiveMigration().build());
                    }
                }
            }

            return companion.getInstance();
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
