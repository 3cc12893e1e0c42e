/*
 * Holds a CDN root, a URL and an expiry time; because every parameter has a default, Kotlin gives
 * Gson a no-arg constructor, so missing keys keep these values.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class CardSetInfo(@field:SerializedName("cdn_root") var cdn_root: String = "",
                       @field:SerializedName("url") var url: String = "",
                       @field:SerializedName("expire_time") var expire_time: Long = 0) {}
