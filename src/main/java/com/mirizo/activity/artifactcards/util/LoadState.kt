package com.mirizo.activity.artifactcards.util

/** Whether a download from the API is running. */
enum class LoadState {
    LOADING, LOADED
}
