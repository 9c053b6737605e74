/*
 * Public request sender that validates a caller's context bundle and forwards to
 * BackgroundRequestHandler. Each send method first requires a non-null bundle holding a
 * "conversation" id. If that check fails, an error bundle goes to the callback when there is one.
 * createBundle produces a bundle that passes this check with a fresh transaction id. The
 * permission-flag variant builds its own goal unless the bundle supplies one.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.RequestSender;

import java.util.HashMap;
import java.util.function.Supplier;

public class ExternalActor implements RequestSender {

    private final BackgroundRequestHandler backgroundHandler;

    public ExternalActor(BixbyRequestCreator requestFactory,
                         SwitchableSupplier brain, Supplier<Boolean> initialized,
                         ExecutorProvider executorProvider) {

        backgroundHandler = new BackgroundRequestHandler(requestFactory, brain, initialized, executorProvider);
    }

    /**
     * Returns false for a null bundle or a missing "conversation" string. The callback may be
     * null. A RemoteException while reporting the error is ignored, so the method still returns
     * false.
     */
    private boolean checkContext(Bundle context, IBackgroundResponseCallBack callback) {
        if (context == null) {
            try {
                LogModule.CoreSvc.info("ExternalActor", "callback = " + (callback != null) + " context is null");
                if (callback != null) callback.onResponse(createErrorBundle("Context is null"));
            } catch (RemoteException ignored) {
            }

            return false;
        }

        if (context.getString("conversation") == null) {
            try {
                LogModule.CoreSvc.info("ExternalActor", "callback = " + (callback != null) + " conversationId is null");
                if (callback != null)
                    callback.onResponse(createErrorBundle("conversationId is null"));
            } catch (RemoteException ignored) {
            }

            return false;
        }

        return true;
    }

    /**
     * Same shape as the bundle built in waitForInitialization: "type" is "error" and "text" holds
     * the message.
     */
    private Bundle createErrorBundle(String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "error");
        bundle.putString("text", errorMessage);
        return bundle;
    }

    /**
     * Only the exact capsule id "audioplayer" marks the device state as paused, before the request
     * is queued.
     */
    private void handleAudioPlayer(String capsuleId) {
        if ("audioplayer".equals(capsuleId)) {
            DeviceState.getInstance().setPaused(true);
        }
    }

    /**
     * Uses the app-context request path (requestNl). Like the other variants, it blocks the caller
     * while waiting for initialization.
     */
    @Override
    public void sendRequest(Bundle context, HashMap<String, GrpcStream> params,
                          String capsuleId, String intentGoal, String sessionId,
                          IBackgroundResponseCallBack callback,
                          LocationProvider locationProvider) {
        boolean checkContext = checkContext(context, callback);

        if (checkContext) {
            String conversationId = context.getString("conversation");
            backgroundHandler.requestNl(conversationId, params, capsuleId, intentGoal, sessionId, callback, locationProvider);
        } else {
            LogModule.CoreSvc.info("ExternalActor", "checkContext = " + false);
        }
    }

    /**
     * Uses the plain request path and, unlike sendRequest, pauses device state for the audioplayer
     * capsule first.
     */
    @Override
    public void sendRequestAsync(Bundle context, HashMap<String, GrpcStream> params,
                        String capsuleId, String intentGoal, String sessionId,
                        IBackgroundResponseCallBack callback,
                        LocationProvider locationProvider) {
        boolean checkContext = checkContext(context, callback);
        if (checkContext) {
            handleAudioPlayer(capsuleId);
            String conversationId = context.getString("conversation");
            backgroundHandler.request(conversationId, params, capsuleId, intentGoal, sessionId, callback, locationProvider);
        } else {
            LogModule.CoreSvc.info("ExternalActor", "checkContext = " + false);
        }
    }

    /**
     * Unlike the other two senders, a failed check here is not logged; only the callback hears of
     * it.
     */
    @Override
    public void sendRequestWithFlags(Bundle context,
                                         HashMap<String, GrpcStream> params,
                                         String capsuleId,
                                         boolean accessGranted,
                                         boolean persist,
                                         IBackgroundResponseCallBack callback,
                                         LocationProvider locationProvider) {
        boolean checkContext = checkContext(context, callback);
        if (checkContext) {
            String conversationId = context.getString("conversation");
            // Example: accessGranted true and persist false give a goal where accessGranted holds
            // viv.core.Boolean (true) and persist holds viv.core.Boolean (false).
            String defaultGoal = String.format("intent { goal {    viv.core.%s {       accessGranted {           viv.core.Boolean (%s)       }       persist {           viv.core.Boolean (%s)       }   }  }}",
                    "ServicePermissionResponse",
                    String.valueOf(accessGranted),
                    String.valueOf(persist));
            // An "intentGoal" string in the caller's bundle overrides the built default.
            String intentGoal = context.getString("intentGoal", defaultGoal);
            // Removing the key changes the caller's bundle, so reusing that bundle falls back to
            // the default goal next time.
            context.remove("intentGoal");
            // Sent with a null session id, unlike the other two senders.
            backgroundHandler.request(conversationId, params, capsuleId, intentGoal, null, callback, locationProvider);
        }
    }

    @Override
    public Bundle createBundle() {
        // Callers can pass this bundle straight to the send methods; its "conversation" id
        // satisfies checkContext.
        Bundle contextBundle = new Bundle();
        String conversationId = CommonUtils.createTransactionId();
        contextBundle.putString("conversation", conversationId);
        return contextBundle;
    }
}
