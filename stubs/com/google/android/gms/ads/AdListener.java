// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads;

/** Told what becomes of an ad load. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** Loaded. */
    public void o() {
    }
}
