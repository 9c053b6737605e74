/*
 * Receives renderer callbacks and turns each one into a call on the agent's listeners or into a
 * media command. Most callbacks pass through one gate that drops the call and cancels progress
 * when touch is blocked. onReady first drains the pending registry. onMediaEvent parses JSON
 * options, starts or stops AudioPlayerListener for READY and DESTROYED, and passes every other
 * command name to AudioPlayerHelper.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.pending.PendingRunnableRegistry;
import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.ConversationItemListEvent;
import com.samsung.android.bixby.agent.viv.event.NoOpEvent;
import com.samsung.android.bixby.agent.renderer.RendererCallbacks;
import com.samsung.android.bixby.agent.renderer.ViewMode;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.function.Consumer;

public class JsObjectListener implements RendererCallbacks {
    private final ExtendedVoiceServiceController agent;

    public JsObjectListener(ExtendedVoiceServiceController agent) {
        this.agent = agent;
    }

    @Override
    public void onReady() {
        PendingRunnableRegistry pendingRunnableRegistry = PendingRunnableRegistry.INSTANCE;
        // The pending client function call is offered to listeners through onPostRun, then
        // unregistered even if the dispatch was blocked, so it is offered at most once.
        pendingRunnableRegistry.find(PendingRunnableRegistry.CLIENT_FUNCTION_CALL_PENDING_URI)
                .ifPresent(runnable -> {
                    postRunnable(runnable);
                });
        pendingRunnableRegistry.unregister(PendingRunnableRegistry.CLIENT_FUNCTION_CALL_PENDING_URI);
        // Runs the pending refresh intent, if there is one, before listeners hear onCleared.
        pendingRunnableRegistry.runAndRemove(PendingRunnableRegistry.REFRESH_INTENT);
        dispatchToAgent(AgentListener::onCleared);
    }

    @Override
    public void onTextInputFocus(boolean enabled) {
        dispatchToAgent(l -> l.onEnabledChanged(enabled));
    }

    @Override
    public void setActionCenterVisible(boolean visibility) {
        dispatchToAgent(l -> l.onVisibilityChanged(visibility));
    }

    @Override
    public void showLightbox(Bundle extras) {
        dispatchToAgent(l -> l.onExtrasReceived(extras));
    }

    /**
     * handle the media-event
     */
    @Override
    public void onMediaEvent(String name, String options) {
        LogModule.CoreSvc.verbose("JsObjectListener", "onMediaEvent: " + name + " options: " + options);

        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.CoreSvc.info("JsObjectListener", "Skip handling onMediaEvent: context is null");
            return;
        }

        if (AudioPlayerHelper.MediaEvent.READY.name().equals(name)) {
            // With no options or no appId key, the app's own package name is tracked; options
            // {"appId":"x"} make it track x.
            JsonElement appIdObject = options != null ? new JsonParser().parse(options).getAsJsonObject().get("appId") : null;
            String appId = appIdObject != null ? appIdObject.getAsString() : context.getPackageName();
            AudioPlayerListener.getInstance().start(context, appId);
            return;
        }

        if (AudioPlayerHelper.MediaEvent.DESTROYED.name().equals(name)) {
            AudioPlayerListener.getInstance().stop();
            return;
        }

        Long param;
        // Only SEEK_TO reads a value: options {"msec":5000} give 5000, while every other command,
        // or SEEK_TO without options, gets null. A Gson parse error or a missing msec key surfaces
        // as a RuntimeException, which is logged and the event dropped.
        try {
            param = AudioPlayerHelper.MediaEvent.SEEK_TO.name().equals(name) && options != null
                    ? new JsonParser().parse(options).getAsJsonObject().get("msec").getAsLong()
                    : null;
        } catch (RuntimeException e) {
            LogModule.CoreSvc.error("JsObjectListener", "Invalid media options for " + name + ": " + options);
            return;
        }

        try {
            // valueOf throws IllegalArgumentException for a name that is not in MediaEvent; the
            // boolean from execute is not used.
            AudioPlayerHelper.MediaEvent command = AudioPlayerHelper.MediaEvent.valueOf(name);
            AudioPlayerHelper.execute(context, command, param);
        } catch (IllegalArgumentException e) {
            LogModule.CoreSvc.error("JsObjectListener", "Unexpected media command: " + name);
        }
    }

    @Override
    public void onDetailsOpened() {
        // Details opened, intent opened and intent requested all report status the same way,
        // through sendStatus.
        sendStatus();
    }

    @Override
    public void setPullDownIntercept(boolean isInterceptActivated) {
        dispatchToAgent(l -> l.onFlagChanged(isInterceptActivated));
    }

    @Override
    public void onContentHeightChange(ViewMode viewMode, String metaData) {
        dispatchToAgent(l -> l.onActionRequested(viewMode, metaData));
    }

    @Override
    public void onIntentOpened() {
        sendStatus();
    }

    @Override
    public void onClear() {
        dispatchToAgent(AgentListener::onReady);
    }

    @Override
    public void onIntentRequested() {
        sendStatus();
    }

    @Override
    public void onActionButtonsUpdated(ConversationItemListEvent event) {
        dispatchToAgent(l -> l.onListUpdated(event.getItems()));
    }

    private void postRunnable(Runnable runnable) {
        dispatchToAgent(l -> l.onPostRun(runnable));
    }

    /**
     * Builds a new empty event on each call and delivers it through onResponseReady.
     */
    private void sendStatus() {
        NoOpEvent event = new NoOpEvent();
        dispatchToAgent(l -> l.onResponseReady(event));
    }

    /**
     * Unlike the gate in ClientStateListener, this one does not mark rendering active before
     * dispatching.
     */
    private void dispatchToAgent(Consumer<AgentListener> listenerFunction) {
        if (agent.isTouchBlocked()) {
            agent.getSessionStateListener().cancelProgress();
            return;
        }
        agent.forEachAgentListener(listenerFunction);
    }
}
