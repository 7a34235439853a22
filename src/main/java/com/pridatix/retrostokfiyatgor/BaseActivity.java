/*
 * Shared start-up gate for the app's screens: startApp asks for the camera permission, then checks
 * that the app is paired and, if not, launches a QR scan whose text is handed to App.setParams. It
 * opens the product list only once pairing is present, after a one-second delay, and then closes
 * the current screen. The app field is filled in onCreate, so these helpers must run after it.
 */
package com.pridatix.retrostokfiyatgor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.pridatix.retrostokfiyatgor.Common.ScanBarcodeHelper;

public abstract class BaseActivity extends AppCompatActivity {

    private void requestPermission(String permission, int reqCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, reqCode);
    }

    /**
     * Request codes start at 100 and grow by one per entry; with the single CAMERA entry, a
     * rationale dialog uses 100 and the batch request below uses 101.
     */
    private void requestPermissions() {
        int reqCode = 100;
        for (String permission : App.PERMISSIONS) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // The permission name itself is passed as the dialog message.
                showExplanation(permission, permission, reqCode);
            }
            reqCode++;
        }
        ActivityCompat.requestPermissions(this, App.PERMISSIONS, reqCode);
    }

    private void showExplanation(String msg, final String permission, final int permissionRequestCode) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.msg_izin_gerekli))
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, id) -> requestPermission(permission, permissionRequestCode)).create().show();
    }

    public boolean allPermissionsGranted() {
        return hasPermissions(App.PERMISSIONS);
    }

    public boolean firmaIdMevcut(){

        if(App.PARAMS != null)
            return true;

        // Starts the scan and reports false at once; the scan result arrives later through the
        // listener.
        ScanQR();
        return false;
    }

    private void  ScanQR(){
        ScanBarcodeHelper scanBarcodeHelper = new ScanBarcodeHelper(this);

        scanBarcodeHelper.setOnResultListener(code -> {

            app.setParams(code);
        });

        scanBarcodeHelper.scan();
    }

    protected App app;

    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    protected void startApp(){

        Log.d(getClass().getName(), "startApp");

        // The request is not awaited, so the pairing check below runs while the system dialog may
        // still be open.
        if(!hasPermissions(App.PERMISSIONS)){

            requestPermissions();
        }

        if(!firmaIdMevcut())
            return;

        // The one-second delay keeps the calling screen shown before it is replaced, and finish
        // then removes it from the back stack.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            Intent intent = new Intent(app, UrunListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }, 1000);
    }
}
