package com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel;

public enum FillState {
    NOT_STARTED,
    PARTIALLY_FILLED,
    FULLY_FILLED;

    // State from how many of the total fields are filled.
    public static FillState fromCount(int total, int filled) {
        // Zero filled is NOT_STARTED even when total is also zero.
        if (filled == 0) {
            return NOT_STARTED;
        }
        // With total 3 and filled 2 the state is PARTIALLY_FILLED. Filled at or above total is
        // FULLY_FILLED.
        if (filled < total) {
            return PARTIALLY_FILLED;
        }
        return FULLY_FILLED;
    }

    public static FillState fromFilled(boolean filled) {
        return filled ? FULLY_FILLED : NOT_STARTED;
    }

    // Two different states together count as partially filled.
    public FillState combine(FillState other) {
        // A null other leaves this state unchanged.
        if (other != null && this != other) {
            return PARTIALLY_FILLED;
        }
        return this;
    }
}
