/*
 * Zero-argument function that returns the search MutableLiveData from App.Companion. AppProviders
 * passes INSTANCE to a lazy holder.
 */
package com.mirizo.activity.artifactcards.app;

import android.arch.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchDataProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    /**
     * The class holds no state, so one shared instance serves every use.
     */
    public static final SearchDataProvider INSTANCE = new SearchDataProvider();

    SearchDataProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return App.Companion.getSearchData();
    }
}
