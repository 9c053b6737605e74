/*
 * Caches one gRPC ManagedChannel per ServiceConfig and hands it out through forTarget, so all
 * callers with an equal config share a connection. Each CachedChannel builds its wrapped channel
 * with its own cached thread pool and a 30 second idle timeout, and registers a
 * ChannelStateUpdater that logs each connectivity change. Every ManagedChannel method forwards to
 * the wrapped channel.
 */
package speech.session;

import com.samsung.phoebus.utils.LogHelper;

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

public class CachedChannel extends ManagedChannel {
    /**
     * Each cached channel gets its own thread pool, which runs the channel's callbacks and is
     * reachable by package code through getExecutor().
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ManagedChannel channel;
    private final Runnable stateUpdater;

    /**
     * Static, so the cache spans the whole process; lookups depend on ServiceConfig's equals and
     * hashCode.
     */
    private static Map<ServiceConfig,CachedChannel> channels = new ConcurrentHashMap<>();

    private CachedChannel(final ServiceConfig target) {
        LogHelper.info("ChannelHelper",target.toString());
        ManagedChannelBuilder<?> builder = ManagedChannelBuilder.forAddress(target.getHost(),target.getPort())
                .executor(executor)
                .idleTimeout(30, TimeUnit.SECONDS);

        // usePlaintext() is applied only when the host is exactly the string "localhost".
        if("localhost".equals(target.getHost())) {
            builder.usePlaintext();
        }
        channel = builder.build();
        stateUpdater = new ChannelStateUpdater(channel);
        // ChannelStateUpdater passes itself back to notifyWhenStateChanged with the freshly read state each time it
        // runs, so this first registration keeps it re-registered.
        ConnectivityState state = channel.getState(false);
        channel.notifyWhenStateChanged(state,stateUpdater);
    }

    /**
     * Double-checked creation: the first lookup takes no lock, and only a miss locks and checks
     * again, so two threads asking for the same new config build only one channel.
     */
    private static ManagedChannel getOrCreate(final ServiceConfig config) {
        if(channels.containsKey(config)) {
            return channels.get(config);
        } else { //need to sync.
            // Locking on a string literal uses one lock for the whole process, so channel creation
            // for different configs is serialized as well.
            synchronized ("ChannelHelper") {
                if(!channels.containsKey(config)) {
                    CachedChannel channel = new CachedChannel(config);
                    LogHelper.debug("ChannelHelper","channel created!");
                    channels.put(config,channel);
                    return channel;
                } else {
                    return channels.get(config);
                }
            }
        }
    }

    public static ManagedChannel forTarget(final ServiceConfig target) {
        return getOrCreate(target);
    }

    @Override
    public String authority() {
        return channel.authority();
    }

    @Override
    public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(MethodDescriptor<RequestT, ResponseT> methodDescriptor,
                                                            CallOptions callOptions) {
        return channel.newCall(methodDescriptor,callOptions);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return channel.awaitTermination(timeout,unit);
    }

    @Override
    public ConnectivityState getState(boolean requestConnection) {
        return channel.getState(requestConnection);
    }

    @Override
    public void notifyWhenStateChanged(ConnectivityState sourceState, Runnable callback) {
        channel.notifyWhenStateChanged(sourceState,callback);
    }

    @Override
    public ManagedChannel shutdown() {
        return channel.shutdown();
    }

    @Override
    public boolean isShutdown() {
        return channel.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return channel.isTerminated();
    }

    @Override
    public ManagedChannel shutdownNow() {
        return channel.shutdownNow();
    }

    ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Each time it runs, it reads the current state, registers itself again for the next change,
     * and logs the state, so every transition is logged.
     */
    private static class ChannelStateUpdater implements Runnable {
        private final ManagedChannel channel;

        private ChannelStateUpdater(ManagedChannel channel) {
            this.channel = channel;
        }

        @Override
        public void run() {
            ConnectivityState state = channel.getState(false);
            channel.notifyWhenStateChanged(state,this);
            LogHelper.debug("ChannelHelper","Channel State Updated:"+ state.name());
        }
    }
}
