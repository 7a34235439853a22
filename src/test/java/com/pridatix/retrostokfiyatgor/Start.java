package com.pridatix.retrostokfiyatgor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * How the app starts here, with Robolectric as its Android host (left out of the default test
 * run by its name): mvn test -Dtest=Start -Dqr='{"firmaid":"1","baseurl":"http://127.0.0.1:8080/"}'
 * It launches the manifest's launcher as Android would, grants the camera when asked, answers the
 * scanner with -Dqr (the camera stand-in), opens the app once more as a user would, follows each
 * activity that the app starts and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    final App app = (App) RuntimeEnvironment.getApplication();
    String toast;

    @Test
    public void start() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int open = 1; open <= 2; open++) {
            System.out.println("== the user opens the app (" + open + ")");
            for (Intent next = launcher; next != null; next = shadowOf(app).getNextStartedActivity())
                show(run(next));
        }
    }

    @SuppressWarnings("unchecked")
    Activity run(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            System.out.println("   (the camera permission is granted)");
            shadowOf(app).grantPermissions(App.PERMISSIONS);
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    App.PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // The permission dialog and the scanner are answered here, not followed.
        IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(app).clearNextStartedActivities();
        settle();
        if (scan != null && CaptureActivity.class.getName().equals(scan.intent.getComponent().getClassName())) {
            show(activity);
            String qr = System.getProperty("qr", "");
            System.out.println("== CaptureActivity: the camera stand-in reads " + qr);
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
            settle();
        }
        return activity;
    }

    /** Runs the main looper for three seconds, while the server's replies arrive. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && !latest.equals(toast))
            System.out.println("   toast: " + latest);
        toast = latest;
    }

    void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        show(activity.findViewById(android.R.id.content));
    }

    void show(View view) {
        if (view instanceof RecyclerView)
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++)
                System.out.println("   - " + String.join(" | ", ScreensTest.texts(((RecyclerView) view).getChildAt(i))));
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                show(((ViewGroup) view).getChildAt(i));
    }
}
