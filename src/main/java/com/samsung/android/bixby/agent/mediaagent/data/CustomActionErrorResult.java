/*
 * Carries an error reason for a custom action and converts it to and from a Bundle under the key
 * reason.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import android.os.Bundle;

public class CustomActionErrorResult {
    private static final String KEY_REASON = "reason";

    private final String mReason;


    public CustomActionErrorResult(String reason) {
        mReason = reason;
    }

    public static CustomActionErrorResult create(String reason) {
        return new CustomActionErrorResult(reason);
    }

    public static CustomActionErrorResult from(Bundle bundle) {
        // A bundle without a string under reason yields null instead of an object.
        if (bundle.getString("reason") == null) {
            return null;
        }
        return new CustomActionErrorResult(bundle.getString("reason"));
    }

    public String getReason() {
        return mReason;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null reason is written as null, so from(toBundle()) then returns null.
        bundle.putString("reason", mReason);
        return bundle;
    }


}
