/*
 * Tells a list differ how to match deck entries across updates. A deck is treated as the same row
 * when its name is unchanged, and it is redrawn when any other field makes the two decks unequal.
 */
package com.mirizo.activity.artifactcards.deck;

import android.support.v7.util.DiffUtil;

import com.mirizo.activity.artifactcards.deck.data.CardDeck;

import kotlin.jvm.internal.Intrinsics;

public final class DeckDiffCallback extends DiffUtil.ItemCallback<CardDeck> {
   /**
    * Compared with the deck's own equals, so a renamed or edited deck counts as changed content.
    */
   @Override
   public boolean areContentsTheSame(CardDeck oldItem, CardDeck newItem) {
      return Intrinsics.areEqual(oldItem, newItem);
   }

   // Two decks are the same item when their names match.
   @Override
   public boolean areItemsTheSame(CardDeck oldItem, CardDeck newItem) {
      return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
   }
}
