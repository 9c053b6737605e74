// Stand-in for the maker's cover SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.cover;

public class ScoverState {
    public boolean attached;
    public int type;
    private final boolean switchState;

    public ScoverState(boolean attached, boolean switchState, int type) {
        this.attached = attached;
        this.switchState = switchState;
        this.type = type;
    }

    public boolean getSwitchState() {
        return switchState;
    }

    public int getType() {
        return type;
    }
}
