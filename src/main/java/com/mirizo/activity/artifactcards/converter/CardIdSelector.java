/*
 * Kotlin one-argument function, shared as the singleton INSTANCE, that turns a Reference into its
 * card id as a string; ReferenceConverter.format uses it to join the ids.
 */
package com.mirizo.activity.artifactcards.converter;

import com.mirizo.activity.artifactcards.model.card.Reference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CardIdSelector
extends Lambda<String>
implements Function1<Reference, String> {
    public static final CardIdSelector INSTANCE;

    static {
        INSTANCE = new CardIdSelector();
    }

    CardIdSelector() {
        super(1);
    }

    @Override
    public final String invoke(Reference it) {
        return String.valueOf(it.getCardId());
    }
}
