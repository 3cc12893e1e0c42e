/*
 * Zero-argument function that fetches DecksPrefs from App.Companion. AppProviders uses it as the
 * initializer for its decksPrefs lazy holder.
 */
package com.mirizo.activity.artifactcards.app;

import com.mirizo.activity.artifactcards.prefs.DecksPrefs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DecksPrefsProvider extends Lambda<DecksPrefs> implements Function0<DecksPrefs> {
    public static final DecksPrefsProvider INSTANCE = new DecksPrefsProvider();

    DecksPrefsProvider() {
        // Arity 0 for Function0.
        super(0);
    }

    @Override
    public final DecksPrefs invoke() {
        return App.Companion.getDecksPrefs();
    }
}
