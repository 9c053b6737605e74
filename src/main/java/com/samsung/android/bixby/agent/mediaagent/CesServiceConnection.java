/*
 * Binds to the core service class given by CoreServiceLoader and keeps its binder as a
 * VoiceServiceController while connected. Callers set an OnConnectedCallback before calling bind,
 * and the callback gets the controller on each onServiceConnected. bind works once per instance,
 * and sendTtsState forwards a monitoring flag only while a controller is held.
 */
package com.samsung.android.bixby.agent.mediaagent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CoreServiceLoader;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class CesServiceConnection implements ServiceConnection {

    private OnConnectedCallback connectedCallback;

    private VoiceServiceController service;
    /**
     * getAndSet lets only the first bind that flips false to true issue bindService, even when
     * calls race. The flag is never reset, so one instance binds at most once.
     */
    private AtomicBoolean bindRequested = new AtomicBoolean(false);

    public void bind(Context context) {
        if (bindRequested.getAndSet(true)) {
            LogModule.MediaAgent.info("CesServiceConnection", "bindService was already requested");
            return;
        }
        Intent intent = new Intent(context, CoreServiceLoader.getCoreServiceClass());
        // BIND_AUTO_CREATE creates the core service if it is not already running.
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void setConnectedCallback(OnConnectedCallback connectedCallback) {
        this.connectedCallback = connectedCallback;
    }


    public void sendTtsState(boolean isSpeaking) {
        // The tracking event is recorded even when no controller is held and nothing is sent.
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_GENERATED");
        Optional.ofNullable(service).ifPresent(voiceServiceController ->
                voiceServiceController.setMonitoring(isSpeaking));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogModule.MediaAgent.info("CesServiceConnection", "onServiceConnected");
        // Any other binder is ignored, so the callback never fires and service stays null.
        if (!(service instanceof VoiceServiceController)) {
            LogModule.MediaAgent.error("CesServiceConnection", "Connected service is not an IBixbyCoreService");
            return;
        }
        this.service = ((VoiceServiceController) service);
        // A callback set after this point is not called for the current connection.
        Optional.ofNullable(this.connectedCallback).ifPresent(this::notifyConnected);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogModule.MediaAgent.info("CesServiceConnection", "onServiceDisconnected");
        // After a disconnect, sendTtsState does nothing until the service connects again.
        Optional.ofNullable(this.service).ifPresent(this::clearService);

    }

    private void notifyConnected(OnConnectedCallback connectedCallback) {
        connectedCallback.onConnected(this.service);
    }

    private void clearService(VoiceServiceController service) {
        this.service = null;
    }

    public interface OnConnectedCallback {
        void onConnected(VoiceServiceController service);
    }
}
