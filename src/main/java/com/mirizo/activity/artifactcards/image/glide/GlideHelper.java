/*
 * Gets Glide's request manager for a context cast to GlideRequests; the call throws
 * ClassCastException if Glide supplies any other type.
 */
package com.mirizo.activity.artifactcards.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

}
