/*
 * Shows a list of cards in a RecyclerView, choosing one of several row layouts from each card's
 * type and narrowing the list with a text filter. `allCards` holds the last non-empty list given
 * to `setCards`. `filteredCards` holds what is shown, and only cards passing `isMatchColor` ever
 * reach it. The view type from `getItemViewType` decides the holder class in `onCreateViewHolder`,
 * and `onBindViewHolder` casts back to that same class, so the two `when` blocks must stay in
 * step.
 */
package com.mirizo.activity.artifactcards.artifact.main

import android.support.v4.os.ConfigurationCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.mirizo.activity.artifactcards.R
import com.mirizo.activity.artifactcards.app.AppProviders
import com.mirizo.activity.artifactcards.util.CardClickListener
import com.mirizo.activity.artifactcards.model.card.Card

class CardAdapter(private var listener: CardClickListener<Card>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private val language: String
    private val allCards = ArrayList<Card>()
    private var filteredCards = ArrayList<Card>()

    init {
        // Taken once from the first locale of the app's configuration, so a locale change after
        // construction is not picked up by this adapter.
        language = ConfigurationCompat.getLocales(AppProviders.getApp().resources.configuration)[0].language
    }

    companion object {
        private const val VIEW_TYPE_BASE = 1000
        private const val VIEW_TYPE_HERO = VIEW_TYPE_BASE + 0
        private const val VIEW_TYPE_SPELL = VIEW_TYPE_BASE + 1
        private const val VIEW_TYPE_ITEM = VIEW_TYPE_BASE + 2
        private const val VIEW_TYPE_IMPROVEMENT = VIEW_TYPE_BASE + 3
        private const val VIEW_TYPE_CREEP = VIEW_TYPE_BASE + 4
    }

    override fun getItemViewType(position: Int): Int {
        // Any card type other than the four listed, including null or an unknown string, falls
        // back to the hero layout.
        return when (filteredCards[position].cardType) {
            "Spell" -> VIEW_TYPE_SPELL
            "Item" -> VIEW_TYPE_ITEM
            "Improvement" -> VIEW_TYPE_IMPROVEMENT
            "Creep" -> VIEW_TYPE_CREEP
            else -> VIEW_TYPE_HERO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each of the five values `getItemViewType` can return has a branch below, so the holder
        // is always assigned before it is returned.
        lateinit var viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            VIEW_TYPE_HERO ->
                LayoutInflater.from(parent.context).inflate(R.layout.artifact_item_hero, parent, false)
                        .run { viewHolder = HeroViewHolder(this, listener) }
            VIEW_TYPE_SPELL ->
                LayoutInflater.from(parent.context).inflate(R.layout.artifact_item_spell, parent, false)
                        .run { viewHolder = SpellViewHolder(this, listener) }
            // Improvements reuse the spell layout and holder, so the cast for them in
            // `onBindViewHolder` must also be to `SpellViewHolder`.
            VIEW_TYPE_IMPROVEMENT ->
                LayoutInflater.from(parent.context).inflate(R.layout.artifact_item_spell, parent, false)
                        .run { viewHolder = SpellViewHolder(this, listener) }
            VIEW_TYPE_CREEP ->
                LayoutInflater.from(parent.context).inflate(R.layout.artifact_item_creep, parent, false)
                        .run { viewHolder = CardViewHolder(this, listener) }
            VIEW_TYPE_ITEM ->
                LayoutInflater.from(parent.context).inflate(R.layout.artifact_item_item, parent, false)
                        .run { viewHolder = ItemViewHolder(this, listener) }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputing the type from the same position gives the value this holder was created
        // with, which keeps each cast valid.
        when (getItemViewType(position)) {
            VIEW_TYPE_HERO -> (holder as HeroViewHolder).bind(filteredCards[position], language)
            VIEW_TYPE_SPELL -> (holder as SpellViewHolder).bind(filteredCards[position], language)
            VIEW_TYPE_IMPROVEMENT -> (holder as SpellViewHolder).bind(filteredCards[position], language)
            VIEW_TYPE_CREEP -> (holder as CardViewHolder).bind(filteredCards[position], language)
            VIEW_TYPE_ITEM -> (holder as ItemViewHolder).bind(filteredCards[position], language)
        }
    }


    override fun getItemCount(): Int = filteredCards.size

    fun setCards(list: List<Card>) {
        // An empty list is ignored, so the cards shown before stay on screen.
        if (list.isNotEmpty()) {
            allCards.clear()
            allCards.addAll(list)
            filteredCards.clear()
            filteredCards.addAll(list.filter { it.isMatchColor() })
            notifyDataSetChanged()
        }
    }

    fun defaultType(viewType: Int): Int = 1

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // This local shadows the adapter field, so the field is only replaced later in
                // `publishResults`. With an empty query, the color filter below still copies into
                // a new list, so the result never shares `allCards`.
                var filteredCards = charSequence.toString().let { query ->
                    when (query.isEmpty()) {
                        true -> allCards
                        false -> ArrayList<Card>().apply {
                            allCards.forEach { if (it.isMatchQuery(query)) this.add(it) }
                        }
                    }
                }
                filteredCards = ArrayList(filteredCards.filter { it.isMatchColor() })
                val filterResults = FilterResults()
                filterResults.values = filteredCards
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The Android `Filter` calls this on the UI thread after `performFiltering` has
                // run on a worker thread. Swapping in the new list here keeps changes to the shown
                // data on the UI thread.
                filteredCards = filterResults.values as ArrayList<Card>
                notifyDataSetChanged()
            }
        }
    }

}
