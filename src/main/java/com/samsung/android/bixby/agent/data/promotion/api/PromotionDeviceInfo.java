/*
 * Gathers, once at construction, the values an SMCS sign-in sends. The client id comes from
 * SaHelper, and the token, user id, API server and physical address come from the given account
 * info. The push token is read for the given context, and the cached provisioning value becomes
 * the service device id. All fields are final, so a changed account or push token needs a new
 * instance.
 */
package com.samsung.android.bixby.agent.data.promotion.api;

import android.content.Context;

import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

/**
 * What the SMCS sign-in sends: the account, the push registration and the service device id.
 */
public class PromotionDeviceInfo {
    public final String appId;
    public final String appKey;
    public final String authToken;
    public final String userId;
    public final String apiServerUrl;
    public final String gcmRegId;
    public final String sppRegId;
    public final String phoneNumber;
    public final String serviceDid;
    public final String physicalDeviceAddress;

    public PromotionDeviceInfo(Context context, SaInfo saInfo) {
        appId = SaHelper.getClientId();
        appKey = "YOUR_APP_KEY";
        authToken = saInfo.getAuthToken();
        userId = saInfo.getUserId();
        apiServerUrl = saInfo.getApiServerUrl();
        // This token can differ from the one PromoPrefUtils kept at the last sign-in.
        // McsUtils.refreshPushTokens compares the two to decide whether a new sign-in is due.
        gcmRegId = PushManager.getInstance().getPushToken(context);
        sppRegId = "";
        phoneNumber = "";
        serviceDid = ProvisionDataManager.getCachedProvisionValue();
        physicalDeviceAddress = saInfo.getDevicePhysicalAddressText();
    }

    @Override
    public String toString() {
        // The token is left out of the log line.
        return "PromotionDeviceInfo{appId=" + appId + ", userId=" + userId + ", apiServerUrl="
                + apiServerUrl + ", serviceDid=" + serviceDid + "}";
    }
}
