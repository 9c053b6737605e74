package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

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

    /**
     * The native view of this element: a check box or a switch holding its value. Other input
     * types have no native view and give null, so the form leaves them out.
     */
    public View populateLayout(Context context) {
        if ("checkbox".equals(inputType)) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setChecked(Boolean.parseBoolean(value));
            return checkBox;
        }
        if ("toggle".equals(inputType)) {
            Switch toggle = new Switch(context);
            toggle.setChecked(Boolean.parseBoolean(value));
            return toggle;
        }
        return null;
    }
}
