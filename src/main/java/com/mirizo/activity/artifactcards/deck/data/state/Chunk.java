/*
 * Immutable pair of a success flag and an int named bits, compared and hashed by both fields.
 */
package com.mirizo.activity.artifactcards.deck.data.state;

public final class Chunk {
    private boolean result;
    private int bits;

    public Chunk(boolean result, int bits) {
        this.result = result;
        this.bits = bits;
    }

    public final boolean isResult() {
        return this.result;
    }

    public final int getBits() {
        return this.bits;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Chunk) {
                Chunk otherChunk = (Chunk) other;
                if (this.result == otherChunk.result && this.bits == otherChunk.bits) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The flag contributes 1 or 0 before the multiply, so true with bits 5 gives 36 and false with
     * bits 5 gives 5. False with bits 36 also gives 36, so it shares a hash with true and 5 while
     * still being unequal.
     */
    public int hashCode() {
        int hash = this.result ? 1 : 0;
        return hash * 31 + this.bits;
    }

    public String toString() {
        return "Chunk(result=" + this.result + ", bits=" + this.bits + ")";
    }
}
