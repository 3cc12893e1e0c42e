package com.mirizo.activity.artifactcards.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.e_2;
import com.a.a.g.e;
import com.a.a.k;
import com.a.a.l;

/**
 * A request manager whose loads hand out GlideRequestBuilder instead of the base builder.
 */
public class GlideRequests extends l {
    public GlideRequests(e_2 glide, h lifecycle, m requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public k a(Class resourceClass) {
        return this.createAs(resourceClass);
    }

    @Override
    public k a(String url) {
        return this.loadUrl(url);
    }

    /**
     * Options that are not already GlideRequestOptions are copied into a new one before storing,
     * so options stored here are always GlideRequestOptions.
     */
    @Override
    protected void a(e options) {
        super.a(!(options instanceof GlideRequestOptions) ? (new GlideRequestOptions()).applyTyped(options) : options);
    }

    /**
     * Drawable is the target type for URL loads made through this method.
     */
    public GlideRequestBuilder<Drawable> loadUrl(String url) {
        return (GlideRequestBuilder) super.a(url);
    }

    /**
     * Each call creates a fresh builder bound to this manager, and builders are never cached.
     */
    public <ResourceType> GlideRequestBuilder<ResourceType> createAs(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public k f() {
        return this.asBitmap();
    }

    @Override
    public k g() {
        return this.asDrawable();
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.f();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.g();
    }
}
