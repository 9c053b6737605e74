package com.samsung.android.bixby.assistanthome.parking.data;

/**
 * One parking event offered to the user as a suggestion, with the place pattern (HOME, WORK or
 * another) it happened at.
 */
public class ParkingRecord {
    private final String type;
    private final long startTime;
    private final long endTime;
    private final double latitude;
    private final double longitude;
    private final String placeName;

    public ParkingRecord(String type, long startTime, long endTime, double latitude,
            double longitude, String placeName) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
    }

    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Never null: a missing pattern is an empty name.
     */
    public String getPlaceName() {
        return placeName == null ? "" : placeName;
    }
}
