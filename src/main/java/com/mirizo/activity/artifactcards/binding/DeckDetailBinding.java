/*
 * Abstract data-binding holder for the artifact_frag_deck_detail layout. It keeps final references
 * to the deck screen's views: five hero images, card and item counts with their labels, the deck
 * name, a toolbar and a recycler view for cards. It also has a protected CardDeck slot that the
 * concrete subclass fills through setViewModel. The inflate overloads create the layout through
 * DataBindingUtil and cast the result to this type.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.deck.data.CardDeck;

public abstract class DeckDetailBinding
extends ViewDataBinding {
    /**
     * Holds the deck passed to setViewModel for the concrete binding to read; it is null until
     * set.
     */
    protected CardDeck viewModel;
    public final AppBarLayout appbar;
    public final CardView cardView;
    /**
     * Despite its name, this holds the ConstraintLayout argument, which is kept separately from
     * coordinatorLayout.
     */
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView deckCountCards;
    public final TextView deckCountCardsLabel;
    public final TextView deckCountItems;
    public final TextView deckCountItemsLabel;
    /**
     * Hero fields are declared and passed in the order third, fifth, second, fourth, first, not in
     * numeric order, so callers must match that order.
     */
    public final ImageView thirdHero;
    public final ImageView fifthHero;
    public final ImageView secondHero;
    public final RecyclerView cardsRecyclerView;
    public final ImageView fourthHero;
    public final TextView deckName;
    public final ImageView firstHero;
    public final Toolbar toolbar;

    /**
     * Views are assigned by position. Because several parameters share a type (five text views,
     * five hero images), a caller that swaps two of them compiles but fills the wrong field.
     */
    protected DeckDetailBinding(DataBindingComponent component, View view, int localFieldCount, AppBarLayout appBarLayout, CardView cardView, ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, TextView deckCountCards, TextView deckCountCardsLabel, TextView deckCountItems, TextView deckCountItemsLabel, ImageView thirdHero, ImageView fifthHero, ImageView secondHero, RecyclerView recyclerView, ImageView fourthHero, TextView deckName, ImageView firstHero, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.appbar = appBarLayout;
        this.cardView = cardView;
        this.rootLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.deckCountCards = deckCountCards;
        this.deckCountCardsLabel = deckCountCardsLabel;
        this.deckCountItems = deckCountItems;
        this.deckCountItemsLabel = deckCountItemsLabel;
        this.thirdHero = thirdHero;
        this.fifthHero = fifthHero;
        this.secondHero = secondHero;
        this.cardsRecyclerView = recyclerView;
        this.fourthHero = fourthHero;
        this.deckName = deckName;
        this.firstHero = firstHero;
        this.toolbar = toolbar;
    }

    public static DeckDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return DeckDetailBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static DeckDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent component) {
        // The cast holds because DataBindingUtil.inflate returns the binding generated for this
        // layout; attachToParent decides whether the root is added to viewGroup.
        return (DeckDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.artifact_frag_deck_detail, viewGroup, attachToParent, component);
    }

    /**
     * Implemented by the concrete binding; this class never reads viewModel itself.
     */
    public abstract void setViewModel(CardDeck viewModel);
}
