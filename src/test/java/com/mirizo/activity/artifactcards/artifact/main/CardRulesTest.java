/*
 * Checks three parts of the card screen: the per-type sort used when cards load from the database,
 * that the adapter's filter leaves the shown rows alone until its result is published, and that
 * CardSetMerger keeps set order. The sort test writes fifteen cards to an in-memory database and
 * loads each type through a new ArtifactCardViewModel.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import static com.mirizo.activity.artifactcards.Cards.card;
import static org.junit.Assert.assertEquals;

import android.arch.persistence.room.Room;
import android.widget.Filter;

import com.mirizo.activity.artifactcards.CardRepository;
import com.mirizo.activity.artifactcards.StubApi;
import com.mirizo.activity.artifactcards.db.ArtifactAppDatabase;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.model.card.CardSet;
import com.mirizo.activity.artifactcards.model.card.CardSets;
import com.mirizo.activity.artifactcards.model.card.Name;
import com.mirizo.activity.artifactcards.model.card.SetInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    private static List<Integer> ids(List<Card> cards) {
        List<Integer> ids = new ArrayList<>();
        for (Card card : cards) {
            ids.add(card.getCardId());
        }
        return ids;
    }

    /** Each type sorts by its own stat, a null one first; the other stats would give another order. */
    @Test
    public void byTypeValueSortsEachTypeByItsStatWithNullFirst() throws Exception {
        List<String> types = Arrays.asList("Hero", "Item", "Spell", "Creep", "Improvement");
        // For each type, own gives the stat the type should sort by and other gives a different
        // order, so sorting on the wrong stat fails.
        Integer[] own = {5, null, 2};
        Integer[] other = {1, 3, 2};
        List<Card> cards = new ArrayList<>();
        for (int t = 0; t < types.size(); t++) {
            boolean hero = types.get(t).equals("Hero");
            boolean item = types.get(t).equals("Item");
            for (int i = 0; i < 3; i++) {
                // The arguments run attack, mana, gold: heroes get own as attack, items get own as
                // gold, and other types get own as mana. With own {5, null, 2}, ids ending 0, 1, 2
                // sort to 1, 2, 0 (null, 2, 5). Sorting by other {1, 3, 2} would give 0, 2, 1.
                cards.add(card(t * 10 + i, types.get(t), "c", "c", null, hero ? own[i] : other[i],
                        hero || item ? other[i] : own[i], item ? own[i] : other[i]));
            }
        }
        // The in-memory database replaces the singleton before the repository saves, so the cards
        // land there; allowMainThreadQueries lets Room run queries on the test's thread.
        ArtifactAppDatabase.companion.setInstance(Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                ArtifactAppDatabase.class).allowMainThreadQueries().build());
        CardRepository.Companion.getInstance().saveCards(cards);
        for (int t = 0; t < types.size(); t++) {
            ArtifactCardViewModel model = new ArtifactCardViewModel(RuntimeEnvironment.getApplication());
            model.loadCardsFromDb(types.get(t));
            StubApi.waitFor(() -> model.getCardListLiveData().getValue() != null);
            assertEquals(types.get(t), Arrays.asList(t * 10 + 1, t * 10 + 2, t * 10),
                    ids(model.getCardListLiveData().getValue().getCards()));
        }
    }

    /** The filter's worker builds its result apart; the shown rows change only when it is published. */
    @Test
    public void filteringLeavesTheShownCardsUntilItsResultIsPublished() throws Exception {
        CardAdapter adapter = new CardAdapter((position, card, view) -> { });
        adapter.setCards(Arrays.asList(card(1, "Hero", "Ann", "Ann", null, 1, 1, 1),
                card(2, "Hero", "Bob", "Bob", null, 1, 1, 1)));
        // performFiltering is protected in Filter, so reflection calls it directly. publishResults
        // never runs, so the adapter still holds both cards.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(adapter.getFilter(), "Bob");
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void mergerPutsTheFirstSetsCardsBeforeTheSeconds() {
        SetInfo info = new SetInfo(0, 0, new Name("s", "s"));
        CardSets first = new CardSets(new CardSet("1", info, Arrays.asList(card(2, "Hero", "b", "b", null, 1, 1, 1),
                card(1, "Hero", "a", "a", null, 1, 1, 1))));
        CardSets second = new CardSets(new CardSet("1", info, Arrays.asList(card(3, "Item", "c", "c", null, 1, 1, 1))));
        // The expected order is 2, 1, 3: the first set's cards keep their given order and are not
        // sorted by id, and the second set's cards follow.
        assertEquals(Arrays.asList(2, 1, 3), ids(CardSetMerger.INSTANCE.apply(first, second).getCardSet().getCardList()));
    }
}
