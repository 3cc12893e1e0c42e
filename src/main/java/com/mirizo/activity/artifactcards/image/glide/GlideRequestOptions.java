package com.mirizo.activity.artifactcards.image.glide;

import android.graphics.Bitmap;

import com.a.a.c.d.a.j;
import com.a.a.c.h;
import com.a.a.c.i;
import com.a.a.c.m;
import com.a.a.g.e;
import com.a.a.i_2;

/**
 * Every base-type override returns GlideRequestOptions, so chained calls keep this type. Each
 * *Typed method casts the superclass result and assumes it is an instance of this class.
 */
public final class GlideRequestOptions extends e implements Cloneable {
    public final GlideRequestOptions cloneTyped() {
        return (GlideRequestOptions) super.a();
    }

    public final GlideRequestOptions lockTyped() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions cloneAutoTyped() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions lockAutoTyped() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions cloneFallbackTyped() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions lockFallbackTyped() {
        return (GlideRequestOptions) super.h();
    }

    /**
     * These overrides forward to the *Typed methods, which call super. A *Typed method that called
     * the this-version instead would recurse without end.
     */
    @Override
    public e a() {
        return this.cloneTyped();
    }

    @Override
    public e a(float sizeMultiplier) {
        return this.sizeMultiplierTyped(sizeMultiplier);
    }

    /**
     * a(int) sets the placeholder and b(int) sets the timeout. They differ only by name, so check
     * which one is meant before changing either.
     */
    @Override
    public e a(int resourceId) {
        return this.placeholderTyped(resourceId);
    }

    @Override
    public e a(int width, int height) {
        return this.overrideSizeTyped(width, height);
    }

    @Override
    public e a(j diskCacheStrategy) {
        return this.diskCacheStrategyTyped(diskCacheStrategy);
    }

    @Override
    public e a(i option, Object value) {
        return this.setOptionTyped(option, value);
    }

    @Override
    public e a(m transformation) {
        return this.transformTyped(transformation);
    }

    @Override
    public e a(e options) {
        return this.applyTyped(options);
    }

    @Override
    public e a(i_2 key) {
        return this.signatureTyped(key);
    }

    @Override
    public e a(boolean skip) {
        return this.skipMemoryTyped(skip);
    }

    @Override
    public e b(int timeout) {
        return this.timeoutTyped(timeout);
    }

    @Override
    public e b(com.a.a.c.b.i strategy) {
        return this.diskCacheTyped(strategy);
    }

    @Override
    public e b(h decodeFormat) {
        return this.decodeTyped(decodeFormat);
    }

    @Override
    public e b(Class resourceClass) {
        return this.encodeTyped(resourceClass);
    }

    @Override
    public e b(boolean only) {
        return this.onlyRetrieveTyped(only);
    }

    public final GlideRequestOptions sizeMultiplierTyped(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    public final GlideRequestOptions overrideSizeTyped(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions diskCacheStrategyTyped(j diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    /**
     * Binding the option and its value to the same T keeps the value matched to the option's type
     * at compile time.
     */
    public final <T> GlideRequestOptions setOptionTyped(i<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions transformTyped(m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    public final GlideRequestOptions applyTyped(e options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions signatureTyped(i_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    public final GlideRequestOptions diskCacheTyped(com.a.a.c.b.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public final GlideRequestOptions decodeTyped(h decodeFormat) {
        return (GlideRequestOptions) super.b(decodeFormat);
    }

    public final GlideRequestOptions encodeTyped(Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    public final GlideRequestOptions placeholderTyped(int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    public final GlideRequestOptions skipMemoryTyped(boolean skip) {
        return (GlideRequestOptions) super.a(skip);
    }

    /**
     * Returns a typed copy, so code that relies on Cloneable still gets a GlideRequestOptions.
     */
    @Override
    public Object clone() {
        return this.cloneTyped();
    }

    @Override
    public e d() {
        return this.lockTyped();
    }

    public final GlideRequestOptions onlyRetrieveTyped(boolean only) {
        return (GlideRequestOptions) super.b(only);
    }

    public final GlideRequestOptions timeoutTyped(int timeout) {
        return (GlideRequestOptions) super.b(timeout);
    }

    @Override
    public e e() {
        return this.cloneAutoTyped();
    }

    @Override
    public e f() {
        return this.lockAutoTyped();
    }

    @Override
    public e g() {
        return this.cloneFallbackTyped();
    }

    @Override
    public e h() {
        return this.lockFallbackTyped();
    }
}
