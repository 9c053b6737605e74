package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One input element of a form.
 */
public class Element {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("inputType")
    public String inputType;
    @Expose
    @SerializedName("value")
    public String value;
    @Expose
    @SerializedName("required")
    public boolean required;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getInputType() {
        return inputType;
    }

    public String getValue() {
        return value;
    }

    public boolean getRequired() {
        return required;
    }
}
