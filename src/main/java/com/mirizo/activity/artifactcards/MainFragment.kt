/*
 * Builds the main screen's view. Five card type tabs sit in a pager tied to a tab strip, whose
 * pages are children of this fragment. A search field and four colour checkboxes write into shared
 * AppProviders state: the text and the last toggled colour go out as LiveData values that the tab
 * pages observe, and the ticked colours sit in a shared list. The bottom navigation swaps a child
 * page into app_holder through showPage and hides card_holder while a page is shown.
 */
package com.mirizo.activity.artifactcards

import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.mirizo.activity.artifactcards.adapter.CardPagerAdapter
import com.mirizo.activity.artifactcards.app.AppProviders
import com.mirizo.activity.artifactcards.deck.DecksFragment
import com.mirizo.activity.artifactcards.detail.DetailFragment
import com.mirizo.activity.artifactcards.settings.SettingsFragment

/**
 * The main screen: the card tabs with the search field and the colour checkboxes, and the bottom
 * navigation that swaps them for the deck list or the settings.
 */
class MainFragment : Fragment() {

    /** The card detail shown inside this screen, if any. */
    val detailFragment: DetailFragment?
        get() = childFragmentManager.fragments.firstOrNull { it is DetailFragment } as DetailFragment?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.artifact_frag_main, container, false)
        // Titles are resolved once here, in this fixed order, and handed to CardPagerAdapter with
        // the child fragment manager.
        val titles = listOf(R.string.tab_hero, R.string.tab_spell, R.string.tab_item, R.string.tab_improvement, R.string.tab_creep)
                .map { getString(it) }
        val pager = view.findViewById<ViewPager>(R.id.view_pager)!!
        pager.adapter = CardPagerAdapter(childFragmentManager, titles)
        view.findViewById<TabLayout>(R.id.tabs)!!.setupWithViewPager(pager)

        view.findViewById<EditText>(R.id.search_view)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit republishes the whole text, so observers re-filter on each keystroke.
                // An emptied field sends an empty string.
                AppProviders.getSearchData().value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Each checkbox id maps to the colour name it adds to or removes from the shared filter
        // list.
        mapOf(R.id.check_black to "Black", R.id.check_blue to "Blue", R.id.check_green to "Green", R.id.check_red to "Red")
                .forEach { (id, color) ->
                    view.findViewById<CheckBox>(id)!!.setOnCheckedChangeListener { _, checked ->
                        if (checked) AppProviders.getColorFilter().add(color) else AppProviders.getColorFilter().remove(color)
                        // colorData carries the colour just toggled, not the ticked set, which
                        // lives in colorFilter. setValue notifies observers even when the same
                        // colour is sent twice, so unticking after ticking still reaches them.
                        AppProviders.getColorData().value = color
                    }
                }

        // Any item other than deck or settings maps to null, which brings the cards back.
        view.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.setOnNavigationItemSelectedListener { item ->
            showPage(view, when (item.itemId) {
                R.id.artifact_deck -> DecksFragment.newInstance()
                R.id.artifact_settings -> SettingsFragment.newInstance()
                else -> null
            })
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }
        return view
    }

    /** Shows the given page over the cards, or the cards again for null. */
    private fun showPage(view: View, page: Fragment?) {
        // The old page is removed and the new one added in a single transaction. commit runs
        // later, but the card_holder visibility below changes at once.
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentById(R.id.app_holder)?.let { transaction.remove(it) }
        page?.let { transaction.add(R.id.app_holder, it) }
        transaction.commit()
        // Null, for the cards item, shows card_holder again; any page hides it.
        view.findViewById<View>(R.id.card_holder)!!.visibility = if (page == null) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(): MainFragment = MainFragment()
    }
}
