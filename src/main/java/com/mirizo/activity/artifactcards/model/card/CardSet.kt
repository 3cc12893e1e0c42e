/*
 * Top-level card set as Gson parses it: a version string, the set's metadata and its full list of
 * cards.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class CardSet(@field:SerializedName("version") var version: String,
                   @field:SerializedName("set_info") var setInfo: SetInfo,
                   @field:SerializedName("card_list") var cardList: List<Card>)
