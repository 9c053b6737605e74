/*
 * Pairs a hint string, set once at construction, with the base class's mutable integer weight.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data;

public class SmartThingsWeightedHint extends SmartThingsWeightedObject {
    private final String mHint;

    public SmartThingsWeightedHint(String hint, int weight) {
        super(weight);
        mHint = hint;
    }

    public String getHint() {
        return mHint;
    }
}
