/*
 * Tests the start screen's two paths and how it pairs. Unpaired, it shows only the app name, asks
 * for the camera and starts the QR scanner. Paired with the camera granted, it opens the product
 * list after one second and finishes. A scanned text pairs the app only when it is params JSON.
 * The static params are cleared before each test so every test starts unpaired.
 */
package com.pridatix.retrostokfiyatgor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Params JSON with a firm id and a base URL; the URL ends in "/", as Retrofit requires.
     */
    static final String QR = "{\"firmaid\":\"1\",\"baseurl\":\"http://127.0.0.1:9/\"}";

    final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void unpaired() {
        // App.PARAMS is static, so a value left by one test would otherwise pair the next.
        App.PARAMS = null;
    }

    /** Launches the start screen and answers its QR scan with text. */
    void scan(String text) {
        // Each call builds a new start screen and expects it to have started the scanner.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        IntentForResult scan = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned text comes back in the SCAN_RESULT extra, and idling lets the app handle it.
        shadowOf(splash).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpairedStartAsksForTheCameraAndScansAndPairedStartOpensTheListAfterOneSecond() {
        // The manifest's launcher is the start screen.
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Arrays.asList(app.getString(R.string.app_name)), ScreensTest.texts(splash.findViewById(android.R.id.content)));
        // Unpaired, the start screen asks for the first of App.PERMISSIONS.
        assertEquals(App.PERMISSIONS[0], shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());

        app.setParams(QR);
        shadowOf(app).grantPermissions(App.PERMISSIONS);
        // This drops the scanner start from the first launch, so the queue holds only what the
        // second launch starts.
        shadowOf(app).clearNextStartedActivities();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 900 ms nothing has started; at 1000 ms the list has started and the start screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(UrunListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aScannedParamsJsonPairsTheAppAndOtherTextIsRefused() {
        // Blank text is ignored: no toast, and the app stays unpaired.
        scan(" ");
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(App.PARAMS);

        // Non-JSON text shows the failure toast, stores nothing and leaves no API service.
        scan("8690000000011");
        assertTrue(ShadowToast.showedToast("Cihaz eşleşmesi başarısız!"));
        assertEquals("", app.getUserPreferences("params", ""));
        assertNull(App.PARAMS);
        assertNull(app.getApiServisi());

        scan(QR);
        // Accepted params are stored exactly as scanned, and their fields are parsed into
        // App.PARAMS.
        assertEquals(QR, app.getUserPreferences("params", ""));
        assertEquals("1", App.PARAMS.firmaid);
        assertEquals("http://127.0.0.1:9/", App.PARAMS.baseurl);
        assertNotNull(app.getApiServisi());
    }
}
