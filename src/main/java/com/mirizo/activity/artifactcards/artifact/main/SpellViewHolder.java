/*
 * Adds the colour and the mana cost to the shared row binding. bindColor runs after super.bind
 * because it reads the card that bind stores, and calling it earlier would use the previous card
 * or null.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import android.view.View;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.ResourceIds.Id;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.util.CardClickListener;

/**
 * A spell or improvement row: name, colour, rarity, mana and the mini image.
 */
public final class SpellViewHolder extends CardRowHolder {

    public SpellViewHolder(View itemView, CardClickListener<Card> listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(Card bean, String locale) {
        super.bind(bean, locale);
        bindColor();
        ((TextView) itemView.findViewById(Id.card_mana_value)).setText(card.getMana());
    }
}
