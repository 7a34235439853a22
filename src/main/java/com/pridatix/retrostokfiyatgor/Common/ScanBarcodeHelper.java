/*
 * Wraps a barcode scanner activity. The constructor registers for its result, scan() launches it
 * with beep on and orientation locked, and each non-blank result is passed to the listener set
 * through setOnResultListener.
 */
package com.pridatix.retrostokfiyatgor.Common;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

public class ScanBarcodeHelper {

    private String scanResult;
    private ScanOptions options;

    private ActivityResultLauncher<ScanOptions> barcodeScaner;

    private ScanResultListener scanListener;

    public interface ScanResultListener {
        void onScanResult(String result);
    }

    /**
     * Registration must run before the activity is started, so create this helper during the
     * activity's setup.
     */
    public ScanBarcodeHelper(AppCompatActivity act) {

        options = new ScanOptions()
                .setBeepEnabled(true)
                .setOrientationLocked(true);

        barcodeScaner = act.registerForActivityResult(new ScanContract(), result -> {
            scanResult = result.getContents();
            // Cancelled or blank scans produce no callback, and a result that arrives before a
            // listener is set is dropped.
            if (scanResult != null && !scanResult.trim().isEmpty() && scanListener != null)
                scanListener.onScanResult(scanResult);
        });
    }

    public void scan() {
        barcodeScaner.launch(options);
    }

    public void setOnResultListener(ScanResultListener listener) {
        this.scanListener = listener;
    }
}
