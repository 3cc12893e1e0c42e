/*
 * Adds the gold cost to the shared row binding. Its colour comes from the card type, and bindColor
 * is never called.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import android.view.View;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.ResourceIds.Id;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.util.CardClickListener;

/**
 * An item row: name, rarity, gold cost and the mini image. Items have no colour.
 */
public final class ItemViewHolder extends CardRowHolder {

    public ItemViewHolder(View itemView, CardClickListener<Card> listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(Card bean, String locale) {
        super.bind(bean, locale);
        TextView gold = itemView.findViewById(Id.card_gold_value);
        // Text and colour are both set on each bind, so a reused row keeps no earlier card's cost
        // or colour.
        gold.setText(card.getManaOrGold());
        gold.setTextColor(card.getColorByCardType());
    }
}
