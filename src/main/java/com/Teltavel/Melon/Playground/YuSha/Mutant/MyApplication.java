package com.Teltavel.Melon.Playground.YuSha.Mutant;

import android.app.Application;

/**
 * Creates the one AppOpenManager, which shows an app open ad each time the app comes to the
 * foreground.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process, so one manager is created.
        new AppOpenManager(this);
    }
}
