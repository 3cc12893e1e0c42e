/*
 * Shows saved decks as a RecyclerView list, with DeckDiffCallback deciding which rows change when
 * a new list is submitted. Each bound row gets its deck and a click listener that opens the deck
 * detail screen for that deck.
 */
package com.mirizo.activity.artifactcards.deck

import android.app.Activity
import android.content.Context
import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mirizo.activity.artifactcards.binding.DeckItemBinding
import com.mirizo.activity.artifactcards.deck.data.CardDeck

class DeckAdapter :
        ListAdapter<CardDeck, DeckAdapter.DeckViewHolder>(DeckDiffCallback()){

    // create the click listener that opens the deck detail screen
    private fun createClickListener(deck: CardDeck, context: Context): View.OnClickListener {
        return View.OnClickListener {
            // Hands the whole deck object to the detail screen, and requires the row's context to
            // be an Activity.
            ArtifactDeckDetailActivity.companion.start(context as Activity, deck)
        }
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): DeckViewHolder {
        val binding = DeckItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return DeckViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeckViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: DeckViewHolder, position: Int) {
        val deck = getItem(position)
        val context = holder.itemView.context
        // A new listener is built on every bind, so a recycled row always opens the deck it
        // currently shows.
        holder.bind(createClickListener(deck, context), deck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeckViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    class DeckViewHolder(private val binding: DeckItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: CardDeck) {
            binding.setClickListener(listener)
            binding.setDeck(item)
            // Applies the bound deck immediately, so a recycled row does not briefly show the deck
            // it held before.
            binding.executePendingBindings()
        }
    }
}
