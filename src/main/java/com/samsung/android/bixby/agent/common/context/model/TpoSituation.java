/*
 * Enumerates time, place and occasion situations. Each constant is tagged with a broad category
 * and a finer subcategory that groups related constants; for example, BEFORE_DRIVING, DRIVING,
 * FINISH_DRIVING and PARKING all share OCCASION and DRIVING. parse turns a raw string into a
 * constant and falls back to UNKNOWN, so callers get no exception for unrecognised input.
 * getCategory exposes the category of any constant.
 */
package com.samsung.android.bixby.agent.common.context.model;

public enum TpoSituation {

    /* unknown */
    UNKNOWN(TpoCategory.UNKNOWN, TpoSubcategory.UNKNOWN),

    /* time-related */
    BEFORE_BEDTIME(TpoCategory.TIME, TpoSubcategory.SLEEP_TIME),
    /**
     * Declaration order defines ordinal() and compareTo, so constants inserted in the middle shift
     * the ordinals of everything after them.
     */
    PROBABLY_ASLEEP(TpoCategory.TIME, TpoSubcategory.SLEEP_TIME),
    BEFORE_WAKEUP_TIME(TpoCategory.TIME, TpoSubcategory.SLEEP_TIME),

    BEFORE_COMMUTING_TO_WORK_TIME(TpoCategory.TIME, TpoSubcategory.COMMUTING_TIME),
    BEFORE_COMMUTING_TO_HOME_TIME(TpoCategory.TIME, TpoSubcategory.COMMUTING_TIME),
    BEFORE_COMMUTING_TO_SCHOOL_TIME(TpoCategory.TIME, TpoSubcategory.COMMUTING_TIME),

