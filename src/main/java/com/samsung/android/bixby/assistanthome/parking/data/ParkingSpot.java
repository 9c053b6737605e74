package com.samsung.android.bixby.assistanthome.parking.data;

/**
 * A parking reminder read back from the reminder app: where the car is and when it was saved.
 */
public class ParkingSpot {
    private final String id;
    private final long timestamp;
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String imageUrl;
    private final String mapUrl;

    /**
     * mapUrl is the memo line written above the address, the text shown in place of the address
     * when present; it is empty when the memo has no such line.
     */
    public ParkingSpot(String id, long timestamp, double latitude, double longitude,
            String address, String imageUrl, String mapUrl) {
        this.id = id;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.imageUrl = imageUrl;
        this.mapUrl = mapUrl;
    }

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMapUrl() {
        return mapUrl;
    }
}
