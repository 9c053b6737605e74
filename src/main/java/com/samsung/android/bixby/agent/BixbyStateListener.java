/*
 * Lists state callbacks whose default bodies do nothing, so implementers override only what they
 * need; onInterceptEvent is the one callback that yields a result.
 */
package com.samsung.android.bixby.agent;

import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.capsule.CapsuleInfo;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import java.util.List;

public interface BixbyStateListener {
    default void onStateToggled(boolean isEnabled) {}
    default void onContentChanged(AppLaunchEvent event) {}
    default void onMuteChanged(boolean isMute) {}
    default void onStatusUpdate(String userFriendlyString, boolean isStatic) {}
    default void onCandidates(String voiceName, List<CapsuleInfo> capsules) {}
    default void onContentDismissed(AppLaunchEvent appLaunchEvent) {}
    /**
     * Returns false by default, so an implementer that leaves it alone never claims the TTS event;
     * only an override can return true.
     */
    default boolean onInterceptEvent(TtsEvent event) { return false;}
    default void onSessionEnd() {}
    default void onStateReset() {}
    default void onVolumeChanged(float volume) {}
    default void onTextReceived(String text) {}
    default void onListening() {}
    default void onSpeechResult(AppInstallEvent appLaunchEvent) {}
}
