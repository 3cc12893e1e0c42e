/*
 * Marks the app's module for Glide's annotation processor; the class adds no settings of its own.
 */
package com.mirizo.activity.artifactcards.image.glide;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
