/*
 * Drives the deck page through MainActivity against the stub API. openDecks starts the app, waits
 * for the first card load and switches the bottom navigation to the deck list. enter types a code
 * into the add-deck dialog and confirms it. The main test adds CODE and checks its row, its five
 * hero images and the saved codes, then reads the deck back through a new view model. It then
 * enters two broken codes and checks that each one gives one error toast and changes nothing.
 */
package com.mirizo.activity.artifactcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.deck.ArtifactDeckViewModel;
import com.mirizo.activity.artifactcards.deck.data.CardDeck;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7: the deck list, adding a deck by its code. */
@RunWith(RobolectricTestRunner.class)
public class DeckListTest {
    /**
     * Deck "Sample" of the stub cards: heroes 10, 12, 1000, 1002 (turn 2), 1004 (turn 3); cards
     * 11 x3, 16 x2, 17 x1, 18 x2, 1001 x5.
     */
    public static final String CODE = "ADCJVYGCgI8HkKCi0UBQfceBVNhbXBsZQ__";

    @Rule
    public StubApi api = new StubApi();

    /** Starts the app, waits for the cards and opens the deck list; returns its fragment. */
    public static Fragment openDecks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // StubApi sets this count to zero before each test, so a positive value means the cards
        // have been fetched since then.
        StubApi.waitFor(() -> AppProviders.getRefreshPrefs().getCount() > 0);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.artifact_deck);
        // Idling runs the fragment transaction the navigation posted, so the deck fragment exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The deck page lives in MainFragment's child manager, in the app_holder container.
        return main.getChildFragmentManager().findFragmentById(R.id.app_holder);
    }

    @Test
    public void addsADeckByItsCodeAndKeepsIt() {
        Fragment decks = openDecks();
        RecyclerView list = decks.getView().findViewById(R.id.recycler_view);

        enter(decks, CODE);
        StubApi.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Sample", ((TextView) list.getChildAt(0).findViewById(R.id.deck_name)).getText().toString());
        for (int id : new int[]{R.id.first_hero, R.id.second_hero, R.id.third_hero, R.id.fourth_hero, R.id.fifth_hero}) {
            assertNotNull(((ImageView) list.getChildAt(0).findViewById(id)).getDrawable());
        }
        assertEquals(Collections.singletonList(CODE), AppProviders.getDecksPrefs().getCodes());

        // what a restart reads: a new view model lists the saved deck again
        List<CardDeck>[] listed = new List[1];
        // observeForever needs no lifecycle owner, so the list arrives while waitFor runs the main
        // looper.
        new ArtifactDeckViewModel(CardRepository.Companion.getInstance()).getDecks().observeForever(d -> listed[0] = d);
        StubApi.waitFor(() -> listed[0].size() == 1);
        assertEquals("Sample", listed[0].get(0).getName());

        // no prefix (the dialog's check), and a prefix whose checksum is wrong (the decoder's)
        for (String bad : new String[]{"JVYGCgI8HkKCi0UBQfceBVNhbXBsZQ__", "ADCJVcGCgI8HkKCi0UBQfceBVNhbXBsZQ__"}) {
            // Counting toasts before and after proves that each bad code shows exactly one.
            int toasts = ShadowToast.shownToastCount();
            enter(decks, bad);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(decks.getString(R.string.invalid_deck_code), ShadowToast.getTextOfLatestToast());
        }
        // Neither bad code reaches the saved codes or the shown list.
        assertEquals(Collections.singletonList(CODE), AppProviders.getDecksPrefs().getCodes());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Taps the add view, types the code and presses OK. */
    private static void enter(Fragment decks, String code) {
        decks.getView().findViewById(R.id.add_deck_view).performClick();
        // The click posts the dialog fragment; idling commits it so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialogFragment = (DialogFragment) decks.getChildFragmentManager().findFragmentByTag("deckCodeDialog");
        AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
        ((EditText) dialog.findViewById(R.id.deck_input)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
