/*
 * Turns a ZXing calendar result into dialog text and a single add-event action. getBody reads the
 * summary and start timestamp and formats the timestamp with locale-aware patterns. It then
 * chooses a two- or three-argument string resource, depending on whether the event starts all day.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import android.text.format.DateFormat
import com.google.zxing.client.result.CalendarParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.AddEventAction
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import java.util.Locale

class CalendarBarcodeAdapter(context: Context, private val calendarParsedResult: CalendarParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_dialog_title_calendar)
    }

    override fun getBody(): String {
        val eventTitle = calendarParsedResult.summary ?: ""
        val date = formatDate(appContext, calendarParsedResult.startTimestamp)
        // An all-day event has no clock time to show, so only the title and date fill the
        // two-parameter string. Otherwise the formatted time goes in as a third argument. A null
        // summary becomes an empty title instead of failing.
        return if (calendarParsedResult.isStartAllDay) {
            appContext.getString(R.string.barcode_dialog_body_calendar_event_param2,
                eventTitle,
                date)
        } else {
            val time = formatTime(appContext, calendarParsedResult.startTimestamp)
            appContext.getString(R.string.barcode_dialog_body_calendar_event_param3,
                eventTitle,
                date,
                time)
        }
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): List<Action> = listOf(
        AddEventAction(appContext, calendarParsedResult)
    )

    /**
     * getBestDateTimePattern treats the pattern as a skeleton and reorders and punctuates it for
     * the default locale, so the output does not follow the skeleton verbatim.
     */
    private fun formatTime(context: Context, calendarTime: Long): CharSequence =
        DateFormat.format(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "h:mm a"),
            calendarTime)
            ?: ""

    private fun formatDate(context: Context, calendarTime: Long): CharSequence =
        DateFormat.format(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEE, d MMM"),
            calendarTime)
            ?: ""
}
