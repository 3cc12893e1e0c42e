/*
 * Swallows every error, so subscriptions using it do not pass errors to RxJava's global handler.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Throwable t) {
    }
}
