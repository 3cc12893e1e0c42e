package com.mirizo.activity.artifactcards.model.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.mirizo.activity.artifactcards.R
import com.mirizo.activity.artifactcards.app.AppProviders

/**
 * One card as the card set JSON has it and as the cards table stores it. The getters below give
 * what the screens show: names and texts in the device's language, stats as text, icons.
 */
data class Card(@field:SerializedName("card_id") var cardId: Int,
                @field:SerializedName("base_card_id") var baseCardId: Int,
                @field:SerializedName("card_type") var cardType: String,
                @field:SerializedName("card_name") var cardName: CardName,
                @field:SerializedName("card_text") var cardText: CardText,
                @field:SerializedName("mini_image") var miniImage: MiniImage,
                @field:SerializedName("large_image") var largeImage: LargeImage,
                @field:SerializedName("ingame_image") var ingameImage: IngameImage,
                @field:SerializedName("hit_points") var hitPoints: Int,
                @field:SerializedName("references") var references: List<Reference>,
                @field:SerializedName("illustrator") var illustrator: String?,
                @field:SerializedName("rarity") var rarity: String?,
                @field:SerializedName("item_def") var itemDef: Int?,
                @field:SerializedName("mana_cost") var manaCost: Int?,
                @field:SerializedName("attack") var attack: Int?,
                @field:SerializedName("armor") var armor: Int?,
                @field:SerializedName("sub_type") var subType: String?,
                @field:SerializedName("gold_cost") var goldCost: Int?,
                @field:SerializedName("is_black") var isBlack: Boolean?,
                @field:SerializedName("is_blue") var isBlue: Boolean?,
                @field:SerializedName("is_green") var isGreen: Boolean?,
                @field:SerializedName("is_red") var isRed: Boolean?) {

    /** Russian for "ru", English for any other language and wherever the Russian one is empty. */
    fun getNameByLocale(locale: String?): String = byLocale(locale, cardName.english, cardName.russian)

    fun getTextByLocale(locale: String?): String = byLocale(locale, cardText.english, cardText.russian)

    /** Null when the card has no large image. */
    fun getLargeImageByLocale(locale: String?): String? =
            byLocale(locale, largeImage.default, largeImage.russian).takeIf { it.isNotEmpty() }

    /** The mini image has one path for every language; null when the card has none. */
    val miniImageByLocale: String?
        get() = miniImage.default?.takeIf { it.isNotEmpty() }

    val typeByLocale: String
        get() = when (cardType) {
            "Hero" -> tr(R.string.type_hero)
            "Spell" -> tr(R.string.type_spell)
            "Item" -> tr(R.string.type_item)
            "Improvement" -> tr(R.string.type_improvement)
            "Creep" -> tr(R.string.type_creep)
            else -> cardType
        }

    val rarityByLocale: String?
        get() = when (rarity) {
            "Common" -> tr(R.string.rarity_common)
            "Uncommon" -> tr(R.string.rarity_uncommon)
            "Rare" -> tr(R.string.rarity_rare)
            else -> rarity
        }

    /** "Black", "Blue", "Green" or "Red", as the colour filter holds them; null for a colourless card. */
    val colorName: String?
        get() = when {
            isBlack == true -> "Black"
            isBlue == true -> "Blue"
            isGreen == true -> "Green"
            isRed == true -> "Red"
            else -> null
        }

    val colorNameWithTr: String?
        get() = when (colorName) {
            "Black" -> tr(R.string.color_black)
            "Blue" -> tr(R.string.color_blue)
            "Green" -> tr(R.string.color_green)
            "Red" -> tr(R.string.color_red)
            else -> null
        }

    val textColor: Int
        get() = when (colorName) {
            "Black" -> Color.rgb(0x42, 0x42, 0x42)
            "Blue" -> Color.rgb(0x15, 0x65, 0xC0)
            "Green" -> Color.rgb(0x2E, 0x7D, 0x32)
            "Red" -> Color.rgb(0xC6, 0x28, 0x28)
            else -> Color.GRAY
        }

    /** Gold for items, whose cost is gold, and mana blue for the rest. */
    val colorByCardType: Int
        get() = if (cardType == "Item") Color.rgb(0xB8, 0x86, 0x0B) else Color.rgb(0x15, 0x65, 0xC0)

    val rarityIcon: Drawable?
        get() = when (rarity) {
            "Common" -> icon(R.drawable.ic_rarity_common)
            "Uncommon" -> icon(R.drawable.ic_rarity_uncommon)
            "Rare" -> icon(R.drawable.ic_rarity_rare)
            else -> null
        }

    val typeIcon: Drawable?
        get() = when (cardType) {
            "Hero" -> icon(R.drawable.ic_type_hero)
            "Spell" -> icon(R.drawable.ic_type_spell)
            "Item" -> icon(R.drawable.ic_type_item)
            "Improvement" -> icon(R.drawable.ic_type_improvement)
            "Creep" -> icon(R.drawable.ic_type_creep)
            else -> null
        }

    val cardAttack: String
        get() = (attack ?: 0).toString()

    val cardHealth: String
        get() = hitPoints.toString()

    val cardArmor: String
        get() = (armor ?: 0).toString()

    val mana: String
        get() = (manaCost ?: 0).toString()

    val manaOrGold: String
        get() = if (cardType == "Item") (goldCost ?: 0).toString() else mana

    /** True when the English or the Russian name holds the query, in any case. */
    fun isMatchQuery(query: String): Boolean =
            cardName.english?.contains(query, true) == true || cardName.russian?.contains(query, true) == true

    /** With no colour ticked every card matches; else only cards of a ticked colour. */
    fun isMatchColor(): Boolean {
        val colors = AppProviders.getColorFilter()
        return colors.isEmpty() || colors.contains(colorName)
    }

    private fun byLocale(locale: String?, english: String?, russian: String?): String =
            (if (locale == "ru" && !russian.isNullOrEmpty()) russian else english) ?: ""

    private fun tr(id: Int): String = AppProviders.getApp().getString(id)

    private fun icon(id: Int): Drawable? = ContextCompat.getDrawable(AppProviders.getApp(), id)
}
