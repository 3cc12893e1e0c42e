/*
 * Fills the deck detail screen from a CardDeck: the deck name, two count texts and the images of
 * up to five heroes. setViewModel stores the deck, raises bit 0x1 under the lock and requests a
 * rebind. executeBindings later takes the flags, reads every value from the deck at once and
 * writes all eight value views in one block. Views found only by id, such as the toolbar and the
 * recycler view, are handed to the superclass but never written here. No click listener is bound
 * in this class.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.artifact.detail.CardBindingAdapters;
import com.mirizo.activity.artifactcards.deck.data.CardDeck;
import com.mirizo.activity.artifactcards.model.card.Card;

import java.util.List;

/**
 * The viewModel field set here is inherited from DeckDetailBinding, whose constructor takes the
 * sixteen views in the order passed below.
 */
public class DeckFragmentBindingImpl extends DeckDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar_settings, 10);
        sViewsWithIds.put(R.id.constraint_layout, 11);
        sViewsWithIds.put(R.id.card_view_deck, 12);
        sViewsWithIds.put(R.id.deck_count_cards_label, 13);
        sViewsWithIds.put(R.id.deck_count_items_label, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }

    public DeckFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the highest index used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DeckFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[9]
            , (CardView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[15]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[10]
            );
        // Tags are reset on the root and on the eight written views; the seven id-only views keep
        // theirs.
        this.coordinatorLayout.setTag(null);
        this.deckCountCards.setTag(null);
        this.deckCountItems.setTag(null);
        this.fifthHero.setTag(null);
        this.firstHero.setTag(null);
        this.fourthHero.setTag(null);
        this.secondHero.setTag(null);
        this.deckName.setTag(null);
        this.thirdHero.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2. That bit alone passes the 0x3 mask, so the
        // first executeBindings writes every value view.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the current CardDeck triggers
        // nothing. Only setViewModel or invalidateAll marks the views for refresh.
        return false;
    }

    @Override
    public void setViewModel(@Nullable CardDeck ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a setViewModel call made during
            // this pass schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Card> viewModelHeroes = null;
        String viewModelSumNonItemCounts = null;
        CardDeck viewModel = this.viewModel;
        String viewModelSumItemCounts = null;
        Card viewModelHeroesInt4 = null;
        String viewModelHeroesInt1MiniImageByLocale = null;
        Card viewModelHeroesIntZero = null;
        Card viewModelHeroesInt1 = null;
        Card viewModelHeroesInt2 = null;
        String viewModelName = null;
        String viewModelHeroesInt4MiniImageByLocale = null;
        Card viewModelHeroesInt3 = null;
        String viewModelHeroesIntZeroMiniImageByLocale = null;
        String viewModelHeroesInt2MiniImageByLocale = null;
        String viewModelHeroesInt3MiniImageByLocale = null;

        // 0x3 means viewModel or invalidateAll. When viewModel is null, every value below stays
        // null, and the write block then clears the name, both counts and all five hero images.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and the result is held in a local for the
                // write block below.
                if (viewModel != null) {
                    // read viewModel.heroes
                    viewModelHeroes = viewModel.getHeroes();
                    // read viewModel.sumNonItemCounts()
                    viewModelSumNonItemCounts = viewModel.sumNonItemCounts();
                    // read viewModel.sumItemCounts()
                    viewModelSumItemCounts = viewModel.sumItemCounts();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // getFromList returns null for an index past the end, so fewer than five heroes is
                // allowed. Example: with three heroes, indices 0 to 2 are filled and indices 3 and
                // 4 stay null, so fourthHero and fifthHero get null URLs.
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


                // Each URL read is guarded, so a null Card stored in the list also ends as a null
                // URL rather than an exception.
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
        // This test uses the same mask as the read block, so the values computed above are always
        // written in the pass that read them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both counts arrive from CardDeck already as Strings, so no number formatting happens
            // here.
            TextViewBindingAdapter.setText(this.deckCountCards, viewModelSumNonItemCounts);
            TextViewBindingAdapter.setText(this.deckCountItems, viewModelSumItemCounts);
            // Hero indices map to views as 4 to fifthHero, 0 to firstHero, 3 to fourthHero, 1 to
            // secondHero and 2 to thirdHero.
            CardBindingAdapters.setImageUrl(this.fifthHero, viewModelHeroesInt4MiniImageByLocale);
            CardBindingAdapters.setImageUrl(this.firstHero, viewModelHeroesIntZeroMiniImageByLocale);
            CardBindingAdapters.setImageUrl(this.fourthHero, viewModelHeroesInt3MiniImageByLocale);
            CardBindingAdapters.setImageUrl(this.secondHero, viewModelHeroesInt1MiniImageByLocale);
            // The writes do not depend on each other, so placing deckName among the hero images
            // has no effect on the result.
            TextViewBindingAdapter.setText(this.deckName, viewModelName);
            CardBindingAdapters.setImageUrl(this.thirdHero, viewModelHeroesInt2MiniImageByLocale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
