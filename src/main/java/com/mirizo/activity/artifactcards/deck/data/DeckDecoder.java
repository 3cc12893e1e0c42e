/*
 * Turns a deck code string into a Deck. It strips the prefix, base64-decodes the rest, checks the
 * header and checksum, then reads the hero list, the card list and the name. Numbers are stored as
 * variable-length values. readChunk takes one group of bits plus a continue flag, readVarEncoded
 * chains such groups across bytes, and readSerializedCard reads one entry as a header byte, an id
 * delta from the previous card and an optional count. Malformed input gives null.
 */
package com.mirizo.activity.artifactcards.deck.data;

import android.util.Base64;

import com.mirizo.activity.artifactcards.deck.data.state.CardState;
import com.mirizo.activity.artifactcards.deck.data.state.Chunk;
import com.mirizo.activity.artifactcards.deck.data.state.CoderState;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a shared deck code ("ADC" + modified base64) into a Deck, as described in DECK-CODE.md.
 */
public final class DeckDecoder {
    public static final String PREFIX = "ADC";

    private DeckDecoder() {
    }

    /**
     * ORs the low numBits of value, shifted left by shift, into bits. The result flag is the
     * continue bit (bit numBits of value).
     */
    public static Chunk readChunk(int value, int numBits, int shift, int bits) {
        // Example with numBits 3: mask is 7. Value 13 (binary 1101) gives low bits 5 and has bit 3
        // set, so with shift 0 and bits 0 the result is 5 and more follows.
        int mask = (1 << numBits) - 1;
        int result = bits | ((value & mask) << shift);
        return new Chunk((value & (1 << numBits)) != 0, result);
    }

    /**
     * Reads a var-encoded number whose first baseBits bits come from baseValue and the rest from
     * 7-bit chunks at data[indexStart], data[indexStart + 1], ... below indexEnd.
     */
    public static CoderState readVarEncoded(int baseValue, int baseBits, byte[] data, int indexStart, int indexEnd) {
        int outValue = 0;
        int index = indexStart;
        // With baseBits 0 the whole number comes from the array. Otherwise the low bits come from
        // baseValue, and reading stops there when its continue bit is clear.
        if (baseBits != 0) {
            Chunk base = readChunk(baseValue, baseBits, 0, 0);
            outValue = base.getBits();
            if (!base.isResult()) {
                return new CoderState(true, index, outValue);
            }
        }
        // Example with baseBits 5: base value 35 gives 3 with bit 5 set. The next byte 2 then adds
        // 2 shifted by 5, which is 64; its bit 7 is clear, so the result is 67.
        int shift = baseBits;
        while (true) {
            // Running out of bytes while the continue bit is still set reports false.
            if (index >= indexEnd) {
                return new CoderState(false, index, outValue);
            }
            // & 0xFF maps the signed byte to 0..255, so bit 7 reads as the continue flag instead
            // of the sign.
            Chunk chunk = readChunk(data[index++] & 0xFF, 7, shift, outValue);
            outValue = chunk.getBits();
            shift += 7;
            if (!chunk.isResult()) {
                return new CoderState(true, index, outValue);
            }
        }
    }

    /**
     * Reads one serialized card at data[indexStart]; prevCardBase is the id of the card before.
     * On success, prevCardBase and outCardId of the result are the new card id.
     */
    public static CardState readSerializedCard(byte[] data, int indexStart, int indexEnd, int prevCardBase) {
        // An empty range fails and keeps prevCardBase as it was.
        if (indexStart >= indexEnd) {
            return new CardState(false, indexStart, prevCardBase, 0, 0);
        }
        int header = data[indexStart] & 0xFF;
        // The top two header bits hold the count minus one for counts 1 to 3. The value 3 means
        // the count is written separately after the id.
        boolean countFollows = (header >> 6) == 3;
        // The id delta starts in the low five header bits, with bit 5 as its continue flag, and
        // goes on in the following bytes.
        CoderState delta = readVarEncoded(header, 5, data, indexStart + 1, indexEnd);
        if (!delta.isResult()) {
            return new CardState(false, delta.getIndexStart(), prevCardBase, 0, 0);
        }
        // Ids are stored as differences from the previous card: a previous id of 10 and a delta of
        // 3 give 13.
        int cardId = prevCardBase + delta.getOutValue();
        int index = delta.getIndexStart();
        // Example: header 0x85 has top bits 2, so count 3, and low bits 5 with bit 5 clear, so the
        // whole entry fits in one byte.
        int count = (header >> 6) + 1;
        if (countFollows) {
            CoderState extended = readVarEncoded(0, 0, data, index, indexEnd);
            if (!extended.isResult()) {
                return new CardState(false, extended.getIndexStart(), prevCardBase, 0, 0);
            }
            count = extended.getOutValue();
            index = extended.getIndexStart();
        }
        // The new id fills both prevCardBase and outCardId, so the caller feeds it into the next
        // read.
        return new CardState(true, index, cardId, count, cardId);
    }

