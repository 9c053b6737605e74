/*
 * Groups the string values that are sent as the targetDevice and contentType search parameters.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.search;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchContract {

    /**
     * SOURCE retention means these annotations exist only in source for checks and are dropped
     * from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TargetDevice {
        String ALL = "all";
        String THIS = "this";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
        String ALL = "all";
        String CAPSULE = "capsule";
        String HINT = "hint";
    }
}
