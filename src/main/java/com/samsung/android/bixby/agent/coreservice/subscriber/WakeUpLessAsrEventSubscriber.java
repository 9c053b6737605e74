/*
 * Relays recognized text from TYPE_WAKEUP_LESS_ASR voice events to every state listener as a
 * status update. It subscribes to the event bus in onStart and unsubscribes in onStop.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.session.VoiceEvent;

public class WakeUpLessAsrEventSubscriber extends BaseSubscriber implements Subscriber<VoiceEvent>, LifecycleCallback {
    public WakeUpLessAsrEventSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    @Override
    public void onStart() {
        DefaultEventBus.getInstance().subscribe("TYPE_WAKEUP_LESS_ASR", this);
    }

    @Override
    public void onStop() {
        DefaultEventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(VoiceEvent voiceEvent) {
        // The text is taken from the event's name. Listeners are called directly, bypassing the
        // base class busy gate, with true passed as the second argument.
        String text = voiceEvent.getName();
        LogModule.CoreSvc.debug("WakeUpLessAsrEventSubscriber","text = '" + text + "'");
        agentService.forEachStateListener(it -> it.onStatusUpdate(text, true));
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
