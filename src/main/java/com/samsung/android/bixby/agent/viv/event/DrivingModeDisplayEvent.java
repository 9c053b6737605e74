/*
 * Wraps a driving mode display message in an event; the reference given to the constructor is
 * stored and returned unchanged by the getter.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.tellerix.protos.viv.DrivingModeDisplay;

public class DrivingModeDisplayEvent extends BaseEvent {
    private DrivingModeDisplay drivingModeDisplay;


    public DrivingModeDisplayEvent(DrivingModeDisplay drivingModeDisplay) {
        super(25);
        this.drivingModeDisplay = drivingModeDisplay;
    }


    public DrivingModeDisplay getDrivingModeDisplay() {
        return drivingModeDisplay;
    }
}
