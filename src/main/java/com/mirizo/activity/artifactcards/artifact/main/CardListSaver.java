/*
 * Saves a card list through the repository when the Flowable it backs is subscribed, then
 * completes without emitting. An exception from saveCards becomes the stream's error.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import com.mirizo.activity.artifactcards.CardRepository;
import com.mirizo.activity.artifactcards.model.card.Card;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.IOException;
import java.util.List;

final class CardListSaver<T> implements FlowableOnSubscribe<T> {

    final List cards;

    CardListSaver(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    public final void subscribe(FlowableEmitter<T> e) throws IOException {
        CardRepository.Companion.getInstance().saveCards(cards);
        e.onComplete();
    }
}
