/*
 * Asks Bixby to run intent requests. Each IntentRequest is rendered to text, URL-encoded into a
 * deep link and started as an ACTION_VIEW activity. checkConditionsAndRun first binds the core
 * service and runs its task only when that service is neither speaking nor running a session.
 * requestRefreshToken goes through that check, while requestDuplicateConfirm starts at once.
 * requestTtsStateChanged binds only to push a speaking flag to the service.
 */
package com.samsung.android.bixby.agent.mediaagent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class CesRequestHelper {
    // deep link that performs the given intent request in a new session
    private static final String URI_BIXBY_BIXBY_LAUNCH =
            "bixbyvoice://com.samsung.android.bixby.agent/PerformIntentRequest?intent=%s&intentType=sixtree&hideProcessing=%s&newSession=true";

    public static void checkConditionsAndRun(Context context, Runnable runnable) {
        LogModule.MediaAgent.info("CesRequestHelper", "checkConditionsAndRun()");
        // A new connection is made per call, so its one-time bind guard does not stop separate
        // calls from each binding.
        CesServiceConnection serviceConnection = new CesServiceConnection();
        serviceConnection.setConnectedCallback(service -> {
            LogModule.MediaAgent.info("CesRequestHelper", "onServiceConnected()");
            boolean isSpeaking = service.isSpeaking();
            boolean isUiStarted = service.isSessionRunning();

            LogModule.MediaAgent.info("CesRequestHelper", "service.isSpeaking() : " + isSpeaking);
            LogModule.MediaAgent.info("CesRequestHelper", "service.isUiStarted() : " + isUiStarted);

            // Either busy signal drops the task with no retry; a null runnable also does nothing.
            if (isSpeaking || isUiStarted) {
                LogModule.MediaAgent.info("CesRequestHelper", "checkSpeakingAndRun Skip...");
            } else {
                if (runnable != null) {
                    LogModule.MediaAgent.info("CesRequestHelper", "do run...");
                    runnable.run();
                }
            }
        });
        serviceConnection.bind(context);
    }


    /**
     * For example, capsule "c" and state "s" give "intent { goal:c.DuplicateConfirm
     * value:c.State(s) }", with processing shown since hideProcessing is false.
     */
    public static void requestDuplicateConfirm(Context context, String capsule, String state) {
        IntentRequest intentRequest = new IntentRequest();
        intentRequest.setGoal(capsule);
        intentRequest.setAction("DuplicateConfirm");
        intentRequest.putParam("State", state);

        startIntentRequest(context, intentRequest, false);
    }


    public static void startIntentRequest(Context context, IntentRequest intentRequest, boolean hideProcessing) {
        try {
            String intentRequestText = intentRequest.toString();
            // Uri.encode escapes spaces, braces and parentheses so the text fits one query
            // parameter; hideProcessing is formatted as "true" or "false".
            String uriString = String.format(URI_BIXBY_BIXBY_LAUNCH, Uri.encode(intentRequestText), hideProcessing);

            LogModule.MediaAgent.info("CesRequestHelper", "uriString: " + uriString);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uriString));
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            LogModule.MediaAgent.info("CesRequestHelper", "requestIntentRequest : can not do, " + e.getMessage());
        }
    }

    public static void requestRefreshToken(Context context, String capsule) {
        checkConditionsAndRun(context, () -> {
            IntentRequest intentRequest = new IntentRequest();
            intentRequest.setGoal(capsule);
            intentRequest.setAction("RefreshToken");

            startIntentRequest(context, intentRequest, false);
        });
    }

    public static void requestTtsStateChanged(Context context, boolean isSpeaking) {
        LogModule.MediaAgent.info("CesRequestHelper", "requestTtsStateChanged() : " + isSpeaking);
        CesServiceConnection serviceConnection = new CesServiceConnection();
        serviceConnection.setConnectedCallback(service -> {
            LogModule.MediaAgent.info("CesRequestHelper", "onServiceConnected()");
            // Sends through the connection rather than the callback's argument; both refer to the
            // controller stored just before the callback ran.
            serviceConnection.sendTtsState(isSpeaking);
        });
        serviceConnection.bind(context);
    }
}
