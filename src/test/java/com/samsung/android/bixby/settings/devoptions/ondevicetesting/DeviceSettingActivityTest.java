/*
 * Checks that the device page for this phone takes an on-device-testing activation result and
 * enables its log-out button. The test marks provisioning done and stores state NONE for service-1
 * in OnDeviceTestingData. It then opens DeviceSettingActivity with the phone's ids and name.
 * Finally it sends ODT_ACTIVATED through LocalBroadcastManager and idles the main looper before
 * checking the stored state and the button.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {

    @Test
    public void thisPhonesPageTakesTheActivationResultAndOffersLogOut() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        // As the device list leaves it for this phone (logged out) and sends it.
        OnDeviceTestingData.getInstance().updateOdtInformation("service-1", "{\"state\":\"NONE\",\"revisionId\":\"\",\"cesHost\":\"\"}");
        // The device_name extra becomes the page title, as the first assertion checks.
        DeviceSettingActivity page = Robolectric.buildActivity(DeviceSettingActivity.class,
                new Intent("com.samsung.android.bixby.agent.settings.DEVICE_SETTING")
                        .putExtra("service_id", "service-1").putExtra("device_type", "phone")
                        .putExtra("device_id", "device-1").putExtra("device_name", "My phone"))
                .setup().get();
        assertEquals("My phone", page.getTitle().toString());
        // With state NONE stored, the log-out button starts disabled.
        assertFalse(page.findViewById(ViewIds.device_setting_log_out_btn).isEnabled());

        // sendBroadcastSync delivers to the receivers registered with this LocalBroadcastManager
        // before it returns. The idle that follows runs anything they posted to the main looper.
        LocalBroadcastManager.getInstance(page).sendBroadcastSync(
                new Intent("com.samsung.android.bixby.agent.common.action.ODT_ACTIVATED").putExtra("activated", true));
        shadowOf(Looper.getMainLooper()).idle();

        // An "activated" value of true turns service-1's stored state into ENABLED, which enables
        // the button while the page stays open.
        assertEquals("ENABLED", OnDeviceTestingUtils.getState("service-1"));
        assertTrue(page.findViewById(ViewIds.device_setting_log_out_btn).isEnabled());
        assertFalse(page.isFinishing());
    }
}
