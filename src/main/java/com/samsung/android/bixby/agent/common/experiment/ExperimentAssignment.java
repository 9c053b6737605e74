package com.samsung.android.bixby.agent.common.experiment;

import d.c.e.y.c_2;

/**
 * Instances are written to and read from sxp_assignments by BaseExperiment and ExperimentType.
 * Changing field names or their c_2 keys stops stored entries from reading back the same way.
 */
public class ExperimentAssignment {

    @c_2("cache")
    private boolean cache;

    @c_2("payload")
    private String payload;

    @c_2("experimentId")
    private String experimentId;

    @c_2("bucketLabel")
    private String bucketLabel;

    @c_2("status")
    private String status;

    @c_2("appId")
    private String appId;

    @c_2("experimentGroupId")
    private String experimentGroupId;

    /**
     * Argument order matches SxpUtils.toExperimentAssignment.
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
