/*
 * Turns SQE test broadcasts into the app's own broadcasts, and acts only when the action is
 * non-empty and SQE testing is enabled. The received intent is reused: its action and target class
 * are rewritten and it is sent again, so any extras the sender supplied carry over.
 */
package com.samsung.android.bixby.agent.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.controller.BixbyController;

public class SqeAutoTestReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && SqeAutoTestUtils.isSqeTestEnabled()) {
            LogModule.CoreSvc.info("SqeAutoTestReceiver", "onReceive() : " + action);
            if ("com.samsung.android.bixby.action.SQE_SHOW_CONVERSATION_VIEW".equals(action)) {
                // The conversation view is prepared before the broadcast that shows it is sent.
                BixbyController.getInstance(context).prepareConversationView();
                intent.setAction("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW");
                // The headless build flag picks which ConversationViewBroadcastReceiver class in
                // this package receives the intent.
                if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                    intent.setClassName(context.getPackageName(), "com.samsung.android.bixby.agent.voiceui.view.conversation.ConversationViewBroadcastReceiver");
                } else {
                    intent.setClassName(context.getPackageName(), "com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewBroadcastReceiver");
                }
                // Marks the launch method as SQE_TEST for the receiving side.
                intent.putExtra("LAUNCH_METHOD", "SQE_TEST");
                context.sendBroadcast(intent);
                LogModule.CoreSvc.info("SqeAutoTestReceiver", "silver() : " + intent.toString());
            } else if ("com.samsung.android.bixby.action.SQE_START_WITH_EPD".equals(action)) {
                // The intent is redirected explicitly to WakeupReceiver in this package; any other
                // action is ignored.
                intent.setAction("com.samsung.android.bixby.action.START_WITH_EPD_BIXBY");
                intent.setClassName(context.getPackageName(), "com.samsung.android.bixby.receiver.WakeupReceiver");
                context.sendBroadcast(intent);
            }
        }
    }
}
