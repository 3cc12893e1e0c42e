package com.mirizo.activity.artifactcards.artifact.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.image.ImageLoaderHolder;

/**
 * Binding adapters called by the generated bindings.
 */
public final class CardBindingAdapters {

    private CardBindingAdapters() {
    }

    /**
     * Loads the url into the view; a null or empty url leaves the view as it is.
     */
    public static void setImageUrl(ImageView view, String url) {
        if (url != null && !url.isEmpty()) {
            ImageLoaderHolder.INSTANCE.getImageLoader().load(view, url);
        }
    }

    /**
     * The same adapter under the name the card detail binding uses.
     */
    public static void bindImage(ImageView view, String url) {
        setImageUrl(view, url);
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Hides the view when the value is null or empty, and shows it otherwise.
     */
    public static void bindVisibility(View view, String value) {
        view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
