/*
 * Defines the contract for the manager that Edge holds. The notify methods take converted channels
 * and messages from the listener service, and the observe methods register and remove consumers
 * for them. Registration takes a path and an observer, while removal takes only the observer.
 * Device lookups come both as futures and as blocking calls bounded by a timeout.
 */
package com.samsung.android.phoebus.edgedevice;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

interface EdgeDeviceManager {

    void notifyMessage(EdgeDevice.Message message);

    void notifyChannel(EdgeDevice.Channel channel);

    void startObserveChannel(String path, Consumer<EdgeDevice.Channel>  channelObserver);

    void stopObserveChannel(Consumer<EdgeDevice.Channel> channelObserver);

    void startObserveMessage(String path, Consumer<EdgeDevice.Message>  messageObserver);

    void stopObserveMessage(Consumer<EdgeDevice.Message> messageObserver);

    CompletableFuture<List<EdgeDevice>> getEdgeDevice(String sendTo, boolean checkCapability);

    CompletableFuture<List<EdgeDevice>> getAllEdgeDevice();

    /**
     * In the blocking forms the TimeUnit comes before the timeout count.
     */
    List<EdgeDevice> getAllEdgeDevice(TimeUnit timeUnit, int timeout);

    List<EdgeDevice> getEdgeDevice(String sendTo, TimeUnit timeUnit, int timeout);

    URI getRootURI();

    String resolveRequest(EdgeRequest edgeRequest);

    void registerAudioOpenHandler(Consumer<EdgeDevice.Channel> channelHandler);

    void registerHandler(EdgeRequest edgeRequest, Edge edge);
}
