/*
 * Subclasses Glide's RequestOptions so that every chained option call returns GlideRequestOptions.
 * Each override of an inherited setter forwards to a matching Typed method, which calls the
 * superclass version directly and casts its result. Going through super rather than the override
 * is what stops each pair from calling each other forever. The casts hold only while the
 * superclass returns this object or a copy of the same runtime class. GlideRequests and
 * GlideRequestBuilder make instances by applying existing options onto a new one with applyTyped.
 */
package com.mirizo.activity.artifactcards.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Relies on super.clone returning a copy of this runtime class; the clone override below
     * forwards here.
     */
    public final GlideRequestOptions cloneTyped() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Returns the superclass's lock result cast to this type; the lock and autoClone overrides
     * below reach the superclass only through this method and autoCloneTyped.
     */
    public final GlideRequestOptions lockTyped() {
        return (GlideRequestOptions) super.lock();
    }

    public final GlideRequestOptions autoCloneTyped() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * The three optional crop methods are typed wrappers only; the crop behavior itself comes from
     * RequestOptions.
     */
    public final GlideRequestOptions optionalCenterCropTyped() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    public final GlideRequestOptions optionalFitCenterTyped() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    public final GlideRequestOptions optionalCenterInsideTyped() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return this.sizeMultiplierTyped(sizeMultiplier);
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return this.placeholderTyped(resourceId);
    }

    @Override
    public RequestOptions override(int width, int height) {
        return this.overrideTyped(width, height);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return this.downsampleTyped(strategy);
    }

    /**
     * The set and transform overrides take raw parameter types and pass them straight into the
     * generic Typed methods, so the stricter type checks apply only to callers that use the Typed
     * forms.
     */
    @Override
    public RequestOptions set(Option option, Object value) {
        return this.setTyped(option, value);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return this.transformTyped(transformation);
    }

    @Override
    public RequestOptions apply(RequestOptions options) {
        return this.applyTyped(options);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return this.priorityTyped(priority);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skip) {
        return this.skipMemoryCacheTyped(skip);
    }

    @Override
    public RequestOptions timeout(int timeout) {
        return this.timeoutTyped(timeout);
    }

    @Override
    public RequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return this.diskCacheStrategyTyped(strategy);
    }

    @Override
    public RequestOptions format(DecodeFormat decodeFormat) {
        return this.formatTyped(decodeFormat);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return this.decodeTyped(resourceClass);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean only) {
        return this.onlyRetrieveFromCacheTyped(only);
    }

    /**
     * Each Typed setter from here down has the same shape: call the superclass setter, cast the
     * result and return it.
     */
    public final GlideRequestOptions sizeMultiplierTyped(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public final GlideRequestOptions overrideTyped(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    public final GlideRequestOptions downsampleTyped(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Ties the value's type to the option's type parameter, which the raw set override cannot
     * check.
     */
    public final <T> GlideRequestOptions setTyped(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    /**
     * Accepts only Bitmap transformations; transform forwards any Transformation here through an
     * unchecked raw call.
     */
    public final GlideRequestOptions transformTyped(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Copies the settings of the given options onto this object. GlideRequests and
     * GlideRequestBuilder call it on a fresh instance to turn plain RequestOptions into this type.
     */
    public final GlideRequestOptions applyTyped(RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions priorityTyped(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    public final GlideRequestOptions diskCacheStrategyTyped(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final GlideRequestOptions formatTyped(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    /**
     * The wildcard Class<?> lets decode pass its raw Class argument through unchanged.
     */
    public final GlideRequestOptions decodeTyped(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    public final GlideRequestOptions placeholderTyped(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    public final GlideRequestOptions skipMemoryCacheTyped(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    /**
     * Narrows clone's return type to GlideRequestOptions by way of cloneTyped.
     */
    @Override
    public GlideRequestOptions clone() {
        return this.cloneTyped();
    }

    @Override
    public RequestOptions lock() {
        return this.lockTyped();
    }

    /**
     * Like the other Typed setters, this returns the cast superclass result, so chains such as
     * onlyRetrieveFromCacheTyped(true).timeoutTyped(ms) keep the narrower type.
     */
    public final GlideRequestOptions onlyRetrieveFromCacheTyped(boolean only) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(only);
    }

    public final GlideRequestOptions timeoutTyped(int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    /**
     * autoClone, like lock, reaches the superclass only through its Typed partner.
     */
    @Override
    public RequestOptions autoClone() {
        return this.autoCloneTyped();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return this.optionalCenterCropTyped();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return this.optionalFitCenterTyped();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return this.optionalCenterInsideTyped();
    }
}
