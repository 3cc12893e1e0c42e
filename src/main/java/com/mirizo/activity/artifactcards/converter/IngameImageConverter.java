/*
 * Converts an IngameImage to and from one stored string, joining its default and russian values
 * with ';;;' and splitting them apart again, with missing or null values read as empty strings.
 */
package com.mirizo.activity.artifactcards.converter;

import com.mirizo.activity.artifactcards.model.card.IngameImage;

import java.util.List;

import kotlin.text.StringsKt;

// Stores an in-game image as "default;;;russian".
public final class IngameImageConverter {

    public final IngameImage parse(String data) {
        // A null data string throws NullPointerException here.
        if (data.length() == 0) return new IngameImage("", "");
        List list = StringsKt.split(data, new String[]{";;;"}, false, 0);
        // Example: 'a.png;;;b.png' gives ('a.png','b.png'); a value with no separator fills only
        // the default and leaves russian ''.
        return list.isEmpty() ? new IngameImage("", "") : (list.size() == 1 ? new IngameImage((String)list.get(0), "") : (list.size() >= 2 ? new IngameImage((String)list.get(0), (String)list.get(1)) : new IngameImage("", "")));
    }

    public final String format(IngameImage ingameImage) {
        CharSequence defaultSequence = ingameImage.getDefault();
        String defaultImage = (defaultSequence == null || defaultSequence.length() == 0) ? "" : ingameImage.getDefault();
        CharSequence russian = ingameImage.getRussian();
        // A null value is written as '', so ('a.png', null) formats as 'a.png;;;' and parses back
        // with russian ''.
        return defaultImage + ";;;" + ((russian == null || russian.length() == 0) ? "" : ingameImage.getRussian());
    }

}
