/*
 * Wraps an audio player snapshot as an event with its own type code, and getService returns the
 * same snapshot object that was given to the constructor.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.coreservice.listener.AudioPlayerSnapshot;

public class CoreServiceEvent extends BaseEvent {
    private final AudioPlayerSnapshot service;


    public CoreServiceEvent(AudioPlayerSnapshot service) {
        super(61);
        this.service = service;
    }


    public AudioPlayerSnapshot getService() {
        return service;
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
