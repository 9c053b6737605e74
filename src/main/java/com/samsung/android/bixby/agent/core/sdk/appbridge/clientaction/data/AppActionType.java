package com.samsung.android.bixby.agent.core.sdk.appbridge.clientaction.data;

/**
 * Client action type which notifies how the client action is handled.
 */
public enum AppActionType {

    /**
     * A new App is going to be opened.
     */
    PUNCH_OUT,

    /**
     * The method process stays on back ground.
     */
    BACKGROUND,

    /**
     * The client action process doesn't lead to a new app and takes more time than default.
     */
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
        }
        return "";
    }
}
