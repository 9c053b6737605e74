package com.samsung.android.sdk.smp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.prefs.SmpSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SppRegistrationReceiverTest {

    @Test
    public void aFailedPushRegistrationIsReportedToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The Application's delayed start sets up push this way; SMP then holds the program's SPP app id.
        PushManager.startIfNotStarted(app);
        shadowOf(Looper.getMainLooper()).idle();
        String appId = SmpSettings.getInstance().getSppAppId(app);
        // SMP keeps the push registration in a process-wide store, which other tests may have
        // filled: this device has none yet.
        SmpPrefs.getInstance(app).setPtype("");

        app.sendBroadcast(new Intent("com.sec.spp.RegistrationChangedAction").setPackage(app.getPackageName())
                .putExtra("appId", appId).putExtra("com.sec.spp.Status", 1).putExtra("Error", 1001));
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.android.sdk.smp.pushRegistrationResult".equals(i.getAction()))
                .findFirst().get();
        assertFalse(result.getBooleanExtra("is_success", true));
        assertEquals("1001", result.getStringExtra("error_code"));
    }
}
