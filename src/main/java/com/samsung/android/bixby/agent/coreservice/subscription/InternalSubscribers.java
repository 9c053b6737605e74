/*
 * Registers the error, EA-update and init-page subscribers with the event bus for the lifetime of
 * the core service. The constructor fills the map through addSubscriber, onCreate subscribes every
 * entry under its key, and onDestroy unsubscribes each instance.
 */
package com.samsung.android.bixby.agent.coreservice.subscription;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.internal.EaUpdateSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.internal.ErrorSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.internal.InitPageSubscriber;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.middleware.IBixbyErrorListener;

import java.util.concurrent.ConcurrentHashMap;

public class InternalSubscribers implements CoreServiceLifeCycleObserver {

    /**
     * Public and not final, so the whole map can be replaced; whichever map is held when onCreate
     * or onDestroy runs is the one iterated.
     */
    public ConcurrentHashMap<String, EventSubscriber> mSubscriberMap = new ConcurrentHashMap<>();

    public InternalSubscribers(
            ICoreServiceInternal coreService,
            IBixbyErrorListener bixbyErrorListener) {

        addSubscriber("Error", new ErrorSubscriber(bixbyErrorListener));
        addSubscriber("EaUpdate", new EaUpdateSubscriber(coreService));
        addSubscriber("InitPage", new InitPageSubscriber(coreService));
    }

    /**
     * Final, so a subclass cannot change what the constructor's calls do; a repeated event type
     * overwrites the earlier subscriber.
     */
    public final void addSubscriber(String eventType, EventSubscriber subscriber) {
        mSubscriberMap.put(eventType, subscriber);
    }

    @Override
    public void onCreate() {
        mSubscriberMap.forEach((k, v) -> BixbyEventBus.getInstance().subscribe(k, v));
    }

    @Override
    public void onDestroy() {
        mSubscriberMap.forEach((k, v) -> BixbyEventBus.getInstance().unSubscribe(v));
    }

    @Override
    public int getThreadType() {
        return 1;
    }
}
