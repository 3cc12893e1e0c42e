/*
 * Binds a CardDeck and a click listener to one deck list entry: the deck name and up to five hero
 * images, with the listener on the card container. The two setters each store a value, raise their
 * own bit in mDirtyFlags under the lock and request a rebind. executeBindings then takes and
 * clears the bits and reads the deck only when its bit or the invalidateAll bit is set. It updates
 * the listener and the deck views independently of each other.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.artifact.detail.CardBindingAdapters;
import com.mirizo.activity.artifactcards.deck.data.CardDeck;
import com.mirizo.activity.artifactcards.model.card.Card;

import java.util.List;

public class DeckItemBindingImpl extends DeckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DeckItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card container and slot 1 the name. Each cardImageN comes from slot N plus
        // 2, for example cardImage3 from bindings[5].
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        // All seven tags are reset, since all seven views were located through the bindings array.
        this.cardView.setTag(null);
        this.deckName.setTag(null);
        this.cardImage4.setTag(null);
        this.cardImage0.setTag(null);
        this.cardImage3.setTag(null);
        this.cardImage1.setTag(null);
        this.cardImage2.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, which matches both masks below, so the first pass fills the
        // name, the images and the listener.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change inside the same CardDeck shows only after
        // setDeck or invalidateAll.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass sets the listener and skips reloading the five
            // images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setDeck(@Nullable CardDeck Deck) {
        this.deck = Deck;
        synchronized(this) {
            // Bit 0x1 refreshes the name and all five images together, even when the same deck is
            // passed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setter call made during
            // this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        String stringValueOfViewModelName = null;
        Card viewModelHeroesInt4 = null;
        Card viewModelHeroesIntZero = null;
        List<Card> viewModelHeroes = null;
        Card viewModelHeroesInt3 = null;
        String viewModelHeroesIntZeroMiniImageByLocale = null;
        String viewModelHeroesInt1MiniImageByLocale = null;
        CardDeck viewModel = this.deck;
        String viewModelHeroesInt2MiniImageByLocale = null;
        Card viewModelHeroesInt2 = null;
        View.OnClickListener clickListener = this.clickListener;
        String viewModelHeroesInt3MiniImageByLocale = null;
        Card viewModelHeroesInt1 = null;
        String viewModelHeroesInt4MiniImageByLocale = null;

        // 0x5 means deck or invalidateAll. Example: after only setClickListener the flags are 0x2;
        // 0x2 & 0x5 is 0, so the deck is not read and the images are not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.heroes
                    viewModelHeroes = viewModel.getHeroes();
                    // read viewModel.name
                    stringValueOfViewModelName = viewModel.getName();
                }


                // getFromList returns null for an index past the end of the list. A deck with two
                // heroes therefore leaves cardImage2 to cardImage4 with null URLs.
                if (viewModelHeroes != null) {
                    // read viewModel.heroes[4]
                    viewModelHeroesInt4 = getFromList(viewModelHeroes, 4);
                    // read viewModel.heroes[2]
                    viewModelHeroesInt2 = getFromList(viewModelHeroes, 2);
                    // read viewModel.heroes[3]
                    viewModelHeroesInt3 = getFromList(viewModelHeroes, 3);
                    // read viewModel.heroes[0]
                    viewModelHeroesIntZero = getFromList(viewModelHeroes, 0);
                    // read viewModel.heroes[1]
                    viewModelHeroesInt1 = getFromList(viewModelHeroes, 1);
                }


                // Each URL read is guarded, so a null Card at an index also ends as a null URL
                // rather than an exception.
                if (viewModelHeroesInt4 != null) {
                    // read viewModel.heroes[4].miniImageByLocale
                    viewModelHeroesInt4MiniImageByLocale = viewModelHeroesInt4.getMiniImageByLocale();
                }
                if (viewModelHeroesInt2 != null) {
                    // read viewModel.heroes[2].miniImageByLocale
                    viewModelHeroesInt2MiniImageByLocale = viewModelHeroesInt2.getMiniImageByLocale();
                }
                if (viewModelHeroesInt3 != null) {
                    // read viewModel.heroes[3].miniImageByLocale
                    viewModelHeroesInt3MiniImageByLocale = viewModelHeroesInt3.getMiniImageByLocale();
                }
                if (viewModelHeroesIntZero != null) {
                    // read viewModel.heroes[0].miniImageByLocale
                    viewModelHeroesIntZeroMiniImageByLocale = viewModelHeroesIntZero.getMiniImageByLocale();
                }
                if (viewModelHeroesInt1 != null) {
                    // read viewModel.heroes[1].miniImageByLocale
                    viewModelHeroesInt1MiniImageByLocale = viewModelHeroesInt1.getMiniImageByLocale();
                }
        }
        // 0x6 means clickListener or invalidateAll. A null listener is set as well.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
        // This test uses the same mask as the read block, so the computed values are always
        // written in the pass that read them. With a null deck it clears the name and all five
        // images.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.deckName, stringValueOfViewModelName);
            CardBindingAdapters.setImageUrl(this.cardImage4, viewModelHeroesInt4MiniImageByLocale);
            CardBindingAdapters.setImageUrl(this.cardImage0, viewModelHeroesIntZeroMiniImageByLocale);
            CardBindingAdapters.setImageUrl(this.cardImage3, viewModelHeroesInt3MiniImageByLocale);
            CardBindingAdapters.setImageUrl(this.cardImage1, viewModelHeroesInt1MiniImageByLocale);
            CardBindingAdapters.setImageUrl(this.cardImage2, viewModelHeroesInt2MiniImageByLocale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deck
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
