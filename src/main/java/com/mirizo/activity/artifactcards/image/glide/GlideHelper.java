package com.mirizo.activity.artifactcards.image.glide;

import android.content.Context;

import com.a.a.e_2;

public final class GlideHelper {

    /**
     * The cast expects the returned request manager to be a GlideRequests, and any other type
     * fails with ClassCastException.
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) e_2.b(context);
    }

}
