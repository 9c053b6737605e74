/*
 * Shares one gRPC ManagedChannel per EndPoint across the process. findChannelForEndPoint looks the
 * endpoint up in a static concurrent map and builds a ChannelHelper on a miss. Each helper builds
 * its channel on its own cached thread pool with a 30-second idle timeout, and uses plaintext only
 * for the exact address "localhost". Every ManagedChannel method forwards to the wrapped channel,
 * so callers can use the helper as the channel. A callback that re-registers itself logs each
 * connectivity state change.
 */
package com.samsung.recognizer;

import com.samsung.phoebus.utils.PhLog;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.MethodDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ChannelHelper extends ManagedChannel {

    /**
     * Keys compare by address and port, so equal endpoints share one channel. This class only ever
     * adds entries, so a shut-down channel stays mapped.
     */
    public static Map<EndPoint, ChannelHelper> mChannelPools = new ConcurrentHashMap<>();

    /**
     * Field initializers run before the constructor body, so this pool already exists when it is
     * handed to the builder.
     */
    public final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public final ManagedChannel mChannel;
    public static class ChannelStateUpdater implements Runnable {
        public final ManagedChannel mChannel;
        private ChannelStateUpdater(ManagedChannel owner) {
            mChannel = owner;
        }
        public void run() {
            // Passing false reads the state without asking an idle channel to connect.
            ConnectivityState state = mChannel.getState(false);
            // A notification fires only once per registration, so the updater registers itself
            // again with the current state to keep hearing about changes.
            mChannel.notifyWhenStateChanged(state,this);
            PhLog.d("ChannelHelper", "Channel State Updated:" + state.name());
        }
    }
    public final Runnable mStateUpdateCallback;

    public ChannelHelper(EndPoint endPoint) {
        PhLog.i("ChannelHelper",endPoint.toString());
        ManagedChannelBuilder<?> channelBuilder = ManagedChannelBuilder.forAddress(endPoint.getAddress(),endPoint.getPort());
        channelBuilder.executor(mExecutor);
        // After 30 seconds with no calls the channel drops to IDLE and reconnects on the next
        // call.
        channelBuilder.idleTimeout(30, TimeUnit.SECONDS);
        if ("localhost".equals(endPoint.getAddress())) {
            channelBuilder.usePlaintext();
        }
        mChannel = channelBuilder.build();
        mStateUpdateCallback = new ChannelStateUpdater(mChannel);
        // The first registration; after this, the updater keeps itself registered.
        mChannel.notifyWhenStateChanged(mChannel.getState(false),mStateUpdateCallback);
    }

    public <RequestT, ResponseT> ClientCall<RequestT,ResponseT> newCall(MethodDescriptor<RequestT, ResponseT> methodDescriptor, CallOptions callOptions) {
        return mChannel.newCall(methodDescriptor,callOptions);
    }

    public String authority() {
        return mChannel.authority();
    }

    public ManagedChannel shutdown() {
        return mChannel.shutdown();
    }

    public boolean isShutdown() {
        return mChannel.isShutdown();
    }

    public boolean isTerminated() {
        return mChannel.isTerminated();
    }

    public ManagedChannel shutdownNow() {
        return mChannel.shutdownNow();
    }

    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return mChannel.awaitTermination(timeout,timeUnit);
    }

    public ConnectivityState getState(boolean b) {
        return mChannel.getState(b);
    }

    public void notifyWhenStateChanged(ConnectivityState connectivityState, Runnable runnable) {
        mChannel.notifyWhenStateChanged(connectivityState,runnable);
    }

    public ExecutorService getExecutor() { return mExecutor; }

    public static ManagedChannel getChannel(EndPoint endPoint) {
        return findChannelForEndPoint(endPoint);
    }

    static public ManagedChannel findChannelForEndPoint(EndPoint endPoint) {
        // The fast path reads without locking. On a miss, the map is checked again under the lock
        // so two threads cannot both build a channel for the same endpoint. The lock object is an
        // interned literal, shared with any code that locks the same string.
        if ( mChannelPools.containsKey(endPoint) ) {
            return mChannelPools.get(endPoint);
        } else synchronized ("ChannelHelper") {
            if (!mChannelPools.containsKey(endPoint)) {
                ChannelHelper item = new ChannelHelper(endPoint);
                PhLog.d("ChannelHelper", "channel created!");
                mChannelPools.put(endPoint, item);
                return item;
            }
            return mChannelPools.get(endPoint);
        }
    }
}
