/*
 * Shows a deck's cards as a RecyclerView list, with CardDiffCallback deciding which rows change
 * when a new list is submitted. The adapter reads the device's primary language once, when it is
 * built, and passes it to every row so card names are shown in that language. On each bind, the
 * row gets the card, a click listener that opens the card detail screen, its type colour, and the
 * count for that card from App.data.cardCounts.
 */
package com.mirizo.activity.artifactcards.deck

import android.app.Activity
import android.content.Context
import android.support.v4.os.ConfigurationCompat
import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mirizo.activity.artifactcards.app.App
import com.mirizo.activity.artifactcards.app.AppProviders
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailActivity
import com.mirizo.activity.artifactcards.binding.DeckDetailItemBinding
import com.mirizo.activity.artifactcards.model.card.Card

class CardDetailAdapter :
        ListAdapter<Card, CardDetailAdapter.CardDetailViewHolder>(CardDiffCallback()) {

    private val languageCode: String
    init {
        val resources = AppProviders.getApp().resources
        // Index 0 is the primary locale. The value is captured only at construction, so a language
        // change takes effect only for a new adapter.
        languageCode = ConfigurationCompat.getLocales(resources.configuration)[0].language
    }

    // create the click listener that opens the card detail screen
    private fun createClickListener(card: Card, context: Context): View.OnClickListener {
        return View.OnClickListener {
            // Only the first reference is passed on, and 0 is used when the card has no
            // references.
            val referenceId = if (card.references.isNotEmpty()) card.references[0].cardId else 0
            // The row's context is cast to Activity, so the list must be hosted in an Activity.
            ArtifactCardDetailActivity.start(
                    context as Activity,
                    card.cardId.toString(), card.cardName.english!!, referenceId.toString(),
                    0.toString(), 0.toString()
            )
        }
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): CardDetailViewHolder {
        val binding = DeckDetailItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return CardDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardDetailViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: CardDetailViewHolder, position: Int) {
        val card = getItem(position)
        val context = holder.itemView.context
        holder.bind(createClickListener(card, context), card, languageCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardDetailViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    class CardDetailViewHolder(private val binding: DeckDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: Card, locale: String) {
            binding.setClickListener(listener)
            binding.setCard(item)
            binding.manaOrGold.setTextColor(item.colorByCardType)
            binding.cardName.text = item.getNameByLocale(locale)
            // Counts are keyed by cardId, so a stored count of 3 shows as "x3".
            binding.cardCount.text = "x" + App.data.cardCounts.get(item.cardId)
            // Applies the new values now, so a recycled row never shows the previous card's data
            // for a frame.
            binding.executePendingBindings()
        }

    }
}
