/*
 * Converts 24-hour "HH:mm" strings into a 12-hour display form for a given language tag, and
 * exposes the device's 24-hour setting.
 */
package com.samsung.android.bixby.agent.briefing;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    public static String formatTime(String time, String languageTag) {
        DateFormat infoFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("hh:mm aa", Locale.forLanguageTag(
                languageTag));

        // Korea and simplified Chinese tags put the AM/PM marker before the time. The tag must
        // resolve to exactly ko-KR or zh-CN, so a plain "ko" keeps the trailing marker.
        if (isKoreanOrChinese(languageTag)) {
            outputFormat = new SimpleDateFormat("aa hh:mm",
                    Locale.forLanguageTag(languageTag));
        }

        Date date = null;
        try {
            date = infoFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // For example, "14:05" with "en-US" gives "02:05 PM", while input that fails to parse is
        // returned unchanged.
        return (date != null) ? outputFormat.format(date) : time;
    }

    public static boolean is24HourFormat(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    private static boolean isKoreanOrChinese(String languageTag) {
        return Locale.KOREA.equals(Locale.forLanguageTag(languageTag))
                || Locale.SIMPLIFIED_CHINESE.equals(Locale.forLanguageTag(languageTag));
    }
}
