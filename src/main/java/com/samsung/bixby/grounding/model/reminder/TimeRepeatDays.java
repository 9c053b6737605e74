package com.samsung.bixby.grounding.model.reminder;

/**
 *
 * Specifies the days on which the alarm should be repeated
 */
public enum TimeRepeatDays {
    /**
     * <p>
     * Monday is used to set the reminder on the day of Monday.
     * </p>
     * <p>
     * i.e. user wants to be reminded on first day of week.
     * </p>
     */
    Monday,

    /**
     * <p>
     * Tuesday is used to set the reminder on the day of Tuesday.
     * </p>
     * <p>
     * i.e. user wants to be reminded on second day of week.
     * </p>
     */
    Tuesday,

    /**
     * <p>
     * Wednesday is used to set the reminder on the day of Wednesday.
     * </p>
     * <p>
     * i.e. user wants to be reminded on third day of week.
     * </p>
     */
    Wednesday,

    /**
     * <p>
     * Thursday is used to set the reminder on the day of Thursday.
     * </p>
     * <p>
     * i.e. user wants to be reminded on fourth day of week.
     * </p>
     */
    Thursday,

    /**
     * <p>
     * Friday is used to set the reminder on the day of Friday.
     * </p>
     * <p>
     * i.e. user wants to be reminded on fifth day of week.
     * </p>
     */
    Friday,

    /**
     * <p>
     * Saturday is used to set the reminder on the day of Saturday.
     * </p>
     * <p>
     * i.e. user wants to be reminded on sixth day of week.
     * </p>
     */
    Saturday,

    /**
     * <p>
     * Sunday is used to set the reminder on the day of Sunday.
     * </p>
     * <p>
     * i.e. user wants to be reminded on seventh day of week.
     * </p>
     */
    Sunday
}