    /* place-related */
    HOME(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    /**
     * NEAR_* and exact places like HOME all share CURRENT_PLACE, so the subcategory alone does not
     * tell being at a place from being near it.
     */
    WORK(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    SCHOOL(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    CAR(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    USER_DEFINED_PLACE(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    FREQUENTLY_VISITED_PLACE(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    NEAR_HOME(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    NEAR_WORK(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    NEAR_SCHOOL(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    OUT_AND_ABOUT(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),
    UNKNOWN_PLACE(TpoCategory.PLACE, TpoSubcategory.CURRENT_PLACE),

    DAILY_LIVING_AREA(TpoCategory.PLACE, TpoSubcategory.DAILY_LIVING),
    UNUSUAL_AREA(TpoCategory.PLACE, TpoSubcategory.DAILY_LIVING),

    HOME_COUNTRY(TpoCategory.PLACE, TpoSubcategory.COUNTRY_INFO),
    FOREIGN_COUNTRY(TpoCategory.PLACE, TpoSubcategory.COUNTRY_INFO),

    EXERCISED_PLACE_IN(TpoCategory.PLACE, TpoSubcategory.EXERCISE_PLACE),
    EXERCISED_PLACE_OUT(TpoCategory.PLACE, TpoSubcategory.EXERCISE_PLACE),

    /* situation / occasion-related */
    BEFORE_DRIVING(TpoCategory.OCCASION, TpoSubcategory.DRIVING),
    /**
     * A situation and its subcategory can share a name, such as DRIVING and
     * TpoSubcategory.DRIVING, yet they remain different types.
     */
    DRIVING(TpoCategory.OCCASION, TpoSubcategory.DRIVING),
    FINISH_DRIVING(TpoCategory.OCCASION, TpoSubcategory.DRIVING),
    PARKING(TpoCategory.OCCASION, TpoSubcategory.DRIVING),

    COMMUTING_TO_WORK(TpoCategory.OCCASION, TpoSubcategory.COMMUTING),
    COMMUTING_TO_SCHOOL(TpoCategory.OCCASION, TpoSubcategory.COMMUTING),
    COMMUTING_TO_HOME(TpoCategory.OCCASION, TpoSubcategory.COMMUTING),
    FINISH_COMMUTING(TpoCategory.OCCASION, TpoSubcategory.COMMUTING),
    CANCELLED_COMMUTING(TpoCategory.OCCASION, TpoSubcategory.COMMUTING),

    WAKEUP(TpoCategory.OCCASION, TpoSubcategory.WAKEUP),

    ON_TRIP(TpoCategory.OCCASION, TpoSubcategory.TRIP),
    FINISH_TRIP(TpoCategory.OCCASION, TpoSubcategory.TRIP),
    CANCELLED_TRIP(TpoCategory.OCCASION, TpoSubcategory.TRIP),

    REFRESHING(TpoCategory.OCCASION, TpoSubcategory.REFRESHING),
    FINISH_REFRESHING(TpoCategory.OCCASION, TpoSubcategory.REFRESHING),

    MUSIC_LISTENING(TpoCategory.OCCASION, TpoSubcategory.MUSIC_LISTENING),
    FINISH_MUSIC_LISTENING(TpoCategory.OCCASION, TpoSubcategory.MUSIC_LISTENING),

    WORKING(TpoCategory.OCCASION, TpoSubcategory.WORKING),
    FINISH_WORKING(TpoCategory.OCCASION, TpoSubcategory.WORKING),

    STUDYING(TpoCategory.OCCASION, TpoSubcategory.STUDYING),
    FINISH_STUDYING(TpoCategory.OCCASION, TpoSubcategory.STUDYING),

    ONLINE_SHOPPING(TpoCategory.OCCASION, TpoSubcategory.ONLINE_SHOPPING),
    FINISH_ONLINE_SHOPPING(TpoCategory.OCCASION, TpoSubcategory.ONLINE_SHOPPING),

    HOME_IN(TpoCategory.OCCASION, TpoSubcategory.PRESENCE),
    HOME_OUT(TpoCategory.OCCASION, TpoSubcategory.PRESENCE),
    /**
     * UNAVAILABLE is grouped under PRESENCE alongside HOME_IN and HOME_OUT, not under UNKNOWN.
     */
    UNAVAILABLE(TpoCategory.OCCASION, TpoSubcategory.PRESENCE),

    /**
     * The lone semicolon ends the constant list; new constants go above it.
     */
    ;

    /**
     * Fixed per constant at declaration.
     */
    private final TpoCategory mCategory;
    private final TpoSubcategory mSubcategory;

    TpoSituation(TpoCategory category, TpoSubcategory subcategory) {
        mCategory = category;
        mSubcategory = subcategory;
    }

    /**
     * valueOf needs the exact, case-sensitive constant name. "DRIVING" gives DRIVING, while
     * "driving", an unmatched string or null all reach the catch and give UNKNOWN; null makes
     * valueOf throw NullPointerException, which is why that exception is caught too.
     */
    public static TpoSituation parse(String type) {
        try {
            return TpoSituation.valueOf(type);
        } catch (IllegalArgumentException | NullPointerException e) {
            return UNKNOWN;
        }
    }

    public TpoCategory getCategory() {
        return mCategory;
    }

    /**
     * UNKNOWN pairs only with the UNKNOWN situation; every other constant uses TIME, PLACE or
     * OCCASION.
     */
    public enum TpoCategory {
        UNKNOWN,
        TIME,
        PLACE,
        OCCASION
    }

    /**
     * Values are listed in groups that follow the category order, but nothing in the type links a
     * subcategory to its category.
     */
    public enum TpoSubcategory {
        UNKNOWN,

        SLEEP_TIME,
        COMMUTING_TIME,

        // Place
        CURRENT_PLACE,
        DAILY_LIVING,
        COUNTRY_INFO,
        EXERCISE_PLACE,

        // Occasion
        DRIVING,
        COMMUTING,
        WAKEUP,

        TRIP,
        REFRESHING,

        MUSIC_LISTENING,
        WORKING,
        STUDYING,
        ONLINE_SHOPPING,

        PRESENCE
    }
}
