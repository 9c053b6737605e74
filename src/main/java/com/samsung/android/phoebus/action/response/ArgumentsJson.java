/*
 * Parses a JSON argument string into an object exposing only a "uri" field, but only when the text
 * is non-empty and contains the PDSS_URI string. Otherwise, or when Gson throws, a new empty
 * instance is returned, whose getUri yields "".
 */
package com.samsung.android.phoebus.action.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Optional;

public class ArgumentsJson {
    private static final String PDSS_URI = "com.samsung.android.pdss";
    private static final Gson gson = new Gson();
    @SerializedName("uri")
    @Expose
    public String uri;

    public static boolean isNotEmpty(String value) {
        return lambda$parsePDSS$0(value);
    }

    public static Boolean containsPdssUri(String value) {
        return lambda$parsePDSS$1(value);
    }

    private static boolean lambda$parsePDSS$0(String value) {
        return !TextUtils.isEmpty(value);
    }

    private static Boolean lambda$parsePDSS$1(String value) {
        return Boolean.valueOf(value.contains(PDSS_URI));
    }

    public static ArgumentsJson parsePDSS(String json) {
        // Null or empty input ends the Optional chain at Boolean.FALSE, so no parse is tried; the
        // contains test looks for the substring anywhere in the text, not in the uri value.
        if (Optional.ofNullable(json).filter(ArgumentsJson::isNotEmpty).map(ArgumentsJson::containsPdssUri).orElse(Boolean.FALSE).booleanValue()) {
            try {
                return gson.fromJson(json, ArgumentsJson.class);
            } catch (Exception ignored) {
            }
        }
        return new ArgumentsJson();
    }

    public String getUri() {
        return Optional.ofNullable(this.uri).orElse("");
    }
}
