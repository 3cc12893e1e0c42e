package com.mirizo.activity.artifactcards.image.glide;

/**
 * Declares no members of its own.
 */
public final class AppGlideModule extends com.a.a.e.a_2 {
}
