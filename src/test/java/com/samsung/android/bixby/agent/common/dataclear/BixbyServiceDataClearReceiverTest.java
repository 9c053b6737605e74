/*
 * Drives the data-clear receiver directly with two package-data-cleared intents. One names an
 * unrelated package and must leave both the process and the stored provision id alone. The other
 * names the service package and must kill the process and remove the id.
 */
package com.samsung.android.bixby.agent.common.dataclear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Process;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BixbyServiceDataClearReceiverTest {

    @Test
    public void clearingTheServicesDataWipesOursAndEndsTheProcessButOtherAppsDoNot() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        SharedPreferences stored = app.getSharedPreferences("preference_bixby_common_provision", 0);
        stored.edit().putString("provision_service_id", "service-1").commit();
        BixbyServiceDataClearReceiver receiver = new BixbyServiceDataClearReceiver();

        // onReceive is called directly, so no looper idling is needed; the package: data URI names
        // whose data was cleared.
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_DATA_CLEARED, Uri.parse("package:com.example.other")));
        // ShadowProcess records kill requests instead of ending the test JVM, so the test can go
        // on past the second call.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("service-1", stored.getString("provision_service_id", null));

        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_DATA_CLEARED, Uri.parse("package:com.samsung.android.bixby.service")));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // contains checks that the key itself is gone, not just set to another value.
        assertFalse(stored.contains("provision_service_id"));
    }
}
