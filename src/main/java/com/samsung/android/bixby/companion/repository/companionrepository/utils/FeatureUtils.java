package com.samsung.android.bixby.companion.repository.companionrepository.utils;

import com.samsung.android.rubin.sdk.module.fence.a_2;

import feature.ActivityStarter;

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
            return a_2.m(a_2.o(url), url.contains("?") ? "&" : "?", "blc=", blc);
        }
    }

    /**
     * @return true if supported, else false.
     */
    public static Boolean isLinkAccountUnderPrivacySupported() {
        return ActivityStarter.isLinkAccountUnderPrivacySupported();
    }
}
