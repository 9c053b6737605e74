/*
 * Small helper for a debug view. It exposes capsule ids as a Single and the active session's
 * LocationProvider, checks special tag strings, and stops TTS. It keeps no state beyond the
 * injected use cases.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.conversation.data.provider.CapsuleIdSource;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ErrorUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.location.LocationProvider;

import io.reactivex.Single;

public class ModelDebugViewModel extends ViewModel {

    private final TtsUseCase ttsUseCase;
    private final ErrorUseCase errorUseCase;
    private final DriverCommandUseCase driverCommandUseCase;
    private final CapsuleIdSource capsuleIdSource;

    public ModelDebugViewModel(TtsUseCase ttsUseCase,
                               ErrorUseCase errorUseCase,
                               DriverCommandUseCase driverCommandUseCase,
                               CapsuleIdSource capsuleIdSource) {
        this.ttsUseCase = ttsUseCase;
        this.errorUseCase = errorUseCase;
        this.driverCommandUseCase = driverCommandUseCase;
        this.capsuleIdSource = capsuleIdSource;
    }

    public Single<String> observeTrace() {
        return capsuleIdSource.observeCapsuleIds();
    }

    public LocationProvider getLduModel() {
        // orElse(null) leaves null possible.
        return driverCommandUseCase.getActiveSession().orElse(null);
    }

    public boolean isLduActorVersion(String actorVersion) {
        // Needs both the feature flag and an exact, case-sensitive match. Because equals is called
        // on the literal, a null actorVersion returns false.
        return FeatureFlag.IS_LDU_MODEL.isEnabled() && "*actorVersion#".equals(actorVersion);
    }

    public boolean isDebugTag(String tag) {
        // tag must not be null. Any text starting with *# and ending with # passes, including *#
        // itself, whose last character is the # of the prefix.
        return tag.startsWith("*#") && tag.endsWith("#");
    }

    public void clearSession() {
        // Stops the TTS use case; nothing else is reset.
        ttsUseCase.stop();
    }
}
