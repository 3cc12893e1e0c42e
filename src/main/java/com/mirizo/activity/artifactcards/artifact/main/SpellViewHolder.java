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
 * A spell or improvement row: name, colour, rarity, mana and the mini image.
 */
public final class SpellViewHolder extends RecyclerView.ViewHolder {

    private Card card;

    public SpellViewHolder(View itemView, CardClickListener<Card> listener) {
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
        ((TextView) itemView.findViewById(Id.card_mana_value)).setText(card.getMana());
        String miniImage = card.getMiniImageByLocale();
        if (miniImage != null) {
            ImageLoaderHolder.INSTANCE.getImageLoader().load((ImageView) itemView.findViewById(Id.icon_iv), miniImage);
        }
    }
}
