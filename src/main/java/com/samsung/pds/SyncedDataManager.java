/*
 * Reads back what earlier syncs left for one locale. getPdss wraps the file provider's file in an
 * ArpaFile when it exists. getSyncedIotInfo collects names from the three IoT tables into sets
 * keyed by device, room or location, and it proceeds only if this locale's synced table exists.
 * That synced table name is built exactly as in SyncManager.
 */
package com.samsung.pds;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.samsung.pds.arpa.ArpaFile;
import com.samsung.pds.cache.PdssFileUtils;
import com.samsung.phoebus.utils.LogHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class SyncedDataManager {
    private static final String TAG = "SyncedDataManager";
    /**
     * Maps the table label returned in the query's second column to the key used in the returned
     * map.
     */
    private static final Map<String, String> iotTypeMap = Collections.unmodifiableMap(new HashMap<String, String>(){{
        put("iot_device", "device");
        put("iot_room", "room");
        put("iot_location", "location");
    }});

    private final PdssFileUtils arpaFileProvider;
    private final Locale locale;
    private final SQLiteDatabase database;
    private final String syncedTableName;

    public SyncedDataManager(Context context, Locale locale, SQLiteDatabase database) {
        this.locale = locale;
        this.arpaFileProvider = new PdssFileUtils(context, locale);
        this.syncedTableName = "pdss_target_data_synced_" + locale.toLanguageTag().replace("-", "").toLowerCase();
        this.database = database;
        LogHelper.debug(TAG, "SyncedDataManager locale :: " + locale);
    }

    /**
     * Returns the synced table's name when sqlite_master lists it, and null when it is absent or
     * the query throws.
     */
    private String getLastSyncedTableName() {
        String table = null;
        String query = "select tbl_name from sqlite_master where tbl_name = ?";
        try (Cursor cursor = database.rawQuery(query, new String[]{syncedTableName})) {
            if (cursor.moveToFirst()) {
                table = cursor.getString(cursor.getColumnIndex("tbl_name"));
            }
        } catch (SQLiteException e) {
            LogHelper.error(TAG, "getLastSyncedTableName :: " + e.getMessage());
        }
        return table;
    }

    /**
     * Returns null when the provider gives no file or the file does not exist on disk.
     */
    public ArpaFile getPdss() {
        LogHelper.info(TAG, "getPdss START");
        File arpaFile = arpaFileProvider.getPdssFile();
        LogHelper.info(TAG, "getPdss DONE");
        LogHelper.debugSecure(TAG, "(getPdss) arpa file :: "+ arpaFile + " : " + (arpaFile == null ? "null" : arpaFile.exists()));
        if (arpaFile != null && arpaFile.exists()) {
            return new ArpaFile(arpaFile, locale);
        }
        return null;
    }

    /**
     * Locked per instance. The synced table only serves as a gate; the names come from iot_device,
     * iot_room and iot_location. It returns an empty map when the database is closed or the table
     * is absent, and whatever was gathered before an SQLiteException.
     */
    public synchronized Map<String, Set<String>> getSyncedIotInfo() {
        Map<String, Set<String>> synced_iot = new HashMap<>();
        if (!database.isOpen()) {
            LogHelper.debug(TAG, "getSyncedIotInfo failed, db closed");
            return synced_iot;
        }
        if (getLastSyncedTableName() == null) {
            LogHelper.error(TAG, "getSyncedIotInfo : NO Tables.");
            return synced_iot;
        }

        LogHelper.debug(TAG, "getLastSyncedItems get iot");
        String targetTable = "iot_device";
        String union = " union all ";
        // union all keeps rows from every table, and each row carries its table label; a row
        // ("Lamp", "iot_room") lands in the "room" set. Repeated names within one type collapse in
        // the set.
        String targetQuery = "select name,'" + targetTable + "' from iot_device" + union
                + "select name,'iot_room' from iot_room" + union
                + "select name,'iot_location' from iot_location";
        try (Cursor cursor = database.rawQuery(targetQuery, new String[]{})) {
            if (cursor.moveToFirst()) {
                int name_idx = cursor.getColumnIndex("name");
                while (!cursor.isAfterLast()) {
                    // Read by position because the literal label column has no alias.
                    String tableName = cursor.getString(1);
                    String name = cursor.getString(name_idx);
                    String type = iotTypeMap.get(tableName);
                    Set names = synced_iot.getOrDefault(type, new HashSet<>());
                    names.add(name);
                    synced_iot.put(type, names);
                    cursor.moveToNext();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        LogHelper.debug(TAG, "getSyncedIotInfo >> " + synced_iot);
        return synced_iot;
    }
}
