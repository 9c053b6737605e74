/*
 * Plain mutable path rule summary with no Gson annotations. The id, name, intent, utterance and
 * sample utterance default to empty strings. The apps are held as a String array that, like
 * states, starts null, and the root flag is a primitive boolean that cannot be null.
 */
package com.samsung.android.bixby.agent2.data;

import java.util.List;

public class PathRuleInfo {
    private String pathRuleId = "";
    private String pathRuleName = "";
    private String intent = "";
    private String utterance = "";
    private String sampleUtterance = "";
    /**
     * Null by default, so callers of getApps must check it before iterating. setApps stores the
     * caller's array itself rather than a copy.
     */
    private String[] apps = null;
    private boolean isRoot = false;
    /**
     * Starts null rather than as an empty list, unlike the states field in PathRule.
     */
    private List<PathRuleState> states = null;

    public PathRuleInfo() {
    }

    public String[] getApps() {
        return this.apps;
    }

    public String getIntent() {
        return this.intent;
    }

    public String getPathRuleId() {
        return this.pathRuleId;
    }

    public String getPathRuleName() {
        return this.pathRuleName;
    }

    public String getSampleUtterance() {
        return this.sampleUtterance;
    }

    public List<PathRuleState> getStates() {
        return this.states;
    }

    public String getUtterance() {
        return this.utterance;
    }

    public boolean isRoot() {
        return this.isRoot;
    }

    public void setApps(String[] apps) {
        this.apps = apps;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setPathRuleId(String pathRuleId) {
        this.pathRuleId = pathRuleId;
    }

    public void setPathRuleName(String pathRuleName) {
        this.pathRuleName = pathRuleName;
    }

    public void setRoot(boolean root) {
        this.isRoot = root;
    }

    public void setSampleUtterance(String sampleUtterance) {
        this.sampleUtterance = sampleUtterance;
    }

    public void setStates(List<PathRuleState> states) {
        this.states = states;
    }

    public void setUtterance(String utterance) {
        this.utterance = utterance;
    }
}
