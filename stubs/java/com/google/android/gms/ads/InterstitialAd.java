// Stand-in for the Play services ads library (com.google.android.gms.ads), which is not served:
// only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads, so callers that check isLoaded() never show anything.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Always false: this stand-in never loads an ad. */
    public boolean isLoaded() {
        return false;
    }

    /** Does nothing, as there is never an ad to show. */
    public void show() {
    }
}
