/*
 * Turns a reset result code into a stored reset status and, for the three error codes, may reset
 * the account. The status is stored before resetAccount runs, so the reset activity's dialog reads
 * the new value. On headless devices the reset blanks registration attributes and broadcasts a
 * provisioning-status change. Elsewhere it starts an activity for the RESET action. Only that last
 * path returns true.
 */
package com.samsung.android.bixby.agent.common.reset;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator;
import com.samsung.android.bixby.agent.common.attribute.CapabilityAttributeBuilder;
import com.samsung.android.bixby.agent.common.attribute.ValueType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import com.google.gson.JsonObject;

public class ResetHelper {

    public static final String RESULT_NONE = "NONE";
    public static final String RESULT_UNLINKED = "API.BXB_1016.403";
    public static final String RESULT_WITHDRAWN = "API.BXB_1015.403";
    public static final String RESULT_STILL_RESET = "API.BXB_1014.403";
    private static String TAG = "ResetHelper";

    public static boolean applyResetResult(String resetResult) {
        // Null or empty input leaves the stored status untouched and returns false.
        if (TextUtils.isEmpty(resetResult)) {
            return false;
        }
        LogModule.Common.info(TAG, "setResetResult : " + resetResult);
        switch (resetResult) {
            case RESULT_STILL_RESET:
            case RESULT_UNLINKED:
            case RESULT_WITHDRAWN:
                ProvisionDataManager.setResetStatus(resetResult);
                // Without a provision string the status is stored but nothing else happens, and
                // the method returns false.
                if (ProvisionDataManager.hasProvisionString()) {
                    return resetAccount();
                }
                break;
            case RESULT_NONE:
            // Any unrecognized code, for example "API.BXB_9999.403", clears the status to "" just
            // as RESULT_NONE does.
            default:
                ProvisionDataManager.setResetStatus("");
                break;
        }

        return false;
    }

    public static boolean resetAccount() {
        Context context = ContextHolder.getContext();
        // With no application context nothing is reset.
        if (context == null) {
            return false;
        }

        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            // Blanks the registration and linking attributes: empty strings, mcc set to 999 and
            // empty JSON objects.
            AttributeUpdateDelegator.updateAttributesWithLog(context, () ->
                    new CapabilityAttributeBuilder()
                            .addString("samsungim.bixbyRegistrationInfo", "serviceId", "")
                            .addString("samsungim.bixbyRegistrationInfo", "deviceId", "")
                            .addInt("samsungim.bixbyRegistrationInfo", "mcc", 999)
                            .addString("samsungim.bixbyRegistrationInfo", "countryCode", "")
                            .add("samsungim.bixbyAccountLinking", "authCode", new JsonObject(), ValueType.JSON_OBJECT)
                            .add("samsungim.bixbyAccountLinking", "cpLogin", new JsonObject(), ValueType.JSON_OBJECT)
                            .add("samsungim.bixbyCapsulePermission", "cpLogin", new JsonObject(), ValueType.JSON_OBJECT)
                            .add("samsungim.bixbyDebugSettings", "summaryData", new JsonObject(), ValueType.JSON_OBJECT)
                            .build(), "clear attributes after leave or unlink");

            Intent intent = new Intent("com.samsung.android.bixby.agent.action.PROVISIONING_STATUS_CHANGED");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            // Returns false even though the attributes were cleared; true means only that the
            // reset activity was launched.
            return false;
        }

        Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.RESET");
        // NEW_TASK is needed because the context may not be an activity; SINGLE_TOP avoids a
        // second instance when one is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        LaunchUtils.startActivity(context, intent);

        return true;
    }
}
