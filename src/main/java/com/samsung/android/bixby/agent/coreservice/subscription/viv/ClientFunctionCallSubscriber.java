/*
 * Runs a server-requested client function call, a deep-link action on the device, and reports its
 * result back to the server. handleEvent records the call in the current history item, drops the
 * event from the pending responses and gives the UI a ClientFunctionCallInfo whose action runs
 * processFunctionCall later. processFunctionCall first finds the permissions the deep link asks
 * for that are still denied. If there are none, it runs the native app action and sends a success
 * or failure response. Otherwise it cancels the request and opens a permission prompt.
 * mGrpcStream, captured in handleEvent, is checked before the response is sent, so handleEvent
 * must run before the UI action.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.clientaction.handlers.PendingActionHandler;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.executor.PendingRunnableStorage;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.ClientFunctionCallInfo;
import com.tellerix.protos.viv.ClientFunctionCall;
import com.tellerix.protos.viv.FunctionFailure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ClientFunctionCallSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    private static final String TAG = "ClientFunctionCallSubscriber";
    /**
     * Action of the local broadcast that carries the permission prompt's outcome;
     * mBroadcastReceiver listens for it.
     */
    private static final String PERMISSION_REQUEST_RESULT =
            "com.samsung.android.bixby.agent.commonui.action.PERMISSION_REQUEST_RESULT";
    /**
     * Action of the activity intent that requestPermission starts to show the permission prompt.
     */
    private static final String PERMISSION_REQUEST =
            "com.samsung.android.bixby.agent.commonui.action.PERMISSION_REQUEST";

    public final Context mContext;
    public final IThreadPool mThreadPool;
    public final BixbyHistory mBixbyHistory;
    public final BixbyRequestCreator mBixbyRequestCreator;
    public final BixbyRequestExecutorSupplier mBixbyRequestExecutorSupplier;
    /**
     * Stream of the current history item when the call arrived. While it is still null, any
     * history item that has a stream counts as abnormal in isAbnormalClientFunctionCallCase.
     */
    public IBixbyStream mGrpcStream = null;

    public ClientFunctionCallSubscriber(Context context,
                ICoreServiceInternal coreServiceInternal,
                BixbyHistory bixbyHistory,
                BixbyRequestCreator bixbyRequestCreator,
                BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                IThreadPool threadPool) {
        super(coreServiceInternal);
        mContext = context;
        mBixbyHistory = bixbyHistory;
        mBixbyRequestCreator = bixbyRequestCreator;
        mBixbyRequestExecutorSupplier = bixbyRequestExecutorSupplier;
        mThreadPool = threadPool;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        // A stop flag set through DeepLinkStatus.stopDeepLink swallows exactly one call event and
        // clears itself. The UI is never told about that call, and the next call proceeds
        // normally.
        if (DeepLinkStatus.needToStopDeepLink()) {
            DeepLinkStatus.resetStopDeepLink();
            return;
        }

        // If there is no current history item, mGrpcStream keeps the value from the previous call.
        HistoryItem lastHistory = mBixbyHistory.peekCurrent();
        if (lastHistory != null) {
            mGrpcStream = lastHistory.getGrpcStream();
        }

        setEventDataInBixbyHistoryItem(event);

        // The event is removed from the item returned by peekVivRequest, which is looked up
        // separately from peekCurrent above.
        removeEventFromHistory(event);

        cancelServerTimeoutChecker();

        // The call itself does not run here; it runs only when the UI invokes the action set in
        // notifyUiOfStarting.
        notifyUiOfStarting(event.getPlatformEvent().getClientFunctionCall());
    }


    /**
     * Marks the current item as having received a client function call and stores its service call
     * id. It does nothing when there is no current item.
     */
    public final void setEventDataInBixbyHistoryItem(BixbyEvent event) {
        HistoryItem lastHistory = mBixbyHistory.peekCurrent();
        if (lastHistory != null) {
            lastHistory.setClientFunctionCallReceived(true);
            lastHistory.setServiceCallId(event.getPlatformEvent().getClientFunctionCall().getServiceCallId());
        }
    }
    /**
     * One-shot receiver that unregisters itself on the first result and only logs it. Nothing in
     * this class re-runs the cancelled call afterwards.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.CoreSvc.i(TAG, "onReceive: " + intent.getAction());
            if (PERMISSION_REQUEST_RESULT.equals(intent.getAction())) {
                String requestResult = intent.getStringExtra("request_result");
                Log.CoreSvc.i(TAG, "Permission Request Result : " + requestResult);
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(this);
            }
        }
    };

    /**
     * Reads the "uri" field of the arguments JSON, takes its comma-separated requiresPermissions
     * query parameter, trims each entry and keeps only the denied ones. For example,
     * "?requiresPermissions=A, B" with only B denied gives [B]. A missing uri field or parameter,
     * or malformed JSON, is caught and yields an empty list, so the action then runs.
     */
    public final List<String> requiresPermissions(ClientFunctionCall clientFunctionCall) {
        String argumentsJson = clientFunctionCall.getArgumentsJson();
        if (TextUtils.isEmpty(argumentsJson)) {
            Log.CoreSvc.d(TAG, "no arguments");
            return Collections.emptyList();
        }
        List<String> permissions = new ArrayList<>();
        try {
            String uri = new JsonParser().parse(argumentsJson).getAsJsonObject().get("uri").getAsString();
            String paramRequestData = Objects.requireNonNull(Uri.parse(uri).getQueryParameter("requiresPermissions"));
            List<String> paramArray = Arrays.stream(paramRequestData.split(",")).map(String::trim).collect(Collectors.toList());
            for (String paramPermission : paramArray) {
                if (PackageManager.PERMISSION_DENIED == mContext.checkSelfPermission(paramPermission)) {
                    permissions.add(paramPermission);
                }
            }
        } catch (IllegalStateException | JsonSyntaxException | NullPointerException e) {
            Log.CoreSvc.e(TAG, "Failed: " + e.getMessage());
        }
        Log.CoreSvc.d(TAG, "requiresPermissions = " + permissions);
        return permissions;
    }

    /**
     * With no denied permission, the call runs and its result is reported. Otherwise the UI is
     * told the call ended, a failed function response is submitted, the Bixby request is cancelled
     * and core listeners get onStop before the prompt opens.
     */
    public final void processFunctionCall(ClientFunctionCall clientFunctionCall) {
        final String actionId = clientFunctionCall.getActionId(); // clientFunctionId
        final String serviceCallId = clientFunctionCall.getServiceCallId();
        Log.CoreSvc.d(TAG, "Action ID = " + actionId + "\nservice call ID = " + serviceCallId);

        List<String> permission = requiresPermissions(clientFunctionCall);
        if (permission.isEmpty()) {
            leaveTrackEventActionId(actionId);
            String deviceResponse = requestAction(clientFunctionCall);
            handleResponse(actionId, serviceCallId, deviceResponse, clientFunctionCall);
        } else {
            notifyUiOfEnding(clientFunctionCall);

            Log.CoreSvc.i(TAG, "cancelled by permission");

            mCoreServiceInternal.getSubmissionService().submitFailedFunctionResponseRequest();
            mCoreServiceInternal.cancelBixbyRequest();
            mCoreServiceInternal.notifyEventToCoreListener(listener -> listener.onStop(StopReason.REQUESTED_BY_API));

            requestPermission(permission);
        }
    }

    public final void removeEventFromHistory(BixbyEvent event) {
        HistoryItem history = mBixbyHistory.peekVivRequest();
        if (history != null) {
            history.getBixbyResponse().getResponses().remove(event);
        }
    }

    /**
     * An abnormal case only ends the UI: nothing is sent or tracked. A null deviceResponse becomes
     * a generic FunctionFailure with code -1. The request is sent only on the history item's
     * existing stream; the log says a new send would lack metadata. Tracking and the UI ending
     * still happen when no stream exists.
     */
    public final void handleResponse(String actionId, String serviceCallId, String deviceResponse, ClientFunctionCall clientFunctionCall) {
        HistoryItem historyItem = mBixbyHistory.peekCurrent();

        if (isAbnormalClientFunctionCallCase(historyItem)) {
            Log.CoreSvc.i(TAG, "Call notifyUiOfEnding and return");
            notifyUiOfEnding(clientFunctionCall);
            return;
        }

        BixbyRequest request;
        if (deviceResponse == null) {
            Log.CoreSvc.i(TAG, "Report failure\n" + "Action ID = " + actionId + "\nservice call ID = " + serviceCallId);
            FunctionFailure.Builder funcFailure$Builder = FunctionFailure.newBuilder()
                    .setMessage("unknown reason")
                    .setCode(-1)
                    .setType(FunctionFailure.FailureType.Generic);
            request = mBixbyRequestCreator.createForFunctionResponse(serviceCallId, null, funcFailure$Builder.build());
        } else {
            Log.CoreSvc.d(TAG, "Report success\n" + "Action ID = " + actionId + "\nservice call ID = " + serviceCallId);
            request = mBixbyRequestCreator.createForFunctionResponse(serviceCallId, deviceResponse, null);
        }

        if (historyItem != null) {
            if (historyItem.getGrpcStream() == null) {
                Log.CoreSvc.e(TAG, "The BixbyRequest HAVE TO be sent via grpc stream which have been already established. Because the BixbyRequest does not contains the METADATA");
            } else {
                mBixbyRequestExecutorSupplier.get().sendBixbyRequest(request, historyItem.getGrpcStream());
            }
        }

        leaveTrackEventResponse(deviceResponse, actionId);

        notifyUiOfEnding(clientFunctionCall);

    }

    /**
     * Returns true when there is no current item, when its response was already sent, or when its
     * stream differs from the one captured in handleEvent, as happens after a newer request opens
     * a new stream. A null stream passes this check.
     */
    public final boolean isAbnormalClientFunctionCallCase(HistoryItem history) {
        if (history == null || history.isClientFunctionCallResponseSent()) {
            Log.CoreSvc.i(TAG, "client function call response is already sent");
            return true;
        }

        IBixbyStream stream = history.getGrpcStream();
        if (stream != null && !stream.equals(mGrpcStream)) {
            Log.CoreSvc.i(TAG, "client function call response can not be sent to server because current stream is not the stream for client function call");
            return true;
        }

        return false;
    }

    /**
     * Returns the first path segment, but only when the URI has at least two segments. For
     * example, path "/delegateUri/x" gives "delegateUri", while "/x" alone gives null.
     */
    public final String extractActionIdFromUri(JsonObject actionJsonObj) {
        if (!actionJsonObj.has("uri")) {
            Log.CoreSvc.e(TAG, "Uri is empty");
            return null;
        }
        String deepLinkUrl = actionJsonObj.get("uri").getAsString();
        List<String> segments = Uri.parse(deepLinkUrl).getPathSegments();
        if (segments.size() < 2) {
            Log.CoreSvc.e(TAG, "Invalid Bixby Action URI!");
            return null;
        }
        return segments.get(0);
    }

    /**
     * Returns the native caller's response, or null when the arguments are not a JSON object.
     * Empty arguments parse to JSON null, and getAsJsonObject then throws IllegalStateException,
     * which is caught. handleResponse reports a null result as a failure.
     */
    public final String requestAction(ClientFunctionCall clientFunctionCall) {
        String argumentsJson = clientFunctionCall.getArgumentsJson();

        try {
            JsonObject actionJsonObj = new JsonParser().parse(argumentsJson).getAsJsonObject();
            // A delegateUri action, or a non-empty pendingUri below, registers doPendingAction
            // under the same storage key. When both apply, the second set replaces the first with
            // the same runnable.
            if ("delegateUri".equals(extractActionIdFromUri(actionJsonObj))) {
                Log.CoreSvc.d(TAG, "This is pendingURI deeplink case.");
                PendingRunnableStorage.INSTANCE.set(
                        PendingRunnableStorage.CLIENT_FUNCTION_CALL_PENDING_URI,
                        NativeAppActionCaller::doPendingAction
                );
            }

            if (actionJsonObj.has("pendingUri")) {

                String pendingUriStr = actionJsonObj.get("pendingUri").getAsString();
                if (!TextUtils.isEmpty(pendingUriStr)) {
                    Log.CoreSvc.d(TAG, "setPendingUriStr :: " + pendingUriStr);
                    PendingActionHandler.getInstance().setPendingUriStr(pendingUriStr);
                    PendingRunnableStorage.INSTANCE.set(
                            PendingRunnableStorage.CLIENT_FUNCTION_CALL_PENDING_URI,
                            NativeAppActionCaller::doPendingAction
                    );
                }
            }
            return NativeAppActionCaller.requestAction(actionJsonObj, false);
        } catch (IllegalStateException | JsonSyntaxException e) {
            Log.CoreSvc.e(TAG, "Failed: " + e.getMessage());
        }
        return null;
    }

    public final void leaveTrackEventActionId(String actionId) {
        BixbyTracker.trackEvent(TrackingEvent.APP_LAUNCH_ACTION_ID, actionId);
    }

    /**
     * Builds the tracking text: "a1 [ok]" on success, or "a1 [Unknown function a1]" when actionId
     * "a1" returned null.
     */
    public final void leaveTrackEventResponse(String deviceResponse, String actionId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(actionId).append(" [");
        if (deviceResponse == null) {
            stringBuilder.append("Unknown function").append(" ").append(actionId);
        } else {
            stringBuilder.append("ok");
        }
        stringBuilder.append("]");
        BixbyTracker.trackEvent(TrackingEvent.APP_LAUNCH_RESPONSE, stringBuilder.toString());
    }

    /**
     * The UI gets the call together with the thread pool executor. processFunctionCall is deferred
     * inside the lambda until the UI runs the action.
     */
    public final void notifyUiOfStarting(ClientFunctionCall clientFunctionCall) {
        ClientFunctionCallInfo requestInfo = new ClientFunctionCallInfo(
                clientFunctionCall,
                mThreadPool.getThreadPool(),
                null);
        requestInfo.setAction(() -> processFunctionCall(clientFunctionCall));
        notifyUiEvent(listener -> listener.onClientFunctionCallActionRequest(requestInfo));
    }

    public final void notifyUiOfEnding(ClientFunctionCall clientFunctionCall) {
        notifyUiEvent(listener -> listener.onClientFunctionCallActionFinish(clientFunctionCall.getActionId(), clientFunctionCall.getServiceCallId()));
    }

    /**
     * Returns without prompting when no application context is available, even though
     * processFunctionCall has already cancelled the request. Permissions are checked again against
     * that context. The receiver is registered before the activity starts so the result is not
     * missed. FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
     */
    public void requestPermission(List<String> permission) {
        Context context = CommonContextHolder.getApplicationContext();
        if (context == null) {
            return;
        }
        ArrayList<String> perms = new ArrayList<>();
        for (String perm : permission) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                perms.add(perm);
            }
        }

        Log.CoreSvc.i(TAG, "request permission : " + perms.size());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PERMISSION_REQUEST_RESULT);
        LocalBroadcastManager.getInstance(context).registerReceiver(mBroadcastReceiver, intentFilter);

        Intent startIntent = new Intent();
        startIntent.setAction(PERMISSION_REQUEST);
        startIntent.putStringArrayListExtra("permissions", perms);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LaunchUtils.startActivity(context, startIntent);
    }
}
