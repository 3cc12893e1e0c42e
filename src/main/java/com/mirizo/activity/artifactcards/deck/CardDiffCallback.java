package com.mirizo.activity.artifactcards.deck;

import com.mirizo.activity.artifactcards.model.card.Card;

/**
 * Items match on cardId alone, so an edited card counts as the same item with changed contents.
 */
public final class CardDiffCallback extends android.support.v7.util.DiffUtil.ItemCallback<Card> {
    // Same card when the ids match
    @Override
    public boolean areItemsTheSame(Card oldItem, Card newItem) {
        return oldItem.getCardId() == newItem.getCardId();
    }

    // Same contents when the cards are equal
    @Override
    public boolean areContentsTheSame(Card oldItem, Card newItem) {
        return oldItem.equals(newItem);
    }
}
