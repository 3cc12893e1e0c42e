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
 * An item row: name, rarity, gold cost and the mini image. Items have no colour.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    private Card card;

    public ItemViewHolder(View itemView, CardClickListener<Card> listener) {
        super(itemView);
        itemView.findViewById(Id.root_cv).setOnClickListener(view -> listener.onClick(getAdapterPosition(), card, itemView));
    }

    public final void bind(Card bean, String locale) {
        card = bean;
        ToastKt.setText((TextView) itemView.findViewById(Id.card_name), card.getNameByLocale(locale));
        ((ImageView) itemView.findViewById(Id.card_rarity_image)).setImageDrawable(card.getRarityIcon());
        ((TextView) itemView.findViewById(Id.card_rarity)).setText(card.getRarityByLocale());
        TextView gold = itemView.findViewById(Id.card_gold_value);
        gold.setText(card.getManaOrGold());
        gold.setTextColor(card.getColorByCardType());
        String miniImage = card.getMiniImageByLocale();
        if (miniImage != null) {
            ImageLoaderHolder.INSTANCE.getImageLoader().load((ImageView) itemView.findViewById(Id.icon_iv), miniImage);
        }
    }
}
