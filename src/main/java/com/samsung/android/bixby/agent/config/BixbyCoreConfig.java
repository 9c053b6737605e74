/*
 * Resolves the server endpoint and the home country code, both of which depend on whether a debug
 * server is set. resolveEndpoint picks a host from preferences or provisioning and may replace it
 * with the on-device-testing host. It reports the final host to the tracker before returning it.
 */
package com.samsung.android.bixby.agent.config;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreferences;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.preferences.BixbyPrefsStore;
import com.samsung.android.bixby.agent.config2.ProvisionUtil;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;

public class BixbyCoreConfig {

    public static Endpoint resolveEndpoint(Context context) {

        LogModule.CoreSvc.info("BixbyCoreConfig","getCurrentGrpcEndpoint()");

        BixbyConfigPreferences bixbyConfigPreferences = new BixbyConfigPreferences();

        // With a debug server set the host comes from the preferences, otherwise from
        // provisioning; the port always comes from the preferences.
        String host = ProvisionUtil.isDebugServerSet() ? bixbyConfigPreferences.getGrpcServer() : ProvisionUtil.getProvisionHost();
        int port = bixbyConfigPreferences.getGrpcPort();
        Endpoint endpoint = new Endpoint(host, port);

        // for ODT endpoint
        OnDeviceTestingPreferences odtPrefs = new OnDeviceTestingPreferences(context);
        if (odtPrefs.isEnabled()) {
            String cesHost = odtPrefs.getCesHost();
            LogModule.CoreSvc.info("BixbyCoreConfig", "odt v2.0 is On");
            LogModule.CoreSvc.info("BixbyCoreConfig","odt v2.0 ces host = " + cesHost);
            // The testing host replaces the resolved host but keeps the earlier port; for example,
            // (provisioned host, P) becomes (cesHost, P).
            endpoint = new Endpoint(cesHost, port);
        } else {
            LogModule.CoreSvc.info("BixbyCoreConfig","onDeviceTesting feature is OFF");
        }
        // Add log about grpc
        if (CommonUtils.isEngBuild()) {
            LogModule.CoreSvc.info("BixbyCoreConfig","Create new endpoint: " + endpoint);
            LogModule.CoreSvc.debug("CES", "Create'n'use: " + endpoint.host);
        }

        // The tracker receives the final host, after any testing override.
        BixbyTracker.setEndpointAddress(endpoint.host);

        return endpoint;
    }

    /**
     * Without a debug server this is simply the agreed country code. With one, the stored override
     * is tried first, and an empty or missing value falls back to the agreed code; for example, a
     * stored empty string still yields the agreed code.
     */
    public static String getHomeCountryCode() {
        String homeCountryCode;
        if (ProvisionUtil.isDebugServerSet()) {
            homeCountryCode = BixbyPrefsStore.getDefaultInstance().getString("assi_home_country_code", null);
            if (TextUtils.isEmpty(homeCountryCode)) {
                homeCountryCode = ProvisionDataManager.getAgreedCountryCode();
            }
        } else {
            homeCountryCode = ProvisionDataManager.getAgreedCountryCode();
        }
        return homeCountryCode;
    }
}
