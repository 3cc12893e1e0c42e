package com.mirizo.activity.artifactcards.artifact.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.ResourceIds.Id;
import com.mirizo.activity.artifactcards.image.ImageLoaderHolder;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.util.CardClickListener;
import com.mirizo.activity.artifactcards.util.ToastKt;

/**
 * A hero row: name, colour, rarity, attack, health, armor (hidden when "0") and the mini image.
 */
public final class HeroViewHolder extends RecyclerView.ViewHolder {

    private Card card;

    public HeroViewHolder(View itemView, CardClickListener<Card> listener) {
        super(itemView);
        itemView.findViewById(Id.root_cv).setOnClickListener(view -> listener.onClick(getAdapterPosition(), card, itemView));
    }

    public final void bind(Card bean, String locale) {
        card = bean;
        ToastKt.setText((TextView) itemView.findViewById(Id.card_name), card.getNameByLocale(locale));
        TextView color = itemView.findViewById(Id.card_color);
        color.setText(card.getColorNameWithTr());
        color.setTextColor(card.getTextColor());
        ((ImageView) itemView.findViewById(Id.card_rarity_image)).setImageDrawable(card.getRarityIcon());
        ((TextView) itemView.findViewById(Id.card_rarity)).setText(card.getRarityByLocale());
        ((TextView) itemView.findViewById(Id.card_attack_value)).setText(card.getCardAttack());
        ((TextView) itemView.findViewById(Id.card_health_value)).setText(card.getCardHealth());
        ((TextView) itemView.findViewById(Id.card_armor_value)).setText(card.getCardArmor());
        int armorVisibility = "0".equals(card.getCardArmor()) ? View.GONE : View.VISIBLE;
        itemView.findViewById(Id.card_armor_value).setVisibility(armorVisibility);
        itemView.findViewById(Id.card_armor_image).setVisibility(armorVisibility);
        String miniImage = card.getMiniImageByLocale();
        if (miniImage != null) {
            ImageLoaderHolder.INSTANCE.getImageLoader().load((ImageView) itemView.findViewById(Id.icon_iv), miniImage);
        }
    }
}
