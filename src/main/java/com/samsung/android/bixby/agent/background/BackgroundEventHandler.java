/*
 * Turns each response of a background request stream into either a reply to the server or a Bundle
 * for the caller's IBackgroundResponseCallBack. handle only queues work on a single-thread
 * executor, so handleResponse runs for one response at a time in arrival order, and
 * interruptionMessage is read and written on that one thread. A client function call is executed
 * locally through NativeAppActionCaller, and its result goes back as a function response request
 * sent with creationRequestId and streamTable. The other handled types become a Bundle tagged with
 * a "type" value. An end of execution also removes this request's streamTable entry and reports
 * "complete".
 */
package com.samsung.android.bixby.agent.background;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.tellerix.protos.viv.Actions;
import com.tellerix.protos.viv.ClientFunctionCall;
import com.tellerix.protos.viv.VivResponse;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundEventHandler implements ResponseHandler {
    private static final String TAG = "BackgroundEventHandler";

    /**
     * Map of open streams passed in by the caller; this handler passes it along when replying and
     * removes its own creationRequestId entry once execution ends.
     */
    private HashMap<String, GrpcStream> streamTable;
    private IBackgroundResponseCallBack callback;
    private BixbyRequestCreator serviceRegistry;
    private SwitchableSupplier requestManager;
    private final String conversationId;
    private final String creationRequestId;
    /**
     * Description of the last interruption received; null until one arrives, and carried into the
     * "complete" bundle when execution ends.
     */
    private String interruptionMessage = null;

    // Processes the received responses one at a time, off the caller's thread.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BackgroundEventHandler(String conversationId,
                                  HashMap<String, GrpcStream> streamTable,
                                  String creationRequestId,
                                  BixbyRequestCreator serviceRegistry,
                                  SwitchableSupplier requestManager,
                                  IBackgroundResponseCallBack callBack) {

        this.conversationId = conversationId;
        this.streamTable = streamTable;
        this.callback = callBack;

        LogModule.CoreSvc.info("BackgroundEventHandler", "BackgroundEventHandler creation request id = " + creationRequestId);
        this.creationRequestId = creationRequestId;
        this.serviceRegistry = serviceRegistry;
        this.requestManager = requestManager;
    }

    /**
     * Builds a background function response from the action's message and failure, and sends it
     * tagged with creationRequestId through whichever sender requestManager currently supplies.
     * The log calls the result a success when it carries a message and a failure otherwise.
     */
    private void reportResult(String actionId, String serviceCallId, ActionResult actionResult) {
        LogModule.CoreSvc.debug(TAG, "Report " + (actionResult.hasMessage() ? "success" : "failure") +
                "\nAction ID = " + actionId + "\nservice call ID = " + serviceCallId);
        BixbyRequest request;

        request = serviceRegistry.createFunctionResponseRequest(
                    RequestType.BACKGROUND, serviceCallId, actionResult.getMessage(), actionResult.getFailure());

        requestManager.getCurrent().sendWithHeaders(request, creationRequestId, streamTable);
    }


    /**
     * Every Bundle starts with conversation, requestId and CreationRequestId, and the switch adds
     * "type" and its fields. Only cases that break out of the switch reach the callback; function
     * calls and unhandled types return early, so the caller hears nothing for them.
     */
    private void handleResponse(VivResponse response, String requestId) {
        Bundle bundle = new Bundle();
        bundle.putString("conversation", conversationId);
        bundle.putString("requestId", requestId);
        bundle.putString("CreationRequestId", creationRequestId);

        switch (response.getTypeCase()) {
            case CLIENTFUNCTIONCALL:
                handleClientFunctionCall(response.getClientFunctionCall());
                return;
            case CAPSULEEXECUTIONINTERRUPTED:
                // Kept so that the completion bundle can carry the description.
                interruptionMessage = response.getCapsuleExecutionInterrupted().getDescription();

                bundle.putString("type", "interrupted");
                bundle.putString("text", response.getCapsuleExecutionInterrupted().getDescription());
                break;
            case APPLAUNCH:
                bundle.putString("type", "appLaunch");
                bundle.putString("appuri", response.getAppLaunch().getUri());
                break;
            case CLIENTAPPINSTALLATION:
                bundle.putString("type", "clientAppInstallAction");
                bundle.putString("StoreUri", response.getClientAppInstallation().getStoreUrl());
                break;
            case NOINTERPRETATION:
                bundle.putString("type", "noInterpretation");
                break;
            case PERMISSIONDENIED:
                bundle.putString("type", "permissionDenied");
                bundle.putString("permissionCode", String.valueOf(response.getPermissionDenied().getPermissionCode()));
                break;
            case SERVICEPERMISSION:
                bundle.putString("type", "servicePermission");
                bundle.putString("text", response.getServicePermission().getDisplayName());
                break;
            case SYSTEMPERMISSION:
                bundle.putString("type", "systemPermission");
                bundle.putString("text", response.getSystemPermission().getText().getDisplay());
                break;
            case ACTIONS:
                Actions actions = response.getActions();
                // Only the first action whose renderer id contains "confirm-yes" is reported, and
                // a response with no actions is dropped. For example, with three actions where
                // only the second matches, the loop stops at index 1 and sends that action's label
                // display and getSixtree() value as a servicePermission bundle.
                if (actions == null || actions.getActionsCount() == 0) return;
                int index;
                for (index = 0; index < actions.getActionsCount(); index++) {
                    if (actions.getActions(index) != null
                                    && !TextUtils.isEmpty(actions.getActions(index).getRendererId())
                                    && actions.getActions(index).getRendererId().contains("confirm-yes")) {
                        break;
                    }
                }
                // The loop ran past the last action without a match, so there is nothing to
                // report.
                if (index >= actions.getActionsCount()) return;
                bundle.putString("type", "servicePermission");
                bundle.putString("text", actions.getActions(index).getLabel().getDisplay());
                bundle.putString("intentGoal", actions.getActions(index).getRequest().getSixtree());
                break;
            case RENDEREREVENT:
                String rendererJson = response.getRendererEvent().getJson();
                bundle.putString("type", "rendererEvent");
                bundle.putString("text", rendererJson);
                break;
            case ENDEXECUTION:
                LogModule.CoreSvc.info("BackgroundEventHandler", "background remove " + creationRequestId + " in streamTable");
                // Once execution ends the stream for this request is no longer used, so its entry
                // is removed before the "complete" bundle is built.
                streamTable.remove(creationRequestId);

                bundle.putString("type", "complete");

                // The executor handles responses in arrival order, so an interruption received
                // before the end of execution has already been stored here.
                if (interruptionMessage != null) {
                    bundle.putString("text", interruptionMessage);
                }

                break;
            default:
                return;
        }
        // A RemoteException from the remote callback is only logged, and the bundle is not
        // delivered again.
        try {
            LogModule.CoreSvc.info("BackgroundEventHandler", "bundle = " + bundle);
            callback.onResponse(bundle);
        } catch (RemoteException e) {
            LogModule.CoreSvc.info("BackgroundEventHandler", "response not found");
        }
    }

    /**
     * Returns as soon as the work is queued, so a slow action or callback does not hold up the
     * caller; eventTime and streamId are not used.
     */
    @Override
    public void handle(long eventTime, VivResponse response, String requestId, String streamId) {
        executor.execute(() -> handleResponse(response, requestId));
    }


    //Special purpose routine to handle client function calls
    private void handleClientFunctionCall(ClientFunctionCall clientFunctionCall) {
        // Runs the action described by the call's arguments and answers the server with the
        // result, including when the arguments fail to parse.
        String actionId = clientFunctionCall.getActionId();
        String serviceCallId = clientFunctionCall.getServiceCallId();

        LogModule.CoreSvc.debug(TAG, "Action ID = " + actionId + "\nservice call ID = " + serviceCallId);

        ActionResult actionResult = parseArguments(clientFunctionCall);

        reportResult(actionId, serviceCallId, actionResult);
    }

    /**
     * The arguments must be a JSON object: malformed text throws JsonSyntaxException, and valid
     * JSON that is not an object makes getAsJsonObject throw IllegalStateException. Either one
     * becomes an ActionResult with code -7 and the exception message, so the server still gets a
     * reply.
     */
    private ActionResult parseArguments(ClientFunctionCall clientFunctionCall) {
        ActionResult actionResult;
        try {
            actionResult = NativeAppActionCaller.executeAction(
                    new JsonParser().parse(clientFunctionCall.getArgumentsJson()).getAsJsonObject(), false, null);
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogModule.CoreSvc.error(TAG, "Failed: " + e.getMessage());
            actionResult = ActionResult.ofCodeWithMessage(-7, e.getMessage());
        }
        return actionResult;
    }

}
