/*
 * Identifies an app as a hint context by mapping a fixed set of package names to constants, with
 * UNKNOWN as the fallback for anything unmatched. Companion offers two lookups. One compares
 * against each constant's packageName in declaration order, the other matches the constant name
 * through valueOf. Neither throws for an unknown value; both return UNKNOWN.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data.context;

import kotlin.jvm.internal.Intrinsics;

public enum AppContext implements HintContext {
    UNKNOWN("UNKNOWN"),
    CLOCK("com.sec.android.app.clockpackage"),
    CALENDAR("com.samsung.android.calendar"),
    CAMERA("com.sec.android.app.camera"),
    CONTACTS("com.samsung.android.app.contacts"),
    GALLERY("com.sec.android.gallery3d"),
    INTERNET("com.sec.android.app.sbrowser"),
    MESSAGE("com.samsung.android.messaging"),
    MY_FILES("com.sec.android.app.myfiles"),
    PHONE("com.samsung.android.dialer"),
    REMINDER("com.samsung.android.app.reminder");
    
    public static final Companion Companion = new Companion();
    /**
     * Full package string used for matching. UNKNOWN stores the literal "UNKNOWN" instead of a
     * package.
     */
    private final String packageName;

    /**
     * Static entry to Companion.fromPackageName for Kotlin callers, which cannot reach the
     * Companion field of this Java enum.
     */
    public static AppContext fromPackageName(String packageName) {
        return Companion.fromPackageName(packageName);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Exact, case-sensitive comparison. A package missing from the list, or a differently
         * cased one, returns UNKNOWN. Since UNKNOWN is checked first and holds "UNKNOWN", that
         * text also returns UNKNOWN.
         */
        public final AppContext fromPackageName(String packageName) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            for (AppContext appContext : AppContext.values()) {
                if (Intrinsics.areEqual(appContext.getPackageName(), packageName)) {
                    return appContext;
                }
            }
            return AppContext.UNKNOWN;
        }

        /**
         * Matches the constant name, not the package: "CAMERA" gives CAMERA, while "camera" or
         * "com.sec.android.app.camera" make valueOf throw IllegalArgumentException and give
         * UNKNOWN.
         */
        public final AppContext fromString(String appContext) {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            try {
                return AppContext.valueOf(appContext);
            } catch (IllegalArgumentException | NullPointerException e) {
                return AppContext.UNKNOWN;
            }
        }
    }

    private AppContext(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Reports the constant name rather than the package name, so HintContext callers see GALLERY,
     * not the gallery package.
     */
    @Override
    public String getName() {
        return name();
    }

    public final String getPackageName() {
        return this.packageName;
    }

}
