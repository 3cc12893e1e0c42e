/*
 * Maps `Card` objects to and from rows of the SQLite table `cards` through Room's runtime classes.
 * Writes go through an insertion adapter that binds all 22 columns in a fixed order inside one
 * transaction. Reads come in three forms: a reactive stream filtered by card type, a single card
 * by id, and a list by a set of ids. All three read paths rebuild each `Card` from a cursor the
 * same way. They share one set of converter instances that turn the compound fields (name, text,
 * images, references) into stored strings and back. Each read re-runs its query whenever Room
 * reports that `cards` changed.
 */
package com.mirizo.activity.artifactcards.db.dao;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.mirizo.activity.artifactcards.converter.CardNameConverter;
import com.mirizo.activity.artifactcards.converter.CardTextConverter;
import com.mirizo.activity.artifactcards.converter.IngameImageConverter;
import com.mirizo.activity.artifactcards.converter.LargeImageConverter;
import com.mirizo.activity.artifactcards.converter.MiniImageConverter;
import com.mirizo.activity.artifactcards.converter.ReferenceConverter;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.model.card.CardName;
import com.mirizo.activity.artifactcards.model.card.CardText;
import com.mirizo.activity.artifactcards.model.card.IngameImage;
import com.mirizo.activity.artifactcards.model.card.LargeImage;
import com.mirizo.activity.artifactcards.model.card.MiniImage;
import com.mirizo.activity.artifactcards.model.card.Reference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements `CardDao` with one shared `RoomDatabase` handle and one reusable insertion adapter.
 * Every query method builds its SQL and binds its arguments once, when it is called, and reuses
 * that bound statement on each re-run.
 */
public class CardDaoImpl implements CardDao {

    /**
     * Database handle that every method queries, runs transactions on and asks for its
     * invalidation tracker. It is supplied by the caller and not closed here.
     */
    private final android.arch.persistence.room.RoomDatabase __db;

