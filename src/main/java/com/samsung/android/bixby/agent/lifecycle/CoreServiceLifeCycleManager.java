package com.samsung.android.bixby.agent.lifecycle;

import android.os.Handler;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manager for CoreService's lifecycle.
 */
public class CoreServiceLifeCycleManager {

    /**
     * Thread type is captured when the observer is added, so later changes to getThreadType are
     * ignored. Pair equality covers both members, so re-adding an observer with the same type is a
     * no-op.
     */
    public Set<Pair<CoreServiceLifeCycleObserver, Integer>> mObserversSet;
    public final Handler mCoreHandler;

    public CoreServiceLifeCycleManager(Handler coreHandler) {
        mObserversSet = new HashSet<>();
        mCoreHandler = coreHandler;
    }

    /**
     * Add observer to lifecycle manager.
     * After the lifecycle of CoreService is determined,
     * the onCreate()/onDestroy() of the observer is executed according to the threadType specified in the observer.
     *
     * @param observerList Observer List
     */
    public void addObservers(List<CoreServiceLifeCycleObserver> observerList) {
        // Throws NullPointerException for a null list.
        for (CoreServiceLifeCycleObserver observer : observerList) {
            mObserversSet.add(new Pair<>(observer, observer.getThreadType()));
        }
    }

    public void onCreate() {
        // HashSet order is unspecified, so observers must not depend on each other's callback
        // order.
        mObserversSet.forEach(observerPair -> {
            CoreServiceLifeCycleObserver observer = getObserver(observerPair);
            // 0: run on the calling thread, 1: post to the core handler, other values are ignored
            switch (getThreadType(observerPair)) {
                case 0:
                    observer.onCreate();
                    break;
                case 1:
                    // Runs later on the handler's thread, after this loop and every synchronous
                    // observer have finished.
                    mCoreHandler.post(observer::onCreate);
                    break;
                default:
                    break;
            }
        });
    }

    public void onDestroy() {
        mObserversSet.forEach(observerPair -> {
            CoreServiceLifeCycleObserver observer = getObserver(observerPair);
            // 0: run on the calling thread, 1: post to the core handler, other values are ignored
            switch (getThreadType(observerPair)) {
                case 0:
                    observer.onDestroy();
                    break;
                case 1:
                    // Posted destroys run after this method returns, so they follow every
                    // synchronous onDestroy.
                    mCoreHandler.post(observer::onDestroy);
                    break;
                default:
                    break;
            }
        });
    }

    public final CoreServiceLifeCycleObserver getObserver(Pair<CoreServiceLifeCycleObserver, Integer> pair) {
        return pair.first;
    }

    /**
     * Boxed value, unboxed by the switch.
     */
    public final Integer getThreadType(Pair<CoreServiceLifeCycleObserver, Integer> pair) {
        return pair.second;
    }

}
