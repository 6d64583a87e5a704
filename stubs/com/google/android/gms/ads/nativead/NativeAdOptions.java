// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads.nativead;

/** Options for native ads; carries nothing. */
public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
