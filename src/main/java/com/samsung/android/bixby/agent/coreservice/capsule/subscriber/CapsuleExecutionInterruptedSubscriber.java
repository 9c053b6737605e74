/*
 * Handles an interrupted capsule execution. It records tracking data, logs the transaction state
 * and stores the prompt flag on the on-device context. It then may release the device command
 * controller, notifies listeners of the scope, and, when the IS_HEADLESS_HC feature flag is
 * enabled, routes some permission requests to the client as credentials. The interruption's
 * description string drives each branch; values are compared exactly, so any other spelling falls
 * through to the default paths.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionInterrupted;
import com.tellerix.protos.viv.CapsuleExecutionScope;

import java.util.Optional;

public class CapsuleExecutionInterruptedSubscriber
        extends BaseSubscriber
        implements Subscriber<VivResponseEntry> {

    private static final String TAG = "CapsuleExecutionInterruptedSubscriber";

    /**
     * Supplies the on-device context whose prompt flag is updated on every interruption.
     */
    private final OnDeviceCesConnection sessionManager;

    public CapsuleExecutionInterruptedSubscriber(OnDeviceCesConnection sessionManager,
            ExtendedVoiceServiceController agent) {
        super(agent);
        this.sessionManager = sessionManager;
    }

    /**
     * Releases the device command controller for the listed descriptions, but only when
     * isSessionOpen() from the base class reports false; an open session leaves the controller
     * untouched. For example, an OAuth interruption with no open session triggers release, while a
     * ClientAppInstallation interruption never does.
     */
    private void handleInterruption(CapsuleExecutionInterrupted response) {
        if (isSessionOpen()) {
            return;
        }

        switch (response.getDescription()) {
            case "VaultAccess":
            case "FunctionInput":
            case "PaymentMethodSelection":
            case "MessageAccess":
            case "SensitiveContentAccess":
            case "ClientPermission":
            case "ProfileAccess":
            case "InputElicitation":
            case "SystemPermission":
            case "PrivilegeSelection":
            case "SpsPayment":
            case "OAuth":
            case "InputSelection":
            case "ActionConfirmation":
            case "ProfileStorage":
            case "ProviderSelection":
            case "ServicePermission":
            case "PaymentGatewayInvocation":
                agentService.getDeviceCommandController().release();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(VivResponseEntry message) {
        CapsuleExecutionInterrupted response = message.getResponse().getCapsuleExecutionInterrupted();

        BixbyTracker.trackEvent(TrackingEvent.INTERRUPTED_CAPSULE_ID, response.getExecutionScope().getCapsuleId());
        BixbyTracker.trackEvent(TrackingEvent.INTERRUPTED_GOAL, response.getExecutionScope().getGoal());
        BixbyTracker.trackEvent(TrackingEvent.CE_INTERRUPTED, System.currentTimeMillis());

        LogModule.CoreSvc.info(TAG, "transaction - "
                + response.getTransactionCurrent() + "/"
                + response.getTransactionActive() + ", prompt - "
                + response.getIsPrompt() + "\n"
                + "description - " + response.getDescription());

        // Set whether it is prompt or not
        sessionManager.getOnDeviceContext().setPrompt(response.getIsPrompt());

        handleInterruption(response);

        // ClientAppInstallation is the one description for which no scope is dispatched; every
        // other description, including unlisted ones, reaches listeners.
        if (!"ClientAppInstallation".equals(response.getDescription())) {
            LogModule.CoreSvc.info(TAG, "/CAPSULE/handleEvent -> " + "notifyUiEvent -> onUiCapsuleInfo");
            dispatchToClient(listener -> listener.onResultReceived(new ExecutionScope(response.getExecutionScope())));
        }

        // Only three descriptions take this path, and all three are also in the release list
        // above. With no open session they therefore cause a controller release, a scope dispatch
        // and a credentials dispatch.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            switch (response.getDescription()) {
                case "SensitiveContentAccess":
                case "ProfileAccess":
                case "ServicePermission":
                    LogModule.CoreSvc.info(TAG, "HomeHub permission will be handled in plug-in: "
                            + response.getDescription());
                    CapsuleExecutionScope scope = response.getExecutionScope();
                    // With no account info available, the user id falls back to an empty string
                    // instead of null.
                    String userId = Optional.ofNullable(SaHelper.getSaInfo())
                            .map(SaInfo::getUserId)
                            .orElse("");
                    dispatchToClient(listener ->
                            listener.onCredentialsFound(userId, scope.getCapsuleId(), scope.getDisplayName()));
                    // The shared conversation session is reset on this path only, so all other
                    // descriptions keep the conversation state.
                    ConversationSession.getInstance().resetConversation();
                    break;
                default:
                    break;
            }
        }
    }
}
