/*
 * Puts a remote card source and a local database behind one object that callers reach through
 * Companion.getInstance(). The three fetch methods pass network requests, which return Single
 * results, to a CardDataRepository built around the API from ApiClient. The save and load methods
 * go to the database's card DAO and return LiveData or Flowable streams. The one instance is kept
 * in a static field, which Companion fills on the first request, so ApiClient must already be able
 * to supply its API by then.
 */
package com.mirizo.activity.artifactcards;

import io.reactivex.Flowable;
import io.reactivex.Single;

import android.arch.lifecycle.LiveData;

import com.mirizo.activity.artifactcards.app.App;
import com.mirizo.activity.artifactcards.data.source.CardDataSource;
import com.mirizo.activity.artifactcards.db.ArtifactAppDatabase;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.model.card.CardSetInfo;
import com.mirizo.activity.artifactcards.model.card.CardSets;
import com.mirizo.activity.artifactcards.model.price.CardPrices;
import com.mirizo.activity.artifactcards.network.ApiClient;
import com.mirizo.activity.artifactcards.network.ArtifactApi;

import java.io.IOException;
import java.util.List;

/**
 * Repository between the remote [CardDataSource] and the local database.
 */
public final class CardRepository implements CardDataSource {

  /**
   * +++ SINGLETON +++
   */
  private static CardRepository instance;

  /**
   * Lazily retrieves an singleton instance of [CardRepository].
   */
  public static final CardRepositoryCompanion Companion = new CardRepositoryCompanion();

  /**
   * Member fields.
   */
  private final CardDataSource api;

  private final ArtifactAppDatabase database;

  /**
   * Init.
   */
  private CardRepository() {
    // A null API stops construction with NullPointerException. Companion stores the instance only
    // after the constructor returns, so a failed attempt leaves the field null and the next
    // getInstance call tries again.
    ArtifactApi artifactApi = ApiClient.Companion.getApi();
    if (artifactApi == null) {
      throw new NullPointerException();
    }
    this.api = new CardDataRepository(artifactApi);
    this.database = ArtifactAppDatabase.companion.getDatabase(App.Companion.getApp());
  }

  public static CardRepository getInstance() { return instance; }

  /**
   * Replaces the shared instance for every later caller of getInstance on both this class and
   * Companion.
   */
  public static void setInstance(CardRepository repository) { instance = repository; }

  /**
   * Fetch Card Sets from API.
   */
  @Override
  public Single<CardSets> fetchCardSets(String url) {
    // The fetch methods add nothing of their own; they return the delegate's Single unchanged.
    return this.api.fetchCardSets(url);
  }

  /**
   * Fetch Cars Set info from API.
   */
  @Override
  public Single<CardSetInfo> fetchCardSetInfo(String cardSetId) {
    return this.api.fetchCardSetInfo(cardSetId);
  }

  /**
   * Fetch Card Price from API.
   */
  @Override
  public Single<CardPrices> fetchCardPrices(String url) {
    return this.api.fetchCardPrices(url);
  }

  /**
   * Save Cards to Database.
   */
  public void saveCards(List<Card> cards) throws IOException {
    database.cardDao().insertCards(cards);
  }

  /**
   * Returns LiveData, so the result arrives from the DAO as an observable stream rather than as a
   * direct value.
   */
  public LiveData<List<Card>> loadCardsByIds(List<Integer> ids) {
    return database.cardDao().getCardsByIds(ids);
  }

  /**
   * Load Cards of a type from Database.
   */
  public Flowable<List<Card>> loadCardsByType(String type) {
    return this.database.cardDao().searchCards(type);
  }

  /**
   * Load Card from Database.
   */
  public LiveData<Card> loadCardById(String cardId) {
    // The cardId argument is handed to the DAO's getCardByName query, so it is matched however
    // that query matches names.
    return this.database.cardDao().getCardByName(cardId);
  }

  /**
   * Companion to create Singleton pattern.
   */
  public static final class CardRepositoryCompanion {
    private CardRepositoryCompanion() {
    }

    public CardRepository getInstance() {

        // The outer check skips the lock once the instance exists. The inner check inside the lock
        // stops two threads that both saw null from each building a repository.
        if (CardRepository.getInstance() == null) {
          synchronized(CardRepository.class) {

            if (CardRepository.getInstance() == null) {
              CardRepository.setInstance(new CardRepository());
            }
          }
        }

        // Reading the field again lets the method promise a non-null return, throwing
        // NullPointerException if it is still empty.
        CardRepository repository = CardRepository.getInstance();
        if(repository == null) {
          throw new NullPointerException();
        }

        return repository;
    }
  }
}
