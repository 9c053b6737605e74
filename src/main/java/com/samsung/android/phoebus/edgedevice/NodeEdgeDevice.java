/*
 * Represents one Wear OS node, reached through the Google Play services Wearable API, as an
 * EdgeDevice. The node's id and display name are copied at construction. Each operation fetches a
 * fresh capability, channel or message client from the global context and addresses the node by
 * that id. Capability lookups and the timed channel open block on Tasks.await, while the untimed
 * channel open and both message sends return CompletableFutures. Failures are logged and become
 * false, an empty list or Channel.EMPTY, except in the untimed channel open, whose future
 * completes exceptionally.
 */
package com.samsung.android.phoebus.edgedevice;

import com.samsung.phoebus.utils.Logger2;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageOptions;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class NodeEdgeDevice implements EdgeDevice {
    private final String TAG;

    private final String id;
    private final String displayName;

    public NodeEdgeDevice(Node node) {
        this.TAG = "NodeEdgeDevice@" + hashCode();
        // Only the id and display name are kept; the Node object is not stored in a field, so
        // later changes to it are not seen here.
        this.id = node.getId();
        this.displayName = node.getDisplayName();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean checkCapability(String capability) {
        // Tasks.await blocks the calling thread until the capability lookup finishes; any
        // exception it throws is logged below and reported as false.
        try {
            CapabilityInfo info = Tasks.await(Wearable.getCapabilityClient(GlobalConstant.getContext())
                    .getCapability(capability, CapabilityClient.FILTER_REACHABLE));
            // FILTER_REACHABLE limits the node set to reachable nodes, so a node that advertises
            // the capability while disconnected yields false.
            return info.getNodes().stream()
                    .filter(isNodeOfDevice(this))
                    .findFirst()
                    .orElse(null) != null;
        } catch (Exception e) {
            Logger2.error(TAG, "checkCapability "+ capability + " has failed ", e);
            return false;
        }
    }

    @Override
    public CompletableFuture<Channel> openChannel(String path) {
        // The blocking await runs on CompletableFuture's default async executor, not on the
        // caller's thread.
        return CompletableFuture.supplyAsync(() -> {
            try {
                Logger2.log(Log.INFO, TAG, "open channel with " + path);
                return new NodeChannel(getId(), path, Tasks.await(Wearable.getChannelClient(GlobalConstant.getContext()).openChannel(this.id, path)));
            } catch (Exception e) {
                Logger2.error(TAG, "Failed to open channel", e);
                // Rethrowing makes the returned future complete exceptionally, unlike the timed
                // overload, which returns Channel.EMPTY.
                throw new RuntimeException(e);
            } finally {
                Logger2.log(Log.INFO, TAG, "Finished to open channel with " + path);
            }
        });
    }

    @Override
    public Channel openChannel(String path, TimeUnit timeUnit, int timeout) {
        try {
            // Waits at most timeout in timeUnit; a timeout from Tasks.await is caught like any
            // other failure and yields Channel.EMPTY.
            return new NodeChannel(getId(), path, Tasks.await(Wearable.getChannelClient(GlobalConstant.getContext()).openChannel(this.id, path),timeout, timeUnit));
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to open channel", e);
            return Channel.EMPTY;
        }
    }

    @Override
    public void closeChannel(Channel channel) {
        channel.close();
    }

    @Override
    public CompletableFuture<Boolean> sendMessage(EdgeRequest request, byte[] payload, boolean isPriority
    ) {
        // The message path comes from resolving the request through the shared Edge.manager, not
        // from the request's own string form.
        final String path = Edge.manager.resolveRequest(request);
        Logger2.log(Log.INFO, TAG, "sendMessage " + path + "/" + request);
        final CompletableFuture<Boolean> future = new CompletableFuture<>();
        final MessageClient messageClient = Wearable.getMessageClient(GlobalConstant.getContext());
        messageClient.sendMessage(getId(), path, payload, isPriority ? new MessageOptions(1) : new MessageOptions(0))
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Logger2.log(Log.INFO, TAG, "sendMessage has succeed = " + task.getResult() + "/" + request);
                    } else {
                        Logger2.error(TAG, "sendMessage has failed = " + task.getException() + "/"+ request);
                    }
                    // The future completes normally with the task's success flag, so a failed send
                    // gives false rather than an exceptional future.
                    future.complete(task.isSuccessful());
                });
        return future;
    }

    @Override
    public CompletableFuture<Boolean> sendMessage(String path, byte[] payload, boolean isPriority) {
        try {
            // A path that EdgeRequest.parse rejects, or any exception thrown while starting the
            // send, gives an already completed false future.
            return sendMessage(EdgeRequest.parse(path), payload, isPriority);
        } catch (Exception e) {
            Logger2.log(Log.INFO, TAG, "sendMessage failed", e);
            return CompletableFuture.completedFuture(Boolean.FALSE);
        }
    }

    /**
     * Identity is the node id alone: equals and hashCode ignore the display name, so two instances
     * for the same node compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof NodeEdgeDevice)) return false;
        NodeEdgeDevice that = (NodeEdgeDevice) o;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "NodeEdgeDevice{" +
                "id='" + id + '\'' +
                ", displayName='" + displayName + '\'' +
                '}';
    }

    /**
     * Nodes are matched by id only, against the device's stored id.
     */
    private static Predicate<? super Node> isNodeOfDevice(NodeEdgeDevice device) {
        return node -> node.getId().equals(device.id);
    }

    @Override
    public List<String> getSupportCapacities() {
        try {
            final CapabilityClient capabilityClient = Wearable.getCapabilityClient(GlobalConstant.getContext());
            // FILTER_ALL also includes capabilities advertised by nodes that are not currently
            // reachable, unlike the lookup in checkCapability.
            final Map<String, CapabilityInfo> capabilities = Tasks.await(capabilityClient.getAllCapabilities(CapabilityClient.FILTER_ALL));
            Logger2.log(Log.WARN, TAG,"Found capacities " + String.join(",", capabilities.keySet()));

            // Keeps the names of capabilities whose node set contains this device's id; for
            // example, if capability a lists this node and b lists only another node, the result
            // is [a].
            return capabilities.entrySet().stream()
                    .filter(entry -> hasSupportedCapabilityNode(this, entry))
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        } catch (Exception e) {
            Logger2.log(Log.INFO, TAG,"getSupportCapacities failed", e);
            return Collections.emptyList();
        }
    }

    private static boolean hasSupportedCapabilityNode(NodeEdgeDevice device, Map.Entry<String, CapabilityInfo> entry) {
        return entry.getValue().getNodes().stream()
                .filter(isNodeOfDevice(device))
                .findAny()
                .orElse(null) != null;
    }

}
