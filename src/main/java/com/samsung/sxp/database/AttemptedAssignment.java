/*
 * Holds one stored experiment assignment row. The DAO reads and writes it field by field through
 * the getters and setters, and Gson can serialize it to JSON.
 */
package com.samsung.sxp.database;

public class AttemptedAssignment {
    /**
     * Under a Gson instance that honours Expose, serialize = false keeps this field out of JSON
     * output but still lets it be read from JSON, so only experimentId and bucketLabel are written
     * out.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    String experimentGroupId;

    @com.google.gson.annotations.Expose
    String experimentId;

    @com.google.gson.annotations.Expose(serialize = false)
    String appUuid;

    @com.google.gson.annotations.Expose
    String bucketLabel;

    @com.google.gson.annotations.Expose(serialize = false)
    String status;

    public String getAppUuid() {
        return appUuid;
    }

    public String getBucketLabel() {
        return bucketLabel;
    }

    public String getExperimentGroupId() {
        return experimentGroupId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getStatus() {
        return status;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public void setBucketLabel(String bucketLabel) {
        this.bucketLabel = bucketLabel;
    }

    public void setExperimentGroupId(String experimentGroupId) {
        this.experimentGroupId = experimentGroupId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return ("appUuid : " + appUuid + "\n expUuid : " + experimentId + "\n bucket : " + bucketLabel + "\n status : " + status);
    }
}
