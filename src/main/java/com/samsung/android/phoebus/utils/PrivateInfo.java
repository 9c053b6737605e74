/*
 * Default helpers that hide content unless Logger2.DEBUG is set: signatures become empty, and text
 * becomes its hash code string, or empty for null.
 */
package com.samsung.android.phoebus.utils;

import com.samsung.phoebus.utils.Logger2;

import java.util.Optional;

public interface PrivateInfo {
    default String getPrivateLog(String signature) {
        return Logger2.DEBUG ? signature : "";
    }

    default String getPrivateTxt(String content) {
        return Logger2.DEBUG ? content : Optional.ofNullable(content).map(String::hashCode).map(String::valueOf).orElse("");
    }

}
