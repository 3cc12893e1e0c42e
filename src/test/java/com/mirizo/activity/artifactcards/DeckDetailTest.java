/*
 * Checks the deck detail end to end against the stub API. It saves DeckListTest's code, opens the
 * deck list through DeckListTest.openDecks, taps the one row, and starts
 * ArtifactDeckDetailActivity from the intent that tap produced. It then checks the header, the
 * five sorted card rows, and that a card row and a hero slot each start the card detail with the
 * right id. Last, it checks that a recreated activity keeps one detail fragment and finishes from
 * its toolbar button.
 */
package com.mirizo.activity.artifactcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailActivity;
import com.mirizo.activity.artifactcards.deck.ArtifactDeckDetailActivity;
import com.mirizo.activity.artifactcards.detail.DetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J8: a tap on a saved deck opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // tall enough for all five card rows
public class DeckDetailTest {
    @Rule
    public StubApi api = new StubApi();

    @Test
    public void tapOnADeckShowsItsDetail() {
        // The code must be saved before the list opens, so the list has exactly one deck to show.
        AppProviders.getDecksPrefs().addCode(DeckListTest.CODE);
        Fragment decks = DeckListTest.openDecks();
        RecyclerView list = decks.getView().findViewById(R.id.recycler_view);
        StubApi.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Robolectric records the started intent but launches nothing, so the test builds the
        // detail activity from that intent itself.
        Intent intent = shadowOf(decks.getActivity()).getNextStartedActivity();
        assertEquals(ArtifactDeckDetailActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ArtifactDeckDetailActivity> controller =
                Robolectric.buildActivity(ArtifactDeckDetailActivity.class, intent).setup();
        ArtifactDeckDetailActivity detail = controller.get();
        assertNull(shadowOf(detail).getNextStartedActivity()); // no ad came up
        assertEquals("Sample", text(detail.findViewById(R.id.deck_name)));
        // The five row counts below add up to 13, which these two fields split into 10 and 3.
        assertEquals("10", text(detail.findViewById(R.id.deck_count_cards)));
        assertEquals("3", text(detail.findViewById(R.id.deck_count_items)));
        // by gold cost (none first), within it by mana cost; ties keep the deck's order
        String[] rows = {"2 Ashfield Militia x2", "3 Molten Cleave x3", "3 Mossling Guard x5",
                "3 Healing Draught x2", "9 Ember Blade x1"};
        RecyclerView cards = detail.findViewById(R.id.recycler_view);
        // Rows bind after the cards load, so the test waits until all five are laid out.
        StubApi.waitFor(() -> cards.getChildCount() == rows.length);
        for (int i = 0; i < rows.length; i++) {
            View row = cards.getChildAt(i);
            assertEquals(rows[i], text(row.findViewById(R.id.card_mana)) + " "
                    + text(row.findViewById(R.id.card_name)) + " " + text(row.findViewById(R.id.card_count)));
        }

        // The fifth row, Ember Blade x1, is card 17 of the deck.
        cards.getChildAt(4).performClick();
        assertOpens(detail, "17");
        // The fourth hero slot holds 1002, the fourth hero in the deck's list of heroes.
        detail.findViewById(R.id.fourth_hero).performClick();
        assertOpens(detail, "1002");

        // a recreated detail shows the fragment that was restored, not a second one over it
        controller.recreate();
        detail = controller.get();
        assertEquals(1, MainScreenTest.tagged(detail, "artifactDeckDetailFragment"));
        Toolbar toolbar = detail.findViewById(R.id.toolbar_settings);
        // The toolbar's image button is found by its type, not by an id, and clicking it must
        // finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(detail.isFinishing());
    }

    /**
     * Pops the next started intent, so each call checks only the click made just before it.
     */
    private static void assertOpens(ArtifactDeckDetailActivity detail, String cardId) {
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ArtifactCardDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(cardId, intent.getStringExtra(DetailFragment.ARG_CARD_ID));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
