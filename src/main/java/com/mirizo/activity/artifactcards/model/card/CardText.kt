/*
 * Card text in English and Russian; a missing key stays empty, but an explicit JSON null becomes
 * null.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class CardText(@field:SerializedName("english") var english: String? = "",
                    @field:SerializedName("russian") var russian: String? = "")
