/*
 * Carries one source entry that Gson parses from JSON as five raw strings, with accessors that
 * only read or replace them and check nothing. The JSON key on-select maps to onselect, because a
 * hyphen cannot appear in a Java field name.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.SerializedName;

public class Sources {

    @SerializedName("sourceType")
    public String sourceType;
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("formBinding")
    public String formBinding;
    @SerializedName("label")
    public String label;
    @SerializedName("on-select")
    public String onselect;

    public String getFormBinding() {
        return formBinding;
    }

    public void setFormBinding(String formBinding) {
        this.formBinding = formBinding;
    }

    public String getLabel() {
        return label;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public String getOnselect() {
        return onselect;
    }


    public void setOnselect(String onselect) {
        this.onselect = onselect;
    }


    public String getSourceId() {
        return sourceId;
    }


    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }


    public String getSourceType() {
        return sourceType;
    }


    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
