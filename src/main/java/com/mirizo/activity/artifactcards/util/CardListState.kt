/*
 * Holds the cards a list shows, starting from the empty default.
 */
package com.mirizo.activity.artifactcards.util

import com.mirizo.activity.artifactcards.model.card.Card

/** The cards a list shows. */
class CardListState {
    var cards: List<Card> = defaultCards()

    companion object {
        fun defaultCards(): List<Card> = emptyList()
    }
}