    /**
     * Returns the deck of the code, or null when the code is not a valid deck code.
     */
    public static Deck decode(String code) {
        if (code == null || !code.startsWith(PREFIX)) {
            return null;
        }
        byte[] bytes;
        try {
            // Maps '-' back to '/' and '_' back to '=' before decoding. Base64.decode throws
            // IllegalArgumentException on bad input, which becomes null here.
            String base64 = code.substring(PREFIX.length()).replace('-', '/').replace('_', '=');
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length < 2) {
            return null;
        }
        // The version is the top four bits of the first byte. Its low three bits, with bit 3 as
        // the continue flag, start the hero count read below.
        int version = (bytes[0] & 0xFF) >> 4;
        if (version != 1 && version != 2) {
            return null;
        }
        // Version 2 has a third header byte holding the name length; the name sits at the end of
        // the data.
        int headerLength = version == 2 ? 3 : 2;
        if (bytes.length < headerLength) {
            return null;
        }
        int nameLength = version == 2 ? bytes[2] & 0xFF : 0;
        // The name takes the last nameLength bytes, so the cards end where it begins. A length
        // larger than the data drops cardsEnd below the header and fails.
        int cardsEnd = bytes.length - nameLength;
        if (cardsEnd < headerLength) {
            return null;
        }
        // Only the card bytes are summed, with the header and name left out, and just the low byte
        // is compared with the second byte. For example, card bytes 200 and 100 sum to 300, whose
        // low byte is 44.
        int checksum = 0;
        for (int i = headerLength; i < cardsEnd; i++) {
            checksum += bytes[i] & 0xFF;
        }
        if ((checksum & 0xFF) != (bytes[1] & 0xFF)) {
            return null;
        }

        CoderState heroCount = readVarEncoded(bytes[0] & 0xFF, 3, bytes, headerLength, cardsEnd);
        if (!heroCount.isResult()) {
            return null;
        }
        int index = heroCount.getIndexStart();
        List<HeroRef> heroes = new ArrayList<>();
        // Heroes and the other cards are separate delta chains, each starting from 0.
        int prevCardBase = 0;
        for (int i = 0; i < heroCount.getOutValue(); i++) {
            CardState hero = readSerializedCard(bytes, index, cardsEnd, prevCardBase);
            if (!hero.isResult()) {
                return null;
            }
            heroes.add(new HeroRef(hero.getOutCardId(), hero.getOutCount()));
            index = hero.getIndexStart();
            prevCardBase = hero.getPrevCardBase();
        }
        List<CardRef> cards = new ArrayList<>();
        prevCardBase = 0;
        // Every byte up to the name is read as card entries. An entry cut short by cardsEnd fails
        // the whole decode.
        while (index < cardsEnd) {
            CardState card = readSerializedCard(bytes, index, cardsEnd, prevCardBase);
            if (!card.isResult()) {
                return null;
            }
            cards.add(new CardRef(card.getOutCardId(), card.getOutCount()));
            index = card.getIndexStart();
            prevCardBase = card.getPrevCardBase();
        }
        // Version 1 has nameLength 0, which gives an empty name.
        String name = new String(bytes, cardsEnd, nameLength, StandardCharsets.UTF_8);
        return new Deck(name, heroes, cards);
    }
}
