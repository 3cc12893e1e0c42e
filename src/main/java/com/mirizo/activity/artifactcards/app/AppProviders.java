package com.mirizo.activity.artifactcards.app;

import android.arch.lifecycle.MutableLiveData;

import com.google.android.gms.ads.InterstitialAd;
import com.mirizo.activity.artifactcards.prefs.DecksPrefs;
import com.mirizo.activity.artifactcards.prefs.RefreshPrefs;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Static accessors for app-wide objects. Each one is fetched from App.Companion on its first call,
 * and that same instance is returned on every later call.
 */
public final class AppProviders {
    /**
     * Each getter reads its descriptor by fixed position, from refreshPrefs at 0 to cardDeck at 7,
     * so entries must keep this order.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "refreshPrefs", "getRefreshPrefs()Lcom/mirizo/activity/artifactcards/prefs/RefreshPrefs;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "decksPrefs", "getDecksPrefs()Lcom/mirizo/activity/artifactcards/prefs/DecksPrefs;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "app", "getApp()Lcom/mirizo/activity/artifactcards/app/App;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "ad", "getAd()Lcom/google/android/gms/ads/InterstitialAd;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "searchData", "getSearchData()Landroid/arch/lifecycle/MutableLiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "colorData", "getColorData()Landroid/arch/lifecycle/MutableLiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "colorFilter", "getColorFilter()Ljava/util/List;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(AppProviders.class, "app_release"), "cardDeck", "getCardDeck()Lcom/mirizo/activity/artifactcards/deck/model/CardDeck;"))};
        /**
         * LazyKt.lazy defaults to synchronized mode, so the provider runs at most once even with
         * concurrent callers. If it throws, the next call tries again.
         */
        private static final Lazy refreshPrefsLazy = LazyKt.lazy(RefreshPrefsProvider.INSTANCE);

        /**
         * A later change to App.Companion's refresh prefs is not seen here, because the first
         * result stays cached.
         */
        public static final RefreshPrefs getRefreshPrefs() {
            Lazy lazy = refreshPrefsLazy;
            KProperty kProperty = $$delegatedProperties[0];
            return (RefreshPrefs) lazy.getValue();
        }

        private static final Lazy decksPrefsLazy = LazyKt.lazy(DecksPrefsProvider.INSTANCE);

        public static final DecksPrefs getDecksPrefs() {
            Lazy lazy = decksPrefsLazy;
            KProperty kProperty = $$delegatedProperties[1];
            return (DecksPrefs) lazy.getValue();
        }

        private static final Lazy appLazy = LazyKt.lazy(AppProvider.INSTANCE);

        /**
         * Whatever App.Companion.getApp returns on the first call is kept from then on, null
         * included.
         */
        public static final App getApp() {
            Lazy lazy = appLazy;
            KProperty kProperty = $$delegatedProperties[2];
            return (App) lazy.getValue();
        }

        private static final Lazy adLazy = LazyKt.lazy(AdProvider.INSTANCE);

        public static final InterstitialAd getAd() {
            Lazy lazy = adLazy;
            KProperty kProperty = $$delegatedProperties[3];
            return (InterstitialAd) lazy.getValue();
        }

        private static final Lazy searchDataLazy = LazyKt.lazy(SearchDataProvider.INSTANCE);

        /**
         * Every caller gets the same MutableLiveData, so a value set by one is seen by all
         * observers.
         */
        public static final MutableLiveData<String> getSearchData() {
            Lazy lazy = searchDataLazy;
            KProperty kProperty = $$delegatedProperties[4];
            return (MutableLiveData) lazy.getValue();
        }

        private static final Lazy colorDataLazy = LazyKt.lazy(ColorDataProvider.INSTANCE);

        public static final MutableLiveData<String> getColorData() {
            Lazy lazy = colorDataLazy;
            KProperty kProperty = $$delegatedProperties[5];
            return (MutableLiveData) lazy.getValue();
        }

        private static final Lazy colorFilterLazy = LazyKt.lazy(ColorFilterProvider.INSTANCE);

        public static final List<String> getColorFilter() {
            Lazy lazy = colorFilterLazy;
            KProperty kProperty = $$delegatedProperties[6];
            return (List) lazy.getValue();
        }

        private static final Lazy cardDeckLazy = LazyKt.lazy(CardDeckProvider.INSTANCE);

}
