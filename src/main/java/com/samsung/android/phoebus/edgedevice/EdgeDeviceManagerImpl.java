/*
 * Routes incoming edge channels and messages from paired Wearable nodes to whatever registered for
 * them, and looks up those nodes through the Wearable capability and node clients. Dispatch first
 * checks handlers in listenerHandler, then listener sets keyed by EdgeRequest, and then, for paths
 * under the audio prefix, either the audio open handler or the listeners registered at that
 * prefix. EdgeRequest equality compares only the URI path, so lookups ignore query parameters and
 * fragments. All registries are concurrent maps and sets, so registration and dispatch can run on
 * different threads.
 */
package com.samsung.android.phoebus.edgedevice;

import com.samsung.phoebus.utils.Logger2;

import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.samsung.android.phoebus.edgedevice.edge.ChannelEdge;
import com.samsung.phoebus.utils.GlobalConstant;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

class EdgeDeviceManagerImpl implements EdgeDeviceManager {

    private static final String TAG = "EdgeDeviceManagerImpl";
    /**
     * Handlers keyed by request. A matching handler takes the whole event and ends dispatch in
     * notifyChannel and notifyMessage.
     */
    private final Map<EdgeRequest, Edge> listenerHandler = new ConcurrentHashMap<>();
    /**
     * Channel listeners per request path. The sets come from ConcurrentHashMap.newKeySet, so one
     * consumer is stored only once per path.
     */
    private final Map<EdgeRequest, Set<Consumer<EdgeDevice.Channel>>> listenerChannelMap = new ConcurrentHashMap<>();
    private final Map<EdgeRequest, Set<Consumer<EdgeDevice.Message>>> listenerMessageMap = new ConcurrentHashMap<>();
    // Default audio handler: nobody registered, so the channel is closed.
    private final AtomicReference<Consumer<EdgeDevice.Channel>> audioHandler = new AtomicReference<>(channel -> {
        // Exceptions from close are swallowed, so this fallback never fails the async task that
        // runs it. registerAudioOpenHandler swaps this default out.
        try {
            Logger2.log(4, TAG, "no handle for edge audio handler");
            channel.close();
        } catch (Exception e) {
            //do nothing
        }
    });
    private URI mURI;

    public EdgeDeviceManagerImpl() {
        Logger2.log(4, TAG, "created");
    }

    @Override
    public URI getRootURI() {
        if (mURI == null) {
            try{
                mURI = new EdgeRequest.Builder("").build().getURI();
            } catch (Exception e) {
                mURI = URI.create("edge://edgedevice/");
            }
        }
        return mURI;
    }

    @Override
    public void notifyChannel(EdgeDevice.Channel channel) {
        Logger2.log(4, TAG, "notifyChannel");
        // Takes the first handler key for which the channel's request reports isParent. With a
        // concurrent map, which key comes first among several matches is not fixed.
        EdgeRequest requestOld = listenerHandler
                .keySet()
                .stream()
                .filter(channel.getEdgeRequest()::isParent)
                .findFirst()
                .orElse(null);

        if (requestOld != null) {
            Edge edge = listenerHandler.get(requestOld);
            if (edge != null) {
                Logger2.log(4, TAG, "handle by ", requestOld, edge);
                edge.onChannelOpened(channel);
                return;
            }
        }

        Set<Consumer<EdgeDevice.Channel>> set = listenerChannelMap.get(channel.getEdgeRequest());
        if (set != null && !set.isEmpty()) {
            Logger2.log(4, TAG, "listener found " + set.size());
            // Listeners run concurrently on the common pool in no set order. forEach returns only
            // after all of them finish, so a slow listener delays the audio step below.
            set.parallelStream().forEach(c -> c.accept(channel));
        } else {
            Logger2.log(5, TAG, "No listener for channel");
        }

        // This step runs in addition to the listener step above, not instead of it, whenever no
        // handler claimed the channel.
        if (channel.getPath().startsWith(ChannelEdge.PATH_PREFIX_AUDIO_EDGE)) {
            Logger2.log(5, TAG, "Start to handle audio edge");

            try {
                // Paths ending in open go to the single audio handler on another thread, so
                // notifyChannel does not wait for it. Other audio paths go to the listeners
                // registered at the audio prefix itself.
                if (channel.getPath().endsWith("open")) {
                    CompletableFuture.runAsync(() -> {
                        Logger2.log(4, TAG, "handle as open");
                        audioHandler.get().accept(channel);
                    });
                } else {
                    // If EdgeRequest.parse throws URISyntaxException here, the catch below
                    // swallows it and audio dispatch is skipped.
                    Set<Consumer<EdgeDevice.Channel>> audioListeners = listenerChannelMap.get(EdgeRequest.parse(ChannelEdge.PATH_PREFIX_AUDIO_EDGE));
                    if (audioListeners != null) {
                        Logger2.log(4, TAG, "listener found " + audioListeners.size());
                        audioListeners.parallelStream().forEach(c -> c.accept(channel));
                    } else {
                        Logger2.log(5, TAG, "listener not found ");
                    }
                }
            } catch (URISyntaxException e) {
                //do nothing
            }
        }
    }

