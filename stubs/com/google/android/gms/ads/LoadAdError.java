// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }

    /** The message. */
    public String c() {
        return toString();
    }
}
