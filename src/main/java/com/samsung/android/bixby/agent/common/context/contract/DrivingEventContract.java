/*
 * Defines the content URI for a driving-event provider: the authority URI plus a nested column
 * class that appends the "driving_event" path and inherits the _ID column from BaseColumns.
 */
package com.samsung.android.bixby.agent.common.context.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public class DrivingEventContract {

    public static final Uri CONTENT_URI = Uri.parse("content://com.samsung.android.rubin.context.drivingevent");

    public static final class DrivingEventColumns implements BaseColumns {

        public static final Uri CONTENT_URI = Uri.withAppendedPath(DrivingEventContract.CONTENT_URI, "driving_event");
    }
}
