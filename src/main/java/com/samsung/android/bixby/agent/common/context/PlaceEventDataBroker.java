/*
 * Returns the place category of the most recent place event, read from a content provider sorted
 * by time descending. It returns an empty string when there are no rows, when the resolver is
 * missing or when the query fails.
 */
package com.samsung.android.bixby.agent.common.context;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.SQLException;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.context.contract.PlaceEventContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Objects;

public class PlaceEventDataBroker
{
    private static final String[] PROJECTION = {"place_category", "time"};

    public String queryCurrentPlace()
    {
        String result = "";
        try
        {
            ContentResolver contentResolver = ContextHolder.getContentResolver();
            Objects.requireNonNull(contentResolver);
            try (Cursor cursor = contentResolver.query(PlaceEventContract.PlaceEventColumns.CONTENT_URI, PROJECTION, null, null, "time DESC"))
            {
                // A null cursor, zero rows or a failed move to the first row all return "" early,
                // and try-with-resources still closes the cursor.
                if ((cursor == null) || (cursor.getCount() <= 0) || (!cursor.moveToFirst()))
                {
                    LogModule.Common.info("PlaceEventDataBroker", "queryCurrentPlace() null");
                    return result;
                }
                // The first row is the newest because of the descending time sort.
                result = cursor.getString(cursor.getColumnIndex("place_category"));
                LogModule.Common.info("PlaceEventDataBroker", "queryCurrentPlace() success : " + result);
            }
        }
        catch (NullPointerException | IllegalArgumentException | SQLException | NoSuchMethodError e)
        {
            LogModule.Common.error("PlaceEventDataBroker", "queryCurrentPlace() error : " + e.getMessage());
        }
        return result;
    }
}
