/*
 * Describes the deployment set in the asset-info response. Only its id has a getter, and the other
 * four fields are seen only through toString.
 */
package com.samsung.android.phoebus.assets.data.response;

public class DeploymentSet {

    private String rollout;
    private String throttlingKey;
    private String id;
    private String version;
    private String currentRouting;

    public String getId() {
        return id;
    }

    public String toString() {
        return "DeploymentSet{" +
                "rollout='" + rollout + '\'' +
                ", throttlingKey='" + throttlingKey + '\'' +
                ", id='" + id + '\'' +
                ", version='" + version + '\'' +
                ", currentRouting='" + currentRouting + '\'' +
                '}';
    }
}
