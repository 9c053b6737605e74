/*
 * Enumerates system contexts: four times of day, weekday versus weekend, and a Wi-Fi connection
 * state, each tagged with a Category and SubCategory. Companion.fromString resolves a constant by
 * exact name and returns UNKNOWN rather than throwing for an unrecognised string.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data.context;

import kotlin.jvm.internal.Intrinsics;

public enum SystemContext implements HintContext {
    UNKNOWN(Category.UNKNOWN, SubCategory.UNKNOWN),
    /**
     * STATIC_TIME groups the four day slots and WEEK_TYPE the two week kinds, so callers can
     * compare contexts within one subcategory.
     */
    MORNING(Category.TIME, SubCategory.STATIC_TIME),
    AFTERNOON(Category.TIME, SubCategory.STATIC_TIME),
    EVENING(Category.TIME, SubCategory.STATIC_TIME),
    NIGHT(Category.TIME, SubCategory.STATIC_TIME),
    WEEKDAY(Category.TIME, SubCategory.WEEK_TYPE),
    WEEKEND(Category.TIME, SubCategory.WEEK_TYPE),
    WIFI_CONNECTED(Category.PHONE, SubCategory.WIFI);

    public static final Companion Companion = new Companion();
    private final Category category;
    private final SubCategory subcategory;

    public enum Category {
        UNKNOWN,
        TIME,
        PHONE
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Exact constant name only: "WEEKEND" gives WEEKEND, while "Weekend" makes valueOf throw
         * and yields UNKNOWN.
         */
        public final SystemContext fromString(String systemContext) {
            Intrinsics.checkNotNullParameter(systemContext, "systemContext");
            try {
                return SystemContext.valueOf(systemContext);
            } catch (IllegalArgumentException | NullPointerException e) {
                return SystemContext.UNKNOWN;
            }
        }
    }

    public enum SubCategory {
        UNKNOWN,
        STATIC_TIME,
        WEEK_TYPE,
        WIFI
    }

    private SystemContext(Category category, SubCategory subCategory) {
        this.category = category;
        this.subcategory = subCategory;
    }

    public final Category getCategory() {
        return this.category;
    }

    @Override
    public String getName() {
        return name();
    }

    public final SubCategory getSubcategory() {
        return this.subcategory;
    }
}
