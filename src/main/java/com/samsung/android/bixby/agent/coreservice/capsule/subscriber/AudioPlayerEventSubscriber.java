/*
 * Forwards audio player state from core service events to a renderer command requester. The
 * controller goes to the base subscriber, while the requester is kept here and receives one post
 * per matching event; any other event is only logged.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.listener.AudioPlayerSnapshot;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.viv.event.BaseEvent;
import com.samsung.android.bixby.agent.viv.event.CoreServiceEvent;

public class AudioPlayerEventSubscriber extends BaseSubscriber implements Subscriber<BaseEvent> {

    private static final String TAG = "AudioPlayerEventSubscriber";

    private RendererCommandRequester audioPlayer;

    public AudioPlayerEventSubscriber(ExtendedVoiceServiceController agent, RendererCommandRequester audioPlayer) {
        super(agent);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onEvent(BaseEvent message) {
        LogModule.CoreSvc.debug(TAG, "AudioPlayerEventSubscriber handleEvent");
        // Type code of audio player events
        if (message.getTypeCode().intValue() == 61) {
            // Only events with this type code are cast, and the cast assumes they are
            // CoreServiceEvent instances; otherwise a ClassCastException escapes onEvent. All four
            // values are read from the same snapshot and posted together in one call.
            AudioPlayerSnapshot extended = ((CoreServiceEvent) message).getService();
            audioPlayer.postAudioState(extended.getMetadata(), extended.getPlaybackState(),
                    extended.hasQueue(),
                    extended.hasNextItem());
        }
    }
}
