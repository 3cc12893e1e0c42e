/*
 * Wraps an ArtifactApi as a CardDataSource. Each of the three fetch methods checks its string
 * argument for null and asks the API for the matching Single. It then moves that Single's
 * subscription onto the RxJava io scheduler and checks the result for null before returning it.
 * The repository keeps no state beyond the API reference.
 */
package com.mirizo.activity.artifactcards;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.mirizo.activity.artifactcards.network.ArtifactApi;
import com.mirizo.activity.artifactcards.data.source.CardDataSource;
import com.mirizo.activity.artifactcards.model.card.CardSetInfo;
import com.mirizo.activity.artifactcards.model.card.CardSets;
import com.mirizo.activity.artifactcards.model.price.CardPrices;

public final class CardDataRepository implements CardDataSource {
   private final ArtifactApi artifactApi;

   /**
    * Fails at once on a null API, so the fetch methods can use the field without further checks.
    */
   public CardDataRepository(ArtifactApi artifactApi) {
      Intrinsics.checkParameterIsNotNull(artifactApi, "artifactApi");
      this.artifactApi = artifactApi;
   }

   @Override
   public Single<CardPrices> fetchCardPrices(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      // subscribeOn only picks the thread the API call is subscribed on; the caller still decides,
      // for example with observeOn, which thread sees the result.
      Single<CardPrices> prices = this.artifactApi.getCardPrices(url).subscribeOn(Schedulers.io());
      // The string is only a label for the error raised if the API hands back null.
      Intrinsics.checkExpressionValueIsNotNull(prices, "artifactApi.getCardPrice…scribeOn(Schedulers.io())");
      return prices;
   }

   @Override
   public Single<CardSetInfo> fetchCardSetInfo(String cardSetId) {
      Intrinsics.checkParameterIsNotNull(cardSetId, "cardSetId");
      Single<CardSetInfo> setInfo = this.artifactApi.getCardSetInfo(cardSetId).subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(setInfo, "artifactApi.getCardSetIn…scribeOn(Schedulers.io())");
      return setInfo;
   }

   @Override
   public Single<CardSets> fetchCardSets(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      // This calls getCardSet, in the singular, even though the method is fetchCardSets.
      Single<CardSets> sets = this.artifactApi.getCardSet(url).subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(sets, "artifactApi.getCardSet(u…scribeOn(Schedulers.io())");
      return sets;
   }
}
