/*
 * Points the agent at a local mock server when the MOCK_SERVER_SETUP broadcast arrives. It stores
 * localhost and a port as the gRPC endpoint, turns on mock mode, and sets the debug server
 * setting. It then announces the endpoint change and resets the device context.
 */
package com.samsung.android.bixby.agent.util.mockserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.device.DeviceContextManager;
import com.samsung.android.bixby.agent.helpers.MockModeHelper;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class MockSetupReceiver extends BroadcastReceiver {

    private static final String ACTION_MOCK_SERVER_SETUP = "com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP";
    private static final String MODULE_NAME = "MockSetupReceiver";
    private static final String INTENT_EXTRA_PORT = "PORT";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.CoreSvc.debug(MODULE_NAME, "Received");
        if (intent.getAction().equals(ACTION_MOCK_SERVER_SETUP)) {
            // If the intent carries no PORT extra, the port is 4430.
            int port = intent.getIntExtra(INTENT_EXTRA_PORT, 4430);
            BixbyConfigPreferences preferences = new BixbyConfigPreferences();
            preferences.setGrpcServer("localhost");
            preferences.setGrpcPort(port);
            MockModeHelper.setMockMode(true);
            SettingsDataManager.setStringValue("debug_server_pointing", "localhost");
            // These calls come after every setting above has been written, so anything they
            // trigger reads the new localhost endpoint.
            EndpointUtils.notifyEndpointChange(null);
            DeviceContextManager.reset();
        } else {
            LogModule.CoreSvc.warn(MODULE_NAME, "Not supported yet");
        }
    }
}
