/*
 * Event carrying a selection index fixed at construction; the constructor does not check its
 * range, so negative values pass through.
 */
package com.samsung.android.bixby.agent.viv.event;

public class SelectionEvent extends BaseEvent {
    private final int index;


    public SelectionEvent(int index) {
        super(47);
        this.index = index;
    }


    public int getIndex() {
        return index;
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
