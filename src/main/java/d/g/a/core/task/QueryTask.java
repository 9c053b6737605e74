/*
 * Reads logged events for a time window from a content provider and hands them to the caller's
 * callback. run clamps the params to a window of at most one day and puts it in the URI as
 * start_time and end_time. It then queries a fixed column set and parses the cursor into a
 * QueryResult. The first row carries a status code; only code 0 leads to reading further rows and
 * calling onResult. The task runs on the TaskExecutor thread, so the callback is invoked there.
 */
package d.g.a.core.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import d.g.a.core.EventBuilder;
import d.g.a.core.event.LogEvent;
import d.g.a.core.event.TimedEvent;
import d.g.a.core.query.QueryResult;
import d.g.a.core.util.executor.Task;
import d.g.a.core.util.log.LogFacade;

public class QueryTask implements Task {
    private static final String TAG = "b";

    private Context context;
    private EventBuilder.EventParams params;
    private static final Uri queryUri = Uri.parse("content://com.sec.android.log.diagmonagent.sa/data");

    public QueryTask(Context context, EventBuilder.EventParams params) {
        this.context = context;
        this.params = params;
    }

    // The first row holds the result code in its body column; event rows follow.
    private QueryResult parseCursor(Cursor cursor) {
        if (cursor != null) {
            // Moves onto the status row, whose body column holds the code as decimal text, e.g.
            // "0" or "5".
            cursor.moveToNext();
            int resultCode = Integer.valueOf(cursor.getString(cursor.getColumnIndex("body")));
            List<TimedEvent> events = new ArrayList<>();
            // Each remaining row becomes one LogEvent, kept in cursor order.
            if (resultCode == 0) {
                while (cursor.moveToNext()) {
                    events.add(new LogEvent(cursor.getLong(cursor.getColumnIndex("_id")),
                            cursor.getLong(cursor.getColumnIndex("timestamp")),
                            cursor.getString(cursor.getColumnIndex("tid")),
                            cursor.getString(cursor.getColumnIndex("type")),
                            cursor.getString(cursor.getColumnIndex("pkg_name")),
                            cursor.getString(cursor.getColumnIndex("event_name")),
                            cursor.getLong(cursor.getColumnIndex("event_value")),
                            cursor.getString(cursor.getColumnIndex("page_name")),
                            cursor.getString(cursor.getColumnIndex("custom_dimension")),
                            cursor.getString(cursor.getColumnIndex("setting_info")),
                            cursor.getString(cursor.getColumnIndex("body"))));
                }
            }
            return new QueryResult(resultCode, events);
        }
        // A null cursor gives a null result, which run logs instead of calling back.
        return null;
    }

    // Fills in missing bounds and limits the queried range to at most one day.
    private Uri buildQueryUri(EventBuilder.EventParams params) {
        long start = params.getStart();
        long end = params.getEnd();
        // Times are compared with System.currentTimeMillis, so 86400000 is one day in
        // milliseconds. Both bounds 0 gives the day ending now. Start 0 with end 100000000 gives
        // start 13600000. Start 1000 with end 0 gives end 86401000.
        if (start == 0) {
            if (end == 0) {
                end = System.currentTimeMillis();
            }
            start = end - 86400000L;
        } else {
            if (end == 0) {
                end = start + 86400000L;
            } else {
                // A span longer than a day keeps end and moves start up: start 1000000 with end
                // 100000000 becomes start 13600000. An end before start passes through unchanged.
                if ((end - start) > 86400000L) {
                    start = end - 86400000L;
                }
            }
        }

        return queryUri
                .buildUpon()
                .appendQueryParameter("start_time", String.valueOf(start))
                .appendQueryParameter("end_time", String.valueOf(end))
                .build();
    }

    @Override
    public void run() {
        // query
        Cursor cursor = context.getContentResolver()
                .query(buildQueryUri(params),
                        new String[]{"_id",
                                "timestamp",
                                "tid",
                                "type",
                                "pkg_name",
                                "event_name",
                                "event_value",
                                "page_name",
                                "custom_dimension",
                                "setting_info",
                                "body"
                        }, null, null, null);
        // parse and callback
        QueryResult result;
        try {
            result = parseCursor(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (result != null) {
            if (result.getResultCode() == 0) {
                params.getCallback().onResult(result);
            } else {
                params.getCallback().handleResult(result);
            }
        } else {
            LogFacade.error(TAG, "Result is null");
        }
    }
}
