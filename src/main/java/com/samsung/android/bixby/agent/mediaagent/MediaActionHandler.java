/*
 * Runs media actions for CpActionHandler callers. A getCurrentMediaInfo request with active=recent
 * is answered at once from contextInfo. Otherwise only the ExecuteMediaAction id goes on, and the
 * target package picks the path. This app's own package drives MediaBrowserHelper in process,
 * while any other package binds MediaAgentService through an ActionServiceConnection.
 * ActionServiceConnection sets the shared bound flag and mediaAgentService field when it connects.
 */
package com.samsung.android.bixby.agent.mediaagent;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.browser.MediaBrowserHelper;
import com.samsung.android.bixby.agent.mediaagent.browser.MediaBrowserUtils;
import com.samsung.android.bixby.agent.mediaagent.browser.MediaSessionState;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeStore;

import com.google.gson.JsonObject;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class MediaActionHandler extends CpActionHandler {
    /**
     * Set by ActionServiceConnection on connect; unbindMediaService needs it to stop the service.
     */
    MediaAgentService mediaAgentService;
    /**
     * Holds only the latest connection; each out-of-process request replaces it, so
     * unbindMediaService unbinds the most recent one.
     */
    private ServiceConnection serviceConnection;
    boolean bound;

    protected ServiceConnection createServiceConnection(Context context, ResultCallback callback,
                                               String pkgName, String methodName, Map params,
                                               Bundle contextInfo) {
        serviceConnection = new ActionServiceConnection(this, context, pkgName, methodName, params,
                contextInfo, callback);
        return serviceConnection;
    }

    @Override
    public void executeAction(Context context, String actionId, Bundle data, ResultCallback callback) {
        LogModule.MediaAgent.info("MediaActionHandler", "executeAction [" + actionId + "]");
        String pkgName = data.getString("packageName");
        String methodName = data.getString("methodName");

        // Throws rather than answering through the callback, because this check sits outside the
        // try.
        if (pkgName == null || methodName == null) {
            throw new IllegalArgumentException("mandatory param info missing.");
        }

        Map params = (Map) data.getSerializable("params");
        Bundle contextInfo = data.getBundle("contextInfo");

        LogModule.MediaAgent.info("MediaActionHandler", "PkgName == " + pkgName + " MethodName ==" + methodName);

        if (methodName.equalsIgnoreCase("getCurrentMediaInfo")) {
            // A missing "active" param becomes "", so the equals check below is null-safe.
            String mediaType = Optional.ofNullable(MediaBrowserUtils.getParam(params,
                    "active")).orElse("");
            if (mediaType.equals("recent")) {
                MediaSessionState.setListener(callback);
                if (data.containsKey("capsuleId")) {
                    MediaSessionState.setCapsuleId(MediaBrowserUtils.getParam(params,
                            "capsuleId"));
                }
                // Returns before the action id is checked, so this branch answers for any action
                // id.
                sendRecentActiveMedia(contextInfo);
                return;
            }
        }

        try {
            int checkActionResult;
            // checkActionResult becomes 0 only when actionId equals "ExecuteMediaAction"; any
            // other id, even one that reaches this case, falls through to -1.
            switch (actionId.hashCode()) {
                case 265683109:
                    if (actionId.equals("ExecuteMediaAction")) {
                        checkActionResult = 0;
                        break;
                    }
                default:
                    checkActionResult = -1;
            }

            if (checkActionResult != 0) {
                LogModule.MediaAgent.error("MediaActionHandler", "Invalid ActionId ===> " + actionId);
                if (callback != null) {
                    callback.onResult(null);
                }
                return;
            }
            AttributeStore.setLastUsed(context, Boolean.FALSE);
            // For example, a pkgName equal to this app's package runs in process, and any other
            // package goes through MediaAgentService.
            boolean selfProcess = pkgName.equals(context.getPackageName());
            if (selfProcess) {
                MediaBrowserHelper mediaBrowser = MediaBrowserHelper.getInstance();
                // Stopping first closes any earlier browser session before the shared helper is
                // reused.
                mediaBrowser.stop();
                mediaBrowser.start(context, pkgName, methodName, params, contextInfo, callback);
            } else {
                // Drops the previous binding so only one is live; unbindMediaService also stops
                // the service.
                if (bound) {
                    unbindMediaService(context);
                }
                LogModule.MediaAgent.info("MediaActionHandler", "bindService");
                Intent intent = new Intent(context, MediaAgentService.class);
                ServiceConnection connection = createServiceConnection(context, callback, pkgName, methodName, params, contextInfo);
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }

        } catch (Exception e) {
            LogModule.MediaAgent.error("MediaActionHandler", "Internal Error: unable to execute action. " +
                    e.getMessage());
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    protected void sendRecentActiveMedia(Bundle data) {
        LogModule.MediaAgent.info("MediaActionHandler", "sendRecentActiveMediaApp");
        JsonObject results = null;
        // A null contextInfo sends a null response.
        if (data != null) {
            results = new JsonObject();

            results.addProperty("status", "SUCCESS");
            String activeMediaApp = "";
            int state = 0;
            List<String> activeMediaAppList = data.getStringArrayList("activeMediaPlayer");
            List<Integer> stateList = data.getIntegerArrayList("mediaPlaybackState");
            // Only the first entry of each list is used. If either list is missing or empty, ""
            // and state 0 are still reported with status SUCCESS.
            if (activeMediaAppList != null && !activeMediaAppList.isEmpty() && stateList != null && !stateList.isEmpty()) {
                activeMediaApp = activeMediaAppList.get(0);
                state = stateList.get(0);
            } else {
                LogModule.MediaAgent.error("MediaActionHandler", "active media app list is empty");
            }
            results.addProperty("recentActiveMediaApp", activeMediaApp);
            results.addProperty("recentActiveMediaState", state);
        }
        MediaBrowserUtils.sendResponse(results);
    }

    protected void unbindMediaService(Context context) {
        // Does nothing until a connection exists and the service has connected.
        if (serviceConnection == null || mediaAgentService == null) return;
        LogModule.MediaAgent.info("MediaActionHandler", "unbindService");
        mediaAgentService.stop();
        bound = false;
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            LogModule.MediaAgent.error("MediaActionHandler", "Failed to unbind service : " + e.getMessage());
        }
    }
}
