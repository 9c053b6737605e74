/*
 * Mirrors IoT locations, rooms, devices and scenes into four SQLite tables, each keyed by entity
 * id with a display name and, for rooms, devices and scenes, parent ids. hasChanges starts an
 * asynchronous query per entity type, waits up to one second for each, and compares the returned
 * id-to-name pairs with what the matching table holds. sync drops and recreates each table and
 * fills it row by row. The result callbacks cache each successful query's array in a field, so an
 * insert that follows a change check can reuse that array instead of querying again. Each insert
 * method clears its field afterwards so the next cycle fetches fresh data.
 */
package com.samsung.pds.sync2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.samsung.android.sdk.smartthings.companionservice.DeviceQuery;
import com.samsung.android.sdk.smartthings.companionservice.LocationQuery;
import com.samsung.android.sdk.smartthings.companionservice.RoomQuery;
import com.samsung.android.sdk.smartthings.companionservice.QueryClient;
import com.samsung.android.sdk.smartthings.companionservice.SceneQuery;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;
import com.samsung.android.sdk.smartthings.companionservice.entity.Location;
import com.samsung.android.sdk.smartthings.companionservice.entity.Room;
import com.samsung.android.sdk.smartthings.companionservice.entity.Scene;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Synchronizes IoT entities like Locations, Rooms, Devices and Scenes with database
 */
class SyncIotDBTable implements SyncStep {
    private static final String TAG = "SyncIotDBTable";

    private final SQLiteDatabase database;
    /**
     * These four arrays are set by the result callbacks only when a query succeeds, and are read
     * and then set back to null by the matching insert method; null means that insert must start
     * and wait for its own query.
     */
    private Device[] deviceArray;
    private Room[] roomArray;
    private Location[] locationArray;
    private Scene[] sceneArray;

    /**
     * The insert statements use VALUES without a column list, so their bind positions must follow
     * the column order declared in these CREATE statements.
     */
    private final String deviceTableSql =
            "CREATE TABLE iot_device (id TEXT PRIMARY KEY, name TEXT, room_id TEXT, location_id TEXT  )";

    private final String roomTableSql =
            "CREATE TABLE iot_room (id TEXT PRIMARY KEY, name TEXT, location_id TEXT  )";

    private final String locationTableSql =
            "CREATE TABLE iot_location (id TEXT PRIMARY KEY, name TEXT  )";

    private final String sceneTableSql =
            "CREATE TABLE iot_scene (id TEXT PRIMARY KEY, name TEXT, location_id TEXT  )";

