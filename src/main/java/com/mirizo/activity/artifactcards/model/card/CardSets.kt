/*
 * Wraps the single card set found under the JSON key card_set.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class CardSets(@field:SerializedName("card_set") val cardSet: CardSet)
