/*
 * Keeps a local table of profile rows in the upload database in step with the profile read through
 * the mobile service SDK, then records a sync and queues an upload under the id 52 that the
 * handler passes to its superclass. The singleton handler runs one ProfileSyncTask at a time on a
 * shared single-thread executor. The task reads the whole table. With no rows, it connects a
 * MobileServiceClient and bulk-inserts a complete profile; with rows, it collapses duplicates,
 * folds every row into one ProfileData, connects, and compares that with a ProfileData built from
 * the server profile to produce update, delete and insert rows. Each path writes only from inside
 * its connect callback, which reads the static client field that the same path assigned just
 * before connect().
 */
package app.sync3;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;
import com.samsung.svoice.sync.PlmUploadService;

import app.data.tables.ProfileTable;
import app.digest.DigestItem;
import app.device.SyncLogger;
import app.device.SyncUtils;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import app.mobileservice.session.MobileServiceClient;
import app.mobileservice.session.MobileServiceSessionBuilder;
import app.prefs2.UploadDatabase;
import app.prefs3.PlmInfo;
import app.profile.ProfileData;
import app.sync.PLMSyncManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ProfileSyncHandler extends SyncHandler {
    /**
     * Lazily created singleton; getInstance is synchronized on the class, so two callers racing on
     * first use still get the same handler and its single syncTask slot.
     */
    private static ProfileSyncHandler instance;
    /**
     * The most recently started task, the only handle startTask has for checking whether an
     * earlier run is still pending or running and for cancelling it.
     */
    private ProfileSyncTask syncTask;
    /**
     * Static and single-threaded, so every ProfileSyncTask from this class runs its doInBackground
     * strictly one after another in submission order. doInBackground never checks isCancelled, so
     * a cancelled task that is already running still holds the thread until it returns, and the
     * fresh task waits behind it.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Shared by both connect paths and their callbacks. Each of uploadFirstProfile and
     * syncFromService overwrites it before calling connect(), and the callbacks read this field
     * rather than a local copy, so they act on whichever client was assigned last.
     */
    private static MobileServiceClient client;

    private ProfileSyncHandler(){
        // The same literal 52 is passed to recordSync, markDeleted, isDataTypeSyncReady and
        // enqueueSync throughout the task; changing it here without the others would make the
        // handler and its database records disagree.
        super(52);
    }

    synchronized static public ProfileSyncHandler getInstance() {
        if(instance==null){
            instance = new ProfileSyncHandler();
        }
        return instance;
    }

    /**
     * Only one task per handler runs at a time, on its own single-thread executor. A running or
     * pending task is cancelled and dropped. After syncTask is set to null, the recursive call
     * always takes the first branch, so it recurses at most once.
     */
    private void startTask(){
        // Stays null when no task exists; the null check on syncTask in the condition below is
        // evaluated first, so the comparison with FINISHED is never reached with a missing task.
        AsyncTask.Status state = null;
        if(syncTask !=null){
            state = syncTask.getStatus();
        }
        // Only a missing or FINISHED task lets a new one start directly; PENDING and RUNNING both
        // fall to the cancel-and-restart branch.
        if(syncTask==null || AsyncTask.Status.FINISHED==state) {
            try {
                // A fresh AsyncTask is created each time because an AsyncTask can be executed only
                // once. executeOnExecutor runs onPreExecute on the calling thread before queueing,
                // so startTime is set at submission.
                syncTask = new ProfileSyncTask();
                syncTask.executeOnExecutor(SYNC_EXECUTOR);
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        } else {
            SyncLogger.debug("ProfileSyncHandler", "profile async task is not finished. Cancel the current task and start a fresh one");
            // cancel(true) also requests an interrupt of a running task; a cancelled task gets
            // onCancelled instead of onPostExecute.
            syncTask.cancel(true);
            syncTask = null;
            startTask();
        }
    }

    /**
     * The bundle is ignored; every start request leads to the same full read-and-compare run.
     */
    @Override
    void startSync(Bundle bundle) {
        startTask();
    }

    @Override
    List<DigestItem> getSyncItems() {
        SyncLogger.debug("ProfileSyncHandler", "Do implementation");
        return null;
    }

    /**
     * Adds a log line and otherwise defers entirely to SyncHandler.checkAndSyncDb.
     */
    @Override
    public void checkAndSyncDb(Intent intent) {
        SyncLogger.debugInfo("ProfileSyncHandler", "checkAndSyncDb");
        super.checkAndSyncDb(intent);
    }

    /**
     * Same pattern as checkAndSyncDb: logs, then defers to the superclass.
     */
    @Override
    public void forceSync() {
        SyncLogger.debugInfo("ProfileSyncHandler", "forciblyCheckAndSyncDb ");
        super.forceSync();
    }

    /**
     * Static nested class, so it holds no reference to the handler; it reaches shared state only
     * through the static client field and the UploadDatabase singleton.
     */
    private static class ProfileSyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set in onPreExecute at submission time. The elapsed time logged at the end of
         * doInBackground therefore includes any wait behind an earlier task on SYNC_EXECUTOR.
         */
        private long startTime;

        /**
         * Runs on the main thread after doInBackground returns; the cancel(true) call here comes
         * after the work has finished, so it interrupts nothing.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            cancel(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The executor reuses one thread, so this name stays on it after the task ends.
            Thread.currentThread().setName("ProfileAsyncTask");
            SyncLogger.debugInfo("ProfileSyncHandler", "UnifiedProfile syncing started in async task");
            // null projection means all
            Cursor cursor = null;
            try {
                // All-null arguments read every column of every row in default order. The cursor
                // starts before the first row, which syncDeltaFromCursor relies on when it loops
                // with moveToNext.
                cursor = UploadDatabase.getInstance().queryRows(ProfileTable.contentUri, null, null, null, null);
                // A null cursor and an empty table both take the full-upload path; only a table
                // with at least one row goes to the delta path.
                if (cursor == null || cursor.getCount() <= 0) {
                    SyncLogger.debugInfo("ProfileSyncHandler", "UnifiedProfile  Force sync");
                    // db rows are empty.so we need to do full sync
                    uploadFirstProfile();
                } else {
                    // Runs only when rows exist. syncDeltaFromCursor copies everything it needs
                    // into a ProfileData before returning, so closing the cursor in the finally
                    // block does not affect the later connect callback.
                    removeDuplicates();
                    SyncLogger.debugInfo("ProfileSyncHandler", "UnifiedProfile  DELTA sync");
                    syncDeltaFromCursor(cursor);
                }
            } catch (NullPointerException exception) {
                SyncLogger.error("ProfileSyncHandler", "Failed with NPE " + exception.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached on both branches after the cursor is closed.
            UploadDatabase.getInstance().release();
            SyncLogger.debug("ProfileSyncHandler", "PLM Profiling ::time taken by UnifiedProfile sync handler : " + (System.currentTimeMillis() - startTime) + " ms");
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startTime = System.currentTimeMillis();
        }

        /**
         * Collapses each group of rows that share _id, data1, data2 and mime_type and appear more
         * than once into a single row. For example, three identical phone rows form one group with
         * count 3; deleteRows removes all three copies, and insertRow adds back one, leaving a
         * single row.
         */
        private void removeDuplicates() {
            String query = buildDuplicateQuery();
            Cursor duplicateCursor = null;
            try {
                duplicateCursor = UploadDatabase.getInstance().rawQuery(query, null);
                // A null cursor throws here, and the broad catch below only prints the exception,
                // so a failed cleanup never stops the delta sync that follows.
                if (duplicateCursor.getCount() > 0) {
                    SyncLogger.debugInfo("ProfileSyncHandler", "removeDuplicate rows");
                    while (duplicateCursor.moveToNext()) {
                        ContentValues values = readRowValues(duplicateCursor);
                        // The argument order must match the four placeholders in the selection
                        // below: _id, data1, data2, mime_type.
                        String[] selectionArgs = new String[]{
                                values.getAsString("_id"),
                                values.getAsString("data1"),
                                values.getAsString("data2"),
                                values.getAsString("mime_type")
                        };
                        // The delete also removes the row the values were read from, which is why
                        // the insert must follow.
                        long deleteCount = UploadDatabase.getInstance().deleteRows(ProfileTable.contentUri,
                                "_id = ?  AND data1 = ? AND data2 = ? AND mime_type = ?", selectionArgs);
                        SyncLogger.debugInfo("ProfileSyncHandler", "removeDuplicate delete rows.. " + deleteCount);
                        // The reinserted row carries only the six columns copied by readRowValues;
                        // no other column of the deleted rows is included in this insert.
                        long rowId = UploadDatabase.getInstance().insertRow(ProfileTable.contentUri, values);
                        SyncLogger.debugInfo("ProfileSyncHandler", "removeDuplicate insert rows.. " + rowId);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (duplicateCursor != null) {
                    duplicateCursor.close();
                }
            }
        }

        /**
         * Reads every column as a string, including dirty and mime_type. getColumnIndexOrThrow
         * throws IllegalArgumentException if any of the six columns is absent from the cursor.
         */
        private ContentValues readRowValues(Cursor cursor) {
            ContentValues values = new ContentValues();
            String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            values.put("_id", id);
            String mime = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
            values.put("mime_type", mime);
            String dirty = cursor.getString(cursor.getColumnIndexOrThrow("dirty"));
            values.put("dirty", dirty);
            String data1 = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
            values.put("data1", data1);
            String data2 = cursor.getString(cursor.getColumnIndexOrThrow("data2"));
            values.put("data2", data2);
            String data3 = cursor.getString(cursor.getColumnIndexOrThrow("data3"));
            values.put("data3", data3);
            return values;
        }

        /**
         * Because SELECT * is used with GROUP BY, SQLite fills the non-grouped columns (dirty,
         * data3 and the rest) from one arbitrary row of each group. The HAVING test on dirty is
         * applied to that row's value, and readRowValues copies it. The text of
         * ProfileTable.contentUri is placed where the SQL expects a table name.
         */
        private String buildDuplicateQuery() {
            return "SELECT *," +
                    "  count(*) as count  FROM " + ProfileTable.contentUri +
                    " group by " +
                    "data1 , " +
                    "data2 , " +
                    "mime_type , " +
                    "_id" +
                    " having count > 1 and dirty != 2";
        }

        /**
         * Folds the whole table into one ProfileData. For the single-valued row types (mime_type
         * 0, 1 and 2), a later row overwrites the fields set by an earlier one. Phone, e-mail and
         * event rows are appended to their lists. Rows with any other mime_type are skipped
         * without error.
         */
        private void syncDeltaFromCursor(Cursor cursor) {
            SyncLogger.debugInfo("ProfileSyncHandler", "deltaProfileSync ");
            ProfileData updatedData = new ProfileData();
            int type;
            while (cursor.moveToNext()) {
                type = cursor.getInt(cursor.getColumnIndexOrThrow("mime_type"));
                switch (type) {
                    // profile row
                    case 0:
                        // Only one row of each of these types is kept per ProfileData, which
                        // matches the single profile, account and meta row that uploadProfile
                        // writes.
                        readProfileRow(updatedData, cursor);
                        break;
                    // account row
                    case 1:
                        readBasicFields(updatedData, cursor);
                        break;
                    // meta row
                    case 2:
                        readMetaFields(updatedData, cursor);
                        break;
                    // phone, e-mail and event rows
                    case 3:
                    case 4:
                    case 5:
                        readDataRow(updatedData, cursor, type);
                        break;
                }
            }
            // Returns once connect() has been called. The comparison and all database writes for
            // the delta happen later, in the client callback.
            syncFromService(updatedData);
        }

        // find set difference. say a,b are two sets, x = a-b.
        private void diffAll(ProfileData server, ProfileData local, ArrayList<ContentValues> updateList, ArrayList<ContentValues> insertList, ArrayList<ContentValues> deleteList) {
            // Each helper runs the set difference in both directions. For example, with local
            // phones {A, B} and server phones {B, C}, A becomes a delete row and C an insert row,
            // while B produces nothing. Matching uses ProfileDetail.equals through contains.
            // Single-valued profile and account fields are not handled here; buildProfileDelta
            // writes those as whole-row updates.
            diffPhones(server, local, updateList, insertList, deleteList);
            diffEmails(server, local, updateList, insertList, deleteList);
            diffEvents(server, local, updateList, insertList, deleteList);
        }

        private void diffPhones(ProfileData server, ProfileData local, ArrayList<ContentValues> updateList, ArrayList<ContentValues> insertList, ArrayList<ContentValues> deleteList) {
            ArrayList<ProfileData.ProfileDetail> serverPhones, localPhones;
            serverPhones = server.getPhoneNumberList();
            // The server list is used without a null check because buildProfileDelta always sets
            // it, possibly empty. A missing local list becomes empty, so every server phone is
            // reported as an insert.
            localPhones = local.getPhoneNumberList() != null ? local.getPhoneNumberList() : new ArrayList<>();
            // check if something got deleted.
            for (ProfileData.ProfileDetail data : localPhones) {
                if (!serverPhones.contains(data)) {
                    ContentValues values = new ContentValues();
                    // delete case
                    SyncLogger.debugInfo("ProfileSyncHandler", "calPhoneDelta delete case ... " + data);
                    // The label comes from the meta row's _id through readMetaFields. Every delta
                    // row therefore targets the same _id as the stored rows; if no meta row was
                    // read, the label stays null.
                    values.put("_id", local.getLabel());
                    // The delete loop in syncFromService matches rows on _id, mime_type, data1 and
                    // data2 only, so the dirty value stored here is not part of that match.
                    values.put("dirty", 2);
                    values.put("data1", data.getValue());
                    values.put("data2", data.getType());
                    values.put("mime_type", 3);
                    deleteList.add(values);
                }
            }
            // check if something got added
            for (ProfileData.ProfileDetail data : serverPhones) {
                if (!localPhones.contains(data)) {
                    ContentValues values = new ContentValues();
                    // add case
                    SyncLogger.debugInfo("ProfileSyncHandler", "calPhoneDelta insert case ... " + data);
                    values.put("_id", local.getLabel());
                    // New rows get dirty 1, the value uploadProfile also writes on its rows. Phone
                    // rows carry no data3, matching the rows uploadProfile stores and the server
                    // phone details built in buildProfileDelta.
                    values.put("dirty", 1);
                    values.put("data1", data.getValue());
                    values.put("data2", data.getType());
                    values.put("mime_type", 3);
                    insertList.add(values);
                }
            }
        }

        /**
         * Same two-way difference as diffPhones, written with lambdas. serverEmails and
         * localEmails are assigned once, so the lambdas may capture them. The row building is done
         * by addEmailDelete and addEmailInsert, which use mime_type 4.
         */
        private void diffEmails(ProfileData server, ProfileData local, ArrayList<ContentValues> updateList, ArrayList<ContentValues> insertList, ArrayList<ContentValues> deleteList) {
            ArrayList<ProfileData.ProfileDetail> serverEmails, localEmails;
            serverEmails = server.getEmailList();
            localEmails = local.getEmailList() != null ? local.getEmailList() : new ArrayList<>();
            // check if something got deleted.
            localEmails.forEach((data) -> {
                // The server e-mail list includes the service-id entry that buildProfileDelta
                // adds, so a stored service-id row is not reported as deleted.
                if (!serverEmails.contains(data)) {
                    //delete case
                    addEmailDelete(deleteList, data, local);
                }
            });
            // check if something got added
            serverEmails.forEach((data) -> {
                if (!localEmails.contains(data)) {
                    // add case
                    addEmailInsert(insertList, data, local);
                }
            });
        }

        /**
         * Like diffPhones, but with mime_type 5, and data3 is copied from the detail label both
         * for deletes and inserts.
         */
        private void diffEvents(ProfileData server, ProfileData local, ArrayList<ContentValues> updateList, ArrayList<ContentValues> insertList, ArrayList<ContentValues> deleteList) {
            ArrayList<ProfileData.ProfileDetail> serverEvents, localEvents;
            serverEvents = server.getEventList();
            localEvents = local.getEventList() != null ? local.getEventList() : new ArrayList<>();
            // check if something got deleted.
            for (ProfileData.ProfileDetail data : localEvents) {
                if (!serverEvents.contains(data)) {
                    ContentValues values = new ContentValues();
                    // delete case
                    SyncLogger.debugInfo("ProfileSyncHandler", "calEventDelta delete case ... " + data);
                    values.put("_id", local.getLabel());
                    values.put("dirty", 2);
                    values.put("data1", data.getValue());
                    values.put("data2", data.getType());
                    values.put("data3", data.getLabel());
                    values.put("mime_type", 5);
                    deleteList.add(values);
                }
            }
            // check if something got added
            for (ProfileData.ProfileDetail data : serverEvents) {
                if (!localEvents.contains(data)) {
                    ContentValues values = new ContentValues();
                    // add case
                    SyncLogger.debugInfo("ProfileSyncHandler", "calEventDelta insert case ... " + data);
                    values.put("_id", local.getLabel());
                    values.put("dirty", 1);
                    values.put("data1", data.getValue());
                    values.put("data2", data.getType());
                    values.put("data3", data.getLabel());
                    values.put("mime_type", 5);
                    insertList.add(values);
                }
            }
        }

        /**
         * The account row (mime_type 1) uses the same birthday, first and last columns as the
         * profile row. Reading them into the separate Acc setters keeps the two rows from
         * overwriting each other inside one ProfileData.
         */
        private void readBasicFields(ProfileData updatedData, Cursor cursor) {
            updatedData.setAccBday(cursor.getString(cursor.getColumnIndexOrThrow("birthday")));
            updatedData.setAccFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first")));
            updatedData.setAccLastName(cursor.getString(cursor.getColumnIndexOrThrow("last")));
        }

        /**
         * The setter names do not match the columns they receive: _id goes to label, rev_id to
         * number, dirty to priority and device_mode to type. The label read here becomes the _id
         * of every delta row, and the number becomes the meta row's rev_id.
         */
        private void readMetaFields(ProfileData updatedData, Cursor cursor) {
            updatedData.setLabel(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
            updatedData.setNumber(cursor.getString(cursor.getColumnIndexOrThrow("rev_id")));
            updatedData.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("dirty")));
            updatedData.setType(cursor.getInt(cursor.getColumnIndexOrThrow("device_mode")));
        }

        /**
         * getColumnIndexOrThrow resolves names against the cursor's columns, not against the row's
         * mime_type. Every named column must therefore exist in the table, but may be null on this
         * row.
         */
        private void readProfileRow(ProfileData cursorData, Cursor cursor) {
            cursorData.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
            cursorData.setBirthday(cursor.getString(cursor.getColumnIndexOrThrow("birthday")));
            cursorData.setPrefix(cursor.getString(cursor.getColumnIndexOrThrow("prefix")));
            cursorData.setSuffix(cursor.getString(cursor.getColumnIndexOrThrow("suffix")));
            cursorData.setNickName(cursor.getString(cursor.getColumnIndexOrThrow("nickName")));
            cursorData.setNameFirst(cursor.getString(cursor.getColumnIndexOrThrow("first")));
            cursorData.setNameMiddle(cursor.getString(cursor.getColumnIndexOrThrow("middle")));
            cursorData.setNameLast(cursor.getString(cursor.getColumnIndexOrThrow("last")));
            cursorData.setPhNameFirst(cursor.getString(cursor.getColumnIndexOrThrow("ph_first")));
            cursorData.setPhNameMiddle(cursor.getString(cursor.getColumnIndexOrThrow("ph_middle")));
            cursorData.setPhNameLast(cursor.getString(cursor.getColumnIndexOrThrow("ph_last")));
            cursorData.setAccProvider(cursor.getString(cursor.getColumnIndexOrThrow("account_Provider")));
            cursorData.setImageMimeType(cursor.getString(cursor.getColumnIndexOrThrow("image_type")));
            cursorData.setImageSrc(cursor.getString(cursor.getColumnIndexOrThrow("image_src")));
            cursorData.setOrgTitle(cursor.getString(cursor.getColumnIndexOrThrow("org_title")));
            cursorData.setOrgCompany(cursor.getString(cursor.getColumnIndexOrThrow("org_company")));
            cursorData.setOrgDepartment(cursor.getString(cursor.getColumnIndexOrThrow("org_department")));
        }

        /**
         * Each list is created on its first matching row. Phone rows have no stored data3, so
         * their label is read as null.
         */
        private void readDataRow(ProfileData updatedData, Cursor cursor, int type) {
            ProfileData.ProfileDetail profileDetail = new ProfileData.ProfileDetail();
            profileDetail.setValue(cursor.getString(cursor.getColumnIndexOrThrow("data1")));
            profileDetail.setType(cursor.getString(cursor.getColumnIndexOrThrow("data2")));
            profileDetail.setLabel(cursor.getString(cursor.getColumnIndexOrThrow("data3")));
            if (type == 3) {
                if (updatedData.getPhoneNumberList() == null) {
                    updatedData.setPhoneNumberList(new ArrayList<>());
                }
                updatedData.getPhoneNumberList().add(profileDetail);
            }
            if (type == 4) {
                if (updatedData.getEmailList() == null) {
                    updatedData.setEmailList(new ArrayList<>());
                }
                updatedData.getEmailList().add(profileDetail);
            }
            if (type == 5) {
                if (updatedData.getEventList() == null) {
                    updatedData.setEventList(new ArrayList<>());
                }
                updatedData.getEventList().add(profileDetail);
            }
        }

        /**
         * Builds a client that registers only the profile service, stores it in the static field
         * before connect() so the callback can reach it, and starts the connection. On success,
         * the upload runs and the client is disconnected. On error, the only action is a log line
         * for the agent-not-installed code.
         */
        private void uploadFirstProfile() {
            SyncLogger.debugInfo("ProfileSyncHandler", "firstProfileUpload ");
            client = new MobileServiceSessionBuilder(PlmUploadService.getAppContext(),
                    new MobileServiceClient.ConnectCallback() {
                        @Override
                        public void onResult(HashMap<String, Integer> serviceStatusMap, boolean isAllConnected) {
                            SyncLogger.verbose("ProfileSyncHandler", " onSuccess:: all service connected:" + isAllConnected);
                            Integer profileState = serviceStatusMap.get("ProfileService");
                            SyncLogger.verbose("ProfileSyncHandler", "start profile insert ");
                            // uploadProfile catches the SDK exceptions and RuntimeException
                            // itself, so disconnect() on the next lines is still reached when the
                            // upload fails with one of those.
                            uploadProfile();

                            SyncLogger.verbose("ProfileSyncHandler", "end profile insert");
                            client.disconnect();
                        }

                        @Override
                        public void onError(int errorCode) {
                            if (errorCode == MobileServiceClient.ConnectCallback.causeAgentNotInstalled) {
                                SyncLogger.verbose("ProfileSyncHandler", "onFailure  :: Agent is not installed properly.");
                            }
                        }

                    }).addService("ProfileService").setAppId("YOUR_APP_ID").build();

            client.connect();

        }

        /**
         * Writes nothing unless the feature is enabled, the service is present, and both
         * getProfile() and its result are non-null. Otherwise it builds a profile row, an account
         * row, one row per non-null phone, e-mail and event, an optional service-id row, and a
         * meta row. All of them share one _id and dirty 1 and go to a single bulkInsert.
         */
        private void uploadProfile() {
            try {
                if (client.isFeatureEnabled("ProfileApi") &&
                        client.hasFeature("ProfileService")) {
                    final ProfileApi profileService = new ProfileApi(client);
                    if (profileService.getProfile() != null) {
                        if (profileService.getProfile().getResult() != null) {
                            Profile myProfile = profileService.getProfile().getResult();

                            ArrayList<ContentValues> dataList = new ArrayList<>();
                            // This one id is put on every row of the upload; the meta row's _id
                            // later becomes the ProfileData label that keys all delta writes.
                            String id = SyncUtils.buildPrefixedId(1L, "prf");
                            ContentValues profileValues = new ContentValues();
                            profileValues.put("_id", id);
                            profileValues.put("dirty", 1);

                            Profile.Birthday birthday = myProfile.getBirthdayInstance();
                            // Format is day-month, plus -year when a year is present. For example,
                            // day "05", month "11", year "" gives "05-11", and year "1990" gives
                            // "05-11-1990". Here only a null day leaves the column out, whereas
                            // buildProfileDelta also treats an empty day as no birthday.
                            if (birthday.getDay() != null) {
                                if (birthday.getYear() == null || birthday.getYear().isEmpty()) {
                                    profileValues.put("birthday", birthday.getDay() + "-" + birthday.getMonth());
                                } else {
                                    profileValues.put("birthday", birthday.getDay() + "-" + birthday.getMonth() + "-" + birthday.getYear());
                                }
                            }
                            profileValues.put("gender", myProfile.getGenderInstance().getGender());
                            profileValues.put("prefix", myProfile.getNameInstance().getPrefixName());
                            profileValues.put("suffix", myProfile.getNameInstance().getSuffixName());
                            profileValues.put("nickName", myProfile.getNicknameInstance().getNickname());
                            profileValues.put("first", myProfile.getNameInstance().getGivenName());
                            profileValues.put("middle", myProfile.getNameInstance().getMiddleName());
                            profileValues.put("last", myProfile.getNameInstance().getFamilyName());
                            profileValues.put("ph_first", myProfile.getNameInstance().getPhoneticGivenName());
                            profileValues.put("ph_middle", myProfile.getNameInstance().getPhoneticMiddleName());
                            profileValues.put("ph_last", myProfile.getNameInstance().getPhoneticFamilyName());
                            profileValues.put("account_Provider", "Samsung");
                            profileValues.put("image_src", "http://image.to.be.put/here");

                            profileValues.put("image_type", myProfile.getPhotoInstance().getPhotoType());

                            profileValues.put("org_title", myProfile.getOrganizationInstance().getTitle());
                            profileValues.put("org_company", myProfile.getOrganizationInstance().getCompany());
                            profileValues.put("org_department", myProfile.getOrganizationInstance().getDepartment());

                            // mime_type 0 is the value syncDeltaFromCursor dispatches to
                            // readProfileRow.
                            profileValues.put("mime_type", 0);

                            dataList.add(profileValues);

                            // Same _id and birthday format as the profile row, but the names come
                            // from the account name instance; syncDeltaFromCursor reads this row
                            // back through readBasicFields.
                            ContentValues accountValues = new ContentValues();
                            accountValues.put("_id", id);
                            accountValues.put("dirty", 1);

                            Profile.AccountBirthday basicInfo = myProfile.getAccountBirthdayInstance();
                            if (basicInfo.getDay() != null) {
                                if (basicInfo.getYear() == null || basicInfo.getYear().isEmpty()) {
                                    accountValues.put("birthday", basicInfo.getDay() + "-" + basicInfo.getMonth());
                                } else {
                                    accountValues.put("birthday", basicInfo.getDay() + "-" + basicInfo.getMonth() + "-" + basicInfo.getYear());
                                }
                            }
                            accountValues.put("first", myProfile.getAccountNameInstance().getGivenName());
                            accountValues.put("last", myProfile.getAccountNameInstance().getFamilyName());
                            accountValues.put("account_Provider", "Samsung");
                            accountValues.put("mime_type", 1);

                            dataList.add(accountValues);

                            if (myProfile.getPhoneNumberInstance() != null) {
                                if (myProfile.getPhoneNumberInstance().getPhoneNumberData() != null) {
                                    for (Profile.PhoneNumberData data : myProfile.getPhoneNumberInstance().getPhoneNumberData()) {
                                        // Null entries in the SDK list are skipped rather than
                                        // stored as empty rows.
                                        if (data == null) {
                                            continue;
                                        }
                                        ContentValues phNumberValues = new ContentValues();
                                        phNumberValues.put("_id", id);
                                        phNumberValues.put("dirty", 1);
                                        phNumberValues.put("data1", data.getPhoneNumber());
                                        phNumberValues.put("data2", data.getType());
                                        phNumberValues.put("mime_type", 3);

                                        dataList.add(phNumberValues);
                                    }
                                }
                            }

                            if (myProfile.getEmailAddressInstance() != null) {
                                if (myProfile.getEmailAddressInstance().getEmailAddressData() != null) {
                                    for (Profile.EmailAddressData data : myProfile.getEmailAddressInstance().getEmailAddressData()) {
                                        // Same skip of null entries as for phones.
                                        if (data == null) {
                                            continue;
                                        }
                                        ContentValues emailValues = new ContentValues();
                                        emailValues.put("_id", id);
                                        emailValues.put("dirty", 1);
                                        emailValues.put("data1", data.getEmailAddress());
                                        emailValues.put("data2", data.getType());
                                        emailValues.put("mime_type", 4);

                                        dataList.add(emailValues);
                                    }
                                }
                            }
                            // Add the service id as an e-mail or phone entry
                            PlmInfo plmInfo = PLMSyncManager.getUploadState();
                            // A value containing "@" becomes an e-mail row typed home; any other
                            // non-empty value becomes a phone row typed mobile. buildProfileDelta
                            // adds the same entry to the server-side lists, so later comparisons
                            // treat it as present on both sides.
                            if (plmInfo != null) {
                                String serviceId = plmInfo.getServiceId();
                                if (serviceId != null && serviceId.length() > 0) {
                                    ContentValues emailValues = new ContentValues();
                                    emailValues.put("_id", id);
                                    emailValues.put("dirty", 1);
                                    emailValues.put("data1", serviceId);
                                    if (serviceId.contains("@")) {
                                        emailValues.put("data2", "home");
                                        emailValues.put("mime_type", 4);
                                    } else {
                                        emailValues.put("data2", "mobile");
                                        emailValues.put("mime_type", 3);
                                    }
                                    dataList.add(emailValues);
                                }
                            }

                            if (myProfile.getEventInstance() != null) {
                                if (myProfile.getEventInstance().getEventData() != null) {
                                    for (Profile.EventData data : myProfile.getEventInstance().getEventData()) {
                                        // Event rows are the only data rows that also store the
                                        // label in data3.
                                        if (data == null) {
                                            continue;
                                        }
                                        ContentValues eventValue = new ContentValues();
                                        eventValue.put("_id", id);
                                        eventValue.put("dirty", 1);
                                        eventValue.put("data1", data.getEvent());
                                        eventValue.put("data2", data.getType());
                                        eventValue.put("data3", data.getLabel());
                                        eventValue.put("mime_type", 5);

                                        dataList.add(eventValue);
                                    }
                                }
                            }
                            // Stored with an empty rev_id and device_mode 1. Its _id is what
                            // readMetaFields later reads back as the label.
                            ContentValues metaValues = new ContentValues();
                            metaValues.put("mime_type", 2);
                            metaValues.put("rev_id", "");
                            metaValues.put("dirty", 1);
                            metaValues.put("device_mode", 1);
                            metaValues.put("_id", id);

                            dataList.add(metaValues);
                            // dataList always holds at least the profile, account and meta rows by
                            // this point, so both size checks are true whenever this code runs.
                            if (dataList.size() > 0) {
                                UploadDatabase.getInstance().bulkInsert(ProfileTable.contentUri, dataList);
                            }
                            if (dataList.size() > 0 || SyncHandler.isDataTypeSyncReady(52)) {
                                // The full upload passes 0 as the first argument to recordSync,
                                // while the delta path passes 1.
                                UploadDatabase.getInstance().recordSync(0, 52);
                                PLMSyncManager.getInstance().enqueueSync(52);
                            } else {
                                SyncLogger.debug("ProfileSyncHandler", "No item to sync");
                            }
                            // Reached only when the whole block succeeds; an exception thrown
                            // earlier skips this release.
                            UploadDatabase.getInstance().release();
                        }
                    }
                }
            } catch (NotConnectedException | NotAuthorizedException | NotSupportedApiException exception) {
                exception.printStackTrace();
            } catch (RuntimeException ex) {
                SyncLogger.error("ProfileSyncHandler", "Check this runtime exception: " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        /**
         * Called once the table is known to have rows. If the feature is off, the service is
         * missing, getProfile() or its result is null, or the SDK throws a checked exception,
         * every row with the label's _id is marked deleted. A present result goes to
         * buildProfileDelta, whose lists are applied after the finally block.
         */
        private void syncFromService(final ProfileData cursorData) {
            client = new MobileServiceSessionBuilder(PlmUploadService.getAppContext(),
                    new MobileServiceClient.ConnectCallback() {
                        @Override
                        public void onResult(HashMap<String, Integer> serviceStatusMap, boolean isAllConnected) {
                            // The profileState value is only logged; the branch taken below
                            // depends on the client's feature checks and the profile result.
                            SyncLogger.verbose("ProfileSyncHandler", "DELTA all service connected:" + isAllConnected);
                            Integer profileState = serviceStatusMap.get("ProfileService");
                            SyncLogger.verbose("ProfileSyncHandler", "DELTA profileState state: " + profileState);
                            SyncLogger.verbose("ProfileSyncHandler", "DELTA start profile");

                            ArrayList<ContentValues> updateOrDeleteData = new ArrayList<>();
                            ArrayList<ContentValues> insertData = new ArrayList<>();
                            ArrayList<ContentValues> deleteData = new ArrayList<>();

                            boolean isDataDeleted = false;
                            boolean updateOrDeleteData_flag = false;
                            try {
                                // Created before the feature checks, so an exception from this
                                // constructor is handled by the same catch blocks as the checks
                                // themselves.
                                final ProfileApi profileService = new ProfileApi(client);
                                // Enabled the profile feature name and check the profile service present for the account
                                if (client.isFeatureEnabled("ProfileApi") && client.hasFeature("ProfileService")) {
                                    // check the profile object data present or not
                                    if (profileService.getProfile() != null) {
                                        if (profileService.getProfile().getResult() != null) {
                                            // A true result means "nothing to write": the profile
                                            // object was null or the server copy equals the stored
                                            // copy. The return still passes through the finally
                                            // block below, so disconnect() is called on this path
                                            // too.
                                            if (buildProfileDelta(profileService, updateOrDeleteData, insertData, deleteData, cursorData)) {
                                                SyncLogger.debugInfo("ProfileSyncHandler", "DELTA don't need to sync");
                                                return;
                                            }
                                            updateOrDeleteData_flag = true;
                                        } else {
                                            SyncLogger.debug("ProfileSyncHandler", "DELETE case");
                                            // The label is wrapped in single quotes before being
                                            // passed to markDeleted. For example, the label abc is
                                            // passed as 'abc', and a null label is passed as
                                            // 'null'.
                                            UploadDatabase.getInstance().markDeleted(52, ProfileTable.contentUri,
                                                    "_id",
                                                    "'" + cursorData.getLabel() + "'");
                                            isDataDeleted = true;
                                        }
                                    } else {
                                        SyncLogger.debug("ProfileSyncHandler", "DELETE case");
                                        UploadDatabase.getInstance().markDeleted(52, ProfileTable.contentUri,
                                                "_id",
                                                "'" + cursorData.getLabel() + "'");
                                        isDataDeleted = true;
                                    }
                                } else {
                                    SyncLogger.debug("ProfileSyncHandler", "DELETE case");
                                    UploadDatabase.getInstance().markDeleted(52, ProfileTable.contentUri,
                                            "_id",
                                            "'" + cursorData.getLabel() + "'");
                                    isDataDeleted = true;
                                }
                            } catch (NotConnectedException | NotAuthorizedException | NotSupportedApiException exception) {
                                exception.printStackTrace();
                                SyncLogger.debug("ProfileSyncHandler", "DELETE case");
                                UploadDatabase.getInstance().markDeleted(52, ProfileTable.contentUri,
                                        "_id",
                                        "'" + cursorData.getLabel() + "'");
                                isDataDeleted = true;
                            } catch (RuntimeException ex) {
                                SyncLogger.error("ProfileSyncHandler", "Check this runtime exception: " + ex.getMessage());
                                ex.printStackTrace();
                            } finally {
                                // Runs on every exit from the try, including the early return, so
                                // a connected client is always disconnected before any list is
                                // applied.
                                if (client != null) {
                                    client.disconnect();
                                }
                            }
                            // Updates, deletes and inserts are applied in that order. The lists
                            // are filled only when a delta was found, since the early return skips
                            // all of this.
                            if (updateOrDeleteData_flag) {
                                SyncLogger.debug("ProfileSyncHandler", "updateOrDeleteList count :  " + updateOrDeleteData.size());
                                UploadDatabase.getInstance().bulkUpdate(ProfileTable.contentUri, updateOrDeleteData);
                            }
                            if (deleteData.size() > 0) {
                                SyncLogger.debug("ProfileSyncHandler", "deleteList.size() > 0:  " + deleteData.size());
                                for (ContentValues values : deleteData) {
                                    // The order here is _id, mime_type, data1, data2, which
                                    // differs from removeDuplicates and must match this
                                    // selection's placeholders. data3 is not part of the match, so
                                    // an event delete removes every stored row with the same value
                                    // and type.
                                    String[] selectionArgs = new String[]{
                                            values.getAsString("_id"),
                                            values.getAsString("mime_type"),
                                            values.getAsString("data1"),
                                            values.getAsString("data2")};
                                    UploadDatabase.getInstance().deleteRows(ProfileTable.contentUri,
                                            "_id = ?  AND mime_type = ? AND data1 = ? AND data2 = ?", selectionArgs);
                                }
                            }
                            // insertData is filled only by diffAll inside buildProfileDelta, so it
                            // is empty unless a delta was found.
                            if (insertData.size() > 0) {
                                SyncLogger.debug("ProfileSyncHandler", "insertList.size() > 0:  " + insertData.size());
                                UploadDatabase.getInstance().bulkInsert(ProfileTable.contentUri, insertData);
                            }
                            // An update, a delete or the base class readiness check is enough to
                            // record and enqueue. An insert always comes with the update flag,
                            // because buildProfileDelta fills both together.
                            if (updateOrDeleteData_flag || isDataDeleted || SyncHandler.isDataTypeSyncReady(52)) {
                                UploadDatabase.getInstance().recordSync(1, 52);
                                PLMSyncManager.getInstance().enqueueSync(52);
                            } else {
                                SyncLogger.debug("ProfileSyncHandler", "No item to sync");
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            SyncLogger.verbose("ProfileSyncHandler", "SeMobileServiceSession failed : reasonCode : " + errorCode);
                            if (errorCode == MobileServiceClient.ConnectCallback.causeAgentNotInstalled) {
                                SyncLogger.verbose("ProfileSyncHandler", " DELTA Agent is not installed properly.");
                            }
                        }

                    }).addService("ProfileService").setAppId("YOUR_APP_ID").build();

            client.connect();
        }

        /**
         * Returns true when there is nothing to write: either the profile result is null, or the
         * ProfileData built from the server equals the one read from the table. Otherwise it adds
         * full update rows for the profile, account and meta rows to updateOrDeleteData, lets
         * diffAll fill the three lists for the data rows, and returns false.
         */
        private boolean buildProfileDelta(ProfileApi profileService,
                                          ArrayList<ContentValues> updateOrDeleteData,
                                          ArrayList<ContentValues> insertData,
                                          ArrayList<ContentValues> deleteData, ProfileData cursorData) {
            SyncLogger.verbose("ProfileSyncHandler", "Start to check any update ... ");
            Profile myProfile = profileService.getProfile().getResult();
            if (myProfile == null) {
                SyncLogger.error("ProfileSyncHandler", "checkNoUpdate : profileResult is null");

                return true;
            }
            Profile.Birthday birthday = myProfile.getBirthdayInstance();
            String fullBirthday = null;
            // TextUtils.isEmpty treats both null and "" as missing, so an empty day leaves the
            // server birthday null rather than producing a value such as "-11".
            if (!TextUtils.isEmpty(birthday.getDay())) {
                if (TextUtils.isEmpty(birthday.getYear())) {
                    fullBirthday = birthday.getDay() + "-" + birthday.getMonth();
                } else {
                    fullBirthday = birthday.getDay() + "-" + birthday.getMonth() + "-" + birthday.getYear();
                }
            } else {
                SyncLogger.warn("ProfileSyncHandler", "There is no data about birthday ... ");
            }

            ProfileData serverData = new ProfileData();

            fillProfile(myProfile, fullBirthday, serverData);

            // Phone details get no label, matching the stored phone rows, which carry no data3.
            // This keeps the two sides comparable.
            ArrayList<ProfileData.ProfileDetail> phList = new ArrayList<>();
            if (myProfile.getPhoneNumberInstance() != null && myProfile.getPhoneNumberInstance().getPhoneNumberData() != null) {
                for (Profile.PhoneNumberData detail : myProfile.getPhoneNumberInstance().getPhoneNumberData()) {
                    if (detail == null) {
                        continue;
                    }
                    ProfileData.ProfileDetail serverDetail = new ProfileData.ProfileDetail();
                    serverDetail.setValue(detail.getPhoneNumber());
                    serverDetail.setType(detail.getType());
                    phList.add(serverDetail);
                }
            }
            ArrayList<ProfileData.ProfileDetail> emailList = new ArrayList<>();
            if (myProfile.getEmailAddressInstance() != null && myProfile.getEmailAddressInstance().getEmailAddressData() != null) {
                for (Profile.EmailAddressData detail : myProfile.getEmailAddressInstance().getEmailAddressData()) {
                    if (detail == null) {
                        continue;
                    }
                    ProfileData.ProfileDetail serverDetail = new ProfileData.ProfileDetail();
                    serverDetail.setValue(detail.getEmailAddress());
                    serverDetail.setType(detail.getType());
                    emailList.add(serverDetail);
                }
            }
            // Add the service id as an e-mail or phone entry
            PlmInfo plmInfo = PLMSyncManager.getUploadState();
            // Mirrors the service-id entry added in uploadProfile, using the same "@" test and
            // types, so the server side of the comparison contains it whenever the stored rows do.
            if (plmInfo != null) {
                String serviceId = plmInfo.getServiceId();
                if (serviceId != null && serviceId.length() > 0) {
                    ProfileData.ProfileDetail serverDetail = new ProfileData.ProfileDetail();
                    serverDetail.setValue(serviceId);
                    if (serviceId.contains("@")) {
                        serverDetail.setType("home");
                        emailList.add(serverDetail);
                    } else {
                        serverDetail.setType("mobile");
                        phList.add(serverDetail);
                    }
                }
            }
            // Always set, possibly to empty lists; diffPhones and diffEmails call contains on
            // these lists without null checks.
            serverData.setPhoneNumberList(phList);
            serverData.setEmailList(emailList);

            ArrayList<ProfileData.ProfileDetail> eventList = new ArrayList<>();
            if (myProfile.getEventInstance() != null && myProfile.getEventInstance().getEventData() != null) {
                for (Profile.EventData detail : myProfile.getEventInstance().getEventData()) {
                    if (detail == null) {
                        continue;
                    }
                    ProfileData.ProfileDetail serverDetail = new ProfileData.ProfileDetail();
                    serverDetail.setValue(detail.getEvent());
                    serverDetail.setType(detail.getType());
                    serverDetail.setLabel(detail.getLabel());
                    eventList.add(serverDetail);
                }
            }
            serverData.setEventList(eventList);
            Profile.AccountBirthday basicInfo = myProfile.getAccountBirthdayInstance();

            String acc_full_birthday;
            // Uses the same null-or-empty year rule and format as the account row in
            // uploadProfile, so an unchanged account birthday compares equal.
            if (basicInfo.getDay() == null) {
                acc_full_birthday = null;
            } else {
                if (basicInfo.getYear() == null || basicInfo.getYear().isEmpty()) {
                    acc_full_birthday = basicInfo.getDay() + "-" + basicInfo.getMonth();
                } else {
                    acc_full_birthday = basicInfo.getDay() + "-" + basicInfo.getMonth() + "-" + basicInfo.getYear();
                }
            }
            serverData.setAccBday(acc_full_birthday);
            // All server fields, the service-id entry and the account birthday must be set before
            // this point, because the whole delta decision rests on ProfileData.equals.
            if (serverData.equals(cursorData)) {
                SyncLogger.debugInfo("ProfileSyncHandler", "There is no delta found so stop now...");
                return true;
            }
            SyncLogger.debugInfo("ProfileSyncHandler", "There is some delta so keep going...");
            ContentValues updatedValues = new ContentValues();
            // Every updated row is keyed by the stored label, not by a new id, and carries dirty
            // 3. The profile row is rewritten in full from the server values, not just the changed
            // fields.
            updatedValues.put("_id", cursorData.getLabel());
            updatedValues.put("dirty", 3);
            updatedValues.put("birthday", serverData.getBirthday());
            updatedValues.put("gender", serverData.getGender());
            updatedValues.put("prefix", serverData.getPrefix());
            updatedValues.put("suffix", serverData.getSuffix());
            updatedValues.put("nickName", serverData.getNickName());
            updatedValues.put("first", serverData.getNameFirst());
            updatedValues.put("middle", serverData.getNameMiddle());
            updatedValues.put("last", serverData.getNameLast());
            updatedValues.put("ph_first", serverData.getPhNameFirst());
            updatedValues.put("ph_middle", serverData.getPhNameMiddle());
            updatedValues.put("ph_last", serverData.getPhNameLast());
            updatedValues.put("account_Provider", serverData.getAccProvider());
            updatedValues.put("image_src", serverData.getImageSrc());
            updatedValues.put("image_type", serverData.getImageMimeType());
            updatedValues.put("org_department", serverData.getOrgDepartment());
            updatedValues.put("org_title", serverData.getOrgTitle());
            updatedValues.put("org_company", serverData.getOrgCompany());
            updatedValues.put("mime_type", 0);
            updateOrDeleteData.add(updatedValues);

            ContentValues accountValues = new ContentValues();
            accountValues.put("_id", cursorData.getLabel());
            accountValues.put("dirty", 3);
            accountValues.put("birthday", serverData.getAccBday());
            accountValues.put("first", serverData.getAccFirstName());
            accountValues.put("last", serverData.getAccLastName());

            // Same fixed provider string that uploadProfile and fillProfile use, so this column
            // never differs from the stored one.
            accountValues.put("account_Provider", "Samsung");

            accountValues.put("mime_type", 1);
            updateOrDeleteData.add(accountValues);

            // Runs after the profile and account update rows are added and before the meta row.
            // updateOrDeleteData therefore ends up ordered as profile, account, meta.
            diffAll(serverData, cursorData, updateOrDeleteData, insertData, deleteData);

            ContentValues values = new ContentValues();
            values.put("mime_type", 2);
            // The stored rev_id, read by readMetaFields into number, is written back unchanged.
            values.put("rev_id", cursorData.getNumber());
            values.put("dirty", 3);
            values.put("device_mode", 1);
            values.put("_id", cursorData.getLabel());
            updateOrDeleteData.add(values);
            return false;
        }

        /**
         * Copies the single-valued fields so that serverData has the same shape as the ProfileData
         * read from the table. The provider and image source are the fixed strings uploadProfile
         * stores, so they compare equal. The account birthday is left for the caller, which sets
         * it after the lists.
         */
        private void fillProfile(Profile myProfile, String full_birthday, ProfileData serverData) {
            serverData.setBirthday(full_birthday);
            serverData.setPrefix(myProfile.getNameInstance().getPrefixName());
            serverData.setGender(myProfile.getGenderInstance().getGender());
            serverData.setSuffix(myProfile.getNameInstance().getSuffixName());
            serverData.setNameFirst(myProfile.getNameInstance().getGivenName());
            serverData.setNameMiddle(myProfile.getNameInstance().getMiddleName());
            serverData.setNameLast(myProfile.getNameInstance().getFamilyName());
            serverData.setNickName(myProfile.getNicknameInstance().getNickname());
            serverData.setPhNameFirst(myProfile.getNameInstance().getPhoneticGivenName());
            serverData.setPhNameMiddle(myProfile.getNameInstance().getPhoneticMiddleName());
            serverData.setPhNameLast(myProfile.getNameInstance().getPhoneticFamilyName());
            serverData.setAccProvider("Samsung");
            // placeholder image source
            serverData.setImageSrc("http://image.to.be.put/here");
            serverData.setImageMimeType(myProfile.getPhotoInstance().getPhotoType());
            serverData.setAccLastName(myProfile.getAccountNameInstance().getFamilyName());
            serverData.setAccFirstName(myProfile.getAccountNameInstance().getGivenName());
            serverData.setOrgTitle(myProfile.getOrganizationInstance().getTitle());
            serverData.setOrgCompany(myProfile.getOrganizationInstance().getCompany());
            serverData.setOrgDepartment(myProfile.getOrganizationInstance().getDepartment());
        }

        /**
         * Builds a delete row shaped like the phone delete rows in diffPhones, but with mime_type
         * 4. Only _id, mime_type, data1 and data2 are used when syncFromService matches rows.
         */
        private void addEmailDelete(ArrayList<ContentValues> deleteList, ProfileData.ProfileDetail detail, ProfileData local) {
            SyncLogger.debugInfo("ProfileSyncHandler", "calEmailDelta delete case ... " + detail);
            ContentValues values = new ContentValues();
            values.put("_id", local.getLabel());
            values.put("dirty", 2);
            values.put("data1", detail.getValue());
            values.put("data2", detail.getType());
            values.put("mime_type", 4);
            deleteList.add(values);
        }

        /**
         * Builds an insert row like the phone insert rows, with dirty 1 and mime_type 4, keyed by
         * the stored label.
         */
        private void addEmailInsert(ArrayList<ContentValues> insertList, ProfileData.ProfileDetail detail, ProfileData local) {
            SyncLogger.debugInfo("ProfileSyncHandler", "calEmailDelta insert case ... " + detail);
            ContentValues values = new ContentValues();
            values.put("_id", local.getLabel());
            values.put("dirty", 1);
            values.put("data1", detail.getValue());
            values.put("data2", detail.getType());
            values.put("mime_type", 4);
            insertList.add(values);
        }

    }
}
