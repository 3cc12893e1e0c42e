/*
 * Extends the shared row binding with the colour and the three combat values. It hides the armor
 * value and its icon together.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import android.view.View;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.ResourceIds.Id;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.util.CardClickListener;

/**
 * A hero row: name, colour, rarity, attack, health, armor (hidden when "0") and the mini image.
 */
public final class HeroViewHolder extends CardRowHolder {

    public HeroViewHolder(View itemView, CardClickListener<Card> listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(Card bean, String locale) {
        super.bind(bean, locale);
        bindColor();
        ((TextView) itemView.findViewById(Id.card_attack_value)).setText(card.getCardAttack());
        ((TextView) itemView.findViewById(Id.card_health_value)).setText(card.getCardHealth());
        ((TextView) itemView.findViewById(Id.card_armor_value)).setText(card.getCardArmor());
        // The test compares strings, so only the exact text "0" hides both views. Null, an empty
        // value or any other text shows them. Both visibilities are set on every bind because rows
        // are reused.
        int armorVisibility = "0".equals(card.getCardArmor()) ? View.GONE : View.VISIBLE;
        itemView.findViewById(Id.card_armor_value).setVisibility(armorVisibility);
        itemView.findViewById(Id.card_armor_image).setVisibility(armorVisibility);
    }
}
