/*
 * Base for per-domain sync handlers that defer and coordinate the start of a sync. checkAndSyncDb
 * posts a delayed message to a main-looper handler. When it runs, the handler checks the domain's
 * row in UploadDatabase and PLMSyncManager's current data type, then either starts the sync or
 * re-posts itself every 1000 ms. Starting goes through startSyncInternal, which registers the
 * domain with the database before calling the subclass's startSync. Subclasses also supply
 * getSyncItems, which updateChecksum hashes to feed the data integrity session.
 */
package app.sync3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.device.SyncLogger;
import app.digest.DigestItem;
import app.digest.ItemListHasher;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.sync.SyncDomain;
import app.sync.PLMSyncManager;
import app.sync.SyncDomainRegistry;
import app.sync.SyncDomainRegistry.SyncAction;
import app.sync.SyncMasterRow;
import datasync.integrity.DataIntegritySession;
import datasync.integrity.SyncDataType;

import java.util.List;

public abstract class SyncHandler {

    private int domainId;

    private MessageHandler handler;
    /**
     * Shared by every SyncHandler instance because it is static, so waits counted by one domain's
     * handler affect the 11-wait threshold seen by the others.
     */
    private static int waitCount;

    SyncHandler (int domainId) {
        this.domainId = domainId;
        handler = new MessageHandler(domainId);
    }

    static int getWaitCount() {
        return waitCount;
    }

    private class MessageHandler extends Handler {
        int domainId;
        MessageHandler (int domainId) {
            // Bound to the main looper, so handleMessage and its database calls run on the main
            // thread whichever thread posted the message.
            super(Looper.getMainLooper());
            this.domainId = domainId;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Worked timing: with the default 1000 ms first delay and waitCount starting at 0, a
            // domain that stays current is checked at 1 s, 2 s and so on, and reaches its 11th
            // wait at about 11 s.
            if (msg.what == 1) {
                Bundle args = (Bundle) msg.obj;
                UploadDatabase db = UploadDatabase.getInstance();
                db.openWritableDatabase();
                SyncMasterRow row = db.getSyncStatus(domainId);
                // With no status row the sync starts at once and waitCount is not touched.
                if (null == row) {
                    startSyncInternal(args);
                    return;
                } else {
                    // Waiting happens only while PLMSyncManager reports this same domain as its
                    // current data type; any other value lets this domain start.
                    boolean isOtherDomainInitiated = (PLMSyncManager.getInstance().getCurrentDataType() != domainId);
                    if (isOtherDomainInitiated) {
                        SyncLogger.debug("SyncHandlers", "PLM DELTA UPLOAD: Starting sync handler async task for " + domainId);
                        waitCount = 0;
                        startSyncInternal(args);
                        return;
                    }
                    else {
                        SyncLogger.debug("SyncHandlers", "waiting in sync handler for sync success for 1000ms at" + SyncDomainRegistry.findDomain(domainId));
                        waitCount++;
                    }
                }

                // After 11 waits, start anyway or mark this type's sync as failed
                if (getWaitCount() == 11) {
                    if (PLMSyncManager.getInstance().getCurrentDataType() != domainId) {
                        startSyncInternal(args);
                        waitCount = 0;
                        SyncLogger.debug("SyncHandlers", "PLM DELTA UPLOAD: Starting sync handler async task for " + SyncDomainRegistry.findDomain(domainId));
                        return;
                    } else {
                        UploadDatabase dbFallBack = UploadDatabase.getInstance();
                        dbFallBack.openWritableDatabase();
                        // The fallback updates the status row with 3 and 1 and then falls through
                        // to re-post the check.
                        dbFallBack.updateSyncTable(domainId, 3, 1);
                    }
                }
                // The re-posted message carries the same args, so once a check has waited, the
                // eventual sync still runs with the original intent extras.
                Message message = new Message();
                message.what = 1;
                message.obj = args;
                // Clearing pending messages first keeps at most one queued check per handler.
                removeMessages(1);
                sendMessageDelayed(message, 1000L);
            }
        }
    }

    /**
     * Looks the id up in SyncDomainRegistry and, if it is found, registers that domain with
     * UploadDatabase; an unknown id is only logged.
     */
    private void checkDbForDomain() {
        SyncDomain domain = SyncDomainRegistry.findDomain(domainId);

        if (domain != null) {
            SyncLogger.debugInfo("SyncHandlers", "checkForDBwithDomain at [" +
                    SyncAction.fromValue(domainId).toString() + "]");
            UploadDatabase.getInstance().addDomain(domain);
        } else {
            SyncLogger.warn("SyncHandlers", "Domain is not valid at ["+ domainId +"]");
        }
    }

    /**
     * Returns true only when a status row exists and its status is 3 or 0; a missing row gives
     * false.
     */
    static boolean isDataTypeSyncReady(int dataType) {
        SyncMasterRow row = UploadDatabase.getInstance().getSyncStatus(dataType);
        if (row == null) {
            return false;
        }
        int status = row.status;
        SyncLogger.info("SyncHandlers", "checkSyncStatus dataType " + dataType + " status " + status);
        return status == 3 || status == 0;
    }

