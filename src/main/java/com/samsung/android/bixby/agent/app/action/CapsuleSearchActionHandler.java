/*
 * Handles one action request. It ignores other actions and a null callback; otherwise it builds a
 * search result from the bundle's keyword, marks it successful and returns it as JSON.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.app.capsule.response.CapsuleSearchResult;
import com.samsung.android.bixby.agent.common.action.ActionResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

/**
 * Answers "GetCapsuleSearchData" with the link to the marketplace search for the given keyword.
 */
public class CapsuleSearchActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        LogModule.Common.info("CapsuleSearchActionHandler", "executeAction [" + action + "]");

        if (!"GetCapsuleSearchData".equals(action) || callback == null) {
            return;
        }
        CapsuleSearchResult result = new CapsuleSearchResult();
        // A missing or empty keyword still enables search; the link then has no query.
        result.enableCapsuleSearch(BundleParamUtil.getStringParam(bundle, "keyword"));
        result.setState(ActionResult.ACTION_RESULT_SUCCESS);
        // Gson writes the result's fields, so the caller gets both the supported flag and the
        // link.
        callback.onResult(new Gson().toJson(result));
    }
}
