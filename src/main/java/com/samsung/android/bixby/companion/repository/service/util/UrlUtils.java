package com.samsung.android.bixby.companion.repository.service.util;

public class UrlUtils {
    // Appends the blc query parameter, using '&' when the URL already has a query.
    public static String appendBlc(String url, String blc) {
        // A null url stays null. blc is not encoded, and a null blc yields "blc=null"; "a?x=1"
        // with "7" gives "a?x=1&blc=7".
        if (url == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append(url.contains("?") ? "&" : "?");
        builder.append("blc");
        builder.append("=");
        builder.append(blc);
        return builder.toString();
    }
}
