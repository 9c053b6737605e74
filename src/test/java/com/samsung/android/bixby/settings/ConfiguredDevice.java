package com.samsung.android.bixby.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Security;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

/**
 * A provisioned device with a stored sign-in, pointed at the provisioning stand-in through the debug
 * endpoint setting, that has fetched its configuration and device list as the first run does.
 */
public final class ConfiguredDevice {

    private ConfiguredDevice() {
    }

    public static HttpServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        ProvisionDataManager.setCachedProvisionValue("configured-phone");
        // The member clients' headers read the id through the other store's cache.
        com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager.setServiceId("configured-phone");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpServer server = ProvisioningServerStandIn.start(port);
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        app.getSharedPreferences("debug_endpoints", 0).edit()
                .putStringSet("local", Collections.singleton("provisioning@http://localhost:" + port + "/")).commit();
        // As the debug settings announce a new pointing, so that clients made earlier are made again.
        EndpointUtils.notifyEndpointChange(null);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        SaHelper.storeLoginBundle(login);
        ModelProvider.getModel().requestOnBoarding(true).blockingAwait();
        // The registration's device list, as the first run stores it.
        DataRegistry.getSecondaryStore().getDeviceList(true).blockingGet();
        // The on-device packs are sorted by language on a thread of their own.
        for (int i = 0; i < 50 && ProvisionDataManager.getOnDeviceBixbyList() == null; i++) {
            Thread.sleep(100);
        }
        return server;
    }

    public static void stop(HttpServer server) {
        // The service id is kept in static caches that outlive the test.
        ProvisionDataManager.setCachedProvisionValue("");
        com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager.setServiceId("");
        Security.removeProvider("AndroidKeyStore");
        server.stop(0);
    }
}
