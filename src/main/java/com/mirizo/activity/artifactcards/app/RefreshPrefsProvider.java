/*
 * Zero-argument function that fetches RefreshPrefs from App.Companion. AppProviders uses it as the
 * initializer for its refreshPrefs lazy holder.
 */
package com.mirizo.activity.artifactcards.app;

import com.mirizo.activity.artifactcards.prefs.RefreshPrefs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RefreshPrefsProvider extends Lambda<RefreshPrefs> implements Function0<RefreshPrefs> {
    public static final RefreshPrefsProvider INSTANCE = new RefreshPrefsProvider();

    RefreshPrefsProvider() {
        super(0);
    }

    @Override
    public final RefreshPrefs invoke() {
        // AppProviders' lazy runs this once and keeps the result.
        return App.Companion.getRefreshPrefs();
    }
}
