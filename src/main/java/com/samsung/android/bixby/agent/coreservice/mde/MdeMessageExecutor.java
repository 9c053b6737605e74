/*
 * Routes one message, given as an action string plus JSON text, to one of two paths. The
 * remote-attach path collects four fields, writes a device header on the cloud session and submits
 * a request by its existing ids. The sync path switches on a "command" field to pause listeners,
 * cancel a request, or refresh or prune history. Text that fails to parse becomes an empty object,
 * so the handlers just find no fields. After each handleMessage call, whichever branch ran, every
 * registered post-execute listener is run; that list is the only mutable state the class owns.
 */
package com.samsung.android.bixby.agent.coreservice.mde;

import android.os.Bundle;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The lifecycle callbacks have empty bodies, so handleMessage is the single entry point that does
 * any work.
 */
public class MdeMessageExecutor implements MdeMessageHandler, LifecycleCallback {
    /**
     * Listeners run in registration order after each handled message. Duplicates are kept: a
     * listener added twice runs twice, and one remove call drops only one occurrence.
     */
    private List<OnPostExecuteListener> onPostExecuteListeners = new ArrayList<OnPostExecuteListener>();
    /**
     * get() is called only after a remote attach passes its id checks, so sync messages never
     * resolve the cloud service.
     */
    private final dagger.Lazy<CloudService> sessionProvider;
    private final RequestSubmitter conversationManager;
    private final ExtendedVoiceServiceController voiceServiceController;
    private final BixbyHistory historyManager;

