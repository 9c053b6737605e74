package speech.session;

import com.samsung.phoebus.utils.LogHelper;

import f.a.d_2;
import f.a.g_2;
import f.a.o;
import f.a.p0;
import f.a.q0;
import f.a.t0;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Wraps one underlying channel per ServiceConfig and delegates every override to it. Instances are
 * shared process-wide through forTarget.
 */
public class CachedChannel extends p0 {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final p0 channel;
    private final Runnable stateUpdater;

    /**
     * The keys are ServiceConfig objects, so ServiceConfig's equals and hashCode decide when two
     * configs share a channel.
     */
    private static Map<ServiceConfig,CachedChannel> channels = new ConcurrentHashMap<>();

    private CachedChannel(final ServiceConfig target) {
        LogHelper.info("ChannelHelper",target.toString());
        q0 builder = q0.c(target.getHost(),target.getPort())
                .b(executor)
                .d(30, TimeUnit.SECONDS);

        // builder.e() is applied only when the host is exactly the string "localhost".
        if("localhost".equals(target.getHost())) {
            builder.e();
        }
        channel = builder.a();
        stateUpdater = new ChannelStateUpdater(channel);
        // ChannelStateUpdater passes itself back to l with the freshly read state each time it
        // runs, so this first registration keeps it re-registered.
        o state = channel.k(false);
        channel.l(state,stateUpdater);
    }

    private static p0 getOrCreate(final ServiceConfig config) {
        // The fast path reads without locking. The synchronized block checks again, so two threads
        // cannot both build a channel for the same config.
        if(channels.containsKey(config)) {
            return channels.get(config);
        } else { //need to sync.
            // Locks on an interned literal that is shared with any other code synchronizing on
            // "ChannelHelper".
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

    public static p0 forTarget(final ServiceConfig target) {
        return getOrCreate(target);
    }

    @Override
    public String a() {
        return channel.a();
    }

    @Override
    public <RequestT, ResponseT> g_2<RequestT, ResponseT> h(t0<RequestT, ResponseT> methodDescriptor,
                                                            d_2 callOptions) {
        return channel.h(methodDescriptor,callOptions);
    }

    @Override
    public boolean i(long timeout, TimeUnit unit) throws InterruptedException {
        return channel.i(timeout,unit);
    }

    @Override
    public o k(boolean requestConnection) {
        return channel.k(requestConnection);
    }

    @Override
    public void l(o sourceState, Runnable callback) {
        channel.l(sourceState,callback);
    }

    @Override
    public void m() {
        channel.m();
    }

    @Override
    public p0 n() {
        return channel.n();
    }

    ExecutorService getExecutor() {
        return executor;
    }

    private static class ChannelStateUpdater implements Runnable {
        private final p0 channel;

        private ChannelStateUpdater(p0 channel) {
            this.channel = channel;
        }

        @Override
        public void run() {
            o state = channel.k(false);
            channel.l(state,this);
            LogHelper.debug("ChannelHelper","Channel State Updated:"+ state.name());
        }
    }
}
