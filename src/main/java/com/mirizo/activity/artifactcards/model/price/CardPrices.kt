package com.mirizo.activity.artifactcards.model.price

import com.google.gson.annotations.SerializedName

/**
 * The prices as served: {"prices": {"<card_id>": <price>}}.
 */
data class CardPrices(@field:SerializedName("prices") val prices: Map<String, Double>?) {

    /** The price of the card, or null when the card has none. */
    fun priceOf(cardId: Int): Double? = prices?.get(cardId.toString())
}
