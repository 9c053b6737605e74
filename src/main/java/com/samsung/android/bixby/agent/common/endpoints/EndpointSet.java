/*
 * Holds the endpoint strings of one configuration set. Eight private fields carry Gson
 * @SerializedName keys, some with spaces or hyphens such as "Log Collector", while twelve public
 * fields are plain members. toString renders all twenty fields as a tab-separated dump, and
 * toStringSet flattens all but configSet into name@value strings.
 */
package com.samsung.android.bixby.agent.common.endpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class EndpointSet {

    @Expose
    @SerializedName("on-device-asset")
    private String mOnDeviceAsset;

    @Expose
    @SerializedName("static-resources")
    private String mStaticResources;

    @Expose
    @SerializedName("Log Collector")
    private String mLogCollector;

    @Expose
    @SerializedName("slack_hook_dev_url")
    private String mSlackHookDevUrl;

    @Expose
    @SerializedName("slack_hook_url")
    private String mSlackHookUrl;

    @Expose
    @SerializedName("slack_upload_url")
    private String mSlackUploadUrl;

    @Expose
    @SerializedName("bixby-service-delivery")
    private String mServiceDelivery;

    @Expose
    @SerializedName("interpret")
    private String mInterpret;

    public String configSet;
    public String dictation;
    public String pdssSync;
    public String deviceCog;
    public String marketPlace;
    public String assistantHome;
    public String provisioning;
    public String bixbyExtention;
    public String renderer;
    public String bac;
    public String greetingDM;
    public String conversationHistory;

    /**
     * Prints one "name:\tvalue" line per field under a ===== rule, and a null field prints as
     * null. configSet appears here even though toStringSet omits it.
     */
    @Override
    public String toString() {
        return "=========\n" +
                "configSet:\t" + configSet + "\n" +
                "dictation:\t" + dictation + "\n" +
                "pdssSync:\t" + pdssSync + "\n" +
                "deviceCog:\t" + deviceCog + "\n" +
                "assistantHome:\t" + assistantHome + "\n" +
                "marketPlace:\t" + marketPlace + "\n" +
                "provisioning:\t" + provisioning + "\n" +
                "bixbyExtention:\t" + bixbyExtention + "\n" +
                "renderer:\t" + renderer + "\n" +
                "bac:\t" + bac + "\n" +
                "greetingDM:\t" + greetingDM + "\n" +
                "conversationHistory:\t" + conversationHistory + "\n" +
                "on-device-asset:\t" + mOnDeviceAsset + "\n" +
                "static-resources:\t" + mStaticResources + "\n" +
                "Log Collector:\t" + mLogCollector + "\n" +
                "slack_hook_dev_url:\t" + mSlackHookDevUrl + "\n" +
                "slack_hook_url:\t" + mSlackHookUrl + "\n" +
                "slack_upload_url:\t" + mSlackUploadUrl + "\n" +
                "bixby-service-delivery:\t" + mServiceDelivery + "\n" +
                "interpret:\t" + mInterpret;
    }

    /**
     * Returns nineteen entries, one per field except configSet, and the prefixes are distinct, so
     * no entries collapse. Public fields are concatenated directly, so a null dictation gives
     * "dictation@null". The annotated fields go through Objects.toString with an empty default, so
     * a null mLogCollector gives "Log Collector@". HashSet iteration order is not defined.
     */
    public Set<String> toStringSet() {
        Set<String> set = new HashSet<>();
        set.add("dictation@" + dictation);
        set.add("pdssSync@" + pdssSync);
        set.add("deviceCog@" + deviceCog);
        set.add("assistantHome@" + assistantHome);
        set.add("marketPlace@" + marketPlace);
        set.add("provisioning@" + provisioning);
        set.add("bixbyExtention@" + bixbyExtention);
        set.add("renderer@" + renderer);
        set.add("bac@" + bac);
        set.add("greetingDM@" + greetingDM);
        set.add("conversationHistory@" + conversationHistory);
        set.add("on-device-asset@" + Objects.toString(mOnDeviceAsset,""));
        set.add("static-resources@" + Objects.toString(mStaticResources,""));
        set.add("Log Collector@" + Objects.toString(mLogCollector,""));
        set.add("slack_hook_dev_url@" + Objects.toString(mSlackHookDevUrl,""));
        set.add("slack_hook_url@" + Objects.toString(mSlackHookUrl,""));
        set.add("slack_upload_url@" + Objects.toString(mSlackUploadUrl,""));
        set.add("bixby-service-delivery@" + Objects.toString(mServiceDelivery,""));
        set.add("interpret@" + Objects.toString(mInterpret,""));
        return set;
    }
}
