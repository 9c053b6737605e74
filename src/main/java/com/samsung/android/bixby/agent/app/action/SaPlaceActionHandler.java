/*
 * Answers only the RecommendSAPlaceRegistration action, with a fixed JSON status string written by
 * hand rather than through Gson; any other action or a null callback gets no reply.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

public class SaPlaceActionHandler extends CpActionHandler {
    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            ResultCallback resultCallback) {
        LogModule.Common.info("RegisterSaPlaceActionHandler", "executeAction [" + action + "]");

        // action.equals is called on action itself, so a null action throws here instead of being
        // ignored.
        if (action.equals("RecommendSAPlaceRegistration")
                && resultCallback != null) {
            String result = "{\"status\": \"success\"}";
            resultCallback.onResult(result);
        }
    }
}
