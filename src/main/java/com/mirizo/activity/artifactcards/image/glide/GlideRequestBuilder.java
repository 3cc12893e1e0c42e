/*
 * Wraps Glide's RequestBuilder so that chained calls keep returning GlideRequestBuilder. Each
 * public override of apply, transition and load forwards to a named method that calls the
 * superclass version and casts the result back. Calling super there, rather than the override,
 * keeps each pair from looping. placeholder and error edit the builder's options and return this
 * same builder.
 */
package com.mirizo.activity.artifactcards.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so new builders come from this package, for example from
     * GlideRequests.createAs.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * These four overrides only forward; the named methods below do the work, so callers that need
     * the narrower type can call them directly.
     */
    @Override
    public RequestBuilder apply(RequestOptions options) {
        return this.applyOptions(options);
    }

    @Override
    public RequestBuilder transition(TransitionOptions transitionOptions) {
        return this.applyTransition(transitionOptions);
    }

    @Override
    public RequestBuilder load(Object model) {
        return this.loadObject(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return this.loadString(string);
    }

    /**
     * Reuses the current options if they are already GlideRequestOptions. Otherwise it copies
     * this.requestOptions into a new instance first, so earlier settings are kept. It stores the
     * result back and returns this same builder rather than a copy.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        GlideRequestOptions options;
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            options = (GlideRequestOptions) this.getMutableOptions();
        } else {
            options = (new GlideRequestOptions()).applyTyped(this.requestOptions);
        }

        this.requestOptions = options.placeholderTyped(resourceId);
        return this;
    }

    /**
     * Follows the same copy-or-reuse pattern as placeholder, only setting the error drawable.
     */
    public GlideRequestBuilder<TranscodeType> error(int resourceId) {
        GlideRequestOptions options;
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            options = (GlideRequestOptions) this.getMutableOptions();
        } else {
            options = (new GlideRequestOptions()).applyTyped(this.requestOptions);
        }

        // Uses the inherited error setter, whose return type is RequestOptions, and stores that
        // result as the builder's options.
        this.requestOptions = options.error(resourceId);
        return this;
    }

    /**
     * The casts in these four methods hold only when the superclass returns this builder or
     * another instance of this class.
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> applyTransition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> loadObject(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    /**
     * The cast relies on super.clone returning an object of this runtime class; clone below
     * forwards here so callers get the narrower type.
     */
    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return this.cloneBuilder();
    }
}
