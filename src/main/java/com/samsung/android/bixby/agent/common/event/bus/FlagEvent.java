/*
 * Event carrying one on/off flag, fixed at construction and read through getEnabled.
 */
package com.samsung.android.bixby.agent.common.event.bus;

public class FlagEvent extends BixbyEvent {

    private boolean enabled;

    public FlagEvent(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
