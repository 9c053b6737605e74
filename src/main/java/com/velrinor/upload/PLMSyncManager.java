/*
 * Queues numbered sync actions and uploads each domain's pending rows through an IDataUpload
 * handler on one background executor thread. addToSyncQueue adds an action under a shared lock and
 * starts the executor. The executor takes actions one at a time, composes JSON per domain, opens
 * the upload session when needed, sends each item and records each successful domain in a result
 * list. When the queue drains, an idle branch closes any session whose earlier close failed and
 * releases the handler. Committing a closed session turns dirty 5 into 4 and deletes dirty 6,
 * while a rollback turns 5 into 3 and 6 into 2. getInstance hands out the single manager and
 * registers content observers, package receivers and the network listener.
 */
package com.velrinor.upload;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.cloud.DataUploadHandler;
import com.velrinor.upload.cloud.IDataUpload;
import com.velrinor.upload.composer.JSONComposerFactory;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.observer.AppsUpdateReceiver;
import com.velrinor.upload.observer.PackageDataClearReceiver;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.service.PlmStateListeners;
import com.velrinor.upload.util.PLMDeviceInfo;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;
import com.velrinor.upload.util.constants.ClientTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One process-wide instance is built by getInstance. The executor, receivers, wait lock and
 * several flags are static, so they outlive releaseInstance and are shared with whichever manager
 * is built next.
 */
public class PLMSyncManager {
    private static final String TAG = "PLMSyncManager";
    public static final int SYNC_STATE_IDLE = 0;
    public static final int SYNC_STATE_INSYNC = 1;

    /**
     * PLM_FORCE_SYNC serves two roles: it is the sync type passed to
     * DataUploadHandler.getInstance, and it is action id 1, whose dequeuing decrements
     * startedSyncTasksCount.
     */
    public static final int PLM_APP_LAUNCH_SYNC = 2;
    public static final int PLM_FORCE_SYNC = 1;
    public static final int PLM_NETWORK_CONNECTED_SYNC = 3;
    public static final int PLM_SYNC_LIGHT = 4;
    /**
     * Holds pending action ids without duplicates, because addToSyncQueue checks contains first.
     * The executor blocks on take while it is empty.
     */
    private LinkedBlockingQueue<Integer> mSyncQueue;
    /**
     * Static, so each new manager replaces it. Each executor is an inner instance bound to the
     * manager that created it and reads that manager's queue, handler and result list.
     */
    private static PLMActionExecutor mActionExecutor;
    private static PLMSyncManager mPLMPlmSyncManager;
    /**
     * Supplies the language and IP checked before uploading. A successful wipe clears its device
     * id.
     */
    public static PlmInfo mPlmInfo = new PlmInfo();
    public static boolean startedNow = false;
    /**
     * Lock shared by addToSyncQueue, the executor's idle branch and releaseInstance. Holding it
     * keeps an enqueue from interleaving with the idle close.
     */
    private static final Object mWaitObject = new Object();
    private static AppsUpdateReceiver mAppUpdateReceiver;
    private static PackageDataClearReceiver mPackageDataClearReceiver;
    /**
     * Becomes true only after a registration with a non-null context. getInstance registers again
     * while it is false, for example after a successful wipe has called stopObservers.
     */
    private static boolean isObserversRegistered = false;
    private static int syncStatusId = -1;
    private static boolean isSHLTriggered = false;

    private int mSyncState = SYNC_STATE_IDLE;
    /**
     * Action the executor is currently handling. It is -1 when none, and 53 while the idle close
     * runs.
     */
    private int mSyncAction = -1;
    private int mPlmSyncType = 0;
    /**
     * Set by resetSyncManager so that a performSync result arriving afterwards is ignored. The
     * executor clears it each time it takes an action.
     */
    private AtomicBoolean isResetCalled = new AtomicBoolean(false);

    /**
     * Domains whose items were uploaded in the current session. closePds and handleSyncError walk
     * it to commit or roll back dirty rows, then empty it.
     */
    private ArrayList<SyncMasterData> mSyncResultList;
    /**
     * Starts at 1 and drops by one when action 1 is taken. While it is above zero, the idle branch
     * waits in one-second rounds before closing.
     */
    private AtomicInteger startedSyncTasksCount;

    /**
     * Same as the two-argument form with resetRevId false, so rev_id is left untouched.
     */
    public void updateLookupTable(SyncData syncData) {
        updateLookupTable(syncData, false);
    }

    /**
     * Marks a domain's rows as handled without uploading them. Rows with dirty 2 are deleted,
     * every other row gets dirty 4, and rev_id is also set to "1" when resetRevId is true. The
     * sync table entry is then set to status 1, even when the domain has no Uri.
     */
    public void updateLookupTable(SyncData syncData, boolean resetRevId) {
        ContentValues destinationValues = new ContentValues();
        destinationValues.put("dirty", 4);
        if (resetRevId)
            destinationValues.put("rev_id", "1");
        UploadDBManager mgr = UploadDBManager.getInstance();
        Uri domainUri = mgr.getURL(syncData.syncDataType);
        // getURL gives null for a type with no table. Only the row changes are skipped then, not
        // the sync table update.
        if (domainUri != null) {
            // The delete must come first: the update below targets dirty != 4, so it would
            // otherwise also turn the dirty-2 rows into 4 and keep them.
            mgr.delete(
                    domainUri,
                    "dirty = ?",
                    new String[] { Integer
                            .toString(2) });

            mgr.update(domainUri, destinationValues, "dirty"
                    + " != ?", new String[] { Integer
                    .toString(4) });
        }

        // update in sync table
        mgr.updateInSyncTable(syncData.syncDataType,
                1, syncData.syncType);
    }

    /**
     * Handler for the current upload session. The executor creates it lazily and sets it back to
     * null once the queue drains, so each batch gets a fresh one from
     * DataUploadHandler.getInstance.
     */
    private IDataUpload mDataUploadHandler = null;

