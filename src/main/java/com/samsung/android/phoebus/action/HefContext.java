/*
 * Holds two immutable integers, a focus start and a focus size, passed to the constructor in that
 * order and never range-checked.
 */
package com.samsung.android.phoebus.action;

public class HefContext {
    private final int focusSize;
    private final int focusStart;

    public HefContext(int focusStart, int focusSize) {
        this.focusStart = focusStart;
        this.focusSize = focusSize;
    }

    public int getFocusSize() {
        return this.focusSize;
    }

    public int getFocusStart() {
        return this.focusStart;
    }
}
