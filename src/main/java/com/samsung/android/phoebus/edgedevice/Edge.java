/*
 * Lets an implementing object reach remote edge devices and react to what they send, through one
 * EdgeDeviceManager shared by every implementation. startObserve registers the object's
 * onChannelOpened and onMessageReceived as observers for a path, and close undoes this through
 * stopObserve. The sendMessage overloads turn the request and body into an EdgeRequest and a byte
 * array, then pass them to the byte-array form. That form lists the connected devices, sends to
 * those whose id matches and completes with a count.
 */
package com.samsung.android.phoebus.edgedevice;

import android.util.Log;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public interface Edge extends AutoCloseable {
    String TAG = "Edge";
    String CAPABILITY_COMMON = "edge_common";

    /**
     * Interface fields are implicitly public static final, so all implementations and the listener
     * service use this single instance, created when the interface is first initialized.
     */
    EdgeDeviceManager manager = new EdgeDeviceManagerImpl();
    String ROOT_PATH = "/edgedevice";

    /**
     * Joins the parts with "/" and adds no leading slash: createPath("a", "b") gives "a/b", and a
     * null array gives an empty string.
     */
    static String createPath(String... paths) {
        String result = "";
        if (paths != null) {
            result += String.join("/", paths);
        }
        return result;
    }


    static void registerAudioHandler(Consumer<EdgeDevice.Channel> channelConsumer) {
        manager.registerAudioOpenHandler(channelConsumer);
    }

    static void registerHandler(EdgeRequest request, Edge edge) {
        manager.registerHandler(request, edge);
    }

    default CompletableFuture<List<EdgeDevice>> getEdgeDevice(String sendTo) {
        return getEdgeDevice(sendTo, true);
    }

    /**
     * @param checkCapablity TRUE : check if device has sendTo capability
     */
    default CompletableFuture<List<EdgeDevice>> getEdgeDevice(String sendTo, boolean checkCapablity) {
        return manager.getEdgeDevice(sendTo, checkCapablity);
    }


    @Override
    default void close() {
        // Closing only removes the observers; it releases nothing else.
        stopObserve();
    }


    default CompletableFuture<List<EdgeDevice>> getConnectedEdgeDevice() {
        return manager.getAllEdgeDevice();
    }

    default CompletableFuture<Integer> sendMessage(String receipient, String senderRequest, String body) {
        try {
            // A null body becomes an empty array. A parse failure or any other exception yields a
            // future already completed with 0 instead of a failed future.
            return sendMessage(receipient, EdgeRequest.parse(senderRequest), Optional.ofNullable(body).orElse("").getBytes());
        } catch (Exception e) {
            return CompletableFuture.completedFuture(0);
        }
    }

    default CompletableFuture<Integer> sendMessage(String receipient, EdgeRequest senderRequest, String body) {
        return sendMessage(receipient, senderRequest, Optional.ofNullable(body).orElse("").getBytes());
    }

    default CompletableFuture<Integer> sendMessage(String receipient, EdgeRequest senderRequest, byte[] body) {
        Log.i(TAG, "sendMessage: " + receipient + ", " + senderRequest);
        CompletableFuture<Integer> result = new CompletableFuture<>();

        // The result is the number of devices whose id matches and whose send completed with true.
        // A send that throws, at once or through its future, counts as false.
        getConnectedEdgeDevice().whenComplete((l, u) -> {
            if (l != null) {
                int count = l.parallelStream()
                        .filter(node -> {
                            return matchesDeviceId(receipient, node);
                        })
                        .map(device -> {
                            try {
                                return device.sendMessage(senderRequest, body);
                            } catch (Exception e) {
                                return CompletableFuture.completedFuture(false);
                            }
                        })
                        .map(f -> f.exceptionally(e -> false).join())
                        .filter(v -> v)
                        .collect(Collectors.toList()).size();
                result.complete(count);
            } else {
                // When the device list fails, the error is logged and the result still completes
                // with 0, never exceptionally.
                if (u != null) {
                    Log.w(TAG, "sendMessage failed with error " + receipient +", " + senderRequest+  u.getMessage());
                }
                result.complete(0);
            }
        });
        return result;
    }

    default void startObserve(String path) {
        manager.startObserveChannel(path, this::onChannelOpened);
        manager.startObserveMessage(path, this::onMessageReceived);
    }

    /**
     * The comparison runs as device.getId().equals(id), so a null id simply matches nothing.
     */
    static boolean matchesDeviceId(String id, EdgeDevice device) {
        return device.getId().equals(id);
    }

    default void stopObserve() {
        manager.stopObserveChannel(this::onChannelOpened);
        manager.stopObserveMessage(this::onMessageReceived);
    }

    default void onChannelOpened(EdgeDevice.Channel channel) {
        Log.i(TAG, "onChannelOpened: " + channel);
    }

    default void onMessageReceived(EdgeDevice.Message message) {
        Log.i(TAG, "onMessageReceived: " + message);
    }
}
