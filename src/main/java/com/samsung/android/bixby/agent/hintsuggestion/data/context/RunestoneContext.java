/*
 * Enumerates the situational contexts taken from the broker's situation data, each tagged with a
 * Category and a finer SubCategory. Text resolves to a constant only by exact constant name,
 * through Companion.fromString. For unsupported names it returns UNKNOWN instead of throwing,
 * which lets HintContextHolder filter them out. Several constants share a SubCategory, such as the
 * four places under CURRENT_PLACE and the three commutes under COMMUTING.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data.context;

import kotlin.jvm.internal.Intrinsics;

public enum RunestoneContext implements HintContext {
    UNKNOWN(Category.UNKNOWN, SubCategory.UNKNOWN),
    /**
     * SLEEP_TIME spans two categories: WAKEUP is an OCCASION while BEFORE_BEDTIME is TIME, so
     * grouping by category and by subcategory differ here.
     */
    WAKEUP(Category.OCCASION, SubCategory.SLEEP_TIME),
    BEFORE_BEDTIME(Category.TIME, SubCategory.SLEEP_TIME),
    HOME(Category.PLACE, SubCategory.CURRENT_PLACE),
    WORK(Category.PLACE, SubCategory.CURRENT_PLACE),
    SCHOOL(Category.PLACE, SubCategory.CURRENT_PLACE),
    CAR(Category.PLACE, SubCategory.CURRENT_PLACE),
    COMMUTING_TO_WORK(Category.OCCASION, SubCategory.COMMUTING),
    COMMUTING_TO_SCHOOL(Category.OCCASION, SubCategory.COMMUTING),
    COMMUTING_TO_HOME(Category.OCCASION, SubCategory.COMMUTING);

    public static final Companion Companion = new Companion();
    private final Category category;
    private final SubCategory subcategory;

    public enum Category {
        UNKNOWN,
        TIME,
        PLACE,
        OCCASION,
        PHONE
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Case-sensitive: "HOME" gives HOME, but "home" or an unlisted name makes valueOf throw
         * and yields UNKNOWN.
         */
        public final RunestoneContext fromString(String runestoneContext) {
            Intrinsics.checkNotNullParameter(runestoneContext, "runestoneContext");
            try {
                return RunestoneContext.valueOf(runestoneContext);
            } catch (IllegalArgumentException | NullPointerException e) {
                return RunestoneContext.UNKNOWN;
            }
        }
    }

    public enum SubCategory {
        UNKNOWN,
        SLEEP_TIME,
        CURRENT_PLACE,
        COMMUTING
    }

    private RunestoneContext(Category category, SubCategory subCategory) {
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
