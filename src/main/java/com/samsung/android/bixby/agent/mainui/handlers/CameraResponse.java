/*
 * Carries a camera outcome for Gson: a numeric status code stored as text, a status word, the
 * image URIs on success, and optional location and timestamp objects. Each public setter fills the
 * fields for one outcome. Fields a setter leaves null are omitted from the output of a default
 * Gson instance.
 */
package com.samsung.android.bixby.agent.mainui.handlers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraResponse {
    /**
     * Codes are written as decimal text, so for example STATUS_SKIP_TIMEOUT is sent as "3".
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_CANCEL = 1;
    private static final int STATUS_SKIP_BUTTON_PRESS = 2;
    private static final int STATUS_SKIP_TIMEOUT = 3;
    private static final int STATUS_TERMINATED = 4;

    private String statusCode;
    private String status;

    private String uri;
    private String filepath;

    @Expose
    @SerializedName("geoLocation")
    public GeoLocation geoLocation;

    @Expose
    @SerializedName("dateTime")
    public DateTimeInfo dateTime;

    private void setFailStatus(int code, String failStatus) {
        this.statusCode = Integer.toString(code);
        this.status = failStatus;
    }

    /**
     * geoLocation is created only when both arguments are nonzero; a 0.0 in either one leaves it
     * null.
     */
    private void setGeoLocation(double longitude, double latitude) {
        if (longitude != 0. && latitude != 0.) {
            geoLocation = new GeoLocation();
            geoLocation.latitude = latitude;
            geoLocation.longitude = longitude;
        }
    }

    public void setCancelStatus() {
        setFailStatus(STATUS_CANCEL, "CANCEL");
    }

    public void setSkipStatus(double latitude, double longitude, boolean isTimeout) {
        if (isTimeout) {
            setFailStatus(STATUS_SKIP_TIMEOUT, "SKIP");
        } else {
            setFailStatus(STATUS_SKIP_BUTTON_PRESS, "SKIP");
        }
        setGeoLocation(latitude, longitude);
    }

    public void setSuccessStatus(String localUri, String cloudUri, double latitude, double longitude) {
        this.statusCode = Integer.toString(STATUS_SUCCESS);
        this.status = "SUCCESS";
        this.uri = localUri;
        this.filepath = cloudUri;
        setGeoLocation(latitude, longitude);
        // Success is the only outcome that records a timestamp, taken when this setter runs.
        this.dateTime = new DateTimeInfo();
    }

    public void setTerminatedStatus(double latitude, double longitude) {
        setFailStatus(STATUS_TERMINATED, "TERMINATE");
        setGeoLocation(latitude, longitude);
    }
}
