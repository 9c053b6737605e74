package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.action.ActionResult2;

import d.c.e.f_2;
import app.trigger.callback.a;
import app.trigger.callback.b_2;

/**
 * Answers every action with "Success" and does no other work.
 */
public class NoActionHandler extends a {

    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            b_2 responseCallback) {
        LogModule.Common.info("NoActionHandler", "executeAction [" + action + "]");

        // With a null callback the action is only logged and nothing is sent.
        if (responseCallback == null) {
            LogModule.Common.info("NoActionHandler", "responseCallback is null");
            return;
        }

        ActionResult2 result = new ActionResult2();
        result.setState("Success");

        f_2 serializer = new f_2();
        responseCallback.a(serializer.u(result));
    }
}
