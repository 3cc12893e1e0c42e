package com.mirizo.activity.artifactcards.prefs

import android.content.Context

/**
 * How many cards the last download stored; 0 until the first download has been saved.
 */
class RefreshPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("refresh", Context.MODE_PRIVATE)

    var count: Int
        get() = prefs.getInt("count", 0)
        set(value) = prefs.edit().putInt("count", value).apply()
}
