/*
 * Mutable description of one NLG intent. It holds the requested app, path rule id and name, state
 * id, utterance, app version and intent text, plus three parameter lists for screen, result and
 * state values. It can be filled through the ten-argument constructor, through the setters, or
 * through the nested Builder, whose build() copies its fields into a fresh instance via those
 * setters. The getters return the stored references directly, so a caller that edits a returned
 * list changes this object.
 */
package com.samsung.android.bixby.agent2.data;

import java.util.ArrayList;
import java.util.List;

/**
 * String fields start null and the three lists start as empty ArrayLists, but any setter or
 * constructor can replace a list with null.
 */
public class NlgIntent {
    private String requestedAppName;
    private String pathRuleId;
    private String pathRuleName;
    private String requestedStateId;
    private String utterance;
    private String appVersion;
    /**
     * Unlike its siblings, this field's name is capitalised, so setIntent and the constructor can
     * assign it without this: the parameter intent differs in case and does not shadow it.
     */
    private String Intent;
    private List<NlgScreenParameter> screenParameters = new ArrayList<>();
    private List<NlgResultParameter> resultParameters = new ArrayList<>();
    private List<NlgStateParameter> stateParameters = new ArrayList<>();

    /**
     * Leaves every string null and each list an empty ArrayList, which is the state build() starts
     * from before it overwrites every field.
     */
    public NlgIntent() {
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getIntent() {
        return Intent;
    }

    public String getPathRuleId() {
        return pathRuleId;
    }

    public String getPathRuleName() {
        return pathRuleName;
    }

    public String getRequestedAppName() {
        return requestedAppName;
    }

    public String getRequestedStateId() {
        return requestedStateId;
    }

    public List<NlgResultParameter> getResultParameters() {
        return resultParameters;
    }

    public List<NlgScreenParameter> getScreenParameters() {
        return screenParameters;
    }

    public List<NlgStateParameter> getStateParameters() {
        return stateParameters;
    }

    public String getUtterance() {
        return utterance;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIntent(String intent) {
        Intent = intent;
    }

    public void setPathRuleId(String pathRuleId) {
        this.pathRuleId = pathRuleId;
    }

    public void setPathRuleName(String pathRuleName) {
        this.pathRuleName = pathRuleName;
    }

    public void setRequestedAppName(String requestedAppName) {
        this.requestedAppName = requestedAppName;
    }

    public void setRequestedStateId(String requestedStateId) {
        this.requestedStateId = requestedStateId;
    }

    public void setResultParameters(List<NlgResultParameter> resultParameters) {
        this.resultParameters = resultParameters;
    }

    public void setScreenParameters(List<NlgScreenParameter> screenParameters) {
        this.screenParameters = screenParameters;
    }

    public void setStateParameters(List<NlgStateParameter> stateParameters) {
        this.stateParameters = stateParameters;
    }

    public void setUtterance(String utterance) {
        this.utterance = utterance;
    }

    /**
     * Stores each argument as given, lists included, so a null list argument replaces the empty
     * default and the matching getter then returns null.
     */
    public NlgIntent(String requestedAppName, String pathRuleId, String pathRuleName, String requestedStateId, String utterance, String appVersion, String intent, List<NlgScreenParameter> screenParameters, List<NlgResultParameter> resultParameters, List<NlgStateParameter> stateParameters) {
        this.requestedAppName = requestedAppName;
        this.pathRuleId = pathRuleId;
        this.pathRuleName = pathRuleName;
        this.requestedStateId = requestedStateId;
        this.utterance = utterance;
        this.appVersion = appVersion;
        Intent = intent;
        this.screenParameters = screenParameters;
        this.resultParameters = resultParameters;
        this.stateParameters = stateParameters;
    }

    /**
     * Fluent builder: each setter stores one value and returns this so calls can chain. Nothing is
     * validated, so any string left unset reaches the built intent as null.
     */
    public static class Builder {
        private String requestedAppName;
        private String pathRuleId;
        private String pathRuleName;
        private String requestedStateId;
        private String utterance;
        private String appVersion;
        private String intent;
        private List<NlgScreenParameter> screenParameters = new ArrayList<>();
        private List<NlgResultParameter> resultParameters = new ArrayList<>();
        private List<NlgStateParameter> stateParameters = new ArrayList<>();

        /**
         * Copies all ten fields through the NlgIntent setters. The lists are passed by reference,
         * not copied, so calling build() twice yields two intents that share the same three lists.
         * A list handed to one of the list setters also stays shared with every intent built from
         * it.
         */
        public NlgIntent build() {
            NlgIntent nlgIntent = new NlgIntent();
            nlgIntent.setRequestedAppName(requestedAppName);
            nlgIntent.setPathRuleId(pathRuleId);
            nlgIntent.setPathRuleName(pathRuleName);
            nlgIntent.setRequestedStateId(requestedStateId);
            nlgIntent.setUtterance(utterance);
            nlgIntent.setAppVersion(appVersion);
            nlgIntent.setIntent(intent);
            nlgIntent.setScreenParameters(screenParameters);
            nlgIntent.setResultParameters(resultParameters);
            nlgIntent.setStateParameters(stateParameters);
            return nlgIntent;
        }

        public NlgIntent.Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public NlgIntent.Builder setIntent(String intent) {
            this.intent = intent;
            return this;
        }

        public NlgIntent.Builder setPathRuleId(String pathRuleId) {
            this.pathRuleId = pathRuleId;
            return this;
        }

        public NlgIntent.Builder setPathRuleName(String pathRuleName) {
            this.pathRuleName = pathRuleName;
            return this;
        }

        public NlgIntent.Builder setRequestedAppName(String requestedAppName) {
            this.requestedAppName = requestedAppName;
            return this;
        }

        public NlgIntent.Builder setRequestedStateId(String requestedStateId) {
            this.requestedStateId = requestedStateId;
            return this;
        }

        /**
         * Replaces the builder's default empty list; passing null makes build() put a null list on
         * the intent.
         */
        public NlgIntent.Builder setResultParameters(List<NlgResultParameter> resultParameters) {
            this.resultParameters = resultParameters;
            return this;
        }

        public NlgIntent.Builder setScreenParameters(List<NlgScreenParameter> screenParameters) {
            this.screenParameters = screenParameters;
            return this;
        }

        public NlgIntent.Builder setStateParameters(List<NlgStateParameter> stateParameters) {
            this.stateParameters = stateParameters;
            return this;
        }

        public NlgIntent.Builder setUtterance(String utterance) {
            this.utterance = utterance;
            return this;
        }
    }
}
