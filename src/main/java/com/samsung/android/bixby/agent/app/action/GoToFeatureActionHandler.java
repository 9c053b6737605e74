/*
 * Turns the bundle's feature name and target device into a feature result and hands it to the
 * callback as JSON. Other actions and a null callback get no answer.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;
import com.samsung.android.bixby.assistanthome.capsule.FeatureResult;

import com.google.gson.GsonBuilder;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

/**
 * Answers "GetGoToFeatureData" with the feature's link and whether it can be opened on the
 * target device, as the tutorial page's getFeatureInfo does.
 */
public class GoToFeatureActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        LogModule.Common.info("GoToFeatureActionHandler", "executeAction [" + action + "]");

        if (!"GetGoToFeatureData".equals(action) || callback == null) {
            return;
        }
        String feature = BundleParamUtil.getStringParam(bundle, "featureName");
        String targetDevice = BundleParamUtil.getStringParam(bundle, "targetDevice");
        FeatureResult result = new FeatureResult(context, feature, targetDevice);
        callback.onResult(new GsonBuilder().disableHtmlEscaping().create().toJson(result));
    }
}
