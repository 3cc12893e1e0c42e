package com.mirizo.activity.artifactcards.deck;

import com.mirizo.activity.artifactcards.model.card.Card;

/**
 * Items match on cardId alone, so an edited card counts as the same item with changed contents.
 */
public final class CardDiffCallback extends android.support.v7.g.c_2.c_3<Card> {
    // Same card when the ids match
    @Override
    public boolean a(Card oldItem, Card newItem) {
        return oldItem.getCardId() == newItem.getCardId();
    }

    // Same contents when the cards are equal
    @Override
    public boolean b(Card oldItem, Card newItem) {
        return oldItem.equals(newItem);
    }
}
