/*
 * Lists the three ways an action may run; toString gives the camel-case name, such as "punchOut"
 * for PUNCH_OUT, instead of the constant name.
 */
package com.samsung.android.bixby.agent.appbridge.data;

public enum ExecutionMode {
    PUNCH_OUT,
    BACKGROUND,
    PENDING;

    @Override
    public String toString() {
        switch (this) {
            case PUNCH_OUT:
                return "punchOut";
            case BACKGROUND:
                return "background";
            case PENDING:
                return "pending";
            default:
                return "";
        }
    }
}
