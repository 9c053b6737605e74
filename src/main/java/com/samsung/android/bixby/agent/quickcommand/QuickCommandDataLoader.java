/*
 * Looks up saved quick commands for an utterance by querying a content provider, with the trimmed
 * text as the single selection argument. Rows whose device_type contains the current device
 * category become QuickCommandData entries, and the run-quickly flag comes from the last matching
 * row. Any exception is logged and the entries collected so far are returned, so callers get a
 * list rather than an exception.
 */
package com.samsung.android.bixby.agent.quickcommand;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

class QuickCommandDataLoader {

    private final Context context;

    QuickCommandDataLoader(Context context) {
        this.context = context;
    }

    /*
     * Returns the quick commands for this device category matching the searched string,
     * and whether they should run quickly.
     */
    Pair<List<QuickCommandData>, Boolean> loadQuickCommands(String searchedString) {
        LogModule.CoreSvc.debug("QuickCommandDataLoader", "getQuickCommandList() :" + searchedString);
        List<QuickCommandData> quickCommandStringArray = new ArrayList<>();
        boolean runQuickly = false;

        final String DEVICE_TYPE = "device_type";
        final String COMMAND = "command";
        final String CAPSULE_ID = "capsule_id";
        final String SHOULD_RUN_QUICKLY = "should_run_quickly";

        Uri findQuickCommandUri = Uri.parse("content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand");

        // The search text goes in selectionArgs with a null selection, so how it is matched is
        // decided by the provider.
        try (Cursor cursor = context.getContentResolver().query(findQuickCommandUri, null, null,
                new String[] {searchedString.trim()}, null)) {
            if (cursor != null) {
                int deviceTypeIndex = cursor.getColumnIndex(DEVICE_TYPE);
                int commandIndex = cursor.getColumnIndex(COMMAND);
                int capsuleIdIndex = cursor.getColumnIndex(CAPSULE_ID);
                int shouldRunQuickly = cursor.getColumnIndex(SHOULD_RUN_QUICKLY);

                while (cursor.moveToNext()) {
                    String deviceType = cursor.getString(deviceTypeIndex);

                    // This is a substring test, so a device_type value holding the category among
                    // other text also matches.
                    if (deviceType.contains(DeviceInfoUtils.getDeviceCategory())) {
                        String command = cursor.getString(commandIndex);
                        String capsuleId = cursor.getString(capsuleIdIndex);
                        // Each matching row overwrites the flag, so rows flagged 1 then 0 yield
                        // false.
                        runQuickly = cursor.getInt(shouldRunQuickly) > 0;
                        LogModule.CoreSvc.debug("QuickCommandDataLoader", "command : %s , capsuleId : %s, runQuickly: %b",
                                command, capsuleId, runQuickly);
                        quickCommandStringArray.add(new QuickCommandData(command, capsuleId));
                    }
                }
            } else {
                LogModule.CoreSvc.info("QuickCommandDataLoader", "cursor is null");
            }
        } catch (Exception ex) {
            LogModule.CoreSvc.error("QuickCommandDataLoader", ex.getMessage());
        }
        // Never null: an empty list with false when nothing matched or the query failed.
        return new Pair<>(quickCommandStringArray, runQuickly);
    }
}
