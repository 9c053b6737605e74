/*
 * For the one action it answers, returns a result with the new-capsule list enabled and the state
 * "Success", serialized with Gson. Without a callback nothing is built.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.app.capsule.response.NewCapsuleResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

/**
 * Answers "GetNewCapsuleData" with the link to the marketplace's list of new capsules.
 */
public class NewCapsuleActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        LogModule.Common.info("NewCapsuleActionHandler", "executeAction [" + action + "]");

        if (!"GetNewCapsuleData".equals(action) || callback == null) {
            return;
        }
        NewCapsuleResult result = new NewCapsuleResult();
        result.enableNewCapsuleList();
        result.setState("Success");
        callback.onResult(new Gson().toJson(result));
    }
}
