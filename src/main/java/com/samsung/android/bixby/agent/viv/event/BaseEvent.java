/*
 * Common base for the event classes that holds the fixed integer type code each subclass passes to
 * its constructor and exposes it through getTypeCode.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.event.Event;

public abstract class BaseEvent implements Event {
    private final Integer typeCode;


    protected BaseEvent(int typeCode) {
        this.typeCode = typeCode;
    }


    public Integer getTypeCode() {
        return this.typeCode;
    }
}
