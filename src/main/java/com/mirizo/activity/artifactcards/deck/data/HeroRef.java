/*
 * Immutable pair of a hero id and a turn number, compared and hashed by both fields.
 */
package com.mirizo.activity.artifactcards.deck.data;

public final class HeroRef {
    private int id;
    private int turn;

    public HeroRef(int id, int turn) {
        this.id = id;
        this.turn = turn;
    }

    public final int getId() {
        return id;
    }

    public final int getTurn() {
        return turn;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HeroRef) {
                HeroRef otherRef = (HeroRef) other;
                if (id == otherRef.id && turn == otherRef.turn) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: id 4 and turn 2 give 4*31+2 = 126, while id 2 and turn 4 give 2*31+4 = 66, so
     * swapping the values changes the hash.
     */
    public int hashCode() {
        return id * 31 + turn;
    }

    public String toString() {
        return "HeroRef(id=" + id + ", turn=" + turn + ")";
    }
}
