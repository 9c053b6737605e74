/*
 * Immutable Event that describes a voice step by name, Phase and an active flag.
 */
package com.samsung.android.bixby.agent.session;

import com.samsung.android.bixby.agent.event.Event;

public class VoiceEvent implements Event {

    private final String name;
    private final Phase phase;
    private final boolean active;

    public VoiceEvent(String name, Phase phase, boolean active) {
        this.name = name;
        this.phase = phase;
        this.active = active;
    }

    /**
     * A null name reads as the empty string.
     */
    public String getName() {
        return name != null ? name : "";
    }

    public Phase getPhase() {
        return phase;
    }

    /**
     * True only for STOP; FAIL, any other phase and a null phase all give false.
     */
    public boolean isStop() { return phase == Phase.STOP; }

    public boolean isActive() {
        return active;
    }

    /**
     * Only calls super, so the output keeps Object's class-name-and-hash form and shows no fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public enum Phase {
        START, PROGRESS, STOP, FAIL, INVALID, WAKEUP_DETECTED, WAKEUP_VERIFIED
    }
}
