/*
 * Exposes DM info as nested Bundles looked up by key; Key holds the two key names used, and they
 * are kept only at source level.
 */
package com.samsung.android.phoebus.action;

import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DmInfo {

    @Retention(RetentionPolicy.SOURCE)
    @interface Key {
        String ENGINE_VERSIONS = "engineVersions";
        String LOGGING = "logging";
    }

    Bundle get(String key);

}
