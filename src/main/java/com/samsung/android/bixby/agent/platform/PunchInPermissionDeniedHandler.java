/*
 * Serves the "PunchInPermissionDenied" action. It takes the permissions of the current
 * conversation session's pending permission request, asks for them, and reports a JSON success
 * status to the callback. Every other outcome reports null.
 */
package com.samsung.android.bixby.agent.platform;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.permission.PermissionHelper;

import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

import java.util.List;

public class PunchInPermissionDeniedHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String actionId, Bundle extras, ResultCallback callback) {

        LogModule.CoreSvc.info("PunchInPermissionDeniedHandler", "executeAction [" + actionId + "]");

        // Without a callback nothing can be reported, so both missing values just return.
        if (actionId == null || callback == null) {

            LogModule.CoreSvc.info("PunchInPermissionDeniedHandler", "invalid parameter");
            return;
        }

        if (actionId.equals("PunchInPermissionDenied")) {

            ConversationSession conversationSession = ConversationSession.getInstance();

            if (conversationSession == null) {

                callback.onResult(null);
                LogModule.CoreSvc.error("PunchInPermissionDeniedHandler", "session cleared");

                return;
            }

            PermissionHelper.PermissionRequest permissionCheckEntry = conversationSession.getCallback();

            if (permissionCheckEntry == null) {

                callback.onResult(null);
                LogModule.CoreSvc.error("PunchInPermissionDeniedHandler", "no denied capsule");

                return;
            }

            List<String> requestPermissionGroup = permissionCheckEntry.getPermissions();

            LogModule.CoreSvc.info("PunchInPermissionDeniedHandler", "permissions = " +
                    requestPermissionGroup);

            // The contextInfo bundle is only checked for presence, and its contents are never
            // read.
            Bundle contextInfo = extras == null ? null : extras.getBundle("contextInfo");

            // An empty or missing permission list, a null context or no contextInfo reports null
            // instead of asking.
            if (contextInfo == null || context == null || requestPermissionGroup == null
                    || requestPermissionGroup.isEmpty()) {

                callback.onResult(null);

            } else {

                PermissionHelper.requestPunchInPermissions(context, requestPermissionGroup);
                // Success is reported as soon as the request is issued, not when the permissions
                // are granted.
                callback.onResult("{\"status\": \"success\"}");
            }

        } else {

            callback.onResult(null);
            LogModule.CoreSvc.error("PunchInPermissionDeniedHandler", "wrong actionId");
        }
    }
}
