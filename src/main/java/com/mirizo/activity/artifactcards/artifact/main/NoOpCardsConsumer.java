/*
 * Ignores every value. It serves as the onNext consumer where the real work happens in doOnNext.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import io.reactivex.functions.Consumer;

final class NoOpCardsConsumer<T> implements Consumer {

    public static final NoOpCardsConsumer INSTANCE = new NoOpCardsConsumer();

    @Override
    public final void accept(Object cards) {
    }
}
