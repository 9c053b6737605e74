package com.samsung.bixby.grounding.model.datetime;

/**
 * This POJO represents the info on which the time zone can be identified in Bixby
 */
public class TimeZone {
    /*
     * Unique identifier for a time zone
     */
    private String id;

    /*
     * UTC offset value
     */
    private String utcOffset;

    /**
     * Constructor to initialize time zone properties
     */
    public TimeZone(String id, String offset) {
        // The offset argument is stored as utcOffset exactly as given; neither string is parsed or
        // checked, so either may be null.
        this.id = id;
        this.utcOffset = offset;
    }

    public String getId() {
        return id;
    }

    public String getUtcOffset() {
        return utcOffset;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUtcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }
}
