package com.samsung.android.bixby.agent.common.util.analytics;

/**
 * Enumeration that maps Bixby key source types to corresponding event IDs.
 * <p><b>Usage:</b></p>
 * <p>Use this enum to retrieve the analytics event ID associated with a given Bixby key
 * or interaction source (such as Wink Key, Power Key, or Wake-up).</p>
 *
 * <p>Each constant is defined with a unique integer constant for its source type and a
 * corresponding analytics event ID string.</p>
 *
 * <p><b>Example usage:</b></p>
 * <pre>
 *     KeySourceEvent source = KeySourceEvent.WAKE_UP;
 *     String eventId = source.getEventId(); // Returns "2006"
 * </pre>
 *
 * <p><b>Fields:</b></p>
 * <ul>
 *     <li>{@code sourceType} - The unique integer constant representing the key source.</li>
 *     <li>{@code eventId} - The analytics event ID associated with this source type.</li>
 * </ul>
 *
 */
public enum KeySourceEvent {
    /**
     * Constants are not in source type order. Lookups compare getSourceType() values, not
     * ordinals. A duplicated source type would match whichever branch of sourceTypeName is checked
     * first.
     */
    WINK_KEY(0, "2001"),
    POWER_KEY(2, "2005"),
    HOME_KEY(7, "2008"),
    WAKE_UP(1, "2006"),
    HANDS_FREE_BUTTON(4, "2004"),
    DOUBLE_PRESS_POWER(15, "2010"),
    ONBOARDING(14, "2020"),
    APP_ICON(13, "2021");

    private final int sourceType;
    private final String eventId;

    KeySourceEvent(int idx, String eventId) {
        this.sourceType = idx;
        this.eventId = eventId;
    }

    public String getEventId() {
        return this.eventId;
    }

    public int getSourceType() {
        return this.sourceType;
    }
}
