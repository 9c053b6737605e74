/*
 * Event holding a single boolean flag that is fixed at construction and read back through isFlag.
 */
package com.samsung.android.bixby.agent.viv.event;

public class FlagEvent extends BaseEvent {
    private final boolean flag;


    public FlagEvent(boolean flag) {
        super(54);
        this.flag = flag;
    }


    /**
     * Gets flag
     *
     * @return the flag
     */
    public boolean isFlag() {
        return flag;
    }
}
