/*
 * Builds the API client and the prices address from the default shared preferences, using string
 * resources as defaults. Every read of api builds a new Retrofit client, so a changed api_url
 * takes effect on the next read.
 */
package com.mirizo.activity.artifactcards.network

import android.support.v7.preference.PreferenceManager
import com.mirizo.activity.artifactcards.R
import com.mirizo.activity.artifactcards.app.AppProviders
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the API client on the addresses set in the settings. */
class ApiClient {
    companion object {
        /**
         * Retrofit accepts only a base URL whose path ends in a slash, so a stored api_url must
         * end in one.
         */
        val api: ArtifactApi
            get() = Retrofit.Builder()
                    .baseUrl(setting("api_url", R.string.default_api_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ArtifactApi::class.java)

        val pricesUrl: String
            get() = setting("prices_url", R.string.default_prices_url)

        private fun setting(key: String, defaultId: Int): String {
            val app = AppProviders.getApp()
            // Only a missing or null value falls back to the resource; a stored empty string is
            // returned as is.
            return PreferenceManager.getDefaultSharedPreferences(app).getString(key, null) ?: app.getString(defaultId)
        }
    }
}
