/*
 * Zero-argument function that fetches the interstitial ad from App.Companion. AppProviders uses it
 * as the initializer for a lazy holder.
 */
package com.mirizo.activity.artifactcards.app;

import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdProvider extends Lambda<InterstitialAd> implements Function0<InterstitialAd> {
    public static final AdProvider INSTANCE = new AdProvider();

    AdProvider() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final InterstitialAd invoke() {
        return App.Companion.getAd();
    }
}
