/*
 * Points to another card by its id, with the kind of reference in ref_type and a count.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class Reference(@field:SerializedName("card_id") val cardId: Int,
                     @field:SerializedName("ref_type") val refType: String,
                     @field:SerializedName("count") val count: Int)
