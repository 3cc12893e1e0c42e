/*
 * Contract for filling an ImageView with the image found at a URL.
 */
package com.mirizo.activity.artifactcards.image;

import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageView imageView, String url);
}