    /**
     * Called from getInstance. It builds a new executor, which addToSyncQueue starts later, then
     * registers observers, and that registration hands the new executor to the network listeners.
     */
    private PLMSyncManager(Context context) {
        PlmLog.debug(TAG, "PLMSyncManager constructor");
        // Create PLM SyncQueue - Thread-Safe
        mSyncQueue = new LinkedBlockingQueue<Integer>();
        mActionExecutor = new PLMActionExecutor();
        mSyncResultList = new ArrayList<SyncMasterData>();
        // An initial 1 means the idle branch waits until one action 1 has been taken, or until its
        // tries run out.
        startedSyncTasksCount = new AtomicInteger(1);
        registerObservers(context);
    }

    /**
     * These static accessors take the manager as an argument; the inner executor uses them with
     * PLMSyncManager.this to reach instance state.
     */
    public static IDataUpload getDataUploadHandler(PLMSyncManager plmSyncManager) {
        return plmSyncManager.mDataUploadHandler;
    }

    private void addToSyncResultList(SyncMasterData syncMasterData) {
        mSyncResultList.add(syncMasterData);
    }

    public static LinkedBlockingQueue getSyncQueue(PLMSyncManager plmSyncManager) {
        return plmSyncManager.mSyncQueue;
    }

    /**
     * Returned as a raw list, so callers cast each element to SyncMasterData.
     */
    public static ArrayList getSyncResultList(PLMSyncManager plmSyncManager) {
        return plmSyncManager.mSyncResultList;
    }

    private void clearSyncResultList() {
        mSyncResultList.clear();
    }

    public static AtomicInteger getStartedSyncTasks(PLMSyncManager plmSyncManager) {
        return plmSyncManager.startedSyncTasksCount;
    }

    public static void setDataUploadHandler(PLMSyncManager plmSyncManager,
            IDataUpload dataUploadHandler) {
        plmSyncManager.mDataUploadHandler = dataUploadHandler;
    }

    /**
     * The executor replaces the counter with a fresh one set to 1 at the start of each run.
     */
    public static void setStartedSyncTasks(PLMSyncManager plmSyncManager,
            AtomicInteger integer) {
        plmSyncManager.startedSyncTasksCount = integer;
    }

    public static void addSyncMasterData(PLMSyncManager plmSyncManager,
            SyncMasterData domain) {
        plmSyncManager.addToSyncResultList(domain);
    }

    /**
     * Synchronized on the class so that two callers cannot build two managers. The context comes
     * from the service and may be null; registration is then skipped and retried on a later call.
     */
    public static synchronized PLMSyncManager getInstance() {
        Context context = PlmUploadService.getAppContext();
        if (mPLMPlmSyncManager == null) {
            mPLMPlmSyncManager = new PLMSyncManager(context);
            // startedNow stays true until releaseInstance clears it.
            startedNow = true;
        }
        if (!isObserversRegistered)
            registerObservers(context);
        return mPLMPlmSyncManager;
    }

    public static PlmInfo getPLMInfo() {
        return mPlmInfo;
    }

    public static void clearSyncResults(PLMSyncManager plmSyncManager) {
        plmSyncManager.clearSyncResultList();
    }

    public static void clearIsResetCalled(PLMSyncManager plmSyncManager) {
        plmSyncManager.setIsResetCalled(false);
    }

    public static void applySyncAction(PLMSyncManager plmSyncManager, int syncActionName) {
        plmSyncManager.setSyncAction(syncActionName);
    }

