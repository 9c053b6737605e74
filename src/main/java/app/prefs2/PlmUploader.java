/*
 * Applies a server upload response to the local sync database on a background thread. Each
 * upload() call starts a new UploadDbTask on AsyncTask's serial executor, so responses are handled
 * one at a time in submission order. When the response's enabled flag is set, the task asks
 * PlmUploadService for a forced sync. Otherwise, for a delta sync whose domainId is neither 0 nor
 * 3, it parses the JSON in the response's path field and bulk-updates dirty flags and revision ids
 * through UploadDatabase. Any other case records status 3 in the sync table.
 */
package app.prefs2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.samsung.svoice.sync.PlmUploadService;

import app.device.SyncLogger;
import app.sync.SyncStatusInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlmUploader {
    /**
     * Set once by the constructor and read only in doInBackground, where it gates the branch that
     * updates table rows.
     */
    private boolean deltaSync = false;
    /**
     * The list argument is not kept; only the delta-sync flag is stored.
     */
    public PlmUploader(ArrayList<SyncStatusInfo> mData, boolean isDeltaSync) {
        deltaSync = isDeltaSync;
    }

    /**
     * A new task is built per call because an AsyncTask can run only once; the serial executor
     * keeps two uploads started here from running at the same time.
     */
    public void upload(String signature,SyncStatusInfo data) {
        UploadDbTask uploadTask = new UploadDbTask(signature);
        uploadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR,data);
    }

    private class UploadDbTask extends AsyncTask<SyncStatusInfo, Void, Boolean> {
        /**
         * The sync signature, passed to PlmSharedPreference when at least one revision id was
         * received.
         */
        private String syncTag;
        UploadDbTask(String signature) {
            syncTag = signature;
        }
        @Override
        protected Boolean doInBackground(SyncStatusInfo... params) {
            Thread.currentThread().setName("UploadDBAsyncTask");
            long start = System.currentTimeMillis();
            SyncStatusInfo param = params[0];
            String tag = "UploadDBAsyncTask";

            if (param == null) {
                SyncLogger.error(tag," received data reference is lost");
                return false;
            }

            // Server data is unusable: ask the service for a forced sync from the client
            if(param.enabled) {
                Context context = PlmUploadService.getAppContext();
                // Without an application context the service intent cannot be addressed, so the
                // task stops here.
                if (context == null) {
                    SyncLogger.error(tag, "Null Context");
                    return false;
                }
                String pkgName = PlmUploadService.getAppContext().getPackageName();
                if (pkgName == null) {
                    SyncLogger.error(tag, "Null my pkgName");
                    return false;
                }
                // Both a null and an empty package name abort, because the explicit component in
                // the intent needs this app's own package.
                if (pkgName.length() == 0) {
                    SyncLogger.error(tag, "Empty my pkgName");
                    return false;
                }
                SyncLogger.verbose(tag,"Data in Server got in Coma. Need force sync from client");
                Intent intent = new Intent();
                intent.setClassName(pkgName, "com.samsung.svoice.sync.PlmUploadService");
                intent.setAction("com.samsung.android.bixby.pdssync.FORCE_SYNC_REQUIRED");
                intent.putExtra("signature", "SYNC_SIGNATURE_PLACEHOLDER");
                intent.putExtra("reason", "Server data in coma");
                try {
                    SyncLogger.verbose(tag, "doInBackground -> enqueueWork");
                    // A SecurityException from enqueueing is logged and swallowed; the task still
                    // returns false below.
                    PlmUploadService.enqueuePlmWork(context, intent);
                } catch (SecurityException e) {
                    SyncLogger.error(tag, "SecurityException " + e.getMessage());
                }
                return false;
            }
            UploadDatabase mDBManger = UploadDatabase.getInstance();
            if(deltaSync && param.domainId != 3 && param.domainId != 0) {
                // lastSync is used as the data type here: it selects the domain URI and the stored
                // signature, and it is also the type recorded on failure.
                int dataType = param.lastSync;
                boolean isJsonTaken = false;
                try {
                    // Sets UploadDatabase's shared database handle, which bulkUpdate and
                    // bulkUpdateForDelete below dereference.
                    UploadDatabase.getInstance().openWritableDatabase();
                    long starttime = System.currentTimeMillis();
                    ArrayList<ContentValues> content = new ArrayList<>();
                    ArrayList<ContentValues> contentWithRevId = new ArrayList<>();

                    // A missing path ends the task with false and records nothing in the sync
                    // table.
                    if (param.path == null) {
                        return false;
                    }

                    // path carries the response body as JSON array text; malformed text jumps to
                    // the JSONException handler.
                    JSONArray data = new JSONArray(param.path);

                    // Domains 1 and 2 track revisions: each kept entry also gets a second value
                    // set, which is applied only to rows already flagged deleted.
                    boolean revId = (param.domainId == 2 || param.domainId == 1);
                    String id;
                    String rev;
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        rev = o.optString("rev", null);

                        // An entry is kept if it has a "rev" value or its "reason" starts with
                        // "Document". Example for domainId 2: {"id":"a1","rev":"r7"} queues
                        // {_id:a1, rev_id:r7, dirty:5} and {_id:a1, dirty:6};
                        // {"id":"b2","reason":"Document x"} queues {_id:b2, dirty:5} and {_id:b2,
                        // dirty:6}; {"id":"c3"} is skipped.
                        boolean isValueAdded = (!(null == rev) || ((null != o.optString("reason")) && o.optString("reason").startsWith("Document")));
                        if (!isValueAdded) {
                            continue;
                        }

                        // optString returns an empty string when "id" is absent, so such an entry
                        // is still queued with an empty _id.
                        id = o.optString("id");
                        ContentValues tmp = new ContentValues();
                        ContentValues forContentTmp = new ContentValues();
                        tmp.put("_id", id);
                        forContentTmp.put("_id", id);
                        if (revId) {
                            if (rev != null && !rev.isEmpty()) {
                                tmp.put("rev_id", rev);
                                isJsonTaken = true;
                            }
                            // bulkUpdate and bulkUpdateForDelete filter on dirty 2 in opposite
                            // ways, so dirty 5 lands on rows not flagged deleted and dirty 6 on
                            // rows that are.
                            tmp.put("dirty", 5);
                            forContentTmp.put("dirty", 6);
                            contentWithRevId.add(forContentTmp);
                        } else {
                            tmp.put("dirty", 3);
                        }
                        content.add(tmp);
                    }

                    // True only if some entry carried a non-empty rev; only then is the signature
                    // stored for dataType.
                    if (isJsonTaken) {
                        PlmSharedPreference.setPlmTypeId(PlmUploadService.getAppContext(),dataType,syncTag);
                    }
                    long time = System.currentTimeMillis();
                    // A null URI means dataType has no registered domain; the updates are skipped,
                    // but the task still returns true.
                    Uri uri = mDBManger.getDomainUri(dataType);
                    if (uri != null) {
                        // Must run first. Its dirty != 2 filter leaves deleted rows alone, and it
                        // never sets dirty to 2, so the pass below reaches only rows that were
                        // already deleted.
                        mDBManger.bulkUpdate(uri, content);
                        if (revId) {
                            mDBManger.bulkUpdateForDelete(uri, contentWithRevId);
                        }
                    } else {
                        SyncLogger.error(tag, "PLM Profiling :: URL is null");
                    }
                    SyncLogger.debug(tag, "time taken to update the table with rev_ids : " + (System.currentTimeMillis() - time));

                    SyncLogger.debug(tag, "PLM Profiling ::  time taken to update local db for content type "
                            + dataType+" after  getting response " + (System.currentTimeMillis() - start) + " ms ");
                    SyncLogger.verbose(tag, "PLM Profiling :: upload completed with db update : " + System.currentTimeMillis());
                } catch (JSONException e) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    df.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SyncStatusInfo status = new SyncStatusInfo();
                    status.uri = e.getMessage();
                    status.domainId = 3;
                    UploadDatabase.getInstance().updateSyncTable(param.lastSync, 3, param.count);
                    e.printStackTrace();
                    return false;
                }
                return true;
            } else {
                SyncLogger.verbose(tag," updating sync table with EXCEPTION for "+ param.lastSync +" with type "+ param.count);
                // Status 3 is the same code that the JSON failure path records.
                mDBManger.updateSyncTable(param.lastSync, 3, param.count);
            }
            return false;
        }
    }

}
