/*
 * Glide request manager that hands out GlideRequestBuilder instances and keeps its default options
 * as GlideRequestOptions. as creates the typed builder directly. loadUrl, asBitmap and asDrawable
 * cast the builders the superclass makes, which relies on the superclass building them through as.
 */
package com.mirizo.activity.artifactcards.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return this.createAs(resourceClass);
    }

    /**
     * Forwards to loadUrl, which calls super.load rather than this override, so the two methods
     * don't loop.
     */
    @Override
    public RequestBuilder load(String url) {
        return this.loadUrl(url);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Any other RequestOptions is copied onto a new GlideRequestOptions before it is stored,
        // so later typed casts of these defaults succeed.
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ? (new GlideRequestOptions()).applyTyped(options) : options);
    }

    public GlideRequestBuilder<Drawable> loadUrl(String url) {
        return (GlideRequestBuilder) super.load(url);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> createAs(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }
}
