/*
 * Reads the "intent" query parameter from a URI, returning null when it is absent or the lookup
 * throws.
 */
package com.samsung.android.bixby.agent.common.util;

import android.net.Uri;

import com.samsung.android.bixby.agent.common.log.Log;

public class AuthUtil {

    public static String getIntent(Uri uri) {
        String intent;
        Log.Common.d("AuthUtil", "parse auth, oauth: " + uri);
        try {
            // Android's getQueryParameter throws for opaque URIs such as "mailto:x", and a null
            // uri throws here too; both reach the catch.
            intent = uri.getQueryParameter("intent");
            return intent;
        } catch (Exception e) {
            Log.Common.e("AuthUtil", "Failed to extract required parameter.");
        }
        return null;
    }
}
