/*
 * Handles the end of a server connection for the current request. Unless an app-install request is
 * pending, it tells the renderer that rendering ended for the current history item's request id.
 * It then notifies the UI text hook. When running headless or with the driving mode display
 * hidden, it also updates the client and runs stored pending work. Client dispatches pass a TTS
 * busy gate that reports busy instead of dispatching.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.content.Context;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.coreservice.pending.PendingRunnableRegistry;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.DrivingModeDisplay;

import java.util.function.Consumer;

public class BosConnectionFinishedSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    private final RendererCommandRequester rendererCommandRequester;
    private final BixbyHistory history;
    private final RequestSubmitter requestSubmitter;

    public BosConnectionFinishedSubscriber(ExtendedVoiceServiceController agentService,
                                           RendererCommandRequester rendererCommandRequester,
                                           BixbyHistory history,
                                           RequestSubmitter requestSubmitter) {
        super(agentService);
        this.rendererCommandRequester = rendererCommandRequester;
        this.history = history;
        this.requestSubmitter = requestSubmitter;
    }

    /**
     * Wraps the runnable in an onPostRun call, so listeners execute it, subject to the busy gate.
     */
    private void runWhenIdle(Runnable runnable) {
        dispatchWhenIdle(listener -> listener.onPostRun(runnable));
    }

    /**
     * Same logic as the base dispatchToClient: when TTS is busy the action is reported and
     * dropped.
     */
    private void dispatchWhenIdle(Consumer<AgentListener> action) {
        if(agentService.getDeviceCommandController().isTtsBusy()) {
            agentService.getBusyReporter().report();
            return;
        }

        agentService.forEachAgentListener(action);
    }

    @Override
    public void onEvent(VivResponseEntry vivResponseEntry) {
        HistoryItem currentItem = history.peekCurrent();
        if (currentItem != null) {
            try {
                // The rendering-end post is skipped while a CLIENT_APP_INSTALL_REQUEST is pending.
                // Exceptions from either call are only logged, and the rest of onEvent still runs.
                if (!requestSubmitter.hasPendingRequest("CLIENT_APP_INSTALL_REQUEST")) {
                    rendererCommandRequester.postRenderingEnd(String.valueOf(currentItem.getRequest().getRequestId()));
                }
            } catch (Exception e) {
                LogModule.CoreSvc.errorWithThrowable("BosConnectionFinishedSubscriber", "Failed", e);
            }
        } else {
            LogModule.CoreSvc.error("BosConnectionFinishedSubscriber", "There is no item in history");
        }


        Context context = ContextHolder.getContext();
        if (context != null) {
            SqeAutoTestUtils.notifyUiText(context,
                    SqeAutoTestUtils.UiTextType.BIXBY_TEXT);
        }

        // In headless mode, listeners receive onCleared before onShown below.
        if(FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            dispatchToClient(AgentListener::onCleared);
        }

        if (DrivingModeSession.getInstance().getDisplayValue() == DrivingModeDisplay.DisplayValue.Hidden
                || FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            // The hidden-display or headless condition gates the onShown dispatch and both
            // pending-registry steps below.
            dispatchToClient(AgentListener::onShown);

            PendingRunnableRegistry registry = PendingRunnableRegistry.INSTANCE;
            // Run a pending client function call, if one is stored.
            registry.find(PendingRunnableRegistry.CLIENT_FUNCTION_CALL_PENDING_URI)
                    .ifPresent(runnable -> runWhenIdle(runnable));
            // The client function call is unregistered even if TTS was busy and it never ran, so
            // it is not retried later. The refresh intent is run and removed after that.
            registry.unregister(PendingRunnableRegistry.CLIENT_FUNCTION_CALL_PENDING_URI);
            registry.runAndRemove(PendingRunnableRegistry.REFRESH_INTENT);
        }
    }
}
