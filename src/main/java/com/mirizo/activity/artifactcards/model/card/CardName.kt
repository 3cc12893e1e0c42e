/*
 * Holds a card name in English and Russian, both nullable, as Gson maps it from JSON.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class CardName(@field:SerializedName("english") var english: String?,
                    @field:SerializedName("russian") var russian: String?)
