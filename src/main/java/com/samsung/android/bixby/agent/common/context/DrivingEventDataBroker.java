/*
 * Reads up to ten of the newest driving events from a content provider and collects them into a
 * DrivingEventData. Both public methods go through one private query and differ only in the
 * selection they pass. If the resolver is missing or the query fails, the error is logged and the
 * method returns whatever events were read before the failure, which may be none.
 */
package com.samsung.android.bixby.agent.common.context;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.SQLException;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.context.contract.DrivingEventContract;
import com.samsung.android.bixby.agent.common.context.model.DrivingEventData;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Objects;

public final class DrivingEventDataBroker
{
    /**
     * Column order matters: the loop reads these values by position, 0 to 4, so a reorder here
     * must be matched there.
     */
    private static final String[] PROJECTION = {"driving_status", "time", "expired_time", "parking_latitude", "parking_longitude"};

    private DrivingEventData queryDrivingEvents(String selection)
    {
        LogModule.Common.info("DrivingEventDataBroker", "queryDrivingEvent() : " + selection);
        DrivingEventData drivingEvents = new DrivingEventData();
        try
        {
            ContentResolver contentResolver = ContextHolder.getContentResolver();
            // A null resolver throws NullPointerException, which the catch below turns into an
            // empty result.
            Objects.requireNonNull(contentResolver);
            // The row cap is added to the sort order, so the provider returns only the ten most
            // recent rows by time.
            String sortOrder = "time DESC LIMIT " + 10;
            try (Cursor drivingEventCursor = contentResolver.query(DrivingEventContract.DrivingEventColumns.CONTENT_URI, PROJECTION, selection, null, sortOrder))
            {
                if (drivingEventCursor != null)
                {
                    while (drivingEventCursor.moveToNext())
                    {
                        DrivingEventData.DrivingEvent drivingEvent = new DrivingEventData.DrivingEvent(drivingEventCursor.getString(0), drivingEventCursor.getLong(1), drivingEventCursor.getLong(2), drivingEventCursor.getDouble(3), drivingEventCursor.getDouble(4));
                        drivingEvents.addEvent(drivingEvent);
                    }
                }
            }
        }
        catch (NullPointerException | IllegalArgumentException | SQLException | NoSuchMethodError e)
        {
            LogModule.Common.error("DrivingEventDataBroker", "query error : " + e);
        }
        return drivingEvents;
    }

    public DrivingEventData getDrivingEvents()
    {
        // A null selection matches every row, but the result is still capped at ten.
        return queryDrivingEvents(null);
    }

    public DrivingEventData getDrivingEventsSince(long timeMillis)
    {
        // The selection is built by string concatenation, so 1000 becomes "time >1000", which
        // matches only events strictly after that time.
        return queryDrivingEvents("time >" + timeMillis);
    }
}
