package com.samsung.android.bixby.companion.repository.companionrepository.utils;

import com.samsung.android.bixby.companion.BixbyCompanion;

public class FeatureUtils {
    private static final String TAG = "FeatureUtils";

    /**
     * Appends the Bixby language code as the "blc" query parameter.
     */
    public static String addBixbyLanguageParamInDetailUrl(String url, String blc) {
        // A null URL gives null back, so no URL is made from the parameter alone.
        if (url == null) {
            return null;
        } else {
            // A URL that already has "?" has a query, so the parameter is joined with "&";
            // otherwise it starts the query with "?".
            return url + (url.contains("?") ? "&" : "?") + "blc=" + blc;
        }
    }

    /**
     * @return true if supported, else false. This app shows account linking in its privacy
     * settings, so it always is.
     */
    public static Boolean isLinkAccountUnderPrivacySupported() {
        return Boolean.TRUE;
    }

    /**
     * The 3.0 market APIs serve the Bixby 3 agent; without it the legacy (2.0) services are used,
     * as LegacyConfigDecorator sends x-is-bixby3 "false" for them.
     */
    public static boolean isApiVersion3Supported() {
        return BixbyCompanion.isBixbyEnabled();
    }
}
