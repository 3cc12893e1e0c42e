/*
 * Serves as the zip function that combines two card sets into one. The first set's cards come
 * first, then the second set's, with duplicates kept. The result is wrapped in a new set with a
 * fixed id, set info and name.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import com.mirizo.activity.artifactcards.model.card.CardSet;
import com.mirizo.activity.artifactcards.model.card.CardSets;
import com.mirizo.activity.artifactcards.model.card.Name;
import com.mirizo.activity.artifactcards.model.card.SetInfo;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class CardSetMerger<T1, T2, R> implements BiFunction<CardSets, CardSets, CardSets> {

    public static final CardSetMerger INSTANCE = new CardSetMerger();

    @Override
    public final CardSets apply(CardSets t1, CardSets t2) {
        List cardList = new ArrayList();
        cardList.addAll(t1.getCardSet().getCardList());
        cardList.addAll(t2.getCardSet().getCardList());

        // Only the card list carries data from the inputs. The id, set info and name are
        // constants.
        return new CardSets(new CardSet("1", new SetInfo(1, 1, new Name("CardSet", "CardSet")),
            CollectionsKt.toList(cardList)));
    }
}
