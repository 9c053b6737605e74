/*
 * Decides when each configured upload domain gets diffed and queued for sync. validatePLMSync
 * checks permissions and policy first. Type 1 then runs a forced full resync right away, while
 * types 2 and 3 post a delayed message to a main-looper handler. When that message fires, the
 * handler starts a full sync if the sync master table is empty. Otherwise it re-diffs dirty
 * domains and queues pending ones, or, for app launch, resets in-progress rows and re-diffs every
 * domain. getInstance creates the singleton and handler together and release clears both.
 */
package com.velrinor.upload;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.observer.ObserverCallback;
import com.velrinor.upload.policy.PLMSyncPolicy;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

public class PLMSyncWatchDog {

    private static final String TAG = "PLMSyncWatchDog";

    /**
     * Message codes for MyHandler: 0 handles dirty-or-pending domains one by one, 1 is the
     * app-launch path that re-diffs every domain.
     */
    private static final int CHECK_AND_START_LOCAL_SYNC = 0;
    private static final int CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH = 1;
    /**
     * Delay in milliseconds for both posted messages, so a request runs 2 s after the last one in
     * a burst.
     */
    private static final int LOCAL_SYNC_START_THRESHOLD_TIME = 2000;
    /**
     * Both statics are set only in getInstance and cleared only in release, so getHandler returns
     * null outside that window.
     */
    private static PLMSyncWatchDog mPLMSyncWatchDog = null;
    private static MyHandler mHandler = null;

    private PLMSyncWatchDog() {
        // Opens a writable database as soon as the singleton is built, before any handler message
        // can query the sync tables.
        UploadDBManager uploadDBManager = UploadDBManager.getInstance();
        uploadDBManager.getWritableDatabase();
    }

    public static MyHandler getHandler() {
        return mHandler;
    }

    public static void forceFullSync() {
        forciblyCheckAndSyncDb();
    }

    public static void checkFullDiffNeeded(SyncMasterData syncMasterData) {
        verifyFullDiffIsNeeded(syncMasterData);
    }

    /**
     * Clears the first_upload flag, records the trigger cause, queues data type 50, then stores a
     * FULL_UPLOAD sync-master row for data type 1 with status 0.
     */
    private static void forceFileContentSync(Context context) {
        if (PlmLog.isDebugEnabled()) {
            PlmLog.info(TAG, "forceFileContentSync");
        }
        SharedPreferences prefs = PLMSharedPreference.getSharedPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("first_upload",false).apply();
        PLMSharedPreference.setSyncTriggerCauseValue("sync_file_content");
        PLMSyncManager.getInstance().addToSyncQueue(50);
        SyncMasterData mSyncMasterData = new SyncMasterData();
        mSyncMasterData.syncDataType = 1;
        mSyncMasterData.syncType = SyncData.FULL_UPLOAD;
        mSyncMasterData.syncStatus = 0;
        UploadDBManager.getInstance().insertInSyncTable(mSyncMasterData);
    }

    /**
     * Forced path used by forceFullSync and by validatePLMSync type 1. Each non-null domain with a
     * handler runs its forced check and is marked clean, then an enroll request is sent once after
     * the loop.
     */
    private static void forciblyCheckAndSyncDb() {
        Context context = PlmUploadService.getAppContext();
        PLMUtils.isSyncFileExists();
        for (DomainInfo indexInfo : DomainsConfig.getInstance().getDomainsInfo()) {
            if (indexInfo != null && indexInfo.getSyncHandler() != null) {
                indexInfo.getSyncHandler().forciblyCheckAndSyncDb();
                ObserverCallback.getInstance().markClean(context, indexInfo.getAction());
            }
        }
        if (PlmLog.isDebugEnabled()) {
            PlmLog.info(TAG, "PLM wakeup : sending enroll request");
        }
        PLMUtils.sendEnrollRequest();
    }
    
    /**
     * Lazy creation under the class lock, so concurrent first calls build only one instance and
     * one handler.
     */
    public static synchronized PLMSyncWatchDog getInstance() {
        if (mPLMSyncWatchDog == null) {
            mPLMSyncWatchDog = new PLMSyncWatchDog();
            mHandler = new MyHandler();
        }
        return mPLMSyncWatchDog;
    }

    /**
     * Runs the APP_DIFF check for the domain whose action equals type. The type is marked clean
     * even when no domain config is found.
     */
    public static void performSyncOfType(int type) {
        DomainInfo info = DomainsConfig.getDomain(type);
        if (info != null) {
            PlmLog.verbose("PLMSyncWatchDog", info.getKey() + "sync check and sync it");
            if (info.getSyncHandler() != null) {
                info.getSyncHandler().checkAndSyncDb(new Intent("com.velrinor.upload.APP_DIFF"));
            }
        } else {
            PlmLog.verbose("PLMSyncWatchDog", "Domain config for " + type + " not found");
        }
        ObserverCallback.getInstance().markClean(PlmUploadService.getAppContext(), type);
    }
    
    public synchronized static void release() {
        // validatePLMSync dereferences mHandler, so getInstance must run again after this before
        // any further validation call.
        mPLMSyncWatchDog = null;
        mHandler = null;
    }

