/*
 * Copies the address list returned by AddressFetcher into the upload database's address table
 * through a singleton sync handler. startSync cancels any unfinished task and starts a
 * DeliveryAddressSyncTask. That task reads the stored rows through readAddressesFromDb, compares
 * them with the fetched addresses, and collects inserts, updates and deletion ids. It writes the
 * collected rows in one batch at the end of the background run. When anything changed, or the data
 * type is sync ready, it then records a sync and queues it with PLMSyncManager. Both the stored
 * set and the fetched set are keyed by address id.
 */
package app.sync3;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import app.sync.PLMSyncManager;
import app.sync.SyncDomainRegistry;
import app.sync.UploadPayload;
import app.sync.address.AddressFetcher;
import app.delivery.DeliveryAddress;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.prefs2.SyncDatabaseHelper;
import app.prefs2.UploadDatabase;
import app.data.tables.AddressTable;
import sync.providers.DeliveryAddressSyncProvider;
import app.digest.DigestItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DeliveryAddressSync extends SyncHandler {

    private static final String TAG = "j";

    private DeliveryAddressSyncTask syncTask;
    /**
     * Every task this handler starts shares this executor, so a new task runs only after the
     * previous one returns from doInBackground, even when that one was cancelled.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Source of the current address set; getCachedAddresses reads it on each run.
     */
    private AddressFetcher addressCache = new AddressFetcher();

    private static DeliveryAddressSync instance = null;

    /**
     * The handler is created lazily under the class lock, so concurrent callers share one instance
     * and its syncTask field.
     */
    public static synchronized DeliveryAddressSync getInstance() {
        if ( null == instance ) {
            instance = new DeliveryAddressSync();
        }
        return instance;
    }

    private DeliveryAddressSync() {
        super(SyncDomainRegistry.SyncAction.SYNC_ACTION_DELIVERY_ADDRESS.getValue());

        syncTask = null;
    }

    @Override
    List<DigestItem> getSyncItems() {
        SyncLogger.debug(TAG, "Do implementation");
        return null;
    }

    @Override
    void startSync(Bundle bundle) {
        // An unfinished task is cancelled with interruption and dropped, but the replacement still
        // queues behind it on the single-thread executor.
        if ( null != syncTask ) {
            AsyncTask.Status status = syncTask.getStatus();
            if ( AsyncTask.Status.FINISHED != status ) {
                syncTask.cancel(true);
                syncTask = null;
            }
        }

        try {
            syncTask = new DeliveryAddressSyncTask();
            // Runs on this handler's own single-thread executor, so this sync does not wait behind
            // tasks queued on the default serial executor, only behind its previous task.
            syncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            // executeOnExecutor throws IllegalStateException for a task that is already running or
            // finished; here it is only printed, and no sync starts.
            e.printStackTrace();
        }
    }

    private class DeliveryAddressSyncTask extends AsyncTask<Void, String, Integer> {
        /**
         * Stored rows keyed by address id. performDeltaSync removes each key it meets, so the keys
         * left afterwards are rows that are no longer in the fetched set.
         */
        HashMap<String, DeliveryAddress> dbAddresses;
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
         * Builds one address-table row with the given dirty flag, storing the default flag as an
         * int through SyncDatabaseHelper. A null address adds nothing, which lets performFullSync
         * pass map values without checking them.
         */
        private void addValues(ArrayList<ContentValues> operationList, int dirty, DeliveryAddress address) {
            if ( null == address )
                return;

            ContentValues values = new ContentValues();
            values.put("_id", address.getAddressId());
            values.put("dirty", dirty);

            values.put("address", address.getStreetAddress());
            values.put("name", address.getName());
            values.put("aptOrSuite", address.getAptOrSuite());

            values.put("zipCode", address.getZipcode());
            values.put("isDefault", SyncDatabaseHelper.booleanToInt(address.isDefaultAddress()));
            operationList.add(values);
        }

        /**
         * Example: stored ids {x, y} and fetched {x not matching, z} give x in toUpdate with dirty
         * 3, z in toInsert with dirty 1, and y moved to toDelete. A null fetched entry is skipped
         * before its key is removed, so a stored row under that key is deleted. Always returns
         * true.
         */
        private boolean performDeltaSync() {
            HashMap<String, DeliveryAddress> addressList = getCachedAddresses();

            for ( String key : addressList.keySet() ) {
                DeliveryAddress address = addressList.get(key);
                if ( null == address )
                    continue;

                DeliveryAddress oldAddress = dbAddresses.get(key);
                if ( null == oldAddress ) {
                    addValues(toInsert, 1, address);
                } else if ( !oldAddress.matches(address) ) {
                    addValues(toUpdate, 3, address);
                }
                dbAddresses.remove(key);
            }

            if ( 0 < dbAddresses.size() ) {
                toDelete.addAll(dbAddresses.keySet());
            }

            return true;
        }

        /**
         * Used when nothing is stored: every fetched address becomes an insert with dirty 1.
         */
        private boolean performFullSync() {
            HashMap<String, DeliveryAddress> addressList = getCachedAddresses();

            for ( String key : addressList.keySet() ) {
                DeliveryAddress address = addressList.get(key);
                addValues(toInsert, 1, address);
            }

            return true;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Thread.currentThread().setName("Task :: DeliveryAddressSyncHandler");

            SyncLogger.debugInfo(TAG, "DeliveryAddress place syncing started ");
            // This same data-type code goes to getSyncDataType, markDeleted, recordSync and
            // enqueueSync.
            final int dataType = 7;
            // Stays NOT_SUPPORTED if an exception occurs before a sync path is chosen, and
            // recordSync then receives that value.
            int result = UploadPayload.UploadType.NOT_SUPPORTED.getValue();

            Uri uri = DeliveryAddressSyncProvider.getInstance().getUri();
            UploadDatabase.getInstance().openWritableDatabase();
            // When getSyncDataType reports less than 1 for this type, rows under the provider's
            // uri are deleted before the comparison. The comparison itself reads
            // AddressTable.contentUri.
            if (UploadDatabase.getInstance().getSyncDataType(dataType) < 1) {
                UploadDatabase.getInstance().deleteAll(uri);
            }

            try {
                long startPerformSyncOpInMillis = System.currentTimeMillis();
                dbAddresses = readAddressesFromDb();
                // A null or empty map leads to a full sync. readAddressesFromDb also returns an
                // empty map after a read error.
                if ( null != dbAddresses && 0 < dbAddresses.size() ) {
                    SyncLogger.debugInfo(TAG, "Start to delta sync");
                    performDeltaSync();
                    result = UploadPayload.UploadType.DELTA_UPLOAD.getValue();
                } else {
                    SyncLogger.debugInfo(TAG, "Start to full sync");
                    performFullSync();
                    result = UploadPayload.UploadType.FULL_UPLOAD.getValue();
                }
                SyncLogger.debugInfo(TAG, "PLM Profiling :time taken to perform for full operation : "
                        + (System.currentTimeMillis() - startPerformSyncOpInMillis));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This block runs even after an exception, so whatever was collected before the
                // failure is still written and the database is released.
                if ( 0 < toInsert.size() )
                    UploadDatabase.getInstance().bulkInsert(AddressTable.contentUri, toInsert);
                if ( 0 < toUpdate.size() )
                    UploadDatabase.getInstance().bulkUpdate(AddressTable.contentUri, toUpdate);

                if ( 0 < toDelete.size() ) {
                    // The deleted ids are passed as a quoted, joined list for the _id column.
                    UploadDatabase.getInstance().markDeleted(dataType, AddressTable.contentUri, "_id", SyncUtils.joinQuoted(toDelete, toDelete.size()));
                }

                // Queues an upload when any batch is non-empty, or when isDataTypeSyncReady
                // reports this type ready even without local changes.
                if ( 0 < toInsert.size() + toUpdate.size() + toDelete.size() || isDataTypeSyncReady(dataType) ) {
                    SyncLogger.debugInfo(TAG, "Found dirty so need to sync up");
                    UploadDatabase.getInstance().recordSync(result, dataType);
                    PLMSyncManager.getInstance().enqueueSync(dataType);
                }
                UploadDatabase.getInstance().release();
                SyncLogger.debugInfo(TAG, "PLM Profiling : Total time taken by DeliveryAddressSyncHandler : "
                        + (System.currentTimeMillis() - startTime));
            }

            // The upload type reaches recordSync only; the task result itself is null.
            return null;
        }
    }

    /**
     * Reads every stored address row into a map keyed by getAddressId(). On a failure the rows
     * read so far are returned and the cursor is still closed, so the result is never null.
     */
    public HashMap<String, DeliveryAddress> readAddressesFromDb() {
        UploadDatabase.getInstance().openWritableDatabase();

        HashMap<String, DeliveryAddress> addressMap = new HashMap<>();

        Cursor cursor = null;

        try {
            cursor = UploadDatabase.getInstance().queryRows(AddressTable.contentUri,
                    new String[]{"_id", "name",
                            "address", "zipCode", "aptOrSuite", "isDefault",
                            "dirty", "device_mode", "rev_id"},
                    null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // The indexes follow the projection order above, so the array and these reads
                    // must change together.
                    String key = cursor.getString(0);
                    String name = cursor.getString(1);
                    String streetAddress = cursor.getString(2);
                    String zipcode = cursor.getString(3);
                    String aptOrSuite = cursor.getString(4);
                    boolean defAddress = SyncDatabaseHelper.intToBoolean(cursor.getInt(5));
                    // The dirty column is kept as the address type, device_mode as the device
                    // type, and rev_id as the note.
                    Integer type = cursor.getInt(6);
                    Integer mode = cursor.getInt(7);
                    String rev_id = cursor.getString(8);

                    DeliveryAddress address = new DeliveryAddress(key, name, streetAddress, zipcode, aptOrSuite, defAddress);
                    address.setAddressType(type);
                    address.setDeviceType(SyncUtils.DeviceType2.fromCode(mode));
                    address.setNote(rev_id);

                    addressMap.put(address.getAddressId(), address);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
        return addressMap;
    }

    public HashMap<String, DeliveryAddress> getCachedAddresses() {
        // Delegates to this handler's AddressFetcher; each sync path calls it once per run.
        return addressCache.fetchAddresses();
    }
}
