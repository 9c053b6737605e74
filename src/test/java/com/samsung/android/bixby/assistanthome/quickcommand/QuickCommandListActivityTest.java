/*
 * A Robolectric test that the quick-command list activity stays open and shows its two-tab layout
 * when the device reads as provisioned and the active network as validated. It also checks that
 * the no-network container stays hidden. Every setting is in place before the activity is built,
 * and the main looper is idled once before any view is checked.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class QuickCommandListActivityTest {

    @Test
    public void onAProvisionedDeviceOnlineTheListOpensOnItsTwoTabs() {
        Application app = RuntimeEnvironment.getApplication();
        // ContextHolder is given the application before getLocalizedContext is called below, so
        // the provision preferences are written through that context.
        ContextHolder.setContext(app);
        // All three provision signals are set: the global provisioned flag, the cached provision
        // value and the stored service id. This way none of them reads as unset when the activity
        // starts.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        // Only VALIDATED is added here. The capabilities are attached to the network that
        // getActiveNetwork returns, so that is the network the activity sees.
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);

        // setup() drives the activity through its lifecycle up to resumed. The idle that follows
        // runs work posted to the main looper, so the asserted visibility and tab count are
        // settled.
        QuickCommandListActivity list = Robolectric.buildActivity(QuickCommandListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(list.isFinishing());
        QuickCommandTabLayout tabs = list.findViewById(AssistantHomeResources.quickcommand_list_tab_layout);
        assertTrue(tabs.isShown());
        assertEquals(2, tabs.getTabCount());
        assertFalse(list.findViewById(AssistantHomeResources.assi_home_no_network_container).isShown());
    }
}
