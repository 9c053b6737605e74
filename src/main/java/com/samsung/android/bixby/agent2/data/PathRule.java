/*
 * Gson-mapped path rule record, with each field bound to a JSON key of the same name. It holds a
 * score, a multi-rule type, a sample utterance, an id and name, an app list, an intent, a state
 * list, a sequence number, an utterance, a root flag and an execution type. Every field carries
 * @Expose, so each one is kept even by a Gson instance configured to drop unexposed fields. Most
 * fields start at empty strings, empty lists, 0 or false; only score and multiRuleType start null.
 */
package com.samsung.android.bixby.agent2.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PathRule {
    /**
     * Boxed Double with no default, so getScore returns null until a value is set, and unboxing it
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("score")
    private Double score;
    /**
     * This field has no setter; only the eleven-argument constructor or Gson's reflective
     * deserialization assigns it.
     */
    @Expose
    @SerializedName("multiRuleType")
    private String multiRuleType;
    @Expose
    @SerializedName("sampleUtterance")
    private String sampleUtterance = "";
    @Expose
    @SerializedName("pathRuleId")
    private String pathRuleId = "";
    @Expose
    @SerializedName("pathRuleName")
    private String pathRuleName = "";
    @Expose
    @SerializedName("apps")
    private List<App> apps = new ArrayList<>();
    @Expose
    @SerializedName("intent")
    private String intent = "";
    @Expose
    @SerializedName("states")
    private List<PathRuleState> states = new ArrayList<>();
    /**
     * Boxed Integer starting at 0; setSeqNums(null) makes getSeqNums return null.
     */
    @Expose
    @SerializedName("seqNums")
    private Integer seqNums = 0;
    @Expose
    @SerializedName("utterance")
    private String utterance = "";
    /**
     * Boxed Boolean, so isRoot() returns an object that becomes null after setRoot(null), and
     * unboxing it then throws.
     */
    @Expose
    @SerializedName("isRoot")
    private Boolean isRoot = false;
    @Expose
    @SerializedName("executionType")
    private String executionType = "";

    /**
     * Keeps every field initializer. Gson uses this constructor when one exists, so any key
     * missing from the JSON keeps its default value here.
     */
    public PathRule() {
    }

    public List<App> getApps() {
        return this.apps;
    }

    public String getExecutionType() {
        return this.executionType;
    }

    public String getIntent() {
        return this.intent;
    }

    public String getMultiRuleType() {
        return this.multiRuleType;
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

    public Double getScore() {
        return this.score;
    }

    public Integer getSeqNums() {
        return this.seqNums;
    }

    public List<PathRuleState> getStates() {
        return this.states;
    }

    public String getUtterance() {
        return this.utterance;
    }

    public Boolean isRoot() {
        return this.isRoot;
    }

    public void setApps(List<App> apps) {
        this.apps = apps;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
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

    public void setRoot(Boolean root) {
        this.isRoot = root;
    }

    public void setSampleUtterance(String sampleUtterance) {
        this.sampleUtterance = sampleUtterance;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSeqNums(Integer seqNums) {
        this.seqNums = seqNums;
    }

    public void setStates(List<PathRuleState> states) {
        this.states = states;
    }

    public void setUtterance(String utterance) {
        this.utterance = utterance;
    }

    /**
     * Takes eleven values but not executionType, which therefore keeps its empty-string
     * initializer. Null arguments are stored as given and replace the non-null defaults.
     */
    public PathRule(Double score, String multiRuleType, String sampleUtterance, String pathRuleId, String pathRuleName, List<App> apps, String intent, List<PathRuleState> states, Integer seqNums, String utterance, Boolean isRoot) {
        this.score = score;
        this.multiRuleType = multiRuleType;
        this.sampleUtterance = sampleUtterance;
        this.pathRuleId = pathRuleId;
        this.pathRuleName = pathRuleName;
        this.apps = apps;
        this.intent = intent;
        this.states = states;
        this.seqNums = seqNums;
        this.utterance = utterance;
        this.isRoot = isRoot;
    }
}
