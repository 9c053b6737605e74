/*
 * Models one step of a path rule as a Gson-mapped record plus two fields without Gson annotations,
 * with a nested Builder for assembling steps. The no-arg constructor seeds defaults: spec "1.0",
 * sequence 0, false flags, empty strings and an empty parameter list. Builder.build starts from
 * those defaults, while the full constructor takes the JSON-backed values directly. getBindingApp
 * combines bindingAppName and appName to decide which app a step is bound to.
 */
package com.samsung.android.bixby.agent2.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PathRuleState {
    @SerializedName("appName")
    @Expose
    private String appName;
    private String bindingAppName;
    @SerializedName("isExecuted")
    @Expose
    private Boolean isExecuted;
    @SerializedName("isLandingState")
    @Expose
    private Boolean isLandingState;
    @SerializedName("isLastState")
    @Expose
    private Boolean isLastState;
    @SerializedName("isResent")
    @Expose
    private Boolean isResent;
    @SerializedName("parameters")
    @Expose
    private List<PathRuleParameter> parameters;
    /**
     * Like bindingAppName, this carries no Gson annotations and starts as an empty string.
     */
    private String ruleId;
    @SerializedName("seqNum")
    @Expose
    private Integer seqNum;
    @SerializedName("specVer")
    @Expose
    private String specVer;
    @SerializedName("stateId")
    @Expose
    private String stateId;
    @SerializedName("subIntent")
    @Expose
    private String subIntent;

    /**
     * Every field gets a default here except subIntent, which stays null.
     */
    public PathRuleState() {
        this.specVer = "1.0";
        this.seqNum = Integer.valueOf(0);
        this.isExecuted = Boolean.valueOf(false);
        this.appName = "";
        this.stateId = "";
        this.isLandingState = Boolean.valueOf(false);
        this.isLastState = Boolean.valueOf(false);
        this.parameters = new ArrayList();
        this.isResent = Boolean.valueOf(false);
        this.ruleId = "";
        this.bindingAppName = null;
    }

    /**
     * The first block repeats the no-arg defaults for isResent, ruleId and bindingAppName, since
     * no argument sets them. Every other field is then overwritten by its argument, null included.
     * specVer and seqNum get no default here, so they hold exactly the values passed.
     */
    public PathRuleState(String specVer, Integer seqNum, Boolean isExecuted, String appName, String stateId, Boolean isLandingState, Boolean isLastState, String subIntent, List<PathRuleParameter> parameters) {
        this.isExecuted = Boolean.valueOf(false);
        this.appName = "";
        this.stateId = "";
        this.isLandingState = Boolean.valueOf(false);
        this.isLastState = Boolean.valueOf(false);
        this.parameters = new ArrayList();
        this.isResent = Boolean.valueOf(false);
        this.ruleId = "";
        this.bindingAppName = null;
        this.specVer = specVer;
        this.seqNum = seqNum;
        this.isExecuted = isExecuted;
        this.appName = appName;
        this.stateId = stateId;
        this.isLandingState = isLandingState;
        this.isLastState = isLastState;
        this.subIntent = subIntent;
        this.parameters = parameters;
    }

    public String getSpecVer() {
        return this.specVer;
    }

    public void setSpecVer(String specVer) {
        this.specVer = specVer;
    }

    public Integer getSeqNum() {
        return this.seqNum;
    }

    public void setSeqNum(Integer seqNum) {
        this.seqNum = seqNum;
    }

    public Boolean isExecuted() {
        return this.isExecuted;
    }

    public void setExecuted(Boolean executed) {
        this.isExecuted = executed;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getStateId() {
        return this.stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public Boolean isLandingState() {
        return this.isLandingState;
    }

    public void setLandingState(Boolean landingState) {
        this.isLandingState = landingState;
    }

    public Boolean isLastState() {
        return this.isLastState;
    }

    public void setLastState(Boolean lastState) {
        this.isLastState = lastState;
    }

    public String getSubIntent() {
        return this.subIntent;
    }

    public void setSubIntent(String subIntent) {
        this.subIntent = subIntent;
    }

    /**
     * Returns the held list rather than a copy, so changes made through it appear in this state.
     */
    public List<PathRuleParameter> getParameters() {
        return this.parameters;
    }

    public void setParameters(List<PathRuleParameter> parameters) {
        this.parameters = parameters;
    }

    public Boolean isResent() {
        return this.isResent;
    }

    public void setResent(Boolean resent) {
        this.isResent = resent;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getBindingAppName() {
        return this.bindingAppName;
    }

    public void setBindingAppName(String orgAppName) {
        this.bindingAppName = orgAppName;
    }

    /**
     * Only null triggers the fallback. With bindingAppName null and appName "notes", the result is
     * "notes"; after setBindingAppName("camera"), it is "camera".
     */
    public String getBindingApp() {
        return this.bindingAppName == null ? this.appName : this.bindingAppName;
    }

    /**
     * Collects values through chained setters, each of which returns this same builder. Nothing is
     * checked until build.
     */
    public static class Builder {
        private String appName;
        private String bindingAppName;
        private Boolean isExecuted;
        private Boolean isLandingState;
        private Boolean isLastState;
        private Boolean isResent;
        /**
         * Package-private, unlike its sibling fields, so code in this package can read or assign
         * it without the setter.
         */
        List<PathRuleParameter> parameters;
        private String ruleId;
        private Integer seqNum;
        private String specVer;
        private String stateId;
        private String subIntent;

        public Builder setSpecVer(String specVer) {
            this.specVer = specVer;
            return this;
        }

        public Builder setSeqNum(Integer seqNum) {
            this.seqNum = seqNum;
            return this;
        }

        public Builder setExecuted(Boolean executed) {
            this.isExecuted = executed;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setBindingAppName(String bindingAppName) {
            this.bindingAppName = bindingAppName;
            return this;
        }

        public Builder setStateId(String stateId) {
            this.stateId = stateId;
            return this;
        }

        public Builder setLandingState(Boolean landingState) {
            this.isLandingState = landingState;
            return this;
        }

        public Builder setLastState(Boolean lastState) {
            this.isLastState = lastState;
            return this;
        }

        public Builder setResent(Boolean resent) {
            this.isResent = resent;
            return this;
        }

        public Builder setSubIntent(String subIntent) {
            this.subIntent = subIntent;
            return this;
        }

        public Builder setParameters(List<PathRuleParameter> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setRuleId(String ruleId) {
            this.ruleId = ruleId;
            return this;
        }

        /**
         * Starts from a default-filled state and then copies every builder field over it, so any
         * value never given to the builder becomes null. For example, a builder given only
         * setAppName("notes") yields specVer, seqNum and parameters all null, rather than "1.0", 0
         * and an empty list. Each call makes a fresh state, but all of them share the one
         * parameters list held by this builder.
         */
        public PathRuleState build() {
            PathRuleState state = new PathRuleState();
            state.setSpecVer(this.specVer);
            state.setSeqNum(this.seqNum);
            state.setExecuted(this.isExecuted);
            state.setAppName(this.appName);
            state.setStateId(this.stateId);
            state.setLandingState(this.isLandingState);
            state.setLastState(this.isLastState);
            state.setSubIntent(this.subIntent);
            state.setParameters(this.parameters);
            state.setBindingAppName(this.bindingAppName);
            state.setResent(this.isResent);
            state.setRuleId(this.ruleId);
            return state;
        }
    }
}
