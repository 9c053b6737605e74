/*
 * Runs a text command from outside as a spoken-style request. It checks setup and permissions,
 * then shows the conversation UI with the text as "asr_text" and TTS enabled. Inside runCommand it
 * checks edge cases for the TEXT source. With no edge case, the text is submitted as a TOUCH_TTS
 * request; otherwise the edge-case error is reported.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.edgecase.EdgeCase;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class TextCommandHandler {

    public void handle(String text, final Context context, final ControllerUtils controllerUtils) {
        Log.CoreSvc.i("TextCommandHandler", "onTextCommandFromExternal()");
        BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
        Bundle bundle = controllerUtils.checkProvisionNeeded(5);
        if(bundle != null || !controllerUtils.isMandatoryPermissionGranted()) {
            controllerUtils.launchVoiceMain(bundle);
            return;
        }
        Bundle passBundle = new Bundle();
        passBundle.putString("asr_text", text);
        passBundle.putBoolean("need_tts", true);
        // The UI is shown before the edge-case check, so an edge-case error is reported after the
        // conversation UI is already showing the text.
        controllerUtils.showConversationUi(passBundle);
        controllerUtils.runCommand(() -> {
            EdgeCase edgeCase = EdgeCaseChecker.getEdgeCase(context, CoreInputSourceType.TEXT, false);
            if (edgeCase == EdgeCase.NO_EDGE_CASE) {
                controllerUtils.getBixbyCoreService().getSubmissionService().submitNlRequest(text, CoreInputMethodType.TOUCH_TTS, null, -1L, null, false);      
            } else {
                EdgeCaseChecker.handleEdgeCaseError(context, edgeCase);
            }
        });
    }
}
