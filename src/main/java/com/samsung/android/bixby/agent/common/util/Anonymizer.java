/*
 * Masks a login id for display: null becomes "", ids of up to four characters pass unchanged,
 * longer ones are masked.
 */
package com.samsung.android.bixby.agent.common.util;

public class Anonymizer {

    public static String anonymize(String userLoginId) {
        if (userLoginId == null) {
            return "";
        }
        if (userLoginId.length() <= 4) {
            return userLoginId;
        }
        // E.g. "abcdefg" becomes "anonymous" + "a" + "efg" = "anonymousaefg".
        return "anonymous"
                + userLoginId.substring(0, 1)
                + userLoginId.substring(userLoginId.length() - 3);
    }
}
