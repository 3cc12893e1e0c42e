package com.mirizo.activity.artifactcards.util

import android.view.View

/** Told when a row is tapped, with the row's position and item. */
interface CardClickListener<T> {
    fun onClick(position: Int, item: T, view: View)
}
