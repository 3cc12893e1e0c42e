/*
 * Zero-argument function that returns the App from App.Companion. AppProviders hands its single
 * INSTANCE to a lazy holder.
 */
package com.mirizo.activity.artifactcards.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppProvider extends Lambda<App> implements Function0<App> {
    public static final AppProvider INSTANCE = new AppProvider();

    AppProvider() {
        super(0);
    }

    @Override
    public final App invoke() {
        return App.Companion.getApp();
    }
}
