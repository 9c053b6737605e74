/*
 * Queues sync requests by numeric data type and runs them one at a time on a single worker thread.
 * The worker composes each type's payload, sends its items through a SyncHandler, and records
 * results in the upload database. A lazily created singleton owns the queue, and creating or
 * fetching it registers content observers for each domain's URIs, package-change receivers and a
 * PlmInfo listener; removeListeners undoes these. enqueueSync, under a shared lock, adds a request
 * without duplicates and starts the worker on first use. The worker opens the pds through the
 * handler before sending items and collects successful results; when the queue empties or an error
 * occurs, it either commits or rolls back the dirty flags of the collected domains. Requests 98
 * and 99 wipe remote data instead of uploading.
 */
package app.sync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.observer.AppsUpdateReceiver;
import com.velrinor.upload.observer.PackageDataMonitor;

import app.device.DeviceIdentifier;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.sync.device.trace.SyncTrace;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.prefs3.PlmInfo;
import app.prefs3.PlmInfoListeners;
import app.sync.json.SyncActionFactory;
import app.sync2.SyncHandler;
import app.sync2.SyncManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PLMSyncManager {

  private static final String TAG = "PLMSyncManager";

  /**
   * Monitor shared by enqueueSync and the worker's close step, so a request cannot be added
   * between the worker's empty-queue check and the close that follows it.
   */
  private static final Object lock = new Object();
  /**
   * Shared mutable state: the worker reads the locale and server host from it before each upload,
   * and a successful wipe clears its device key.
   */
  public static PlmInfo uploadState = new PlmInfo();
  /**
   * Becomes true when getInstance first builds the singleton; nothing shown sets it back.
   */
  public static boolean instanceCreated = false;
  private static PLMSyncManager instance = null;
  /**
   * Serves both as the worker thread and as the PlmInfo listener. It is static so that the static
   * registerListeners and removeListeners can add and remove it. The constructor replaces it, and
   * enqueueSync recreates it if it is null.
   */
  private static PlmActionExecutor actionExecutor;
  /**
   * True only after registerListeners ran with a non-null context. While it is false, getInstance
   * retries registration on every call; removeListeners sets it back to false.
   */
  private static boolean listenersRegistered = false;
  private static int lastSyncedDomainId = -1;
  /**
   * Read by the worker after each drained-queue close step, then reset to false there.
   */
  private static boolean notifySHL = false;
  /**
   * Kept so removeListeners can unregister the receiver and so registerListeners does not register
   * a second one while the field is set.
   */
  private static PackageDataMonitor pkgDataUpdateReceiver = null;
  private static AppsUpdateReceiver appUpdateReceiver = null;
  /**
   * 1 while the worker is taking or handling a request; 0 when it enters the close step, after an
   * error, or after resetSync.
   */
  private int syncStatus = 0;
  /**
   * The request the worker is handling. It is 53 during the close step and -1 after it.
   */
  private int lastAddedSyncItem = -1;
  /**
   * Last domain passed to startForceUpload; only read back through getForceUpload.
   */
  private int forceUpload = 0;
  /**
   * Atomic because resetSync raises it from another thread while the worker reads it after each
   * fetch. The worker lowers it after every take.
   */
  private AtomicBoolean resetCalled = new AtomicBoolean(false);
  /**
   * Built lazily by the worker from SyncManager. It is set to null after each drained-queue close
   * step, so the next request gets a fresh handler.
   */
  private SyncHandler dataSyncHandler = null;
  /**
   * Unbounded FIFO of request codes. take blocks the worker while it is empty, and contains is
   * used to reject duplicates.
   */
  private LinkedBlockingQueue<Integer> uploadQueue;
  /**
   * One row per item whose fetch succeeded since the last close. The close step or handleSyncError
   * uses the rows to update dirty flags, then clears the list.
   */
  private ArrayList<SyncMasterRow> lastSuccessfulUploadList;

  /**
   * Only getInstance calls this. It creates a new, unstarted executor and registers listeners at
   * once, so getInstance's later check normally finds listenersRegistered already true.
   */
  private PLMSyncManager(Context context) {
    SyncLogger.debug(TAG, "PLMSyncManager constructor");
    uploadQueue = new LinkedBlockingQueue<Integer>();
    actionExecutor = new PlmActionExecutor();
    lastSuccessfulUploadList = new ArrayList<SyncMasterRow>();

    // observers are registered directly upon creation of the instance
    registerListeners(context);
  }

  /**
   * Overload of the public isResetCalled getter; this private one writes the flag and logs the new
   * value.
   */
  private void isResetCalled(boolean value) {
    resetCalled.set(value);
    SyncLogger.debugInfo(TAG, "isResetCalled is set to = " + resetCalled.get());
  }

  private void setCurrentDataType(int value) {
    lastAddedSyncItem = value;
  }

  /**
   * The domain is always logged. The broadcast goes out only for IDs 1 through 99 and only when an
   * app context exists. It is limited to one target package and to receivers holding the named
   * permission, and it carries the registry's domain name under "Domain".
   */
  private static void notifyDomainSynced(int domainId) {
    SyncDomainRegistry domainRegistry = SyncDomainRegistry.getInstance();
    if (domainRegistry == null) {
      SyncLogger.error(TAG, "Instance, DomainsConfig, is NULL");
      return;
    }

    SyncLogger.debugInfo(TAG, "Domain [" +
                               SyncDomainRegistry.SyncAction.fromValue(domainId).toString() +
                               "] is synced");
    // For example, 40 is broadcast, while 0, -1 and 150 are only logged.
    if (domainId > 0 && domainId < 100) {
      Context context = PlmUploadService.getAppContext();
      if (context != null) {
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.pdssync.report.DOMAIN_SYNCED");
        intent.setPackage("com.samsung.android.bixby.pdssync");
        intent.putExtra("Domain",
                                                        domainRegistry.getDomainName(domainId));
        /**
         * Only receivers holding the ACCESS_SERVICE permission get this broadcast
         */
        context.sendBroadcast(intent,
                              "com.samsung.android.bixby.pdssync.ACCESS_SERVICE");
      }
    }
  }

  /**
   * Unregisters the content observers, the package receivers and the PlmInfo listener.
   */
  private static void removeListeners(Context context) {

    // With a null context nothing is unregistered and the receiver fields stay set; only the
    // registered flag is cleared, so a later getInstance will register again.
    SyncLogger.debugInfo(TAG, "Unregister observers");
    if (context == null) {
      SyncLogger.error(TAG, "service is dead");
      listenersRegistered = false;
      return;
    }

    ContentResolver resolver = context.getContentResolver();
    SyncDomainRegistry registry = SyncDomainRegistry.getInstance();
    // Every domain's observer is unregistered, even for domains whose URIs were never registered.
    for (SyncDomain domain : registry.getDomains()) {
      if (domain == null || domain.getObserver() == null) {
        continue;
      }

      resolver.unregisterContentObserver(domain.getObserver());
    }

    // The fields are nulled after unregistering so the next registerListeners creates and
    // registers fresh receivers.
    if (appUpdateReceiver != null) {
      context.unregisterReceiver(appUpdateReceiver);
      appUpdateReceiver = null;
    }

    if (pkgDataUpdateReceiver != null) {
      context.unregisterReceiver(pkgDataUpdateReceiver);
      pkgDataUpdateReceiver = null;
    }
    // Stops the executor from receiving PlmInfo changes. The executor object is not cleared.
    PlmInfoListeners.getInstance().removeListener(actionExecutor);
    listenersRegistered = false;
  }

  /**
   * Package-level entry point; the worker calls it after a successful wipe so observers stop
   * firing on cleared data.
   */
  static void clearObservers(Context context) {
    removeListeners(context);
  }

  static boolean shouldNotifySHL() {
    return notifySHL;
  }

  static void notifySHL() {
    sendShlBroadcast();
  }

  private void addSyncResult(SyncMasterRow item) {
    lastSuccessfulUploadList.add(item);
  }

  private void clearSyncResults() {
    lastSuccessfulUploadList.clear();
  }

  /**
   * Synchronized on the class, like registerListeners, so two callers cannot build two instances
   * or register receivers twice at the same time. If the app context was null when registration
   * was tried, each later call tries again.
   */
  public static synchronized PLMSyncManager getInstance() {
    Context context = PlmUploadService.getAppContext();
    if (instance == null) {
      instance = new PLMSyncManager(context);
      instanceCreated = true;
    }

    if (!listenersRegistered) {
      registerListeners(context);
    }
    return instance;
  }

  public static PlmInfo getUploadState() {
    return uploadState;
  }

  /**
   * For each domain that has an observer and a URI list, the observer is registered for every
   * non-null, non-empty URI with notifyForDescendants false, so only changes to that exact URI
   * fire it. A SecurityException on one URI is logged and the remaining URIs are still registered.
   */
  private static synchronized void registerListeners(Context context) {

    SyncLogger.debugInfo(TAG, "Register observers");
    if (context == null) {
      SyncLogger.debugInfo(TAG, "service is dead");
      listenersRegistered = false;
      return;
    }

    ContentResolver resolver = context.getContentResolver();
    SyncDomainRegistry registry = SyncDomainRegistry.getInstance();
    for (SyncDomain domain : registry.getDomains()) {
      if (domain == null || domain.getObserver() == null || domain.getUris() == null) {
        continue;
      }

      for (Uri currentUri : domain.getUris()) {
        if (currentUri != null && !currentUri.equals(Uri.EMPTY)) {
          SyncLogger.debug(TAG, "registering observer for : " + domain.getKey());
          try {
            resolver.registerContentObserver(currentUri,
                                             false,
                                             domain.getObserver());
          } catch(SecurityException se) {
            SyncLogger.error(TAG, se.getMessage());
          }
        }
      }
    }

    // Each receiver is created only while its field is null, so repeated calls do not register it
    // twice.
    if (appUpdateReceiver == null) {
      SyncLogger.debug(TAG, "registering app update receiver");
      appUpdateReceiver = new AppsUpdateReceiver();
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_PACKAGE_ADDED);
      filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
      filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
      // Package broadcasts carry a package: data URI, and a filter without this scheme would not
      // match them.
      filter.addDataScheme("package");
      context.registerReceiver(appUpdateReceiver, filter);
    }

    if (pkgDataUpdateReceiver == null) {
      SyncLogger.debug(TAG, "registering PackageData change receiver");
      pkgDataUpdateReceiver = new PackageDataMonitor();
      IntentFilter filter = new IntentFilter();
      // A separate receiver handles only the data-cleared broadcast, again matched on the package
      // scheme.
      filter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
      filter.addDataScheme("package");
      context.registerReceiver(pkgDataUpdateReceiver, filter);
    }
    // listen for PlmInfo changes
    PlmInfoListeners.getInstance().addListener(actionExecutor);
    listenersRegistered = true;
  }

  public void setSyncState(int state) {
    syncStatus = state;
  }

  public void markDirty(UploadPayload page) {
    markDirtyWithRevision(page, false);
  }

  /**
   * For the domain of page.fromId, rows with dirty 2 are deleted, and every other row not already
   * at 4 is set to dirty 4, plus rev_id "1" when requested. The sync table for that domain then
   * gets status 1 and page.toId. If the domain has no URI, only the sync table is written. For
   * example, rows at dirty 2, 5 and 6 end as one deleted row and two rows at 4.
   */
  public void markDirtyWithRevision(UploadPayload page, boolean revisionIdIncluded) {
    ContentValues cv = new ContentValues();
    cv.put("dirty", 4);
    if (revisionIdIncluded) {
      cv.put("rev_id", "1");
    }
    UploadDatabase db = UploadDatabase.getInstance();
    Uri currentUri = db.getDomainUri(page.fromId);
    if (currentUri != null) {
      // The delete runs before the update; in the other order the dirty-2 rows would first be set
      // to 4 and would then survive.
      db.deleteRows(currentUri, "dirty = ?", new String[] { Integer.toString(2) });
      String whereClause = "dirty != ?";
      String[] whereArgs = new String[] { Integer.toString(4) };
      db.updateRows(currentUri, cv, whereClause, whereArgs);
    }
    db.updateSyncTable(page.fromId, 1,
                                                                page.toId);
  }

  /**
   * Adds the sync request to the queue unless it is already queued.
   * A wipe request (98) clears the queue first.
   * Starts the executor thread if it has not been started yet.
   *
   * @param syncItem data type to sync
   */
  public void enqueueSync(int syncItem) {
    // For example, with queue [12, 40], enqueueSync(40) leaves it unchanged. enqueueSync(98)
    // clears it and leaves [98], so pending uploads are dropped in favour of the wipe.
    synchronized (lock) {
      SyncLogger.debugInfo(TAG, " Enter addToSyncQueue, Data type : " + syncItem);
      if (syncItem == 98) {
        SyncLogger.verbose(TAG, "User selected to erase data");
          /* User selected an action to erase the data so clear the sync queue and proceed */
        uploadQueue.clear();
      }

      // check for possibility of previous entry
      if (!uploadQueue.contains(syncItem)) {
        SyncLogger.verbose(TAG, " Task Added to PLM Queue, Data type : " + syncItem);
        uploadQueue.add(syncItem);
      } else {
        SyncLogger.debugInfo(TAG, syncItem + " is not added to the queue");
      }

      if (actionExecutor == null) {
        actionExecutor = new PlmActionExecutor();
      }

      SyncLogger.debug(TAG, "mActionExecutor is NOT NULL. Its state is : " +
                                      actionExecutor.getState() + " Notify the thread");
      // A Thread can be started only once, so start is called only while it is still NEW. A thread
      // that has already finished is not restarted here.
      if (actionExecutor.getState().equals(Thread.State.NEW)) {
        actionExecutor.start();
      }
      lock.notify();
    }
  }

  public int getForceUpload() {
    return forceUpload;
  }

  public int getCurrentDataType() {
    return lastAddedSyncItem;
  }

  public int getSyncState() {
    return syncStatus;
  }

  /**
   * Stores the domain, then hands the actual check and sync to SyncWatchDog.
   */
  public void startForceUpload(int domain) {
    SyncLogger.verbose(TAG, " initPLMSyncManager : forceUpload : " + domain);
    forceUpload = domain;
    SyncWatchDog.getInstance().validatePlmAndSync(domain);
  }

  public boolean isResetCalled() {
    return resetCalled.get();
  }

  /**
   * Drops pending requests and collected results, marks the manager idle, and raises resetCalled
   * so the worker discards the result of any fetch already in flight. The flag stays raised until
   * the worker's next take clears it. It also stores first_upload as false.
   */
  void resetSync() {
    uploadQueue.clear();
    clearSyncResults();
    syncStatus = 0;
    isResetCalled(true);
    // set the first upload flag to false
    PlmSharedPreference.getInstance().getPreferences().edit().putBoolean(
      "first_upload", false).apply();
  }

  private static void sendShlBroadcast() {
  }

  /**
   * Worker thread that takes sync requests from the upload queue and executes them.
   */
  private class PlmActionExecutor extends Thread implements PlmInfoListeners.Listener {

    /**
     * Result of the last attempt to open the pds through the handler's remove call. It is reset
     * when the thread starts and after an unexpected exception.
     */
    private boolean pdsOpened = false;
    /**
     * Set by handleSyncError. On the next loop pass it forces the close-check block, which clears
     * it; if it is set again inside that block, the next request taken is skipped.
     */
    private boolean syncErrorOccurred = false;

    PlmActionExecutor() {
      super.setName("PLMActionExecutor");
    }

    /**
     * upload(page, null) returns true when the close succeeded. On success, each collected
     * domain's dirty-5 rows become 4, its dirty-6 rows are deleted, and its sync table gets status
     * 2 with the row's retryCount. On failure, 5 becomes 3, 6 becomes 2 and the status is 3. For
     * example, a domain holding one dirty-5 row and one dirty-6 row ends with a single row at 4
     * after a good close, or rows at 3 and 2 after a failed close.
     */
    private void closePdsAndUpdate(SyncHandler handler, UploadPayload page) {
      try {
        boolean closed = handler.upload(page, null);
        UploadDatabase dbReference = UploadDatabase.getInstance();
        if (closed) {
          SyncLogger.verbose(TAG, "PLM Profiling : Close PDS Successful !");
          for (SyncMasterRow item : lastSuccessfulUploadList) {
            SyncLogger.verbose(TAG, "Updating for domain " + item.dataType);
            Uri uri = dbReference.getDomainUri(item.dataType);
            ContentValues cv = new ContentValues();
            cv.put("dirty",
                                  4);
            String whereClause = "dirty = ?";
            String[] whereArgs = new String[] { Integer.toString(5) };
            // Rows are updated before the dirty-6 rows are deleted; the two filters do not
            // overlap, so neither step touches the other's rows.
            dbReference.updateRows(uri, cv, whereClause, whereArgs);
            whereClause = "dirty = ?";
            whereArgs = new String[] { Integer.toString(6) };
            dbReference.deleteRows(uri, whereClause, whereArgs);
            dbReference.updateSyncTable(item.dataType,
                                        2,
                                        item.retryCount);
          }
        } else {
          SyncLogger.verbose(TAG, "PLM Profiling : Close PDS error!, clear SyncResultList");
          // mark status in sync master table
          for (SyncMasterRow item : lastSuccessfulUploadList) {
            Uri uri = dbReference.getDomainUri(item.dataType);
            ContentValues cv = new ContentValues();
            cv.put("dirty",
                                  3);
            String whereClause = "dirty = ?";
            String[] whereArgs = new String[] { Integer.toString(5) };
            dbReference.updateRows(uri, cv, whereClause, whereArgs);

            cv = new ContentValues();
            cv.put("dirty",
                                  2);
            whereArgs = new String[] { Integer.toString(6) };
            // whereClause still holds "dirty = ?"; only the argument changes to 6.
            dbReference.updateRows(uri, cv, whereClause, whereArgs);
            UploadDatabase.getInstance().updateSyncTable(item.dataType,
                                                         3,
                                                         item.retryCount);
          }
        }
        // Runs only when upload returned normally. An exception instead goes to handleSyncError,
        // which also empties the list.
        clearSyncResults();
      } catch (Exception e) {
        handleSyncError();
        e.printStackTrace();
      } finally {
        SyncLogger.debug(TAG, "PLM Profiling :: upload completed : " + System.currentTimeMillis());
      }
    }

    /**
     * Applies the same 5→3 and 6→2 rollback as a failed close, but leaves the sync table alone. It
     * then empties the collected list, raises the error flag and sets the state to 0, so the next
     * loop pass runs the close-check block. It does not clear the queue; callers do that when
     * needed.
     */
    private void handleSyncError() {
      SyncLogger.debugInfo(TAG, "PLM Enter handleSyncError");
      UploadDatabase dbReference = UploadDatabase.getInstance();
      for (SyncMasterRow item : lastSuccessfulUploadList) {
        // mark status in sync master table
        Uri uri = dbReference.getDomainUri(item.dataType);
        ContentValues cv = new ContentValues();
        cv.put("dirty",
                              3);
        String whereClause = "dirty = ?";
        String[] whereArgs = new String[] { Integer.toString(5) };
        dbReference.updateRows(uri, cv, whereClause, whereArgs);

        cv = new ContentValues();
        cv.put("dirty",
                              2);
        whereArgs = new String[] { Integer.toString(6) };
        dbReference.updateRows(uri, cv, whereClause, whereArgs);
      }
      clearSyncResults();
      syncErrorOccurred = true;
      PLMSyncManager.this.setSyncState(0);
    }

    /**
     * Returns false when the handler is null or when sync throws; otherwise it returns sync's
     * result. wipeAll is false for request 98 and true for 99.
     */
    private boolean wipePds(String profileTag, SyncHandler dataUploadHandler, boolean wipeAll) {
      boolean erased = false;
      if (dataUploadHandler != null) {
        try {
          erased = dataUploadHandler.sync(wipeAll, profileTag);
          SyncLogger.debugInfo(TAG, " PLM Profiling : Wipe PDS Successful !");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return erased;
    }

    /**
     * The wipe is traced with START and END entries, and the END entry carries the result in upper
     * case, such as "TRUE". On success, observers, the queue, the database, the stored device
     * identifier and the device key are all cleared. Either way a result broadcast with a
     * "success" extra is sent, using the wipe-all action only for 99.
     */
    private void syncWipe(int syncAction) {
      SyncLogger.verbose(TAG, " syncAction is Wipe : " + syncAction);
      String targetAction = "com.velrinor.upload.WIPE";
      boolean success = false;
      SyncTrace.Operation operation = SyncTrace.Operation.RESET_SERVER;
      String profileTag = SyncTrace.describe(operation);
      try {
        String traceStart = SyncTrace.format(SyncTrace.Phase.START, operation, profileTag);
        SyncLogger.info(TAG, traceStart);
        if (syncAction == 98) {
          success = wipePds(profileTag, dataSyncHandler, false);
        } else if (syncAction == 99) {
          success = wipePds(profileTag, dataSyncHandler, true);
          targetAction = "com.velrinor.upload.WIPE_ALL";
        } else {
          // Any other code leaves success false, so the broadcast reports failure.
          SyncLogger.warn(TAG, "Index out!");
        }
      } catch(Exception error) {
        // do nothing
      } finally {
        String traceEnd = SyncTrace.format(SyncTrace.Phase.END, operation, profileTag);
        String status = String.valueOf(success).toUpperCase();
        SyncLogger.info(TAG, String.format("%s : %s", traceEnd, status));
      }

      Context context = PlmUploadService.getAppContext();
      if (context != null) {
        if (success) {
          SyncLogger.verbose(TAG, " PDSS wipe success");
          // This also clears listenersRegistered, so the next getInstance registers observers and
          // receivers again.
          PLMSyncManager.clearObservers(context);
          uploadQueue.clear();
          UploadDatabase.getInstance().clearDatabase();
          // clear the stored device identifier
          DeviceIdentifier.clearUniqueDeviceIdentifier(context);
          getUploadState().setDeviceKey(null);
        } else {
          SyncLogger.verbose(TAG, " PDSS wipe failed");
        }

        Intent intent = new Intent();
        intent.setAction(targetAction);
        intent.putExtra("success", success);
        context.sendBroadcast(intent);
      } else {
        SyncLogger.error(TAG, "Service is DEAD!!");
      }
    }

    /**
     * If the failure happened before a payload existed, a placeholder is built with fromId set to
     * the request code and the other counters at -1. For example, an exception while handling
     * request 60 before compose records updateSyncTable(60, 3, -1). The database is then released.
     */
    private void markSyncFailed(int syncAction, UploadPayload syncData, Exception e) {
      SyncStatusInfo result = new SyncStatusInfo();
      result.uri = e.getMessage();
      result.path = "";
      UploadPayload failedPage = syncData;
      if (failedPage == null) {
        failedPage = new UploadPayload();
        failedPage.fromId = syncAction;
        failedPage.version = -1;
        failedPage.status = -1;
        failedPage.rowCount = -1;
        failedPage.toId = -1;
      }

      UploadDatabase.getInstance().updateSyncTable(failedPage.fromId,
          3,
          failedPage.toId);
      UploadDatabase.getInstance().release();
    }

    private void handleSyncDone(int dataType) {
    }

    @Override
    public void run() {
      // The loop never exits. Each pass may run the close step, then blocks on take, then handles
      // one request.
      super.run();

      SyncLogger.debugInfo(TAG, " Starting Executor : Run(), SyncState = " +
                                                                getSyncState());

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
      sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
      pdsOpened = false;

      while (true) {
        SyncLogger.debugInfo(TAG, " Check if mSyncQueue.isEmpty");
        // on an empty queue or after a sync error, close the pds before taking the next request
        Context context = PlmUploadService.getAppContext();
        // The close step runs when nothing is pending or the previous request failed.
        if (uploadQueue.isEmpty() || syncErrorOccurred) {
          SyncLogger.verbose(TAG, " Starting Executor : Run() :" +
                    ((uploadQueue.isEmpty()) ? "Sync Q empty" : "Sync Q NOT empty") +
                    ((syncErrorOccurred) ? " & Sync Error Occurred !!" : " & No Sync Error "));
          setSyncState(0);

          SharedPreferences pref = PlmSharedPreference.getPlmUploadPreferences(context);
          // When nothing was stored the default is true, so the close step only resets state and
          // drops the handler.
          boolean isPdsProperlyClosed = pref.getBoolean("pds_close_success", true);
          // After an error the pds is treated as closed, so this pass neither reopens nor closes
          // it; the collected results were already rolled back by handleSyncError.
          if (syncErrorOccurred) {
            // after an error, treat the pds as properly closed
            isPdsProperlyClosed = true;
          }
          syncErrorOccurred = false;

          try {
            // The emptiness check is repeated under the lock. If a request arrived after the outer
            // check, the close is skipped and that request is taken instead.
            synchronized(lock) {
              if (uploadQueue.isEmpty()) {
                // done with sync ops, let's close pds now!
                setCurrentDataType(53);
                if (dataSyncHandler == null) {
                  dataSyncHandler = SyncManager.getInstance(context,
                                                            1,
                                                            null);
                }

                if (dataSyncHandler != null) {
                  if (!isPdsProperlyClosed) {
                    // Attempt to open the pds again
                    if (!pdsOpened) {
                      SyncLogger.verbose(TAG, "Action Executor, Previous PDS close had FAILED!!." +
                                                                  " Lets open PDS again..");
                      PlmSharedPreference.setSyncTriggerCause("prev_pds_close_failed");
                      try {
                        UploadPayload getSyncData = new UploadPayload();
                        getSyncData.fromId = -1;
                        pdsOpened = dataSyncHandler.remove(getSyncData);
                      } catch (Exception e) {
                        pdsOpened = false;
                        handleSyncError();
                        // If reopening throws, pending requests are dropped along with the
                        // collected results.
                        uploadQueue.clear();
                      }
                    }

                    if (!pdsOpened) {
                      SyncLogger.verbose(TAG, "Action Executor, PDS Open Failed!");
                      handleSyncError();
                    } else if (uploadQueue.isEmpty()) {
                      syncErrorOccurred = false;
                      SyncLogger.verbose(TAG, "Action Executor, PDS open is successful and" +
                                              " Queue is empty. Lets call PDS close");
                      // The close payload uses fromId -1, toId 0 and an empty label;
                      // closePdsAndUpdate then commits or rolls back the collected rows.
                      UploadPayload syncData = new UploadPayload();
                      syncData.fromId = -1;
                      syncData.toId = 0;
                      syncData.label = "";
                      closePdsAndUpdate(dataSyncHandler, syncData);
                    }
                  } else {
                    SyncLogger.debugInfo(TAG, "Action Executor, Previous PDS close was success!!");
                  }
                } else {
                  SyncLogger.error(TAG, "DataUploadHandler object is NULL/RELEASED");
                }

                if (PLMSyncManager.shouldNotifySHL()) {
                  SyncLogger.debugInfo(TAG, "sending broadcast to shl");
                  PLMSyncManager.notifySHL();
                }

                PLMSyncManager.notifySHL = false;
                // Dropping the handler makes the next request build a fresh one through
                // SyncManager.getInstance(context, 1, null).
                dataSyncHandler = null;
                setCurrentDataType(-1);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          } // Done with checks of pds close
        } // Done with processing error

        context = PlmUploadService.getAppContext();
        SyncLogger.debugInfo(TAG, " mSyncQueue is not Empty.. change the state to IN-SYNC");
        // The state reads 1 from here on, including while take is blocked on an empty queue.
        setSyncState(1);
        int syncAction = -1;
        UploadPayload page = null;
        try {
          // If interrupted, syncAction stays -1 and goes through the support check below.
          syncAction = uploadQueue.take();  // block until a datatype is available
          setCurrentDataType(syncAction);
          SyncLogger.debugInfo(TAG, " mSyncQueue is not Empty.. Remove from queue its head" +
                                                                 " item, " + syncAction);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        } finally {
          // Clearing the flag here means a reset made while the worker waited in take does not
          // affect the request just taken; only a reset during a later fetch does.
          isResetCalled(false);
        }

        if (dataSyncHandler == null) {
          dataSyncHandler = SyncManager.getInstance(context, 1, null);
        }

        // Unsupported codes are dropped before any work; the handler is kept for the next request.
        if (!SyncUtils.isDeviceTypeSupported(syncAction)) {
          SyncLogger.error(TAG, "syncAction is not valid so stopped = " +
                                SyncDomainRegistry.SyncAction.fromValue(syncAction).toString());
          continue;
        }
        
        SyncLogger.debugInfo(TAG, " Action Executor started for DataType " +
                              SyncDomainRegistry.SyncAction.fromValue(syncAction).toString());

        try {
          // This can be true only if the close step just failed again, so this request is lost.
          if (syncErrorOccurred) {
            // if there is error, can not perform sync task.
            continue;
          }

          // execute the wipe operation
          if (syncAction == 98 ||
              syncAction == 99) {
            syncWipe(syncAction);
            continue;
          } else if (syncAction == 53) {
            continue;
          } else if (syncAction == 60) {
            PlmSharedPreference.getPlmUploadPreferences(context).edit().putBoolean
                ("first_upload", false).apply();
            UploadPayload syncData = new UploadPayload();
            syncData.fromId = 60;
            syncData.toId = 0;
            String data = new JSONObject().accumulate("docs", new JSONArray()).toString();
            syncData.label = data;
            dataSyncHandler.fetch(syncData, null);
            syncData.label = "";
            dataSyncHandler.upload(syncData, null);
          }

          // let's upload the local data present.
          PlmInfo info = PLMSyncManager.getUploadState();
          // Without PlmInfo, or when canPerformSync rejects its locale and server host, every
          // pending request is dropped.
          if (info != null && SyncUtils.canPerformSync(context, info.getLocale(),
                                                                info.getServerHost())) {
            SyncLogger.debugInfo(TAG, " Action Executor : compose JSON ..syncErrorHappened is false ");
            // load the payload to be synced to data sync handler
            long timeBefore = System.currentTimeMillis();
            try {
              // A compose failure leaves page null, and the request is then skipped below without
              // touching the sync table.
              page = SyncActionFactory.createAction(syncAction).compose();
            } catch (Exception e) {
              e.printStackTrace();
              SyncLogger.error(TAG, "Exception happened for JSON composition of : " +
                               syncAction);
            }

            if (page == null) {
              SyncLogger.error(TAG, "There is nothing to sync. SyncData is NULL for datatype" +
                                                                                  " : " + syncAction);
              continue;
            }

            SyncLogger.debug(TAG, "PLM Profiling :: makeJSON() time taken for type " + syncAction
                + " is " + (System.currentTimeMillis() - timeBefore) + " ms for "
                + (page.rowCount + page.status + page.version) + " items");
            SyncLogger.verbose(TAG, "Action Executor, SyncData type :" +
                                      SyncDomainRegistry.SyncAction.fromValue(page.fromId) +
                                      ", created : " + page.rowCount + ", Modified :" + page.version +
                                      ", Deleted :" + page.status + ", Sync Type : " +
                                      UploadPayload.UploadType.fromValue(page.toId));

            // With no items, the domain's sync table gets status 2 and nothing is sent.
            if (page.items == null) {
              SyncLogger.debugInfo(TAG, "  Json list is null data type :" + page.fromId);
              UploadDatabase.getInstance().updateSyncTable(page.fromId,
                                                           2,
                                                           page.toId);
              continue;
            } else {
              // first check if the record found is valid or not. Else mark it as dirty without
              // syncing it
              if (!SyncUtils.isDeviceTypeSupported(syncAction)) {
                SyncDomainRegistry.SyncAction type =
                                                SyncDomainRegistry.SyncAction.fromValue(syncAction);
                SyncLogger.debugInfo(TAG, type + " is not a valid type. Hence, do not sync " +
                                     ((type == SyncDomainRegistry.SyncAction.SYNC_ACTION_NONE)
                                      ? syncAction : ""));
                markDirty(page);
                continue;
              }

              // send the items one by one to pds
              for (String item : page.items) {
                page.label = item;
                // skip empty items
                if (item == null || item.isEmpty()
                    || item.equalsIgnoreCase("{}")
                    || item.equalsIgnoreCase("[]")) {
                  SyncLogger.debugInfo(TAG, SyncDomainRegistry.SyncAction.fromValue(syncAction) +
                                            " sync ignored because not expected format");
                  continue;
                } else {
                  // skip items without an "_id" field
                  if (!item.contains("_id")) {
                    SyncLogger.debugInfo(TAG, SyncDomainRegistry.SyncAction.fromValue(syncAction) +
                                              " sync ignored because not expected format");
                    continue;
                  }
                } // end of item has "_id" checking

                // The pds is opened before the first item that finds it closed. If opening fails,
                // the error is handled and the next item tries to open it again.
                if (dataSyncHandler != null && !dataSyncHandler.isOpen()) {
                  SyncLogger.verbose(TAG, "Action Executor, Lets open PDS..");
                  pdsOpened = dataSyncHandler.remove(page);
                  if (!pdsOpened) {
                    SyncLogger.verbose(TAG, " Action Executor, PDS Open Failed ");
                    handleSyncError();
                    continue;
                  } else {
                    syncErrorOccurred = false;
                  }
                }
                // Give the proper tracking tag to sync actions
                String domainName = SyncDomainRegistry.getInstance().getDomainName(syncAction);
                final String profileTag = SyncTrace.describeDomain(domainName);

                if (dataSyncHandler != null) {
                  boolean success = false;

                  String traceStart = SyncTrace.format(
                          SyncTrace.Phase.START, SyncTrace.Operation.COMPOSE_AND_SYNC, profileTag);
                  SyncLogger.info(TAG, String.format("[%s] %s",
                          SyncDomainRegistry.SyncAction.fromValue(syncAction), traceStart));
                  try {
                    SyncLogger.debug(TAG, "syncData: " + page.label);
                    // statusInfo.domainId carries the result code; lastSync and count feed the
                    // collected row below.
                    SyncStatusInfo statusInfo = dataSyncHandler.fetch(page, profileTag);
                    // continue moves on to the next item of this page, not out of the loop; the
                    // finally block still logs FALSE.
                    if (isResetCalled()) {
                      // reset was requested during this sync, so its result is dropped
                      SyncLogger.debugInfo(TAG, "As reset is called, ignoring the result from " +
                                                              "server for current sync, as it is of" +
                                                                      " no use.");
                      success = false;
                      continue;
                    }

                    // Log whether the data sync is success or failure
                    SyncLogger.debugInfo(TAG, " Action Executor, Sync result: Data type = " +
                            page.fromId + " resultStatus = " + statusInfo.domainId +
                            " ErrorMessage = " + statusInfo.uri);
                    int ret = statusInfo.domainId;
                    // A result of 3 or 0 rolls back collected rows, drops all pending requests and
                    // abandons the rest of this page's items.
                    if (ret == 3 || ret == 0) {
                      handleSyncError();
                      uploadQueue.clear();
                      clearSyncResults();
                      break;
                    } else {
                      // The row is committed or rolled back at the next close. The domain-synced
                      // broadcast is sent for each successful item.
                      SyncMasterRow syncMR = new SyncMasterRow();
                      syncMR.dataType = statusInfo.lastSync;
                      syncMR.retryCount = statusInfo.count;
                      addSyncResult(syncMR);
                      SyncLogger.debugInfo(TAG, "broadcast synced domain");
                      PLMSyncManager.notifyDomainSynced(page.fromId);
                      success = true;
                    }
                  } finally {
                    String traceEnd = SyncTrace.format(
                            SyncTrace.Phase.END, SyncTrace.Operation.COMPOSE_AND_SYNC, profileTag);
                    String status = String.valueOf(success).toUpperCase();
                    SyncLogger.info(TAG, String.format("[%s] %s : %s",
                                SyncDomainRegistry.SyncAction.fromValue(syncAction),
                                traceEnd, status));
                  }
                } else {
                  SyncLogger.debugInfo(TAG, " reset sync is called");
                }
              }
            }
          } else {
            // something is not coming as expected
            if (info == null) {
              SyncLogger.error(TAG, "Service is DEAD. Clear sync queue and continue");
            }
            uploadQueue.clear();
            continue;
          }
        } catch (Exception e) {
          e.printStackTrace();
          SyncLogger.error(TAG, "Mother catch: something went wrong. Clear the list and update" +
                                " the sync table");
          pdsOpened = false;
          handleSyncError();
          markSyncFailed(syncAction, page, e);
          handleSyncDone(syncAction);
          uploadQueue.clear();
        }
      }
    }
  }
}