    public MdeMessageExecutor(final dagger.Lazy<CloudService> sessionProvider,
                              final RequestSubmitter conversationManager,
                              final ExtendedVoiceServiceController voiceServiceController,
                              BixbyHistory historyManager) {
        this.sessionProvider = sessionProvider;
        this.conversationManager = conversationManager;
        this.voiceServiceController = voiceServiceController;
        this.historyManager = historyManager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void addOnPostExecuteListener(OnPostExecuteListener listener) {
        LogModule.CoreSvc.info("MdeMessageExecutor", "registerOnPostExecuteMessage");
        onPostExecuteListeners.add(listener);
    }

    @Override
    public void removeOnPostExecuteListener(OnPostExecuteListener onPostExecuteMessageListener) {
        LogModule.CoreSvc.info("MdeMessageExecutor", "unregisterOnPostExecuteMessage");
        onPostExecuteListeners.remove(onPostExecuteMessageListener);
    }

    @Override
    public void handleMessage(String actionMsg, String jsonMsg) {
        LogModule.CoreSvc.info("MdeMessageExecutor", "action: " + actionMsg);

        JsonObject msgJson;
        try {
            // Null text, malformed text, or a JSON array or primitive throws here and is caught
            // below, leaving an empty object.
            msgJson = com.google.gson.JsonParser.parseString(jsonMsg).getAsJsonObject();
        } catch (Exception e) {
            LogModule.CoreSvc.error("MdeMessageExecutor", "Exception: " + e.getMessage());
            msgJson = new JsonObject();
        }

        // Dispatch is skipped only when the action is null and the object is empty. A null action
        // with a non-empty body reaches handleUnknownAction. A known action with an empty body
        // still reaches its handler, which then finds no fields.
        if (actionMsg != null || !msgJson.entrySet().isEmpty()) {
            if ("com.samsung.android.bixby.agent.common.action.MDE_REMOTE_ATTACH".equals(actionMsg)) {
                handleRemoteAttach(msgJson);
            } else if ("com.samsung.android.bixby.agent.common.action.MDE_SYNC".equals(actionMsg)) {
                handleSyncMessage(msgJson);
            } else {
                handleUnknownAction();
            }
        }
        // This sits outside the if, so listeners fire even for skipped or unknown messages;
        // MdeService depends on this to schedule its stop.
        notifyPostExecuteMessageListener();
    }

    private void notifyPostExecuteMessageListener() {
        LogModule.CoreSvc.info("MdeMessageExecutor", "notifyToOnPostExecuteMessageListener");
        // A copy is iterated because a listener may remove itself inside run, as MdeService's stop
        // callback does; iterating the live ArrayList would throw ConcurrentModificationException.
        new ArrayList<>(onPostExecuteListeners)
                .stream()
                .forEach(OnPostExecuteListener::run);
    }

    private void handleUnknownAction() {
        LogModule.CoreSvc.error("MdeMessageExecutor", "Not able to handle action");
    }

    private void handleSyncMessage(final JsonObject msgJson) {
        // A sync message without a "command" field does nothing.
        Optional.ofNullable(msgJson.get("command"))
                .ifPresent(command -> dispatchCommand(msgJson, command));
    }

    private void handleRemoteAttach(final JsonObject msgJson) {
        // Each field is read only when the previous one was present; the attach is sent once all four are found.
        Map<String, String> hashMap = new HashMap<>();
        // Example: a body with the device id, conversation id and request id but no host field
        // leaves the chain empty at the last step, so nothing is sent even though three entries
        // are already in the map.
        Optional.ofNullable(msgJson.get("VivDeviceId"))
                .flatMap(deviceIdJson -> {
                    hashMap.put("VivDeviceId", deviceIdJson.getAsString());
                    return Optional.ofNullable(msgJson.get("conversationId"));
                })
                .flatMap(conversationIdJson -> {
                    hashMap.put("conversationId", conversationIdJson.getAsString());
                    return Optional.ofNullable(msgJson.get("requestId"));
                })
                .flatMap(requestIdJson -> {
                    hashMap.put("requestId", requestIdJson.getAsString());
                    return Optional.ofNullable(msgJson.get("XVivHost"));
                })
                .map(hostJson -> sendWithHost(hashMap, hostJson));
    }

    private Boolean sendWithHost(final Map<String, String> hashMap, final JsonElement hostJson) {
        hashMap.put("XVivHost", hostJson.getAsString());
        sendRemoteAttach(hashMap);
        return Boolean.TRUE;
    }

    private void dispatchCommand(final JsonObject msgJson, final JsonElement commandJson) {
        String command = commandJson.getAsString();
        // A String switch compares with equals, so case matters: "unlink" falls to the default
        // branch and is only logged.
        switch (command) {
            case "UNLINK":
                sendUnlink();
                break;
            case "NAVIGATE_BACK":
                Optional.ofNullable(msgJson.get("pageToDelete"))
                        .ifPresent(pageToDeleteJson -> handleNavigateBack(pageToDeleteJson));
                break;
            case "RESET_TIMEOUT":
                Optional.ofNullable(msgJson.get("adjustmentInMillis"))
                        .ifPresent(adjustmentInMillisJson -> handleResetTimeout(adjustmentInMillisJson));
                break;
            case "OTHER_DEVICE_MIC_OPEN":
                // When another device opens its microphone, this device's current request is
                // cancelled, with "MDE" passed as the argument.
                voiceServiceController.cancelRequest("MDE");
                break;
            default:
                LogModule.CoreSvc.info("MdeMessageExecutor", "command[" + commandJson + "] is not defined");
                break;
        }
    }

    private void handleNavigateBack(final JsonElement pageToDeleteJson) {
        String sessionId = pageToDeleteJson.getAsString();
        navigateBackIfPage(sessionId);
    }

    private void handleResetTimeout(final JsonElement adjustmentInMillisJson) {
        // getAsLong also parses numeric strings, so both 5000 and "5000" yield 5000.
        long ms = adjustmentInMillisJson.getAsLong();
        resetTimeout(ms);
    }

    private void navigateBackIfPage(String pageToDeleteJson) {
        // Only the newest history entry is compared; if peekLast returns null, NAVIGATE_BACK has
        // no effect.
        Optional.ofNullable(historyManager.peekLast())
                .map(historyItem -> historyItem.getRequest().getRequestIdText())
                .ifPresent(requestId -> routeSession(pageToDeleteJson, requestId));
    }


    private void routeSession(String pageToDeleteJson, String requestId) {
        routeSessionOrIntent(pageToDeleteJson, requestId);
    }

    private void routeSessionOrIntent(String pageToDeleteJson, String requestId) {
        // Example: latest request id "42" with pageToDelete "42" refreshes every agent listener.
        // With pageToDelete "41", the prior INTENT request found in history is removed instead.
        if (requestId.equals((pageToDeleteJson))) {
            voiceServiceController.forEachAgentListener(AgentListener::onRefresh);
        } else {
            Optional.ofNullable(historyManager.findPriorRequest(RequestType.INTENT, null))
                    .map(historyItem -> historyItem.getRequest().getRequestIdText())
                    .ifPresent(prevRequestId -> applyTimeout(prevRequestId));
        }
    }

    private void applyTimeout(String prevRequestId) {
        // Request ids are held as text and parsed back to long for removal; a non-numeric id
        // throws NumberFormatException.
        historyManager.removeRequest(Long.parseLong(prevRequestId));
    }

    private void resetTimeout(long ms) {
        LogModule.CoreSvc.info("MdeMessageExecutor", "resetTimeout");
    }

    private void sendRemoteAttach(Map<String, String> hashMap) {
        LogModule.CoreSvc.info("MdeMessageExecutor", "sendRemoteAttach");
        // A request id of "0", or none at all, yields 0 and ends the attach, so 0 is never
        // submitted.
        long requestId = Long.valueOf(hashMap.getOrDefault("requestId", "0"));
        if (requestId == 0L) {
            return;
        }

        String conversationId = hashMap.getOrDefault("conversationId", "");
        if (conversationId.isEmpty()) {
            return;
        }

        // The order matters: the header is written only after both id checks pass, and the state
        // change, input method and submit happen only after the header is set.
        if (!applyDeviceHeader(hashMap)) {
            return;
        }

        // A no-op listener is used when none is registered, so a missing registration skips the
        // notification instead of failing the lookup.
        ObjectRegistry
                .getInstance()
                .getOrDefault(ConversationStateListener.class, ConversationStateListener.NOOP)
                .onStateChanged(ConversationState.PROCESSING_MOMENT, new Bundle());
        voiceServiceController.setInputMethod(InputMethodType.TEXT);

        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_GENERATED");
        // The request is submitted by its existing request and conversation ids, with no new text.
        conversationManager.submitIdRequest(requestId, conversationId);
    }

    private boolean applyDeviceHeader(final Map<String, String> hashMap) {
        String vivDeviceId = hashMap.getOrDefault("VivDeviceId", "");
        // Unlike the device id, the host is read without a default. It is always present here
        // because sendWithHost puts it before calling sendRemoteAttach.
        String vivHost = hashMap.get("XVivHost");
        if (vivDeviceId.isEmpty() || vivHost.isEmpty()) {
            return false;
        }
        // Only the device id is written as a session header.
        sessionProvider.get().updateHeader("Viv-Device-Id", vivDeviceId);
        return true;
    }


    private void sendUnlink() {
        LogModule.CoreSvc.info("MdeMessageExecutor", "sendUnlink");
        // UNLINK is handled only by pausing each agent listener.
        voiceServiceController.forEachAgentListener(AgentListener::onPause);
    }

}
