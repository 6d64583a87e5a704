// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads;

/** Told what becomes of a full-screen ad. */
public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** Dismissed. */
    public void a() {
    }

    /** Shown. */
    public void d() {
    }
}
