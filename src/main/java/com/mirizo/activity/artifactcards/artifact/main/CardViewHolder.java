/*
 * Holds one list row and fills its views from a Card: the name in the given locale, color, rarity,
 * attack, health, armor, mana and mini image. The constructor sets the click listener on the root
 * card view once. It reads the card field when clicked, so it reports whichever card bind stored
 * last, together with the adapter position and the row view.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.ResourceIds.Id;
import com.mirizo.activity.artifactcards.image.ImageLoaderHolder;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.util.CardClickListener;
import com.mirizo.activity.artifactcards.util.ToastKt;

import kotlin.jvm.internal.Intrinsics;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    private Card card;
    private CardClickListener<Card> listener;

    public CardViewHolder(View itemView, CardClickListener<Card> listener) {
        super(itemView);

        this.listener = listener;
        ((CardView)itemView.findViewById(Id.root_cv)).setOnClickListener(view -> this.listener.onClick(getAdapterPosition(), card, itemView));
    }

    public final void bind(Card bean, String locale) {
        // The card is stored first because the click handler reads this field rather than a value
        // captured when binding.
        card = bean;
        ToastKt.setText((TextView)itemView.findViewById(Id.card_name), card.getNameByLocale(locale));
        ((TextView)itemView.findViewById(Id.card_color)).setText(card.getColorNameWithTr());
        ((TextView)itemView.findViewById(Id.card_color)).setTextColor(card.getTextColor());

        ((ImageView)itemView.findViewById(Id.card_rarity_image)).setImageDrawable(card.getRarityIcon());
        ((TextView)itemView.findViewById(Id.card_rarity)).setText(card.getRarityByLocale());

        ((TextView)itemView.findViewById(Id.card_attack_value)).setText(card.getCardAttack());
        ((TextView)itemView.findViewById(Id.card_health_value)).setText(card.getCardHealth());
        ((TextView)itemView.findViewById(Id.card_armor_value)).setText(card.getCardArmor());

        // If the armor text is exactly "0", both the number
        // and its icon are hidden. Any other text shows both of them.
        int visible = View.GONE;
        // The check reads the text just set from getCardArmor, so the armor views follow that
        // string and not a numeric value.
        if (Intrinsics.areEqual(((TextView)itemView.findViewById(Id.card_armor_value)).getText(), "0")) {
            ((TextView)itemView.findViewById(Id.card_armor_value)).setVisibility(visible);
        } else {
            ((TextView)itemView.findViewById(Id.card_armor_value)).setVisibility(View.VISIBLE);
            visible = View.VISIBLE;
        }
        ((ImageView)itemView.findViewById(Id.card_armor_image)).setVisibility(visible);

        ((TextView)itemView.findViewById(Id.card_mana_value)).setText(card.getMana());
        // When no mini image exists, no load starts, and icon_iv keeps whatever the holder
        // displayed from an earlier bind.
        String miniImage = card.getMiniImageByLocale();
        if (miniImage != null) {
            ImageLoaderHolder.INSTANCE.getImageLoader().load((ImageView)itemView.findViewById(Id.icon_iv), miniImage);
        }
    }

}
