/*
 * Supplies a view pager's tabs: positions 0 to 4 each get a card list fragment for one card
 * category, while titles and page count come from the list handed in. Created pages are remembered
 * by position through weak references so getCachedFragment can reach a live page later.
 */
package com.mirizo.activity.artifactcards.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirizo.activity.artifactcards.artifact.main.CardListFragment;
import com.mirizo.activity.artifactcards.page.PageFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class CardPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    /**
     * Weak, so holding a page here never keeps a destroyed fragment from being collected.
     */
    private final HashMap<Integer, WeakReference<PageFragment>> fragmentCache;

    public CardPagerAdapter(FragmentManager fm, List<String> titleList) {
        super(fm);
        titles = titleList;
        fragmentCache = new HashMap<>();
    }

    // Creates the card list page for the tab at the given position
    @Override
    public Fragment getItem(int position) {
        Fragment frag = null;
        // Any position outside 0 to 4 leaves frag null, so null is returned and nothing is cached.
        switch(position){
            case 0:
                frag = CardListFragment.Companion.newInstance("Hero");
                break;
            case 1:
                frag = CardListFragment.Companion.newInstance("Spell");
                break;
            case 2:
                frag = CardListFragment.Companion.newInstance("Item");
                break;
            case 3:
                frag = CardListFragment.Companion.newInstance("Improvement");
                break;
            case 4:
                frag = CardListFragment.Companion.newInstance("Creep");
                break;
        }
        // getItem runs only when the FragmentManager has no fragment for the position, so pages it
        // restores itself are never cached here.
        if(frag instanceof PageFragment) {
            fragmentCache.put(position, new WeakReference<>((PageFragment) frag));
        }
        return frag;
    }

    // Number of pages
    @Override
    public int getCount() {
        return titles.size();
    }

    // Title of the page at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returns null when the position was never created here, the page was not a PageFragment, or
     * the fragment has since been collected.
     */
    public final PageFragment getCachedFragment(int position) {
        PageFragment frag = null;
        WeakReference<PageFragment> ref = this.fragmentCache.get(position);
        if (ref != null) {
            frag = ref.get();
        }

        return frag;
    }
}
