/*
 * Implements the Room database for a single cards table at schema version 2. createOpenHelper
 * wires a delegate that creates or drops the table, records the identity hash, checks the schema
 * after migrations and forwards open and create events to registered callbacks, then asks the
 * configured factory for the SQLite helper. The invalidation tracker, the lazily built DAO and
 * clearAllTables all work on that same cards table.
 */
package com.mirizo.activity.artifactcards.db;

import android.arch.persistence.room.RoomOpenHelper;

import com.mirizo.activity.artifactcards.db.dao.CardDao;
import com.mirizo.activity.artifactcards.db.dao.CardDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class ArtifactAppDatabase_Impl extends ArtifactAppDatabase {
    /**
     * Volatile so the instance published under the lock in cardDao is seen fully built by other
     * threads.
     */
    private volatile CardDao cardDao;

    // Creates the open helper that builds and validates the cards schema
    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config
        , new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `cards`");
            }

            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // The NOT NULL flags and the cardId primary key here must match the expected
                // columns in validateMigration, or opening after a migration fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`cardId` INTEGER NOT NULL, `baseCardId` INTEGER NOT NULL, `cardType` TEXT NOT NULL, `cardName` TEXT NOT NULL, `cardText` TEXT NOT NULL, `miniImage` TEXT NOT NULL, `largeImage` TEXT NOT NULL, `ingameImage` TEXT NOT NULL, `hitPoints` INTEGER NOT NULL, `references` TEXT NOT NULL, `illustrator` TEXT, `rarity` TEXT, `itemDef` INTEGER, `manaCost` INTEGER, `attack` INTEGER, `armor` INTEGER, `subType` TEXT, `goldCost` INTEGER, `isBlack` INTEGER, `isBlue` INTEGER, `isGreen` INTEGER, `isRed` INTEGER, PRIMARY KEY(`cardId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the one-row master table; on each open
                // RoomOpenHelper compares the stored value with the hashes passed to it below and
                // refuses to open on a mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9e67408c3f438ce72124c46f8d0721c4\")");
            }

            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // Keeps the open connection and starts change tracking before user callbacks run,
                // so callbacks already see a usable database.
                ArtifactAppDatabase_Impl.this.mDatabase = db;
                ArtifactAppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if(ArtifactAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = ArtifactAppDatabase_Impl.this.mCallbacks.size();

                    // Callbacks are notified in list order; a null list means there is nothing to
                    // notify.
                    for(int _i = 0; _i < _size; ++_i) {
                        ((android.arch.persistence.room.RoomDatabase.Callback)ArtifactAppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }

            }

            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // Runs for a new database file after createAllTables, so callbacks can seed data
                // into the fresh table.
                if(ArtifactAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = ArtifactAppDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((android.arch.persistence.room.RoomDatabase.Callback)ArtifactAppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }

            }

            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase db) {
                // Expected shape of cards: each Column gives name, SQLite type, whether NOT NULL,
                // and primary key position, where 1 marks cardId and 0 means not part of the key.
                HashMap _columnsCards = new HashMap(22);
                _columnsCards.put("cardId", new android.arch.persistence.room.util.TableInfo.Column("cardId", "INTEGER", true, 1));
                _columnsCards.put("baseCardId", new android.arch.persistence.room.util.TableInfo.Column("baseCardId", "INTEGER", true, 0));
                _columnsCards.put("cardType", new android.arch.persistence.room.util.TableInfo.Column("cardType", "TEXT", true, 0));
                _columnsCards.put("cardName", new android.arch.persistence.room.util.TableInfo.Column("cardName", "TEXT", true, 0));
                _columnsCards.put("cardText", new android.arch.persistence.room.util.TableInfo.Column("cardText", "TEXT", true, 0));
                _columnsCards.put("miniImage", new android.arch.persistence.room.util.TableInfo.Column("miniImage", "TEXT", true, 0));
                _columnsCards.put("largeImage", new android.arch.persistence.room.util.TableInfo.Column("largeImage", "TEXT", true, 0));
                _columnsCards.put("ingameImage", new android.arch.persistence.room.util.TableInfo.Column("ingameImage", "TEXT", true, 0));
                _columnsCards.put("hitPoints", new android.arch.persistence.room.util.TableInfo.Column("hitPoints", "INTEGER", true, 0));
                _columnsCards.put("references", new android.arch.persistence.room.util.TableInfo.Column("references", "TEXT", true, 0));
                _columnsCards.put("illustrator", new android.arch.persistence.room.util.TableInfo.Column("illustrator", "TEXT", false, 0));
                _columnsCards.put("rarity", new android.arch.persistence.room.util.TableInfo.Column("rarity", "TEXT", false, 0));
                _columnsCards.put("itemDef", new android.arch.persistence.room.util.TableInfo.Column("itemDef", "INTEGER", false, 0));
                _columnsCards.put("manaCost", new android.arch.persistence.room.util.TableInfo.Column("manaCost", "INTEGER", false, 0));
                _columnsCards.put("attack", new android.arch.persistence.room.util.TableInfo.Column("attack", "INTEGER", false, 0));
                _columnsCards.put("armor", new android.arch.persistence.room.util.TableInfo.Column("armor", "INTEGER", false, 0));
                _columnsCards.put("subType", new android.arch.persistence.room.util.TableInfo.Column("subType", "TEXT", false, 0));
                _columnsCards.put("goldCost", new android.arch.persistence.room.util.TableInfo.Column("goldCost", "INTEGER", false, 0));
                _columnsCards.put("isBlack", new android.arch.persistence.room.util.TableInfo.Column("isBlack", "INTEGER", false, 0));
                _columnsCards.put("isBlue", new android.arch.persistence.room.util.TableInfo.Column("isBlue", "INTEGER", false, 0));
                _columnsCards.put("isGreen", new android.arch.persistence.room.util.TableInfo.Column("isGreen", "INTEGER", false, 0));
                _columnsCards.put("isRed", new android.arch.persistence.room.util.TableInfo.Column("isRed", "INTEGER", false, 0));
                // The cards table declares no foreign keys or indices, so both expected sets are
                // empty.
                HashSet _foreignKeysCards = new HashSet(0);
                HashSet _indicesCards = new HashSet(0);
                android.arch.persistence.room.util.TableInfo _infoCards = new android.arch.persistence.room.util.TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards);
                // Reads the actual table from the migrated database; any difference, for example
                // illustrator stored as NOT NULL, throws and stops the open.
                android.arch.persistence.room.util.TableInfo _existingCards = android.arch.persistence.room.util.TableInfo.read(db, "cards");
                if(!_infoCards.equals(_existingCards)) {
                    throw new IllegalStateException("Migration didn\'t properly handle cards(com.mirizo.activity.artifactcards.model.card.Card).\n Expected:\n" + _infoCards + "\n Found:\n" + _existingCards);
                }
            }
        }
        , "9e67408c3f438ce72124c46f8d0721c4", "78375256f72779cddf9bd02aebbefef9");
        // The helper gets the configured file name and the callback above, so the delegate's
        // create, upgrade and open steps run when the database is first opened.
        android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        android.arch.persistence.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Invalidation tracker watching the cards table
    @Override
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        // Watches only cards; writes to that table mark it invalid so observers registered on it
        // are notified.
        return new android.arch.persistence.room.InvalidationTracker(this, "cards");
    }

    // Room 1.1 declares clearAllTables() abstract; this is the body its processor emits
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder, since
        // deleting and vacuuming block.
        super.assertNotMainThread();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The delete runs in one transaction, so either all rows go or none do.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cards`");
            super.setTransactionSuccessful();
        } finally {
            // These steps run even when the delete failed: the transaction is closed first, then
            // the write-ahead log is checkpointed so freed pages reach the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CardDao cardDao() {
        // Lock-free fast path once built; the synchronized block rechecks so concurrent first
        // calls create just one CardDaoImpl per database.
        if(this.cardDao != null) {
            return this.cardDao;
        } else {
            synchronized(this) {
                if(this.cardDao == null) {
                    this.cardDao = new CardDaoImpl(this);
                }

                return this.cardDao;
            }
        }
    }
}
