/*
 * Pushes a Card and a click listener into the deck detail row views, but defers the work until the
 * framework runs executeBindings. Each setter stores its value, raises one bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose inputs changed. The constructor calls invalidateAll, so the
 * first pass fills every bound view.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.artifact.detail.CardBindingAdapters;
import com.mirizo.activity.artifactcards.model.card.Card;

public class DeckDetailItemBindingImpl extends DeckDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with their slots in the bindings
     * array. cardName and cardCount are only located here and are never written.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_name, 4);
        sViewsWithIds.put(R.id.card_count, 5);
    }

    public DeckDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 3 hold the four views that receive values, and 4 and 5 hold the
        // two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeckDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (CardView) bindings[0]
        );
        // Tags are reset only on the four views that receive values; cardCount and cardName keep
        // theirs.
        this.typeIcon.setTag(null);
        this.cardImage.setTag(null);
        this.manaOrGold.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidateAll bit 0x4. That
        // bit matches both masks in executeBindings, so the first pass sets the card views and the
        // listener.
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
        // No observable fields are registered (localFieldCount is 0), so there is never a field
        // change to react to. Only the setters or invalidateAll mark views for refresh.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Only bit 0x2 is set, so the next pass reapplies the listener without reloading the
            // card image or texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCard(@Nullable Card card) {
        this.card = card;
        synchronized (this) {
            // Any call marks the three card views, even with the same card. With null, each
            // adapter then receives null and the views are cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset in one locked step. A setter called while views are
            // being updated therefore marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card card = this.card;
        String cardManaOrGold = null;
        View.OnClickListener clickListener = this.clickListener;
        String cardMiniImageByLocale = null;
        Drawable cardTypeIcon = null;

        // 0x5 means card or invalidateAll. Example: after only setCard the flags are 0x1; 0x1 &
        // 0x5 is 1, so the card views update, and 0x1 & 0x6 is 0, so the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            if (card != null) {
                // read card.miniImageByLocale
                cardMiniImageByLocale = card.getMiniImageByLocale();
                // read card.manaOrGold
                cardManaOrGold = card.getManaOrGold();
                // read card.typeIcon
                cardTypeIcon = card.getTypeIcon();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, cardTypeIcon);
            CardBindingAdapters.setImageUrl(this.cardImage, cardMiniImageByLocale);
            TextViewBindingAdapter.setText(this.manaOrGold, cardManaOrGold);
        }
        // 0x6 means clickListener or invalidateAll. A null listener is applied as well.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
