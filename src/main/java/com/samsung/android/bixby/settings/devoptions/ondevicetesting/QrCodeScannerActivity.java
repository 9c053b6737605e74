/*
 * Uses the barcode scanner library's CaptureActivity as it is, under this package.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.journeyapps.barcodescanner.CaptureActivity;

public class QrCodeScannerActivity extends CaptureActivity {
}
