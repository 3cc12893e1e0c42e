/*
 * Builds a Card for the rule tests from an id, a type, two names, a color and three costs, and
 * fills every other field with fixed text, image paths, rarity and empty references.
 */
package com.mirizo.activity.artifactcards;

import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.model.card.CardName;
import com.mirizo.activity.artifactcards.model.card.CardText;
import com.mirizo.activity.artifactcards.model.card.IngameImage;
import com.mirizo.activity.artifactcards.model.card.LargeImage;
import com.mirizo.activity.artifactcards.model.card.MiniImage;

import java.util.Collections;

/** Builds cards for the rule tests; color is "Black", "Blue", "Green", "Red" or null. */
public final class Cards {
    private Cards() {
    }

    /**
     * The id fills both of the first two constructor slots. A null or unknown color sets all four
     * color flags false, because each check calls equals on the literal.
     */
    public static Card card(int id, String type, String english, String russian, String color,
                            Integer attack, Integer mana, Integer gold) {
        return new Card(id, id, type, new CardName(english, russian), new CardText("text", "текст"),
                new MiniImage("mini.png"), new LargeImage("large.png", "large_ru.png"), new IngameImage("in.png", ""),
                4, Collections.emptyList(), "Ann", "Rare", null, mana, attack, 0, null, gold,
                "Black".equals(color), "Blue".equals(color), "Green".equals(color), "Red".equals(color));
    }
}
