/*
 * Abstract data-binding holder for the artifact_frag_deck layout. It keeps final references to the
 * root coordinator, app bar, toolbar, settings name text, add-deck image and recycler view, and
 * its inflate helpers return the concrete binding that fills them.
 */
package com.mirizo.activity.artifactcards.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.R;

public abstract class DeckBinding
extends ViewDataBinding {
    public final ImageView addDeckView;
    public final AppBarLayout appbar;
    public final CoordinatorLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView settingsName;
    public final Toolbar toolbarSettings;

    /**
     * Views are assigned by position; DeckBindingImpl passes array slots 4, 1, 0, 5, 3 and 2 in
     * this parameter order.
     */
    protected DeckBinding(DataBindingComponent component, View view, int localFieldCount, ImageView imageView, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, TextView textView, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.addDeckView = imageView;
        this.appbar = appBarLayout;
        this.rootLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.settingsName = textView;
        this.toolbarSettings = toolbar;
    }

    public static DeckBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return DeckBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static DeckBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent component) {
        // The cast holds because DataBindingUtil.inflate returns the binding generated for this
        // layout; attachToParent decides whether the inflated root is added to viewGroup.
        return (DeckBinding)DataBindingUtil.inflate(layoutInflater, R.layout.artifact_frag_deck, viewGroup, attachToParent, component);
    }
}
