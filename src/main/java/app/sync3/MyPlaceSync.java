/*
 * Copies the device's saved places, read from the content provider at PlmConstants.LOCATION_URI,
 * into the upload database's MyPlace table through a singleton sync handler. startSync and
 * integrityForceSync each cancel any unfinished MyPlaceSyncTask and start a new one on a shared
 * single-thread executor. The integrity variant blocks until the task finishes and does not queue
 * an upload. The task loads the stored rows into localItems. It then either diffs them against the
 * provider (delta) or inserts every place (full), writes the collected batches, and reports a
 * result to updateChecksum. getSyncItems separately builds checksum digest items from stored rows
 * whose dirty value is '4'.
 */
package app.sync3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;

import app.sync.PLMSyncManager;
import datasync.integrity.SyncDataType;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.prefs2.PlmConstants;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.data.tables.MyPlaceTable;
import app.digest.DigestItem;
import app.digest.LabelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MyPlaceSync extends SyncHandler {
    private static final String TAG = "MyplaceSyncHandler";

    private static MyPlaceSync instance;

    private MyPlaceSyncTask syncTask;
    /**
     * Shared by all tasks, so a new task starts only after the previous one, even a cancelled one,
     * leaves doInBackground.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * The class is static, so it holds no reference to the handler and reaches updateChecksum
     * through MyPlaceSync.getInstance().
     */
    private static class MyPlaceSyncTask extends AsyncTask<Void, String, Integer> {

        /**
         * When true, the run proceeds regardless of the stored MD5 result, never records or queues
         * an upload, and always passes true to updateChecksum.
         */
        private boolean integrity;
        public MyPlaceSyncTask() {
            super();
            integrity = false;
        }

        public MyPlaceSyncTask(boolean integrity) {
            super();
            this.integrity = integrity;
        }

        /**
         * These counters track the sizes of the three batches and drive both the upload decision
         * and the checksum result.
         */
        int insertCount = 0;
        int deleteCount = 0;
        int updateCount = 0;
        /**
         * Stored rows keyed by _id. performDeltaSync removes each id the provider still returns,
         * leaving only the ids to mark as deleted.
         */
        HashMap<String, MyPlace> localItems = new HashMap<>();
        ArrayList<ContentValues> toInsert = new ArrayList<>();
        ArrayList<ContentValues> toUpdate = new ArrayList<>();
        ArrayList<String> toDelete = new ArrayList<>();

        long startTime;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            startTime = System.currentTimeMillis();
        }

        /**
         * Maps category codes 1 to 4 to a text label; any other value yields an empty string
         * rather than an error.
         */
        private String labelFor(int category) {
            String label = "";
            switch (category) {
                case 1:
                    label = "home";
                    break;
                case 2:
                    label = "work";
                    break;
                case 3:
                    label = "car";
                    break;
                case 4:
                    label = "other";
                    break;

            }
            return label;
        }

        /**
         * place must not be null. The id is passed separately because MyPlace carries none.
         */
        private void addValues(ArrayList<ContentValues> operationList, String id, int dirty, MyPlace place) {
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("dirty", dirty);
            values.put("method_name", place.name);
            values.put("method_type", place.type);
            values.put("method_value", place.value);
            values.put("method_address", place.address);
            values.put("latitude", place.latitude);
            values.put("longitude", place.longitude);

            operationList.add(values);
        }

        /**
         * Reads all provider rows with no selection. The returned cursor may be null; the caller
         * owns it and must close it.
         */
        private Cursor queryPlaces() {
            ContentResolver contentResolver = PlmUploadService.getAppContext().getContentResolver();
            Uri uri = PlmConstants.LOCATION_URI;
            String projection[] = new String[]{"_id", "category", "name",
                    "address", "latitude",
                    "longitude"};
            return contentResolver.query(uri, projection, null, null, null);

        }

        /**
         * A new id becomes an insert with dirty 1. A known id becomes an update with dirty 3 only
         * when its stored name, or failing that its stored address, differs ignoring case, so
         * coordinate-only changes produce no update. A null stored name or address skips that
         * comparison. If the provider returns nothing, every stored id ends up in toDelete.
         * Example: stored {x, y} and provider {x unchanged, z} give one insert, no update and one
         * delete.
         */
        private void performDeltaSync() {
            Cursor cursor = queryPlaces();
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Ids are built the same way as in performFullSync, so both paths produce
                    // matching keys.
                    String id = SyncUtils.buildPrefixedId(cursor.getInt(0), "mpl");
                    String name = cursor.getString(2);
                    String address = cursor.getString(3);
                    String latitude = cursor.getString(4);
                    String longitude = cursor.getString(5);
                    // Each place is stored with type "map" and its category label as value,
                    // filling method_type and method_value.
                    MyPlace place = new MyPlace(name, "map", labelFor(cursor.getInt(1)), address, latitude, longitude);

                    if ( !localItems.containsKey(id) ) {
                        addValues(toInsert, id, 1, place);
                        insertCount++;
                    } else {
                        MyPlace prevItem = localItems.get(id);
                        if ( null != prevItem && null != prevItem.name && !prevItem.name.equalsIgnoreCase(name) ) {
                            addValues(toUpdate, id, 3, place);
                            updateCount++;
                        } else if ( null != prevItem && null != prevItem.address && !prevItem.address.equalsIgnoreCase(address) ) {
                            addValues(toUpdate, id, 3, place);
                            updateCount++;
                        }
                    }
                    localItems.remove(id);
                }
            }else{
                SyncLogger.debug(TAG, "No my places found");
            }

            if (cursor != null) {
                cursor.close();
            }

            if ( 0 < localItems.size() ) {
                deleteCount = localItems.size();
                toDelete.addAll(localItems.keySet());
            }
        }

        /**
         * Used when nothing is stored: every provider row becomes an insert with dirty 1, and a
         * null or empty cursor adds nothing.
         */
        private void performFullSync() {
            SyncLogger.debug(TAG, "performFullSync");
            Cursor cursor = queryPlaces();

            if (null == cursor || cursor.getCount() < 1) {
                SyncLogger.debug(TAG, "there are no my places");
            } else {
                while (cursor.moveToNext()) {
                    String id = SyncUtils.buildPrefixedId(cursor.getInt(0), "mpl");
                    String name = cursor.getString(2);
                    String address = cursor.getString(3);
                    String latitude = cursor.getString(4);
                    String longitude = cursor.getString(5);
                    MyPlace place = new MyPlace(name, "map", labelFor(cursor.getInt(1)), address, latitude, longitude);
                    addValues(toInsert, id, 1, place);
                    insertCount++;
                }
            }


            if (cursor != null) {
                cursor.close();
            }
        }
        @Override
        protected Integer doInBackground(Void... params) {
            Thread.currentThread().setName("MyPlaceAsyncTask");

            PlmSharedPreference plmSharedPreference = PlmSharedPreference.getInstance();
            SyncDataType myPlaceDataType = SyncDataType.MYPLACE;

            // This value is read only for logging; the condition below reads the preference again.
            boolean result = plmSharedPreference.getMd5Result(myPlaceDataType);
            SyncLogger.debug(TAG, "MD5 result = " + result);
            SyncLogger.debug(TAG, "isIntegrity: " + integrity);
            // A non-integrity run proceeds only when the stored MD5 result is true. Otherwise the
            // else branch reports true to updateChecksum without touching the database.
            if ( integrity || PlmSharedPreference.getInstance().getMd5Result(myPlaceDataType) ) {
                UploadDatabase.getInstance().openWritableDatabase();

                // Same code as the one passed to the superclass constructor; every upload-database
                // call below uses it.
                final int dataType = 4;

                SyncLogger.debugInfo(TAG, "MyPlace syncing started ");
                // Cancellation is checked here, before the query and before the batch writes, so a
                // cancelled task stops without writing.
                if (isCancelled()) {
                    SyncLogger.verbose(TAG, "isCancelled 1");
                    return null;
                }

                // Set to 1 after a delta sync and 0 after a full sync; it stays -1 only if neither
                // runs. The value is passed to recordSync and also returned.
                int method = -1;

                // Stored rows are wiped when getSyncDataType reports less than 1 for this type, so
                // the comparison below starts from the table's state after deleteAll.
                if (UploadDatabase.getInstance().getSyncDataType(dataType) < 1) {
                    SyncLogger.verbose(TAG, "MyPlace deleteAllEntries started ");
                    UploadDatabase.getInstance().deleteAll(MyPlaceTable.contentUri);
                }

                if (isCancelled()) {
                    SyncLogger.verbose(TAG, "isCancelled 2");
                    return null;
                }

                // The column order here matches the index reads below and the columns that
                // addValues writes.
                Cursor cursor = UploadDatabase.getInstance().queryRows(MyPlaceTable.contentUri,
                        new String[]{"_id", "method_name",
                                "method_type", "method_value",
                                "method_address", "latitude", "longitude"}, null, null, null);

                if ( null != cursor && cursor.getCount() > 0 ) {
                    while ( cursor.moveToNext() ) {
                        String key = cursor.getString(0);
                        String name = cursor.getString(1);
                        String type = cursor.getString(2);
                        String value = cursor.getString(3);
                        String address = cursor.getString(4);
                        String latitude = cursor.getString(5);
                        String longitude = cursor.getString(6);
                        MyPlace item = new MyPlace(name, type, value, address, latitude, longitude);
                        localItems.put(key, item);
                    }
                }

                try {
                    long startPerformSyncOpInMillis = System.currentTimeMillis();
                    // Any stored row selects the delta path; an empty table selects a full sync.
                    if (localItems.size() > 0) {
                        performDeltaSync();
                        method = 1;
                        SyncLogger.debugInfo(TAG,"PLM Profiling :time taken to perform delta operation : "
                                + (System.currentTimeMillis() - startPerformSyncOpInMillis));
                    } else {
                        performFullSync();
                        method = 0;
                        SyncLogger.debugInfo(TAG, "PLM Profiling :time taken to perform for full operation : "
                                + (System.currentTimeMillis() - startPerformSyncOpInMillis));
                    }
                } catch (Throwable e) {
                    // On any failure the same write, queue, release and checksum steps as the
                    // normal path run with whatever was collected, and the error is then rethrown
                    // to the AsyncTask.
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (isCancelled()) {
                        SyncLogger.verbose(TAG, "isCancelled");
                        return null;
                    }

                    if (toInsert.size() > 0) {
                        UploadDatabase.getInstance().bulkInsert(MyPlaceTable.contentUri, toInsert);
                    }
                    if (toUpdate.size() > 0) {
                        UploadDatabase.getInstance().bulkUpdate(MyPlaceTable.contentUri, toUpdate);
                    }
                    if (toDelete.size() > 0) {
                        UploadDatabase.getInstance().markDeleted(dataType, MyPlaceTable.contentUri, "_id", SyncUtils.joinQuoted(toDelete, toDelete.size()));
                    }
                    SyncLogger.verbose(TAG, "  No. of MyPlace items inserted = " +
                            insertCount + " and deleted = " + deleteCount + " and updated = " + updateCount);

                    if (!integrity && (insertCount + deleteCount + updateCount > 0 || isDataTypeSyncReady(dataType))) {
                        UploadDatabase.getInstance().recordSync(method, dataType);
                        PLMSyncManager.getInstance().enqueueSync(dataType);
                    }
                    UploadDatabase.getInstance().release();

                    boolean integrityResult = (insertCount > 0 || updateCount > 0 || deleteCount > 0);
                    if (integrity || PLMSyncManager.getInstance().getForceUpload() == 1) {
                        integrityResult = true;
                    }
                    MyPlaceSync.getInstance().updateChecksum(SyncDataType.MYPLACE, integrityResult);
                    SyncLogger.debugInfo(TAG, "PLM Profiling : Total time taken by MyPlaceSyncHandler : "
                            + (System.currentTimeMillis() - startTime));
                    throw e;
                }
                if (cursor != null) {
                    cursor.close();
                }
                // A task cancelled during the diff returns here without writing its batches or
                // reporting to updateChecksum.
                if (isCancelled()) {
                    SyncLogger.verbose(TAG, "isCancelled");
                    return null;
                }

                if (toInsert.size() > 0) {
                    UploadDatabase.getInstance().bulkInsert(MyPlaceTable.contentUri, toInsert);
                }
                if (toUpdate.size() > 0) {
                    UploadDatabase.getInstance().bulkUpdate(MyPlaceTable.contentUri, toUpdate);
                }
                // The deleted ids are passed as a quoted, joined list for the _id column, together
                // with the data-type code.
                if (toDelete.size() > 0) {
                    UploadDatabase.getInstance().markDeleted(dataType, MyPlaceTable.contentUri, "_id", SyncUtils.joinQuoted(toDelete, toDelete.size()));
                }
                SyncLogger.verbose(TAG, "  No. of MyPlace items inserted = " +
                        insertCount + " and deleted = " + deleteCount + " and updated = " + updateCount);

                // Integrity runs never record or queue an upload. Other runs do so when anything
                // changed or when isDataTypeSyncReady reports this type ready.
                if (!integrity && (insertCount + deleteCount + updateCount > 0 || isDataTypeSyncReady(dataType))) {
                    UploadDatabase.getInstance().recordSync(method, dataType);
                    PLMSyncManager.getInstance().enqueueSync(dataType);
                }
                UploadDatabase.getInstance().release();

                // Example: 0 inserts, 2 updates and 0 deletes give true. No changes give false,
                // unless this is an integrity run or getForceUpload returns 1.
                boolean integrityResult = (insertCount > 0 || updateCount > 0 || deleteCount > 0);

                if (integrity || PLMSyncManager.getInstance().getForceUpload() == 1) {
                    integrityResult = true;
                }

                MyPlaceSync.getInstance().updateChecksum(SyncDataType.MYPLACE, integrityResult);
                SyncLogger.debugInfo(TAG, "PLM Profiling : Total time taken by MyPlaceSyncHandler : "
                        + (System.currentTimeMillis() - startTime));

                return method;

            } else {
                // A run skipped by the MD5 check still reports true.
                MyPlaceSync.getInstance().updateChecksum(SyncDataType.MYPLACE, true);

                return null;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // AsyncTask calls onCancelled instead of this method for a cancelled task, so
            // integrity is reset only after a normal finish.
            integrity = false;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            SyncLogger.verbose(TAG, "onCancelled");
        }
    }

    public static synchronized MyPlaceSync getInstance() {
        // The handler is created lazily under the class lock; the task reaches updateChecksum
        // through this same instance.
        if ( null == instance ) {
            instance = new MyPlaceSync();
        }
        return instance;
    }

    private MyPlaceSync() {
        // Registers the handler with data-type code 4, the same code the task uses for its
        // database calls.
        super(4);
        syncTask = null;
    }

    @Override
    public void checkAndSyncDb(Intent intent) {
        SyncLogger.debugInfo(TAG, "checkAndSyncDb started for Myplace data");
        super.checkAndSyncDb(intent);

    }

    @Override
    public void forceSync() {
        SyncLogger.debugInfo(TAG, "forciblyCheckAndSyncDb started ");
        super.forceSync();
    }

    @Override
    List<DigestItem> getSyncItems() {
        UploadDatabase database = UploadDatabase.getInstance();
        List<DigestItem> myplaceList = null;

        if ( null == database ) {
            return myplaceList;
        }
        Cursor cursor = null;
        try {
            myplaceList = new ArrayList<>();
            // The table name comes from the string form of MyPlaceTable.contentUri.
            String queryString = "SELECT method_name, method_address FROM " +
                    MyPlaceTable.contentUri +
                    " WHERE dirty = '4'";
            SyncLogger.debug(TAG,"[MyPlace Checksum] sql query is : "+queryString);
            cursor = database.rawQuery(queryString, null);

            if ( null == cursor ) {
                // A null cursor is turned into an exception, so the catch block logs it and the
                // empty list is returned.
                throw new Exception("[MyPlace Checksum] Null local cursor");
            }

            SyncLogger.debug(TAG,"[MyPlace Checksum] start with local size : " + cursor.getCount());

            if ( cursor.getCount() == 0 ) {
                SyncLogger.error(TAG, "[MyPlace Checksum] MT Local Cursor");
            } else {
                // The count is known to be positive here, so moveToFirst followed by a do-while
                // visits every row, including the first.
                cursor.moveToFirst();
                int index = 0;
                do {
                    int indexOfName = cursor.getColumnIndex("method_name");
                    String name = cursor.getString(indexOfName);

                    int indexOfAddress = cursor.getColumnIndex("method_address");
                    String address = cursor.getString(indexOfAddress);
                    SyncLogger.debug(TAG,"[MyPlace Checksum] ["+index+"]th name : "+name+", address : "+address);
                    index++;

                    if ( name != null ) {
                        if ( address != null ) {
                            name += " " + address;
                        }
                        myplaceList.add(new LabelItem(name));
                    }
                } while ( cursor.moveToNext() );
            }

            for(int i =0; i<myplaceList.size();i++){
                SyncLogger.debug(TAG,"["+i+"]th MyPlace is ["+myplaceList.get(i).getKey()+"]");
            }
            SyncLogger.debug(TAG,"============================================================================");
            SyncLogger.debug(TAG,"[MyPlace Checksum] normally end with Local ["+ cursor.getCount()+"]");
            SyncLogger.debug(TAG,"[MyPlace Checksum] normally end with Result size ["+myplaceList.size()+"]");
            SyncLogger.debug(TAG,"============================================================================");

        } catch ( Exception e ) {
            SyncLogger.error(TAG, "Failed to handle error : " + e.getMessage());
        } finally {
            if ( null != cursor ) {
                cursor.close();
            }
        }

        return myplaceList;
    }

    /**
     * Cancels any unfinished task and runs an integrity sync on this handler's executor. get()
     * blocks the calling thread until doInBackground finishes. Failures are only logged.
     */
    @Override
    public void integrityForceSync() {
        SyncLogger.debugInfo(TAG, "integrityForceSync");
        super.integrityForceSync();

        // The replacement task queues behind the cancelled one on the single-thread executor, so
        // get() also waits for that earlier task to return.
        if (null != syncTask) {
            AsyncTask.Status status = syncTask.getStatus();
            if (AsyncTask.Status.FINISHED != status) {
                SyncLogger.verbose(TAG, "MyPlace async task is not finished. Cancel the current task and start a fresh one");
                syncTask.cancel(true);
                syncTask = null;
            }
        }

        try {
            syncTask = new MyPlaceSyncTask(true);
            syncTask.executeOnExecutor(SYNC_EXECUTOR).get();
        } catch (IllegalStateException | InterruptedException | ExecutionException e) {
            SyncLogger.error(TAG, e.getMessage());
        }
    }

    private void startMyPlaceSync() {
        SyncLogger.debugInfo(TAG, "startMyPlaceSync");

        // Returns early when shouldSkipSync reports true for MYPLACE, before any running task is
        // cancelled.
        if (shouldSkipSync(SyncDataType.MYPLACE)) {
            SyncLogger.error(TAG, "Integ sync already began. skip sync data.");

            return;
        }

        if ( null != syncTask ) {
            AsyncTask.Status status = syncTask.getStatus();
            if ( AsyncTask.Status.FINISHED != status ) {
                SyncLogger.verbose(TAG, "MyPlace async task is not finished. Cancel the current task and start a fresh one");
                syncTask.cancel(true);
                syncTask = null;
            }
        }
        try {
            syncTask = new MyPlaceSyncTask();
            syncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            // The exception is only printed; no task runs in that case.
            e.printStackTrace();
        }
    }

    @Override
    void startSync(Bundle bundle) {

        startMyPlaceSync();

    }

    /**
     * Plain holder for one row, used for both stored rows and provider rows. Delta sync compares
     * only name and address; latitude and longitude are kept as strings.
     */
    private static class MyPlace {
        String name;
        String type;
        String value;
        String address;
        String longitude;
        String latitude;

        MyPlace(String name, String type, String value, String address, String latitude, String longitude) {
            this.name = name;
            this.type = type;
            this.value = value;
            this.address = address;
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
}
