/*
 * Robolectric tests that start the app the way a launcher does. The Application and the androidx
 * startup provider come first, then whichever activity the manifest resolves for MAIN with the
 * LAUNCHER category. They check the first screen, the storage permission request, and that the app
 * open ad shows on the foreground activity. That ad is matched through its "Ads" log line, which
 * includes the activity's toString.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app as a device would; `mvn test -Dtest=StartTest#start` prints the screen it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app's process as the host does, before its first screen. */
    private static Application startProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // The authority is the package name plus .androidx-startup, the one the startup provider
        // registers under.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return app;
    }

    private static Activity launch() throws Exception {
        Application app = startProcess();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the package manager follows the manifest's launcher entry instead of
        // naming a class.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // AppOpenAd.load answers after 1000 ms, so idling one second delivers the loaded ad before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void printButtons(View view) {
        // isShown is false if the view or any ancestor is hidden, so hidden buttons are left out.
        if (view instanceof Button && view.isShown()) {
            System.out.println("[" + ((Button) view).getText() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printButtons(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Activity: " + activity.getLocalClassName() + "\nTitle: " + activity.getTitle());
        printButtons(activity.getWindow().getDecorView());

        assertTrue(activity instanceof DashboardFuuymio);
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // No permission is granted on a fresh run, so the first screen is expected to ask for
        // write storage alone.
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void grantedStorageIsNotAskedAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);

        // With the permission already granted, launching must not ask, so no request is recorded.
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void appOpenAdShowsOnForegroundActivity() throws Exception {
        Activity activity = launch();

        assertAppOpenAdShownOn(activity);
    }

    @Test
    public void appOpenAdLoadedAfterBackFromHowToShowsOnTheNewMenu() {
        startProcess();
        // The lifecycle is stepped by hand: the menu pauses before the how-to screen starts and
        // stops after it is up.
        ActivityController<DashboardFuuymio> menu = Robolectric.buildActivity(DashboardFuuymio.class).setup();
        menu.get().findViewById(R.id.button2).performClick();
        menu.pause();
        ActivityController<HowToUseFumuyio> howTo = Robolectric.buildActivity(HowToUseFumuyio.class, shadowOf(menu.get()).getNextStartedActivity()).setup();
        menu.stop();

        howTo.get().onBackPressed();
        howTo.pause();
        Activity newMenu = Robolectric.buildActivity(DashboardFuuymio.class, shadowOf(howTo.get()).getNextStartedActivity()).setup().get();
        // The how-to screen is torn down only after the new menu is up, and the ad that arrives
        // during the idle must show on that new menu.
        howTo.stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertAppOpenAdShownOn(newMenu);
    }

    private static void assertAppOpenAdShownOn(Activity activity) {
        // Matching on toString ties the log line to this exact instance, not just its class.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("show app open " + AdIds.openAdId + " on " + activity)));
    }
}
