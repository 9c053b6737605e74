/*
 * Dismisses an alarm by running the alarm-dismiss bixby URI as a background action through
 * NativeAppActionCaller. The handler marks itself handled only when the JSON reply carries a
 * result field equal to "success". An empty reply, a reply that cannot be parsed, or any other
 * result leaves it unhandled, and it returns itself either way.
 */
package com.samsung.android.bixby.agent.coreservice.handler.metaCommandHandler;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.common.log.Log;

public class AlarmMetaCommandHandler extends MetaCommandHandler {

    @Override
    public MetaCommandHandler execute() {
        JsonObject action = new JsonObject();
        action.addProperty("uri", "bixby://com.samsung.android.watch.alarm/DismissAlarm/background");

        // The reply message is logged before any check, so failures can still be traced.
        String response = NativeAppActionCaller.executeAction(action, false, null).getMessage();
        Log.CoreSvc.i("AlarmMetaCommandHandler", "DismissAlarm: " + response);

        if (!TextUtils.isEmpty(response)) {
            try {
                // For a reply like {} the result field is null, and getAsString throws a
                // NullPointerException. A reply that is not a JSON object throws as well. The
                // catch below absorbs both cases and leaves mIsHandled false.
                JsonElement result = new JsonParser().parse(response).getAsJsonObject().get("result");
                if ("success".equals(result.getAsString())) {
                    mIsHandled = true;
                }
            } catch (Exception e) {
                Log.CoreSvc.e("AlarmMetaCommandHandler", "There is an exception on parsing action result: " + e.getMessage());
            }
        }

        return this;
    }
}
