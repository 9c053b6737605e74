package com.samsung.android.bixby.agent.common.util;

import android.net.Uri;

/**
 * Masks personal values before a uri reaches the log.
 */
public final class PrivacyUtil {

    private PrivacyUtil() {
    }

    /**
     * The uri with the values of the named query parameters replaced by their anonymized form
     * (see {@link Anonymizer}); other parameters and a uri without a query are left as they are.
     */
    public static String anonymizeQueryParams(String uri, String... names) {
        if (uri == null || names == null || names.length == 0) {
            return uri;
        }
        Uri parsed = Uri.parse(uri);
        if (parsed.isOpaque() || parsed.getQuery() == null) {
            return uri;
        }
        Uri.Builder builder = parsed.buildUpon().clearQuery();
        for (String key : parsed.getQueryParameterNames()) {
            for (String value : parsed.getQueryParameters(key)) {
                builder.appendQueryParameter(key, contains(names, key) ? Anonymizer.anonymize(value) : value);
            }
        }
        return builder.build().toString();
    }

    private static boolean contains(String[] names, String key) {
        for (String name : names) {
            if (name.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
