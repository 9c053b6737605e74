/*
 * Event describing a process state through an enabled flag, a label and a description, all fixed
 * at construction.
 */
package com.samsung.android.bixby.agent.viv.event;

public class ProcessStateEvent extends BaseEvent {
    private final boolean enabled;
    private final String label;
    private final String description;


    /**
     * Stores the arguments as given, and a null label or description is accepted without any
     * check.
     */
    public ProcessStateEvent(boolean enabled, String label, String description) {
        super(57);
        this.enabled = enabled;
        this.label = label;
        this.description = description;
    }


    /**
     * Gets enabled
     *
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
