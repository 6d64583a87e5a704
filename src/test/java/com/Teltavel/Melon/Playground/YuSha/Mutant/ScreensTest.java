/*
 * Robolectric tests that drive each screen by clicking its views. They check which activity the
 * started intent names, which bundled page a WebView loads, and how many interstitials were shown.
 * Ads are counted from log lines under the "Ads" tag, so every ad check depends on the exact
 * message text the ad classes write. Screens start through open, which runs the setup lifecycle
 * and then drains the main looper, so posted ad loads finish before any tap or assertion.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The screens' jobs, through the taps that join them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Starts a screen and lets its posted work and ads arrive. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so the screen is in the foreground as a
        // launched one would be.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Ad loads answer through posts to the main looper, and idling runs them so loaded ads
        // exist before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a view and returns the intent that the tap started. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // This is null when the click started nothing, and assertOpens then throws on it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static long interstitialsShown() {
        // Only messages starting with "show interstitial" count, not "load interstitial". The log
        // builds up over the whole test, so counts are cumulative.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("show interstitial")).count();
    }

    /** Asserts that the screen's WebView loads the bundled page of that name, which exists. */
    private static void assertShowsPage(Activity activity, String page) throws Exception {
        WebView webView = activity.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws if the page is missing, so a matching URL alone can't pass.
        activity.getAssets().open(page).close();
    }

    @Test
    public void mainMenu() {
        DashboardFuuymio menu = open(DashboardFuuymio.class, null);

        assertOpens(Dash2Futfmio.class, tap(menu, R.id.button1));
        assertOpens(HowToUseFumuyio.class, tap(menu, R.id.button2));
        // The two navigations above together are expected to show exactly one interstitial.
        assertEquals(1, interstitialsShown());
        Intent rate = tap(menu, R.id.button3);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store listing for this app's own package through a market: URI.
        assertEquals("market://details?id=" + menu.getPackageName(), rate.getDataString());
    }

    @Test
    public void secondMenu() {
        Dash2Futfmio menu = open(Dash2Futfmio.class, null);

        assertOpens(InstallActivity.class, tap(menu, R.id.button5));
        assertOpens(AboutFugyjmio.class, tap(menu, R.id.button6));
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void privacyPolicyFromBothMenus() throws Exception {
        assertOpens(PrivacyPolicyFumuyio.class, tap(open(Dash2Futfmio.class, null), R.id.privacy));
        // This intent from the main menu is reused to start the policy screen, as a real
        // navigation would.
        Intent privacy = tap(open(DashboardFuuymio.class, null), R.id.privacy);

        assertShowsPage(open(PrivacyPolicyFumuyio.class, privacy), "privacy_policy.html");
    }

    @Test
    public void pages() throws Exception {
        HowToUseFumuyio howTo = open(HowToUseFumuyio.class, null);
        assertShowsPage(howTo, "HowToUse.html");
        assertShowsPage(open(AboutFugyjmio.class, null), "index.html");

        // Back is expected to start the main menu explicitly and finish the how-to screen.
        howTo.onBackPressed();
        assertOpens(DashboardFuuymio.class, shadowOf(howTo).getNextStartedActivity());
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void installCopiesTheModOverAnOlderFileAndShowsTheInterstitialOnce() throws Exception {
        InstallActivity install = open(InstallActivity.class, null);
        String name = install.getString(R.string.ModName);
        File file = new File(Environment.getExternalStoragePublicDirectory("/Download/Melon-Mod"), name);
        // The older file is written longer than the mod, so a copy that didn't truncate would
        // leave extra bytes and fail the byte comparison.
        Files.write(file.toPath(), "an older file, longer than the mod it is replaced with".repeat(20).getBytes());
        byte[] mod;
        try (InputStream in = install.getAssets().open(name)) {
            mod = in.readAllBytes();
        }

        // A second tap must still leave exactly the mod's bytes, and the interstitial count must
        // stay at one.
        for (int taps = 1; taps <= 2; taps++) {
            install.findViewById(R.id.btnInstall).performClick();
            assertArrayEquals(mod, Files.readAllBytes(file.toPath()));
            assertEquals(1, interstitialsShown());
        }
    }

    @Test
    public void installScreenShowsNativeAdAndMore() {
        InstallActivity install = open(InstallActivity.class, null);
        // This is checked after open has idled the looper, so a native ad delivered by a post has
        // arrived.
        assertEquals(View.VISIBLE, install.findViewById(R.id.my_template).getVisibility());

        Intent more = tap(install, R.id.more);
        assertOpens(ListMoreActivityFuyumio.class, more);
        ListView list = open(ListMoreActivityFuyumio.class, more).findViewById(R.id.list);
        String[] entries = install.getResources().getStringArray(R.array.more_items);
        // Count and each entry are compared with the resource array, so the list must show it
        // unchanged and in order.
        assertEquals(entries.length, list.getAdapter().getCount());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], list.getAdapter().getItem(i).toString());
        }
    }

    @Test
    public void menuBannerIsOneAdView() {
        ViewGroup container = open(DashboardFuuymio.class, null).findViewById(R.id.ad_view_container);

        // The container must hold the banner alone, as a single AdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
