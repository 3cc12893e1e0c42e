/*
 * Converts a CardName to and from one stored string by splitting on, or joining with, the ';;;'
 * separator, mapping missing or null halves to empty strings.
 */
package com.mirizo.activity.artifactcards.converter;

import com.mirizo.activity.artifactcards.model.card.CardName;

import java.util.List;

import kotlin.text.StringsKt;

// Stores a card name as "english;;;russian".
public final class CardNameConverter {

    public final CardName parse(String data) {
        // A null data string throws NullPointerException here.
        if (data.length() == 0) return new CardName("", "");
        List list = StringsKt.split(data, new String[]{";;;"}, false, 0);
        // Example: 'A;;;B;;;C' gives ('A','B') with the extra piece dropped; 'A' gives ('A','');
        // ';;;' gives ('','').
        return list.isEmpty() ? new CardName("", "") : (list.size() == 1 ? new CardName((String)list.get(0), "") : (list.size() >= 2 ? new CardName((String)list.get(0), (String)list.get(1)) : new CardName("", "")));
    }

    public final String format(CardName cardName) {
        CharSequence english = cardName.getEnglish();
        String englishName = (english == null || english.length() == 0) ? "" : cardName.getEnglish();
        CharSequence russian = cardName.getRussian();
        // A null half becomes '', so ('A', null) formats as 'A;;;' and parses back as ('A','').
        return englishName + ";;;" + ((russian == null || russian.length() == 0) ? "" : cardName.getRussian());
    }

}
