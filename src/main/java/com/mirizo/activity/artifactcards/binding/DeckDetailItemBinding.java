/*
 * Declares the view holder for one row of the deck detail list. It keeps final references to the
 * six views of the artifact_frag_deck_detail_item layout and leaves to a subclass how a Card and a
 * click listener reach those views. Callers get an instance through inflate, which asks
 * DataBindingUtil to inflate that layout and casts the result. They then pass the card and the
 * listener through the two abstract setters.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.model.card.Card;

public abstract class DeckDetailItemBinding extends ViewDataBinding {
    @NonNull
    final public TextView cardCount;
    @NonNull
    final public ImageView typeIcon;
    @NonNull
    final public ImageView cardImage;
    @NonNull
    final public TextView manaOrGold;
    @NonNull
    final public TextView cardName;
    @NonNull
    final public CardView cardView;
    /**
     * Hold the last values given to the two setters. Both may be null, since each setter accepts
     * null.
     */
    protected View.OnClickListener clickListener;
    protected Card card;

    /**
     * localFieldCount goes straight to ViewDataBinding. The six views are stored as given, and the
     * field annotations declare them non-null, so callers must pass real views.
     */
    protected DeckDetailItemBinding(DataBindingComponent bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    TextView cardCount,
                                    ImageView typeIcon,
                                    ImageView cardImage,
                                    TextView manaOrGold,
                                    TextView cardName,
                                    CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardCount = cardCount;
        this.typeIcon = typeIcon;
        this.cardImage = cardImage;
        this.manaOrGold = manaOrGold;
        this.cardName = cardName;
        this.cardView = cardView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setCard(@Nullable Card card);

    /**
     * Same as the four-argument form, using DataBindingUtil's default component.
     */
    @NonNull
    public static DeckDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeckDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when this layout's binding is this type or a subclass of it. With
        // attachToRoot false, root only supplies layout parameters and the row is not added to it.
        return (DeckDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.artifact_frag_deck_detail_item, root, attachToRoot, bindingComponent);
    }

}
