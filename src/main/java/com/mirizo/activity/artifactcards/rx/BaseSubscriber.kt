package com.mirizo.activity.artifactcards.rx

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/** Subscribes for everything and ignores it, for chains whose work is done in their side effects. */
class BaseSubscriber<T> : Subscriber<T> {
    override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)

    override fun onNext(t: T) {}

    override fun onError(t: Throwable) {}

    override fun onComplete() {}

    companion object {
        fun <T> create(): BaseSubscriber<T> = BaseSubscriber()
    }
}
