/*
 * Shows a help page from the bundled HowToUse.html asset in a WebView, with a banner ad
 * underneath. The banner is requested after the container's layout pass so its width comes from
 * the real container size. The banner view follows the activity's pause, resume and destroy.
 * Pressing back starts the main menu and finishes this screen.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HowToUseFumuyio extends AppCompatActivity {
    private final HowToUseFumuyio   self = this;

    private AdView adView;

    private FrameLayout adContainer;

    private  AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been measured reports 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;

        // Example: 1080 px at density 3.0 gives 360 dp. The cast drops any fraction.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.a(this, adWidth);
    }

    private void loadBannerAd()
    {
        adView = new AdView(this);

        adView.setAdUnitId(AdIds.interstitialAdId);
        adContainer.removeAllViews(); // Remove the previous adView if any.
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed()
    {
        // Starts a new dashboard instead of calling super.onBackPressed, then finishes so this
        // screen leaves the back stack.
        startActivity(new Intent(HowToUseFumuyio.this, DashboardFuuymio.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtousefumuyio);

        MobileAds.a(this, initializationStatus -> {
        });
        adContainer = findViewById(R.id.ad_view_container);
        // Posted so that loadBannerAd runs after layout, when the container width is known.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        WebView wv = findViewById(R.id.webView1);

        wv.loadUrl("file:///android_asset/HowToUse.html");
    }

    @Override
    protected void onDestroy()
    {
        // adView is null until the posted banner load has run, so each hook checks it.
        if(adView != null)
        {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        if(adView != null)
        {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if(adView != null)
        {
            adView.d();
        }
    }
}
