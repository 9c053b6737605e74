/*
 * Mutable holder for one state parameter, with six string fields: state id, slot name, slot value,
 * parameter name, parameter type and sub-intent. It is filled either by the six-argument
 * constructor or by the individual setters.
 */
package com.samsung.android.bixby.agent2.data;

public class NlgStateParameter {
    private String stateId;
    private String slotName;
    private String slotValue;
    private String parameterName;
    private String parameterType;
    private String subIntent;

    /**
     * Leaves all six fields null until the setters fill them.
     */
    public NlgStateParameter() {
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getParameterType() {
        return parameterType;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getSlotValue() {
        return slotValue;
    }

    public String getStateId() {
        return stateId;
    }

    public String getSubIntent() {
        return subIntent;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setSlotValue(String slotValue) {
        this.slotValue = slotValue;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setSubIntent(String subIntent) {
        this.subIntent = subIntent;
    }

    /**
     * Arguments follow field declaration order. All six are strings, so swapping two of them, such
     * as slotName and parameterName, still compiles and silently stores the wrong values.
     */
    public NlgStateParameter(String stateId, String slotName, String slotValue, String parameterName, String parameterType, String subIntent) {
        this.stateId = stateId;
        this.slotName = slotName;
        this.slotValue = slotValue;
        this.parameterName = parameterName;
        this.parameterType = parameterType;
        this.subIntent = subIntent;
    }
}
