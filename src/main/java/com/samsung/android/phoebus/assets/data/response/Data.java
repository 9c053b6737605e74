/*
 * Carries the data part of the asset-info response: the deployment set and the artifact list,
 * exposed only through getters.
 */
package com.samsung.android.phoebus.assets.data.response;

import java.util.List;

public class Data {

    private DeploymentSet deploymentSet;
    private List<Artifacts> artifacts;

    public List<Artifacts> getArtifacts() {
        return artifacts;
    }

    public DeploymentSet getDeploymentSet() {
        return deploymentSet;
    }

    public String toString() {
        return "Data{" +
                "deploymentSet=" + deploymentSet +
                ", artifacts=" + artifacts +
                '}';
    }
}
