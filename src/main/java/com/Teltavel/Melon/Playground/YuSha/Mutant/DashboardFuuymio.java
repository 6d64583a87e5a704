/*
 * Shows the main menu with a banner ad, an interstitial loaded in the background, and buttons to
 * rate the app in the store, open the second menu and open the how-to screen. On Android 6.0 and
 * above it asks for write-storage permission when that is missing, either by a toast or by the
 * system dialog. onCreate stores the package name in a public static field, and the rate button
 * builds its store link from it. The interstitial is shown only from the how-to button and is
 * requested again once used. The banner is sized from the measured container and follows the
 * activity's pause, resume and destroy.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

public class DashboardFuuymio extends AppCompatActivity {

    /**
     * Gives the anonymous listeners the activity as their context, where this would be the
     * listener.
     */
    private final DashboardFuuymio self = this;
    /**
     * Public and static, and rewritten on every onCreate. It stays null until this activity has
     * been created at least once.
     */
    public static String packageName;

    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Null until a load succeeds and again once shown; callers must check it before showing.
     */
    private InterstitialAd interstitialAd;

    private void loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The loaded ad lands here only when the callback runs, so it may still be null when the
        // how-to button is first tapped.
        InterstitialAd.load(this, AdIds.bannerAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                DashboardFuuymio.this.interstitialAd = interstitialAd;
            }
        });
    }

    /**
     * Has the View parameter an onClick layout binding needs. The parameter is not used.
     */
    public void ToPrivacy(View v){
        startActivity(new Intent(this,PrivacyPolicyFumuyio.class));
    }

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
        // A width of 0 means the container has not been measured, so the full screen width stands
        // in.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;

        // Example: a 1440 px container at density 3.5 gives 411.4, which truncates to 411 dp.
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
        setContentView(R.layout.dashboardfyumio);

        MobileAds.a(this, initializationStatus -> {
        });

        adContainer = findViewById(R.id.ad_view_container);
        // Deferred until after layout, so getAdSize sees the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        loadInterstitial();


        // Runtime permissions exist only from API 23, so older devices skip the check.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {

            if(!checkStoragePermission())
            {
                requestStoragePermission();
            }
        }

        // Set before any button can be tapped. The rate listener reads it at tap time.
        packageName = getApplicationContext().getPackageName();

        Button btnRate = findViewById(R.id.button3);

        btnRate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A market: URI opens the store listing; startActivity throws if no app can handle
                // it, which is told to the user.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));

                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // The catch covers only a missing handler for the market URI. Other exceptions
                    // from startActivity are not caught.
                    Toast.makeText(self, "No app can open the store.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button btnInstall = findViewById(R.id.button1);

        btnInstall.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(DashboardFuuymio.this, Dash2Futfmio.class);
                startActivity(intent);
            }
        });

        Button btnHowTo = findViewById(R.id.button2);

        btnHowTo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(DashboardFuuymio.this, HowToUseFumuyio.class);

                startActivity(intent);

                // With no loaded ad, the how-to screen still opens and no reload is requested.
                if (interstitialAd != null)
                {
                    interstitialAd.show(self);
                    // An ad shows once, so the next tap gets a new one.
                    interstitialAd = null;
                    // Requested again straight after use, so a later tap can show an ad once this
                    // load finishes.
                    loadInterstitial();
                }
            }
        });
    }

    // Explain why storage access is needed, or ask for it
    private void requestStoragePermission()
    {
        // This is true when the user has denied the permission before. Then only the toast appears
        // and no dialog is requested, so this screen does not ask again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE))
        {
            Toast.makeText(this, "Write External Storage permission allows us to do store images.\nPlease allow this permission in App SettingsFumiyuo.\nOr ReTheInstall the app.", Toast.LENGTH_LONG).show();
        }
        else {
            // Request code 0 covers write access only.
            ActivityCompat.requestPermissions(this, new String[]{ WRITE_EXTERNAL_STORAGE },0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // adView is created by the posted banner load, so it can still be null in each lifecycle
        // hook.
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
        // super.onResume runs before the banner call, the opposite of the order in onPause and
        // onDestroy.
        super.onResume();

        if(adView != null)
        {
            adView.d();
        }
    }
}
