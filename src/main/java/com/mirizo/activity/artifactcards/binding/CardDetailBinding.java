/*
 * Data binding base class for the card detail layout. The constructor receives every view of the
 * layout, already found by the subclass, and stores them in final fields, so callers reach views
 * by field instead of by lookup. The inflate methods inflate artifact_frag_card_detail through
 * DataBindingUtil and cast the result. DataBindingUtil picks the concrete subclass through the
 * merged mapper. setModel is left to that subclass, which stores the view model and marks the
 * bindings for update.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailViewModel;

/**
 * Base binding for the artifact_frag_card_detail layout. Each field is a view reference fixed once
 * in the constructor; the parameter order follows CardDetailBindingImpl's super call.
 */
public abstract class CardDetailBinding
extends ViewDataBinding {
    /**
     * Field names follow the view ids in the layout, turned to camel case, so renaming an id
     * renames its field and every caller that reads it.
     */
    public final AppBarLayout appbar;
    public final TextView colorText;
    public final TextView colorLabel;
    public final TextView illustratorText;
    public final TextView illustratorLabel;
    public final ImageView cardMiniIcon;
    public final TextView cardPrice;
    public final TextView cardPriceLabel;
    public final TextView rarityText;
    public final TextView rarityLabel;
    public final TextView iconLabel;
    public final TextView cardText;
    public final TextView cardTextLabel;
    public final TextView typeText;
    public final TextView typeLabel;
    public final CardView colorCardView;
    public final CardView iconCardView;
    public final CardView illustratorCardView;
    public final CardView cardViewPrice;
    public final CardView rarityCardView;
    public final CardView textCardView;
    public final CardView typeCardView;
    public final ImageView cardImage;
    public final Toolbar detailToolbar;
    public final ImageView iconImage;
    public final TextView iconName;
    public final TextView iconText;
    public final NestedScrollView plantDetailScrollview;
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * Set only through setModel, so that setting it also schedules a rebind.
     */
    protected ArtifactCardDetailViewModel viewModel;

    /**
     * localFieldCount is the number of observed slots. CardDetailBindingImpl passes 2.
     */
    protected CardDetailBinding(DataBindingComponent component, View view, int localFieldCount, AppBarLayout appbar, TextView colorText, TextView colorLabel, TextView illustratorText, TextView illustratorLabel, ImageView cardMiniIcon, TextView cardPrice, TextView cardPriceLabel, TextView rarityText, TextView rarityLabel, TextView iconLabel, TextView cardText, TextView cardTextLabel, TextView typeText, TextView typeLabel, CardView colorCardView, CardView iconCardView, CardView illustratorCardView, CardView cardViewPrice, CardView rarityCardView, CardView textCardView, CardView typeCardView, ImageView cardImage, Toolbar detailToolbar, ImageView iconImage, TextView iconName, TextView iconText, NestedScrollView plantDetailScrollview, CollapsingToolbarLayout toolbarLayout) {
        // ViewDataBinding sizes its table of observed values from localFieldCount. Java requires
        // this call before the view fields below are assigned.
        super(component, view, localFieldCount);
        this.appbar = appbar;
        this.colorText = colorText;
        this.colorLabel = colorLabel;
        this.illustratorText = illustratorText;
        this.illustratorLabel = illustratorLabel;
        this.cardMiniIcon = cardMiniIcon;
        this.cardPrice = cardPrice;
        this.cardPriceLabel = cardPriceLabel;
        this.rarityText = rarityText;
        this.rarityLabel = rarityLabel;
        this.iconLabel = iconLabel;
        this.cardText = cardText;
        this.cardTextLabel = cardTextLabel;
        this.typeText = typeText;
        this.typeLabel = typeLabel;
        this.colorCardView = colorCardView;
        this.iconCardView = iconCardView;
        this.illustratorCardView = illustratorCardView;
        this.cardViewPrice = cardViewPrice;
        this.rarityCardView = rarityCardView;
        this.textCardView = textCardView;
        this.typeCardView = typeCardView;
        this.cardImage = cardImage;
        this.detailToolbar = detailToolbar;
        this.iconImage = iconImage;
        this.iconName = iconName;
        this.iconText = iconText;
        this.plantDetailScrollview = plantDetailScrollview;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Callers pass the view model here after inflating; the layout's expressions read card data
     * only through it.
     */
    public abstract void setModel(ArtifactCardDetailViewModel viewModel);

    /**
     * Same as the four-argument overload with DataBindingUtil.getDefaultComponent(), which stays
     * null unless the app has set a default component.
     */
    public static CardDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the application's default DataBindingComponent.
        return CardDetailBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate finds the binding class by layout id through the merged mapper. With
     * attachToParent false, the caller adds the returned root to a parent itself, as DecksFragment
     * does by returning binding.root.
     */
    public static CardDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent component) {
        // The cast holds only while this layout is generated as a CardDetailBinding. When
        // attachToParent is true, the root is added to viewGroup.
        return (CardDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.artifact_frag_card_detail, viewGroup, attachToParent, component);
    }
}
