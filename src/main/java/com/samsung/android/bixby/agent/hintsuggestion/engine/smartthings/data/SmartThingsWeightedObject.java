/*
 * Holds one mutable integer weight that the subclasses attach to a device id or a hint; setWeight
 * replaces it outright.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data;

public class SmartThingsWeightedObject {
    private int mWeight;

    public SmartThingsWeightedObject(int weight) {
        mWeight = weight;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int score) {
        this.mWeight = score;
    }
}
