// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner. */
public class AdSize {

    /** The banner size for a width in dp. */
    public static AdSize a(Context context, int width) {
        // Width is ignored; the SDK sizes from it.
        return new AdSize();
    }
}
