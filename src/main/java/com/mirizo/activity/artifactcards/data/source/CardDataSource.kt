package com.mirizo.activity.artifactcards.data.source

import com.mirizo.activity.artifactcards.model.card.CardSetInfo
import com.mirizo.activity.artifactcards.model.card.CardSets
import com.mirizo.activity.artifactcards.model.price.CardPrices
import io.reactivex.Single

/** Where the card sets, their info and the prices come from. */
interface CardDataSource {
    fun fetchCardSets(url: String): Single<CardSets>

    fun fetchCardSetInfo(cardSetId: String): Single<CardSetInfo>

    fun fetchCardPrices(url: String): Single<CardPrices>
}
