/*
 * Lets a state handler move its owner to a new recognition state.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.api.VoiceServiceController;

@FunctionalInterface
interface StateChanger {
    void setState(VoiceServiceController.RecognitionState newState);
}