    SyncIotDBTable(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * An unsuccessful query completes the future with an empty array but leaves deviceArray
     * untouched, so a later insertDevices still fetches on its own; comparing the table against
     * that empty result reports a change whenever the table has rows.
     */
    private void onDeviceResult(CompletableFuture result, DeviceQuery.Result queryResult) {
        if (!queryResult.isSuccessful) {
            LogHelper.error(TAG, "updateDeviceThings couldn't get things");
            result.complete(new Device[0]);
            return;
        }
        LogHelper.debug(TAG, "updateDeviceThings results : " + queryResult.devices.length);
        this.deviceArray = queryResult.devices;
        result.complete(deviceArray);
    }

    /**
     * Same pattern as onDeviceResult, caching into locationArray only on success.
     */
    private void onLocationResult(CompletableFuture result, LocationQuery.Result locationResult) {
        if (!locationResult.isSuccessful) {
            LogHelper.error(TAG, "updateLocationThings couldn't get things");
            result.complete(new Location[0]);
            return;
        }
        LogHelper.debug(TAG, "updateLocationThings results : " + locationResult.locations.length);
        this.locationArray = locationResult.locations;
        result.complete(locationArray);
    }

    private void onRoomResult(CompletableFuture result, RoomQuery.Result roomResult) {
        if (!roomResult.isSuccessful) {
            LogHelper.error(TAG, "updateRoomThings couldn't get things");
            result.complete(new Room[0]);
            return;
        }
        LogHelper.debug(TAG, "updateRoomThings results : " + roomResult.rooms.length);
        this.roomArray = roomResult.rooms;
        result.complete(roomArray);
    }

    private void onSceneResult(CompletableFuture result, SceneQuery.Result scenesResult) {
        if (!scenesResult.isSuccessful) {
            LogHelper.error(TAG, "updateSceneThings couldn't get things");
            result.complete(new Scene[0]);
            return;
        }
        LogHelper.debug(TAG, "updateSceneThings results : " + scenesResult.scenes.length);
        this.sceneArray = scenesResult.scenes;
        result.complete(sceneArray);
    }

    /**
     * Every sync rewrites the whole table rather than merging into it, and the return value is
     * whatever insertProcess reports.
     */
    private boolean syncTable(String tableName, String tableCreationSql, Function<SQLiteDatabase, Boolean> insertProcess) {
        LogHelper.info(TAG, tableName + " sync start");
        SQLiteDatabase db = database;
        LogHelper.info(TAG, tableName + " sync db exec");

        // The CREATE statements have no IF NOT EXISTS, so the CREATE would throw if this drop were
        // removed; dropping also guarantees no stale rows survive.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        db.execSQL(tableCreationSql);
        LogHelper.info(TAG, tableName + " sync db exec complete");

        boolean ret = insertProcess.apply(db);
        LogHelper.debug(TAG, tableName + " sync Completed:" + ret );
        return ret;
    }

    /**
     * An empty table gives an empty map; a table that does not exist makes the query throw
     * SQLiteException, which hasTableChanged turns into a reported change.
     */
    private Map<String, String> loadIdNameMap(String tableName) {
        SQLiteDatabase db = database;
        Map<String, String> dbIds = new HashMap<>();
        try (Cursor cursor=db.query(tableName, new String[]{"id", "name"}, null, null, null, null, null)) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    dbIds.put(cursor.getString(0), cursor.getString(1));
                    cursor.moveToNext();
                }
            } else {
                LogHelper.debug(TAG, "cursor is empty");
            }
        }
        return dbIds;
    }

    /**
     * Returns true when the stored pairs differ from the fresh query and also when the table can't
     * be read, so a missing table forces a sync. A query that throws, is interrupted or takes
     * longer than 1000 ms counts as no change, so an unreachable service does not by itself
     * trigger a sync.
     */
    private <T> boolean hasTableChanged(String tableName,
                                        CompletableFuture<T[]> queryResult,
                                        Function<T[], Map<String, String>> resultMapConverter) {
        try {
            Map<String, String> dbIds = loadIdNameMap(tableName);
            // The caller started the query before this method ran, so it proceeds while the cursor
            // above was being read.
            T[] entityArray = queryResult.get(1000, TimeUnit.MILLISECONDS);
            final Map<String, String> curIds = resultMapConverter.apply(entityArray);
            LogHelper.debug(TAG, tableName + " dbIds : " + dbIds.size() + ", " + "curIds : " + curIds.size());
            // compare all entries
            if (mapsEqual(dbIds, curIds)) {
                LogHelper.info(TAG, tableName + " Updated : No Changes!!!!!");
                return false;
            }
        } catch (ExecutionException | InterruptedException | TimeoutException t) {
            LogHelper.error(TAG, tableName + " Updated : ERROR :" + t.getMessage());
            t.printStackTrace();
            return false;
        } catch (SQLiteException e) {
            LogHelper.error(TAG, tableName + " Updated  : SQLiteException :" + e.getMessage());
            // The query was started by the caller, so it is cancelled here before falling through
            // to the change path below.
            queryResult.cancel(true);
            e.printStackTrace();
        }
        LogHelper.info(TAG, tableName + " Updated : Has Changes!!!!!");
        return true;
    }

    private boolean insertDevices(SQLiteDatabase db) {
        LogHelper.info(TAG, "insertDeviceInformation");
        SQLiteStatement stmt = db.compileStatement("INSERT INTO iot_device VALUES (?,?,?,?);");
        // blocking
        if (deviceArray == null) {
            try {
                deviceArray = fetchDevices().get(1000, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException t) {
                LogHelper.error(TAG,
                        "insertDeviceInformation got "
                                + t
                                + ":"
                                + t.getMessage()
                                + ", cause:"
                                + t.getCause());
            }
        }
        Optional.ofNullable(deviceArray).ifPresent(devs -> Arrays.stream(devs).forEach(thing -> {
            // Name priority is nickName, then displayName, then deviceName; checkDevicesChanged
            // uses the same rule, and if the two ever differed every check would see changed
            // names. Example: nickName null and displayName "Hall light" gives "Hall light".
            String name = thing.nickName != null ? thing.nickName
                    : (thing.displayName != null ? thing.displayName : thing.deviceName);

            stmt.clearBindings();
            stmt.bindString(1, thing.id);
            stmt.bindString(2, name);
            stmt.bindString(3, thing.roomId);
            stmt.bindString(4, thing.locationId);
            stmt.execute();
        }));
        // Cleared so the next sync cannot reuse this cycle's data; the method reports success even
        // when nothing was inserted.
        deviceArray = null;
        return true;
    }

    private boolean insertLocations(SQLiteDatabase db) {
        LogHelper.info(TAG, "insertLocationInformation");
        SQLiteStatement stmt = db.compileStatement("INSERT INTO iot_location VALUES (?,?);");

        if (locationArray == null) {
            try {
                locationArray = fetchLocations().get(1000, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException t) {
                LogHelper.error(TAG,
                        "insertLocationInformation got "
                                + t
                                + ":"
                                + t.getMessage()
                                + ", cause:"
                                + t.getCause());
            }
        }

        // Stores nickName as the name, the same field checkLocationsChanged compares.
        Optional.ofNullable(locationArray).ifPresent(locs -> Arrays.stream(locs).forEach(location -> {
            stmt.clearBindings();
            stmt.bindString(1, location.id);
            stmt.bindString(2, location.nickName);
            stmt.execute();
        }));
        locationArray = null;
        return true;
    }

    private boolean insertRooms(SQLiteDatabase db) {
        LogHelper.info(TAG, "insertRoomInformation");
        SQLiteStatement stmt = db.compileStatement("INSERT INTO iot_room VALUES (?,?,?);");


        if (roomArray == null) {
            try {
                roomArray = fetchRooms().get(1000, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException t) {
                LogHelper.error(TAG,
                        "insertRoomInformation got "
                                + t
                                + ":"
                                + t.getMessage()
                                + ", cause:"
                                + t.getCause());
            }
        }

        // Stores room.name, the same field checkRoomsChanged compares.
        Optional.ofNullable(roomArray).ifPresent(rms -> Arrays.stream(rms).forEach(room -> {
            stmt.clearBindings();
            stmt.bindString(1, room.id);
            stmt.bindString(2, room.name);
            stmt.bindString(3, room.locationId);
            stmt.execute();
        }));
        roomArray = null;
        return true;
    }

    private boolean insertScenes(SQLiteDatabase db) {
        LogHelper.info(TAG, "insertSceneInformation");
        SQLiteStatement stmt = db.compileStatement("INSERT INTO iot_scene VALUES (?,?,?);");

        if (sceneArray == null) {
            try {
                sceneArray = fetchScenes().get(1000, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException t) {
                LogHelper.error(TAG,
                        "insertLocationInformation got "
                                + t
                                + ":"
                                + t.getMessage()
                                + ", cause:"
                                + t.getCause());
            }
        }

        // Stores scene.name, the same field checkScenesChanged compares.
        Optional.ofNullable(sceneArray).ifPresent(scenes -> Arrays.stream(scenes).forEach(scene -> {
            stmt.clearBindings();
            stmt.bindString(1, scene.id);
            stmt.bindString(2, scene.name);
            stmt.bindString(3, scene.locationId);
            stmt.execute();
        }));

        sceneArray = null;
        return true;
    }

    /**
     * Equal sizes plus every new key being present in the old map means the two key sets are
     * identical, so the value loop only has to walk the old map. Example: old {r1: Kitchen, r2:
     * Den} and new {r1: Kitchen, r3: Den} have equal sizes but r3 is missing, giving false; old
     * {r1: Kitchen} against new {r1: Kitchen 2} passes the key test and fails on the name.
     */
    private boolean mapsEqual(Map<String, String> originMap, Map<String, String> newMap) {
        if (originMap.size() != newMap.size()) {
            return false;
        }
        // Two empty maps are equal, which covers an empty table compared with an unsuccessful
        // query.
        if (originMap.size() == 0) {
            return true;
        }
        Object[] newKeys = newMap.keySet().toArray();
        boolean isMatched = Stream.of(newKeys).allMatch(newKey -> originMap.containsKey(newKey));
        if (!isMatched) {
            LogHelper.debug(TAG, "newKey is not matched with origin.");
            return false;
        }
        for (Map.Entry<String, String> entry : originMap.entrySet()) {
            String newenryKey = entry.getKey();
            String originName = entry.getValue(), newEnryName = newMap.get(newenryKey);

            if (!originName.equals(newEnryName)) {
                LogHelper.debug(TAG, "DifferenceName : " + originName + " -> " + newEnryName);
                return false;
            }
        }

        return true;
    }

    /**
     * Duplicate ids in the query result collapse to the last one in this map, so its size can be
     * smaller than the array's.
     */
    private Boolean checkScenesChanged() {
        return hasTableChanged("iot_scene", fetchScenes(), (scenes) -> {
            HashMap<String, String> m = new HashMap<>();
            Stream.of(scenes).forEach(scene -> m.put(scene.id, scene.name));
            return m;
        });
    }

    /**
     * Each call starts a new query, whose successful result is also cached in deviceArray for
     * insertDevices.
     */
    private Boolean checkDevicesChanged() {
        return hasTableChanged("iot_device", fetchDevices(), (dvcs) -> {
            HashMap<String, String> m = new HashMap<>();
            Stream.of(dvcs).forEach(device -> {
                String name = device.nickName != null ? device.nickName
                        : (device.displayName != null ? device.displayName : device.deviceName);
                m.put(device.id, name);
            });

            return m;
        });
    }

    private Boolean checkRoomsChanged() {
        return hasTableChanged("iot_room", fetchRooms(), (rooms) -> {
            HashMap<String, String> m = new HashMap<>();
            Stream.of(rooms).forEach(room -> m.put(room.id, room.name));
            return m;
        });
    }

    /**
     * Locations are compared by nickName, the same field insertLocations writes.
     */
    private Boolean checkLocationsChanged() {
        return hasTableChanged("iot_location", fetchLocations(), (locs) -> {
            HashMap<String, String> m = new HashMap<>();
            Stream.of(locs).forEach(location -> m.put(location.id, location.nickName));
            return m;
        });
    }

    /**
     * Fetches devices.
     * The result is delivered through the returned CompletableFuture.
     */
    CompletableFuture<Device[]> fetchDevices() {
        // The callbacks below only complete this future normally, with an empty array on error or
        // an unsuccessful result; callers bound their wait with a timeout in case neither callback
        // fires.
        CompletableFuture<Device[]> result = new CompletableFuture<>();

        // build query
        LogHelper.info(TAG, "updateDeviceThings");
        final DeviceQuery query = DeviceQuery.builder().build();

        // execute request
        QueryClient.request(GlobalConstant.getContext(), query)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(queryResult -> onDeviceResult(result, queryResult),
                        queryException -> {
                            LogHelper.error(TAG, "updateDeviceThings::Throw : " + queryException);
                            result.complete(new Device[0]);
                        }
                );


        return result;
    }

    /**
     * Compares entries in local SQLite database with
     * the respective entries from SmartThings.
     *
     * Checks for names and changes in ids (e.g. added or removed entries)
     *
     * @return true if changes detected, false otherwise
     */
    @Override
    public boolean hasChanges() {
        LogHelper.info(TAG, "Checking Changes");

        Supplier<Boolean> chkIotDevice = () -> checkDevicesChanged();
        Supplier<Boolean> chkIotRoom = () -> checkRoomsChanged();
        Supplier<Boolean> chkIotLocation = () -> checkLocationsChanged();
        Supplier<Boolean> chkIotScene = () -> checkScenesChanged();

        // Each check blocks for up to 1000 ms, and running them in parallel keeps the total wait
        // near that bound. anyMatch may stop once one check reports a change, so some checks may
        // never run; their fields then stay null and the insert methods fetch for themselves.
        boolean anyChanges = Stream.of(chkIotDevice, chkIotRoom, chkIotLocation, chkIotScene)
                .parallel()
                .anyMatch(Supplier::get);
        LogHelper.info(TAG, "hasChanges:" + anyChanges);
        return anyChanges;
    }

    /**
     * Fetches Locations.
     * The result is delivered through the returned CompletableFuture.
     */
    CompletableFuture<Location[]> fetchLocations() {
        // start execution
        LogHelper.info(TAG, "updateLocationThings");
        final CompletableFuture<Location[]> result = new CompletableFuture<>();

        // build query
        final LocationQuery query = LocationQuery.builder().build();
        // execute request
        QueryClient.request(GlobalConstant.getContext(), query)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(queryResult -> onLocationResult(result, queryResult),
                        queryException -> {
                            result.complete(new Location[0]);
                            LogHelper.error(TAG, "updateLocationThings::Throw : " + queryException);
                        }
                );
        return result;
    }

    CompletableFuture<Room[]> fetchRooms() {
        // start execution
        LogHelper.info(TAG, "updateRoomThings");
        final CompletableFuture<Room[]> result = new CompletableFuture<>();

        // build query
        final RoomQuery query = RoomQuery.builder().build();
        // execute request
        QueryClient.request(GlobalConstant.getContext(), query)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(queryResult -> onRoomResult(result, queryResult),
                        queryException -> {
                            result.complete(new Room[0]);
                            LogHelper.error(TAG, "updateRoomThings::Throw : " + queryException);
                        }
                );
        return result;
    }

    /**
     * Builds iot tables in database
     */
    @Override
    public boolean sync() {
        LogHelper.info(TAG, "syncNow");

        // Tables are rebuilt in this order. The && chain would skip later tables only if an insert
        // returned false, which the insert methods here never do, so only an exception stops it
        // partway.
        boolean syncRet = syncTable("iot_room", roomTableSql, this::insertRooms)
                && syncTable("iot_location", locationTableSql, this::insertLocations)
                && syncTable("iot_scene", sceneTableSql, this::insertScenes)
                && syncTable("iot_device", deviceTableSql, this::insertDevices);
        LogHelper.info(TAG, "syncNow : " + syncRet);
        return syncRet;
    }

    CompletableFuture<Scene[]> fetchScenes() {
        LogHelper.info(TAG, "updateSceneThings");
        final CompletableFuture<Scene[]> result = new CompletableFuture<>();

        final SceneQuery query = SceneQuery.builder().build();

        QueryClient.request(GlobalConstant.getContext(), query)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(queryResult -> onSceneResult(result, queryResult),
                        queryException -> {
                            result.complete(new Scene[0]);
                            LogHelper.error(TAG, "updateSceneThings::Throw : " + queryException);
                        }
                );

        return result;
    }
}
