/*
 * Works like the client handler set, but for three events named by literal strings: the
 * constructor fills an event-to-subscriber map, onStart subscribes every entry on the
 * DefaultEventBus, and onStop unsubscribes each subscriber. VoiceFeedbackSubscriber and
 * EaExecuteSubscriber get only the controller, while RedirectionSubscriber also receives the
 * history.
 */
package com.samsung.android.bixby.agent.coreservice.eventhandler;

import com.samsung.android.bixby.agent.coreservice.handlers.EaExecuteSubscriber;
import com.samsung.android.bixby.agent.coreservice.handlers.RedirectionSubscriber;
import com.samsung.android.bixby.agent.coreservice.handlers.VoiceFeedbackSubscriber;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import java.util.concurrent.ConcurrentHashMap;

public class EaEventHandlers implements LifecycleCallback {

    private final ConcurrentHashMap<String, Subscriber> handlers;

    public EaEventHandlers(ExtendedVoiceServiceController controller, BixbyHistory bixbyHistory) {
        handlers = new ConcurrentHashMap<>();
        // The key strings must match the posted event names exactly, since a mismatch leaves the
        // subscriber registered under a name nothing posts.
        handlers.put("EaUpdate", new VoiceFeedbackSubscriber(controller));
        handlers.put("EaExecute", new EaExecuteSubscriber(controller));
        handlers.put("Redirection", new RedirectionSubscriber(controller, bixbyHistory));
    }

    @Override
    public void onStart() {
        handlers.forEach((bixbyEvent, subscriber) -> DefaultEventBus.getInstance().subscribe(bixbyEvent, subscriber));
    }

    @Override
    public void onStop() {
        handlers.forEach((bixbyEvent, subscriber) -> DefaultEventBus.getInstance().unsubscribe(subscriber));
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
