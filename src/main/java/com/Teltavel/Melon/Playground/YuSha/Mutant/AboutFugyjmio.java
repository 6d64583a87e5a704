/*
 * Shows an about page from a bundled HTML asset in a WebView, with a banner ad beneath it, and
 * requests an interstitial ad into a field. onCreate sets the layout, posts the banner load until
 * the container is laid out, then requests the interstitial and loads the page. The banner's width
 * comes from getAdSize, which turns the container's measured width into density-independent
 * pixels. The pause, resume and destroy hooks reach the banner view only once the posted load has
 * created it.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AboutFugyjmio extends AppCompatActivity {
    private final AboutFugyjmio  self = this;
    private AdView adView;

    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;

    private void loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback stores the loaded ad in interstitialAd and sets it back to null on failure,
        // so the field stays null until a load succeeds.
        InterstitialAd.load(this, AdIds.bannerAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd)
            {
                AboutFugyjmio.this.interstitialAd = interstitialAd;
            }
        });
    }

    private  AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;

        // Example: a 1080 px container at density 2.75 gives 392.7, which the cast truncates to
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.a(this, adWidth);
    }

    private void loadBannerAd()
    {
        adView = new AdView(this);
        adView.setAdUnitId(AdIds.interstitialAdId);
        adContainer.removeAllViews(); // Remove the previous adView if any.
        adContainer.addView(adView);
        // Sizing happens after the view is attached and uses the container's measured width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutyfumiuyo);

        // The lambda ignores its status argument, and onCreate goes on without waiting for it.
        MobileAds.a(this, initializationStatus -> {
        });
        adContainer = findViewById(R.id.ad_view_container);
        // The load is posted so that it runs after the layout pass, when adContainer.getWidth()
        // can return a real width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        loadInterstitial();

        WebView wv = findViewById(R.id.webView1);

        wv.loadUrl("file:///android_asset/index.html");
    }

    @Override
    protected void onDestroy()
    {
        // adView is set only inside the posted loadBannerAd, so it can still be null if the
        // activity ends before that runnable has run.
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
        // super.onResume runs before the banner call here, while onPause and onDestroy call the
        // banner first.
        super.onResume();

        if(adView != null)
        {
            adView.d();
        }
    }
}
