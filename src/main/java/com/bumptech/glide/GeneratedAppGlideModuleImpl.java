/*
 * Glide's entry point for app configuration, which forwards each hook to one AppGlideModule made
 * in the constructor. Options, component registration and the manifest parsing switch all come
 * from that module. The request manager factory it returns decides which RequestManager subclass
 * Glide builds.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mirizo.activity.artifactcards.image.glide.AppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule. Glide 4.8 finds this
 * class by name and builds it through its no-arg constructor.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new AppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no module is left out by class.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory is made on each call.
        return new GeneratedRequestManagerFactory();
    }
}
