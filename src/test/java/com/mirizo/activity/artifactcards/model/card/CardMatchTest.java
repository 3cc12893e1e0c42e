/*
 * Checks the two card filters: a text query matched against the English or Russian name regardless
 * of case, and a colour match against a shared set of ticked colours. The colour set is global
 * state from AppProviders, so each test clears it afterwards.
 */
package com.mirizo.activity.artifactcards.model.card;

import static com.mirizo.activity.artifactcards.Cards.card;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirizo.activity.artifactcards.app.AppProviders;

import org.junit.After;
import org.junit.Test;

public class CardMatchTest {
    private final Card red = card(10, "Hero", "Brakka Ironhide", "Бракка Железношкурая", "Red", 7, null, null);
    private final Card blue = card(12, "Hero", "Selwyn Tidecaller", null, "Blue", 4, null, null);
    private final Card colourless = card(17, "Item", "Ember Blade", "Тлеющий клинок", null, null, null, 9);

    @After
    public void clearFilter() {
        // The colour filter outlives each test, so the "Red" added below would otherwise make
        // colour matches fail in later tests.
        AppProviders.getColorFilter().clear();
    }

    @Test
    public void queryMatchesEnglishOrRussianNameInAnyCase() {
        assertTrue(red.isMatchQuery("IRONHIDE"));
        assertTrue(red.isMatchQuery("железно"));
        assertTrue(colourless.isMatchQuery("КЛИНОК"));
        assertFalse(red.isMatchQuery("tide"));
        // Blue has no Russian name, so this also checks that a null name just fails to match.
        assertFalse(blue.isMatchQuery("бракка"));
    }

    @Test
    public void colourMatchesEveryCardWithoutFilterElseOnlyTickedColours() {
        // With no colour ticked, every card matches, including one with no colour.
        assertTrue(red.isMatchColor());
        assertTrue(colourless.isMatchColor());
        AppProviders.getColorFilter().add("Red");
        assertTrue(red.isMatchColor());
        assertFalse(blue.isMatchColor());
        // Once any colour is ticked, a card with no colour no longer matches.
        assertFalse(colourless.isMatchColor());
    }
}
