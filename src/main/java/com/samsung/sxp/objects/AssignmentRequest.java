/*
 * Request body for an assignment call, built empty and filled through setters: the experiment
 * group ids to assign, earlier attempted assignments, the current and previous push tokens, and a
 * user profile map.
 */
package com.samsung.sxp.objects;

import com.samsung.sxp.database.AttemptedAssignment;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Map;

public class AssignmentRequest {
    @Expose
    private List<String> experimentGroupIds;
    @Expose
    private List<AttemptedAssignment> previousAssignments;
    @Expose
    private String previousPushToken;
    @Expose
    private String pushToken;
    @Expose
    private Map<String, Object> userProfile;

    // Empty constructor for initialization
    public AssignmentRequest() { }

    /** Getters **/
    public List<String> getExperimentGroupIds() {
        return experimentGroupIds;
    }
    public List<AttemptedAssignment> getPreviousAssignments() {
        return previousAssignments;
    }
    public String getPreviousPushToken() {
        return previousPushToken;
    }
    public String getPushToken() {
        return pushToken;
    }
    public Map<String, Object> getUserProfile() {
        return userProfile;
    }
    /** Setters **/
    public void setExperimentGroupIds(List<String> experimentGroupIds) {
        // Setters keep the caller's list or map reference rather than copying it, so later changes
        // to that collection show up in the request.
        this.experimentGroupIds = experimentGroupIds;
    }
    public void setPreviousAssignments(List<AttemptedAssignment> previousAssignments) {
        this.previousAssignments = previousAssignments;
    }
    public void setPreviousPushToken(String previousPushToken) {
        this.previousPushToken = previousPushToken;
    }
    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
    public void setUserProfile(Map<String, Object> userProfile) {
        this.userProfile = userProfile;
    }
}
