/*
 * Zero-argument function that fetches the CardDeck from App.Companion. AppProviders uses INSTANCE
 * as the initializer of its cardDeckLazy holder.
 */
package com.mirizo.activity.artifactcards.app;

import com.mirizo.activity.artifactcards.deck.data.CardDeck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CardDeckProvider extends Lambda<CardDeck> implements Function0<CardDeck> {
    public static final CardDeckProvider INSTANCE = new CardDeckProvider();

    CardDeckProvider() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final CardDeck invoke() {
        return App.Companion.getCardDeck();
    }
}
