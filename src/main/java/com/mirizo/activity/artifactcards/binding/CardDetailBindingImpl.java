/*
 * Binds a card-detail layout to an ArtifactCardDetailViewModel. It fills text, images, visibility
 * and the toolbar title from two LiveData<Card> values: the card from getCard() and the icon card
 * from getIconCard(). setModel, invalidateAll and the two LiveData callbacks routed through
 * onFieldChange each record a change by setting bits in mDirtyFlags under the object lock.
 * executeBindings then takes and clears those bits, re-reads only the values whose bits are set,
 * and pushes them through CardBindingAdapters. The view model's locale chooses which localized
 * strings are shown.
 */
package com.mirizo.activity.artifactcards.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailViewModel;
import com.mirizo.activity.artifactcards.artifact.detail.CardBindingAdapters;
import com.mirizo.activity.artifactcards.model.card.Card;

public class CardDetailBindingImpl
extends CardDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views looked up by layout id go to slots 24–29 of the 30-slot array built by mapBindings,
     * and the constructor hands every slot to the superclass by position.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root CoordinatorLayout from slot 0 is kept here because the superclass constructor
     * receives no parameter for it.
     */
    private final CoordinatorLayout mboundView0;
    // 1: icon card changed, 2: card changed, 4: view model changed, 8: invalidate all
    private long mDirtyFlags = (long)-1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 24);
        sViewsWithIds.put(R.id.detail_toolbar, 25);
        sViewsWithIds.put(R.id.plant_detail_scrollview, 26);
        sViewsWithIds.put(R.id.card_price_label, 27);
        sViewsWithIds.put(R.id.card_view_price, 28);
        sViewsWithIds.put(R.id.card_price, 29);
    }

    public CardDetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, CardDetailBindingImpl.mapBindings(component, view, 30, sIncludes, sViewsWithIds));
    }

    private CardDetailBindingImpl(DataBindingComponent component, View view, Object[] objectArray) {
        // The 2 is the number of observable local fields, matching the two LiveData slots (0 and
        // 1) registered in executeBindings. Each array slot is cast and passed by position, so
        // this order must match the superclass parameter order exactly.
        super(component, view, 2, (AppBarLayout)objectArray[24], (TextView)objectArray[12], (TextView)objectArray[10], (TextView)objectArray[23],
                (TextView)objectArray[21], (ImageView)objectArray[3], (TextView)objectArray[29], (TextView)objectArray[27], (TextView)objectArray[9],
                (TextView)objectArray[7], (TextView)objectArray[16], (TextView)objectArray[15], (TextView)objectArray[13], (TextView)objectArray[6],
                (TextView)objectArray[4], (CardView)objectArray[11], (CardView)objectArray[17], (CardView)objectArray[22], (CardView)objectArray[28],
                (CardView)objectArray[8], (CardView)objectArray[14], (CardView)objectArray[5], (ImageView)objectArray[2], (Toolbar)objectArray[25],
                (ImageView)objectArray[18], (TextView)objectArray[19], (TextView)objectArray[20], (NestedScrollView)objectArray[26],
                (CollapsingToolbarLayout)objectArray[1]);
        // Only views from slots below 24 get their tag cleared; the six id-mapped views keep
        // theirs.
        this.colorText.setTag(null);
        this.colorLabel.setTag(null);
        this.illustratorText.setTag(null);
        this.illustratorLabel.setTag(null);
        this.cardImage.setTag(null);
        this.rarityText.setTag(null);
        this.rarityLabel.setTag(null);
        this.iconLabel.setTag(null);
        this.cardText.setTag(null);
        this.cardTextLabel.setTag(null);
        this.typeText.setTag(null);
        this.typeLabel.setTag(null);
        this.colorCardView.setTag(null);
        this.iconCardView.setTag(null);
        this.illustratorCardView.setTag(null);
        this.rarityCardView.setTag(null);
        this.textCardView.setTag(null);
        this.typeCardView.setTag(null);
        this.cardMiniIcon.setTag(null);
        this.iconImage.setTag(null);
        this.iconName.setTag(null);
        this.iconText.setTag(null);
        this.mboundView0 = (CoordinatorLayout)objectArray[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout.setTag(null);
        this.setRootTag(view);
        // Sets flag 8, which lies in both the 0xd and 0xe masks, so the first executeBindings
        // fills every bound view.
        this.invalidateAll();
    }

    /**
     * Despite the name, this handles local field 0, the icon-card LiveData registered first in
     * executeBindings. Only fieldId 0 counts, and returning true tells the base class a rebind is
     * needed.
     */
    private boolean onCardChanged(LiveData<Card> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
            return true;
        }
    }

    /**
     * Handles local field 1, the card LiveData; bit 2 makes the next pass recompute only the card
     * views and toolbar title.
     */
    private boolean onSecondaryCardChanged(LiveData<Card> liveData, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
            return true;
        }
    }

    @Override
    public void setModel(ArtifactCardDetailViewModel artifactCardDetailViewModel) {
        this.viewModel = artifactCardDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 falls out of the switch to onCardChanged, id 1 goes to onSecondaryCardChanged, and
        // any other id is ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onSecondaryCardChanged((LiveData)object, fieldId);
            }
            case 0: 
        }
        return this.onCardChanged((LiveData)object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so bits set by another thread during this
        // pass survive and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArtifactCardDetailViewModel model = this.viewModel;
        String colorNameWithTr = null;
        String type = null;
        String miniImage = null;
        String iconCardName = null;
        String iconCardText = null;
        String name = null;
        String colorName = null;
        String illustrator = null;
        String rarity = null;
        String largeImage = null;
        String text = null;
        String iconCardMiniImage = null;
        // 0xd covers bits 1, 4 and 8 (icon card, view model, invalidate), and 0xe covers bits 2, 4
        // and 8 (card, view model, invalidate). Example: if only the card emits, dirty is 2; 2 &
        // 0xd is 0, so the icon block is skipped, and 2 & 0xe is 2, so the card views are rebound.
        if ((dirtyFlags & 0xfL) != 0L) {
            Card iconCard = null;
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Card> iconCardData = model != null ? model.getIconCard() : null;
                // Registers the current icon LiveData as local field 0 so its later emissions
                // return through onFieldChange; with a new model this moves observation to the new
                // LiveData.
                this.updateLiveDataRegistration(0, iconCardData);
                iconCard = iconCardData != null ? iconCardData.getValue() : null;
                if (iconCard != null) {
                    iconCardMiniImage = iconCard.getMiniImageByLocale();
                }
            }
            // The locale is read on every pass because both the icon lookups and the card lookups
            // use it.
            String locale = model != null ? model.getLocale() : null;
            if ((dirtyFlags & 0xdL) != 0L && iconCard != null) {
                iconCardName = iconCard.getNameByLocale(locale);
                iconCardText = iconCard.getTextByLocale(locale);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Card> cardData = model != null ? model.getCard() : null;
                this.updateLiveDataRegistration(1, cardData);
                Card card = cardData != null ? cardData.getValue() : null;
                // If the model, the LiveData or its value is null, every card string stays null
                // and is still passed to the adapters below.
                if (card != null) {
                    text = card.getTextByLocale(locale);
                    type = card.getTypeByLocale();
                    colorName = card.getColorName();
                    illustrator = card.getIllustrator();
                    rarity = card.getRarityByLocale();
                    largeImage = card.getLargeImageByLocale(locale);
                    colorNameWithTr = card.getColorNameWithTr();
                    name = card.getNameByLocale(locale);
                    miniImage = card.getMiniImageByLocale();
                }
            }
        }
        // The color label and color card view follow colorName while the text shows
        // colorNameWithTr; typeText is set through the platform TextViewBindingAdapter rather than
        // CardBindingAdapters.
        if ((dirtyFlags & 0xeL) != 0L) {
            CardBindingAdapters.bindText(this.colorText, colorNameWithTr);
            CardBindingAdapters.bindVisibility(this.colorLabel, colorName);
            CardBindingAdapters.bindText(this.illustratorText, illustrator);
            CardBindingAdapters.bindVisibility(this.illustratorLabel, illustrator);
            CardBindingAdapters.bindImage(this.cardImage, largeImage);
            CardBindingAdapters.bindText(this.rarityText, rarity);
            CardBindingAdapters.bindVisibility(this.rarityLabel, rarity);
            CardBindingAdapters.bindText(this.cardText, text);
            CardBindingAdapters.bindVisibility(this.cardTextLabel, text);
            TextViewBindingAdapter.setText(this.typeText, type);
            CardBindingAdapters.bindVisibility(this.typeLabel, type);
            CardBindingAdapters.bindVisibility(this.colorCardView, colorName);
            CardBindingAdapters.bindVisibility(this.illustratorCardView, illustrator);
            CardBindingAdapters.bindVisibility(this.rarityCardView, rarity);
            CardBindingAdapters.bindVisibility(this.textCardView, text);
            CardBindingAdapters.bindVisibility(this.typeCardView, type);
            CardBindingAdapters.bindImage(this.cardMiniIcon, miniImage);
            this.toolbarLayout.setTitle(name);
        }
        // Visibility of the icon label and icon card view follows the icon card's mini image, not
        // its name or text.
        if ((dirtyFlags & 0xdL) != 0L) {
            CardBindingAdapters.bindVisibility(this.iconLabel, iconCardMiniImage);
            CardBindingAdapters.bindVisibility(this.iconCardView, iconCardMiniImage);
            CardBindingAdapters.bindImage(this.iconImage, iconCardMiniImage);
            CardBindingAdapters.bindText(this.iconName, iconCardName);
            CardBindingAdapters.bindText(this.iconText, iconCardText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting value of -1 before
            // invalidateAll runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and the bits it replaces stay covered because 8 lies
            // in both masks and refreshes every view.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
