/*
 * Delivers start and stop events to registered lifecycle callbacks, either on the calling thread
 * or by posting them to the supplied Handler. register reads each callback's getPriority once and
 * stores it beside the callback in a Pair, so later changes to that value are not seen. startAll
 * and stopAll walk the same set, and dispatchStart and dispatchStop choose the delivery path from
 * the stored number.
 */
package com.samsung.android.bixby.agent.callback;

import android.os.Handler;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CallbackDispatcher {

    private final Handler handler;

    /**
     * HashSet iteration order is unspecified, so callbacks are not started or stopped in
     * registration order. Registering the same callback twice with the same priority keeps one
     * entry, because Pair equality compares both members.
     */
    private Set<Pair<LifecycleCallback, Integer>> listeners = new HashSet();

    public CallbackDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void register(List<LifecycleCallback> callbacks) {
        for (LifecycleCallback cb : callbacks) {
            this.listeners.add(new Pair(cb, Integer.valueOf(cb.getPriority())));
        }
    }

    public void startAll() {
        this.listeners.forEach(tuple -> dispatchStart(tuple));
    }

    public void stopAll() {
        this.listeners.forEach(tuple -> dispatchStop(tuple));
    }

    private LifecycleCallback getListener(Pair<LifecycleCallback, Integer> tuple) {
        return tuple.first;
    }

    private Integer getPhase(Pair<LifecycleCallback, Integer> tuple) {
        return tuple.second;
    }

    // Phase 0 runs the callback directly, phase 1 posts it to the handler.
    private void dispatchStart(Pair<LifecycleCallback, Integer> tuple) {
        LifecycleCallback listener = getListener(tuple);
        int phase = getPhase(tuple).intValue();
        // A stored value other than 0 or 1 matches neither branch, so that callback is never
        // invoked.
        if (phase == 0) {
            listener.onStart();
        } else if (phase == 1) {
            this.handler.post(listener::onStart);
        }
    }

    private void dispatchStop(Pair<LifecycleCallback, Integer> tuple) {
        LifecycleCallback listener = getListener(tuple);
        int phase = getPhase(tuple).intValue();
        if (phase == 0) {
            listener.onStop();
        } else if (phase == 1) {
            this.handler.post(listener::onStop);
        }
    }
}
