/*
 * Binds to the class from CoreServiceLoader.getCoreServiceClass() and, once connected, casts the
 * binder to VoiceServiceController, registers the stored AgentListener on it and hands it to the
 * connected callback. setListener and setConnectedCallback must be called before the connection
 * arrives, because onServiceConnected reads them only once. bindRequested pairs bind with unbind
 * so repeated calls of either are ignored. notifyVoiceState and sendQuickCommands do nothing while
 * service is null, that is before connecting or after a disconnect.
 */
package com.samsung.android.bixby.assistanthome.coreservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CoreServiceLoader;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceConnection implements ServiceConnection {

    public interface ConnectedCallback {
        void onConnected(VoiceServiceController serviceController);
    }

    private VoiceServiceController service;
    /**
     * True from bind until unbind; getAndSet makes the check and the flip one atomic step.
     */
    private AtomicBoolean bindRequested = new AtomicBoolean(false);
    private ConnectedCallback connectedCallback;
    private AgentListener listener;

    public void bind(Context context) {
        // A second bind without an unbind in between is only logged, so bindService runs at most
        // once per pairing.
        if (bindRequested.getAndSet(true)) {
            LogModule.AssiHome.info("BixbyCoreServiceConnection", "bindService was already requested");
            return;
        }
        Intent intent = new Intent(context, CoreServiceLoader.getCoreServiceClass());
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void setListener(AgentListener listener) {
        this.listener = listener;
    }

    private void attachListener(VoiceServiceController service) {
        // A new Handler on the main looper is passed with the listener.
        Optional.ofNullable(listener).ifPresent(l -> service.addAgentListener(l, new Handler(Looper.getMainLooper())));
    }

    public void setConnectedCallback(ConnectedCallback connectedCallback) {
        this.connectedCallback = connectedCallback;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        LogModule.AssiHome.info("BixbyCoreServiceConnection", "onServiceConnected");
        // A binder that does not implement VoiceServiceController is logged and dropped, leaving
        // service null and the connected callback uncalled.
        if (!(binder instanceof VoiceServiceController)) {
            LogModule.AssiHome.error("BixbyCoreServiceConnection",
                    "Connected service is not an IBixbyCoreService");
            return;
        }
        this.service = (VoiceServiceController) binder;
        // The listener is attached before the callback runs, so the callback receives a controller
        // already delivering events.
        Optional.ofNullable(service).ifPresent(s -> attachListener(s));
        Optional.ofNullable(connectedCallback).ifPresent(c -> notifyConnected(c));
    }

    private void notifyConnected(ConnectedCallback c) {
        c.onConnected(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        LogModule.AssiHome.info("BixbyCoreServiceConnection", "onServiceDisconnected");
        // bindRequested stays true here, so bind stays a no-op until unbind is called.
        Optional.ofNullable(service).ifPresent(s -> onDisconnected(s));
    }

    void notifyVoiceState(int state) {
        Optional.ofNullable(service).ifPresent(s -> s.showView(VoiceServiceController.ViewMode.VOICE_MAIN, state));
    }

    public void sendQuickCommands(String eventName, List<QuickCommandData> list, boolean addShortcut) {
        Optional.ofNullable(service).ifPresent(s -> s.getDeviceCommandController().simulateQuickCommand(eventName, list,
                addShortcut));
    }

    private void onDisconnected(VoiceServiceController s) {
        Optional.ofNullable(listener).ifPresent(s::removeAgentListener);
        service = null;
    }

    public void unbind(Context context) {
        // Clears the flag even if no service has connected yet; context.unbindService is called
        // either way.
        if (!bindRequested.getAndSet(false)) {
            LogModule.AssiHome.info("BixbyCoreServiceConnection", "unbindService was already requested");
            return;
        }
        // Nothing was attached yet, so there is no listener to remove.
        if (service == null) {
            context.unbindService(this);
            return;
        }
        Optional.ofNullable(service).ifPresent(s -> unbindService(context, s));
    }

    private void unbindService(Context context, VoiceServiceController s) {
        // The listener is removed from the service before the connection is released.
        Optional.ofNullable(listener).ifPresent(s::removeAgentListener);
        context.unbindService(this);
    }
}
