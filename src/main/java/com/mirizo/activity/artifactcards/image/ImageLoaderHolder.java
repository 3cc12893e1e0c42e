/*
 * Hands out one shared ImageLoader, created lazily as a GlideImageLoader on the first request.
 */
package com.mirizo.activity.artifactcards.image;

import kotlin.jvm.internal.Intrinsics;

import com.mirizo.activity.artifactcards.image.glide.GlideImageLoader;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    private static ImageLoader imageLoader;

    private ImageLoaderHolder() {}

    /**
     * Checks the field, then checks it again inside a lock on the class, so concurrent first calls
     * create only one loader; later calls find it set and return it without locking.
     */
    public final ImageLoader getImageLoader() {
        if (imageLoader == null) {
            synchronized (ImageLoaderHolder.class) {
                if (imageLoader == null) {
                    ImageLoaderHolder.imageLoader = new GlideImageLoader();
                }
            }
        }

        ImageLoader loader = imageLoader;
        if (loader == null) {
            Intrinsics.throwNpe();
        }

        return loader;
    }
}
