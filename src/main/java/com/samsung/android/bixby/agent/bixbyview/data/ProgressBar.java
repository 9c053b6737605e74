/*
 * Gson model for a progress bar, carrying a type string and a float value.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressBar {

    @SerializedName("$type")
    @Expose
    public String $type;
    @SerializedName("value")
    public float value;

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

}
