/*
 * Declares the card queries: lookups by name and by id list return LiveData, search by a query
 * string returns an RxJava Flowable, and bulk insert may throw IOException.
 */
package com.mirizo.activity.artifactcards.db.dao;

import io.reactivex.Flowable;

import android.arch.lifecycle.LiveData;

import com.mirizo.activity.artifactcards.model.card.Card;

import java.io.IOException;
import java.util.List;

public interface CardDao {

    public abstract LiveData<Card> getCardByName(String cardName);

    public abstract LiveData<List<Card>> getCardsByIds(List<Integer> cardIds);

    public abstract Flowable<List<Card>> searchCards(String searchQuery);

    public abstract void insertCards(List<Card> cards) throws IOException;
}
