/*
 * Checks that cards written through the Room card DAO read back unchanged by id, by id list and by
 * type search, and that re-inserting an id replaces the stored card. The test builds an in-memory
 * database, so nothing persists between runs. The LiveData queries are read through the read
 * helper, and the search query is read with blockingFirst.
 */
package com.mirizo.activity.artifactcards.db;

import static com.mirizo.activity.artifactcards.Cards.card;
import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;

import com.mirizo.activity.artifactcards.StubApi;
import com.mirizo.activity.artifactcards.db.dao.CardDao;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.model.card.Reference;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardDaoTest {

    private static <T> T read(LiveData<T> data) {
        // A LiveData with no active observer never runs its Room query, so getValue would stay
        // null; the empty observer keeps it active.
        data.observeForever(value -> { });
        StubApi.waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void insertedCardsReadBackByIdByIdsAndByType() throws Exception {
        // Main-thread queries are allowed because the test calls the DAO directly on its own
        // thread.
        CardDao dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ArtifactAppDatabase.class)
                .allowMainThreadQueries().build().cardDao();
        Card brakka = card(10, "Hero", "Brakka Ironhide", "Бракка", "Red", 7, null, null);
        // Brakka carries a reference list and a null blue value, so the first assertion also
        // covers these fields surviving a write and read.
        brakka.setReferences(Arrays.asList(new Reference(11, "", 0)));
        brakka.setBlue(null);
        Card selwyn = card(12, "Hero", "Selwyn Tidecaller", "Селвин", "Blue", 4, null, null);
        Card blade = card(17, "Item", "Ember Blade", "Клинок", null, null, null, 9);
        dao.insertCards(Arrays.asList(brakka, selwyn, blade));

        assertEquals(brakka, read(dao.getCardByName("10")));
        // Both sides become sets because only the returned cards are checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList(selwyn, blade)), new HashSet<>(read(dao.getCardsByIds(Arrays.asList(17, 12)))));
        // Selwyn (12) comes before brakka (10), so this order is not by id.
        assertEquals(Arrays.asList(selwyn, brakka), dao.searchCards("Hero").blockingFirst());

        Card renamed = card(12, "Hero", "Selwyn", "Селвин", "Blue", 4, null, null);
        // Id 12 is already stored, so this insert must replace that row: the next search still
        // returns two heroes, with the new name.
        dao.insertCards(Arrays.asList(renamed));
        assertEquals(Arrays.asList(renamed, brakka), dao.searchCards("Hero").blockingFirst());
        assertEquals(Arrays.asList(blade), dao.searchCards("Item").blockingFirst());
    }
}
