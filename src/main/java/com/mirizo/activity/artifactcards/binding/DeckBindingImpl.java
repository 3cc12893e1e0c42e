/*
 * Concrete deck-screen binding that only locates views. mapBindings fills a six-slot array with
 * the root at slot 0 and five id-mapped views at slots 1–5, and the constructor passes them to
 * DeckBinding. With no variables or observed fields, the dirty flags only record whether a pass is
 * still pending, and executeBindings just clears them.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;

public class DeckBindingImpl
extends DeckBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is not listed here; the constructor reads the root CoordinatorLayout from that slot.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = (long)-1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar_settings, 2);
        sViewsWithIds.put(R.id.settings_name, 3);
        sViewsWithIds.put(R.id.add_deck_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public DeckBindingImpl(DataBindingComponent component, View view) {
        this(component, view, DeckBindingImpl.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private DeckBindingImpl(DataBindingComponent component, View view, Object[] objectArray) {
        // localFieldCount is 0 because nothing is observed; only the root's tag is cleared, and
        // the id-mapped views keep theirs.
        super(component, view, 0, (ImageView)objectArray[4], (AppBarLayout)objectArray[1], (CoordinatorLayout)objectArray[0], (RecyclerView)objectArray[5], (TextView)objectArray[3], (Toolbar)objectArray[2]);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the entire pass, and it is what lets hasPendingBindings report
            // false afterwards.
            this.mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; 1 is enough because executeBindings never
            // inspects individual bits.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}
