/*
 * Reads routine names from the routines app's content provider, one per row from the name column,
 * and returns them as a list. Rows keep cursor order and duplicates are kept.
 */
package com.samsung.android.bixby.agent.routine;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RoutineDataLoader {
    private static final String TAG = "RoutineDataLoader";
    private static final String ROUTINE_URI = "content://com.samsung.android.app.routines.routineinfoprovider/routine_name";
    private static final String NAME = "name";

    private final Context context;

    RoutineDataLoader(Context context) {
        this.context = context;
    }

    public List<String> loadRoutineNames() {
        String methodName = "queryRoutineList";
        LogModule.CoreSvc.info(TAG, methodName + "()");

        List<String> routines = new ArrayList<>();

        // The cursor is closed by try-with-resources. A null resolver throws NullPointerException
        // through requireNonNull, which is caught with the other listed errors and yields an empty
        // list; a null cursor also yields an empty list.
        try (
                Cursor cursor = Objects.requireNonNull(context.getContentResolver()).query(Uri.parse(ROUTINE_URI), null, null, null, null)
        ) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    routines.add(cursor.getString(cursor.getColumnIndex(NAME)));
                }
            }
        } catch (NullPointerException | IllegalArgumentException | SQLException | NoSuchMethodError e) {
            LogModule.CoreSvc.error(TAG, "routine name query error : " + e);
            return Collections.emptyList();
        }

        return routines;
    }
}
