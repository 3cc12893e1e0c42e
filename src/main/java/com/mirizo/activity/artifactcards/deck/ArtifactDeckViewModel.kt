package com.mirizo.activity.artifactcards.deck

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.ViewModel
import com.mirizo.activity.artifactcards.CardRepository
import com.mirizo.activity.artifactcards.app.AppProviders
import com.mirizo.activity.artifactcards.deck.data.CardDeck
import com.mirizo.activity.artifactcards.deck.data.Deck
import com.mirizo.activity.artifactcards.deck.data.DeckDecoder
import com.mirizo.activity.artifactcards.model.card.Card

/**
 * The saved decks, in the order they were added. Each deck's cards are read from the database
 * once; the list is published again whenever a deck's cards arrive.
 */
class ArtifactDeckViewModel(private val repository: CardRepository) : ViewModel() {

    private val decksPrefs = AppProviders.getDecksPrefs()
    // one slot per deck in adding order, null until its cards have arrived
    private val loadedDecks = mutableListOf<CardDeck?>()
    private val decksData = MediatorLiveData<List<CardDeck>>()

    val decks: LiveData<List<CardDeck>>
        get() = decksData

    init {
        decksData.value = emptyList()
        decksPrefs.getCodes().forEach { code -> DeckDecoder.decode(code)?.let { load(it) } }
    }

    /**
     * Saves the code and adds its deck; returns false, saving nothing, when the code does not
     * decode.
     */
    fun addDeck(code: String): Boolean {
        val deck = DeckDecoder.decode(code) ?: return false
        decksPrefs.addCode(code)
        load(deck)
        return true
    }

    private fun load(deck: Deck) {
        val slot = loadedDecks.size
        loadedDecks.add(null)
        val source = repository.loadCardsByIds(deck.collectIds())
        decksData.addSource(source) { cards ->
            // the first answer is enough, so the source is dropped at once
            decksData.removeSource(source)
            loadedDecks[slot] = toCardDeck(deck, cards.orEmpty())
            decksData.value = loadedDecks.filterNotNull()
        }
    }

    private fun toCardDeck(deck: Deck, cards: List<Card>): CardDeck {
        val cardsById = cards.associateBy { it.cardId }
        // collectIds keeps the deck's order, heroes first; ids missing from the database are skipped
        val deckCards = deck.collectIds().distinct().mapNotNull { cardsById[it] }
        val (heroes, others) = deckCards.partition { it.cardType == "Hero" }
        return CardDeck(deck.name, heroes, others, deck.toCountMap())
    }
}
