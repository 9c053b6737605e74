/*
 * Four opt-in answers built from two flags: whether access is granted and whether the choice
 * persists. requestOptInResponse writes both flags as booleans into the intent.
 */
package com.samsung.android.bixby.agent.connection;

public enum OptInResponse {
    PERMANENTLY_ALLOW(true, true),
    TEMPORARY_ALLOW(true, false),
    PERMANENTLY_DENY(false, true),
    TEMPORARY_DENY(false, false);

    public final boolean isAllow;
    public final boolean isPersist;

    OptInResponse(boolean isAllow, boolean isPersist) {
        this.isAllow = isAllow;
        this.isPersist = isPersist;
    }


    public boolean isAllow() {
        return isAllow;
    }

    public boolean isPersist() {
        return isPersist;
    }
}
