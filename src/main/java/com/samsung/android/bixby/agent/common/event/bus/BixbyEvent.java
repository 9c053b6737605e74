/*
 * Empty base type for every event posted on the event bus; subclasses add their own payload.
 */
package com.samsung.android.bixby.agent.common.event.bus;

public class BixbyEvent {

    public BixbyEvent() {
    }
}
