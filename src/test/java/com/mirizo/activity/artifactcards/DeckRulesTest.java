package com.mirizo.activity.artifactcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.mirizo.activity.artifactcards.deck.data.CardDeck;
import com.mirizo.activity.artifactcards.deck.data.CardRef;
import com.mirizo.activity.artifactcards.deck.data.Deck;
import com.mirizo.activity.artifactcards.deck.data.DeckDecoder;
import com.mirizo.activity.artifactcards.deck.data.HeroRef;
import com.mirizo.activity.artifactcards.model.card.Card;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deck code's rules (DECK-CODE.md) and CardDeck's counts. */
@RunWith(RobolectricTestRunner.class) // android.util.Base64
public class DeckRulesTest {

    @Test
    public void decodesTheWorkedExample() {
        // version 2 with the name "Test"; card 1000 x5 has an extended count and its delta of 970
        // goes on in a second byte
        Deck expected = new Deck("Test", Arrays.asList(new HeroRef(10, 1), new HeroRef(20, 2)),
                Arrays.asList(new CardRef(30, 3), new CardRef(1000, 5)));
        assertEquals(expected, DeckDecoder.decode("ADCIv8ECkqe6h4FVGVzdA__"));
    }

    @Test
    public void brokenCodesDoNotDecode() {
        assertNull(DeckDecoder.decode("ADCIv4ECkqe6h4FVGVzdA__")); // checksum fe instead of ff
        assertNull(DeckDecoder.decode("ADCMv8ECkqe6h4FVGVzdA__")); // version 3
        // 22 dc 04 0a 4a 9e ea "Test": ends after a byte whose id delta goes on
        assertNull(DeckDecoder.decode("ADCItwECkqe6lRlc3Q_"));
    }

    @Test
    public void sumsCountItemsAndOtherCardsApart() {
        Card[] cards = new Gson().fromJson("[{card_id: 10, card_type: Hero}, {card_id: 11, card_type: Spell},"
                + " {card_id: 16, card_type: Creep}, {card_id: 17, card_type: Item}]", Card[].class);
        Map<Integer, Integer> counts = new HashMap<>();
        counts.put(10, 1);
        counts.put(11, 3);
        counts.put(16, 2);
        counts.put(17, 4);
        CardDeck deck = new CardDeck("d", Arrays.asList(cards[0]), Arrays.asList(cards).subList(1, 4), counts);
        assertEquals("5", deck.sumNonItemCounts());
        assertEquals("4", deck.sumItemCounts());
    }
}