    /**
     * Holds the INSERT statement and the per-field binding logic for `Card`, built once in the
     * constructor. `insertCards` uses it so the SQL text and binding order live in one place.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<Card> __insertionAdapterOfCard;

    /**
     * Only stores the database and builds the insertion adapter. The converter fields used inside
     * `bind` are already set by then, because Java runs field initializers before the constructor
     * body, wherever they sit in the class. The adapter reaches them through the enclosing
     * instance only when `bind` runs.
     */
    public CardDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCard = new android.arch.persistence.room.EntityInsertionAdapter<Card>(__db) {
            @Override
            public String createQuery() {
                // Lists the 22 columns in the exact order that `bind` fills the 22 placeholders.
                // SQLite's OR REPLACE deletes any existing row that would violate a unique or
                // primary key and inserts the new one, so re-inserting a card overwrites it
                // instead of failing. Adding a column means updating this list, the placeholder
                // count and `bind` together.
                return "INSERT OR REPLACE INTO `cards`(`cardId`,`baseCardId`,`cardType`,`cardName`,`cardText`,`miniImage`,`largeImage`,`ingameImage`,`hitPoints`,`references`,`illustrator`,`rarity`,`itemDef`,`manaCost`,`attack`,`armor`,`subType`,`goldCost`,`isBlack`,`isBlue`,`isGreen`,`isRed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Card value) {
                // Placeholder indexes are 1-based and must match the column order in
                // `createQuery`. The two id fields are bound without a null check because their
                // getters feed `bindLong` directly.
                stmt.bindLong(1, value.getCardId());
                stmt.bindLong(2, value.getBaseCardId());
                // Plain string columns get an explicit NULL when the field is null, because
                // `bindString` cannot take a null value.
                if (value.getCardType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCardType());
                }
                // The name object is stored as a single string produced by the shared converter.
                // Whatever `format` returns decides the stored value, and a null result becomes
                // SQL NULL. The same converter's `parse` must accept this string when the row is
                // read back.
                final String _tmp_5 = nameConverter.format(value.getCardName());
                if (_tmp_5 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_5);
                }
                // Card text, and the three image fields below, follow the same
                // format-then-null-check pattern. Each has its own converter, so changing one
                // stored format touches only that converter.
                final String _tmp_6 = textConverter.format(value.getCardText());
                if (_tmp_6 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_6);
                }
                final String _tmp_7 = miniImageConverter.format(value.getMiniImage());
                if (_tmp_7 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_7);
                }
                final String _tmp_8 = largeImageConverter.format(value.getLargeImage());
                if (_tmp_8 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_8);
                }
                final String _tmp_9 = ingameImageConverter.format(value.getIngameImage());
                if (_tmp_9 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_9);
                }
                // Hit points go straight to `bindLong` with no null branch, unlike the boxed
                // number columns further down.
                stmt.bindLong(9, value.getHitPoints());
                // The whole list of references is packed into one column by its converter. There
                // is no separate table, so the list is always read and written as a unit.
                final String _tmp_10 = referenceConverter.format(value.getReferences());
                if (_tmp_10 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_10);
                }
                if (value.getIllustrator() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIllustrator());
                }
                if (value.getRarity() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRarity());
                }
                // Item def, mana cost, attack, armor and gold cost are nullable `Integer` values.
                // When one is non-null it is unboxed into `bindLong`, and when it is null the
                // column gets SQL NULL rather than zero.
                if (value.getItemDef() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getItemDef());
                }
                if (value.getManaCost() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getManaCost());
                }
                if (value.getAttack() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getAttack());
                }
                if (value.getArmor() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getArmor());
                }
                if (value.getSubType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSubType());
                }
                if (value.getGoldCost() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getGoldCost());
                }
                // Each colour flag is a nullable `Boolean` stored in three states: null becomes
                // NULL, true becomes 1, and false becomes 0. The intermediate `Integer` keeps
                // "unknown" separate from false.
                final Integer _tmp_11;
                if (value.isBlack() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = ((value.isBlack()) ? (1) : (0));
                }
                if (_tmp_11 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_11);
                }
                final Integer _tmp_12;
                if (value.isBlue() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = ((value.isBlue()) ? (1) : (0));
                }
                if (_tmp_12 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_12);
                }
                final Integer _tmp_13;
                if (value.isGreen() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = ((value.isGreen()) ? (1) : (0));
                }
                if (_tmp_13 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_13);
                }
                final Integer _tmp_14;
                if (value.isRed() == null) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = ((value.isRed()) ? (1) : (0));
                }
                // The red flag fills the last placeholder, 22. Any new column would be bound after
                // this one and added to the end of the SQL list.
                if (_tmp_14 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_14);
                }
            }
        };
    }

    /**
     * The converters are created once per DAO and shared by the insert binding and all three read
     * paths. They are used from whatever threads Room runs queries on, so any state they keep is
     * shared across those calls.
     */
    private final CardNameConverter nameConverter = new CardNameConverter();

    private final CardTextConverter textConverter = new CardTextConverter();

    private final MiniImageConverter miniImageConverter = new MiniImageConverter();

    private final LargeImageConverter largeImageConverter = new LargeImageConverter();

    private final IngameImageConverter ingameImageConverter = new IngameImageConverter();

    /**
     * Turns the reference list to and from its single stored string. The write path calls `format`
     * and every read path calls `parse`.
     */
    private final ReferenceConverter referenceConverter = new ReferenceConverter();

    @Override
    public io.reactivex.Flowable<List<Card>> searchCards(String cardType) {
        // Takes a statement from Room's shared pool, sized for one argument. It is returned to the
        // pool in `finalize` below, not after each query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cards WHERE cardType = ? ORDER BY cardId DESC", 1);
        // A null type is bound as NULL. In SQL `cardType = NULL` is never true, so a null argument
        // yields an empty list rather than the cards with no type.
        if (cardType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cardType);
        }
        // Room re-invokes the callable each time the invalidation tracker reports a write to the
        // table `cards`. Writes made through `insertCards` therefore push a fresh list to
        // subscribers.
        return RxRoom.createFlowable(__db, new String[]{"cards"}, new Callable<List<Card>>() {
            @Override
            public List<Card> call() {
                // Runs the same bound statement on every emission. The arguments were fixed when
                // `searchCards` was called, so changing the filter needs a new call.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are resolved by name once per query run instead of once per
                    // row. `getColumnIndexOrThrow` throws if the table lacks a column, so renaming
                    // a column without updating these lookups breaks every read.
                    final int _cursorIndexOfCardId = _cursor.getColumnIndexOrThrow("cardId");
                    final int _cursorIndexOfBaseCardId = _cursor.getColumnIndexOrThrow("baseCardId");
                    final int _cursorIndexOfCardType = _cursor.getColumnIndexOrThrow("cardType");
                    final int _cursorIndexOfCardName = _cursor.getColumnIndexOrThrow("cardName");
                    final int _cursorIndexOfCardText = _cursor.getColumnIndexOrThrow("cardText");
                    final int _cursorIndexOfMiniImage = _cursor.getColumnIndexOrThrow("miniImage");
                    final int _cursorIndexOfLargeImage = _cursor.getColumnIndexOrThrow("largeImage");
                    final int _cursorIndexOfIngameImage = _cursor.getColumnIndexOrThrow("ingameImage");
                    final int _cursorIndexOfHitPoints = _cursor.getColumnIndexOrThrow("hitPoints");
                    final int _cursorIndexOfReferences = _cursor.getColumnIndexOrThrow("references");
                    final int _cursorIndexOfIllustrator = _cursor.getColumnIndexOrThrow("illustrator");
                    final int _cursorIndexOfRarity = _cursor.getColumnIndexOrThrow("rarity");
                    final int _cursorIndexOfItemDef = _cursor.getColumnIndexOrThrow("itemDef");
                    final int _cursorIndexOfManaCost = _cursor.getColumnIndexOrThrow("manaCost");
                    final int _cursorIndexOfAttack = _cursor.getColumnIndexOrThrow("attack");
                    final int _cursorIndexOfArmor = _cursor.getColumnIndexOrThrow("armor");
                    final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("subType");
                    final int _cursorIndexOfGoldCost = _cursor.getColumnIndexOrThrow("goldCost");
                    final int _cursorIndexOfIsBlack = _cursor.getColumnIndexOrThrow("isBlack");
                    final int _cursorIndexOfIsBlue = _cursor.getColumnIndexOrThrow("isBlue");
                    final int _cursorIndexOfIsGreen = _cursor.getColumnIndexOrThrow("isGreen");
                    final int _cursorIndexOfIsRed = _cursor.getColumnIndexOrThrow("isRed");
                    // Presizes the list to the row count so that adding the cards never has to
                    // grow it.
                    final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
                    // `moveToNext` starts before the first row, so this loop visits each row
                    // exactly once and does nothing on an empty result.
                    while (_cursor.moveToNext()) {
                        final Card _item;
                        final int _tmpCardId;
                        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                        final int _tmpBaseCardId;
                        _tmpBaseCardId = _cursor.getInt(_cursorIndexOfBaseCardId);
                        final String _tmpCardType;
                        _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
                        final CardName _tmpCardName;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCardName);
                        // Rebuilds the name object from its stored string. This must be the
                        // inverse of the `format` call in `bind`, or a saved card comes back
                        // different.
                        _tmpCardName = nameConverter.parse(_tmp);
                        final CardText _tmpCardText;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCardText);
                        _tmpCardText = textConverter.parse(_tmp_1);
                        final MiniImage _tmpMiniImage;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMiniImage);
                        _tmpMiniImage = miniImageConverter.parse(_tmp_2);
                        final LargeImage _tmpLargeImage;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfLargeImage);
                        _tmpLargeImage = largeImageConverter.parse(_tmp_3);
                        final IngameImage _tmpIngameImage;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfIngameImage);
                        _tmpIngameImage = ingameImageConverter.parse(_tmp_4);
                        final int _tmpHitPoints;
                        _tmpHitPoints = _cursor.getInt(_cursorIndexOfHitPoints);
                        final List<Reference> _tmpReferences;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfReferences);
                        _tmpReferences = referenceConverter.parse(_tmp_5);
                        final String _tmpIllustrator;
                        _tmpIllustrator = _cursor.getString(_cursorIndexOfIllustrator);
                        final String _tmpRarity;
                        _tmpRarity = _cursor.getString(_cursorIndexOfRarity);
                        final Integer _tmpItemDef;
                        // Nullable integer columns are checked with `isNull` before `getInt`, so a
                        // stored NULL comes back as null and not as a number.
                        if (_cursor.isNull(_cursorIndexOfItemDef)) {
                            _tmpItemDef = null;
                        } else {
                            _tmpItemDef = _cursor.getInt(_cursorIndexOfItemDef);
                        }
                        final Integer _tmpManaCost;
                        if (_cursor.isNull(_cursorIndexOfManaCost)) {
                            _tmpManaCost = null;
                        } else {
                            _tmpManaCost = _cursor.getInt(_cursorIndexOfManaCost);
                        }
                        final Integer _tmpAttack;
                        if (_cursor.isNull(_cursorIndexOfAttack)) {
                            _tmpAttack = null;
                        } else {
                            _tmpAttack = _cursor.getInt(_cursorIndexOfAttack);
                        }
                        final Integer _tmpArmor;
                        if (_cursor.isNull(_cursorIndexOfArmor)) {
                            _tmpArmor = null;
                        } else {
                            _tmpArmor = _cursor.getInt(_cursorIndexOfArmor);
                        }
                        final String _tmpSubType;
                        _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                        final Integer _tmpGoldCost;
                        if (_cursor.isNull(_cursorIndexOfGoldCost)) {
                            _tmpGoldCost = null;
                        } else {
                            _tmpGoldCost = _cursor.getInt(_cursorIndexOfGoldCost);
                        }
                        // Decodes a colour flag in two steps: NULL stays null, and any other
                        // integer becomes true unless it is 0. For example, a stored 1 gives true,
                        // 0 gives false, and a stored 2 would also give true.
                        final Boolean _tmpIsBlack;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsBlack)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBlack);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsBlack = null;
                        } else {
                            _tmpIsBlack = _tmp_6 != 0;
                        }
                        final Boolean _tmpIsBlue;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsBlue)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlue);
                        }
                        if (_tmp_7 == null) {
                            _tmpIsBlue = null;
                        } else {
                            _tmpIsBlue = _tmp_7 != 0;
                        }
                        final Boolean _tmpIsGreen;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsGreen)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsGreen);
                        }
                        if (_tmp_8 == null) {
                            _tmpIsGreen = null;
                        } else {
                            _tmpIsGreen = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsRed;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfIsRed)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfIsRed);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsRed = null;
                        } else {
                            _tmpIsRed = _tmp_9 != 0;
                        }
                        // Arguments are passed in the same order as the table columns. The `Card`
                        // constructor's parameter order must match this call if fields are added
                        // or reordered.
                        _item = new Card(_tmpCardId, _tmpBaseCardId, _tmpCardType, _tmpCardName, _tmpCardText, _tmpMiniImage, _tmpLargeImage, _tmpIngameImage, _tmpHitPoints, _tmpReferences, _tmpIllustrator, _tmpRarity, _tmpItemDef, _tmpManaCost, _tmpAttack, _tmpArmor, _tmpSubType, _tmpGoldCost, _tmpIsBlack, _tmpIsBlue, _tmpIsGreen, _tmpIsRed);
                        _result.add(_item);
                    }
                    // Returns a new list on each run, so subscribers never share a list that a
                    // later emission changes.
                    return _result;
                } finally {
                    // The cursor is closed even when a converter or column lookup throws, so a
                    // failed emission does not leak it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the callable is garbage-collected. The
                // statement stays bound for as long as any subscriber can still trigger a re-run.
                _statement.release();
            }
        });
    }

    @Override
    public void insertCards(List<Card> cards) throws IOException {
        // Opens the transaction before the first insert, so that the whole batch commits or rolls
        // back together.
        __db.beginTransaction();
        try {
            // The adapter acquires its INSERT statement once, then binds and executes it for each
            // card in list order.
            __insertionAdapterOfCard.insert(cards);
            // Marks the transaction as successful only after every insert has returned. If an
            // insert throws, this line is skipped.
            __db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise. Being in
            // `finally`, it runs on both paths.
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<Card> getCardByName(String cardId) {
        // The single argument is bound once, at call time, and reused on every recompute.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cards WHERE cardId = ?", 1);
        if (cardId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cardId);
        }
        // `ComputableLiveData` runs `compute` off the main thread when it first becomes active and
        // again after each `invalidate`. It posts the result to observers.
        return new android.arch.lifecycle.ComputableLiveData() {
            // Kept in a field so that the invalidation tracker's weak reference stays reachable
            // for as long as this `LiveData` source lives.
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected Card compute() {
                // Registers the observer lazily on the first compute and only once. Later
                // recomputes reuse it instead of adding duplicates.
                if (_observer == null) {
                    // Recompute whenever the cards table changes
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("cards") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the cached value stale, which makes `ComputableLiveData`
                            // schedule another `compute` while it has active observers.
                            invalidate();
                        }
                    };
                    // The tracker holds this observer weakly, so it stops receiving callbacks once
                    // the `LiveData` and its `_observer` field are garbage-collected. No explicit
                    // removal is needed.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs the bound single-id query each time the data is computed.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCardId = _cursor.getColumnIndexOrThrow("cardId");
                    final int _cursorIndexOfBaseCardId = _cursor.getColumnIndexOrThrow("baseCardId");
                    final int _cursorIndexOfCardType = _cursor.getColumnIndexOrThrow("cardType");
                    final int _cursorIndexOfCardName = _cursor.getColumnIndexOrThrow("cardName");
                    final int _cursorIndexOfCardText = _cursor.getColumnIndexOrThrow("cardText");
                    final int _cursorIndexOfMiniImage = _cursor.getColumnIndexOrThrow("miniImage");
                    final int _cursorIndexOfLargeImage = _cursor.getColumnIndexOrThrow("largeImage");
                    final int _cursorIndexOfIngameImage = _cursor.getColumnIndexOrThrow("ingameImage");
                    final int _cursorIndexOfHitPoints = _cursor.getColumnIndexOrThrow("hitPoints");
                    final int _cursorIndexOfReferences = _cursor.getColumnIndexOrThrow("references");
                    final int _cursorIndexOfIllustrator = _cursor.getColumnIndexOrThrow("illustrator");
                    final int _cursorIndexOfRarity = _cursor.getColumnIndexOrThrow("rarity");
                    final int _cursorIndexOfItemDef = _cursor.getColumnIndexOrThrow("itemDef");
                    final int _cursorIndexOfManaCost = _cursor.getColumnIndexOrThrow("manaCost");
                    final int _cursorIndexOfAttack = _cursor.getColumnIndexOrThrow("attack");
                    final int _cursorIndexOfArmor = _cursor.getColumnIndexOrThrow("armor");
                    final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("subType");
                    final int _cursorIndexOfGoldCost = _cursor.getColumnIndexOrThrow("goldCost");
                    final int _cursorIndexOfIsBlack = _cursor.getColumnIndexOrThrow("isBlack");
                    final int _cursorIndexOfIsBlue = _cursor.getColumnIndexOrThrow("isBlue");
                    final int _cursorIndexOfIsGreen = _cursor.getColumnIndexOrThrow("isGreen");
                    final int _cursorIndexOfIsRed = _cursor.getColumnIndexOrThrow("isRed");
                    final Card _result;
                    // Only the first row is read. If several rows matched, the others would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpCardId;
                        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                        final int _tmpBaseCardId;
                        _tmpBaseCardId = _cursor.getInt(_cursorIndexOfBaseCardId);
                        final String _tmpCardType;
                        _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
                        final CardName _tmpCardName;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCardName);
                        _tmpCardName = nameConverter.parse(_tmp);
                        final CardText _tmpCardText;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCardText);
                        _tmpCardText = textConverter.parse(_tmp_1);
                        final MiniImage _tmpMiniImage;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMiniImage);
                        _tmpMiniImage = miniImageConverter.parse(_tmp_2);
                        final LargeImage _tmpLargeImage;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfLargeImage);
                        _tmpLargeImage = largeImageConverter.parse(_tmp_3);
                        final IngameImage _tmpIngameImage;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfIngameImage);
                        _tmpIngameImage = ingameImageConverter.parse(_tmp_4);
                        final int _tmpHitPoints;
                        _tmpHitPoints = _cursor.getInt(_cursorIndexOfHitPoints);
                        final List<Reference> _tmpReferences;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfReferences);
                        _tmpReferences = referenceConverter.parse(_tmp_5);
                        final String _tmpIllustrator;
                        _tmpIllustrator = _cursor.getString(_cursorIndexOfIllustrator);
                        final String _tmpRarity;
                        _tmpRarity = _cursor.getString(_cursorIndexOfRarity);
                        final Integer _tmpItemDef;
                        if (_cursor.isNull(_cursorIndexOfItemDef)) {
                            _tmpItemDef = null;
                        } else {
                            _tmpItemDef = _cursor.getInt(_cursorIndexOfItemDef);
                        }
                        final Integer _tmpManaCost;
                        if (_cursor.isNull(_cursorIndexOfManaCost)) {
                            _tmpManaCost = null;
                        } else {
                            _tmpManaCost = _cursor.getInt(_cursorIndexOfManaCost);
                        }
                        final Integer _tmpAttack;
                        if (_cursor.isNull(_cursorIndexOfAttack)) {
                            _tmpAttack = null;
                        } else {
                            _tmpAttack = _cursor.getInt(_cursorIndexOfAttack);
                        }
                        final Integer _tmpArmor;
                        if (_cursor.isNull(_cursorIndexOfArmor)) {
                            _tmpArmor = null;
                        } else {
                            _tmpArmor = _cursor.getInt(_cursorIndexOfArmor);
                        }
                        final String _tmpSubType;
                        _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                        final Integer _tmpGoldCost;
                        if (_cursor.isNull(_cursorIndexOfGoldCost)) {
                            _tmpGoldCost = null;
                        } else {
                            _tmpGoldCost = _cursor.getInt(_cursorIndexOfGoldCost);
                        }
                        final Boolean _tmpIsBlack;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsBlack)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBlack);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsBlack = null;
                        } else {
                            _tmpIsBlack = _tmp_6 != 0;
                        }
                        final Boolean _tmpIsBlue;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsBlue)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlue);
                        }
                        if (_tmp_7 == null) {
                            _tmpIsBlue = null;
                        } else {
                            _tmpIsBlue = _tmp_7 != 0;
                        }
                        final Boolean _tmpIsGreen;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsGreen)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsGreen);
                        }
                        if (_tmp_8 == null) {
                            _tmpIsGreen = null;
                        } else {
                            _tmpIsGreen = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsRed;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfIsRed)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfIsRed);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsRed = null;
                        } else {
                            _tmpIsRed = _tmp_9 != 0;
                        }
                        _result = new Card(_tmpCardId, _tmpBaseCardId, _tmpCardType, _tmpCardName, _tmpCardText, _tmpMiniImage, _tmpLargeImage, _tmpIngameImage, _tmpHitPoints, _tmpReferences, _tmpIllustrator, _tmpRarity, _tmpItemDef, _tmpManaCost, _tmpAttack, _tmpArmor, _tmpSubType, _tmpGoldCost, _tmpIsBlack, _tmpIsBlue, _tmpIsGreen, _tmpIsRed);
                    } else {
                        // No matching row gives a null result, which observers receive as a null
                        // card rather than an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor on both the normal and the exceptional path of each
                    // compute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement only when this `LiveData` source is
                // garbage-collected, because every recompute needs it still bound.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<Card>> getCardsByIds(List<Integer> ids) {
        StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM cards WHERE cardId IN (");
        // The number of placeholders is fixed here. Elements added to `ids` after this call do not
        // change the query.
        final int _inputSize = ids.size();
        // Appends `_inputSize` comma-separated question marks. For example, ids `[3, 7]` give
        // `SELECT * FROM cards WHERE cardId IN (?,?)`.
        android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids, because the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds each id in list order, starting at index 1. With `[3, 7]`, 3 goes to placeholder 1
        // and 7 to placeholder 2. A null element binds NULL, which matches no row. Duplicate ids
        // still return each matching card once, since `IN` only tests membership.
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<Card> compute() {
                // Same lazy, one-time observer registration as the single-card query. A change to
                // `cards` recomputes the whole list.
                if (_observer == null) {
                    // Recompute whenever the cards table changes
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("cards") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs the statement bound at call time. Because there is no ORDER BY, the rows
                // come back in whatever order SQLite produces, not in the order of `ids`.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCardId = _cursor.getColumnIndexOrThrow("cardId");
                    final int _cursorIndexOfBaseCardId = _cursor.getColumnIndexOrThrow("baseCardId");
                    final int _cursorIndexOfCardType = _cursor.getColumnIndexOrThrow("cardType");
                    final int _cursorIndexOfCardName = _cursor.getColumnIndexOrThrow("cardName");
                    final int _cursorIndexOfCardText = _cursor.getColumnIndexOrThrow("cardText");
                    final int _cursorIndexOfMiniImage = _cursor.getColumnIndexOrThrow("miniImage");
                    final int _cursorIndexOfLargeImage = _cursor.getColumnIndexOrThrow("largeImage");
                    final int _cursorIndexOfIngameImage = _cursor.getColumnIndexOrThrow("ingameImage");
                    final int _cursorIndexOfHitPoints = _cursor.getColumnIndexOrThrow("hitPoints");
                    final int _cursorIndexOfReferences = _cursor.getColumnIndexOrThrow("references");
                    final int _cursorIndexOfIllustrator = _cursor.getColumnIndexOrThrow("illustrator");
                    final int _cursorIndexOfRarity = _cursor.getColumnIndexOrThrow("rarity");
                    final int _cursorIndexOfItemDef = _cursor.getColumnIndexOrThrow("itemDef");
                    final int _cursorIndexOfManaCost = _cursor.getColumnIndexOrThrow("manaCost");
                    final int _cursorIndexOfAttack = _cursor.getColumnIndexOrThrow("attack");
                    final int _cursorIndexOfArmor = _cursor.getColumnIndexOrThrow("armor");
                    final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("subType");
                    final int _cursorIndexOfGoldCost = _cursor.getColumnIndexOrThrow("goldCost");
                    final int _cursorIndexOfIsBlack = _cursor.getColumnIndexOrThrow("isBlack");
                    final int _cursorIndexOfIsBlue = _cursor.getColumnIndexOrThrow("isBlue");
                    final int _cursorIndexOfIsGreen = _cursor.getColumnIndexOrThrow("isGreen");
                    final int _cursorIndexOfIsRed = _cursor.getColumnIndexOrThrow("isRed");
                    // Presized to the number of matched rows, which can be smaller than
                    // `ids.size()` when some ids have no card.
                    final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
                    // Visits each matched row once. If nothing matches, the result is an empty
                    // list, not null.
                    while (_cursor.moveToNext()) {
                        final Card _item_1;
                        final int _tmpCardId;
                        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                        final int _tmpBaseCardId;
                        _tmpBaseCardId = _cursor.getInt(_cursorIndexOfBaseCardId);
                        final String _tmpCardType;
                        _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
                        final CardName _tmpCardName;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCardName);
                        _tmpCardName = nameConverter.parse(_tmp);
                        final CardText _tmpCardText;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCardText);
                        _tmpCardText = textConverter.parse(_tmp_1);
                        final MiniImage _tmpMiniImage;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMiniImage);
                        _tmpMiniImage = miniImageConverter.parse(_tmp_2);
                        final LargeImage _tmpLargeImage;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfLargeImage);
                        _tmpLargeImage = largeImageConverter.parse(_tmp_3);
                        final IngameImage _tmpIngameImage;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfIngameImage);
                        _tmpIngameImage = ingameImageConverter.parse(_tmp_4);
                        final int _tmpHitPoints;
                        _tmpHitPoints = _cursor.getInt(_cursorIndexOfHitPoints);
                        final List<Reference> _tmpReferences;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfReferences);
                        _tmpReferences = referenceConverter.parse(_tmp_5);
                        final String _tmpIllustrator;
                        _tmpIllustrator = _cursor.getString(_cursorIndexOfIllustrator);
                        final String _tmpRarity;
                        _tmpRarity = _cursor.getString(_cursorIndexOfRarity);
                        final Integer _tmpItemDef;
                        if (_cursor.isNull(_cursorIndexOfItemDef)) {
                            _tmpItemDef = null;
                        } else {
                            _tmpItemDef = _cursor.getInt(_cursorIndexOfItemDef);
                        }
                        final Integer _tmpManaCost;
                        if (_cursor.isNull(_cursorIndexOfManaCost)) {
                            _tmpManaCost = null;
                        } else {
                            _tmpManaCost = _cursor.getInt(_cursorIndexOfManaCost);
                        }
                        final Integer _tmpAttack;
                        if (_cursor.isNull(_cursorIndexOfAttack)) {
                            _tmpAttack = null;
                        } else {
                            _tmpAttack = _cursor.getInt(_cursorIndexOfAttack);
                        }
                        final Integer _tmpArmor;
                        if (_cursor.isNull(_cursorIndexOfArmor)) {
                            _tmpArmor = null;
                        } else {
                            _tmpArmor = _cursor.getInt(_cursorIndexOfArmor);
                        }
                        final String _tmpSubType;
                        _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                        final Integer _tmpGoldCost;
                        if (_cursor.isNull(_cursorIndexOfGoldCost)) {
                            _tmpGoldCost = null;
                        } else {
                            _tmpGoldCost = _cursor.getInt(_cursorIndexOfGoldCost);
                        }
                        final Boolean _tmpIsBlack;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsBlack)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBlack);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsBlack = null;
                        } else {
                            _tmpIsBlack = _tmp_6 != 0;
                        }
                        final Boolean _tmpIsBlue;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsBlue)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlue);
                        }
                        if (_tmp_7 == null) {
                            _tmpIsBlue = null;
                        } else {
                            _tmpIsBlue = _tmp_7 != 0;
                        }
                        final Boolean _tmpIsGreen;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsGreen)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsGreen);
                        }
                        if (_tmp_8 == null) {
                            _tmpIsGreen = null;
                        } else {
                            _tmpIsGreen = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsRed;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfIsRed)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfIsRed);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsRed = null;
                        } else {
                            _tmpIsRed = _tmp_9 != 0;
                        }
                        // Builds each card with the same column-to-parameter mapping used by the
                        // other two read paths.
                        _item_1 = new Card(_tmpCardId, _tmpBaseCardId, _tmpCardType, _tmpCardName, _tmpCardText, _tmpMiniImage, _tmpLargeImage, _tmpIngameImage, _tmpHitPoints, _tmpReferences, _tmpIllustrator, _tmpRarity, _tmpItemDef, _tmpManaCost, _tmpAttack, _tmpArmor, _tmpSubType, _tmpGoldCost, _tmpIsBlack, _tmpIsBlue, _tmpIsGreen, _tmpIsRed);
                        _result.add(_item_1);
                    }
                    // Each compute returns a new list that is posted to observers.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled statement only when this `LiveData` source is collected,
                // because invalidation can trigger a recompute at any time while it lives.
                _statement.release();
            }
        }.getLiveData();
    }
}
