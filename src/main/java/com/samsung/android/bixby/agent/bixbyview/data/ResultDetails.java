/*
 * Holds one result-details node deserialized by Gson, with each public field bound to the JSON key
 * named in its @SerializedName. The object fields such as candidates, form, layout, message, list,
 * result and planNode hold nested nodes, while the modes, types and bounds stay as raw strings.
 * Boolean flags use the wrapper type, so a key missing from the JSON leaves them null rather than
 * false. The accessors only read or replace fields; hasCandidates is the one method with logic,
 * and it checks the nested candidate list.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultDetails {

    /**
     * Carries the node's type tag from the JSON key "$type", kept apart from the plain type field
     * below.
     */
    @SerializedName("$type")
    @Expose
    public String $type;
    @SerializedName("candidates")
    @Expose
    public Candidates candidates;
    @SerializedName("detailsMode")
    @Expose
    public String detailsMode;
    @SerializedName("form")
    @Expose
    public Form form;
    /**
     * The JSON key is layout but the field type is Details, so the layout node is read with the
     * Details shape.
     */
    @SerializedName("layout")
    @Expose
    public Details layout;

    /**
     * min and max keep the raw JSON strings; nothing here parses or compares them, so a
     * non-numeric value passes through unchanged.
     */
    @SerializedName("max")
    @Expose
    public String max;
    @SerializedName("message")
    @Expose
    public Message message;
    @SerializedName("min")
    @Expose
    public String min;
    /**
     * Unboxing any of these Boolean flags into a primitive boolean throws NullPointerException
     * when the key was absent from the JSON.
     */
    @SerializedName("multivalue")
    @Expose
    public Boolean multivalue;
    @SerializedName("otherAllowed")
    @Expose
    public Boolean otherAllowed;
    @SerializedName("primitiveType")
    @Expose
    public String primitiveType;
    @SerializedName("required")
    @Expose
    public Boolean required;
    @SerializedName("selectButtonText")
    @Expose
    public SelectButtonText selectButtonText;
    @SerializedName("selectionMode")
    @Expose
    public String selectionMode;
    @SerializedName("summaryMode")
    @Expose
    public String summaryMode;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Read from the JSON key list; the Java name differs from the key.
     */
    @SerializedName("list")
    @Expose
    public ResultList resultList;
    @SerializedName("result")
    @Expose
    public Result result;
    /**
     * id and requestId are independent strings, and no method here links one to the other.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("requestId")
    @Expose
    public String requestId;
    @SerializedName("planNode")
    @Expose
    public PlanNode planNode;
    @SerializedName("mode")
    @Expose
    public String mode;
    @SerializedName("component")
    public Component component;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public Details getLayout() {
        return layout;
    }

    public void setLayout(Details layout) {
        this.layout = layout;
    }

    public Candidates getCandidates() {
        return candidates;
    }

    public void setCandidates(Candidates candidates) {
        this.candidates = candidates;
    }

    public SelectButtonText getSelectButtonText() {
        return selectButtonText;
    }

    public void setSelectButtonText(SelectButtonText selectButtonText) {
        this.selectButtonText = selectButtonText;
    }

    public String getDetailsMode() {
        return detailsMode;
    }

    public void setDetailsMode(String detailsMode) {
        this.detailsMode = detailsMode;
    }

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public Boolean getMultivalue() {
        return multivalue;
    }

    public void setMultivalue(Boolean multivalue) {
        this.multivalue = multivalue;
    }

    public Boolean getOtherAllowed() {
        return otherAllowed;
    }

    public void setOtherAllowed(Boolean otherAllowed) {
        this.otherAllowed = otherAllowed;
    }

    public String getPrimitiveType() {
        return primitiveType;
    }

    public void setPrimitiveType(String primitiveType) {
        this.primitiveType = primitiveType;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public String getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(String selectionMode) {
        this.selectionMode = selectionMode;
    }

    public String getSummaryMode() {
        return summaryMode;
    }

    public void setSummaryMode(String summaryMode) {
        this.summaryMode = summaryMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ResultList getResultList() {
        return resultList;
    }

    public void setResultList(ResultList resultList) {
        this.resultList = resultList;
    }

    /**
     * A dollar sign is a legal Java identifier character, so the accessor keeps the JSON key's
     * spelling.
     */
    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public PlanNode getPlanNode() {
        return planNode;
    }

    public void setPlanNode(PlanNode planNode) {
        this.planNode = planNode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The parameter is named id, but it sets requestId and leaves the id field unchanged.
     */
    public void setRequestId(String id) {
        this.requestId = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    /**
     * True only when candidates is non-null, its results list is non-null, and that list has at
     * least one entry; for example, JSON "results": [] gives false. The && checks run left to
     * right, so getResults is never called on a null candidates.
     */
    public boolean hasCandidates() {
        return candidates != null
                && candidates.getResults() != null
                && candidates.getResults().size() > 0;
    }
}
