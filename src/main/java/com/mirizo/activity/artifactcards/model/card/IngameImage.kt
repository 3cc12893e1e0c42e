/*
 * Paths of an in-game image, a default one and a Russian one, each empty when its key is absent.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class IngameImage (@field:SerializedName("default") var default: String? = "",
@field:SerializedName("russian") var russian: String? = ""
)
