/*
 * Models one lightbox entry that Gson reads from JSON, with a URI, two text lines and a body, each
 * mapped to its JSON key.
 */
package com.samsung.android.bixby.agent.common.lightbox;

import com.google.gson.annotations.SerializedName;

public class LightboxItem {
    /**
     * The SerializedName keys, not the field names, fix the JSON format, so renaming a field does
     * not break parsing.
     */
    @SerializedName("uri") private final String mUri;
    @SerializedName("primaryText") private final String mPrimaryText;
    @SerializedName("secondaryText") private final String mSecondaryText;
    @SerializedName("body") private final String mBody;

    public LightboxItem(String uri, String primaryText, String secondaryText, String body) {
        mUri = uri;
        mPrimaryText = primaryText;
        mSecondaryText = secondaryText;
        mBody = body;
    }

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }

    public String getUri() {
        return mUri;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
