/*
 * Zero-argument function that returns the color MutableLiveData from App.Companion. AppProviders
 * passes INSTANCE to a lazy holder.
 */
package com.mirizo.activity.artifactcards.app;

import android.arch.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ColorDataProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final ColorDataProvider INSTANCE = new ColorDataProvider();

    ColorDataProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        // AppProviders' lazy runs this once and keeps the returned LiveData.
        return App.Companion.getColorData();
    }
}
