/*
 * Name of a card set in English and Russian; unlike CardText, it has no defaults.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class Name(@field:SerializedName("english") var english: String,
                @field:SerializedName("russian") var russian: String)
