/*
 * Carries a success flag, a start index, a previous base value, an output count and an output card
 * id as one value. Only outCount and outCardId can change after construction, through their
 * setters. equals, hashCode and toString use all five fields.
 */
package com.mirizo.activity.artifactcards.deck.data.state;

public final class CardState {
    private boolean result;
    private int indexStart;
    private int prevCardBase;
    private int outCount;
    private int outCardId;

    public CardState(boolean result, int indexStart, int prevCardBase, int outCount, int outCardId) {
        this.result = result;
        this.indexStart = indexStart;
        this.prevCardBase = prevCardBase;
        this.outCount = outCount;
        this.outCardId = outCardId;
    }

    /**
     * Changing outCount or outCardId also changes equals and hashCode, so an instance should not
     * be altered while it sits in a hash-based collection.
     */
    public final void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public final boolean isResult() {
        return this.result;
    }

    public final int getIndexStart() {
        return this.indexStart;
    }

    public final void setOutCardId(int outCardId) {
        this.outCardId = outCardId;
    }

    public final int getPrevCardBase() {
        return this.prevCardBase;
    }

    public final int getOutCount() {
        return this.outCount;
    }

    public final int getOutCardId() {
        return this.outCardId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardState) {
                CardState otherState = (CardState) other;
                if (this.result == otherState.result && this.indexStart == otherState.indexStart && this.prevCardBase == otherState.prevCardBase && this.outCount == otherState.outCount && this.outCardId == otherState.outCardId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the five fields with multiplier 31, the flag counting as 1 or 0. Example: true, 2, 0,
     * 1, 7 gives 1*31+2 = 33, 33*31+0 = 1023, 1023*31+1 = 31714, 31714*31 = 983134, then +7 =
     * 983141.
     */
    public int hashCode() {
        int hash = this.result ? 1 : 0;
        hash = (hash * 31 + this.indexStart) * 31 + this.prevCardBase;
        hash = (hash * 31 + this.outCount) * 31;
        return hash + this.outCardId;
    }

    public String toString() {
        return "CardState(result=" + this.result + ", indexStart=" + this.indexStart + ", prevCardBase=" + this.prevCardBase + ", outCount=" + this.outCount + ", outCardId=" + this.outCardId + ")";
    }
}
