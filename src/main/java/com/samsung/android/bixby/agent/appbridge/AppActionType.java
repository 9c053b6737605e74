package com.samsung.android.bixby.agent.appbridge;

/**
 * Names three kinds of app action, each printed as a lower-camel-case word by toString.
 */
public enum AppActionType {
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
            // None of the three constants above reaches this branch.
            default:
                return "";
        }
    }
}
