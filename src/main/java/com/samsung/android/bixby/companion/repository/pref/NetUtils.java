/*
 * Builds server endpoints and request values for the network layer and handles request and
 * response details. Endpoint getters pass the debug server pointing, read by string lookup, to
 * EndpointUtils. Country and carrier codes fall back through a chain of sources. logHeaders uses
 * that same pointing and the build type to decide what each header logs, and parseResultCode pulls
 * the server result code out of a response body. Several static methods, removeCommon among them,
 * are synchronized on the class, so they run one at a time with each other.
 */
package com.samsung.android.bixby.companion.repository.pref;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.bridge.StringLookup;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NetUtils {

    public static final NetUtils INSTANCE = new NetUtils();

    private NetUtils() {}

    public static final synchronized String getAssistantHomeUrl() {
        return EndpointUtils.getEndpoint(getDebugServerPointing(), "assistantHome");
    }

    public static final synchronized String getConversationHistoryUrl() {
        return EndpointUtils.getEndpoint(getDebugServerPointing(), "conversationHistory");
    }

    public static final synchronized String getCountryCode() {
        String countryCode = BixbyUtil.getCountryCodeFromHiddenMenu();
        // Each source is tried only when the one before gave null or an empty string; the last
        // source's result is returned as is.
        if (countryCode == null || countryCode.length() == 0) {
            countryCode = BixbyCompanion.getCountryCode();
        }

        if (countryCode == null || countryCode.length() == 0) {
            countryCode = ProvisionDataManager.getCountryCode();
        }
        return countryCode;
    }

    public static final String getCarrierCode(Context context) {
        NetUtils instance = NetUtils.INSTANCE;
        // The MCC comes first, and an empty one is treated like a missing one.
        String carrierCode = instance.getMcc();
        if (carrierCode.length() <= 0) {
            carrierCode = null;
        }
        if (carrierCode == null) {
            boolean hasNetworkOperator = false;
            String networkOperatorCode = instance.getNetworkOperatorCode(context);
            // Falls back to the first three digits of the network operator, and to the literal
            // "NUL" when that is empty too; for example, an empty MCC with operator "45005" gives
            // "450".
            if (networkOperatorCode.length() > 0) {
                hasNetworkOperator = true;
            }
            carrierCode = hasNetworkOperator ? networkOperatorCode : null;
            if (carrierCode == null) {
                carrierCode = "NUL";
            }
        }
        return carrierCode;
    }

    public static final synchronized String getMarketPlaceUrl() {
        return EndpointUtils.getEndpoint(getDebugServerPointing(), "marketPlace");
    }

    public static final synchronized String getProvisioningUrl() {
        return EndpointUtils.getEndpoint(getDebugServerPointing(), "provisioning");
    }

    public static final synchronized String getDebugServerPointing() {
        String lookup = StringLookup.lookup("debug_server_pointing");
        return lookup;
    }

    public final String getMcc() {
        String mcc = PrefsUtils.getString("default-bixby-prefs", "assi_home_mcc");
        // A stored value of at least three characters is cut to its first three, so "450050" gives
        // "450"; shorter or empty values defer to provision data.
        if (mcc != null && mcc.length() != 0 && mcc.length() >= 3) {
            return mcc.substring(0, 3);
        }
        return ProvisionDataManager.getCountryCodeMcc();
    }

    public final String getNetworkOperatorCode(Context context) {
        String networkOperator;
        String substring;
        // "phone" is the telephony system service name; without that service, or without an
        // operator string, the result is the empty string.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String result = "";
        if (!(telephonyManager == null || (networkOperator = telephonyManager.getNetworkOperator()) == null)) {
            // The operator string starts with the three-digit MCC, so longer strings keep only
            // that part and shorter ones are returned whole.
            if (networkOperator.length() > 3) {
                substring = networkOperator.substring(0, 3);
            } else {
                substring = networkOperator;
            }
            result = substring;
        }
        return result;
    }

    public static final boolean isDebuggable(String debugServerPointing) {
        // Debug output is allowed on engineering builds or when the server pointing is "QA".
        return INSTANCE.isEngBuild() || TextUtils.equals(debugServerPointing, "QA");
    }

    private final boolean isEngBuild() {
        return Intrinsics.areEqual("eng", Build.TYPE);
    }

    public static final RequestBody toRequestBody(Object body) {
        LogBridge.debug("NetUtils", Intrinsics.stringPlus("Body : ", body));
        // The body is body.toString(), so body must already render as JSON (a JsonObject, for
        // example).
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
        return requestBody;
    }

    /**
     * removing common value of two lists
     *
     * @param add List to add
     * @param remove List to delete
     */
    synchronized public static final <E> void removeCommon(List<E> add, List<E> remove) {
        // Iterates over a copy of add so that both lists can be changed during the loop; each
        // shared item drops one occurrence from each list, so add [a, a] and remove [a] end as [a]
        // and [].
        for (Object item : new ArrayList<>(add)) {
            if (remove.contains(item)) {
                remove.remove(item);
                add.remove(item);
            }
        }
    }

    /**
     * A function to show values in headers
     * @param httpHeader header values in network request
     * @param configTag used as the log tag
     */
    public static final void logHeaders(Map<String, String> httpHeader, String configTag) {
        LogBridge.info("NetUtils", "printHeaderValues()");

        final String debugServerPointing = getDebugServerPointing();
        // In debuggable builds every header is logged in full, and the per-key filtering below is
        // skipped.
        if (isDebuggable(debugServerPointing)) {
            for (Map.Entry<String, String> entry : httpHeader.entrySet()) {
                LogBridge.info(configTag, entry.getKey() + " : " + entry.getValue());
            }
            return;
        }

        for (Map.Entry<String, String> entry : httpHeader.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            // Otherwise each header goes through logHeader, which chooses the log level and
            // whether to log it at all, per key.
            INSTANCE.logHeader(key, value, debugServerPointing, configTag);
        }
    }

    public final void logHeader(final String key, final String value,
                                final String debugServerPointing,
                                final String configTag) {
        // With the "UT" pointing every header is logged, the three identifier headers at debug
        // level and the rest at info; with any other pointing only the listed headers are logged
        // and the rest are left out.
        if (TextUtils.equals(debugServerPointing, "UT")) {
            switch (key) {
                case "x-bixby-service-id":
                case "x-ssp-userid":
                case "x-deviceid":
                    LogBridge.debug(configTag, key + " : " + value);
                    break;
                default:
                    LogBridge.info(configTag, key + " : " + value);
            }
        } else {
            switch (key) {
                case "x-request-track-id":
                case "x-smcs-model-id":
                case "x-device-model-name":
                case "x-user-type":
                case "x-bixby-version":
                case "x-country-code":
                case "x-bixby-language-code":
                case "x-smcs-ver":
                case "x-smcs-cc2":
                case "x-smcs-lang":
                    LogBridge.info(configTag, key + " : " + value);
                    break;
                default:
                    break;
            }
        }
        // The empty-value check runs for every header, whatever was logged above.
        if (value.length() == 0) {
            LogBridge.error(configTag, Intrinsics.stringPlus(key, " is empty!!"));
        }
    }

    public static final boolean isMockServerEnabled() {
        return PrefsUtils.getBooleanWithDefault("default-bixby-prefs", "use_mock_server", false);
    }

    public static final String parseResultCode(String json) {
        String resultCode;

        try {
            JsonParser jsonParser = new JsonParser();
            // The code is read from a nested "result" object when there is one, else from the top
            // level, so {"result":{"resultCode":"X"}} and {"resultCode":"X"} both yield "X".
            JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
            // MCS server responses may have no result json object
            JsonObject response = jsonObject.has("result")
                    ? jsonObject.getAsJsonObject("result")
                    : jsonObject;
            return response.get("resultCode").getAsString();
        } catch (Exception e1) {
            // Handling timed out error
            String errMessage = e1.getMessage();
            // A failure whose message mentions "timeout" is reported as the literal "timeout",
            // with no second try.
            if (errMessage != null && errMessage.contains("timeout")) {
                return "timeout";
            }

            LogBridge.error("NetUtils", Intrinsics.stringPlus("Error Code parsing failed: ", e1.getMessage()));
            try {
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
                // The second try reads resultCode from the top level only and uses toString, so a
                // string value keeps its JSON quotes: {"result":"x","resultCode":"E1"} fails above
                // because result is not an object, and here it returns E1 wrapped in double
                // quotes. A missing resultCode fails both tries and gives "UNKNOWN".
                resultCode = jsonObject.get("resultCode").toString();
            } catch (Exception e2) {
                LogBridge.error("NetUtils", "Second trial to parse also failed");
                resultCode = "UNKNOWN";
            }
        }
        return resultCode;
    }
}
