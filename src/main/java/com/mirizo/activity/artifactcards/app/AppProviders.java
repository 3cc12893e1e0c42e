/*
 * Holds app-wide objects in Kotlin lazy holders, each built from one provider singleton that reads
 * its value from App.Companion. The first call to a getter runs that provider and caches the
 * result. Later calls return the cached object without touching App.Companion again.
 */
package com.mirizo.activity.artifactcards.app;

import android.arch.lifecycle.MutableLiveData;

import com.google.android.gms.ads.InterstitialAd;
import com.mirizo.activity.artifactcards.prefs.DecksPrefs;
import com.mirizo.activity.artifactcards.prefs.RefreshPrefs;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppProviders {
        /**
         * LazyKt.lazy with no mode argument initializes under a lock, so concurrent first calls
         * still run the provider only once.
         */
        private static final Lazy refreshPrefsLazy = LazyKt.lazy(RefreshPrefsProvider.INSTANCE);

        public static final RefreshPrefs getRefreshPrefs() {
            // The raw Lazy returns Object, hence the cast; the provider's declared return type
            // keeps it valid.
            return (RefreshPrefs) refreshPrefsLazy.getValue();
        }

        private static final Lazy decksPrefsLazy = LazyKt.lazy(DecksPrefsProvider.INSTANCE);

        public static final DecksPrefs getDecksPrefs() {
            return (DecksPrefs) decksPrefsLazy.getValue();
        }

        private static final Lazy appLazy = LazyKt.lazy(AppProvider.INSTANCE);

        public static final App getApp() {
            return (App) appLazy.getValue();
        }

        private static final Lazy adLazy = LazyKt.lazy(AdProvider.INSTANCE);

        public static final InterstitialAd getAd() {
            return (InterstitialAd) adLazy.getValue();
        }

        private static final Lazy searchDataLazy = LazyKt.lazy(SearchDataProvider.INSTANCE);

        public static final MutableLiveData<String> getSearchData() {
            // Unchecked cast through raw types. Every caller gets the same LiveData instance, so a
            // value set through one caller reaches observers registered by the others.
            return (MutableLiveData) searchDataLazy.getValue();
        }

        private static final Lazy colorDataLazy = LazyKt.lazy(ColorDataProvider.INSTANCE);

        public static final MutableLiveData<String> getColorData() {
            return (MutableLiveData) colorDataLazy.getValue();
        }

        private static final Lazy colorFilterLazy = LazyKt.lazy(ColorFilterProvider.INSTANCE);

        public static final List<String> getColorFilter() {
            return (List) colorFilterLazy.getValue();
        }

        private static final Lazy cardDeckLazy = LazyKt.lazy(CardDeckProvider.INSTANCE);

}
