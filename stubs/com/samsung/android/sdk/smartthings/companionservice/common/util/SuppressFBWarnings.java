// Stand-in for the maker's SmartThings companion-service SDK, which no registry serves: only the
// members this app calls. Marks a SpotBugs warning as intended; it has no effect at run time.
package com.samsung.android.sdk.smartthings.companionservice.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SuppressFBWarnings {
    String[] value() default {};

    String justification() default "";
}
