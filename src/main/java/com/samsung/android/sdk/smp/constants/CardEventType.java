package com.samsung.android.sdk.smp.constants;

import java.util.EnumSet;

/**
 * Defines event types with their integer values.
 */
public enum CardEventType {

    /**
     * Event type indicating the push notification was delivered to the device.
     */
    DELIVER(20),
    /**
     * Event type indicating the push notification was downloaded completely.
     */
    DOWNLOADED(40),
    /**
     * Event type indicating the push notification was consumed.
     */
    CONSUMED(60),
    /**
     * Event type indicating the push notification was clicked.
     */
    CLICKED(80),
    /**
     * Event type indicating button1 of the push notification was clicked.
     */
    CLICKED_BUTTON_1(81),
    /**
     * Event type indicating button2 of the push notification was clicked.
     */
    CLICKED_BUTTON_2(82),
    /**
     * Event type indicating button3 of the push notification was clicked.
     */
    CLICKED_BUTTON_3(83),

    // error code
    /**
     * Event type indicating wrong meta data.
     */
    WRONG_META_DATA(-24),
    /**
     * Event type indicating the push channel was not created.
     */
    PUSH_CHANNEL_NOT_CREATED(-26),
    /**
     * Event type indicating the push option did not agree.
     */
    DISAGREE(-32),
    /**
     * Event type indicating it has unsupported type of contents.
     */
    UNSUPPORTED_TYPE(-36),
    /**
     * Event type indicating that the change of date and time is abnormal.
     */
    USER_CHANGE_DATE_AND_TIME_ERROR(-38),
    /**
     * Event type indicating failing to get marketing status.
     */
    GET_MARKETING_STATUS_FAIL(-39),
    /**
     * Event type indicating failing to download an instance.
     */
    DOWNLOAD_FAIL(-40),
    /**
     * Event type indicating that power saving mode is on.
     */
    POWER_SAVING_MODE(-41),
    /**
     * Event type indicating contents file error.
     */
    CONTENTS_FILE_ERROR(-42),
    /**
     * Event type indicating locale is not matched.
     */
    LOCALE_NOT_MATCHED(-43),
    /**
     * Event type indicating that data saver mode is on.
     */
    DATA_SAVER_MODE(-44),
    /**
     * Event type indicating that the marketing agreement has been canceled.
     */
    MARKETING_CANCELED(-55),
    /**
     * Event type indicating failing to consume an instance.
     */
    CONSUME_FAIL(-60),
    /**
     * Event type indicating the client was busy.
     */
    BUSY(-61),
    /**
     * Event type indicating the notification option was disabled.
     */
    DISABLE_NOTI_OPTION(-65),
    /**
     * Event type indicating the popup option was disabled.
     */
    DISABLE_POPUP_OPTION(-66),
    /**
     * Event type indicating the install check failed.
     */
    INSTALL_CHECK_FAIL(-67),
    /**
     * Event type indicating the not-installed check failed.
     */
    NOT_INSTALL_CHECK_FAIL(-68),
    /**
     * Event type indicating no reaction.
     */
    NONE_REACTION(-70),
    /**
     * Event type indicating it has received a system event.
     */
    SYSTEM_EVENT_RECEIVED(-75),
    /**
     * Event type indicating the push instance was ignored.
     */
    IGNORED(-80),
    /**
     * Event type indicating the FC limit was exceeded.
     */
    FC_LIMIT_OVER(-110),
    /**
     * Event type indicating the client app internal error.
     */
    CLIENT_INTERNAL_ERROR(-120),
    /**
     * Client debug event
     */
    CLIENT_DEBUG(998),
    /**
     * Custom feedback
     */
    CUSTOM_FEEDBACK(999);


    /**
     * Integer code for the event, which fromValue maps back. Positive values are lifecycle events:
     * 20 for delivered up to 80 for clicked, with 81–83 for the buttons. Negative values are error
     * codes, and 998 and 999 are debug and custom feedback.
     */
    private final int value;

    CardEventType(int value) {
        this.value = value;
    }

    /**
     * Finds an event from its integer value.
     *
     * @param value the integer value of the wanted event
     * @return the matching event with the value, {@code null} if no match
     */
    public static CardEventType fromValue(int value) {
        // Linear scan in declaration order where the first constant with the value wins. Values
        // must stay unique, or a later duplicate can never be returned. An unknown value, such as
        // 0, returns null, so callers must handle null.
        for (CardEventType type : EnumSet.allOf(CardEventType.class)) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the integer value of the event.
     *
     * @return the integer value
     */
    public int getValue() {
        return value;
    }

}
