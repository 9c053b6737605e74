/*
 * Runs a request handed in by another app as text instead of voice. After the restriction check it
 * can push a view model that shows the request as recognized text. It then posts work that checks
 * edge cases for TEXT input and, when there are none, sends the request in the form named by type.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.VivRequest;

import java.util.Locale;

public class IntentRequestHandler {
    public void onIntentRequestFromExternal(String request, String type, Context context, SessionHost sh, String launchingPkg, boolean hideUI) {
        LogModule.CoreSvc.info("IntentRequestHandler", "onIntentRequestFromExternal() from " + launchingPkg);
        BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());

        Bundle b = sh.checkLaunchRestriction(5);
        if (b != null) {
            sh.showLaunchRestriction(b);
            return;
        }

        // With hideUI true no view model is pushed. Otherwise expose_nl is set false for every
        // type except "nl", compared without case.
        if (!hideUI) {
            Bundle viewModel = new Bundle();
            viewModel.putBoolean("show_processing_conversation_view", true);
            if (!"nl".equalsIgnoreCase(type)) {
                viewModel.putBoolean("expose_nl", false);
            }
            viewModel.putString("asr_text", request);
            viewModel.putBoolean("need_tts", true);
            sh.updateViewModel(viewModel);
        }

        sh.post(() -> {
            LegacyInputType coreInputType = LegacyInputType.TEXT;
            // The edge case is evaluated when the posted work runs, not when the request arrives.
            EdgeCaseType edgeCaseType = EdgeCaseChecker.getEdgeCase(context, coreInputType, false);

            if (edgeCaseType == EdgeCaseType.NO_EDGE_CASE) {
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD,
                        TextUtils.isEmpty(launchingPkg) ? "OTHER_APP" : launchingPkg);

                VivRequest.IntentRequest.Builder builder = VivRequest.IntentRequest.newBuilder();
                // Types are compared after lowercasing. Any other type, such as "json", sends
                // nothing, although the launch method is already tracked and the view model may
                // already be shown.
                switch (type.toLowerCase(Locale.getDefault())) {
                    case "aligned":
                        builder.setAligned(request);
                        sh.getVoiceServiceController().getIntentRequestSender().send(builder.build());
                        break;
                    case "sixtree":
                        builder.setSixtree(request);
                        sh.getVoiceServiceController().getIntentRequestSender().send(builder.build());
                        break;
                    case "nl":
                        // Natural-language requests go as raw text with TOUCH_TTS input instead of
                        // through an IntentRequest builder.
                        sh.getVoiceServiceController().getIntentRequestSender().sendWithInput(request, InputMethodType.TOUCH_TTS, null, null, false, null);
                        break;
                    default:
                        break;
                }
            } else {
                EdgeCaseChecker.showEdgeCase(context, edgeCaseType);
            }
        });
    }
}
