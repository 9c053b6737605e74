package com.samsung.android.phoebus.assets.data.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines the resource-module values of the resource request.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ResourceModule {

    /**
     * Checked only in source; nothing enforces these values at runtime.
     */
    String eASR = "eASR";
    String eTTS = "eTTS";
}
