/*
 * Shows the cards of one type in a RecyclerView and keeps them filtered. onActivityCreated wires a
 * page-scoped view model: its card list feeds the adapter, and its load state is copied into the
 * activity-scoped view model. The shared search and colour LiveData both trigger a re-filter. It
 * then starts the load, from the API when the refresh count is zero and from the database
 * otherwise. A tap opens the detail activity for that card.
 */
package com.mirizo.activity.artifactcards.artifact.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mirizo.activity.artifactcards.R
import com.mirizo.activity.artifactcards.app.AppProviders
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailActivity
import com.mirizo.activity.artifactcards.model.card.Card
import com.mirizo.activity.artifactcards.page.PageFragment
import com.mirizo.activity.artifactcards.util.CardClickListener

/**
 * One tab: the cards of one type. They come from the API while nothing is stored yet, else from
 * the database, and follow the search field and the colour checkboxes.
 */
class CardListFragment : PageFragment(), CardClickListener<Card> {

    /**
     * Created with the fragment, not the view, so the same adapter, with its cards, is reattached
     * when the view is recreated.
     */
    private val adapter = CardAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.artifact_frag_card_list, container, false)
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val type = arguments!!.getString(ARG_TYPE)!!
        // Scoped to this fragment, so each tab keeps its own list. The activity-scoped model below
        // is shared by all tabs.
        val viewModel = ViewModelProviders.of(this).get(ArtifactCardViewModel::class.java)
        // The activity's progress dialog follows this page's download.
        val activityModel = ViewModelProviders.of(activity!!).get(ArtifactCardViewModel::class.java)
        // Each value is forwarded as it arrives, so the shared state shows whatever page reported
        // last.
        viewModel.loadState.observe(this, Observer { activityModel.loadState.value = it })
        viewModel.cardListLiveData.observe(this, Observer { state ->
            state?.let { adapter.setCards(it.cards) }
            // Runs even when the state is null, and after every new list, so fresh cards pick up
            // the current search text.
            filter()
        })
        AppProviders.getSearchData().observe(this, Observer { filter() })
        AppProviders.getColorData().observe(this, Observer { filter() })
        // A count of zero selects the API load, any other count the database. The count is read
        // once per activity creation.
        if (AppProviders.getRefreshPrefs().count == 0) viewModel.loadCardsFromApi(type) else viewModel.loadCardsFromDb(type)
    }

    /**
     * Before anything is typed the search value is null, and the filter gets an empty string.
     */
    private fun filter() = adapter.filter.filter(AppProviders.getSearchData().value ?: "")

    override fun onClick(position: Int, item: Card, view: View) {
        // Only the first reference goes to the detail screen; a card with none sends 0. A missing
        // English name becomes an empty string, and x and y are sent as "0".
        val referenceId = if (item.references.isNotEmpty()) item.references[0].cardId else 0
        ArtifactCardDetailActivity.start(activity!!, item.cardId.toString(), item.cardName.english ?: "",
                referenceId.toString(), 0.toString(), 0.toString())
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: String): CardListFragment = CardListFragment().apply {
            arguments = Bundle().apply { putString(ARG_TYPE, type) }
        }
    }
}
