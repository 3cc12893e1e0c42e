/*
 * Declares the view holder for one entry of the deck list. It keeps final references to the card
 * container, the deck name text and five hero image slots of the artifact_frag_deck_item layout. A
 * subclass decides how a CardDeck and a click listener reach those views. Callers get an instance
 * from inflate and then call setDeck and setClickListener.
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
import com.mirizo.activity.artifactcards.deck.data.CardDeck;

public abstract class DeckItemBinding extends ViewDataBinding {
    @NonNull
    final public CardView cardView;
    @NonNull
    final public TextView deckName;
    @NonNull
    final public ImageView cardImage4;
    /**
     * The digit in each cardImage name is the hero list index the subclass shows in it, from
     * cardImage0 for the first hero to cardImage4 for the fifth.
     */
    @NonNull
    final public ImageView cardImage0;
    @NonNull
    final public ImageView cardImage3;
    @NonNull
    final public ImageView cardImage1;
    @NonNull
    final public ImageView cardImage2;
    /**
     * Hold the last values given to the setters; both may be null.
     */
    protected View.OnClickListener clickListener;
    protected CardDeck deck;

    /**
     * The parameter order differs from the numeric order of the images (cardImage4 comes before
     * cardImage0), so subclasses must pass the views by position with care.
     */
    protected DeckItemBinding(DataBindingComponent bindingComponent,
                              View root,
                              int localFieldCount,
                              CardView cardView,
                              TextView deckName,
                              ImageView cardImage4,
                              ImageView cardImage0,
                              ImageView cardImage3,
                              ImageView cardImage1,
                              ImageView cardImage2) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.deckName = deckName;
        this.cardImage4 = cardImage4;
        this.cardImage0 = cardImage0;
        this.cardImage3 = cardImage3;
        this.cardImage1 = cardImage1;
        this.cardImage2 = cardImage2;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setDeck(@Nullable CardDeck deck);

    @NonNull
    public static DeckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when this layout's binding is this type or a subclass of it. With
        // attachToRoot false, the view is not added to root.
        return (DeckItemBinding) DataBindingUtil.inflate(inflater, R.layout.artifact_frag_deck_item, root, attachToRoot, bindingComponent);
    }

}
