/*
 * Base of the card list rows. It binds the fields every row shows and keeps the bound card, so the
 * one click listener set in the constructor can report whatever card the row holds when tapped.
 * Subclasses call super.bind first and then add their own fields, reading the card field that bind
 * stored. bindColor relies on that too.
 */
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
 * What the hero, spell and item rows share: the tap that reports the row's card, and the name,
 * rarity and mini image.
 */
abstract class CardRowHolder extends RecyclerView.ViewHolder {

    /**
     * Replaced on each bind and read by the click listener, so a tap reports the current card
     * rather than the first one bound.
     */
    protected Card card;

    CardRowHolder(View itemView, CardClickListener<Card> listener) {
        super(itemView);
        // The position is read at click time, so it follows moves. During a layout change it can
        // be RecyclerView.NO_POSITION.
        itemView.findViewById(Id.root_cv).setOnClickListener(view -> listener.onClick(getAdapterPosition(), card, itemView));
    }

    public void bind(Card bean, String locale) {
        card = bean;
        ToastKt.setText((TextView) itemView.findViewById(Id.card_name), card.getNameByLocale(locale));
        ((ImageView) itemView.findViewById(Id.card_rarity_image)).setImageDrawable(card.getRarityIcon());
        ((TextView) itemView.findViewById(Id.card_rarity)).setText(card.getRarityByLocale());
        String miniImage = card.getMiniImageByLocale();
        // A null mini image skips the loader call and leaves icon_iv unchanged.
        if (miniImage != null) {
            ImageLoaderHolder.INSTANCE.getImageLoader().load((ImageView) itemView.findViewById(Id.icon_iv), miniImage);
        }
    }

    /** The colour name, in the card's colour. */
    protected final void bindColor() {
        TextView color = itemView.findViewById(Id.card_color);
        color.setText(card.getColorNameWithTr());
        color.setTextColor(card.getTextColor());
    }
}
