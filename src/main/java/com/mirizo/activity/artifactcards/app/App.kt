package com.mirizo.activity.artifactcards.app

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.google.android.gms.ads.InterstitialAd
import com.mirizo.activity.artifactcards.deck.data.CardDeck
import com.mirizo.activity.artifactcards.prefs.DecksPrefs
import com.mirizo.activity.artifactcards.prefs.RefreshPrefs

/**
 * The application. Its companion holds the app-wide objects that AppProviders hands out, and the
 * deck that the deck detail screen shows.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    /** The deck chosen in the deck list, with its counts by card id. */
    class CurrentDeck {
        var cardDeck: CardDeck? = null

        val cardCounts: Map<Int, Int>
            get() = cardDeck!!.mapCountTurn
    }

    companion object {
        lateinit var app: App

        val ad: InterstitialAd by lazy { InterstitialAd(app) }

        val refreshPrefs: RefreshPrefs by lazy { RefreshPrefs(app) }

        val decksPrefs: DecksPrefs by lazy { DecksPrefs(app) }

        val searchData = MutableLiveData<String>()

        val colorData = MutableLiveData<String>()

        /** The colour names ticked in the main screen's checkboxes. */
        val colorFilter: MutableList<String> = ArrayList()

        @JvmField
        val currentDeck = CurrentDeck()

        val data: CurrentDeck
            get() = currentDeck

        val deck: CardDeck
            get() = currentDeck.cardDeck!!

        val cardDeck: CardDeck?
            get() = currentDeck.cardDeck
    }
}
