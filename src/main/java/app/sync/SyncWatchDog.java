/*
 * Decides when and how each domain in SyncDomainRegistry is synced. validatePlmAndSync gates
 * requests on permissions and sync policy, then either runs a full resync at once or posts delayed
 * messages to a main-thread handler. The handler starts a full sync when the sync master table is
 * empty; otherwise it checks each domain's dirty flag or sync master row and hands pending work to
 * PLMSyncManager. Paths that call a domain's handler directly clear that domain's dirty flag in
 * SyncDirtyFlags afterwards.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.sync.delay.SyncPolicy;
import app.device.SyncLogger;
import app.device.SyncUtils;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.observer.SyncDirtyFlags;

import java.util.Iterator;

public class SyncWatchDog {
    /**
     * Set only in getInstance, which is the sole way to obtain an instance, so it exists whenever
     * the instance method validatePlmAndSync runs.
     */
    private static WatchDogHandler watchDogHandler;
    private static SyncWatchDog instance;

    private SyncWatchDog() {
        UploadDatabase.getInstance().openWritableDatabase();
    }

    static void triggerFullSync() {
        performFullSync();
    }

    public static void requestAppDiffSync() {
        broadcastToDomains(new Intent().setAction("com.velrinor.upload.APP_DIFF"));
    }

    /**
     * For each domain that has a handler, resets its dirty rows, passes the intent to the
     * handler's checkAndSyncDb and then clears its dirty flag; domains without a handler are
     * skipped and keep their flag.
     */
    private static void broadcastToDomains(Intent intent) {
        Context appContext = PlmUploadService.getAppContext();
        SyncUtils.isSyncFileExists();
        Iterator it = SyncDomainRegistry.getInstance().getDomains().iterator();
        while (it.hasNext()) {
            SyncDomain domain = (SyncDomain) it.next();
            if (!(domain == null || domain.getProvider() == null)) {
                resetDirtyRows(domain);
                domain.getProvider().checkAndSyncDb(intent);
                int type = domain.getType();
                SyncDirtyFlags.getInstance().clearFlag(appContext, type);
            }
        }
    }

    /**
     * Forces every domain that has a handler to resync and clears each one's flag, then sends a
     * single enroll request after the loop, however many domains synced.
     */
    private static void performFullSync() {
        Context appContext = PlmUploadService.getAppContext();
        SyncUtils.isSyncFileExists();
        Iterator it = SyncDomainRegistry.getInstance().getDomains().iterator();
        while (it.hasNext()) {
            SyncDomain domain = (SyncDomain) it.next();
            if (!(domain == null || domain.getProvider() == null)) {
                domain.getProvider().forceSync();
                int type = domain.getType();
                SyncDirtyFlags.getInstance().clearFlag(appContext, type);
            }
        }

        if (SyncLogger.isVerboseEnabled()) {
            SyncLogger.debugInfo("PLMSyncWatchDog", "PLM wakeup : sending enroll request");
        }
        SyncUtils.sendEnrollRequest();
    }

    public static synchronized SyncWatchDog getInstance() {
        if (null == instance) {
            instance = new SyncWatchDog();
            watchDogHandler = new WatchDogHandler();
        }

        return instance;
    }

    /**
     * Runs a diff check for one domain type through its handler. The dirty flag is cleared even
     * when no domain or handler matches the type, so type 2 only logs and clears.
     */
    public static void syncDomain(int dataType) {
        SyncDomain syncDomain = SyncDomainRegistry.findDomain(dataType);
        if (syncDomain != null) {
            SyncLogger.verbose("PLMSyncWatchDog", syncDomain.getKey() + "sync check and sync it");
            if (syncDomain.getProvider() != null) {
                syncDomain.getProvider().checkAndSyncDb(new Intent("com.velrinor.upload.APP_DIFF"));
            }
        } else {
            SyncLogger.verbose("PLMSyncWatchDog", "Domain config for " + dataType + " not found");
        }

        SyncDirtyFlags.getInstance().clearFlag(PlmUploadService.getAppContext(), dataType);
    }

    // Moves rows with dirty state 5 to 3 and 6 to 2 before a new sync round.
    private static void resetDirtyRows(SyncDomain syncDomian) {
        UploadDatabase instance = UploadDatabase.getInstance();
        Uri uri = syncDomian.getUri();
        ContentValues contentValues = new ContentValues();
        contentValues.put("dirty", Integer.valueOf(3));
        String[] strArr = new String[1];
        strArr[0] = Integer.toString(5);
        // The first update moves 5 to 3 and the second moves 6 to 2; since neither result is 5 or
        // 6, running them in either order leaves the same rows.
        instance.updateRows(uri, contentValues, "dirty = ?", strArr);
        contentValues = new ContentValues();
        contentValues.put("dirty", Integer.valueOf(2));
        String[] strArr2 = new String[1];
        strArr2[0] = Integer.toString(6);
        instance.updateRows(uri, contentValues, "dirty = ?", strArr2);
    }

    /**
     * Only types 5 and 52 get a direct diff check when their row is not pending; other types are
     * left alone.
     */
    private static void handleSyncMaster(SyncMasterRow syncMaster) {
        switch (syncMaster.dataType) {
            case 5:
            case 52:
                syncDomain(syncMaster.dataType);
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing unless every required permission is granted, the context is non-null,
     * isEPolicyActive is true and isDPolicyDue is false. Type 1 wipes the sync table, resets the
     * manager and resyncs everything at once; types 3 and 2 post messages 0 and 1 respectively
     * after 2000 ms; any other type is ignored.
     */
    void validatePlmAndSync(int requestType) {
        Context appContext = PlmUploadService.getAppContext();
        if (!PermissionChecker.isAllPermissionsGranted(appContext)) {
            SyncLogger.debug("PLMSyncWatchDog", "All Permissions are not granted");
        } else if (appContext != null && SyncPolicy.isEPolicyActive(appContext) && !SyncPolicy.isDPolicyDue(appContext)) {
            if (requestType == 1) {
                SyncLogger.verbose("PLMSyncWatchDog", " WATCHDOG FORCE UPLOAD!! Validate PLM and Sync forced, so delete all and re sync all ");
                if (SyncLogger.isVerboseEnabled()) {
                    SyncLogger.debug("PLMSyncWatchDog", "PLM Profiling :: force/first upload start time = " + System.currentTimeMillis());
                }
                UploadDatabase.getInstance().clearSyncTable();
                PLMSyncManager.getInstance().resetSync();
                performFullSync();
            } else if (requestType == 3) {
                SyncLogger.verbose("PLMSyncWatchDog", " WATCHDOG NOT FORCE UPLOAD!! Validate PLM check delta for request type " + requestType);
                // A pending message 1 already checks every domain, so a message 0 would add
                // nothing and is not posted.
                if (watchDogHandler.hasMessages(1)) {
                    if (SyncLogger.isVerboseEnabled()) {
                        SyncLogger.debugInfo("PLMSyncWatchDog", "Looper's queue already has CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH so no need to add CHECK_AND_START_LOCAL_SYNC");
                    }
                } else {
                    SyncLogger.verbose("PLMSyncWatchDog", "Looper's queue doesnt has CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH so add CHECK_AND_START_LOCAL_SYNC ");
                    // Removing before sending keeps at most one message 0 queued, so a burst of
                    // type 3 requests collapses into a single check 2000 ms after the last one.
                    watchDogHandler.removeMessages(0);
                    watchDogHandler.sendEmptyMessageDelayed(0, 2000);
                }
            } else if (requestType == 2) {
                SyncLogger.verbose("PLMSyncWatchDog", " WATCHDOG NOT FORCE UPLOAD!! Validate PLM check delta for request type " + requestType);
                // The same debounce applies to message 1, which leaves any queued message 0 in
                // place to run later.
                watchDogHandler.removeMessages(1);
                watchDogHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }

    /**
     * Bound to the main looper, so every message, and the sync work it starts, runs on the main
     * thread.
     */
    private static class WatchDogHandler extends Handler {
        WatchDogHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Looks up the sync master row for one type. Status 3 or 0 means pending: if the manager
         * is in state 1 on this same type, message 0 is posted again after 2000 ms so the check
         * repeats later; otherwise the type is enqueued. Any other status goes to
         * handleSyncMaster, and a missing row only logs an error.
         */
        private void checkSyncRow(int dataTypeinPss) {
            SyncMasterRow syncStatus = UploadDatabase.getInstance().getSyncStatus(dataTypeinPss);
            if (syncStatus == null) {
                SyncLogger.error("PLMSyncWatchDog", "No info found in SyncMasterTable for : " + dataTypeinPss);
                return;
            }

            int status = syncStatus.status;
            int dataType = syncStatus.dataType;
            if (status == 3 || status == 0) {

                SyncLogger.verbose("PLMSyncWatchDog", " WATCHDOG !! Validate PLM and Sync, found delta sync pending in SyncMasterTable for Data Type : " + syncStatus.dataType);
                if (PLMSyncManager.getInstance().getSyncState() == 1 && PLMSyncManager.getInstance().getCurrentDataType() == syncStatus.dataType) {

                    SyncLogger.verbose("PLMSyncWatchDog", " WATCHDOG -  PLMsync Manager state is SYNC_STATE_INSYNC so delay");

                    watchDogHandler.removeMessages(0);
                    watchDogHandler.sendEmptyMessageDelayed(0, 2000);
                } else {
                    if (SyncLogger.isVerboseEnabled()) {
                        SyncLogger.debugInfo("PLMSyncWatchDog", " WATCHDOG - sync Manager state is SYNC_STATE_IDLE so add to sync queue");
                    }
                    PLMSyncManager.getInstance().enqueueSync(dataType);
                }
            } else {
                if (status != -1) {
                    SyncLogger.verbose("PLMSyncWatchDog", "Found the status as already SYNCED for : " + syncStatus.dataType);
                }
                handleSyncMaster(syncStatus);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                case 1:
                    Context appContext = PlmUploadService.getAppContext();
                    // An empty sync master table makes both message kinds run a full sync instead
                    // of the per-domain checks.
                    if (UploadDatabase.getInstance().isSyncTableEmpty(appContext)) {
                        SyncLogger.debugInfo("PLMSyncWatchDog", " WATCHDOG !!  Validate PLM and Sync, and there is no row in SyncMaster table, so starting sync for all ");
                        triggerFullSync();
                        String syncTriggerCause = PlmSharedPreference.getSyncTriggerCause();
                        // Keeps an existing cause; only an empty value or "NA", in any letter
                        // case, is replaced with the first-sync cause.
                        if (syncTriggerCause.isEmpty() || syncTriggerCause.equalsIgnoreCase("NA")) {
                            PlmSharedPreference.setSyncTriggerCause("post_wipe/first_sync");
                            syncTriggerCause = "post_wipe/first_sync";
                        }
                        if (SyncLogger.isVerboseEnabled()) {
                            SyncLogger.debugInfo("PLMSyncWatchDog", "Cause :: setSyncTriggerCauseValue " + syncTriggerCause);
                        }
                    } else {
                        if (SyncLogger.isVerboseEnabled()) {
                            SyncLogger.debugInfo("PLMSyncWatchDog", " WATCHDOG !! else  Validate PLM and Sync, checking for delta sync pending in SyncMasterTable");
                        }
                        SyncUtils.isSyncFileExists();
                        Iterator it;
                        SyncDomain syncDomain;
                        int type;
                        // Message 0 checks domains one by one: a set dirty flag triggers a diff
                        // check and clears the flag, otherwise the domain's sync master row
                        // decides what happens.
                        if (msg.what == 0) {
                            it = SyncDomainRegistry.getInstance().getDomains().iterator();
                            while (it.hasNext()) {
                                syncDomain = (SyncDomain) it.next();
                                type = syncDomain.getType();
                                if (SyncDirtyFlags.getInstance().needsSync(appContext, type)) {
                                    syncDomain.getProvider().checkAndSyncDb(new Intent("com.velrinor.upload.APP_DIFF"));
                                    SyncDirtyFlags.getInstance().clearFlag(appContext, type);
                                } else {

                                    checkSyncRow(type);
                                }
                            }
                        } else if (msg.what == 1) {
                            SyncLogger.verbose("PLMSyncWatchDog", " WATCHDOG !!  Validate PLM and Sync, and there is  row in SyncMaster table, so starting sync for all for app  launch");
                            // Message 1 resets dirty rows and runs a diff check on every domain.
                            requestAppDiffSync();
                        } else {
                            SyncLogger.verbose("PLMSyncWatchDog", "Unhandled msg.what = " + msg.what + " is received");
                        }
                        return;
                    }
                    return;
            }
            SyncLogger.verbose("PLMSyncWatchDog", "Unhandled msg.what = " + msg.what + " is received");
        }
    }
}
