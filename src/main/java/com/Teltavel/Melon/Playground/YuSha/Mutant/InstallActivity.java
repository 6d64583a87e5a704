/*
 * Installs a mod by copying an asset, named by the ModName string resource, into
 * Download/Melon-Mod under external storage, with ads around that flow. onCreate posts a banner
 * load for after layout, asks for a native ad that fills a template view, and requests an
 * interstitial. ClickButton acts only for the btnInstall view. On API 32 and below it first
 * requires both read and write storage permission, then shows any loaded interstitial and copies
 * the file. On newer versions it skips the permission step. The more button opens a list screen.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InstallActivity extends AppCompatActivity
{

    /**
     * Package-private. The load callback sets it and the d() override in its full-screen callback
     * clears it, so ClickButton checks it for null before showing.
     */
    InterstitialAd interstitialAd;
    private AdView adView;
    private FrameLayout adContainer;

    private void copyAssetToStorage()
    {
        InputStream in = null;
        OutputStream out = null;
        AssetManager assetManager = getAssets();
        // The asset name comes from the ModName string resource. The same string is used below as
        // the output file name.
        try
        {
            in = assetManager.open(getResources().getString(R.string.ModName));
        }
        catch (IOException e)
        {
            // A failure to open the asset is only logged here. The copy step below still runs.
            Log.e("MARDUK", "Failed to get asset file list.", e);
        }
        try
        {
            // The target folder Download/Melon-Mod under the external storage root.
            File modFolder = Environment.getExternalStoragePublicDirectory("/Download/Melon-Mod");

            // mkdir makes only the last folder. If it cannot be created, the FileOutputStream
            // below throws FileNotFoundException, an IOException, which leads to the toast.
            if (!modFolder.exists()) {
                modFolder.mkdir();
            }

            String file_name = getResources().getString(R.string.ModName);

            File outFile = new File(modFolder, file_name);

            // FileOutputStream truncates by default, so an earlier copy with the same name is
            // overwritten.
            out = new FileOutputStream(outFile);
            copyStream(in, out);

            out.flush();

        }
        catch (IOException e)
        {
            Log.e("MARDUK", "Failed to copy asset file: ", e);
            // Only the message is shown; the exception goes to the log above.
            Toast.makeText(this, "The mod could not be installed.", Toast.LENGTH_LONG).show();
        }
        finally
        {
            // Closed here, so a failed copy leaves neither stream open.
            try
            {
                if (in != null) in.close();
                if (out != null) out.close();
            }
            catch (IOException e)
            {
                Log.e("MARDUK", "Failed to close asset file: ", e);
            }
        }
    }

    /**
     * Reads into a 1 KB buffer until read returns -1 and writes only the count each read returned.
     * For a 2500-byte asset the reads could return 1024, 1024 and 452. It does not close either
     * stream; copyAssetToStorage does that.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, read);
        }
    }

    private  AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // An unmeasured container has width 0, so the screen width is used instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;

        // Example: 1080 px at density 2.625 gives 411.4, truncated to 411 dp.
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

    public void ClickButton(View v)
    {
        // Both permissions are requested together, so a single dialog round covers read and write.
        String[] PERMISSIONS = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
        };

        // Any view other than the install button is ignored.
        if(v.getId() == R.id.btnInstall)
        {
            // S_V2 is API 32. Above that, no storage permission is checked or requested here.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            {
                if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    )
                {
                    // Request code 31. The method returns without copying, so the user has to tap
                    // install again after granting.
                    requestPermissions(PERMISSIONS, 31);
                    return;
                }

                if (interstitialAd != null)
                {
                    // The show call comes before the copy, and the copy then runs on the main
                    // thread.
                    interstitialAd.show(this);
                }

                copyAssetToStorage();
            }
            else
            {
                // Same order as the branch above, minus the permission check.
                if (interstitialAd != null)
                {
                    interstitialAd.show(this);
                }

                copyAssetToStorage();
            }
        }
    }

    public void loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback below both stores the ad and attaches its full-screen callback.
        InterstitialAd.load(this, AdIds.bannerAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.c());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Toast toast = Toast.makeText(InstallActivity.this, "Ad loaded!",
                        Toast.LENGTH_SHORT);
                toast.show();
                interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
                super.onAdLoaded(interstitialAd);
                // Attached as soon as the ad loads, so it is in place before ClickButton can show
                // the ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("ContentValues", "The interstitial ad failed to show.");
                        Log.d("ContentValues", adError.toString());
                    }

                    // Only onCreate calls loadInterstitial, so once this clears the field it stays
                    // null for the rest of this activity instance.
                    @Override
                    public void d() {
                        // Set the ad reference to null so you don't show the ad a second time.
                        interstitialAd = null;
                        Log.d("ContentValues", "The ad was shown.");
                    }

                    @Override
                    public void a() {
                        Log.d("ContentValues", "The ad was closed.");
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.install_activity);

        new AdView(this);

        MobileAds.a(this, initializationStatus -> {
        });

        adContainer = findViewById(R.id.frameLayout);
        // Posted so that loadBannerAd measures the frame after layout.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The builder ties together the loaded-ad listener, the ad listener and the options. The
        // loader built from it sends one request.
        AdLoader.Builder builder = new AdLoader.Builder(InstallActivity.this, AdIds.nativeAdId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // 0x00FFFFFF has alpha 00, so this drawable is fully transparent.
                ColorDrawable colorDrawable = new ColorDrawable(0x00FFFFFF);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                        .b(colorDrawable)
                        .build();
                // Looked up on each delivery. The template gets the transparent style and then the
                // ad.
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setStyles(styles);
                templateView.setNativeAd(ad);
            }
        });

        builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void o() {
                // This override makes the template visible before calling the base method, so the
                // template's visibility depends on this callback.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                super.o();
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions
                .Builder()
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Requested once per creation; ClickButton shows it only if this load has finished.
        loadInterstitial();

        Button moreBtn = findViewById(R.id.more);

        moreBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the list screen without any ad.
                startActivity(new Intent(InstallActivity.this, ListMoreActivityFuyumio.class));
            }
        });
    }
}
