/*
 * Event with no payload that carries only its fixed type code.
 */
package com.samsung.android.bixby.agent.viv.event;

public class NoOpEvent extends BaseEvent {
    public NoOpEvent() {
        super(42);
    }
}
