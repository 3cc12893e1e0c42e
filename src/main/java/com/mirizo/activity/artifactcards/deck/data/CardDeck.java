/*
 * Holds a deck whose heroes and cards are resolved Card objects, plus a map from card id to an
 * integer count, and totals those counts over its cards split by card type. The two sum methods
 * walk only the cards list, never heroes, and look up each counted card's id in mapCountTurn. Both
 * return the total as a decimal string. Equality, hash and toString cover all four fields.
 */
package com.mirizo.activity.artifactcards.deck.data;

import kotlin.jvm.internal.Intrinsics;

import com.mirizo.activity.artifactcards.model.card.Card;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CardDeck {
    private String name;
    private List<Card> heroes;
    private List<Card> cards;

    /**
     * Keyed by card id; every card that a sum method counts must have an entry here, or that
     * method throws a NullPointerException.
     */
    private Map<Integer, Integer> mapCountTurn;

    public CardDeck(String name, List<Card> heroes, List<Card> cards, Map<Integer, Integer> mapCountTurn) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(heroes, "heroes");
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        Intrinsics.checkParameterIsNotNull(mapCountTurn, "mapCountTurn");
        this.name = name;
        this.heroes = heroes;
        this.cards = cards;
        this.mapCountTurn = mapCountTurn;
    }

    /**
     * Adds the map counts of every card whose type is not exactly "Item". The inner do-while skips
     * Item cards before any lookup, so Item cards need no map entry. Example: card A of type
     * "Spell" with count 3 and card B of type "Item" with count 2 give "3"; an empty cards list
     * gives "0".
     */
    public final String sumNonItemCounts() {
        int count = 0;
        Iterator iterator = cards.iterator();

        while (true) {
            Card card;
            do {
                if (!iterator.hasNext()) {
                    return String.valueOf(count);
                }

                card = (Card) iterator.next();
            } while (Intrinsics.areEqual(card.getCardType(), "Item"));

            Integer cardCount = mapCountTurn.get(card.getCardId());
            if (cardCount == null) {
                Intrinsics.throwNpe();
            }

            count += cardCount;
        }
    }

    /**
     * Mirror of sumNonItemCounts: the negated test skips every non-Item card, so with the same
     * cards A and B it returns "2", and non-Item cards need no map entry.
     */
    public final String sumItemCounts() {
        int count = 0;
        Iterator iterator = cards.iterator();

        while (true) {
            Card card;
            do {
                if (!iterator.hasNext()) {
                    return String.valueOf(count);
                }

                card = (Card) iterator.next();
            } while (!Intrinsics.areEqual(card.getCardType(), "Item"));

            Integer cardCount = mapCountTurn.get(card.getCardId());
            if (cardCount == null) {
                Intrinsics.throwNpe();
            }

            count += cardCount;
        }
    }

    public final String getName() {
        return name;
    }

    public final List<Card> getHeroes() {
        return heroes;
    }

    public final List<Card> getCards() {
        return cards;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardDeck) {
                CardDeck otherDeck = (CardDeck) other;
                if (Intrinsics.areEqual(name, otherDeck.name) && Intrinsics.areEqual(heroes, otherDeck.heroes) && Intrinsics.areEqual(cards, otherDeck.cards) && Intrinsics.areEqual(mapCountTurn, otherDeck.mapCountTurn)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final Map<Integer, Integer> getMapCountTurn() {
        return mapCountTurn;
    }

    /**
     * Folds the four field hashes left to right with multiplier 31, so the result depends on field
     * order and covers the same fields that equals compares.
     */
    public int hashCode() {
        String nameValue = name;
        int hash = (nameValue != null ? nameValue.hashCode() : 0) * 31;
        List list = heroes;
        int result = (hash + (list != null ? list.hashCode() : 0)) * 31;
        list = cards;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        Map map = mapCountTurn;
        return result + (map != null ? map.hashCode() : 0);
    }

    public String toString() {
        return "CardDeck(name=" + name + ", heroes=" + heroes + ", cards=" + cards + ", mapCountTurn=" + mapCountTurn + ")";
    }
}
