/*
 * Zero-argument function that returns the color filter list from App.Companion. AppProviders
 * caches the list behind a lazy holder on first request.
 */
package com.mirizo.activity.artifactcards.app;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ColorFilterProvider extends Lambda<List<String>> implements Function0<List<String>> {
    public static final ColorFilterProvider INSTANCE = new ColorFilterProvider();

    ColorFilterProvider() {
        super(0);
    }

    @Override
    public final List<String> invoke() {
        return App.Companion.getColorFilter();
    }
}
