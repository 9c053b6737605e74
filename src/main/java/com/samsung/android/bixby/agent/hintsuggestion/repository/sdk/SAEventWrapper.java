/*
 * Reads events for a time window from a content provider and turns each row into an SAEvent,
 * keeping only the events that Feature.isSupportedSAEvent accepts. queryEvents builds the URI from
 * the start and end times, queries it without a projection, filter or sort, walks the cursor once
 * and returns the list directly. A missing context, a null cursor or an IllegalStateException each
 * end by returning the list collected so far, which may be empty, instead of throwing.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature;
import com.samsung.android.bixby.agent.hintsuggestion.data.SAEvent;
import com.samsung.android.bixby.agent.hintsuggestion.data.SAEventContract;
import com.samsung.android.bixby.agent.hintsuggestion.repository.SAEventQuery;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class SAEventWrapper implements SAEventQuery {


    public static final SAEventWrapper.SAEventWrapperCompanion companion = new SAEventWrapperCompanion(null);


    @Override
    public Object queryEvents(long start, long end, Continuation<? super List<SAEvent>> continuation) {
        // Created before any check, so every exit returns a list and never null.
        List saEventList = new ArrayList();

        final Context context = ContextHolder.getContext();
        // Without a context there is no ContentResolver to query, so the empty list is returned
        // after logging.
        if (context == null) {
            LogModule.HintSuggestion.error("SAEventWrapper", "getEvents is failed, because context is null");
            return saEventList;
        }

        // The time range is carried in the URI built by SAEventContract.getContentUri; the query
        // below adds no selection of its own.
        Uri uri = SAEventContract.getContentUri(start, end);
        LogModule.HintSuggestion.debug("SAEventWrapper", "uri " + uri);

        try {
            ContentResolver resolver = context.getContentResolver();

            // Null projection, selection, arguments and sort order request all columns and rows
            // the provider serves for this URI, in the provider's default order.
            Cursor cursorSA = resolver.query(uri, (String[]) null, (String) null, (String[]) null, (String) null);
            if (cursorSA != null) {
                // The cursor is closed whether or not reading it succeeds
                try (Cursor it = cursorSA) {
                    // The count check matters because the do-while reads the first row before it
                    // tests moveToNext; on an empty cursor that read would hit an invalid
                    // position.
                    if (it.getCount() > 0) {
                        // Each column index is looked up once by name and reused for every row.
                        int packageNameIdx = it.getColumnIndex("pkg_name");
                        int eventNameIdx = it.getColumnIndex("event_name");
                        int eventValueIdx = it.getColumnIndex("event_value");
                        int pageNameIdx = it.getColumnIndex("page_name");
                        int customDimensionIdx = it.getColumnIndex("custom_dimension");
                        int timestampIdx = it.getColumnIndex("timestamp");
                        // moveToFirst followed by do-while visits each row exactly once;
                        // moveToNext returns false after the last row and ends the loop.
                        it.moveToFirst();

                        do {
                            String packageName = it.getString(packageNameIdx);
                            String eventName = it.getString(eventNameIdx);
                            String eventValue = it.getString(eventValueIdx);
                            String pageName = it.getString(pageNameIdx);
                            String customDimension = it.getString(customDimensionIdx);
                            long timestamp = it.getLong(timestampIdx);

                            SAEvent saEventItem = new SAEvent(packageName, eventName, eventValue, pageName, customDimension, timestamp);
                            // Each row becomes an SAEvent first and is then filtered, so
                            // unsupported events are dropped before the list is returned.
                            if (Feature.isSupportedSAEvent(saEventItem))
                                saEventList.add(saEventItem);
                        } while (it.moveToNext());
                    }
                }
            } else {
                LogModule.HintSuggestion.error("SAEventWrapper", "getEvents cursor is null");
            }

        } catch (IllegalStateException illegalStateException) {
            // Only IllegalStateException is caught. Events added before the failure stay in the
            // returned list.
            LogModule.HintSuggestion.error("SAEventWrapper", "getEvents failed: " + illegalStateException.getMessage());
        }
        return saEventList;
    }

    public static final class SAEventWrapperCompanion {
        private SAEventWrapperCompanion() {
        }

        public SAEventWrapperCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
