package com.samsung.android.bixby.agent.common.util.analytics;

import java.util.Map;
import java.util.Set;

/**
 * Registers the supplier of preference entries that are sent when the
 * Samsung Analytics client is initialized.
 */
public class AnalyticsEntries {
    /**
     * A functional interface that supplies a set of preference entries (key-value pairs).
     */
    public interface EntrySupplier {
        Set<Map.Entry<String, String>> getEntries();
    }

    /**
     * Sets the source of preference entries sent on initialization.
     *
     * @param entryProvider a supplier of key-value entries
     */
    public static void setEntrySource(EntrySupplier entryProvider) {
        // Each call replaces any earlier source. The supplier runs only when AnalyticsUtil first
        // initializes, not when it is set here.
        AnalyticsUtil.setEntryProvider(() -> entryProvider.getEntries());
    }
}
