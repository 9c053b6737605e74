/*
 * Relays renderer load events to the agent's listeners. Page change and page load go straight to
 * every agent listener. An aborted load first unregisters the pending client-function-call and
 * refresh-intent entries, then sends onComplete through a touch-block gate, then reports the UI
 * ready.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.coreservice.pending.PendingRunnableRegistry;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.renderer.RendererLoadListener;

import java.util.function.Consumer;

public class ClientStateListener implements RendererLoadListener {
    private ExtendedVoiceServiceController agent;

    public ClientStateListener(ExtendedVoiceServiceController agentController) {
        this.agent = agentController;
    }

    @Override
    public void onPageChanged(String uri) {
        agent.forEachAgentListener(l -> l.onPageChanged(uri));
    }

    @Override
    public void onLoadAborted() {
        PendingRunnableRegistry pendingRunnableRegistry = PendingRunnableRegistry.INSTANCE;
        // Both pending entries are unregistered before listeners are told, and onUiReady below is
        // called even when the dispatch is blocked.
        pendingRunnableRegistry.unregister(PendingRunnableRegistry.CLIENT_FUNCTION_CALL_PENDING_URI);
        pendingRunnableRegistry.unregister(PendingRunnableRegistry.REFRESH_INTENT);
        dispatchToAgent(AgentListener::onComplete);

        agent.getSessionStateListener().onUiReady();
    }

    @Override
    public void onPageLoaded() {
        agent.forEachAgentListener(AgentListener::onDismiss);
    }

    private void dispatchToAgent(Consumer<AgentListener> listenerFunction) {
        if (handleUnavailable()) {
            return;
        }
        agent.forEachAgentListener(listenerFunction);
    }

    /**
     * When touch is blocked, cancels progress and returns true. Otherwise it marks rendering
     * active as a side effect and returns false so that dispatch proceeds.
     */
    private boolean handleUnavailable() {
        if (agent.isTouchBlocked()) {
            agent.getSessionStateListener().cancelProgress();
            return true;
        }

        agent.getSessionStateListener().setRenderingActive(true);
        return false;
    }
}
