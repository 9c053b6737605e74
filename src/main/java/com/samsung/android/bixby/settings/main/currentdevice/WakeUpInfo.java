package com.samsung.android.bixby.settings.main.currentdevice;

/**
 * State of voice wake-up as the settings row shows it.
 */
public final class WakeUpInfo {
    private final boolean enabled;
    private final boolean trainingLessSupported;
    private final int sensitivity;
    private final boolean pendingUpdate;

    public WakeUpInfo(boolean enabled, boolean trainingLessSupported, int sensitivity, boolean pendingUpdate) {
        this.enabled = enabled;
        this.trainingLessSupported = trainingLessSupported;
        this.sensitivity = sensitivity;
        this.pendingUpdate = pendingUpdate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTrainingLessSupported() {
        return trainingLessSupported;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    /**
     * While the wake-up engine is updating, the row keeps its current summary.
     */
    public boolean shouldSkipSummaryUpdate() {
        return pendingUpdate;
    }
}
