package com.samsung.android.bixby.agent.companion;

import java.util.List;

/**
 * refresh sets the change flag that isUpdated reports; fetching the list clears it.
 */
public interface CompanionAppSource {
    /**
     * Refreshes the list of known companion apps.
     */
    void refresh();

    /**
     * Checks if there is a change for the present snapshot.
     */
    boolean isUpdated();

    /**
     * Returns the list of all known companion apps on the device.
     */
    List<CompanionApp> getCompanionApps();
}
