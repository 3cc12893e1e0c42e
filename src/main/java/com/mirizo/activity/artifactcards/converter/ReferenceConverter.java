/*
 * Converts a list of References to a ';;;'-joined string of their card ids and back again; only
 * the card id survives the round trip.
 */
package com.mirizo.activity.artifactcards.converter;

import com.mirizo.activity.artifactcards.model.card.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// Stores references as their card ids separated by ";;;".
public final class ReferenceConverter {

    public final String format(List<Reference> refs) {
        // Joins every id with no prefix, postfix or truncation (limit -1); an empty list gives ''.
        return CollectionsKt.joinToString(refs, ";;;", "", "", -1, "...", CardIdSelector.INSTANCE);
    }

    public final List<Reference> parse(String data) {
        if (data.length() == 0) return CollectionsKt.emptyList();
        Iterable iter = StringsKt.split(data, new String[]{";;;"}, false, 0);
        Collection container = new ArrayList(CollectionsKt.collectionSizeOrDefault(iter, 10));
        Iterator iterator = iter.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each piece must be an integer, or Integer.parseInt throws NumberFormatException; the
            // rebuilt Reference gets '' and 0 for its other fields.
            container.add(new Reference(Integer.parseInt((String)item), "", 0));
        }
        return (List)container;
    }

}
