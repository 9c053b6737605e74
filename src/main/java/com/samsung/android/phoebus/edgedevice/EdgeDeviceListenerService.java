/*
 * A WearableListenerService that logs Wearable events and forwards incoming channels and messages
 * to the shared Edge.manager after converting them to EdgeDevice types. onChannelOpened and
 * onMessageReceived hand that work to a static two-thread pool, so the callback returns before the
 * manager is notified. The other callbacks only log and call through to the superclass. The public
 * static handle methods perform the same conversion and notification synchronously on the caller's
 * thread.
 */
package com.samsung.android.phoebus.edgedevice;

import android.util.Log;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.Task;

public class EdgeDeviceListenerService extends WearableListenerService {
    /**
     * Adding hashCode lets log lines from separate service instances be told apart.
     */
    private final String TAG = "EdgeDeviceListenerService@" + this.hashCode();
    /**
     * Static, so every service instance shares these two threads. Two events queued close together
     * may therefore reach the manager in either order.
     */
    final static protected Executor sExecutor = Executors.newScheduledThreadPool(2);

    public static void handleChannelOpened(ChannelClient.Channel channel) {
        EdgeDevice.Channel converted = EdgeDeviceConverter.convert(channel);
        Edge.manager.notifyChannel(converted);
    }

    public static void handleMessageReceived(MessageEvent messageEvent) {
        EdgeDevice.Message message = EdgeDeviceConverter.convert(messageEvent);
        Edge.manager.notifyMessage(message);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        super.onCapabilityChanged(capabilityInfo);
        Log.i(TAG, "onCapabilityChanged " + capabilityInfo);
        // Any node in the capability info counts as connected; an empty node list logs "No
        // Devices".
        if (capabilityInfo.getNodes().size() > 0) {
            Log.d(TAG, "Device Connected");
        } else {
            Log.d(TAG, "No Devices");
        }
    }

    @Override
    public void onChannelClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
        super.onChannelClosed(channel, closeReason, appSpecificErrorCode);
        Log.i(TAG,"onChannelClosed");
    }

    @Override
    public void onChannelOpened(ChannelClient.Channel channel) {
        super.onChannelOpened(channel);
        Log.i(TAG,"onChannelOpened " + channel);
        // The future is not kept. The channel is converted and announced on the pool thread after
        // this method has returned.
        CompletableFuture.runAsync(() -> handleChannelOpened(channel), sExecutor);
    }

    @Override
    public void onConnectedNodes(List<Node> connectedNodes) {
        super.onConnectedNodes(connectedNodes);
        Log.i(TAG,"onConnectedNodes");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"onDestroy");
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        Log.i(TAG,"onMessageReceived " + messageEvent);
        CompletableFuture.runAsync(() -> handleMessageReceived(messageEvent), sExecutor);
    }

    @Override
    public void onPeerConnected(Node peer) {
        super.onPeerConnected(peer);
        Log.i(TAG,"onPeerConnected");
    }

    @Override
    public void onPeerDisconnected(Node peer) {
        super.onPeerDisconnected(peer);
        Log.i(TAG,"onPeerDisconnected");
    }

    @Override
    public Task<byte[]> onRequest(String nodeId, String path, byte[] body) {
        Log.i(TAG,"onRequest");
        // Only logs; the reply comes entirely from the superclass.
        return super.onRequest(nodeId, path, body);
    }
}
