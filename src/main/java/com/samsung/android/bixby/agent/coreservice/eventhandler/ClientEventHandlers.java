/*
 * Builds a fixed table of event names to subscribers once, in the constructor, and acts as a
 * lifecycle callback: onStart registers each pair with the process-wide DefaultEventBus, and
 * onStop removes each subscriber again. The dependencies passed in are only handed on to the
 * subscribers, and none is kept here. Because the table is keyed by event name, each name carries
 * exactly one subscriber from this class.
 */
package com.samsung.android.bixby.agent.coreservice.eventhandler;

import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.AudioPlayerEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsuleExecutionErrorSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsuleExecutionFinishedSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsuleExecutionInterruptedSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsuleExecutionStartSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsuleLockInSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsulePivotSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsuleRequestFinishedSubscriber;
import com.samsung.android.bixby.agent.coreservice.capsule.subscriber.CapsuleShowSubscriber;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.event.VivEventType;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientEventHandlers implements LifecycleCallback {

    /**
     * Filled only in the constructor and only read afterwards. A ConcurrentHashMap iterates in no
     * set order, so the bus receives the subscriptions in an order unrelated to the put calls.
     */
    private final Map<String, Subscriber> handlers;

    public ClientEventHandlers(OnDeviceCesConnection onDeviceCesConnection,
                               ExtendedVoiceServiceController controller,
                               RendererCommandRequester rendererCommandRequester,
                               BixbyHistory bixbyHistory,
                               QuickCommandDecisionHandler quickCommandDecisionHandler) {
        handlers = new ConcurrentHashMap<>();
        handlers.put(VivEventType.capsuleExecutionStarting, new CapsuleExecutionStartSubscriber(rendererCommandRequester, controller, bixbyHistory));
        handlers.put(VivEventType.capsuleExecutionFinished, new CapsuleExecutionFinishedSubscriber(controller));
        handlers.put(VivEventType.capsuleExecutionError, new CapsuleExecutionErrorSubscriber(controller));
        handlers.put(VivEventType.capsuleExecutionInterrupted, new CapsuleExecutionInterruptedSubscriber(onDeviceCesConnection, controller));
        handlers.put(VivEventType.capsulePivot, new CapsulePivotSubscriber(controller));
        handlers.put(VivEventType.capsuleLockIn, new CapsuleLockInSubscriber(controller, bixbyHistory));
        handlers.put(VivEventType.capsuleRequestFinished, new CapsuleRequestFinishedSubscriber(controller));
        // These two keys are literal strings rather than VivEventType constants, so they must
        // match exactly the name the events are posted under.
        handlers.put("CapsuleShow", new CapsuleShowSubscriber(controller, quickCommandDecisionHandler));
        handlers.put("AudioPlayerState", new AudioPlayerEventSubscriber(controller, rendererCommandRequester));
    }

    @Override
    public void onStart() {
        // Each call subscribes every pair again, so calling onStart twice without onStop in
        // between repeats all nine subscribe calls.
        handlers.forEach((bixbyEvent, subscriber) -> DefaultEventBus.getInstance().subscribe(bixbyEvent, subscriber));
    }

    @Override
    public void onStop() {
        // Only the subscriber is passed to unsubscribe, so the event-name key goes unused here.
        handlers.forEach((bixbyEvent, subscriber) -> DefaultEventBus.getInstance().unsubscribe(subscriber));
    }

    @Override
    public int getPriority() {
        // Returns 1, as do EaEventHandlers and ServiceEventHandlers.
        return 1;
    }
}