    @Override
    public void notifyMessage(EdgeDevice.Message message) {
        Logger2.log(4, TAG, "notifyMessage");

        EdgeRequest request = listenerHandler
                .keySet()
                .stream()
                .filter(message.getEdgeRequest()::isParent)
                .findFirst()
                .orElse(null);

        if (request != null) {
            Edge edge = listenerHandler.get(request);
            if (edge != null) {
                Logger2.log(4, TAG, "handle by ", request, edge);
                edge.onMessageReceived(message);
                return;
            }
        }

        // The key here is message.getRequest(), while the handler lookup above uses
        // getEdgeRequest().
        Set<Consumer<EdgeDevice.Message>> set = listenerMessageMap.get(message.getRequest());
        if (set != null && set.size() > 0) {
            Logger2.log(4, TAG, "listener found " + set.size());
            set.parallelStream().forEach(c -> c.accept(message));
        } else {
            Logger2.log(4, TAG, "No listener for message");
        }

        // Audio-prefixed messages have no open case: they go to the listeners registered at the
        // audio prefix.
        if (message.getPath().startsWith(ChannelEdge.PATH_PREFIX_AUDIO_EDGE)) {
            Logger2.log(5, TAG, "Start to handle audio edge");

            try {
                Set<Consumer<EdgeDevice.Message>> audioListeners = listenerMessageMap.get(EdgeRequest.parse(ChannelEdge.PATH_PREFIX_AUDIO_EDGE));
                if (audioListeners != null) {
                    Logger2.log(4, TAG, "listener found " + audioListeners.size());
                    audioListeners.parallelStream().forEach(c -> c.accept(message));
                } else {
                    Logger2.log(5, TAG, "listener not found ");
                }
            } catch (URISyntaxException e) {
                //do nothing
            }
        }
    }

    @Override
    public void registerAudioOpenHandler(Consumer<EdgeDevice.Channel> consumer) {
        // A null consumer is ignored and the current handler stays. A non-null consumer replaces
        // it for all later open channels.
        if (consumer != null) {
            Logger2.log(4, TAG, "registerAudioOpenHandler succeed ");
            audioHandler.set(consumer);
        }
    }

    @Override
    public void registerHandler(EdgeRequest request, Edge target) {
        if (target != null) {
            // First registration wins: a second target for an equal request is rejected and the
            // first stays. A null target is ignored. A null request makes ConcurrentHashMap throw
            // NullPointerException.
            if (listenerHandler.putIfAbsent(request, target) == null) {
                Logger2.log(4, TAG, "registerHandler succeed ", request);
            } else {
                Logger2.log(5, TAG, "registerHandler failed. already configured", request);
            }
        }
    }

    @Override
    public String resolveRequest(EdgeRequest path) {
        // A SimpleEdgeRequest URI is absolute, and URI.resolve returns an absolute URI unchanged,
        // so the root only matters for relative URIs. The result is the path plus the raw query,
        // e.g. /edgedevice/a?x=1, with scheme, authority and fragment dropped.
        URI resolve = getRootURI().resolve(path.getURI());
        String params = resolve.getRawQuery();
        return resolve.getPath() + (TextUtils.isEmpty(params) ? "" : "?" + params);
    }

    @Override
    public List<EdgeDevice> getEdgeDevice(String title, TimeUnit timeUnit, int timeout) {
        try {
            // Waits at most timeout in timeUnit for reachable nodes that advertise capability
            // title. A timeout, an interruption or any other failure yields an empty list instead
            // of an exception.
            CapabilityInfo capabilityInfo = Tasks.await(Wearable.getCapabilityClient(GlobalConstant.getContext()).getCapability(title, CapabilityClient.FILTER_REACHABLE), timeout, timeUnit);
            // distinct drops nodes that NodeEdgeDevice equality treats as the same.
            return capabilityInfo.getNodes().stream().<EdgeDevice>map(NodeEdgeDevice::new).distinct().collect(Collectors.toList());
        } catch (Exception e) {
            //All exception been captured.
            Logger2.log(5, TAG, "Failed to get edge device", e);
            return Collections.emptyList();
        }
    }

