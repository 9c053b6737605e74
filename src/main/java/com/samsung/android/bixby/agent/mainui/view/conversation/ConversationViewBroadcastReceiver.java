/*
 * Handles three broadcast actions that start or drive a conversation from outside: showing the
 * conversation view, a tap from the conversation driver, and a terms update. Each action builds a
 * Bundle from the intent's extras. For the first two, if no edge case applies and terms do not
 * have to be accepted first, the bundle is sent as a DEEPLINK_PROCESSING capsule event. When terms
 * are needed, an onboarding activity is launched with a result receiver, and the same bundle is
 * sent once it reports back. When there is an edge case, it is shown and a view-state broadcast is
 * sent instead.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

public class ConversationViewBroadcastReceiver extends BroadcastReceiver {

    /**
     * Round-trips the receiver through a Parcel. The result is a plain ResultReceiver that
     * forwards to the original through its binder, so the intent does not carry the anonymous
     * subclass itself.
     */
    private ResultReceiver copyResultReceiver(ResultReceiver src) {
        Parcel parcel = Parcel.obtain();
        src.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver newReceiver =  ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return newReceiver;
    }

    private boolean requestTermsIfNeeded(Context context, Bundle args) {
        // Only a provision status of 4 starts the terms request; any other status returns false
        // and lets the caller go on.
        if (ProvisionHelper.getProvisionStatus(false) != 4) {
            return false;
        }

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.REQUEST_TNCS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // new Handler() uses the looper of the calling thread, the main thread during onReceive.
        // The callback ignores resultCode: any result sends args on.
        ResultReceiver resultReceiver = copyResultReceiver(new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                LogModule.MainUi.info("ConversationViewBroadcastReceiver",
                        "onReceiveResult, resultCode: " + resultCode);
                MainUiUtils.sendCapsuleEvent(ConversationState.DEEPLINK_PROCESSING, args);
            }
        });
        intent.putExtra("request_term_result_receiver", resultReceiver);
        LaunchUtils.startActivity(context, intent);
        return true;
    }

    private Bundle buildTapDeepLinkBundle(Intent intent) {
        final String asrText = intent.getStringExtra("asr_text");
        final String ruleId = intent.getStringExtra("action_request_value");
        final Bundle args = new Bundle();
        args.putBoolean("argument_conversation_deep_link", true);
        // Both extras must be present to mark the request as coming from the action center; if
        // either is missing, only the deep-link flag is set.
        if (asrText != null && ruleId != null) {
            args.putString("asr_text", asrText);
            args.putString("action_request_value", ruleId);
            args.putBoolean("FROM_ACTION_CENTER", true);
        }
        return args;
    }

    private Bundle buildShowViewBundle(Intent intent) {
        Bundle args = new Bundle();
        args.putBoolean("argument_conversation_deep_link", true);
        args.putBoolean("show_processing_conversation_view",
                intent.getBooleanExtra("show_processing_conversation_view",
                false));

        final String nlText = intent.getStringExtra("nl");
        // expose_nl defaults to true when the extra is missing, and hide_processing defaults to
        // false.
        boolean needTTS = intent.getBooleanExtra("exposeNl", true);
        boolean hideProcessing = intent.getBooleanExtra("hideProcessing", false);
        final String capsuleContext = intent.getStringExtra("calsuleContext");
        final String decisionId = intent.getStringExtra("decisionId");
        args.putBoolean("expose_nl", needTTS);
        args.putBoolean("hide_processing", hideProcessing);
        if (nlText != null) {
            args.putString("asr_text", nlText);
        }
        if (capsuleContext != null) {
            args.putString("capsule_context", capsuleContext);
        }
        if (decisionId != null) {
            args.putString("decision_id", decisionId);
        }
        // The hasExtra checks keep absent values out of the bundle, so later code sees a missing
        // key rather than a default, such as -1 for prior_request_id.
        if (intent.hasExtra("prior_request_id")) {
            args.putLong("prior_request_id", intent.getLongExtra(
                    "prior_request_id",
                    -1));
        }
        if (intent.hasExtra("need_tts")) {
            args.putBoolean("need_tts",
                    intent.getBooleanExtra("need_tts", true));
        }
        if (intent.hasExtra("FROM_UNDERSTANDING_PAGE")) {
            args.putBoolean("FROM_UNDERSTANDING_PAGE",
                    intent.getBooleanExtra("FROM_UNDERSTANDING_PAGE", false));
        }
        if (intent.hasExtra("IS_LOCATION_UPDATED")) {
            args.putBoolean("IS_LOCATION_UPDATED",
                    intent.getBooleanExtra("IS_LOCATION_UPDATED", false));
        }
        if (intent.hasExtra("LAUNCH_METHOD")) {
            args.putString("LAUNCH_METHOD",
                    intent.getStringExtra("LAUNCH_METHOD"));
        }
        if (intent.hasExtra("action_request_value")) {
            args.putString("action_request_value",
                    intent.getStringExtra("action_request_value"));
        }
        if (intent.hasExtra("FROM_CARD_TOUCH")) {
            args.putBoolean("FROM_CARD_TOUCH",
                    intent.getBooleanExtra("FROM_CARD_TOUCH", false));
        }
        return args;
    }

    private void sendViewStateUpdated(Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED");
        intent.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", 0);
        context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE");
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action is ignored.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogModule.MainUi
                .info("ConversationViewBroadcastReceiver", "onReceive action: " + action);
        Bundle args = null;
        switch (action) {
            case "com.samsung.android.bixby.agent.intent.action.TNC_UPDATE":
                // The state is set to CANCELED only when the device is unlocked. This branch
                // returns whether or not terms were requested, and it skips the edge-case check.
                if (!DeviceInfoUtils.isDeviceLocked(context)) {
                    MainUiUtils.setCapsuleState(ConversationState.CANCELED);
                }
                args = buildShowViewBundle(intent);
                if (requestTermsIfNeeded(context, args)) {
                    return;
                }
                return;
            case "com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW":
                args = buildShowViewBundle(intent);
                break;
            case "com.samsung.android.bixby.agent.intent.action.TAP_CONVERSATION_DRIVER":
                args = buildTapDeepLinkBundle(intent);
                break;
            default:
                return;
        }

        LegacyInputType inputType = LegacyInputType.TEXT;
        // Edge cases are checked as if the input were text, using the application context.
        EdgeCaseType edgeCaseType = EdgeCaseChecker.getEdgeCase(context.getApplicationContext(),
                inputType, false);
        if (edgeCaseType != EdgeCaseType.NO_EDGE_CASE) {
            EdgeCaseChecker.showEdgeCase(context.getApplicationContext(), edgeCaseType);
            sendViewStateUpdated(context);
            return;
        }

        // Terms are checked only after the edge-case check passes.
        if (requestTermsIfNeeded(context, args)) {
            return;
        }
        MainUiUtils.sendCapsuleEvent(ConversationState.DEEPLINK_PROCESSING, args);
    }
}
