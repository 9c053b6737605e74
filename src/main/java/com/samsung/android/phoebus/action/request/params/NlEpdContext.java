/*
 * Holds three optional strings, the interrupted concept, last capsule and last goal, with chained
 * setters; any field that is never set stays null.
 */
package com.samsung.android.phoebus.action.request.params;

public class NlEpdContext {

    private String interruptedConcept;
    private String lastCapsule;
    private String lastGoal;


    public String getInterruptedConcept() {
        return interruptedConcept;
    }

    public String getLastCapsule() {
        return lastCapsule;
    }

    public String getLastGoal() {
        return lastGoal;
    }

    public NlEpdContext setInterruptedConcept(String interruptedConcept) {
        this.interruptedConcept = interruptedConcept;
        return this;
    }

    public NlEpdContext setLastCapsule(String lastCapsule) {
        this.lastCapsule = lastCapsule;
        return this;
    }

    public NlEpdContext setLastGoal(String lastGoal) {
        this.lastGoal = lastGoal;
        return this;
    }
}
