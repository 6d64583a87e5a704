package com.Teltavel.Melon.Playground.YuSha.Mutant;

/** Ad unit ids; these are the ad service's public test ids. */
public class AdIds {
    /**
     * StartTest expects the app open ad logged with openAdId, so tests follow this value.
     */
    public static String bannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String nativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String openAdId = "ca-app-pub-3940256099942544/9257395921";
}
