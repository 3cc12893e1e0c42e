/*
 * Checks the Room converters that store card values as strings. Two-part values join their parts
 * with ;;; and write a null part as empty. parse keeps only the first two parts and fills a
 * missing part with empty. MiniImage stores a single path, and a list of references keeps only
 * card ids.
 */
package com.mirizo.activity.artifactcards.converter;

import static org.junit.Assert.assertEquals;

import com.mirizo.activity.artifactcards.model.card.CardName;
import com.mirizo.activity.artifactcards.model.card.CardText;
import com.mirizo.activity.artifactcards.model.card.IngameImage;
import com.mirizo.activity.artifactcards.model.card.LargeImage;
import com.mirizo.activity.artifactcards.model.card.MiniImage;
import com.mirizo.activity.artifactcards.model.card.Reference;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void twoPartValuesRoundTripAndReadOnlyTheirFirstTwoParts() {
        CardNameConverter names = new CardNameConverter();
        assertEquals(new CardName("Brakka", "Бракка"), names.parse(names.format(new CardName("Brakka", "Бракка"))));
        // A null first part becomes empty and leaves the separator at the front: null and Бракка
        // give ;;;Бракка.
        assertEquals(";;;Бракка", names.format(new CardName(null, "Бракка")));
        assertEquals(new CardName("", ""), names.parse(names.format(new CardName(null, null))));
        assertEquals(new CardName("", ""), names.parse(""));
        // With no separator, the whole string is the first part and the second part is empty.
        assertEquals(new CardName("a", ""), names.parse("a"));
        // A third part is dropped: a;;;b;;;c reads as a and b.
        assertEquals(new CardName("a", "b"), names.parse("a;;;b;;;c"));

        CardTextConverter texts = new CardTextConverter();
        assertEquals(new CardText("Deal 2", "Нанести 2"), texts.parse(texts.format(new CardText("Deal 2", "Нанести 2"))));
        // A null second part leaves a trailing separator, giving x;;;.
        assertEquals("x;;;", texts.format(new CardText("x", null)));
        assertEquals(new CardText("", ""), texts.parse(""));
        assertEquals(new CardText("a", "b"), texts.parse("a;;;b;;;c"));

        LargeImageConverter large = new LargeImageConverter();
        assertEquals(new LargeImage("l.png", "l_ru.png"), large.parse(large.format(new LargeImage("l.png", "l_ru.png"))));
        assertEquals(new LargeImage("", "r.png"), large.parse(large.format(new LargeImage(null, "r.png"))));
        assertEquals(new LargeImage("", ""), large.parse(""));
        assertEquals(new LargeImage("a", "b"), large.parse("a;;;b;;;c"));

        IngameImageConverter ingame = new IngameImageConverter();
        assertEquals(new IngameImage("i.png", "i_ru.png"), ingame.parse(ingame.format(new IngameImage("i.png", "i_ru.png"))));
        assertEquals(new IngameImage("i.png", ""), ingame.parse(ingame.format(new IngameImage("i.png", null))));
        assertEquals(new IngameImage("", ""), ingame.parse(""));
        assertEquals(new IngameImage("a", "b"), ingame.parse("a;;;b;;;c"));
    }

    @Test
    public void miniImageKeepsItsPathAndWritesNullAsEmpty() {
        MiniImageConverter mini = new MiniImageConverter();
        assertEquals(new MiniImage("http://h/m.png"), mini.parse(mini.format(new MiniImage("http://h/m.png"))));
        // Null is written as an empty string, so it reads back as an empty path, not null.
        assertEquals(new MiniImage(""), mini.parse(mini.format(new MiniImage(null))));
    }

    @Test
    public void referencesRoundTripTheirCardIds() {
        ReferenceConverter refs = new ReferenceConverter();
        List<Reference> list = Arrays.asList(new Reference(3, "includes", 1), new Reference(1007, "passive", 2));
        // Only card ids are written; the type and the third value are lost.
        assertEquals("3;;;1007", refs.format(list));
        // So a round trip turns includes and passive into empty types, and turns 1 and 2 into 0.
        assertEquals(Arrays.asList(new Reference(3, "", 0), new Reference(1007, "", 0)), refs.parse("3;;;1007"));
        assertEquals("", refs.format(Collections.emptyList()));
        // An empty list and an empty string map to each other in both directions.
        assertEquals(Collections.emptyList(), refs.parse(""));
    }
}