    //resets all dirty 5 to dirty 3 and 6 to 2
    private static void resetInProgress(DomainInfo info) {
        UploadDBManager uploadDBManager = UploadDBManager.getInstance();
        Uri syncUri = info.getLocalUri();
        
        // Each update matches only rows whose dirty column equals its selection argument. Since 3
        // and 2 are neither 5 nor 6, the two passes cannot touch each other's results.
        ContentValues values5 = new ContentValues();
        values5.put("dirty", Integer.valueOf(3));
        uploadDBManager.update(syncUri, values5, "dirty = ?", 
                new String[]{Integer.toString(5)});
        
        ContentValues values6 = new ContentValues();
        values6.put("dirty", Integer.valueOf(2));
        uploadDBManager.update(syncUri, values6, "dirty = ?", 
                new String[]{Integer.toString(6)});
    }

    /**
     * Only data types 5 and 52 trigger another diff; any other type falls through and nothing
     * happens.
     */
    private static void verifyFullDiffIsNeeded(SyncMasterData syncMasterData) {
        switch(syncMasterData.syncDataType) {
        case 5:
        case 52:
            performSyncOfType(syncMasterData.syncDataType);
            break;
        default:
           break;
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread posted
     * the message.
     */
    public static class MyHandler extends Handler {
        public MyHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Reads the sync-master row for one action. Status 0 or 3 counts as pending and other
         * statuses go to checkFullDiffNeeded; -1 just skips the log. Example: status 0 while the
         * manager is in state 1 for this same action reposts CHECK_AND_START_LOCAL_SYNC for 2 s
         * later instead of queuing twice.
         */
        private void checkAndAddToSyncQueue(int action) {
            SyncMasterData mSyncMasterData = UploadDBManager.getInstance().getSyncTableEntry(action);
            if (null == mSyncMasterData) {
                PlmLog.error(TAG, "No info found in SyncMasterTable for : "+ action);
                return;
            }
            int syncStatus = mSyncMasterData.syncStatus;
            int syncType = mSyncMasterData.syncDataType;
            if (syncStatus == 3 || syncStatus == 0) {
                PlmLog.verbose(TAG, " WATCHDOG !! Validate PLM and Sync, found delta sync pending in SyncMasterTable for Data Type : "+ mSyncMasterData.syncDataType);
                if (PLMSyncManager.getInstance().getSyncState() == 1 && PLMSyncManager.getInstance().getSyncAction() == mSyncMasterData.syncDataType) {
                    PlmLog.verbose(TAG, " WATCHDOG -  PLMsync Manager state is SYNC_STATE_INSYNC so delay");
                    // Removing first keeps at most one retry pending however many domains hit this
                    // branch.
                    PLMSyncWatchDog.getHandler().removeMessages(CHECK_AND_START_LOCAL_SYNC);
                    PLMSyncWatchDog.getHandler().sendEmptyMessageDelayed(CHECK_AND_START_LOCAL_SYNC, LOCAL_SYNC_START_THRESHOLD_TIME);
                } else {
                    if (PlmLog.isDebugEnabled()) {
                    PlmLog.info(TAG, " WATCHDOG - sync Manager state is SYNC_STATE_IDLE so add to sync queue");
                    }
                    PLMSyncManager.getInstance().addToSyncQueue(syncType);
                }
            } else {
                if (syncStatus != -1) {
                    PlmLog.verbose(TAG, "Found the status as already SYNCED for : "+ mSyncMasterData.syncDataType);
                }
                PLMSyncWatchDog.checkFullDiffNeeded(mSyncMasterData);
            }
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case CHECK_AND_START_LOCAL_SYNC:
            case CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH:
                Context context = PlmUploadService.getAppContext();
                // Both message codes share this check; an empty table, such as right after
                // validatePLMSync type 1 deletes it, always leads to a full sync.
                if (UploadDBManager.getInstance().isSysncTableEmpty(context)) {
                    PlmLog.info(TAG, " WATCHDOG !!  Validate PLM and Sync, and there is no row in SyncMaster table, so starting sync for all ");
                    PLMSyncWatchDog.forceFullSync();
                    String causeSyncTrigger = PLMSharedPreference.getSyncTriggerCauseValue();
                    // A blank or "NA" cause is replaced so the full sync records why it ran.
                    if (causeSyncTrigger.isEmpty() || causeSyncTrigger.equalsIgnoreCase("NA")) {
                        causeSyncTrigger = "post_wipe/first_sync";
                        PLMSharedPreference.setSyncTriggerCauseValue(causeSyncTrigger);
                    }
                    if (PlmLog.isDebugEnabled()) {
                    PlmLog.info(TAG, "Cause :: setSyncTriggerCauseValue "+causeSyncTrigger);
                    }
                } else {
                    if (PlmLog.isDebugEnabled()) {
                    PlmLog.info(TAG, " WATCHDOG !! else  Validate PLM and Sync, checking for delta sync pending in SyncMasterTable");
                    }
                    PLMUtils.isSyncFileExists();
                    if (msg.what == CHECK_AND_START_LOCAL_SYNC) {
                        for (DomainInfo domain : DomainsConfig.getInstance().getDomainsInfo()) {
                            if (domain == null) {
                                continue;
                            }
                            int domainType = domain.getAction();
                            // Dirty domains are re-diffed and cleaned at once; clean ones fall
                            // back to their sync-master status.
                            if (ObserverCallback.getInstance().isDirty(context, domainType)) {
                                if (domain.getSyncHandler() != null) {
                                    domain.getSyncHandler().checkAndSyncDb(new Intent("com.velrinor.upload.APP_DIFF"));
                                }
                                ObserverCallback.getInstance().markClean(context, domainType);
                            } else {
                                checkAndAddToSyncQueue(domainType);
                            }
                        }
                    } else if (msg.what == CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH) {
                        PlmLog.verbose(TAG, " WATCHDOG !!  Validate PLM and Sync, and there is  row in SyncMaster table, so starting sync for all for app  launch");
                        PLMSyncWatchDog.checkAndSyncDB();
                    } else {
                        PlmLog.verbose(TAG, "Unhandled msg.what = " + msg.what + " is received");
                    }
                }
                break;
            default:
                PlmLog.verbose(TAG, "Unhandled msg.what = " + msg.what + " is received");
                break;
            }
        }
    }

    /**
     * Resets each domain's rows at dirty 5 or 6 before diffing, so the diff sees them again.
     */
    private static void checkAndSyncDB(Intent intentAddOn) {
        Context context = PlmUploadService.getAppContext();
        PLMUtils.isSyncFileExists();
        for (DomainInfo indexInfo : DomainsConfig.getInstance().getDomainsInfo()) {
            if (indexInfo != null && indexInfo.getSyncHandler() != null) {
                resetInProgress(indexInfo);
                indexInfo.getSyncHandler().checkAndSyncDb(intentAddOn);
                ObserverCallback.getInstance().markClean(context, indexInfo.getAction());
            }
        }
    }

    public static void checkAndSyncDB() {
        checkAndSyncDB(new Intent().setAction("com.velrinor.upload.APP_DIFF"));
    }

    /**
     * typeOfCall 1 forces a resync, 2 is app launch and 3 is a delta check; any other value does
     * nothing. The path past the permission check also needs a non-null context, the E policy on
     * and the D policy off.
     */
    public void validatePLMSync(final int typeOfCall) {

        Context mContext = PlmUploadService.getAppContext();
        
        boolean isAllPermissionGranted = PermissionUtil.isAllPermissionGranted(mContext);        
        if (!isAllPermissionGranted) {
           PlmLog.debug(TAG, "All Permissions are not granted");
           return;
        }

        if (mContext != null && PLMSyncPolicy.checkForEPolicy(mContext) 
                && !PLMSyncPolicy.checkForDPolicy(mContext)) {
            if (typeOfCall == 1) {
                PlmLog.verbose(TAG, " WATCHDOG FORCE UPLOAD!! Validate PLM and Sync forced, so delete all and re sync all ");
                if(PlmLog.isDebugEnabled()) {
                    PlmLog.debug(TAG,"PLM Profiling :: force/first upload start time = "+System.currentTimeMillis());
                    }


                // Clears the sync master table and manager state before the forced pass, so later
                // watchdog messages see an empty table.
                UploadDBManager.getInstance().deleteInSyncTable();

                PLMSyncManager.getInstance().resetSyncManager();
                PLMSyncWatchDog.forciblyCheckAndSyncDb();
            } else if (typeOfCall == 3) {
                PlmLog.verbose(TAG, " WATCHDOG NOT FORCE UPLOAD!! Validate PLM check delta for request type " + typeOfCall);
                // Adding handler to ensure this will get executed if request comes in burst
                if (!mHandler.hasMessages(CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH)) {
                    PlmLog.verbose(TAG, "Looper's queue doesnt has CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH so add CHECK_AND_START_LOCAL_SYNC ");
                    // Remove-then-send debounces: calls at 0 s and 1 s leave one message due at 3
                    // s. A pending app-launch message suppresses this entirely because that path
                    // covers every domain.
                    mHandler.removeMessages(CHECK_AND_START_LOCAL_SYNC);
                    mHandler.sendEmptyMessageDelayed(CHECK_AND_START_LOCAL_SYNC, LOCAL_SYNC_START_THRESHOLD_TIME);
                } else {
                    if (PlmLog.isDebugEnabled()) {
                    PlmLog.info(TAG, "Looper's queue already has CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH so no need to add CHECK_AND_START_LOCAL_SYNC");
                    }
                }
            } else if (typeOfCall == 2) {
                PlmLog.verbose(TAG, " WATCHDOG NOT FORCE UPLOAD!! Validate PLM check delta for request type " + typeOfCall);
                // Delayed by 2 sec; a repeated request replaces the pending one
                mHandler.removeMessages(CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH);
                mHandler.sendEmptyMessageDelayed(CHECK_AND_START_LOCAL_SYNC_FOR_APP_LAUNCH, LOCAL_SYNC_START_THRESHOLD_TIME);
            }
        }
    }
}