    @Override
    public CompletableFuture<List<EdgeDevice>> getEdgeDevice(String title, boolean reachable) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                // Tasks.await without a timeout blocks a common-pool thread until the query
                // completes. A failure completes the future exceptionally, wrapping the
                // RuntimeException.
                CapabilityInfo capabilityInfo = Tasks.await(Wearable.getCapabilityClient(GlobalConstant.getContext()).getCapability(title, reachable ? CapabilityClient.FILTER_REACHABLE : CapabilityClient.FILTER_ALL));
                return capabilityInfo.getNodes().stream().<EdgeDevice>map(NodeEdgeDevice::new).distinct().collect(Collectors.toList());
            } catch (Exception e) {
                Logger2.log(5, TAG, "Failed to get edge device", e);
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    public CompletableFuture<List<EdgeDevice>> getAllEdgeDevice() {
        return CompletableFuture.supplyAsync(() -> {
            try {
                // Returns connected nodes regardless of capability, with the same blocking and
                // failure behaviour as the async capability query.
                List<Node> nodes = Tasks.await(Wearable.getNodeClient(GlobalConstant.getContext()).getConnectedNodes());
                return nodes.stream().<EdgeDevice>map(NodeEdgeDevice::new).distinct().collect(Collectors.toList());
            } catch (Exception e) {
                Logger2.log(5, TAG, "Failed to get edge device", e);
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    public List<EdgeDevice> getAllEdgeDevice(TimeUnit timeUnit, int timeout) {
        try {
            List<Node> nodes = Tasks.await(Wearable.getNodeClient(GlobalConstant.getContext()).getConnectedNodes(), timeout, timeUnit);
            return nodes.stream().<EdgeDevice>map(NodeEdgeDevice::new).distinct().collect(Collectors.toList());
        } catch (Exception e) {
            //All exception been captured.
            Logger2.log(5, TAG, "Failed to get edge device", e);
            return Collections.emptyList();
        }
    }

    @Override
    public void startObserveChannel(String requestPath, Consumer<EdgeDevice.Channel> consumer) {
        Logger2.log(4, TAG, "startObserveChannel ", requestPath);
        try {
            if (consumer != null) {
                // The path is parsed into an EdgeRequest key, so path strings that normalize to
                // the same URI path share one listener set. A malformed or empty path is only
                // logged, and the consumer is not added.
                Set<Consumer<EdgeDevice.Channel>> channels = listenerChannelMap.computeIfAbsent(EdgeRequest.parse(requestPath), r -> ConcurrentHashMap.newKeySet());
                channels.add(consumer);
            }
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to startObserveChannel " + e.getMessage());
        }
    }


    @Override
    public void startObserveMessage(String requestPath, Consumer<EdgeDevice.Message> consumer) {
        Logger2.log(4, TAG, "startObserveMessage ", requestPath);
        try {
            if (consumer != null) {
                // Uses the same keying and failure handling as startObserveChannel, for message
                // listeners.
                Set<Consumer<EdgeDevice.Message>> messages = listenerMessageMap.computeIfAbsent(EdgeRequest.parse(requestPath), r -> ConcurrentHashMap.newKeySet());
                messages.add(consumer);
            }
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to startObserveMessage ", e.getMessage());
        }
    }

    @Override
    public void stopObserveChannel(Consumer<EdgeDevice.Channel> consumer) {

        Logger2.log(4, TAG, "stopObserveChannel ", consumer);

        if (consumer != null) {
            // Removes the consumer from every path it was observed on. Emptied sets stay in the
            // map, and notifyChannel treats them like a missing set.
            listenerChannelMap.values()
                    .stream()
                    .filter(i -> i.contains(consumer))
                    .forEach(i -> i.remove(consumer));
        }
    }

    @Override
    public void stopObserveMessage(Consumer<EdgeDevice.Message> consumer) {
        Logger2.log(4, TAG, "stopObserveMessage ", consumer);

        if (consumer != null) {
            listenerMessageMap.values()
                    .stream()
                    .filter(i -> i.contains(consumer))
                    .forEach(i -> i.remove(consumer));
        }
    }
}
