/*
 * Keeps one pending listener in a static field behind a singleton. Every method returns at once
 * unless the headless flag is enabled.
 */
package com.samsung.android.bixby.agent.common.tts.event;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import java.util.Objects;

// Passes TTS events to the listener that last started TTS; active on headless devices only.
public final class HeadlessTtsEventMediator {

    public static final HeadlessTtsEventMediator INSTANCE = new HeadlessTtsEventMediator();
    private static TtsEventListener pendingListener;

    private HeadlessTtsEventMediator() {
    }

    public void clearOnStopListener(TtsEventListener listener) {
        if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) return;
        LogModule.Common.info("HeadlessTtsEventMediator", "clearOnStopListener");
        // Clears only when the given listener is still the pending one, so a stale caller cannot
        // remove a newer listener.
        if (pendingListener == listener) {
            pendingListener = null;
        }
    }

    public void publishRecStart() {
        if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) return;
        LogModule.Common.info("HeadlessTtsEventMediator", "publishRecStartEvent");
        if (pendingListener != null) {
            // Notifies the pending listener but keeps it registered.
            pendingListener.onTtsEvent(TtsEvent.REC_START);
        }
    }

    public void publishTtsStart(TtsEventListener listener) {
        if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) return;
        LogModule.Common.info("HeadlessTtsEventMediator", "publishTtsStart");
        // A different listener interrupts the previous one: with A pending and B starting, A gets
        // TTS_START and B becomes pending. The same listener again does nothing.
        if (!Objects.equals(pendingListener, listener)) {
            if (pendingListener != null) {
                pendingListener.onTtsEvent(TtsEvent.TTS_START);
            }
            pendingListener = listener;
        }
    }
}
