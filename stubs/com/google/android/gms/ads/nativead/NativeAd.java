// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads.nativead;

/** A native ad; carries no content. */
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
