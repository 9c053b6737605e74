/*
 * Opens the tutorial list when asked and, if a callback is given, reports success as JSON. The
 * launch happens even when there is no callback.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.action.ActionResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;
import com.samsung.android.bixby.assistanthome.tutorial.util.TutorialLauncher;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

/**
 * Handles "HowToUseBixby": opens the tutorial list for the device named by targetDevice, or the
 * current one, as the "/HowToUseBixby" deep link does.
 */
public class TutorialActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        LogModule.Common.info("TutorialActionHandler", "executeAction [" + action + "]");

        if (!"HowToUseBixby".equals(action)) {
            return;
        }
        String targetDevice = BundleParamUtil.getStringParam(bundle, "targetDevice");
        // An empty or missing targetDevice falls back to the service id of the current target
        // device.
        TutorialLauncher.launchTutorialList(context,
                TextUtils.isEmpty(targetDevice) ? TutorialLauncher.getTargetDeviceServiceId() : targetDevice);
        if (callback != null) {
            // The callback gets a plain result whose only set value is the success state.
            ActionResult result = new ActionResult();
            result.setState(ActionResult.ACTION_RESULT_SUCCESS);
            callback.onResult(new Gson().toJson(result));
        }
    }
}
