/*
 * Base for per-domain sync handlers: each instance is bound to one sync action number, and
 * subclasses supply the sync work in startSync and the rows to checksum in
 * getLocalChecksumDataList. Requests go through checkAndSyncDb, which posts a delayed message to a
 * main-looper handler. That handler either runs the sync at once or keeps re-posting itself every
 * second while the sync manager reports the same action as current. Before every sync the domain's
 * table is checked, and failures are logged rather than thrown. The integrity helpers pass a local
 * MD5 checksum to the shared integrity session, or wipe the domain's local rows to force a full
 * resync.
 */
package com.velrinor.upload.synchandler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrinor.upload.DomainInfo;
import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.cloud.pdss.integrity.DataIntegritySession;
import com.velrinor.upload.cloud.pdss.integrity.IntegrityConstants;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.synchandler.integrity.Md5Generator;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PlmLog;

import java.util.List;

public abstract class SyncHandler {

    private static final String TAG = "SyncHandlers";

    private static final int MESSAGE_WHAT = 1;
    /**
     * Number of waiting rounds after which the handler re-checks the manager and, if it is still
     * busy, writes to the sync table; at one round per SYNC_DELAY this is about 11 seconds.
     */
    private static final int COUNTER_LIMIT = 11;
    private static final String KEY_SYNC_DELAY = "sync_delay";
    /**
     * Delay in milliseconds used for every retry and as the default first delay; an intent extra
     * under KEY_SYNC_DELAY can override the first one.
     */
    private static final int SYNC_DELAY = 1000;
    static final String KEY_APP_INTENT = "app_intent";


    /**
     * Static, so all SyncHandler instances share one waiting-round counter, and rounds counted by
     * one domain's handler move the total that another handler sees.
     */
    private static int count = 0;
    private int syncAction = -1;
    private SyncDelayHandler mHandler;
    public SyncHandler(int action) {
        this.syncAction = action;
        mHandler = new SyncDelayHandler(this.syncAction);
    }

    public static void runSyncInternal(SyncHandler handler, Bundle bundle) {
        handler.startSyncInternal(bundle);
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int count2) {
        count = count2;
    }

    /**
     * An unknown action is only logged, so the caller still goes on to startSync.
     */
    private void checkForDBwithDomain() {
        DomainInfo domain = DomainsConfig.getDomain(syncAction);
        if (domain != null) {
            PlmLog.info(TAG, "checkForDBwithDomain at ["
                    + DomainsConfig.SYNC_ACTION.get(syncAction).toString() + "]");
            UploadDBManager.getInstance().checkTableWithDomain(domain);
        } else {
            PlmLog.warn(TAG, "Domain is not valid at [" + syncAction + "]");
        }
    }

    /**
     * True only when a sync table entry exists for the type and its status is 0 or 3; a missing
     * entry or any other status gives false.
     */
    public static boolean checkSyncStatus(int type) {
        SyncMasterData item = UploadDBManager.getInstance().getSyncTableEntry(type);
        boolean bRet = false;
        if (item == null) {
            return bRet;
        }
        int status = item.syncStatus;
        PlmLog.verbose(TAG, "checkSyncStatus dataType " + type + " status " + status);

        if (status == 3 || status == 0) {
            bRet = true;
        }
        return bRet;
    }

    /**
     * Runs on the calling thread. An exception from the table check or startSync is logged and
     * swallowed, and the finally block reports failure whenever startSync did not return normally.
     * The bundle may be null, as it is from forciblyCheckAndSyncDb.
     */
    private void startSyncInternal(final Bundle bundle) {
        PlmLog.info(TAG, "startSyncInternal on " + DomainsConfig.getDomain(syncAction));
        boolean synced = false;
        try {
            checkForDBwithDomain();
            startSync(bundle);
            synced = true;
        } catch (Exception e) {
            PlmLog.error(TAG,
                    DomainsConfig.getDomain(syncAction) + " has some prob to sync "
                            + e.getMessage());
        } finally {
            if (!synced) {
                PlmLog.error(TAG, "Failed to sync on " + DomainsConfig.getDomain(syncAction));
            }
        }
    }