    /**
     * Defers the check by the intent's sync_delay extra, default 1000 ms, and stores the intent
     * under app_intent so startSync later receives it inside the args Bundle. Removing pending
     * messages first means repeated calls collapse into the latest one, which restarts the delay.
     */
    public void checkAndSyncDb(Intent intent) {
        if (handler != null) {
            SyncLogger.debugInfo("SyncHandlers", "checkAndSyncDb: started for " + SyncDomainRegistry.findDomain(domainId));
            Message message = new Message();
            Bundle extras = new Bundle();
            int delay = 1000;
            message.what = 1;

            if (intent != null) {
                extras.putParcelable("app_intent", intent);
                delay = intent.getIntExtra("sync_delay", 1000);
            }
            message.obj = extras;
            handler.removeMessages(1);
            handler.sendMessageDelayed(message, delay);
        } else {
            SyncLogger.error("SyncHandlers", "Handler is null at "+SyncDomainRegistry.findDomain(domainId));
        }
    }

    /**
     * Clears every row UploadDatabase holds for the domain's Uri, if the domain has one, then
     * starts the sync immediately with null args, bypassing the wait loop in MessageHandler.
     */
    public void forceSync() {
        SyncLogger.debugInfo("SyncHandlers", "forciblyCheckAndSyncDb started for " +
                SyncDomainRegistry.findDomain(domainId));
        SyncDomain domain = SyncDomainRegistry.findDomain(domainId);
        Uri uri = null;
        if (domain != null) {
            uri = domain.getUri();
        }

        if (uri != null) {
            UploadDatabase.getInstance().openWritableDatabase();
            UploadDatabase.getInstance().deleteAll(uri);
            UploadDatabase.getInstance().release();
        }

        startSyncInternal(null);
    }

    /**
     * Exceptions from registration or startSync are caught and logged, so the caller, often the
     * main-thread handler, keeps running; started stays false on that path so finally logs the
     * failure.
     */
    private void startSyncInternal(Bundle args) {
        SyncLogger.debugInfo("SyncHandlers", "startSyncInternal on "+SyncDomainRegistry.findDomain(domainId));
        boolean started = false;
        try {
            checkDbForDomain();
            startSync(args);
            started = true;
        } catch (Exception e) {
            SyncLogger.error("SyncHandlers", SyncDomainRegistry.findDomain(domainId) + " has some prob to sync " + e.getMessage());
        } finally {
            if (!started) {
                SyncLogger.error("SyncHandlers", "Failed to sync on "+SyncDomainRegistry.findDomain(domainId));
            }
        }
    }

    /**
     * Receives the Bundle posted by checkAndSyncDb, or null when reached through forceSync.
     */
    abstract void startSync(Bundle args);
    /**
     * Items whose hash updateChecksum compares through DataIntegritySession.
     */
    abstract List<DigestItem> getSyncItems();

    public String computeChecksum(List<DigestItem> items) {
        return new ItemListHasher().computeHash(items);
    }

    /**
     * Deletes the domain's rows and re-registers the domain with UploadDatabase without starting a
     * sync, unlike forceSync.
     */
    public void integrityForceSync() {
        SyncLogger.debug("SyncHandlers", "integrityForceSync");
        SyncDomain domain = SyncDomainRegistry.findDomain(domainId);
        Uri uri = null;
        if (domain != null) {
            uri = domain.getUri();
        }
        UploadDatabase.getInstance().openWritableDatabase();
        UploadDatabase.getInstance().deleteAll(uri);
        UploadDatabase.getInstance().release();

        if (domain != null) {
            SyncLogger.debugInfo("SyncHandlers", "integrityForceSync::checkForDBwithDomain at [" +
                    SyncAction.fromValue(domainId).toString() + "]");
            UploadDatabase.getInstance().addDomain(domain);
        } else {
            SyncLogger.warn("SyncHandlers", "integrityForceSync::Domain is not valid at ["+ domainId +"]");
        }

        checkDbForDomain();
    }

    /**
     * Skips only when the stored MD5 result for the type is false and an integrity session is
     * already syncing.
     */
    protected boolean shouldSkipSync(SyncDataType dataType) {
        if (!PlmSharedPreference.getInstance().getMd5Result(dataType) &&
                DataIntegritySession.getInstance().isSyncing()) {
            SyncLogger.error("SyncHandlers", "Integ sync already began. skip sync data.");
            return true;
        }
        return false;
    }

    /**
     * When data changed, the literal SKIP is passed instead of a checksum; otherwise the items
     * from getSyncItems are hashed with computeChecksum and handed to triggerCompareIfNeeded.
     */
    protected void updateChecksum(SyncDataType dataType, boolean isChanged) {
        if (isChanged) {
            SyncLogger.debug("SyncHandlers", "There is a change in domain [" + dataType.name() + "], so MD5 check is NOT required.");
            DataIntegritySession.getInstance().triggerCompareIfNeeded(dataType, "SKIP");
        } else {
            List<DigestItem> list = getSyncItems();
            SyncLogger.debug("SyncHandlers", "checksum [" + dataType.name() + "] item len = " + list.size());
            String checksum = computeChecksum(list);
            DataIntegritySession.getInstance().triggerCompareIfNeeded(dataType, checksum);
            SyncLogger.debug("SyncHandlers", "checksum [" + dataType.name() + "] = " + checksum);
        }
    }
}
