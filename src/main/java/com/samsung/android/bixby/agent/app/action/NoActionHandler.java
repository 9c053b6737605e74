/*
 * Acknowledges any action with a Success ActionResult serialized by Gson and does no other work;
 * when the callback is null it only logs and returns.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.action.ActionResult;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

public class NoActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            ResultCallback responseCallback) {
        LogModule.Common.info("NoActionHandler", "executeAction [" + action + "]");

        // Checked before building the result, so nothing is serialized when there is no callback
        // to receive it.
        if (responseCallback == null) {
            LogModule.Common.info("NoActionHandler", "responseCallback is null");
            return;
        }

        ActionResult result = new ActionResult();
        result.setState("Success");

        Gson serializer = new Gson();
        responseCallback.onResult(serializer.toJson(result));
    }
}
