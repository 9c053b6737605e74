/*
 * Checks that QrCodeScannerActivity stays open after setup and shows the scanner view found by the
 * barcode library's layout id.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.zxing.client.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeScannerActivityTest {

    @Test
    public void scannerScreenOpensWithItsBarcodeView() {
        QrCodeScannerActivity activity = Robolectric.buildActivity(QrCodeScannerActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.zxing_barcode_scanner));
    }
}
