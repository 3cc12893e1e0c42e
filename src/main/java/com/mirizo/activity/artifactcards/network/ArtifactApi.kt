/*
 * Declares the card calls, each returning an RxJava Single. The set info is fetched relative to
 * the base URL; the set and the prices are fetched from full addresses passed as @Url, which
 * replace that base.
 */
package com.mirizo.activity.artifactcards.network

import com.mirizo.activity.artifactcards.model.card.CardSetInfo
import com.mirizo.activity.artifactcards.model.card.CardSets
import com.mirizo.activity.artifactcards.model.price.CardPrices
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/** The card API: a set's info names where the set itself lies. */
interface ArtifactApi {
    @GET("cardset/{id}/")
    fun getCardSetInfo(@Path("id") id: String): Single<CardSetInfo>

    @GET
    fun getCardSet(@Url url: String): Single<CardSets>

    @GET
    fun getCardPrices(@Url url: String): Single<CardPrices>
}
