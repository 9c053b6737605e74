/*
 * Holds fixed values for push message handling: pairs of default and media codes, retry, delay and
 * retention periods in milliseconds built on TimeIntervals, accepted image extensions, and tables
 * of view ids and notification field names. The nested classes pair these tables with checks on
 * which template and style numbers a caller may use.
 */
package com.samsung.android.sdk.smp.constants;

import android.content.Context;

import com.samsung.android.sdk.smp.util.DeviceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Defines configuration values for push message.
 */
public class PushConfig {

    public static final List<Integer> DEFAULT_ZERO_CODES = Arrays.asList(0, 0);
    public static final List<Integer> MEDIA_TYPE_CODES = Arrays.asList(21, 8);
    /**
     * 7 × 86,400,000 gives 604,800,000 ms. The thirty-minute retry and delay values below are both
     * 1,800,000 ms but are kept under separate names.
     */
    public static final long SEVEN_DAYS_IN_MILLIS = 7 * TimeIntervals.DAY_IN_MILLIS;
    public static final long THIRTY_MINUTES_RETRY_MILLIS = 30 * TimeIntervals.MINUTE_IN_MILLIS;
    public static final long THIRTY_MINUTES_DELAY_IN_MILLIS = 30 * TimeIntervals.MINUTE_IN_MILLIS;
    public static final long ONE_HOUR_IN_MILLIS = TimeIntervals.HOUR_IN_MILLIS;

    public static final long ONE_DAY_IN_MILLIS = TimeIntervals.DAY_IN_MILLIS;

    public static final long SIX_HOURS_IN_MILLIS = 6 * TimeIntervals.HOUR_IN_MILLIS;
    public static final long ONE_DAY_RETENTION_IN_MILLIS = TimeIntervals.DAY_IN_MILLIS;

    /**
     * Each extension is listed only in all-lowercase and all-uppercase form, so a mixed-case name
     * such as "Jpg" has no entry.
     */
    public static final String[] IMAGE_EXTENSIONS = new String[]{"jpg", "png", "bmp", "JPG", "PNG", "BMP"};

    /**
     * Defines view ids by template.
     */
    public static class InAppLayout {

        public static final String[][] BODY_VIEW_IDS = {
                {"body"},
                {},
                {"body"},
                {"web"}};
        public static final String[][] POPUP_VIEW_IDS = {
                {},
                {"popupmain"},
                {"popupmain"},
                {}};

        /**
         * Accepts 1 through 4, which matches the four rows in BODY_VIEW_IDS and POPUP_VIEW_IDS; 0
         * and 5 are rejected.
         */
        public static boolean isValidTemplate(int template) {
            return template >= 1 && template <= 4;
        }

    }

    /**
     * Defines field names by notification template and style.
     */
    public static class NotificationLayout {

        public static final String[][] STYLE_TEXT_FIELDS = {
                {"contentTitle", "contentText", "subContentText"},
                {},
                {},
        };
        public static final String[][] TEXT_FIELDS_BY_TYPE = {
                {},
                {"contentTitle", "contentText"},
                {"contentTitle", "contentText"},
                {"contentTitle", "contentText"},
                {}
        };
        public static final String[][] ICON_FIELDS_BY_TYPE = {
                {"smallIcon", "largeIcon"},
                {"banner"},
                {"flip_f"}
        };
        public static final String[][] IMAGE_FIELDS_BY_TYPE = {
                {},
                {"smallIcon", "largeIcon", "bigPicture"},
                {"smallIcon", "largeIcon", "bigPicture"},
                {"smallIcon", "largeIcon"},
                {"flip_e"}
        };

        /**
         * On a device that DeviceUtils marks as limited, only template 1 with style 4 passes. On
         * other devices, templates 1 to 3 pass with styles 1, 2, 4 or 5. For example, template 2
         * with style 3 returns false, and template 1 with style 5 returns true except on a limited
         * device.
         */
        public static boolean isSupportedStyle(Context context, int templateId, int style) {
            if (DeviceUtils.isLimitedStyleDevice(context)) {
                return templateId == 1 && style == 4;
            }

            return (templateId >= 1 && templateId <= 3) &&
                    (style == 1 || style == 2 || style == 4 || style == 5);
        }
    }
}
