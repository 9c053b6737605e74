/*
 * Provisioning-server config that reuses the BaseServiceConfig headers but reshapes them. The
 * access token moves to Authorization, x-csc-iso is added, and x-mcc comes from a layered lookup.
 */
package com.samsung.android.bixby.agent.data.config;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionUrlFactory;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

import java.util.Map;
import java.util.Set;

public class MemberApiConfig extends BaseServiceConfig {

    @Override
    public String getServerUrl() {
        String baseUrl = ServerOverrideUtils.getOverrideUrl(ServerOverrideUtils.getMemberApiUrlKey());
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        String defaultUrl = NetUtils.getProvisioningUrl();
        if (NetUtils.isMockServerEnabled()) {
            setCachedUrl(defaultUrl);
            return "http://localhost";
        }
        LogModule.Repository.debug("MemberApiConfig", "getServerUrl Endpoint = " + defaultUrl);

        // An empty provisioning URL falls back to ProvisionUrlFactory's default base URL.
        return TextUtils.isEmpty(defaultUrl) ? new ProvisionUrlFactory().getDefaultBaseUrl() : defaultUrl;
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        LogModule.Repository.info("MemberApiConfig", "getHttpHeader() at MemberApiConfig");
        Map<String, String> headers = super.getHttpHeaders();
        // The removed value already carries the Bearer prefix added by BaseServiceConfig, so it is
        // moved unchanged. When no token was set, no Authorization header appears.
        String accessToken = headers.remove("x-ssp-access-token");
        if (!TextUtils.isEmpty(accessToken)) {
            headers.put("Authorization", accessToken);
        }
        headers.put("x-csc-iso", DeviceInfoUtils.getCountryIso());
        return headers;
    }

    /**
     * The base class calls this to fill x-mcc. The order is the agreed MCC, then the SIM MCC, then
     * the provisioned country MCC. If all three are empty, the literal NUL is sent.
     */
    @Override
    public String getMcc(Context context) {
        String mcc = ProvisionDataManager.getAgreedMcc();
        if (!TextUtils.isEmpty(mcc)) {
            return mcc;
        }
        mcc = DeviceInfoUtils.getMccFromSim(context);
        if (!TextUtils.isEmpty(mcc)) {
            return mcc;
        }
        mcc = ProvisionDataManager.getCountryCodeMcc();
        return TextUtils.isEmpty(mcc) ? "NUL" : mcc;
    }

    @Override
    public Set<String> getOptionalHeaders() {
        // Null replaces the base class's set, so neither the service id nor the user id is treated
        // as optional.
        return null;
    }
}
