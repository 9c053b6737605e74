package com.samsung.android.bixby.agent.common.provision;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

/**
 * Url factory for provision server
 */
public class ProvisionUrlFactory {

    /**
     * Default constructor
     */
    public ProvisionUrlFactory() {

    }

    /**
     * Get base url to be used for communication
     * @param baseUrlStored base url to use when no debug server is set
     * @return base url of the provision server
     */
    public String getBaseUrl(String baseUrlStored) {
        String tag = "ProvisionUrlFactory";
        LogModule.Common.info(tag, "getBaseUrl, baseUrl : " + baseUrlStored);

        String urlToUse;
        String debugServerPointed =
                EndpointUtils.findEndpointUrl(SettingsDataManager.getStringPreference("debug_server_pointing"),
                        "provisioning");

        // The order of preference is a debug server set for "provisioning" in settings, then the
        // stored base url, then the default. Null or empty values count as unset, so an empty
        // stored url falls back to the default.
        if (!TextUtils.isEmpty(debugServerPointed)) {
            LogModule.Common.info(tag, "Use debug server settings, " + debugServerPointed);
            urlToUse = debugServerPointed;
        } else if (!TextUtils.isEmpty(baseUrlStored)) {
            urlToUse = baseUrlStored;
        } else {
            urlToUse = getDefaultBaseUrl();
        }
        return urlToUse;
    }

    /**
     * Returns default base url to be used for communication
     * @return base url of the provision server
     */
    public String getDefaultBaseUrl() {
        return "https://server.example/";
    }
}