    /**
     * Each call replaces the pending message, so several calls within the delay lead to one
     * handleMessage call carrying the latest bundle. An intent with sync_delay 5000 runs the check
     * 5 seconds later; a null intent gives 1000 ms and an empty bundle.
     */
    public void checkAndSyncDb(Intent intent) {
        if (mHandler != null) {
            PlmLog.info(TAG, "checkAndSyncDb: started for " + DomainsConfig.getDomain(syncAction));
            int delay = SYNC_DELAY;
            Message msg = new Message();
            Bundle bundle = new Bundle();
            msg.what = MESSAGE_WHAT;

            if (intent != null) {
                bundle.putParcelable(KEY_APP_INTENT, intent);
                delay = intent.getIntExtra(KEY_SYNC_DELAY, SYNC_DELAY);
            }

            msg.obj = bundle;

            // multiple message handling
            mHandler.removeMessages(MESSAGE_WHAT);
            mHandler.sendMessageDelayed(msg, delay);
        } else {
            PlmLog.error(TAG, "Handler is null at " + DomainsConfig.getDomain(syncAction));
        }
    }

    /**
     * When the domain changed, the session receives the literal "SKIP" instead of a checksum.
     * Otherwise the subclass rows, which may be null, are hashed and the result is passed on for
     * comparison.
     */
    public void doIntegrityCheck(IntegrityConstants.DOMAIN domain, boolean isDomainChangeNeeded) {
        if (isDomainChangeNeeded) {
            PlmLog.debug(TAG, "There is a change in domain [" + domain.name()
                    + "], so MD5 check is NOT required.");
            DataIntegritySession.getInstance().triggerCompareIfNeeded(domain, "SKIP");
            return;
        }

        List<Md5Item> localData = getLocalChecksumDataList();
        if (localData != null) {
            PlmLog.debug(TAG, "checksum [" + domain.name() + "] item len = " + localData.size());
        }

        String localChecksum = getDataChecksum(localData);
        DataIntegritySession.getInstance().triggerCompareIfNeeded(domain, localChecksum);
        PlmLog.debug(TAG, "checksum [" + domain.name() + "] = " + localChecksum);
    }

    /**
     * Clears the domain's local rows when it has a local URI, then syncs at once on the calling
     * thread, bypassing the delayed handler and its wait for the sync manager.
     */
    public void forciblyCheckAndSyncDb() {
        PlmLog.info(
                TAG,
                "forciblyCheckAndSyncDb started for "
                        + DomainsConfig.getDomain(syncAction));
        Uri uri = null;
        DomainInfo domainInfo = DomainsConfig.getDomain(syncAction);
        if (domainInfo != null) {
            uri = domainInfo.getLocalUri();
        }

        if (uri != null) {
            UploadDBManager.getInstance().getWritableDatabase();
            UploadDBManager.getInstance().deleteAllEntries(uri);
            UploadDBManager.getInstance().close();
        }
        startSyncInternal(null);
    }

    public String getDataChecksum(List<Md5Item> localData) {
        Md5Generator md5Generator = new Md5Generator();
        return md5Generator.generate(localData);
    }

    public abstract List<Md5Item> getLocalChecksumDataList();

