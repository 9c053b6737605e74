package com.samsung.android.bixby.agent.mainui.cover;

import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController.CoverType;

/**
 * One cover event published by CoverWindowController on each attach or switch change: whether the
 * cover is open (enabled) and which cover type is attached.
 */
public class CoverState {
    private final boolean enabled;
    private final CoverType state;

    public CoverState(boolean enabled, CoverType state) {
        this.enabled = enabled;
        this.state = state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CoverType getState() {
        return state;
    }
}
