/*
 * Loads a URL into an ImageView through GlideRequests, cross-fading in the result and showing the
 * same mark drawable both while loading and when loading fails.
 */
package com.mirizo.activity.artifactcards.image.glide;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.image.ImageLoader;

public final class GlideImageLoader implements ImageLoader {
    /**
     * Built once per loader and reused for every load call.
     */
    private final DrawableTransitionOptions transitionOptions = (new DrawableTransitionOptions()).crossFade();

    @Override
    public void load(ImageView imageView, String url) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(url, "url");
        GlideHelper.with(imageView.getContext()).loadUrl(url).applyTransition(this.transitionOptions).placeholder(R.drawable.artifact_image_mark).error(R.drawable.artifact_image_mark).into(imageView);
    }
}
