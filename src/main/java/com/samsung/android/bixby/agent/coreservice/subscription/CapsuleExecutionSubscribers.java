/*
 * Groups the capsule-execution event subscribers and ties their bus registration to the core
 * service lifecycle. The constructor builds one subscriber per event type into a map, onCreate
 * subscribes every map entry to the BixbyEventBus singleton under its key, and onDestroy
 * unsubscribes the same instances. The map is the only state and links construction to both
 * lifecycle calls, so each call acts on exactly the entries the map holds at that moment.
 */
package com.samsung.android.bixby.agent.coreservice.subscription;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.BixbyEventType;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsuleExecutionErrorSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsuleExecutionFinishedSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsuleExecutionInterruptedSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsuleExecutionStartSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsuleLockInSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsulePivotSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsuleRequestFinishedSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.capsule.CapsuleShowSubscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapsuleExecutionSubscribers implements CoreServiceLifeCycleObserver {

    /**
     * Keyed by event type string; a ConcurrentHashMap rejects null keys and values, and a repeated
     * key replaces the earlier subscriber, so only the last one is ever subscribed. The field is
     * final, so the reference is fixed, but other code can still add or remove entries, which
     * reach the bus only at the next onCreate or onDestroy.
     */
    public final Map<String, EventSubscriber> mCapsuleExecutionMap = new ConcurrentHashMap<>();

    /**
     * Most subscribers get only the core service; the start subscriber also receives the web-view
     * command requester, the history and a dagger Lazy, so the Summary is not built here but only
     * when get() is first called on it.
     */
    public CapsuleExecutionSubscribers(ICoreServiceInternal internal,
                                       WvCommandRequester wvCommandReq,
                                       Lazy<Summary> summary,
                                       BixbyHistory history) {
        mCapsuleExecutionMap
                .put(BixbyEventType.VivEvent.TYPE_CAPSULE_EXECUTION_START,
                        new CapsuleExecutionStartSubscriber(wvCommandReq, internal, summary, history));
        mCapsuleExecutionMap.put(BixbyEventType.VivEvent.TYPE_CAPSULE_EXECUTION_FINISH,
                new CapsuleExecutionFinishedSubscriber(internal));
        mCapsuleExecutionMap.put(BixbyEventType.VivEvent.TYPE_CAPSULE_EXECUTION_ERROR,
                new CapsuleExecutionErrorSubscriber(internal));
        mCapsuleExecutionMap.put(BixbyEventType.VivEvent.TYPE_CAPSULE_EXECUTION_INTERRUPTED,
                new CapsuleExecutionInterruptedSubscriber(internal));
        mCapsuleExecutionMap
                .put(BixbyEventType.VivEvent.TYPE_CAPSULE_PIVOT,
                        new CapsulePivotSubscriber(internal));
        mCapsuleExecutionMap
                .put(BixbyEventType.VivEvent.TYPE_CAPSULE_LOCK_IN,
                        new CapsuleLockInSubscriber(internal));
        mCapsuleExecutionMap
                .put(BixbyEventType.VivEvent.TYPE_CAPSULE_REQUEST_FINISHED,
                        new CapsuleRequestFinishedSubscriber(internal));
        // This key is a string literal rather than a BixbyEventType constant, so it must match the
        // string the publisher of this event uses exactly.
        mCapsuleExecutionMap
                .put("CapsuleShow",
                        new CapsuleShowSubscriber(internal));

    }

    @Override
    public void onCreate() {
        mCapsuleExecutionMap
                .forEach((k, v) -> BixbyEventBus.getInstance().subscribe(k, v));
    }

    @Override
    public void onDestroy() {
        // Only the subscriber instance is passed, not its key, so unsubscription relies on the map
        // still holding the same objects that onCreate registered.
        mCapsuleExecutionMap.forEach((k, v) -> BixbyEventBus.getInstance().unSubscribe(v));
    }

    @Override
    public int getThreadType() {
        // Same fixed value as the other subscriber groups in this package.
        return 1;
    }
}
