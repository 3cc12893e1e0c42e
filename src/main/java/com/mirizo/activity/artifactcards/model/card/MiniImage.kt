/*
 * Holds the single default mini image path, which stays empty when the key is absent.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class MiniImage(@field:SerializedName("default") var default: String? = "")
