package com.samsung.android.bixby.agent.data.common.network.config;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionUrlFactory;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.TestMode;

import java.util.Map;

public class MemberApiConfig extends MarketPlaceConfig {
    @Override
    public String getServerUrl() {
        String url;

        String testServerUrl = TestMode.getTestMemberUrl();

        url = TestMode.getTestUrl(testServerUrl);

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        url = NetUtils.getProvisioningUrl();
        // The mock check comes before the empty-URL fallback, so in mock mode the stored original
        // base URL can be empty.
        if (NetUtils.isMockServerEnabled()) {
            setOriginalBaseUrl(url);
            return "http://localhost";
        }

        Log.Repository.d("MemberApiConfig", "getServerUrl Endpoint = " + url);

        if (TextUtils.isEmpty(url)) {
            ProvisionUrlFactory provisionUrlFactory = new ProvisionUrlFactory();
            url = provisionUrlFactory.getDefaultBaseUrl();
        }
        return url;
    }

    @Override
    public Map<String, String> getHttpHeader() {
        Log.Repository.i("MemberApiConfig", "getHttpHeader() at " + "MemberApiConfig");

        Map<String, String> httpHeader = super.getHttpHeader();

        // Send the access token as Authorization instead of x-ssp-access-token
        String accessToken = httpHeader.remove("x-ssp-access-token");
        // The moved value already carries the "Bearer " prefix from setDynamicHeaderItems; with no
        // token, neither header is present.
        if (!TextUtils.isEmpty(accessToken)) {
            httpHeader.put("Authorization", accessToken);
        }

        httpHeader.put("x-csc-iso", DeviceInfoUtils.getCountryIsoCode());
        return httpHeader;
    }

    /**
     * get MCC from the first available source, or "NUL" if none is known
     */
    @Override
    public String getMcc(Context context) {
        // For example, with no agreed MCC but a device MCC of "310", the second check returns
        // "310" and the country-code MCC is never read.
        String mcc;

        // 1. Agreed MCC
        mcc = ProvisionDataManager.getAgreedMcc();
        if (!TextUtils.isEmpty(mcc)) {
            return mcc;
        }

        // 2. Device MCC
        mcc = DeviceInfoUtils.getMcc(context);
        if (!TextUtils.isEmpty(mcc)) {
            return mcc;
        }

        // 3. Country Code
        mcc = ProvisionDataManager.getCountryCodeMcc();
        if (!TextUtils.isEmpty(mcc)) {
            return mcc;
        }

        // 4. Unknown
        return "NUL";
    }
}
