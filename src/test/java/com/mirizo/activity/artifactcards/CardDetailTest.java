/*
 * Robolectric tests of the card detail screen against the StubApi rule. They cover a hero with a
 * signature card and a price, a card with neither, a price fetch that cannot connect, and the
 * language choice for names and texts. Each screen test first downloads the cards through
 * MainActivity. It then opens the detail with the intent its start method records, and reads the
 * visible texts by walking the view tree.
 */
package com.mirizo.activity.artifactcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailActivity;
import com.mirizo.activity.artifactcards.model.card.Card;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardDetailTest {
    @Rule
    public StubApi api = new StubApi();

    /**
     * open replaces the io scheduler with trampoline, so the handler is reset to keep that swap
     * from reaching later tests.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void heroDetailShowsItsRowsSignatureAndPriceAndBackLeaves() {
        // Card 10 has reference 11; the name passed here is the one the toolbar keeps until the
        // card is bound.
        ArtifactCardDetailActivity detail = open("10", "Brakka Ironhide", "11");
        StubApi.waitFor(() -> shown(detail).contains("Molten Cleave"));

        // The collapsing toolbar is the detail toolbar's parent, and it, not the action bar, draws
        // the title.
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) detail.findViewById(R.id.detail_toolbar).getParent();
        assertEquals("Brakka Ironhide", toolbar.getTitle().toString());
        List<String> texts = shown(detail);
        // Each label and value must be on screen. "$0.25" comes from the price format, which
        // DetailFragment always applies with Locale.US.
        for (String text : new String[] {"Type", "Hero", "Rarity", "Rare", "Color", "Red", "Text",
                "Fights at the front.", "Illustrator", "Ilse Varnow", "Signature / reference card",
                "Molten Cleave", "Deal 4 damage to a unit.", "Price", "$0.25"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        assertEquals("$0.25", ((TextView) detail.findViewById(R.id.card_price)).getText().toString());

        // canGoBack is always true, so back finishes the activity.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void namesAndTextsFollowTheLocaleWithEnglishForAnEmptyRussianPart() {
        // The Russian text is an empty string, so byLocale falls back to English even for "ru".
        Card card = new Gson().fromJson("{\"card_name\": {\"english\": \"Wardplate\", \"russian\": \"Оберегающий доспех\"},"
                + " \"card_text\": {\"english\": \"Equipped hero has +3 armor.\", \"russian\": \"\"}}", Card.class);
        assertEquals("Оберегающий доспех", card.getNameByLocale("ru"));
        assertEquals("Wardplate", card.getNameByLocale("en"));
        assertEquals("Equipped hero has +3 armor.", card.getTextByLocale("ru"));
        assertEquals("Equipped hero has +3 armor.", card.getTextByLocale("en"));
    }

    @Test
    public void cardWithoutReferenceOrPriceHidesThoseRows() {
        // Reference id "0" names no signature card, and card 1009 has no price in the served
        // prices.
        ArtifactCardDetailActivity detail = open("1009", "Wardplate", "0");

        List<String> texts = shown(detail);
        assertTrue(texts.toString(), texts.contains("Equipped hero has +3 armor."));
        assertFalse(texts.contains("Signature / reference card"));
        // The wardplate has none of the colour flags set, so colorName is null and the screen
        // should show no colour row.
        assertFalse(texts.contains("Color"));
        assertEquals(View.GONE, detail.findViewById(R.id.card_view_price).getVisibility());
    }

    @Test
    public void failedPriceFetchHidesOnlyThePrice() throws Exception {
        int deadPort;
        // Port 0 asks for any free port; closing the socket at once leaves nothing listening
        // there, so the price fetch is refused and DetailFragment's error branch calls
        // showPrice(null).
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        StubApi.setting("prices_url", "http://127.0.0.1:" + deadPort + "/prices.json");
        ArtifactCardDetailActivity detail = open("10", "Brakka Ironhide", "11");
        StubApi.waitFor(() -> shown(detail).contains("Molten Cleave"));

        assertTrue(shown(detail).contains("Fights at the front."));
        assertEquals(View.GONE, detail.findViewById(R.id.card_view_price).getVisibility());
    }

    /**
     * Downloads the cards through the main screen, then opens the detail with the intent that
     * ArtifactCardDetailActivity.start makes and waits until its card is bound. The prices are
     * fetched on the calling thread, so by then the fetch has ended and its result is shown.
     */
    private ArtifactCardDetailActivity open(String cardId, String name, String referenceId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubApi.waitFor(() -> AppProviders.getRefreshPrefs().getCount() > 0);
        // This is set only after the download has ended, so the main screen's download keeps its
        // own scheduler and only later io work runs on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());

        ArtifactCardDetailActivity.Companion.start(main, cardId, name, referenceId, "0", "0");
        // Robolectric records the started intent instead of launching it, and the next line builds
        // the detail from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ArtifactCardDetailActivity detail = Robolectric.buildActivity(ArtifactCardDetailActivity.class, intent).setup().get();
        StubApi.waitFor(() -> shown(detail).contains("Illustrator"));
        return detail;
    }

    /** The texts a user sees on the screen. */
    private static List<String> shown(ArtifactCardDetailActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a view that is gone or that sits inside a hidden parent, so hidden
        // rows add no text. The absence checks rely on this.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk is depth first, so texts keep their on-screen tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
