/*
 * Date header row for the history list. Its label is Today, Yesterday or a month-and-day date,
 * worked out once when the row is built, and the row is marked pinned and expanded.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Context;

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.util.DateFormatUtils;

import java.util.Calendar;

class DateHeaderItem extends HistoryEntry {

    private final String label;

    DateHeaderItem(Context context, Calendar calender) {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add crosses year boundaries: on January 1 this gives December 31 of the
        // previous year, so a header for that date still reads Yesterday.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        // Year and day of year are compared together, so a date from the same day one year earlier
        // falls through to the formatted date.
        if (today.get(Calendar.YEAR) == calender.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == calender.get(Calendar.DAY_OF_YEAR)) {
            this.label = context.getString(StringResources.assistanthome_today);
        } else if (yesterday.get(Calendar.YEAR) == calender.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == calender.get(Calendar.DAY_OF_YEAR)) {
            this.label = context.getString(StringResources.assistanthome_yesterday);
        } else {
            this.label = DateFormatUtils.formatDate(context, calender.getTimeInMillis(), DateFormatUtils.DateFormatType.MMM_D);
        }

        setPinned(true);
        setExpanded(true);
    }

    String getLabel() {
        return label;
    }

    @Override
    public HistoryItemType getIdentifier() {
        return HistoryItemType.DATE;
    }
}
