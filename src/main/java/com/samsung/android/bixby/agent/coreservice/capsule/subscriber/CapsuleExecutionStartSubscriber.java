/*
 * Handles the start of a capsule execution. It registers the capsule's id, icon and name, stores
 * the goal signal on the conversation session, then picks a path from the current history item.
 * After TTS it only dispatches the scope. Without a request or renderer it logs and returns early.
 * Otherwise it posts the scope to the renderer, first resetting the page for unlabelled entries.
 * Marked history items are removed at the end unless the early return was taken.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.action.ActionPairRegistry;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionStarting;

public class CapsuleExecutionStartSubscriber
        extends BaseSubscriber
        implements Subscriber<VivResponseEntry> {

    private static final String TAG = "CapsuleExecutionStartSubscriber";

    private final RendererCommandRequester wvCommandRequester;

    /**
     * The history's current item selects the branch, and its marked items are cleared after
     * handling.
     */
    private final BixbyHistory bixbyState;

    public CapsuleExecutionStartSubscriber(RendererCommandRequester wvCommandRequester,
            ExtendedVoiceServiceController agent,BixbyHistory bixbyState) {
        super(agent);
        this.wvCommandRequester = wvCommandRequester;
        this.bixbyState = bixbyState;
    }

    /**
     * Ends the session through the base class unless isSessionOpen() reports an open one.
     */
    private void finishIfNotBusy() {
        if (isSessionOpen()) {
            return;
        }
        endSession();
    }

    /**
     * Listeners are reset first. If rejectIfBusy() returns true nothing else happens; otherwise
     * restart() runs and then finishIfNotBusy() may end the session.
     */
    private void initPage() {
        dispatchToClient(AgentListener::onReset);
        if (rejectIfBusy()) {
            return;
        }
        restart();
        finishIfNotBusy();
    }

    @Override
    public void onEvent(VivResponseEntry vivResponse) {
        LogModule.CoreSvc.info(TAG, "event : " + "CapsuleStarting");
        CapsuleExecutionStarting response = vivResponse.getResponse().getCapsuleExecutionStarting();

        CapsuleExecutionScope executionScope = response.getExecutionScope();
        ActionPairRegistry.register(executionScope.getCapsuleId(), executionScope.getIconUrl(), executionScope.getDisplayName());

        ConversationSession.getInstance().setPriorGoalId(executionScope.getGoalSignal());

        HistoryItem currentHistoryItem = bixbyState.peekCurrent();
        BixbyRequest request = currentHistoryItem != null ? currentHistoryItem.getRequest() : null;

        // The TTS check comes first, so an item after TTS dispatches the scope even when its
        // request or the renderer is null.
        if (currentHistoryItem != null && currentHistoryItem.isAfterTts()) {
            LogModule.CoreSvc.info(TAG, "/CAPSULE/handleEvent -> " + "notifyUiEvent -> onUiCapsuleInfo");
            dispatchToClient(listener -> listener.onResultReceived(new ExecutionScope(executionScope)));
        } else if (request == null || wvCommandRequester == null) {
            LogModule.CoreSvc.error(TAG, "Status is not ready to handle events, "
                    + (wvCommandRequester == null ? "mWvCommandRequester is null" : "bixbyRequest is null"));
            return;
        } else {
            // A null label sets the core idle, resets the page and dispatches the scope. Labelled
            // responses go straight to the renderer post.
            if (vivResponse.getLabel() == null) {
                notifyError();
                LogModule.CoreSvc.info(TAG, "/CAPSULE/handleEvent -> " + "notifyUiEvent -> onInitPage");
                initPage();
                LogModule.CoreSvc.info(TAG, "/CAPSULE/handleEvent -> " + "notifyUiEvent -> onUiCapsuleInfo");
                dispatchToClient(listener -> listener.onResultReceived(new ExecutionScope(executionScope)));
            }
            // The entry's last update time, as decimal text, identifies the post; for example,
            // 1024 is sent as "1024". This post runs for labelled and unlabelled entries alike.
            wvCommandRequester.postExecutionScope(Long.toString(vivResponse.getLastUpdateTime()),
                    executionScope.getDisplayName(), executionScope.getIconUrl(),
                    executionScope.getCapsuleId());
            BixbyTracker.trackEvent(TrackingEvent.CE_STARTED, System.currentTimeMillis());
        }

        bixbyState.removeMarked();
    }
}
