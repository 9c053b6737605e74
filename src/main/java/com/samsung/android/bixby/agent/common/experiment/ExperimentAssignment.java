/*
 * Plain value holder for one SXP assignment. SxpUtils.toExperimentAssignment fills it from the SDK
 * object, and it is round-tripped through Gson by its @SerializedName keys. cache and appId are
 * stored and restored but have no getters, so only the serialized form exposes them.
 */
package com.samsung.android.bixby.agent.common.experiment;

import com.google.gson.annotations.SerializedName;

/**
 * Instances are written to and read from sxp_assignments by BaseExperiment and ExperimentType.
 * Changing field names or their SerializedName keys stops stored entries from reading back the same way.
 */
public class ExperimentAssignment {

    @SerializedName("cache")
    private boolean cache;

    @SerializedName("payload")
    private String payload;

    @SerializedName("experimentId")
    private String experimentId;

    @SerializedName("bucketLabel")
    private String bucketLabel;

    @SerializedName("status")
    private String status;

    @SerializedName("appId")
    private String appId;

    @SerializedName("experimentGroupId")
    private String experimentGroupId;

    /**
     * Seven parameters, five of them Strings. SxpUtils.toExperimentAssignment passes them by
     * position, so reordering them here still compiles but silently swaps the stored values.
     */
    public ExperimentAssignment(boolean cache,
                                String payload,
                                String experimentId,
                                String bucketLabel,
                                String status,
                                String appId,
                                String experimentGroupId) {
        this.cache = cache;
        this.payload = payload;
        this.experimentId = experimentId;
        this.bucketLabel = bucketLabel;
        this.status = status;
        this.appId = appId;
        this.experimentGroupId = experimentGroupId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    /**
     * A null or empty bucket label makes BaseExperiment.hasAssignment treat the user as
     * unassigned.
     */
    public String getBucketLabel() {
        return bucketLabel;
    }

    public String getStatus() {
        return status;
    }

    public String getExperimentGroupId() {
        return experimentGroupId;
    }

    public String getPayload() {
        return payload;
    }
}
