/*
 * Holds one parameter of a path rule step as a Gson-mapped record. Each @Expose field is bound to
 * the JSON key named in its @SerializedName. The accessors read and replace fields directly, with
 * no checks or copying. PathRuleState keeps a list of these in its parameters field.
 */
package com.samsung.android.bixby.agent2.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PathRuleParameter {
    /**
     * Maps to the key CH_Objects. The no-arg constructor starts this as an empty list, so an
     * instance Gson builds through that constructor from JSON lacking this key still returns a
     * list rather than null.
     */
    @SerializedName("CH_Objects")
    @Expose
    private List<PathRuleCHObject> CHObjects;
    @SerializedName("CH_ObjectType")
    @Expose
    private String CHObjectType;
    @SerializedName("isGroupMandatory")
    @Expose
    private Boolean isGroupMandatory;
    @SerializedName("isMandatory")
    @Expose
    private Boolean isMandatory;
    @SerializedName("parameterName")
    @Expose
    private String parameterName;
    @SerializedName("parameterType")
    @Expose
    private String parameterType;
    @SerializedName("slotName")
    @Expose
    private String slotName;
    @SerializedName("slotType")
    @Expose
    private String slotType;
    @SerializedName("slotValue")
    @Expose
    private String slotValue;
    @SerializedName("slotValueType")
    @Expose
    private String slotValueType;

    public PathRuleParameter() {
        this.CHObjects = new ArrayList();
    }

    /**
     * Takes every field as given. The CHObjects argument replaces the empty list made on the line
     * above, so passing null leaves getCHObjects returning null. The Boolean flags are also stored
     * as passed, null included.
     */
    public PathRuleParameter(String slotType, String slotName, String slotValue, String slotValueType, String CHObjectType, List<PathRuleCHObject> CHObjects, String parameterName, String parameterType, Boolean isGroupMandatory, Boolean isMandatory) {
        this.CHObjects = new ArrayList();
        this.slotType = slotType;
        this.slotName = slotName;
        this.slotValue = slotValue;
        this.slotValueType = slotValueType;
        this.CHObjectType = CHObjectType;
        this.CHObjects = CHObjects;
        this.parameterName = parameterName;
        this.parameterType = parameterType;
        this.isGroupMandatory = isGroupMandatory;
        this.isMandatory = isMandatory;
    }

    public String getSlotType() {
        return this.slotType;
    }

    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

    public String getSlotName() {
        return this.slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public String getSlotValue() {
        return this.slotValue;
    }

    public void setSlotValue(String slotValue) {
        this.slotValue = slotValue;
    }

    public String getSlotValueType() {
        return this.slotValueType;
    }

    public void setSlotValueType(String slotValueType) {
        this.slotValueType = slotValueType;
    }

    public String getCHObjectType() {
        return this.CHObjectType;
    }

    public void setCHObjectType(String CHObjectType) {
        this.CHObjectType = CHObjectType;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that adds or removes entries changes
     * this parameter.
     */
    public List<PathRuleCHObject> getCHObjects() {
        return this.CHObjects;
    }

    public void setCHObjects(List<PathRuleCHObject> CHObjects) {
        this.CHObjects = CHObjects;
    }

    public String getParameterName() {
        return this.parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterType() {
        return this.parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    /**
     * Returns the wrapper, which is null if neither the full constructor nor the setter supplied a
     * value. Unboxing that null into a boolean throws NullPointerException; the same holds for
     * isMandatory.
     */
    public Boolean isGroupMandatory() {
        return this.isGroupMandatory;
    }

    public void setGroupMandatory(Boolean groupMandatory) {
        this.isGroupMandatory = groupMandatory;
    }

    public Boolean isMandatory() {
        return this.isMandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.isMandatory = mandatory;
    }
}
