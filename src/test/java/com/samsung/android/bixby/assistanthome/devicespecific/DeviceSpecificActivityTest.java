/*
 * Robolectric tests of the device-specific page. One checks that the page closes with a toast when
 * a device's information cannot be fetched. The other checks that the link row's data binding
 * clears its title when its item is set to null. Runs under FirstRunTest.ProcessPerTest instead of
 * the plain Robolectric runner.
 */
package com.samsung.android.bixby.assistanthome.devicespecific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.binding.LinkItemBinding;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkType;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class DeviceSpecificActivityTest {

    @Test
    public void aDeviceWhoseInfoCannotBeHadIsReportedAndThePageCloses() throws InterruptedException {
        // ContextHolder is set first because the provision calls that follow go through it.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        // setup() takes the activity through create, start, resume and visible; the service_id
        // extra names the device to look up.
        DeviceSpecificActivity page = Robolectric.buildActivity(DeviceSpecificActivity.class,
                new Intent("com.samsung.android.bixby.assistanthome.DEVICE_SPECIFIC").putExtra("service_id", "speaker-1"))
                .setup().get();

        // No account is signed in here, so the device lookup fails off the main thread.
        for (int i = 0; i < 400 && !page.isFinishing(); i++) {
            // Real sleep gives the background lookup time, and idling the main looper runs what it
            // posted back. After 400 rounds, about 20 seconds, the loop gives up and the
            // assertions fail.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        // Only checks that a toast was shown, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkRowWhoseItemIsClearedIsRebound() {
        // Inflates the row layout alone, with no parent and no page around it.
        LinkItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                LayoutIds.assistanthome_device_specific_link_item, null, false);
        // The title is taken as the root's second child, so this test depends on the layout's
        // child order.
        TextView title = (TextView) ((ViewGroup) row.getRoot()).getChildAt(1);
        row.setDeviceItem(new LinkItem(LinkType.SETTINGS, false));
        // Bindings are deferred until executePendingBindings, so the text is read only after that
        // call.
        row.executePendingBindings();
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResources.assi_home_menu_settings), title.getText().toString());

        // A null item must clear the title to an empty string rather than leave the settings text.
        row.setDeviceItem(null);
        row.executePendingBindings();
        assertEquals("", title.getText().toString());
    }
}
