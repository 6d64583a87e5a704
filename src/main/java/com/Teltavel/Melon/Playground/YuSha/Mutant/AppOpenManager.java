/*
 * Requests an app open ad each time the process as a whole comes to the foreground and shows it on
 * the activity most recently started or resumed. The constructor registers the object for activity
 * callbacks, which keep currentActivity up to date, and as a process lifecycle observer whose
 * ON_START event calls loadAd. The static isShowingAd flag is set and cleared by the overridden
 * full-screen callback methods. It blocks a new request while it is set and is checked again
 * before showing.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Loads and shows app open ads. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares it. The callback's d() override sets it to true and its a()
     * override sets it back to false.
     */
    private static boolean isShowingAd = false;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Passed as the context to AppOpenAd.load, so loading does not depend on any activity.
     */
    private final MyApplication application;
    /**
     * The activity that show() uses. Every start and resume updates it, and only
     * onActivityDestroyed clears it.
     */
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    private void loadAd() {

        // While an ad is being shown, we do not load another.
        if (isShowingAd)
        {
            return;
        }

        // Each request gets a new callback. A loaded ad is shown at once and is not cached for
        // later.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
            @Override
            public void onAdLoaded( AppOpenAd ad) {
                // The flag is checked again because it may have changed between the request and
                // the end of the load.
                if(!isShowingAd)
                {
                    // The a() override below sets this back to null.
                    appOpenAd = ad;
                    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void a() {
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void d() {
                            isShowingAd = true;
                        }
                    };
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    // The ad shows on whatever currentActivity holds when the load finishes, which
                    // may differ from the activity active at request time.
                    appOpenAd.show(currentActivity);
                }
            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(application, AdIds.openAdId, request, 1, loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Called for the process-level ON_START, which the generated adapter forwards. Moving
        // between activities inside the app does not raise it.
        loadAd();
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one, so a screen finished after
        // another resumed leaves the resumed one as the host.
        if (currentActivity == activity)
        {
            currentActivity = null;
        }
    }
}
