/*
 * Converts a CardText to and from one stored string by splitting on, or joining with, ';;;',
 * turning any missing or null half into an empty string.
 */
package com.mirizo.activity.artifactcards.converter;

import com.mirizo.activity.artifactcards.model.card.CardText;

import java.util.List;

import kotlin.text.StringsKt;

// Stores a card text as "english;;;russian".
public final class CardTextConverter {

    public final CardText parse(String data) {
        // A null data string throws NullPointerException here.
        if (data.length() == 0) return new CardText("", "");
        List list = StringsKt.split(data, new String[]{";;;"}, false, 0);
        // Example: 'X;;;Y;;;Z' gives ('X','Y') with later pieces dropped; 'X' gives ('X','').
        return list.isEmpty() ? new CardText("", "") : (list.size() == 1 ? new CardText((String)list.get(0), "") : (list.size() >= 2 ? new CardText((String)list.get(0), (String)list.get(1)) : new CardText("", "")));
    }

    public final String format(CardText cardText) {
        CharSequence english = cardText.getEnglish();
        String englishName = (english == null || english.length() == 0) ? "" : cardText.getEnglish();
        CharSequence russian = cardText.getRussian();
        // A null half is written as '', so (null, 'Y') formats as ';;;Y' and parses back as
        // ('','Y').
        return englishName + ";;;" + ((russian == null || russian.length() == 0) ? "" : cardText.getRussian());
    }

}
