/*
 * Keeps one long-lived core service connection as a lazily created singleton whose constructor
 * starts binding at once. That connection's single AgentListener fans each event out to a snapshot
 * of the registered listeners. If no listener is registered when the service connects, the
 * connection is dropped again. runWithCoreService uses its own short-lived connection per call to
 * read the input method and then unbinds it. Every bind path quietly returns when provisioning is
 * still needed or the application context is null.
 */
package com.samsung.android.bixby.assistanthome.coreservice;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.assistanthome.base.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CoreServiceController {

    public interface ConnectionCallback {
        void onConnected(InputMethodType inputMethodType);
    }

    private CoreServiceConnection connection;
    /**
     * Guarded by this: changed only inside synchronized blocks and read through snapshotListeners.
     */
    private List<AgentListener> listeners = new ArrayList<>();

    private CoreServiceController() {
        bindCoreService();
    }

    public static CoreServiceController getInstance() {
        // The holder class is initialized on the first call, so the instance and its first bind
        // attempt are created once, lazily.
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final CoreServiceController instance = new CoreServiceController();
    }

    private void onCoreServiceConnected(VoiceServiceController serviceController) {
        LogModule.AssiHome.info("BixbyCoreServiceController", "Core service connected " + connection +
                ", "  + listeners.size());
        // With no listener to feed, the connection is released; unbindCoreService nulls connection
        // so a later bindCoreService builds a fresh one.
        if (listeners.size() == 0) {
            unbindCoreService();
        }
    }

    public void bindCoreService() {
        if (ProvisionHelper.isProvisionNeeded()) {
            LogModule.AssiHome.info("BixbyCoreServiceController", "Provision is needed");
            return;
        }
        // Non-null means a bind was already started, even if the service has not connected yet.
        if (connection != null) {
            LogModule.AssiHome.info("BixbyCoreServiceController", "Core service already connected "
                    + connection);
            return;
        }

        Context context = AppContextHolder.getContext();
        if (context == null) {
            LogModule.AssiHome.info("BixbyCoreServiceController", "Context is null");
            return;
        }

        connection = new CoreServiceConnection();
        connection.setConnectedCallback(c -> onCoreServiceConnected(c));
        // Events are copied out of listeners before dispatch, so a listener can register or
        // unregister during a callback without disturbing the loop.
        connection.setListener(new AgentListener() {
            @Override
            public void onSourceLoaded(VoiceServiceController.ViewMode mode, Integer totalCount, Uri pageUri) {
                for (AgentListener l : snapshotListeners()) {
                    l.onSourceLoaded(mode, totalCount, pageUri);
                }
            }

            @Override
            public void onTimeout() {
                for (AgentListener l : snapshotListeners()) {
                    l.onTimeout();
                }
            }
        });
        connection.bind(context);
    }

    public void runWithCoreService(ConnectionCallback completion) {
        if (ProvisionHelper.isProvisionNeeded()) {
            LogModule.AssiHome.info("BixbyCoreServiceController", "Provision is needed");
            return;
        }
        Context context = AppContextHolder.getContext();
        if (context == null) {
            LogModule.AssiHome.info("BixbyCoreServiceController", "Context is null");
            return;
        }

        // Independent of the shared connection; each call binds a new one, and completion is never
        // called if provisioning is needed, the context is null or the binder is not a
        // VoiceServiceController.
        CoreServiceConnection tempConnection = new CoreServiceConnection();
        tempConnection.setConnectedCallback(
                controller -> {
                    LogModule.AssiHome.info(
                            "BixbyCoreServiceController",
                            "Core service connected " + tempConnection);
                    completion.onConnected(controller.getInputMethod());
                    // Unbound right after completion returns, so the temporary connection lives
                    // only for this one callback.
                    tempConnection.unbind(context);
                });
        tempConnection.bind(context);
    }

    private synchronized List<AgentListener> snapshotListeners() {
        // Copy taken under the lock so iteration happens without holding it.
        return new ArrayList<>(listeners);
    }

    public void registerListener(AgentListener listener) {
        LogModule.AssiHome.info("BixbyCoreServiceController",
                "registerListener " + listener);

        synchronized (this) {
            listeners.add(listener);
        }
    }

    public void sendVoiceState(int state) {
        // No-op without a connection; the connection itself also ignores the call until its
        // service has connected.
        Optional.ofNullable(connection).ifPresent(c -> c.notifyVoiceState(state));
    }

    public void unbindCoreService() {
        LogModule.AssiHome.info("BixbyCoreServiceController", "unbindCoreService");
        if (connection == null) {
            LogModule.AssiHome.info("BixbyCoreServiceController", "No core service connection ");
            return;
        }

        Context context = AppContextHolder.getContext();
        if (context == null) {
            LogModule.AssiHome.info("BixbyCoreServiceController", "Context is null");
            // The connection is kept when the context is missing, so a later call can still unbind
            // it.
            return;
        }
        connection.unbind(context);
        // Cleared so bindCoreService will create a new connection.
        connection = null;
    }

    public void unregisterListener(AgentListener listener) {
        LogModule.AssiHome.info("BixbyCoreServiceController",
                "unregisterListener " + listener);

        synchronized (this) {
            listeners.remove(listener);
        }
    }
}
