/*
 * Holds a deck as raw id references and turns them into flat forms: a list of ids, or an ordered
 * id-to-number map. Heroes are always visited before cards, so hero entries come first in both
 * outputs.
 */
package com.mirizo.activity.artifactcards.deck.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Deck {
    private String name;
    private List<HeroRef> heroes;
    private List<CardRef> cards;

    public Deck(String name, List<HeroRef> heroes, List<CardRef> cards) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(heroes, "heroes");
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        this.name = name;
        this.heroes = heroes;
        this.cards = cards;
    }

    /**
     * Returns hero ids, then card ids, each in list order; duplicate ids are kept, and two empty
     * lists give an empty list.
     */
    public final List<Integer> collectIds() {
        List result = new ArrayList();
        Iterator iterator = heroes.iterator();

        while (iterator.hasNext()) {
            HeroRef ref = (HeroRef) iterator.next();
            result.add(ref.getId());
        }

        iterator = cards.iterator();

        while (iterator.hasNext()) {
            CardRef cardRef = (CardRef) iterator.next();
            result.add(cardRef.getId());
        }

        return result;
    }

    /**
     * Maps each hero id to its turn and each card id to its count. The LinkedHashMap keeps
     * first-insertion order, but a repeated id overwrites the earlier value in place: a hero 5
     * with turn 1 and then a card 5 with count 3 leave 5 -> 3 at the hero's position. The result
     * has the same Integer-to-Integer shape as CardDeck's mapCountTurn.
     */
    public final Map<Integer, Integer> toCountMap() {
        Map result = new LinkedHashMap();
        Iterator iterator = heroes.iterator();

        while (iterator.hasNext()) {
            HeroRef ref = (HeroRef) iterator.next();
            result.put(ref.getId(), ref.getTurn());
        }

        iterator = cards.iterator();

        while (iterator.hasNext()) {
            CardRef cardRef = (CardRef) iterator.next();
            result.put(cardRef.getId(), cardRef.getCount());
        }

        return result;
    }

    public final String getName() {
        return name;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Deck) {
                Deck otherDeck = (Deck) other;
                if (Intrinsics.areEqual(name, otherDeck.name) && Intrinsics.areEqual(heroes, otherDeck.heroes) && Intrinsics.areEqual(cards, otherDeck.cards)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the three field hashes with multiplier 31 in field order, matching the fields that
     * equals compares.
     */
    public int hashCode() {
        String nameValue = name;
        int hash = (nameValue != null ? nameValue.hashCode() : 0) * 31;
        List list = heroes;
        int result = (hash + (list != null ? list.hashCode() : 0)) * 31;
        list = cards;
        return result + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        return "Deck(name=" + name + ", heroes=" + heroes + ", cards=" + cards + ")";
    }
}
