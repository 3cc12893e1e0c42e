package com.mirizo.activity.artifactcards.db;

import android.arch.b.b.g;

import com.mirizo.activity.artifactcards.db.dao.CardDao;
import com.mirizo.activity.artifactcards.db.dao.CardDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A column change must be made both in the CREATE statement and in the validation map, or opening
 * the database throws.
 */
public class ArtifactAppDatabase_Impl extends ArtifactAppDatabase {
    private volatile CardDao cardDao;

    // Creates the open helper that builds and validates the cards schema
    @Override
    protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 config) {
        g _openCallback = new g(config
        , new g.a_2(2) {
            @Override
            public void a(android.arch.b.a.b_2 db) {
                // Drops only the cards table and leaves room_master_table in place.
                db.c("DROP TABLE IF EXISTS `cards`");
            }

            @Override
            public void b(android.arch.b.a.b_2 db) {
                db.c("CREATE TABLE IF NOT EXISTS `cards` (`cardId` INTEGER NOT NULL, `baseCardId` INTEGER NOT NULL, `cardType` TEXT NOT NULL, `cardName` TEXT NOT NULL, `cardText` TEXT NOT NULL, `miniImage` TEXT NOT NULL, `largeImage` TEXT NOT NULL, `ingameImage` TEXT NOT NULL, `hitPoints` INTEGER NOT NULL, `references` TEXT NOT NULL, `illustrator` TEXT, `rarity` TEXT, `itemDef` INTEGER, `manaCost` INTEGER, `attack` INTEGER, `armor` INTEGER, `subType` TEXT, `goldCost` INTEGER, `isBlack` INTEGER, `isBlue` INTEGER, `isGreen` INTEGER, `isRed` INTEGER, PRIMARY KEY(`cardId`))");
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the helper below. Both literals
                // are the same string.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9e67408c3f438ce72124c46f8d0721c4\")");
            }

            @Override
            public void c(android.arch.b.a.b_2 db) {
                // The open database is stored on the instance before the callbacks run, so each
                // callback gets the same database the instance now holds.
                ArtifactAppDatabase_Impl.this.a = db;
                ArtifactAppDatabase_Impl.this.a(db);
                if(ArtifactAppDatabase_Impl.this.c != null) {
                    int _size = ArtifactAppDatabase_Impl.this.c.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((android.arch.b.b.e.b_2)ArtifactAppDatabase_Impl.this.c.get(_i)).b(db);
                    }
                }

            }

            @Override
            protected void d(android.arch.b.a.b_2 db) {
                if(ArtifactAppDatabase_Impl.this.c != null) {
                    int _size = ArtifactAppDatabase_Impl.this.c.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((android.arch.b.b.e.b_2)ArtifactAppDatabase_Impl.this.c.get(_i)).a(db);
                    }
                }

            }

            @Override
            protected void e(android.arch.b.a.b_2 db) {
                // There are 22 entries, one per column in the CREATE statement. The true flags
                // match the NOT NULL columns, and the last argument gives the primary key
                // position, which is 1 only for cardId.
                HashMap _columnsCards = new HashMap(22);
                _columnsCards.put("cardId", new android.arch.b.b.b.b_2.a_2("cardId", "INTEGER", true, 1));
                _columnsCards.put("baseCardId", new android.arch.b.b.b.b_2.a_2("baseCardId", "INTEGER", true, 0));
                _columnsCards.put("cardType", new android.arch.b.b.b.b_2.a_2("cardType", "TEXT", true, 0));
                _columnsCards.put("cardName", new android.arch.b.b.b.b_2.a_2("cardName", "TEXT", true, 0));
                _columnsCards.put("cardText", new android.arch.b.b.b.b_2.a_2("cardText", "TEXT", true, 0));
                _columnsCards.put("miniImage", new android.arch.b.b.b.b_2.a_2("miniImage", "TEXT", true, 0));
                _columnsCards.put("largeImage", new android.arch.b.b.b.b_2.a_2("largeImage", "TEXT", true, 0));
                _columnsCards.put("ingameImage", new android.arch.b.b.b.b_2.a_2("ingameImage", "TEXT", true, 0));
                _columnsCards.put("hitPoints", new android.arch.b.b.b.b_2.a_2("hitPoints", "INTEGER", true, 0));
                _columnsCards.put("references", new android.arch.b.b.b.b_2.a_2("references", "TEXT", true, 0));
                _columnsCards.put("illustrator", new android.arch.b.b.b.b_2.a_2("illustrator", "TEXT", false, 0));
                _columnsCards.put("rarity", new android.arch.b.b.b.b_2.a_2("rarity", "TEXT", false, 0));
                _columnsCards.put("itemDef", new android.arch.b.b.b.b_2.a_2("itemDef", "INTEGER", false, 0));
                _columnsCards.put("manaCost", new android.arch.b.b.b.b_2.a_2("manaCost", "INTEGER", false, 0));
                _columnsCards.put("attack", new android.arch.b.b.b.b_2.a_2("attack", "INTEGER", false, 0));
                _columnsCards.put("armor", new android.arch.b.b.b.b_2.a_2("armor", "INTEGER", false, 0));
                _columnsCards.put("subType", new android.arch.b.b.b.b_2.a_2("subType", "TEXT", false, 0));
                _columnsCards.put("goldCost", new android.arch.b.b.b.b_2.a_2("goldCost", "INTEGER", false, 0));
                _columnsCards.put("isBlack", new android.arch.b.b.b.b_2.a_2("isBlack", "INTEGER", false, 0));
                _columnsCards.put("isBlue", new android.arch.b.b.b.b_2.a_2("isBlue", "INTEGER", false, 0));
                _columnsCards.put("isGreen", new android.arch.b.b.b.b_2.a_2("isGreen", "INTEGER", false, 0));
                _columnsCards.put("isRed", new android.arch.b.b.b.b_2.a_2("isRed", "INTEGER", false, 0));
                // No foreign keys or indices are expected, so adding either to the table also
                // needs these sets updated.
                HashSet _foreignKeysCards = new HashSet(0);
                HashSet _indicesCards = new HashSet(0);
                android.arch.b.b.b.b_2 _infoCards = new android.arch.b.b.b.b_2("cards", _columnsCards, _foreignKeysCards, _indicesCards);
                android.arch.b.b.b.b_2 _existingCards = android.arch.b.b.b.b_2.a(db, "cards");
                // Any difference in columns, types, nullability or key stops the open with an
                // IllegalStateException that prints both the expected and the found table.
                if(!_infoCards.equals(_existingCards)) {
                    throw new IllegalStateException("Migration didn\'t properly handle cards(com.mirizo.activity.artifactcards.model.card.Card).\n Expected:\n" + _infoCards + "\n Found:\n" + _existingCards);
                }
            }
        }
        , "9e67408c3f438ce72124c46f8d0721c4", "78375256f72779cddf9bd02aebbefef9");
        android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(config.b).a(config.c).a(_openCallback).a();
        android.arch.b.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    // Invalidation tracker watching the cards table
    @Override
    protected android.arch.b.b.c_2 c() {
        return new android.arch.b.b.c_2(this, "cards");
    }

    @Override
    public CardDao cardDao() {
        // The DAO is created once, on first use. The volatile field lets the unlocked read see a
        // fully built DAO, and the lock stops two threads from each creating one.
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
