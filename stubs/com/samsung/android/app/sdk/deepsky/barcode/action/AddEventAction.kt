// Stand-in for an action of the maker's vision (deepsky) barcode SDK, which no registry serves:
// only the members this app calls. Adds the scanned event to the calendar.
package com.samsung.android.app.sdk.deepsky.barcode.action

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.google.zxing.client.result.CalendarParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class AddEventAction(context: Context, private val result: CalendarParsedResult) : Action(context) {
    override fun getIntent(): Intent =
        Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, result.summary)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, result.location)
            .putExtra(CalendarContract.Events.DESCRIPTION, result.description)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, result.startTimestamp)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, result.endTimestamp)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, result.isStartAllDay)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
