package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import app.trigger.callback.a;
import app.trigger.callback.b_2;

/**
 * Only "RecommendSAPlaceRegistration" gets a reply, a fixed success JSON. Other actions and a null
 * callback get nothing.
 */
public class SaPlaceActionHandler extends a {
    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            b_2 resultCallback) {
        LogModule.Common.info("RegisterSaPlaceActionHandler", "executeAction [" + action + "]");

        if (action.equals("RecommendSAPlaceRegistration")
                && resultCallback != null) {
            String result = "{\"status\": \"success\"}";
            resultCallback.a(result);
        }
    }
}
