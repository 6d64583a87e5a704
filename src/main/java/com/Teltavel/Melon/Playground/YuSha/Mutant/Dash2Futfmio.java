/*
 * Shows a second menu with a banner ad, an interstitial loaded in the background, and buttons that
 * open the install screen and the about screen. On Android 6.0 and above, onCreate checks the
 * write-storage permission. If it is missing, the user either gets an explanatory toast or the
 * system dialog. The interstitial is shown only from the about button, after that screen is
 * started, and a new one is then requested so a later tap can show one. The banner's width follows
 * the container's measured width, and the banner view follows the activity's pause, resume and
 * destroy.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Dash2Futfmio extends AppCompatActivity {

    /**
     * Used inside anonymous listeners, where this would refer to the listener rather than the
     * activity.
     */
    private final Dash2Futfmio self = this;


    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Null until a load succeeds and again once shown; callers must check it before showing.
     */
    private InterstitialAd interstitialAd;

    private void loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AdIds.bannerAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Dash2Futfmio.this.interstitialAd = interstitialAd;
            }
        });
    }

    /**
     * Takes a View so a layout can bind it as an onClick handler. The argument itself is not read.
     */
    public void ToPrivacy(View v){
        startActivity(new Intent(this,PrivacyPolicyFumuyio.class));
    }

    /**
     * Returns true only for PERMISSION_GRANTED. A denied permission gives false.
     */
    private boolean checkStoragePermission()
    {
        int result =  ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private AdSize getAdSize()
    {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out reports 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;

        // Example: 720 px at density 2.0 gives 360 dp. The cast drops any fraction, so 721 px
        // would also give 360.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.a(this, adWidth);

    }

    private void loadBannerAd()
    {
        adView = new AdView (this);
        adView.setAdUnitId(AdIds.interstitialAdId);
        adContainer.removeAllViews(); // Remove the previous adView if any.
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dash2fuuymio);

        MobileAds.a(this, initializationStatus -> {
        });

        adContainer = findViewById(R.id.ad_view_container);
        // Posted so that loadBannerAd reads the container width after layout rather than before
        // it.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Asynchronous: the field is filled only when the callback runs, so an early tap on the
        // about button may find it null.
        loadInterstitial();

        // Runtime permission checks apply only from API 23 (M). Below that, permissions are
        // granted at install and nothing is asked here.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {

            if(!checkStoragePermission())
            {
                requestStoragePermission();
            }
        }

        Button btnInstall = findViewById(R.id.button5);

        btnInstall.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Dash2Futfmio.this, InstallActivity.class);
                startActivity(intent);
            }
        });

        Button btnAbout = findViewById(R.id.button6);

        btnAbout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Dash2Futfmio.this, AboutFugyjmio.class);

                startActivity(intent);

                // With no ad loaded, only the about screen opens and no new load is requested.
                if (interstitialAd != null)
                {
                    interstitialAd.show(self);
                    // An ad shows once, so the next tap gets a new one.
                    interstitialAd = null;
                    // A new request right after showing, so the field can hold a fresh ad for the
                    // next tap once that load completes.
                    loadInterstitial();
                }
            }
        });
    }

    // Explain why storage access is needed, or ask for it
    private void requestStoragePermission()
    {
        // This returns true when the user has denied the permission before. In that case only a
        // toast is shown and no request is made, so the permission can then be granted only from
        // the settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE))
        {
            Toast.makeText(this, "Write External Storage permission allows us to do store images.\nPlease allow this permission in App SettingsFumiyuo.\nOr ReTheInstall the app.", Toast.LENGTH_LONG).show();
        }
        else {
            // Request code 0 asks for write access alone.
            ActivityCompat.requestPermissions(this, new String[]{ WRITE_EXTERNAL_STORAGE },0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // adView exists only after the posted banner load has run, hence the null checks in all
        // three lifecycle hooks.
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
        // The banner call comes after super.onResume, the reverse of the order used in onPause and
        // onDestroy.
        super.onResume();

        if(adView != null)
        {
            adView.d();
        }
    }
}
