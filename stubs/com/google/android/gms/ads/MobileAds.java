// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Starts the ad service. */
public class MobileAds {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(boolean ready);
    }

    /** Initialize; the listener is told later, on the main looper. */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        // Always ready; SDK passes a status.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(true));
    }
}
