/*
 * Converts a MiniImage to and from a single stored string with no separator; a null default is
 * formatted as an empty string.
 */
package com.mirizo.activity.artifactcards.converter;

import com.mirizo.activity.artifactcards.model.card.MiniImage;

public final class MiniImageConverter {

    public final MiniImage parse(String data) {
        return data.length() == 0 ? new MiniImage("") : new MiniImage(data);
    }

    public final String format(MiniImage mini) {
        return mini.getDefault() == null ? "" : String.valueOf(mini.getDefault());
    }

}
