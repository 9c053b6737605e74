/*
 * Fetches the user's quick commands and the device types they can run on. fetchQuickCommands loads
 * the device list and collects, into a local list, the types whose capabilities include quick
 * command support. It then queries the recipe content provider with the request uid as the only
 * selection argument. The final map reads each row's command and device_type columns and keeps
 * only the device type entries whose type is in the collected list.
 */
package com.samsung.android.bixby.agent.conversation.data.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.component.QuickCommandInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.rx.CursorObservables;
import com.samsung.android.bixby.agent.data.component.DataComponent;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandSource;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandSourceImpl implements QuickCommandSource {
    
    private final Context context;
    
    public QuickCommandSourceImpl(Context context) {
        this.context = context;
    }

    private Single<Cursor> queryRecipeCursor(String requestUid) {
        Uri uri = Uri.parse("content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand/recipe");
        ContentResolver resolver = context.getContentResolver();
        // The uid goes in as selectionArgs with a null selection, so matching it to a row is left
        // to the provider.
        return CursorObservables.queryCursor(resolver, uri, null, null, new String[]{ requestUid }, null);
    }

    private Single<Cursor> queryRecipes(String requestUid, List<String> deviceTypes) {
        return queryRecipeCursor(requestUid);
    }

    @Override
    public Single<QuickCommandInfo> fetchQuickCommands(String requestUid) {
        // QuickCommandDeviceCollector fills this same list, and the cursor mapping below reads it
        // later to filter entries; both steps must see one shared instance.
        List<String> deviceTypes = new ArrayList<>();
        return DataComponent.getInstance().getDeviceSettingRepository().getDeviceList(false)
                .map(new QuickCommandDeviceCollector(deviceTypes))
                .flatMap(deviceTypeList -> queryRecipes(requestUid, deviceTypeList))
                .map(cursor -> {
                    ArrayList<String> commands = new ArrayList<>();
                    String deviceTypeStr = "";

                    while (cursor.moveToNext()) {
                        try {
                            commands.add(cursor.getString(cursor.getColumnIndexOrThrow("command")));
                            // The value is overwritten on every row, so only the last row that
                            // read it successfully decides the device types.
                            deviceTypeStr = cursor.getString(cursor.getColumnIndexOrThrow("device_type"));
                        } catch (IllegalArgumentException e) {
                            // A missing command column skips the row. If only device_type is
                            // missing, the command is kept but deviceTypeStr keeps its previous
                            // value.
                            LogModule.CoreSvc.error("QuickCommandSourceImpl","Exception on getColumnIndex "+e.getMessage());
                        }
                    }

                    ArrayList<QuickCommandDeviceTypeData> deviceTypeDataList = new ArrayList<>();
                    if (!commands.isEmpty()) {
                        // Comma separated entries, each made of three semicolon separated fields.
                        for (String deviceType: deviceTypeStr.split(",")) {
                            String[] data = deviceType.split(";");
                            // For example, "tv;a;b,watch;c" with collected types [tv] yields one
                            // entry (tv, a, b); "watch;c" has only two fields and is dropped.
                            if (data.length == 3 && deviceTypes.contains(data[0])) {
                                deviceTypeDataList.add(new QuickCommandDeviceTypeData(data[0], data[1], data[2]));
                            }
                        }
                    }

                    return new QuickCommandInfo(commands, deviceTypeDataList);
                });
    }

}
