/*
 * Passes capsule OAuth results from the core voice service to one registered AuthResultListener.
 * initResultHandler creates an AgentListener, registers it with the CoreServiceController
 * singleton and binds the service, and clearResultHandler undoes both. The listener field doubles
 * as the bound flag, so repeated init or clear calls are logged and ignored. When the service
 * reports an authorization for view mode VOICE_MAIN, the anonymous listener forwards the receiver
 * id and URI to the callback set through registerCallback.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule;

import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.assistanthome.coreservice.CoreServiceController;
import com.samsung.android.bixby.companion.marketplace.capsule.auth.AuthResultHandler;
import com.samsung.android.bixby.companion.marketplace.capsule.auth.AuthResultListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CapsuleAuthenticationResultHandler implements AuthResultHandler {
    public static final Companion Companion = new Companion(null);

    /**
     * Non-null exactly while this handler is registered and bound; the init and clear methods test
     * it to stay idempotent.
     */
    private AgentListener listener;
    /**
     * Only one callback is held; a null value means results are logged but dropped.
     */
    private AuthResultListener callback;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The anonymous listener reads the callback through this accessor at delivery time, so a
     * callback set or replaced after binding still receives later results.
     */
    public static final AuthResultListener getCallback(CapsuleAuthenticationResultHandler handler) {
        return handler.callback;
    }

    @Override
    public void registerCallback(AuthResultListener authorizationResultListener) {
        this.callback = authorizationResultListener;
    }

    @Override
    public void initResultHandler() {
        if (listener != null) {
            LogModule.AssiHome.info("CapsuleAuthenticationResultHandler", "Binding already has been made. Ignore.");
            return;
        }
        // The listener is created and registered with the controller before the bind request is
        // made.
        listener = createListener();
        CoreServiceController.getInstance().registerListener(listener);
        CoreServiceController.getInstance().bindCoreService();
    }

    @Override
    public void clearResultHandler() {
        if (listener == null) {
            LogModule.AssiHome.info("CapsuleAuthenticationResultHandler", "Binding has never been made. Ignore.");
            return;
        }
        // Unregisters, then unbinds, then clears the field so a later initResultHandler can bind
        // again.
        CoreServiceController.getInstance().unregisterListener(listener);
        CoreServiceController.getInstance().unbindCoreService();
        listener = null;
    }

    @Override
    public void registerReceiverId(int receiverId) {
        CoreServiceController.getInstance().sendVoiceState(receiverId);
    }

    private final AgentListener createListener() {
        return new AgentListener() {
            @Override
            public void onSourceLoaded(VoiceServiceController.ViewMode viewMode, Integer receiverCpUniqueId, Uri uri) {
                Intrinsics.checkNotNullParameter(viewMode, "receiver");
                Intrinsics.checkNotNullParameter(uri, "uri");
                LogModule.AssiHome.info("CapsuleAuthenticationResultHandler", "onAuthorizationDone(), authReceiver :: " + viewMode + ", oauthReceiverIdFromCp :: " + receiverCpUniqueId);
                // The URI goes only to the debug log, while the view mode and receiver id go to
                // the info log.
                LogModule.AssiHome.debug("CapsuleAuthenticationResultHandler", Intrinsics.stringPlus("onAuthorizationDone(), uri :: ", uri));

                // The enum constant's name is compared as a string, so results for any view mode
                // other than VOICE_MAIN stop here after logging.
                if (!TextUtils.equals(viewMode.name(), "VOICE_MAIN")) {
                    return;
                }
                AuthResultListener callback = getCallback(CapsuleAuthenticationResultHandler.this);
                if (callback != null) {
                    callback.onAuthorizationResult(receiverCpUniqueId, uri);
                }

            }

            // Delegates to onSourceLoaded so both entry points share the same view-mode filter and
            // forwarding path.
            public void onAuthorizationDone(VoiceServiceController.ViewMode viewMode, Integer i, Uri uri) {
                onSourceLoaded(viewMode, i, uri);
            }

        };
    }
}
