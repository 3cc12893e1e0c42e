/*
 * Metadata of a card set: its id, a pack item definition number, and its Name in both languages.
 */
package com.mirizo.activity.artifactcards.model.card

import com.google.gson.annotations.SerializedName

data class SetInfo (@field:SerializedName("set_id") var setId: Int,
                    @field:SerializedName("pack_item_def") var packItemDef: Int,
                    @field:SerializedName("name") var name: Name
)
