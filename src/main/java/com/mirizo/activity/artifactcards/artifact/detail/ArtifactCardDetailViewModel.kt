package com.mirizo.activity.artifactcards.artifact.detail

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.v4.os.ConfigurationCompat
import com.mirizo.activity.artifactcards.CardRepository
import com.mirizo.activity.artifactcards.app.AppProviders
import com.mirizo.activity.artifactcards.model.card.Card

/**
 * The card shown by the detail screen and the card it references, both read from the database.
 * Each LiveData is made once, so every binding pass observes the same instance.
 */
class ArtifactCardDetailViewModel(cardId: String, iconCardId: String) : ViewModel() {

    val card: LiveData<Card> = CardRepository.Companion.instance.loadCardById(cardId)

    /** The first referenced card; a card without references passes "0", which matches no card. */
    val iconCard: LiveData<Card> = CardRepository.Companion.instance.loadCardById(iconCardId)

    /** The language of the app's first locale. */
    val locale: String = ConfigurationCompat.getLocales(AppProviders.getApp().resources.configuration)[0].language

    class Factory(private val cardId: String, private val iconCardId: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ArtifactCardDetailViewModel(cardId, iconCardId) as T
    }
}
