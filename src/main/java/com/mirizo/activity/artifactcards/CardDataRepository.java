package com.mirizo.activity.artifactcards;

import a.a.m;

import b.d.b.h;

import com.mirizo.activity.artifactcards.api.ArtifactApi;
import com.mirizo.activity.artifactcards.data.source.CardDataSource;
import com.mirizo.activity.artifactcards.model.card.CardSetInfo;
import com.mirizo.activity.artifactcards.model.card.CardSets;
import com.mirizo.activity.artifactcards.model.price.CardPrices;

/**
 * Each getter checks its argument, builds the api call the same way, checks the result and returns
 * it.
 */
public final class CardDataRepository implements CardDataSource {
   private final ArtifactApi artifactApi;

   public CardDataRepository(ArtifactApi artifactApi) {
      // The argument is checked under its parameter name before it is stored in the final field,
      // which is set only here.
      h.b(artifactApi, "artifactApi");
      this.artifactApi = artifactApi;
   }

   @Override
   public m<CardPrices> getCardPrices(String url) {
      h.b(url, "url");
      m<CardPrices> prices = this.artifactApi.getCardPrices(url).b(a.a.g.a_2.a());
      // The literal is fixed text handed to the check. Editing the call above leaves it unchanged.
      h.a(prices, "artifactApi.getCardPrice…scribeOn(Schedulers.io())");
      return prices;
   }

   @Override
   public m<CardSetInfo> getCardSetInfo(String cardSetId) {
      h.b(cardSetId, "cardSetId");
      m<CardSetInfo> setInfo = this.artifactApi.getCardSetInfo(cardSetId).b(a.a.g.a_2.a());
      h.a(setInfo, "artifactApi.getCardSetIn…scribeOn(Schedulers.io())");
      return setInfo;
   }

   @Override
   public m<CardSets> getCardSets(String url) {
      h.b(url, "url");
      // This calls getCardSet, in the singular, even though the method is getCardSets.
      m<CardSets> sets = this.artifactApi.getCardSet(url).b(a.a.g.a_2.a());
      h.a(sets, "artifactApi.getCardSet(u…scribeOn(Schedulers.io())");
      return sets;
   }
}
