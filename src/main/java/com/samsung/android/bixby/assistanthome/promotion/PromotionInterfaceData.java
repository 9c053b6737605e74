/*
 * Builds the JSON strings that the promotion web bridge hands to page scripts. It produces the
 * auth headers from the notification repository, three user-status payloads with fixed values, a
 * handshake payload and a refresh-authorization payload. Each method makes a fresh JSONObject,
 * fills it and returns body.toString(). A JSONException is logged rather than thrown, so a caller
 * still gets whatever was added before the failure.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.promotion.SmcsDataSource;
import com.samsung.android.bixby.agent.data.promotion.util.PromoPrefUtils;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionInterfaceData {
    private static final String TAG = "PromotionInterfaceData";

    /**
     * Fetched once per instance; getAuthInfoData asks it for headers again on every call, so the
     * result follows the repository's current state.
     */
    private SmcsDataSource authRepository = Repositories.getNotificationRepository();

    public String getAuthInfoData() {
        JSONObject body = new JSONObject();

        // A null map gives "{}". Otherwise each header becomes one top-level string property. An
        // entry that makes put throw is logged and skipped, and the remaining entries are still
        // added.
        Map<String, String> map = authRepository.getAuthHeaders();
        if (map != null) {
            map.forEach((k, v) -> {
                try {
                    body.put(k, v);
                } catch (JSONException e) {
                    LogModule.AssiHome.error(TAG, e.getMessage());
                }
            });
        }

        LogModule.AssiHome.debug(TAG, "getAuthInfoData()");

        return body.toString();
    }

    public String getUserStatusLevelData() {
        JSONObject body = new JSONObject();

        try {
            body.put("keyName", "Level");
            // The value is the string "0", not a number. keyName names the property that holds it,
            // giving {"keyName":"Level","Level":"0"}; the Rank and XP methods follow the same
            // shape.
            body.put("Level", String.valueOf(0));
            LogModule.AssiHome.debug(TAG, "getUserStatusLevel() : body : " + body.toString());
        } catch (JSONException e) {
            LogModule.AssiHome.error(TAG, e.toString());
        }

        return body.toString();
    }

    public String getUserStatusRankData() {
        JSONObject body = new JSONObject();

        try {
            body.put("keyName", "Rank");
            body.put("Rank", String.valueOf(0));
            LogModule.AssiHome.debug(TAG, "getUserStatusRank() : body : " + body.toString());
        } catch (JSONException e) {
            LogModule.AssiHome.error(TAG, e.toString());
        }

        return body.toString();
    }

    public String getUserStatusXpData() {
        JSONObject body = new JSONObject();

        try {
            body.put("keyName", "XP");
            body.put("XP", String.valueOf(0));
            LogModule.AssiHome.debug(TAG, "getUserStatusXp() : body : " + body.toString());
        } catch (JSONException e) {
            LogModule.AssiHome.error(TAG, e.toString());
        }

        return body.toString();
    }

    /**
     * Nests dmid and token under "authkey", then adds server URL, country code, own version name
     * and a date pattern at top level. With Android's JSONObject, putting a null value removes the
     * key, so a missing dmid or token simply leaves that key out.
     */
    public String getHandshakeData() {
        JSONObject body = new JSONObject();
        JSONObject authn = new JSONObject();

        try {
            authn.put("dmid", PromoPrefUtils.getDmid());
            authn.put("token", PromoPrefUtils.getJwt());

            body.put("authkey", authn);
            body.put("cif", McsUtils.getServerUrl());
            body.put("region", NetUtils.getCountryCode());
            body.put("version", PackageUtils.getOwnVersionName());
            // The page must read this pattern under the key spelled "dataformat".
            body.put("dataformat", "yyyy-MM-dd");

            // The body carries the auth token, so it is not logged
            LogModule.AssiHome.debug(TAG, "handShakeData()");
        } catch (JSONException e) {
            LogModule.AssiHome.error(TAG, e.toString());
        }

        return body.toString();
    }

    public String getRefreshAuthorizationData() {
        LogModule.AssiHome.info(TAG, "refreshAuthorization()");

        JSONObject body = new JSONObject();

        try {
            // If no token is stored, the null value leaves the object empty, and the page receives
            // "{}".
            body.put("authorization", PromoPrefUtils.getJwt());
            // The body carries the auth token, so it is not logged
            LogModule.AssiHome.debug(TAG, "refreshAuthorization() : body created");
        } catch (JSONException e) {
            LogModule.AssiHome.error(TAG, e.toString());
        }

        return body.toString();
    }
}
