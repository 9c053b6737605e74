/*
 * Groups the summary and details parts read from JSON keys of the same names; summary has a getter
 * but no setter, while details has both.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Layouts  {

    @Expose
    @SerializedName("summary")
    public Summary summary;
    @Expose
    @SerializedName("details")
    public Details details;

    public Summary getSummary() {
        return summary;
    }


    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

}
