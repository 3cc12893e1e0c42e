/*
 * View helpers for showing a toast and for setting a TextView's text.
 */
package com.mirizo.activity.artifactcards.util

import android.content.Context
import android.widget.TextView
import android.widget.Toast

/**
 * Gives Java callers a two-argument overload that uses the short duration.
 */
@JvmOverloads
fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, text, duration).show()
}

fun setText(view: TextView, text: String) {
    view.text = text
}
