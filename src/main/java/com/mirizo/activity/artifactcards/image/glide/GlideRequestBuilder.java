package com.mirizo.activity.artifactcards.image.glide;

import android.content.Context;

import com.a.a.e_2;
import com.a.a.g.e;
import com.a.a.k;
import com.a.a.l;
import com.a.a.m;

/**
 * A builder whose base-type overrides return GlideRequestBuilder, so chained calls keep the typed
 * methods.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    GlideRequestBuilder(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public k a(e options) {
        return this.applyOptions(options);
    }

    @Override
    public k a(m transformationBuilder) {
        return this.transformBuilder(transformationBuilder);
    }

    @Override
    public k a(Object model) {
        return this.loadObject(model);
    }

    @Override
    public k a(String string) {
        return this.loadString(string);
    }

    @Override
    public k b() {
        return this.cloneBuilder();
    }

    /**
     * Reuses the current options if they are already GlideRequestOptions. Otherwise it copies
     * this.b into a new instance first, so earlier settings are kept. It stores the result back
     * and returns this same builder rather than a copy.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        GlideRequestOptions options;
        if (this.a() instanceof GlideRequestOptions) {
            options = (GlideRequestOptions) this.a();
        } else {
            options = (new GlideRequestOptions()).applyTyped((e) this.b);
        }

        this.b = options.placeholderTyped(resourceId);
        return this;
    }

    /**
     * Follows the same copy-or-reuse pattern as placeholder, only setting the timeout value.
     */
    public GlideRequestBuilder<TranscodeType> timeout(int timeout) {
        GlideRequestOptions options;
        if (this.a() instanceof GlideRequestOptions) {
            options = (GlideRequestOptions) this.a();
        } else {
            options = (new GlideRequestOptions()).applyTyped((e) this.b);
        }

        this.b = options.timeoutTyped(timeout);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(e options) {
        return (GlideRequestBuilder) super.a(options);
    }

    public GlideRequestBuilder<TranscodeType> transformBuilder(m<?, ? super TranscodeType> transformationBuilder) {
        return (GlideRequestBuilder) super.a(transformationBuilder);
    }

    public GlideRequestBuilder<TranscodeType> loadObject(Object model) {
        return (GlideRequestBuilder) super.a(model);
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        return (GlideRequestBuilder) super.a(string);
    }

    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder) super.b();
    }

    /**
     * Returns a typed copy through cloneBuilder, so a clone can keep chaining typed calls.
     */
    @Override
    public Object clone() {
        return this.cloneBuilder();
    }
}
