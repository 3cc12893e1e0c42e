/*
 * Immutable triple of a success flag, a start index and an output value, with equals, hashCode and
 * toString over all three fields.
 */
package com.mirizo.activity.artifactcards.deck.data.state;

public final class CoderState {
    private boolean result;
    private int indexStart;
    private int outValue;

    public CoderState(boolean result, int indexStart, int outValue) {
        this.result = result;
        this.indexStart = indexStart;
        this.outValue = outValue;
    }

    public final boolean isResult() {
        return this.result;
    }

    public final int getIndexStart() {
        return this.indexStart;
    }

    public final int getOutValue() {
        return this.outValue;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CoderState) {
                CoderState otherState = (CoderState) other;
                if (this.result == otherState.result && this.indexStart == otherState.indexStart && this.outValue == otherState.outValue) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds flag, index and value with multiplier 31, the flag counting as 1 or 0. Example: true,
     * index 2, value 5 gives (1*31+2)*31+5 = 1028, while false with the same index and value gives
     * 2*31+5 = 67.
     */
    public int hashCode() {
        int hash = this.result ? 1 : 0;
        hash = hash * 31 + this.indexStart;
        return hash * 31 + this.outValue;
    }

    public String toString() {
        return "CoderState(result=" + this.result + ", indexStart=" + this.indexStart + ", outValue=" + this.outValue + ")";
    }
}
