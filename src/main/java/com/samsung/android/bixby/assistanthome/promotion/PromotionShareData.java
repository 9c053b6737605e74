/*
 * Gson model of the share request JSON the page sends, with action, type, title and a list of
 * extras. PromotionWebViewJavaScriptInterface turns it into a chooser intent, and any key missing
 * from the JSON leaves its field null.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionShareData {

    @SerializedName("action")
    private String mAction;

    @SerializedName("type")
    private String mType;

    @SerializedName("extras")
    private List<ExtraData> mExtraDataList;

    @SerializedName("title")
    private String mTitle;

    public String getAction() {
        return mAction;
    }

    public List<ExtraData> getExtraDataList() {
        return mExtraDataList;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    /**
     * Each entry becomes one string extra on the share intent; a repeated key overwrites the
     * earlier value.
     */
    public static class ExtraData {
        @SerializedName("key")
        private String key;

        @SerializedName("value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
