/*
 * Immutable pair of a card id and a count, with value-based equals and hashCode over both fields.
 */
package com.mirizo.activity.artifactcards.deck.data;

public final class CardRef {
    private int id;
    private int count;

    public CardRef(int id, int count) {
        this.id = id;
        this.count = count;
    }

    public final int getId() {
        return id;
    }

    public final int getCount() {
        return count;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardRef) {
                CardRef otherRef = (CardRef) other;
                if (id == otherRef.id && count == otherRef.count) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: id 10 and count 3 give 10*31+3 = 313; equal refs always hash alike because both
     * methods use the same two fields.
     */
    public int hashCode() {
        return id * 31 + count;
    }

    public String toString() {
        return "CardRef(id=" + id + ", count=" + count + ")";
    }
}
