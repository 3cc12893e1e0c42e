/*
 * Converts a LargeImage to and from one stored string, joining its default and russian values with
 * ';;;' and splitting them again, reading missing or null values as empty strings.
 */
package com.mirizo.activity.artifactcards.converter;

import com.mirizo.activity.artifactcards.model.card.LargeImage;

import java.util.List;

import kotlin.text.StringsKt;

// Stores a large image as "default;;;russian".
public final class LargeImageConverter {

    public final LargeImage parse(String data) {
        // A null data string throws NullPointerException here.
        if (data.length() == 0) return new LargeImage("", "");
        List list = StringsKt.split(data, new String[]{";;;"}, false, 0);
        // Example: 'big.png;;;ru.png;;;x' gives ('big.png','ru.png') and drops the third piece;
        // 'big.png' alone leaves russian ''.
        return list.isEmpty() ? new LargeImage("", "") : (list.size() == 1 ? new LargeImage((String)list.get(0), "") : (list.size() >= 2 ? new LargeImage((String)list.get(0), (String)list.get(1)) : new LargeImage("", "")));
    }

    public final String format(LargeImage largeImage) {
        CharSequence defaultSequence = largeImage.getDefault();
        String defaultImage = (defaultSequence == null || defaultSequence.length() == 0) ? "" : largeImage.getDefault();
        CharSequence russian = largeImage.getRussian();
        // A null value is written as '', so (null, null) formats as ';;;' and parses back as
        // ('','').
        return defaultImage + ";;;" + ((russian == null || russian.length() == 0) ? "" : largeImage.getRussian());
    }

}
