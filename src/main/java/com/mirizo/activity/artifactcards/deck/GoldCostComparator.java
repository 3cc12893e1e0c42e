/*
 * Orders cards by gold cost, lowest first. It is used as a sort key for the deck's card list.
 */
package com.mirizo.activity.artifactcards.deck;

import com.mirizo.activity.artifactcards.model.card.Card;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GoldCostComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // The generic type is cast to Card, so comparing anything other than cards throws
      // ClassCastException.
      return ComparisonsKt.compareValues(((Card)first).getGoldCost(), ((Card)second).getGoldCost());
   }
}