    /**
     * Single worker thread that drains the sync queue for as long as it runs. As a network
     * listener it clears the error flag on connect and rolls back on disconnect.
     */
    public class PLMActionExecutor extends Thread implements
            PlmStateListeners.NetworkStateListener {
        /**
         * Raised by handleSyncError. The next pass discards the action it takes and then resets
         * this flag in the idle branch.
         */
        private boolean syncErrorHappened = false;
        /**
         * True once an open succeeded during this run. The idle branch checks it so it does not
         * reopen before the retry close.
         */
        private boolean isPDSOpened = false;

        public PLMActionExecutor() {
            setName("PLMActionExecutor");
        }

        /**
         * Commits or rolls back the session for each domain in the result list, depending on what
         * close returns. On true: rows 5 become 4, rows 6 are deleted, and the sync table gets
         * status 2. On false: rows 5 become 3, rows 6 become 2, and the status is 3. If close
         * throws, handleSyncError does the same rollback but leaves the sync table unchanged.
         */
        private void closePds(IDataUpload dataUploadHandler, SyncData syncData) {
            try {
                if (dataUploadHandler.close(syncData, null)) {
                    PlmLog.verbose(TAG,
                            "PLM Profiling : Close PDS Successful !");
                    UploadDBManager mgr = UploadDBManager.getInstance();
                    for (int i = 0; i < getSyncResultList(PLMSyncManager.this)
                            .size(); i++) {
                        SyncMasterData masterData = ((SyncMasterData) getSyncResultList(
                                PLMSyncManager.this).get(i));
                        PlmLog.verbose(TAG,
                                "Updating for domain "
                                        + masterData.syncDataType);
                        Uri domainUri = mgr.getURL(masterData.syncDataType);
                        ContentValues newitemsValues = new ContentValues();
                        newitemsValues.put("dirty", 4);
                        mgr.update(
                                domainUri,
                                newitemsValues,
                                "dirty = ?",
                                new String[] { Integer
                                        .toString(5) });

                        mgr.delete(
                                domainUri,
                                "dirty = ?",
                                new String[] { Integer
                                        .toString(6) });

                        mgr.updateInSyncTable(masterData.syncDataType,
                                2,
                                masterData.syncType);
                    }
                } else {
                    PlmLog.verbose(TAG,
                            "PLM Profiling : Close PDS error!, clear SyncResultList");
                    UploadDBManager mgr = UploadDBManager.getInstance();
                    for (int i = 0; i < getSyncResultList(PLMSyncManager.this)
                            .size(); i++) {
                        SyncMasterData masterData = ((SyncMasterData) getSyncResultList(
                                PLMSyncManager.this).get(i));
                        Uri domainUri = mgr.getURL(masterData.syncDataType);
                        ContentValues newitemsValues = new ContentValues();
                        newitemsValues.put("dirty", 3);
                        mgr.update(
                                domainUri,
                                newitemsValues,
                                "dirty = ?",
                                new String[] { Integer
                                        .toString(5) });

                        ContentValues movedItemsvalues = new ContentValues();
                        movedItemsvalues
                                .put("dirty", 2);
                        mgr.update(
                                domainUri,
                                movedItemsvalues,
                                "dirty = ?",
                                new String[] { Integer
                                        .toString(6) });

                        UploadDBManager.getInstance()
                                .updateInSyncTable(masterData.syncDataType,
                                        3,
                                        masterData.syncType);
                    }
                }
                // Reached for either return value of close. The exception path empties the list
                // through handleSyncError instead.
                clearSyncResults(PLMSyncManager.this);

            } catch (Exception e) {
                handleSyncError();
                e.printStackTrace();
            } finally {
                PlmLog.debug(TAG,
                        "PLM Profiling :: upload completed : "
                                + System.currentTimeMillis());
            }
        }

        /**
         * Rolls back each listed domain's pending rows (5 becomes 3, 6 becomes 2), empties the
         * result list, raises syncErrorHappened and sets the state to idle. It is called from
         * onNetworkDisconnected as well as from the loop.
         */
        private void handleSyncError() {
            PlmLog.info(TAG, "PLM Enter handleSyncError");
            UploadDBManager mgr = UploadDBManager.getInstance();
            for (int i = 0; i < getSyncResultList(PLMSyncManager.this).size(); i++) {
                SyncMasterData masterData = ((SyncMasterData) getSyncResultList(
                        PLMSyncManager.this).get(i));
                Uri domainUri = mgr.getURL(masterData.syncDataType);
                ContentValues newitemsValues = new ContentValues();
                newitemsValues.put("dirty", 3);
                mgr.update(domainUri, newitemsValues,
                        "dirty = ?",
                        new String[] { Integer
                                .toString(5) });

                ContentValues movedItemsvalues = new ContentValues();
                movedItemsvalues.put("dirty", 2);
                mgr.update(
                        domainUri,
                        movedItemsvalues,
                        "dirty = ?",
                        new String[] { Integer
                                .toString(6) });
            }
            clearSyncResults(PLMSyncManager.this);
            syncErrorHappened = true;
            setSyncState(PLMSyncManager.SYNC_STATE_IDLE);
        }

        /**
         * Returns false when there is no handler or wipe throws. The success log line is written
         * whenever wipe returns, even when it returns false.
         */
        private boolean pdssWipe(String trackUid, IDataUpload dataUploadHandler, boolean isForceWipe) {
            boolean isWipeSuccess = false;

            if (dataUploadHandler != null) {
                try {
                    isWipeSuccess = dataUploadHandler.wipe(isForceWipe, trackUid);
                    PlmLog.info(TAG,
                            " PLM Profiling : Wipe PDS Successful !");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return isWipeSuccess;
        }

        /**
         * 98 runs a normal wipe and broadcasts com.velrinor.upload.WIPE. 99 runs a forced wipe and
         * broadcasts com.velrinor.upload.WIPE_ALL. Any other index does no wipe and broadcasts WIPE
         * with success false.
         */
        private void performPDSWipe(int syncActionIndex) {
            PlmLog.verbose(
                    TAG, " syncAction is Wipe : " + syncActionIndex);
            boolean isWipeSuccess = false;
            // The same track id brackets the START and END log lines of this reset.
            String clientTracker = ClientTracker.createTrackIdByAction(ClientTracker.Action.RESET_SERVER);
            String intentActionName = "com.velrinor.upload.WIPE";
            try {
                PlmLog.lty(TAG, ClientTracker.log(ClientTracker.Type.START, ClientTracker.Action.RESET_SERVER,
                        clientTracker));
                if (syncActionIndex == 98) {
                    isWipeSuccess = pdssWipe(clientTracker, getDataUploadHandler(PLMSyncManager.this), false);
                    intentActionName = "com.velrinor.upload.WIPE";
                } else if (syncActionIndex == 99) {
                    isWipeSuccess = pdssWipe(clientTracker, getDataUploadHandler(PLMSyncManager.this), true);
                    intentActionName = "com.velrinor.upload.WIPE_ALL";
                } else {
                    PlmLog.warn(TAG, "Index out!");
                }
            } catch (Exception e) {
                // the result is still logged and broadcast below
            } finally {
                // END is logged with TRUE or FALSE even when the wipe threw.
                PlmLog.lty(TAG, ClientTracker.log(ClientTracker.Type.END, ClientTracker.Action.RESET_SERVER,
                        clientTracker)
                        + " : " + String.valueOf(isWipeSuccess).toUpperCase());
            }

            Context context = PlmUploadService.getAppContext();
            if (context != null) {
                // A successful wipe stops the observers, drops queued actions, clears the local
                // database and forgets the device id. The next getInstance call then registers the
                // observers again.
                if (isWipeSuccess) {
                    PlmLog.verbose(TAG, " PDSS wipe success");
                    stopObservers(context);
                    getSyncQueue(PLMSyncManager.this).clear();
                    UploadDBManager.getInstance().clearDataBase();
                    PLMDeviceInfo.clearUniqueDeviceIdentifier(context);
                    getPLMInfo().setDeviceId(null);
                } else {
                    PlmLog.verbose(TAG, " PDSS wipe failed");
                }
                // broadcast is sent whether the wipe succeeded or not
                Intent intent = new Intent();
                intent.setAction(intentActionName);
                intent.putExtra("success", isWipeSuccess);
                context.sendBroadcast(intent);
            } else {
                PlmLog.error(TAG, "Service is DEAD!!");
            }
        }

        private void sendWakeUpBroadcastForError(int syncAction) {
        }

        /**
         * Sets the sync table to status 3 for the failed action. When nothing was composed, it
         * builds a SyncData with the action id as its type and -1 for the counts and sync type, so
         * the table can still be updated. The database is closed afterwards.
         */
        private void updateSyncTableForError(int syncAction, SyncData syncData, Exception e) {
            SyncResultData syncResultData = new SyncResultData();
            syncResultData.errorMessage = e.getMessage();
            syncResultData.jsonResponse = "";

            if (syncData == null) {
                syncData = new SyncData();
                syncData.syncDataType = syncAction;
                syncData.modified = -1;
                syncData.deleted = -1;
                syncData.created = -1;
                syncData.syncType = -1;
            }

            UploadDBManager.getInstance().updateInSyncTable(
                    syncData.syncDataType, 3,
                    syncData.syncType);
            UploadDBManager.getInstance().close();
        }

        /**
         * Only clears the error flag so that the next queued action is processed. It does not
         * enqueue anything.
         */
        @Override
        public void onNetworkConnected() {
            syncErrorHappened = false;
            PlmLog.info(TAG,
                    "PLM Enter onNetworkConnected, DO NOT call initPLMSyncManager as per new sync policy");
        }

        /**
         * Rolls back only while the status id equals SyncStateManager.IN_SYNC.
         */
        @Override
        public void onNetworkDisconnected() {
            PlmLog.info(TAG,
                    "PLM Enter onNetworkDisconnected, call handleSyncError");
            if (getSyncStatusId() == SyncStateManager.IN_SYNC)
                handleSyncError();
        }

        /**
         * Each pass runs the idle branch when the queue is empty or an error was raised, then
         * blocks on take for the next action and processes it. Exceptions from processing land in
         * the outer catch, which rolls back, marks the sync table and clears the queue before the
         * loop goes on.
         */
        @Override
        public void run() {
            super.run();
            PlmLog.info(
                    TAG, " Starting Executor : Run(), SyncState = "
                            + getSyncState());
            // Assumed true until the idle branch reads the preference.
            boolean isPreviousClosePdsSuccess = true;

            @SuppressWarnings("unused")
            SimpleDateFormat _mHEADER_DATE_FORMAT = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US);
            _mHEADER_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
            setStartedSyncTasks(PLMSyncManager.this, new AtomicInteger(1));
            isPDSOpened = false;
            // Budget of one-second idle waits for the life of this thread. It is never refilled,
            // so after ten waits the idle close runs without waiting.
            int remainingTries = 10;

            while (true) {
                PlmLog.info(TAG, " Check if mSyncQueue.isEmpty");
                Context context = PlmUploadService.getAppContext();

                // An error also enters this branch when items are queued. The inner work runs only
                // on an empty queue, so with items queued control falls through to take.
                if (getSyncQueue(PLMSyncManager.this).isEmpty()
                        || syncErrorHappened == true) {
                    PlmLog.verbose(TAG, " Starting Executor : Run() :"
                            + (getSyncQueue(PLMSyncManager.this).isEmpty() ? "Sync Q empty"
                                    : "Sync Q NOT empty")
                            + (syncErrorHappened ? " & Sync Error Occurred !!"
                                    : " & No Sync Error "));
                    setSyncState(PLMSyncManager.SYNC_STATE_IDLE);
                    // A false value here means the last close did not succeed, so the session must
                    // be reopened and closed in this branch.
                    isPreviousClosePdsSuccess = PLMSharedPreference
                            .getSharedPreferences(context).getBoolean(
                                    "pds_close_success",
                                    true);

                    // After an error, the retry close is skipped for this pass.
                    if (syncErrorHappened == true) {
                        isPreviousClosePdsSuccess = true;
                    }

                    syncErrorHappened = false;

                    try {
                        // While the wait lock is held, addToSyncQueue cannot add an action between
                        // the emptiness check and the close. Callers of addToSyncQueue also wait
                        // out the one-second sleep.
                        synchronized (getWaitObject()) {
                            if (getSyncQueue(PLMSyncManager.this).isEmpty()) {
                                // Example: with the counter at 1 and 10 tries left, the thread
                                // sleeps, 9 tries remain and the loop runs again. Once action 1
                                // has been taken the counter is 0 and the close runs at once.
                                if ((getStartedSyncTasks(PLMSyncManager.this)
                                        .get() > 0) && (remainingTries > 0)) {
                                    PlmLog.info(
                                            TAG,
                                            " Action Executor thread will wait for 1000ms now");
                                    Thread.sleep(1000L);
                                    remainingTries--;
                                    continue;
                                }
                                // Marks the idle close as action 53 so getSyncAction reports it.
                                // It is reset to -1 at the end of this block.
                                applySyncAction(PLMSyncManager.this, 53);
                                if (getDataUploadHandler(PLMSyncManager.this) == null) {
                                    setDataUploadHandler(
                                            PLMSyncManager.this,
                                            DataUploadHandler.getInstance(context,
                                                    PLMSyncManager.PLM_FORCE_SYNC,
                                                    null));
                                }

                                if (getDataUploadHandler(PLMSyncManager.this) != null) {
                                    // close pds if last close was fail.
                                    if ((!isPreviousClosePdsSuccess) == true) {
                                        // The reopen uses a SyncData of type -1 that belongs to no
                                        // domain.
                                        if (!isPDSOpened) {
                                            PlmLog.verbose(
                                                    TAG,
                                                    "Action Executor, Previous PDS close had FAILED!!. Lets open PDS again..");
                                            // Records the trigger cause as prev_pds_close_failed
                                            // before reopening.
                                            PLMSharedPreference
                                                    .setSyncTriggerCauseValue("prev_pds_close_failed");
                                            try {
                                                SyncData info = new SyncData();
                                                info.syncDataType = -1;
                                                isPDSOpened = getDataUploadHandler(PLMSyncManager.this)
                                                        .open(info);
                                            } catch (Exception e) {
                                                isPDSOpened = false;
                                                handleSyncError();
                                                // The queue is cleared after handleSyncError has
                                                // already rolled back the rows, so actions that
                                                // arrived meanwhile are dropped.
                                                getSyncQueue(PLMSyncManager.this)
                                                        .clear();
                                            }
                                        }
                                        if (!isPDSOpened) {
                                            PlmLog.verbose(
                                                    TAG,
                                                    "Action Executor, PDS Open Failed!");
                                            handleSyncError();
                                        } else {
                                            // do close only if there is no
                                            // data pending to sync.
                                            if (getSyncQueue(PLMSyncManager.this)
                                                    .isEmpty()) {
                                                syncErrorHappened = false;
                                                PlmLog.verbose(
                                                        TAG,
                                                        "Action Executor, PDS open is successful and Queue is empty. Lets call PDS close");
                                                SyncData info = new SyncData();
                                                info.syncDataType = -1;
                                                info.syncType = 0;
                                                info.jsonMessage = "";
                                                closePds(
                                                        getDataUploadHandler(PLMSyncManager.this),
                                                        info);
                                            }
                                        }
                                    } else {
                                        PlmLog.info(
                                                TAG,
                                                "Action Executor, Previous PDS close was success!!");
                                    }
                                } else {
                                    PlmLog.error(TAG,
                                            "DataUploadHandler object is NULL/RELEASED");
                                }
                                if (PLMSyncManager.isShlTriggered()) {
                                    PlmLog.info(TAG, "sending broadcast to shl");
                                    sendShlSync();
                                }
                                resetShlTriggered();
                                // Dropping the handler here means the next batch creates a new
                                // one.
                                setDataUploadHandler(PLMSyncManager.this, null);
                                applySyncAction(PLMSyncManager.this, -1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reached after the idle branch or directly when the queue has work. take blocks
                // until addToSyncQueue adds an action.
                Context currentServiceContext = PlmUploadService.getAppContext();
                IDataUpload localDataUploadHandler;
                SyncData localSyncData = null;
                int actionName = -1;
                PlmLog.info(TAG,
                        " mSyncQueue is not Empty.. change the state to IN-SYNC");
                setSyncState(PLMSyncManager.SYNC_STATE_INSYNC);
                try {
                    // Take next object from Thread-Safe
                    // LinkedBlockingQueue
                    actionName = (Integer) getSyncQueue(PLMSyncManager.this)
                            .take();
                    // Only action 1 counts against startedSyncTasksCount, for example taking it
                    // moves the counter from 1 to 0. If take is interrupted, actionName stays -1
                    // and goes through the validity check below.
                    if (actionName == PLMSyncManager.PLM_FORCE_SYNC) {
                        getStartedSyncTasks(PLMSyncManager.this)
                                .decrementAndGet();
                    }
                    applySyncAction(PLMSyncManager.this, actionName);
                    PlmLog.info(TAG,
                            " mSyncQueue is not Empty.. Remove from queue its head item, "
                                    + actionName);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The reset flag is cleared on every take. A reset therefore suppresses only
                    // the result of the sync that was running when it was called.
                    clearIsResetCalled(PLMSyncManager.this);
                }
                // A missing handler is created with the service context before the action is
                // processed.
                localDataUploadHandler = getDataUploadHandler(PLMSyncManager.this);
                if (localDataUploadHandler == null) {
                    setDataUploadHandler(PLMSyncManager.this,
                            DataUploadHandler.getInstance(
                                    currentServiceContext,
                                    PLMSyncManager.PLM_FORCE_SYNC, null));
                }
                // syncAction must be valid
                if (!PLMUtils.isValid(actionName)) {
                    // An invalid id is logged by its SYNC_ACTION name and dropped.
                    DomainsConfig.SYNC_ACTION domain = DomainsConfig.SYNC_ACTION
                            .get(actionName);
                    PlmLog.error(TAG, "syncAction is not valid so stopped = "
                            + domain.toString());
                    continue;
                }

                PlmLog.info(TAG,
                        " Action Executor started for DataType "
                                + DomainsConfig.SYNC_ACTION.get(actionName)
                                        .toString());
                try {
                    // An error raised since the last idle pass discards this action.
                    if (syncErrorHappened) {
                        continue;
                    }
                    // Action 53 is taken off the queue without any upload.
                    if (actionName == 53) {
                        continue;
                    } else if ((actionName == 98)
                            || (actionName == 99)) {
                        performPDSWipe(actionName);

                    } else {
                        // Action 60 first sets first_upload to false, then sends a sync whose
                        // message is {"docs":[]} and closes it with an empty message. After that,
                        // it composes and sends its own data like any other action.
                        if (actionName == 60) {
                            PLMSharedPreference
                                    .getSharedPreferences(currentServiceContext)
                                    .edit()
                                    .putBoolean(
                                            "first_upload",
                                            false).apply();
                            SyncData info = new SyncData();
                            info.syncDataType = 60;
                            info.syncType = 0;
                            JSONObject jObj = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            // Calling accumulate on a new object with one array gives {"docs":[]}.
                            jObj = jObj.accumulate("docs", jsonArray);
                            info.jsonMessage = jObj.toString();

                            getDataUploadHandler(PLMSyncManager.this)
                                    .performSync(info, null);
                            info.jsonMessage = "";
                            getDataUploadHandler(PLMSyncManager.this).close(
                                    info, null);
                        }

                        PlmInfo info = getPLMInfo();
                        // check whether the upload conditions are satisfied
                        if (info != null
                                && PLMUtils.canPerformSync(
                                        currentServiceContext,
                                        info.getLanguage(), info.getIP())) {
                            PlmLog.info(TAG,
                                    " Action Executor : compose JSON ..syncErrorHappened is false ");
                            String syncTrackId = "";
                            long startJSONTime = System
                                    .currentTimeMillis();
                            try {
                                // The composer for this action id builds a SyncData with counts
                                // and a list of JSON items. If it throws, localSyncData stays null
                                // and the action is skipped below.
                                localSyncData = JSONComposerFactory
                                        .getComposer(actionName).makeJSON();
                            } catch (Exception e) {
                                e.printStackTrace();
                                PlmLog.error(TAG,
                                        "Exception happened for JSON composition of : "
                                                + actionName);
                            }
                            long endJSONTime = System.currentTimeMillis();
                            if (localSyncData == null) {
                                PlmLog.error(TAG,
                                        "There is nothing to sync. SyncData is NULL for datatype : "
                                                + actionName);
                                continue;
                            } else {
                                long diff = endJSONTime - startJSONTime;
                                PlmLog.debug(
                                        TAG,
                                        "PLM Profiling :: makeJSON() time taken for type "
                                                + actionName
                                                + " is "
                                                + diff
                                                + " ms for "
                                                + (localSyncData.created
                                                        + localSyncData.deleted + localSyncData.modified)
                                                + " items");
                                PlmLog.verbose(
                                        TAG,
                                        "Action Executor, SyncData type :"
                                                + DomainsConfig.SYNC_ACTION.get(localSyncData.syncDataType)
                                                + ", created : "
                                                + localSyncData.created
                                                + ", Modified :"
                                                + localSyncData.modified
                                                + ", Deleted :"
                                                + localSyncData.deleted
                                                + ", Sync Type : "
                                                + SyncData.SYNC_TYPE.get(localSyncData.syncType));

                            }

                            // A null JSON list still sets the domain's sync table entry to 2, and
                            // no session is opened.
                            if (localSyncData.jsonList == null) {
                                PlmLog.info(
                                        TAG,
                                        "  Json list is null data type :"
                                                + localSyncData.syncDataType);
                                UploadDBManager.getInstance()
                                        .updateInSyncTable(
                                                localSyncData.syncDataType,
                                                2,
                                                localSyncData.syncType);
                            } else if (!PLMUtils.isValid(actionName)) {
                                DomainsConfig.SYNC_ACTION domain = DomainsConfig.SYNC_ACTION
                                        .get(actionName);
                                PlmLog.info(TAG, domain
                                        + " is not a valid type. Hence, do not sync "
                                        + (domain == DomainsConfig.SYNC_ACTION.SYNC_ACTION_NONE ? actionName
                                                : ""));
                                PLMSyncManager.this
                                        .updateLookupTable(localSyncData);
                            } else {
                                for (String localPerItemJson : localSyncData.jsonList) {
                                    // Items are sent one at a time by placing each in jsonMessage,
                                    // so one SyncData is reused. For example "{}" and "[]" are
                                    // skipped, and {"name":"a"} is skipped because neither "_id"
                                    // nor "id" appears. This is a substring test, so any text
                                    // containing id passes.
                                    localSyncData.jsonMessage = localPerItemJson;

                                    // skip json that is empty or carries no id
                                    if (localPerItemJson == null
                                            || localPerItemJson
                                                    .isEmpty()
                                            || localPerItemJson
                                                    .equalsIgnoreCase("{}")
                                            || localPerItemJson
                                                    .equalsIgnoreCase("[]")
                                            || (!localPerItemJson
                                                    .contains("_id") && !localPerItemJson
                                                    .contains("id"))) {
                                        PlmLog.info(
                                                PLMSyncManager.TAG,
                                                DomainsConfig.SYNC_ACTION.get(actionName)
                                                        + " sync ignored because not expected format");
                                        continue;
                                    }

                                    // open PDS once for all json items
                                    if (getDataUploadHandler(PLMSyncManager.this) != null
                                            && !getDataUploadHandler(
                                                    PLMSyncManager.this)
                                                    .isOpen()) {
                                        PlmLog.verbose(
                                                TAG,
                                                "Action Executor, Lets open PDS..");
                                        isPDSOpened = getDataUploadHandler(
                                                PLMSyncManager.this)
                                                .open(localSyncData);
                                        // A failed open rolls back and moves on to the next item,
                                        // which tries to open again; the loop is not left.
                                        if (!isPDSOpened) {
                                            PlmLog.verbose(
                                                    TAG,
                                                    " Action Executor, PDS Open Failed ");
                                            handleSyncError();
                                            continue;
                                        } else {
                                            syncErrorHappened = false;
                                        }
                                    }

                                    SyncResultData syncResultData;
                                    // Each item gets its own track id for its START and END log
                                    // pair.
                                    syncTrackId = ClientTracker.createTrackIdByDomain(DomainsConfig.getDomain(actionName));

                                    boolean isSyncSuccess = false;
                                    if (getDataUploadHandler(PLMSyncManager.this) != null) {
                                        PlmLog.lty(
                                                TAG,
                                                "["
                                                        + DomainsConfig.SYNC_ACTION.get(actionName)
                                                        + "] "
                                                        + ClientTracker
                                                                .log(ClientTracker.Type.START,
                                                                        ClientTracker.Action.COMPOSE_AND_SYNC,
                                                                        syncTrackId));
                                        try {
                                            syncResultData = getDataUploadHandler(
                                                    PLMSyncManager.this)
                                                    .performSync(
                                                            localSyncData,
                                                            syncTrackId);
                                            // If resetSyncManager ran during performSync, the
                                            // result is dropped and the result list is not
                                            // touched.
                                            if (!isResetCalled()) {
                                                PlmLog.info(
                                                        TAG,
                                                        " Action Executor, Sync result: Data type = "
                                                                + localSyncData.syncDataType
                                                                + " resultStatus = "
                                                                + syncResultData.resultStatus
                                                                + " ErrorMessage = "
                                                                + syncResultData.errorMessage);
                                                int syncStatus = syncResultData.resultStatus;
                                                // Status 3 or 0 counts as failure. It rolls back the
                                                // pending rows, clears every queued action,
                                                // forgets the results gathered so far in this run
                                                // and skips the rest of the batch.
                                                if (syncStatus == 3
                                                        || syncStatus == 0) {
                                                    handleSyncError();
                                                    getSyncQueue(PLMSyncManager.this).clear();
                                                    clearSyncResults(PLMSyncManager.this);
                                                    isSyncSuccess = false;
                                                    break;
                                                } else {
                                                    // Records the domain and type reported in the server
                                                    // result, not the local action. closePds later
                                                    // commits the rows for this domain.
                                                    SyncMasterData syncMasterData = new SyncMasterData();
                                                    syncMasterData.syncDataType = syncResultData.resultDataType;
                                                    syncMasterData.syncType = syncResultData.resultType;
                                                    addSyncMasterData(
                                                            PLMSyncManager.this,
                                                            syncMasterData);
                                                    PlmLog.info(
                                                            TAG,
                                                            "broadcast synced domain");
                                                    // Sent once per uploaded item, so a domain with
                                                    // three items is reported three times.
                                                    reportSyncedDomain(localSyncData.syncDataType);
                                                    isSyncSuccess = true;
                                                }
                                            } else {
                                                PlmLog.info(
                                                        TAG,
                                                        "As reset is called, ignoring the result from server for current sync, as it is of no use.");
                                            }
                                        } catch (Exception e1) {
                                            // The exception is rethrown after the finally block
                                            // logs END with the success flag, so the outer catch
                                            // handles the rollback.
                                            throw (e1);
                                        } finally {
                                            PlmLog.lty(
                                                    TAG,
                                                    "["
                                                            + DomainsConfig.SYNC_ACTION
                                                                    .get(actionName)
                                                            + "] "
                                                            + ClientTracker
                                                                    .log(ClientTracker.Type.END,
                                                                            ClientTracker.Action.COMPOSE_AND_SYNC,
                                                                            syncTrackId)
                                                            + " : "
                                                            + String.valueOf(
                                                                    isSyncSuccess)
                                                                    .toUpperCase());
                                        }
                                    } else {
                                        PlmLog.info(TAG,
                                                " reset sync is called");
                                    }
                                }
                            }
                        } else {
                            // With a non-null info the upload conditions simply failed. In both
                            // cases the queue is emptied.
                            if (info == null) {
                                PlmLog.error(TAG,
                                        "Service is DEAD. Clear sync queue and continue");
                            }
                            getSyncQueue(PLMSyncManager.this).clear();
                            continue;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PlmLog.error(TAG,
                            "Mother catch: something went wrong. Clear the list and update the sync table");
                    // Any failure while processing resets the open flag, rolls back pending rows,
                    // sets this action's sync table entry to 3 and empties the queue. Because
                    // syncErrorHappened is now set, the next pass goes to the idle branch.
                    isPDSOpened = false;
                    handleSyncError();
                    updateSyncTableForError(actionName, localSyncData, e);
                    sendWakeUpBroadcastForError(actionName);
                    getSyncQueue(PLMSyncManager.this).clear();
                }
            }
        }
    }

    /**
     * Adds an action under the wait lock and makes sure the executor thread is running. Example: a
     * queue of [3, 5] plus 5 stays [3, 5]; plus 98 becomes [98], because 98 first discards
     * everything pending.
     */
    public void addToSyncQueue(int action) {
        synchronized (PLMSyncManager.getWaitObject()) {
            PlmLog.info(
                    TAG, " Enter addToSyncQueue, Data type : " + action);

            if (action == 98) {
                PlmLog.verbose(TAG, "User selected to erase data");
                getSyncQueue(PLMSyncManager.this).clear();
            }
            if (!getSyncQueue(PLMSyncManager.this).contains(action)) {
                PlmLog.verbose(TAG, " Task Added to PLM Queue, Data type : " + action);
                getSyncQueue(PLMSyncManager.this).add(action);
            } else {
                PlmLog.info(TAG, action + " is not added to the queue");
            }

            if (mActionExecutor == null) {
                mActionExecutor = new PLMActionExecutor();
            }
            PlmLog.debug(
                    TAG,
                    "mActionExecutor is"
                            + (mActionExecutor == null ? " NULL" : " NOT NULL")
                            + ". Its state is : " + mActionExecutor.getState()
                            + " Notify the thread");
            // A thread can be started only once. An executor that is already running is only
            // notified; each new manager's executor is still NEW, so the first enqueue after
            // construction starts it.
            if (mActionExecutor.getState() == Thread.State.NEW) {
                mActionExecutor.start();
            }
            getWaitObject().notify();
        }
    }

    public int getPlmSyncType() {
        return mPlmSyncType;
    }

    public AtomicInteger getStartedSyncTaskCount() {
        return startedSyncTasksCount;
    }

    public int getSyncAction() {
        return mSyncAction;
    }

    public int getSyncState() {
        return mSyncState;
    }

    /**
     * Stores the requested type and passes it to PLMSyncWatchDog.validatePLMSync.
     */
    public void initPLMSyncManager(int plmSyncType) {
        PlmLog.verbose(TAG, " initPLMSyncManager : forceUpload : "
                + plmSyncType);
        mPlmSyncType = plmSyncType;
        PLMSyncWatchDog.getInstance().validatePLMSync(plmSyncType);
    }

    public boolean isResetCalled() {
        return isResetCalled.get();
    }

    /**
     * Unregisters observers and drops the singleton under the wait lock. The next getInstance
     * builds a new manager, and its constructor replaces the static executor.
     */
    public void releaseInstance(Context context) {
        unregisterObservers(context);
        synchronized (mWaitObject) {
            mPLMPlmSyncManager = null;
        }
        startedNow = false;
    }

    /**
     * Clears pending work, possibly while the executor is mid-sync. The raised reset flag makes
     * the executor ignore that sync's result, and first_upload is set to false.
     */
    public void resetSyncManager() {
        mSyncQueue.clear();
        clearSyncResultList();
        mSyncState = SYNC_STATE_IDLE;
        setIsResetCalled(true);
        PLMSharedPreference
                .getInstance()
                .getSharedPreference()
                .edit()
                .putBoolean("first_upload", false)
                .apply();
    }

    public void setSyncState(int syncState) {
        mSyncState = syncState;
    }

    public static void stopObservers(Context context) {
        unregisterObservers(context);
    }

    /**
     * Registers each domain's content observer on every non-null, non-empty Uri, for the exact Uri
     * only and not its descendants. It also registers the two package receivers once each and the
     * executor as a network listener. A SecurityException for one Uri is logged and the other Uris
     * still register. A null context leaves the flag false.
     */
    private static synchronized void registerObservers(Context context) {
        PlmLog.info(TAG, "Register observers");
        // register to listen PLM tables update
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            for (DomainInfo domainInfoItem : DomainsConfig
                    .getInstance().getDomainsInfo()) {
                if (domainInfoItem != null
                        && domainInfoItem.getObserver() != null
                        && domainInfoItem.getUriList() != null) {
                    for (Uri uri : domainInfoItem.getUriList()) {
                        if (uri != null) {
                            if (uri.equals(Uri.EMPTY)) {
                                // empty uris are not observed
                            } else {
                                PlmLog.debug(TAG,
                                        "registering observer for : "
                                                + domainInfoItem.getKey());
                                try {
                                    resolver.registerContentObserver(uri, false,
                                            domainInfoItem.getObserver());
                                } catch (SecurityException e) {
                                    PlmLog.error(TAG, e.getMessage());
                                }
                            }
                        }
                    }
                }
            }

            // Receivers are created only while null, so repeated calls do not register them twice.
            // unregisterObservers sets them back to null.
            if (mAppUpdateReceiver == null) {
                PlmLog.debug(TAG,
                        "registering app update receiver");
                mAppUpdateReceiver = new AppsUpdateReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
                intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
                // Package broadcasts carry a package: data Uri, so the filter needs this scheme in
                // order to match.
                intentFilter.addDataScheme("package");

                context.registerReceiver(mAppUpdateReceiver, intentFilter);
            }

            if (mPackageDataClearReceiver == null) {
                PlmLog.debug(TAG,
                        "registering PackageData change receiver");
                mPackageDataClearReceiver = new PackageDataClearReceiver();
                IntentFilter dataClearedfilter = new IntentFilter();
                dataClearedfilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
                dataClearedfilter.addDataScheme("package");
                context.registerReceiver(mPackageDataClearReceiver,
                        dataClearedfilter);
            }

            // Registers whichever executor the static field holds at this moment.
            PlmStateListeners.getInstance().registerNetworkStateListener(
                    mActionExecutor);
            isObserversRegistered = true;
        } else {
            PlmLog.info(TAG, "service is dead");
            isObserversRegistered = false;
        }
    }

    private void setIsResetCalled(boolean isResetCalled) {
        this.isResetCalled.set(isResetCalled);
        PlmLog.info(TAG, "isResetCalled is set to = "
                + this.isResetCalled.get());
    }

    private void setSyncAction(int curSyncAction) {
        mSyncAction = curSyncAction;
    }

    /**
     * Broadcasts only for actions 1 to 99 and only when there is a live context. For example, 60
     * is sent with its converted domain name, while 0 or 100 is only logged. The intent goes to
     * one package, and receivers must hold the given permission.
     */
    private static void syncedDomainReport(int syncAction) {
        DomainsConfig config = DomainsConfig.getInstance();
        if (config != null) {
            PlmLog.info(TAG,
                    "Domain ["
                            + DomainsConfig.SYNC_ACTION.get(syncAction)
                                    .toString() + "] is synced");
            if ((syncAction > 0) && (syncAction < 100)) {
                Context context = PlmUploadService.getAppContext();
                if (context != null) {
                    Intent intent = new Intent();
                    intent.setAction("com.samsung.android.bixby.pdssync.report.DOMAIN_SYNCED");
                    intent.setPackage("com.samsung.android.bixby.pdssync");
                    intent.putExtra("Domain", config.convert(syncAction));
                    context.sendBroadcast(intent,
                            "com.samsung.android.bixby.pdssync.ACCESS_SERVICE");
                }
            }
        } else {
            PlmLog.error(TAG, "Instance, DomainsConfig, is NULL");
        }
    }

    private static void triggerSHLSync() {
    }

    /**
     * Unregisters each domain's observer, both receivers and the network listener. The registered
     * flag is cleared even with a null context, so getInstance will try to register again.
     */
    private static void unregisterObservers(Context context) {
        PlmLog.info(TAG, "Unregister observers");
        // stop listening to PLM tables update
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            for (DomainInfo domainInfoItem : DomainsConfig
                    .getInstance().getDomainsInfo()) {
                if ((domainInfoItem != null && (domainInfoItem.getObserver() != null))) {
                    resolver.unregisterContentObserver(domainInfoItem
                            .getObserver());
                }
            }

            if (mAppUpdateReceiver != null) {
                context.unregisterReceiver(mAppUpdateReceiver);
                mAppUpdateReceiver = null;
            }

            if (mPackageDataClearReceiver != null) {
                context.unregisterReceiver(mPackageDataClearReceiver);
                mPackageDataClearReceiver = null;
            }

            PlmStateListeners.getInstance().unRegisterNetworkStateListener(
                    mActionExecutor);
        } else {
            PlmLog.error(TAG, "service is dead");
        }
        isObserversRegistered = false;
    }

    /**
     * Lock used by addToSyncQueue, the executor's idle branch and releaseInstance.
     */
    public static Object getWaitObject() {
        return mWaitObject;
    }

    public static int getSyncStatusId() {
        return syncStatusId;
    }

    public static boolean isShlTriggered() {
        return isSHLTriggered;
    }

    public static void resetShlTriggered() {
        isSHLTriggered = false;
    }

    public static void reportSyncedDomain(int action) {
        syncedDomainReport(action);
    }

    public static void sendShlSync() {
        triggerSHLSync();
    }
}
