// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads;

/** Why an ad failed. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Only the message; the SDK's toString gives JSON.
        return message;
    }
}
