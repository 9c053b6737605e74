package com.samsung.android.bixby.agent.common.event.bus;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class EventBusUtils {


    public interface BackgroundListener {
        void onBackground();
    }

    /**
     * The listener runs only for VoiceBackgroundEvent instances. Every other event on the bus is
     * skipped without a call.
     */
    public static f.d.e0.c_2 subscribeBackground(final BackgroundListener backgroundListener) {
        return EventBus.getInstance()
                .getSubject().r0(f.d.l0.a.c())
                .b(event -> {
                    if (event instanceof VoiceBackgroundEvent) {
                        LogModule.Common.info("EventBusUtils", "BixbyVoice went Background");
                        backgroundListener.onBackground();
                    }
                });
    }
}
