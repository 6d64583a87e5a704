// Stand-in for the ad service, which can't be had here: no network, every load succeeds.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** How a TemplateView looks. */
public class NativeTemplateStyle {
    /**
     * Real styles hold more; only background here.
     */
    final ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public static class Builder {
        private ColorDrawable mainBackgroundColor;

        /** The main background. */
        public Builder b(ColorDrawable mainBackgroundColor) {
            this.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(mainBackgroundColor);
        }
    }
}
