/*
 * Process-wide entry point for talking to the watch. It holds at most one WatchAgentClient, passes
 * that agent's state events to the registered SapStateListeners, and turns the three request kinds
 * into WatchAgentMessages sent through the agent. start connects asynchronously, and the agent is
 * stored only when onAgentAvailable arrives, so sends return false until then. finish tears the
 * agent down; if the connection has not completed yet, it records a pending finish that the next
 * connection callback runs.
 */
package com.samsung.android.bixby.agent.common.sap;

import android.content.Context;

import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.List;

public class WatchManager {

    private WatchAgentClient watchAgent;
    /**
     * Set by finish when no agent exists yet; the next onError or onAgentAvailable runs it and
     * clears it, and start clears it before connecting.
     */
    private Runnable pendingFinish;
    private List<SapStateListener> listeners = new ArrayList<>();
    private WatchAgentConnector connector = WatchAgentConnectorFactory.getConnector();

    /**
     * The holder class creates the instance on the first getInstance call, through JVM class
     * initialisation.
     */
    private static class InstanceHolder {
        private static final WatchManager instance = new WatchManager();
    }

    private WatchManager() {
    }

    public static WatchManager getInstance() {
        LogModule.Common.info("WatchManager", "getInstance()");
        return InstanceHolder.instance;
    }

    public void start(Context context, SapStateListener sapStateListener) {
        LogModule.Common.info("WatchManager", "start()");
        // Listeners are added on every call without a duplicate check, so a listener passed twice
        // is notified twice.
        addListener(sapStateListener);

        if (watchAgent != null) {
            if (watchAgent.isPeerAgentAvailable()) {
                LogModule.Common.info("WatchManager", "Peer agent is already found.");
                // Only the newly added listener hears this; existing listeners are not notified
                // again.
                sapStateListener.onStateChanged(SapEventType.PEER_AGENT_FOUND);
            } else {
                LogModule.Common.info("WatchManager", "Wait until find peer agent");
            }
            return;
        }

        pendingFinish = null;
        connector.connect(context.getApplicationContext(), new WatchAgentListener() {
            private boolean runPendingFinish() {
                if (pendingFinish == null) {
                    return false;
                }
                LogModule.Common.info("WatchManager", "Do delayed finishing!");
                pendingFinish.run();
                pendingFinish = null;
                return true;
            }

            @Override
            public void onWatchStateChanged(SapEventType type) {
                notifyStateChanged(type);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // When a finish is pending, it runs instead of SERVICE_DISCONNECTED being
                // reported.
                if (runPendingFinish()) return;
                notifyStateChanged(SapEventType.SERVICE_DISCONNECTED);
            }

            @Override
            public void onAgentAvailable(WatchAgentClient agent) {
                // A finish requested during connection takes precedence: the agent just delivered
                // is destroyed and never stored.
                if (runPendingFinish()) {
                    agent.destroy();
                    return;
                }
                // An agent from an earlier connection is kept, and a different one is released.
                if (watchAgent != null && watchAgent != agent) {
                    agent.destroy();
                    return;
                }
                // Once stored, the agent starts discovery, and the discovery result reaches
                // listeners through onWatchStateChanged.
                notifyStateChanged(SapEventType.SERVICE_CONNECTED);
                watchAgent = agent;
                watchAgent.findPeerAgent();
            }
        });
    }

    public void finish() {
        LogModule.Common.info("WatchManager", "finish()");

        if (watchAgent != null) {
            watchAgent.destroy();
            watchAgent = null;
        } else {
            // Since watchAgent might be initiated after start is finished,
            //   processing the finishing delayed until pending request is processed.
            LogModule.Common.info("WatchManager", "Finish is delayed until pending request is processed");
            pendingFinish = this::finish;
        }
        // Listeners are cleared in both branches, so callers must pass their listener to start
        // again.
        listeners.clear();
    }

    public String getAccessoryAddress() {
        return watchAgent == null ? "" : watchAgent.getAccessoryAddress();
    }

    public boolean requestWatchId(WatchMessageResultListener listener) {
        return sendWatchMessage(WatchAgentMessage.populate(WatchAgentMessage.Endpoint.GET_WATCH_ID, null), listener);
    }

    public boolean sendClientMessage(PushContract.ClientPushMessage clientPushMessage, WatchMessageResultListener listener) {
        return sendWatchMessage(WatchAgentMessage.populate(WatchAgentMessage.Endpoint.NOTIFY_CLIENT_MESSAGE, clientPushMessage), listener);
    }

    public boolean notifySettingChanges(WatchMessageResultListener listener) {
        return sendWatchMessage(WatchAgentMessage.populate(WatchAgentMessage.Endpoint.NOTIFY_SETTING_CHANGES, null), listener);
    }

    /**
     * The message's own request id is sent along with its JSON, so WatchAgent keys the listener by
     * the same value the watch echoes back.
     */
    private boolean sendWatchMessage(WatchAgentMessage message, WatchMessageResultListener listener) {
        if (watchAgent == null) {
            LogModule.Common.error("WatchManager", "WatchAgent Not Ready");
            return false;
        }
        return watchAgent.sendMessage(message.requestId, message.toJson(), listener);
    }

    private void addListener(SapStateListener sapStateListener) {
        listeners.add(sapStateListener);
    }

    private void notifyStateChanged(SapEventType eventType) {
        // Iterates over a copy, so a listener that calls start or finish during the callback does
        // not change the list being walked.
        for (SapStateListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(eventType);
        }
    }
}
