/*
 * Shows a toast with the local database loading error message for any error passed in, ignoring
 * the throwable. It runs as a doOnError side effect, so the error still continues downstream.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.util.ToastKt;

import io.reactivex.functions.Consumer;

final class LocalDbErrorHandler<T> implements Consumer<Throwable> {

    public static final LocalDbErrorHandler INSTANCE = new LocalDbErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        ToastKt.showToast(AppProviders.getApp(), AppProviders.getApp().getString(R.string.error_loading_local_db));
    }
}
