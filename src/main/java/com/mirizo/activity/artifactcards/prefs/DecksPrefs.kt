package com.mirizo.activity.artifactcards.prefs

import android.content.Context

/**
 * The saved deck codes, in the order they were added. They are kept as one string, one code a
 * line, because a string set would lose the order.
 */
class DecksPrefs(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getCodes(): List<String> {
        val codes = prefs.getString(KEY_CODES, "") ?: ""
        return codes.split("\n").filter { it.isNotEmpty() }
    }

    fun addCode(code: String) {
        prefs.edit().putString(KEY_CODES, (getCodes() + code).joinToString("\n")).apply()
    }

    companion object {
        private const val PREFS_NAME = "decks_prefs"
        private const val KEY_CODES = "deck_codes"
    }
}
