/*
 * Wraps the integer under the JSON key "@ref"; as an Integer it is null, not 0, when the key is
 * absent.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Id {

    @Expose
    @SerializedName("@ref")
    public Integer ref;

    public Integer getRef() {
        return ref;
    }

    public void setRef(Integer ref) {
        this.ref = ref;
    }

}