    /**
     * Deletes through the URI even when no domain was found, then rechecks the domain table.
     * Unlike forciblyCheckAndSyncDb, it does not start a sync itself.
     */
    public void integrityForceSync() {
        PlmLog.debug(TAG, "integrityForceSync");
        Uri uri = null;
        DomainInfo domainInfo = DomainsConfig.getDomain(syncAction);
        if (domainInfo != null) {
            uri = domainInfo.getLocalUri();
        }

        UploadDBManager.getInstance().getWritableDatabase();
        UploadDBManager.getInstance().deleteAllEntries(uri);
        UploadDBManager.getInstance().close();

        if (domainInfo != null) {
            PlmLog.info(TAG, "integrityForceSync::checkForDBwithDomain at ["
                    + DomainsConfig.SYNC_ACTION.get(syncAction).toString() + "]");
            UploadDBManager.getInstance().checkTableWithDomain(domainInfo);
        } else {
            PlmLog.warn(TAG, "integrityForceSync::Domain is not valid at [" + syncAction + "]");
        }

        checkForDBwithDomain();
    }

    /**
     * True only when the stored MD5 comparison for the domain failed and the integrity session has
     * already begun its sync. Callers can use it to skip a normal sync that would overlap.
     */
    public boolean isIntegSyncRunning(IntegrityConstants.DOMAIN domain) {
        boolean integ_md5_compare_result = PLMSharedPreference.getInstance()
                .getMd5CompareResult(domain);
        // check integrity and prevent from running normal sync
        if (!integ_md5_compare_result && DataIntegritySession.getInstance().isIntegSyncBegin()) {
            PlmLog.error(TAG, "Integ sync already began. skip sync data.");
            return true;
        }
        return false;
    }

    /**
     * Pending delayed messages are removed before the handler is dropped, so no queued round runs
     * for this instance afterwards.
     */
    public void release() {
        syncAction = -1;
        mHandler.removeMessages(MESSAGE_WHAT);
        mHandler = null;
    }

    public abstract void startSync(Bundle bundle);

    /**
     * Bound to the main looper, so handleMessage, its database lookups and the subclass startSync
     * it triggers all run on the main thread.
     */
    public class SyncDelayHandler extends Handler {
        int syncAction;

        public SyncDelayHandler(int syncAction) {
            super(Looper.getMainLooper());
            this.syncAction = syncAction;
        }

        /**
         * With no sync table entry, or a different action current in the sync manager, the sync
         * runs now; the second case also resets the shared counter. Otherwise the round is counted
         * and the message re-posted after SYNC_DELAY. If the manager stays on this action, the
         * round where the count reaches exactly 11 writes 3 and 1 to this action's sync table
         * entry and still re-posts.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                Bundle bundle = (Bundle) msg.obj;
                UploadDBManager.getInstance().getWritableDatabase();
                SyncMasterData item = UploadDBManager.getInstance().getSyncTableEntry(syncAction);
                if (item == null) {
                    runSyncInternal(SyncHandler.this, bundle);
                    return;
                }
                if (PLMSyncManager.getInstance().getSyncAction() != syncAction) {
                    PlmLog.debug(TAG,
                            "PLM DELTA UPLOAD: Starting sync handler async task for " + syncAction);
                    setCount(0);
                    runSyncInternal(SyncHandler.this, bundle);
                    return;
                }
                PlmLog.debug(TAG, "waiting in sync handler for sync success for " + SYNC_DELAY
                        + "ms at" + DomainsConfig.getDomain(syncAction));
                setCount(getCount() + 1);
                if (getCount() == COUNTER_LIMIT) {
                    if (PLMSyncManager.getInstance().getSyncAction() != syncAction) {
                        runSyncInternal(SyncHandler.this, bundle);
                        setCount(0);
                        PlmLog.debug(TAG,
                                "PLM DELTA UPLOAD: Starting sync handler async task for "
                                        + DomainsConfig.getDomain(syncAction));
                        return;
                    } else {
                        UploadDBManager.getInstance().getWritableDatabase();
                        UploadDBManager.getInstance().updateInSyncTable(syncAction, 3, 1);
                    }
                }

                // The retry message carries the same bundle, so a later round still passes the
                // original app intent.
                Message message = new Message();
                message.what = MESSAGE_WHAT;
                message.obj = bundle;
                this.removeMessages(MESSAGE_WHAT);
                this.sendMessageDelayed(message, SYNC_DELAY);
            }
        }
    }
}
