package com.mirizo.activity.artifactcards.image.glide;

import android.widget.ImageView;

import b.d.b.h;

import com.a.a.m;
import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.image.ImageLoader;

public final class GlideImageLoader implements ImageLoader {
    /**
     * A single options instance is built per loader and shared by every load call.
     */
    private final com.a.a.c.d.c.c_2 requestOptions = (new com.a.a.c.d.c.c_2()).c();

    @Override
    public void load(ImageView imageView, String url) {
        h.b(imageView, "imageView");
        h.b(url, "url");
        // The request is bound to the view's context, and the placeholder drawable is shown until
        // the image arrives.
        GlideHelper.with(imageView.getContext()).loadUrl(url).transformBuilder((m) this.requestOptions).placeholder(R.drawable.artifact_image_mark).timeout(R.drawable.artifact_image_mark).a(imageView);
    }
}
