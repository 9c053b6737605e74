/*
 * Carries six device identity strings (model, OS version, MCC, MNC, network MCC and CSC) as a Gson
 * data object whose fields are written and read under the JSON keys given in @SerializedName.
 */
package com.samsung.android.bixby.agent.clientaction.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceContext {
    /**
     * Device model
     */
    @Expose
    @SerializedName("model")
    private String model = null;
    /**
     * Device OS version
     */
    @Expose
    @SerializedName("osVersion")
    private String osVersion = null;
    /**
     * Device MCC
     */
    @Expose
    @SerializedName("mcc")
    private String mcc = null;
    /**
     * Device MNC
     */
    @Expose
    @SerializedName("mnc")
    private String mnc = null;

    /**
     * Device Network MCC
     */
    @Expose
    @SerializedName("networkMcc")
    private String networkMcc = null;

    /**
     * Device CSC
     */
    @Expose
    @SerializedName("csc")
    private String csc = null;

    /**
     * Leaves every field null; Gson can use this no-argument constructor when it builds the object
     * from JSON.
     */
    public DeviceContext() {

    }

    /**
     * Parameters come in the order model, osVersion, mcc, mnc, networkMcc, csc; the assignments
     * below run in a different order, but each value still lands in its own field.
     */
    public DeviceContext(String model, String osVersion, String mcc, String mnc, String networkMcc, String csc) {
        this.model = model;
        this.osVersion = osVersion;
        this.mcc = mcc;
        this.networkMcc = networkMcc;
        this.mnc = mnc;
        this.csc = csc;
    }
}
