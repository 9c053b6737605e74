package com.samsung.android.bixby.assistanthome.promotion;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The values the reward pages read through their JavaScript bridges: the app that hosts them and
 * the account's sign-in state and token. The script strings are the argument lists that follow the
 * page's callback name, e.g. callName + "('token','url')".
 */
public class PromotionRewardChinaInterface {
    private static final String TAG = "PromotionRewardChinaInterface";

    /**
     * The host app as JSON: its package name and version name.
     */
    public String getAppInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("packageName", ContextHolder.getContext().getPackageName());
            info.put("versionName", PackageUtils.getOwnVersionName());
        } catch (JSONException e) {
            LogModule.AssiHome.error(TAG, e.toString());
        }
        return info.toString();
    }

    /**
     * The access token and the account API server, or (null,null) without account data.
     */
    public String getAuthTokenScript() {
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return "(null,null)";
        }
        return "('" + saInfo.getAuthToken() + "','" + saInfo.getApiServerUrl() + "')";
    }

    public String getLoginStatusScript() {
        return "(" + SaHelper.isAccountAvailable() + ")";
    }
}
