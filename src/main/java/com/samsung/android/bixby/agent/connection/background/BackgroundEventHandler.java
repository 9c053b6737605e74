/*
 * Turns the server responses of one background request into Bundles for a remote callback, doing
 * all the work in order on a single-thread executor. A client function call is run locally: its
 * argument JSON is parsed and passed to the native action caller, and the result, or a generic
 * failure, is sent back as a function-response request. Each other response type becomes a Bundle
 * with a "type" key, and some types are dropped. An interruption's description is kept and added
 * to the later completion Bundle. Completion removes this request's entry from the shared stream
 * table.
 */
package com.samsung.android.bixby.agent.connection.background;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.IVivResponseHandler;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.tellerix.protos.viv.Actions;
import com.tellerix.protos.viv.ClientFunctionCall;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivResponse;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundEventHandler implements IVivResponseHandler {
    public final String conversationId;
    public HashMap<String, IBixbyStream> streamTable;
    public IBackgroundResponseCallBack backgroundResponseCallBack;
    public final String creationRequestId;
    /**
     * A single worker thread runs the tasks one at a time in the order they arrive, so the
     * interruption text saved by one task can be read by a later completion task.
     */
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public BixbyRequestCreator bixbyRequestCreator;
    public BixbyRequestExecutorSupplier mBixbyRequestExecutorSupplier;

    /**
     * Holds the latest interruption description. It is written in the CAPSULEEXECUTIONINTERRUPTED
     * case and read in the ENDEXECUTION case, both on the executor thread.
     */
    public String response = null;

    public BackgroundEventHandler(final String conversationId,
                                  final HashMap<String, IBixbyStream> streamTable,
                                  final String creationRequestId,
                                  final BixbyRequestCreator bixbyRequestCreator,
                                  final BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                                  final IBackgroundResponseCallBack backgroundResponseCallBack) {
        this.conversationId = conversationId;
        this.streamTable = streamTable;
        this.backgroundResponseCallBack = backgroundResponseCallBack;
        Log.CoreSvc.i("BackgroundEventHandler", "BackgroundEventHandler creation request id = " + creationRequestId);
        this.creationRequestId = creationRequestId;
        this.bixbyRequestCreator = bixbyRequestCreator;
        this.mBixbyRequestExecutorSupplier = bixbyRequestExecutorSupplier;
    }

    /**
     * Runs synchronously on the caller's thread, which is the executor thread when called from
     * handleVivResponse. A null from requestAction becomes a failure report in handleResponse.
     */
    public final void processFunctionCall(final ClientFunctionCall clientFunctionCall) {
        final String actionId = clientFunctionCall.getActionId();
        final String serviceCallId = clientFunctionCall.getServiceCallId();
        Log.CoreSvc.d("BackgroundEventHandler", "Action ID = " + actionId + "\nservice call ID = " + serviceCallId);

        final String requestActionResult = requestAction(clientFunctionCall);
        handleResponse(actionId, serviceCallId, requestActionResult);
    }

    /**
     * A null result sends a FunctionFailure with code -1, type Generic and message "unknown
     * reason", and no payload. Any non-null result, even an empty string, is sent as the payload
     * with no failure. Both go to the executor with this handler's creation request id and the
     * shared stream table.
     */
    public final void handleResponse(final String actionId, final String serviceCallId, final String requestActionResult) {
        final BixbyRequest request;
        if (requestActionResult == null) {
            Log.CoreSvc.i("BackgroundEventHandler", "Report failure\nAction ID = " + actionId + "\nservice call ID = " + serviceCallId);
            final FunctionFailure functionFailure = FunctionFailure.newBuilder()
                    .setMessage("unknown reason")
                    .setCode(-1)
                    .setType(FunctionFailure.FailureType.Generic)
                    .build();
            request = bixbyRequestCreator.createForFunctionResponse(RequestType.BACKGROUND, serviceCallId, null, functionFailure);
        } else {
            Log.CoreSvc.d("BackgroundEventHandler", "Report success\nAction ID = " + actionId + "\nservice call ID = " + serviceCallId);
            request = bixbyRequestCreator.createForFunctionResponse(RequestType.BACKGROUND, serviceCallId, requestActionResult, null);
        }
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(request, creationRequestId, streamTable);
    }

    /**
     * Gson's getAsJsonObject throws IllegalStateException when the arguments are valid JSON but
     * not an object, for example "[1,2]". Malformed text throws JsonSyntaxException. Both are
     * logged and give null, which the caller reports as a failure. Other exceptions are not caught
     * here.
     */
    public final String requestAction(final ClientFunctionCall clientFunctionCall) {
        String result = null;
        try {
            final JsonObject jsonObject = new JsonParser().parse(clientFunctionCall.getArgumentsJson()).getAsJsonObject();
            result = NativeAppActionCaller.executeAction(jsonObject, false, null).getMessage();
        } catch (IllegalStateException | JsonSyntaxException e) {
            Log.CoreSvc.e("BackgroundEventHandler", "Failed: " + e.getMessage());
        }

        return result;
    }

    @Override
    public void handleVivResponse(final long streamId, final VivResponse response, final String requestId, final String apiEndPoint) {
        // Every Bundle carries the conversation id, the response's request id and the creation
        // request id. The switch then adds the type-specific keys.
        executorService.execute(() -> {
            final Bundle bundle = new Bundle();
            bundle.putString("conversation", conversationId);
            bundle.putString("requestId", requestId);
            bundle.putString("CreationRequestId", creationRequestId);

            switch (response.getTypeCase()) {
                case CLIENTFUNCTIONCALL:
                    // A function call is answered over the stream, not through the callback, so
                    // the task returns before onResponse.
                    processFunctionCall(response.getClientFunctionCall());
                    return;
                // Looks for the first action whose renderer id contains "confirm-yes" and reports
                // it as a service permission, with its label and request. For example, with
                // renderer ids "cancel" and "x-confirm-yes" the loop stops at i = 1. With no
                // match, or with null or empty actions, no callback is made.
                case ACTIONS:
                    final Actions actions = response.getActions();
                    if (actions != null && actions.getActionsCount() != 0) {
                        int i = 0;
                        while (i < actions.getActionsCount()) {
                            if (actions.getActions(i) == null || TextUtils.isEmpty(actions.getActions(i).getRendererId()) || !actions.getActions(i).getRendererId().contains("confirm-yes")) {
                                i++;
                            } else {
                                bundle.putString("type", "servicePermission");
                                bundle.putString("text", actions.getActions(i).getLabel().getDisplay());
                                bundle.putString("intentGoal", actions.getActions(i).getRequest().getSixtree());
                                break;
                            }
                        }
                        // The loop stops either by break with i below the count, or by running
                        // through every action so that i equals the count, which means no match.
                        if (i >= actions.getActionsCount()) {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case APPLAUNCH:
                    bundle.putString("type", "appLaunch");
                    bundle.putString("appuri", response.getAppLaunch().getUri());
                    break;
                case ENDEXECUTION:
                    Log.CoreSvc.i("BackgroundEventHandler", "background remove " + creationRequestId+" in streamTable");
                    // Removing the entry under the creation request id takes this request's stream
                    // out of the shared table before the "complete" Bundle is sent.
                    streamTable.remove(creationRequestId);
                    bundle.putString("type", "complete");
                    if (this.response != null) {
                        bundle.putString("text", this.response);
                    }
                    break;
                case CAPSULEEXECUTIONINTERRUPTED:
                    // Saved so that the "complete" Bundle sent later can repeat the same
                    // description.
                    this.response = response.getCapsuleExecutionInterrupted().getDescription();
                    bundle.putString("type", "interrupted");
                    bundle.putString("text", response.getCapsuleExecutionInterrupted().getDescription());
                    break;
                case NOINTERPRETATION:
                    bundle.putString("type", "noInterpretation");
                    break;
                case RENDEREREVENT:
                    final String json = response.getRendererEvent().getJson();
                    bundle.putString("type", "rendererEvent");
                    bundle.putString("text", json);
                    break;
                case SERVICEPERMISSION:
                    bundle.putString("type", "servicePermission");
                    bundle.putString("text", response.getServicePermission().getDisplayName());
                    break;
                case PERMISSIONDENIED:
                    bundle.putString("type", "permissionDenied");
                    bundle.putString("permissionCode", String.valueOf(response.getPermissionDenied().getPermissionCode()));
                    break;
                case CLIENTAPPINSTALLATION:
                    bundle.putString("type", "clientAppInstallAction");
                    bundle.putString("StoreUri", response.getClientAppInstallation().getStoreUrl());
                    break;
                case SYSTEMPERMISSION:
                    bundle.putString("type", "systemPermission");
                    bundle.putString("text", response.getSystemPermission().getText().getDisplay());
                    break;
                // Response types not listed here produce no callback.
                default:
                    return;
            }
            // A RemoteException from the remote callback is logged and swallowed, so the executor
            // goes on to the next queued response.
            try {
                Log.CoreSvc.i("BackgroundEventHandler", "bundle = " + bundle);
                backgroundResponseCallBack.onResponse(bundle);
            } catch (RemoteException e) {
                Log.CoreSvc.i("BackgroundEventHandler", "response not found");
            }
        });
    }
}
