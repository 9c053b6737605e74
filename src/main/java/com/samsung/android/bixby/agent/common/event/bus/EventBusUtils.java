/*
 * Subscribes a listener to the shared event bus so that it is called whenever a
 * VoiceBackgroundEvent is posted; all other event types are ignored.
 */
package com.samsung.android.bixby.agent.common.event.bus;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class EventBusUtils {


    public interface BackgroundListener {
        void onBackground();
    }

    /**
     * subscribeOn(io) moves only the subscribe call. The subject emits on the thread that calls
     * post, so the listener runs there. Disposing the returned Disposable stops further callbacks.
     */
    public static io.reactivex.disposables.Disposable subscribeBackground(final BackgroundListener backgroundListener) {
        return EventBus.getInstance()
                .getSubject().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(event -> {
                    if (event instanceof VoiceBackgroundEvent) {
                        LogModule.Common.info("EventBusUtils", "BixbyVoice went Background");
                        backgroundListener.onBackground();
                    }
                });
    }
}
