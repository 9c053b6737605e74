/*
 * Runs a bixby action URI by calling the target package's capsule provider and turning its reply
 * into an ActionResult. processActionUri checks the authority and path, and routes context-helper
 * URIs to SmartAssistActionUriHandler. It releases audio focus for music actions, then packs the
 * action type, context info, query parameters and task id into a Bundle. CapsuleProviderExecutor
 * makes the call, blocking up to its timeout. A returned PendingIntent is sent, on the DeX display
 * when DeX is active, and the status code and result text decide the final code.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.appbridge.data.ExecutionMode;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.config2.ProvisionUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;

class BixbyActionUriHandler {

    /**
     * Full URIs of system UI music actions; isMusicSystemUiUri rebuilds this form from an action
     * name before checking membership.
     */
    private static final List<String> MUSIC_ACTION_URIS = Arrays.asList(
            "bixby://com.android.systemui/StopMusic",
            "bixby://com.android.systemui/PlayMusic",
            "bixby://com.android.systemui/SkipSong",
            "bixby://com.android.systemui/PreviousSong",
            "bixby://com.android.systemui/ReplayCurrentSong",
            "bixby://com.android.systemui/SeekTo",
            "bixby://com.android.systemui/Rewind",
            "bixby://com.android.systemui/MoveFromCurrentPosition",
            "bixby://com.android.systemui/FastForward");

    /**
     * Accepts only the string forms of PUNCH_OUT, BACKGROUND and PENDING; null or empty input
     * gives false.
     */
    private static boolean isPunchOutType(String actionType) {
        if (TextUtils.isEmpty(actionType)) {
            return false;
        }
        return ExecutionMode.PUNCH_OUT.toString().equals(actionType) ||
                ExecutionMode.BACKGROUND.toString().equals(actionType) ||
                ExecutionMode.PENDING.toString().equals(actionType);
    }

    /**
     * For music actions, releases audio focus and then blocks the calling thread for 500 ms before
     * the action is sent. An interrupt during the wait only prints the stack trace and execution
     * continues.
     */
    private static void pauseAfterMusicAction (String authority, String actionName) {
        if (isMusicSystemUiUri(actionName) || isSamsungMusicApp(authority, actionName)) {
            AudioFocusHelper.release();

            // Wait briefly after releasing audio focus before running the action
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    private static boolean isMusicSystemUiUri(String actionName) {
        String appActionUri = "bixby://com.android.systemui/" + actionName;
        return MUSIC_ACTION_URIS.contains(appActionUri);
    }

    private static boolean isSamsungMusicApp(String authority, String actionName) {
        return "com.sec.android.app.music".equals(authority) &&
                actionName.contains("viv.samsungMusicApp");
    }

    /**
     * actionType holds the URI's last path segment, which is the execution mode, not the action
     * name. Each query key maps to all its values, so ?q=a&q=b gives q -> [a, b], and
     * requiresPermissions is dropped. The params entry is added whenever the URI has any query
     * key, so a URI whose only key is requiresPermissions gets an empty map.
     */
    private static Bundle buildActionBundle(Uri uri) {
        String actionName = uri.getLastPathSegment();
        Set<String> paramKeys = uri.getQueryParameterNames();

        Bundle b = new Bundle();
        b.putString("actionType", actionName);
        b.putBundle("contextInfo", BixbyContextInfo.getContextInfo());

        HashMap<String, List<String>> params = new HashMap<>();
        if(paramKeys!=null && paramKeys.size() > 0){
            for(String key : paramKeys){
                List<String> values = uri.getQueryParameters(key);
                if(!"requiresPermissions".equals(key)){
                    params.put(key, values);
                }
            }
            b.putSerializable("params", params);
        } else {
            LogModule.CoreSvc.info("BixbyActionUriHandler", "No Parameters");
        }

        return b;
    }

    /**
     * Result codes are as follows. -9 for a missing authority and -4 for fewer than two path
     * segments. -3 for an unknown execution mode and -14 when the provider call times out. -2 for
     * a success with empty result text, and -12 for a provider error or no reply. Otherwise the
     * result is the provider's result text.
     */
    static ActionResult processActionUri(Context context, Uri uri, boolean isPunchOut) {
        LogModule.CoreSvc.info("BixbyActionUriHandler", "process: isPunchOut? " + isPunchOut);
        LogModule.CoreSvc.debug("BixbyActionUriHandler", "Bixby Action URI = " + uri);

        String authority = uri.getAuthority();
        if (authority == null) {
            LogModule.CoreSvc.error("BixbyActionUriHandler", "No Package Name for Bixby Action URI!");
            return ActionResult.ofCode(-9);
        }

        List<String> pathSegment = uri.getPathSegments();
        if (pathSegment.size() < 2)  {
            LogModule.CoreSvc.error("BixbyActionUriHandler", "Invalid Bixby Action URI!");
            return ActionResult.ofCode(-4);
        }

        if (SmartAssistActionUriHandler.isContextHelperBackground(uri)) {
            return SmartAssistActionUriHandler.processIntelligenceContext(uri);
        }

        String actionType = uri.getLastPathSegment();
        if (!isPunchOutType(actionType)) {
            LogModule.CoreSvc.error("BixbyActionUriHandler", "Action Type(Deep link type) not valid: " + actionType);
            LogModule.CoreSvc.error("BixbyActionUriHandler", "\"punchOut\" or \"background\" should be used.");
            return ActionResult.ofCode(-3);
        }

        String actionName = pathSegment.get(0);

        pauseAfterMusicAction(authority, actionName);

        Bundle b = buildActionBundle(uri);
        int taskId = CommonUtils.getTaskId(context);
        // The task id goes to the provider only when it is known (not -1) and the launch is
        // neither in DeX mode nor directed to the front display.
        if (taskId != -1 && !DexUtils.isDexModeActive(context) && !DeviceInfoUtils.shouldLaunchOnFrontDisplay()) {
            b.putInt("bixbyClient_taskId", taskId);
        }

        // A RecognizeMusic request addressed to the service package is sent to the agent package's
        // provider instead.
        if (authority.equals("com.samsung.android.bixby.service") && actionName.equals("RecognizeMusic")) {
            authority = "com.samsung.android.bixby.agent";
        }

        LogModule.CoreSvc.info("BixbyActionUriHandler", "CapsuleProviderExecutor call start");
        Optional<Bundle> result = CapsuleProviderExecutor.executeCapsuleAsync(context, authority, actionName, b, "error_key");
        LogModule.CoreSvc.info("BixbyActionUriHandler", "CapsuleProviderExecutor call end");
        if (result.isPresent()) {
            Bundle bundle = result.get();

            // executeCapsuleAsync puts -14 under error_key when its 25-second timeout fires.
            if(bundle.getInt("error_key")==-14) {
                return ActionResult.ofCode(-14);
            }

            // A missing status_code counts as -1 and so takes the error branch.
            final int statusCode = bundle.getInt("status_code", -1);
            if(statusCode == 0) { // 0 is the success status code
                String text = bundle.getString("result");
                // The full result text is logged only on QA or engineering builds; other builds
                // log only its length, with 0 for null.
                if(ProvisionUtil.isQaOrEngBuild()) {
                    LogModule.CoreSvc.info("BixbyActionUriHandler", "result:" + text);
                } else {
                    LogModule.CoreSvc.info("BixbyActionUriHandler", "result size:" + Optional.ofNullable(text).map(String::length).orElse(0));
                }

                PendingIntent pendingIntent = bundle.getParcelable("pending_intent");
                if(pendingIntent!=null){
                    try {
                        ActivityOptions options = ActivityOptions.makeBasic();
                        // In DeX mode the pending intent's activity is sent to the DeX display; if
                        // no such display is found, the basic options apply.
                        if (DexUtils.isDexModeActive(context)) {
                            Display dexDisplay = DexUtils.getDexDisplay(context);
                            if (dexDisplay != null) {
                                NewApiWrapper.setLaunchDisplayId(options, dexDisplay.getDisplayId());
                            }
                        }
                        pendingIntent.send(null, 0, null, null, null, null, options.toBundle());
                    } catch (PendingIntent.CanceledException e){
                        LogModule.CoreSvc.error("BixbyActionUriHandler", "Pending Intent execution error : " + e.getMessage());
                    }
                }

                if (isPunchOut) {
                    LogModule.CoreSvc.info("BixbyActionUriHandler", "App Launch case. Result is ignored.");
                    if (TextUtils.isEmpty(text)) {
                        text = "";
                    }
                }

                if (TextUtils.isEmpty(text)) {
                    return ActionResult.ofCode(-2);
                }
                return ActionResult.ofMessage(text);

            } else { // error case
                // The message joins the status code and text with no separator; for example, 5 and
                // "Busy" give "5Busy".
                String errorMessage = bundle.getString("status_message", "Error occurred");
                LogModule.CoreSvc.info("BixbyActionUriHandler", "result: error - " + statusCode + ", " + errorMessage);
                return ActionResult.ofCodeWithMessage(-12,
                        statusCode+errorMessage);
            }

        }
        else {
            // An empty Optional means the provider call returned null or ended in an error.
            return ActionResult.ofCode(-12);
        }
    }

}
