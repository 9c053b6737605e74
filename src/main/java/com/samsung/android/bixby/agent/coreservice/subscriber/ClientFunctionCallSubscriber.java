/*
 * Handles a client function call sent by the server. Each event is unpacked and the UI is told a
 * call is starting, but the call only runs when the callback attached to its
 * ClientFunctionCallInfo is invoked. Running the call checks the runtime permissions named in the
 * call's URI. It then either executes the native app action or builds a -13 failure, and reports
 * the result as a function response on the history item's stream. The currentStream field,
 * captured in onEvent, links the event to reportResult: if the current item has moved to another
 * stream or request id, the result is dropped and only the end is signalled to the UI. A denied
 * permission also arms a one-shot local broadcast receiver, which later sends a
 * permission-response goal.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.action.handler.PendingActionHandler;
import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.appbridge.AppActionSession;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.capsule.ClientFunctionCallInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.utils.PermissionGroupRegistry;
import com.samsung.android.bixby.agent.commonui.utils.PermissionRequester;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.coreservice.pending.PendingRunnableRegistry;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.ClientFunctionCall;
import com.tellerix.protos.viv.FunctionFailure;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ClientFunctionCallSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    private static final String TAG = "ClientFunctionCallSubscriber";

    /**
     * Supplies the executor handed to each ClientFunctionCallInfo built in notifyUiOfStarting.
     */
    private final ExecutorProvider responseFactory;
    /**
     * Builds both the function-response requests and the permission-response intent requests.
     */
    private final BixbyRequestCreator dispatcher;
    /**
     * get() is called on every send, so the sender in use is resolved per request.
     */
    private final SwitchableSupplier requestSender;
    /**
     * Source of the current history item, which is checked against the call's request id before
     * any result is sent.
     */
    private final BixbyHistory historyManager;
    private final Context context;

    /**
     * Stream of the current history item, captured in onEvent; it stays null until an event
     * arrives with a current item and is never reset, so an event with no current item keeps the
     * previous value.
     */
    private GrpcStream currentStream = null;

    public ClientFunctionCallSubscriber(
            ExtendedVoiceServiceController controller,
            BixbyHistory pageQueue,
            BixbyRequestCreator dispatcher,
            SwitchableSupplier requestSender,
            ExecutorProvider responseFactory,
            Context context) {

        super(controller);
        this.historyManager = pageQueue;
        this.dispatcher = dispatcher;
        this.requestSender = requestSender;
        this.responseFactory = responseFactory;
        this.context = context;
    }

    /**
     * Returns true when a result must not be sent: there is no current item, the item's stream is
     * set and differs from currentStream, or the item's request id text differs from the call's
     * id. A null item stream passes this check, leaving sendRequestOnStream to log and send
     * nothing. Example: call id 1700 matches request id text "1700" but not "1701".
     */
    private boolean isAbnormalResponse(HistoryItem currentItem, long requestIdOfClientFunctionCall) {
        if (currentItem == null) {
            LogModule.CoreSvc.info(TAG, "currentHistoryItem is null");
            return true;
        }

        GrpcStream streamOfClientFunctionCall = currentItem.getLock();
        if (streamOfClientFunctionCall != null && !streamOfClientFunctionCall.equals(currentStream)) {
            LogModule.CoreSvc.info(TAG, "isAbnormalClientFunctionCallCase [" + requestIdOfClientFunctionCall
                    + "]: " + " client function call response can not be sent to server because "
                      + "current stream is not the stream for client function call");
            return true;
        }

        if (!String.valueOf(requestIdOfClientFunctionCall).equals(currentItem.getRequest().getRequestIdText())) {
            LogModule.CoreSvc.error(TAG, "isAbnormalClientFunctionCallCase [" + requestIdOfClientFunctionCall
                    + "]: " + " client function call response cannot be sent to server"
                      + "because request id is not matched");
            return true;
        }

        return false;
    }

    /**
     * Invoked by the callback set in notifyUiOfStarting; it passes the same request id and app id
     * on to executeClientFunctionCall.
     */
    private void runClientFunctionCall(ClientFunctionCall clientFunctionCall, long requestIdOfClientFunctionCall,
                                       String appId) {
        executeClientFunctionCall(clientFunctionCall, requestIdOfClientFunctionCall, appId);
    }

    private void trackAppLaunchAction(String actionId) {
        BixbyTracker.trackEvent(TrackingEvent.APP_LAUNCH_ACTION_ID, actionId);
    }

    /**
     * Records actionId together with either the failure code and message (when result.isEmpty() is
     * true) or the raw message, under APP_LAUNCH_RESPONSE.
     */
    private void trackAppLaunchResponse(ActionResult result, String actionId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("actionId", actionId);
        if (result.isEmpty()) {
            payload.addProperty("code", result.getFailure().getCode());
            payload.addProperty("reason", result.getFailure().getMessage());
        } else {
            payload.addProperty("result", result.getRawMessage());
        }

        BixbyTracker.trackEvent(TrackingEvent.APP_LAUNCH_RESPONSE, payload.toString());
    }

    /**
     * Sends the action id and service call id to clients; reportResult calls this on both the sent
     * path and the dropped path.
     */
    private void notifyUiOfEnding(ClientFunctionCall clientFunctionCall) {
        dispatchToClient(listener -> listener.onPair(clientFunctionCall.getActionId(), clientFunctionCall.getServiceCallId()));
    }

    /**
     * Does not run the call itself: it wraps the call and a fresh executor in a
     * ClientFunctionCallInfo, whose callback later runs the call with this request id and app id,
     * then hands the info to clients.
     */
    private void notifyUiOfStarting(ClientFunctionCall clientFunctionCall, long requestIdOfClientFunctionCall, String appId) {
        LogModule.CoreSvc.info(TAG, "notifyUiOfStarting: [" + requestIdOfClientFunctionCall + "]");
        ClientFunctionCallInfo callInfo = new ClientFunctionCallInfo(clientFunctionCall, responseFactory.createExecutor());
        callInfo.setCallback(() -> runClientFunctionCall(clientFunctionCall, requestIdOfClientFunctionCall, appId));
        dispatchToClient(listener -> listener.onStateChanged(callInfo));
    }

    /**
     * Returns early when rejectIfBusy() is true. Otherwise it tracks the action id and resolves
     * the call only if no required permission is denied, then passes whichever result was produced
     * to reportResult.
     */
    private void executeClientFunctionCall(ClientFunctionCall clientFunctionCall, long requestId, String appId) {
        String actionId = clientFunctionCall.getActionId();
        String serviceCallId = clientFunctionCall.getServiceCallId();
        LogModule.CoreSvc.debug(TAG, "Action ID = " + actionId + "\n" + "service call ID = " + serviceCallId);
        if (rejectIfBusy()) {
            return;
        }

        ActionResult result;

        trackAppLaunchAction(actionId);
        List<String> deniedPermissions = getRequiredPermissions(clientFunctionCall);
        if (deniedPermissions.isEmpty()) {
            result = resolveClientFunctionCall(clientFunctionCall, appId);
        } else {
            // The denied list is embedded in the -13 failure message, and the receiver is armed so
            // the user's later answer is sent as a permission response.
            result = ActionResult.ofCodeWithMessage(-13, deniedPermissions + " Permission(s) are not granted");
            registerPermissionReceiver();
            ConversationSession.getInstance().setPriorGoals(deniedPermissions);
            LogModule.CoreSvc.info(TAG, "denied permissions = " + deniedPermissions);
        }
        reportResult(actionId, serviceCallId, result, clientFunctionCall, requestId);
    }

    /**
     * Keeps repeated denials from registering the receiver twice; the receiver clears it after
     * handling a broadcast.
     */
    private boolean receiverRegistered = false;

    private void registerPermissionReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.samsung.android.bixby.agent.coreservice.action.PERMISSION_REQUEST_RESULT");
            // LocalBroadcastManager delivers only broadcasts sent within this process.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(permissionResultReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * One-shot: after any broadcast it unregisters itself and clears receiverRegistered. A status
     * of "granted" or "denied" sends a ClientPermissionResponse goal of true or false as a new
     * request, not on the call's stream; any other status sends nothing.
     */
    private final BroadcastReceiver permissionResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.samsung.android.bixby.agent.coreservice.action.PERMISSION_REQUEST_RESULT".equals(intent.getAction())) {
                String permissionStatus = intent.getStringExtra("request_result");
                LogModule.CoreSvc.info(TAG, "Permission Request Result : " + permissionStatus);

                if ("granted".equals(permissionStatus)) {
                    BixbyRequest permissionGranted =
                            dispatcher.createDefaultIntentRequest("intent { goal { viv.core.ClientPermissionResponse(true) } }", null);
                    sendRequest(permissionGranted);
                } else if ("denied".equals(permissionStatus)) {
                    BixbyRequest permissionDenied =
                            dispatcher.createDefaultIntentRequest("intent { goal { viv.core.ClientPermissionResponse(false) } }", null);
                    sendRequest(permissionDenied);
                }
            }
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ClientFunctionCallSubscriber.this.context).unregisterReceiver(this);
            receiverRegistered = false;
        }
    };

    /**
     * Drops the handled event from the entries of the item returned by getLastVivItem; if there is
     * no such item, nothing is removed.
     */
    private void removeRequest(VivResponseEntry event) {
        HistoryItem item = historyManager.getLastVivItem();

        if (item != null) {
            item.getMeta().getEntries().remove(event);
        }
    }

    /**
     * Parses the arguments JSON and executes the native app action for appId. A first URI path
     * segment of "delegateUri", or a non-empty "pendingUri" field, registers a runnable under the
     * same registry key that fires appId's pending action. Malformed JSON or a non-object payload
     * yields a -7 result carrying the exception message instead of throwing.
     */
    private ActionResult resolveClientFunctionCall(ClientFunctionCall request, String appId) {
        try {
            JsonObject payload = new JsonParser().parse(request.getArgumentsJson()).getAsJsonObject();
            if ("delegateUri".equals(getActionNameFromUri(payload))) {
                LogModule.CoreSvc.debug(TAG, "This is pendingURI deeplink case.");
                PendingRunnableRegistry.INSTANCE.register(PendingRunnableRegistry.CLIENT_FUNCTION_CALL_PENDING_URI,
                        () -> NativeAppActionCaller.firePendingAction(appId));
            }
            if (payload.has("pendingUri")) {
                String pendingUriStr = payload.get("pendingUri").getAsString();
                if (!TextUtils.isEmpty(pendingUriStr)) {
                    LogModule.CoreSvc.debug(TAG, "setPendingUriStr :: " + pendingUriStr);
                    PendingActionHandler.getInstance().setUri(pendingUriStr);
                    PendingRunnableRegistry.INSTANCE.register(PendingRunnableRegistry.CLIENT_FUNCTION_CALL_PENDING_URI,
                            () -> NativeAppActionCaller.firePendingAction(appId));
                }
            }
            return NativeAppActionCaller.executeAction(payload, false, appId);
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogModule.CoreSvc.error(TAG, "Failed: " + e.getMessage());
            return ActionResult.ofCodeWithMessage(-7, e.getMessage());
        }
    }

    /**
     * Sends without a stream; only the permission-response goals use this path.
     */
    private void sendRequest(BixbyRequest request) {
        requestSender.get().sendRequest(request);
    }

    /**
     * Function responses go only on the history item's existing stream: with a null item nothing
     * happens, and with a null stream only an error is logged.
     */
    private void sendRequestOnStream(BixbyRequest request, HistoryItem page) {
        if (page != null) {
            if (page.getLock() == null) {
                LogModule.CoreSvc.error(TAG, "The BixbyRequest HAVE TO be sent via grpc stream"
                        + " which have been already established."
                        + " Because the BixbyRequest does not contains the METADATA");
            } else {
                requestSender.get().sendRequest(request, page.getLock());
            }
        }
    }

    private String getActionNameFromUri(JsonObject payload) {
        if (!payload.has("uri")) {
            LogModule.CoreSvc.error(TAG, "Uri is empty");
            return null;
        }
        List<String> paths = Uri.parse(payload.get("uri").getAsString()).getPathSegments();
        if (paths.size() < 2) {
            LogModule.CoreSvc.error(TAG, "Invalid Bixby Action URI!");
            return null;
        }
        return paths.get(0);
    }

    /**
     * Returns the grouped permissions, named in the uri's "requiresPermissions" query parameter,
     * that are not yet granted. Below API level S, or when there are no arguments, nothing is
     * required. A missing uri or query parameter, or malformed JSON, is caught and leaves the list
     * empty.
     */
    private List<String> getRequiredPermissions(ClientFunctionCall clientFunctionCall) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return Collections.emptyList();
        }

        String argumentJson = clientFunctionCall.getArgumentsJson();
        if (TextUtils.isEmpty(argumentJson)) {
            LogModule.CoreSvc.debug(TAG, "no arguments");
            return Collections.emptyList();
        }

        List<String> requiredPermissions = new ArrayList<String>();
        try {
            JsonObject payload = new JsonParser().parse(argumentJson).getAsJsonObject();
            String uri = payload.get("uri").getAsString();
            String queryKey = "requiresPermissions";
            String queryVal = Objects.requireNonNull(Uri.parse(uri).getQueryParameter(queryKey));

            // Example: the value "CAMERA, RECORD_AUDIO" splits and trims to [CAMERA,
            // RECORD_AUDIO].
            String[] permissions = queryVal.split(",");
            requiredPermissions = Arrays.stream(permissions).map(String::trim).collect(Collectors.toList());

        } catch (IllegalStateException | JsonSyntaxException | NullPointerException e) {
            LogModule.CoreSvc.error(TAG, "exception: " + e.getMessage());
        }

        // Names that PermissionGroupRegistry does not report as grouped are dropped before asking
        // which permissions are denied.
        List<String> filteredList = requiredPermissions.stream()
                .filter(PermissionGroupRegistry::isGroupedPermission)
                .collect(Collectors.toList());
        return PermissionRequester.getDeniedPermissions(context, filteredList);
    }

    /**
     * Sends the result only when isAbnormalResponse returns false; either way the UI is told the
     * call ended.
     */
    private void reportResult(String actionId, String serviceCallId, ActionResult result,
                              ClientFunctionCall clientFunctionCall, long requestId) {

        HistoryItem item = historyManager.peekCurrent();

        if (isAbnormalResponse(item, requestId)) {
            LogModule.CoreSvc.info(TAG, "Call notifyUiOfEnding and return");
            notifyUiOfEnding(clientFunctionCall);
            return;
        }

        BixbyRequest response;
        FunctionFailure functionFailure = result.getFailure();
        // A permission-type failure is reported with a null message and only the failure.
        if (functionFailure != null && functionFailure.getType() == FunctionFailure.FailureType.Permission) {
            response = dispatcher.createFunctionResponseRequest(
                    RequestType.FUNCTION_RESPONSE,
                    serviceCallId,
                    null,
                    functionFailure);
        } else {
            // The log label depends only on hasMessage(); the response carries the message and the
            // failure just as the result holds them.
            String reportType = result.hasMessage() ? "success" : "failure";
            String reportInfo = "Report " + reportType + "\n" +
                    "Action ID = " + actionId + "\n" +
                    "service call ID = " + serviceCallId;
            LogModule.CoreSvc.debug(TAG, reportInfo);
            response = dispatcher.createFunctionResponseRequest(
                    RequestType.FUNCTION_RESPONSE,
                    serviceCallId,
                    result.getMessage(),
                    result.getFailure());
        }
        // With a null stream this only logs, yet tracking and the end notification still follow.
        sendRequestOnStream(response, item);

        trackAppLaunchResponse(result, actionId);

        notifyUiOfEnding(clientFunctionCall);
    }

    @Override
    public void onEvent(VivResponseEntry event) {
        // A pending deep-link stop consumes this event: the flag is cleared, and the call is
        // neither started nor removed from history.
        if (DeepLinkStatus.isStopRequested()) {
            DeepLinkStatus.clearStopRequest();
            return;
        }

        HistoryItem item = historyManager.peekCurrent();
        if (item != null) {
            // The stream is captured now so that the result, produced later, is sent only if this
            // same stream is still current.
            currentStream = item.getLock();
        }

        removeRequest(event);
        restart();
        // The event's last update time serves as the request id that isAbnormalResponse later
        // compares with the current item's request id text.
        notifyUiOfStarting(event.getResponse().getClientFunctionCall(), event.getLastUpdateTime(), AppActionSession.getInstance().getAction());
    }
}
