/*
 * Keeps a local profile table in step with the profile read from the profile service through
 * MobileServiceClient, then marks this handler's entry in the sync table and queues it for upload.
 * startSync runs a ProfileDBSyncTask on a single-thread executor, and the task's background step
 * reads the whole local table to pick a path. If the table is empty, it connects a session and
 * copies every profile field into new rows. Otherwise it collapses duplicate rows, folds the rows
 * into one ProfileDataItem, and connects a session to diff that item against the service's current
 * profile. Rows share one _id and are told apart by mime_type: 0 holds personal fields, 1 account
 * fields, 2 revision and device mode, and 3, 4 and 5 hold phone, email and event entries in data1
 * to data3. Both paths do their reads and writes inside the session's connect callback, read the
 * session back through the static session field, and hand disconnect to a separate thread.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import app.mobileservice.session.MobileServiceClient;
import app.mobileservice.session.MobileServiceSessionBuilder;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;
import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.UnifiedProfile;
import com.velrinor.upload.datatype.item.ProfileDataItem;
import com.velrinor.upload.datatype.item.ProfileDataItem.ProfileDetailInfo;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;

/**
 * Singleton handler that is registered with the superclass under the constant 52. The same
 * constant is reused below for the sync-table and sync-queue calls.
 */
public class ProfileSyncHandler extends SyncHandler {

    private static final String TAG = "ProfileSyncHandler";
    /**
     * Created lazily by getInstance and never reset.
     */
    private static ProfileSyncHandler mProfileSyncHandler;
    /**
     * Shared by every task and both connect callbacks. Each upload path stores a new session here
     * just before connecting, and the callbacks read it back through getSession. Storing a new one
     * therefore replaces what any later getSession call returns.
     */
    private static MobileServiceClient session;
    /**
     * The most recently started task. startAsyncTask checks its status to decide whether it must
     * cancel it before starting another.
     */
    private ProfileDBSyncTask mProfileDBSyncTask;
    /**
     * Static and single-threaded, so tasks run strictly one after another in the order they were
     * started, whichever caller started them.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Private so that getInstance is the only way to get a handler.
     */
    private ProfileSyncHandler() {
        super(52);
    }

    public static MobileServiceClient getSession() {
        return session;
    }

    /**
     * Written by both upload paths right before connect(), so the connect callback finds the new
     * session through getSession.
     */
    public static void setSession(MobileServiceClient session) {
        ProfileSyncHandler.session = session;
    }

    /**
     * Synchronized so two threads racing on the first call still end up with the same single
     * instance.
     */
    public static synchronized ProfileSyncHandler getInstance() {
        if (mProfileSyncHandler == null) {
            mProfileSyncHandler = new ProfileSyncHandler();
        }
        return mProfileSyncHandler;
    }

    @Override
    public List<Md5Item> getLocalChecksumDataList() {

        PlmLog.debug(TAG, "Do implementation");

        return null;
    }

    /**
     * The bundle is not read. Every call goes through startAsyncTask, which restarts the task if
     * one is still pending or running.
     */
    @Override
    public void startSync(Bundle bundle) {
        startAsyncTask();
    }

    /**
     * At most one profile task runs at a time. A pending or running task is cancelled, with its
     * thread interrupted, and a fresh one is started on this handler's own single-thread executor,
     * after the previous one has returned. A new instance is needed each time because
     * an AsyncTask executes only once. An IllegalStateException from executeOnExecutor is only
     * logged.
     */
    private void startAsyncTask() {
        if (mProfileDBSyncTask != null && ProfileDBSyncTask.Status.FINISHED != mProfileDBSyncTask.getStatus()) {
            PlmLog.debug(TAG,
                    "profile async task is not finished. Cancel the current task and start a fresh one");
            mProfileDBSyncTask.cancel(true);
            mProfileDBSyncTask = null;
        }

        try {
            mProfileDBSyncTask = new ProfileDBSyncTask();
            mProfileDBSyncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only logs and defers to the superclass. forciblyCheckAndSyncDb below follows the same
     * pattern.
     */
    @Override
    public void checkAndSyncDb(Intent intent) {
        PlmLog.info(TAG, "checkAndSyncDb");
        super.checkAndSyncDb(intent);
    }


    @Override
    public void forciblyCheckAndSyncDb() {
        PlmLog.info(TAG, "forciblyCheckAndSyncDb ");

        super.forciblyCheckAndSyncDb();
    }

    /**
     * Static nested class, so it holds no reference to the handler. It works only through the
     * static session field and the singleton managers.
     */
    public static class ProfileDBSyncTask extends AsyncTask<Void, Void, Void> {

        private long startTime;

        /**
         * Private, so only the enclosing handler can create tasks.
         */
        private ProfileDBSyncTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that calls executeOnExecutor, before doInBackground starts. The
            // elapsed-time log at the end of doInBackground measures from this value.
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public Void doInBackground(Void... params) {

            // Renames the executor's one thread. Because that thread is reused, later tasks run
            // under this name as well.
            Thread.currentThread().setName("ProfileAsyncTask");
            PlmLog.info(TAG, "UnifiedProfile syncing started in async task");
            Cursor cursor = null;

            try {
                // All columns, all rows and no sort order. The row count alone picks the upload
                // path.
                cursor = UploadDBManager.getInstance().query(UnifiedProfile.CONTENT_URI, null, null, null,
                        null);

                // A null cursor or a zero count takes the first-upload path. For example, a table
                // holding six rows takes the delta path.
                if ((cursor != null) && (cursor.getCount() > 0)) {
                    // Duplicate rows are collapsed before deltaProfileSync folds the cursor rows
                    // into one item.
                    removeDuplicate();
                    PlmLog.info(TAG, "UnifiedProfile  DELTA sync");
                    deltaProfileSync(cursor);
                } else {
                    PlmLog.info(TAG, "UnifiedProfile  Force sync");
                    firstProfileUpload();
                }

            } catch (NullPointerException e) {
                PlmLog.error(TAG, "Failed with NPE " + e.getMessage());
            } finally {

                // Closes the cursor on both paths and after a caught NullPointerException.
                if (cursor != null) {
                    cursor.close();
                }

            }

            UploadDBManager.getInstance().close();

            PlmLog.debug(TAG, "PLM Profiling ::time taken by UnifiedProfile sync handler : "+ (System.currentTimeMillis() - startTime) + " ms");

            return null;
        }

        @Override
        public void onPostExecute(Void userOP) {
            cancel(true);
        }

        /**
         * Groups rows on data1, data2, data3, mime_type and _id, and keeps only groups with more
         * than one row and a dirty value other than 2. Each result row carries the group's columns
         * plus a count column.
         */
        private String findQuery() {
            return "SELECT *,  count(*) as count  FROM " + UnifiedProfile.CONTENT_URI
                    + " group by data1 , data2 , data3 , mime_type , _id having count > 1 and dirty != 2";
        }

        /**
         * For each duplicated group, every row matching the group's key is deleted, then one row
         * built from the group's columns is inserted. For example, three identical phone rows log
         * a delete count of 3 and are followed by a single insert. The reinserted row carries only
         * _id, mime_type, dirty and data1 to data3.
         */
        private void removeDuplicate() {

            Cursor cur = null;

            try {
                cur = UploadDBManager.getInstance().rawQuery(findQuery(), null);

                // A null cursor from rawQuery throws here and lands in the catch below, which only
                // prints the stack trace.
                if (cur.getCount() > 0) {
                    PlmLog.info(TAG, "removeDuplicate rows");

                    while (cur.moveToNext()) {
                        // remove all the duplicated rows
                        ContentValues contentValues = getContentValue(cur);

                        // Despite its name, mime holds the data3 value. Only data3 can switch the
                        // where clause between its two forms.
                        String mime = contentValues.getAsString("data3");
                        // The array length has to match the number of placeholders: 5 when data3
                        // is bound, 4 when it is tested with "is null".
                        String[] args = new String[mime == null ? 4 : 5];

                        args[0] = contentValues.getAsString("_id");
                        args[1] = contentValues.getAsString("data1");
                        args[2] = contentValues.getAsString("data2");
                        args[3] = contentValues.getAsString("mime_type");

                        String whereClause;

                        if (mime != null) {
                            args[4] = contentValues.getAsString("data3");
                            whereClause = "_id = ?  AND data1 = ? AND data2 = ? AND mime_type = ? AND data3 = ? ";
                        } else {
                            // SQL "=" never matches NULL, so a null data3 is tested with "is null"
                            // and one fewer argument is bound.
                            whereClause = "_id = ?  AND data1 = ? AND data2 = ? AND mime_type = ? AND data3 is null ";

                        }

                        // Delete runs before insert because the new row matches the same where
                        // clause. Inserting first would remove it together with the duplicates.
                        PlmLog.info(TAG, "removeDuplicate delete rows count.. "
                                + UploadDBManager.getInstance().delete(
                                UnifiedProfile.CONTENT_URI, whereClause, args));
                        PlmLog.info(TAG, "removeDuplicate inserted row number.. "
                                + UploadDBManager.getInstance().insert(UnifiedProfile.CONTENT_URI, contentValues));

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
        }

        /**
         * First-time import. All work happens in the connect callback, and this method returns as
         * soon as connect() has been called.
         */
        private void firstProfileUpload() {
            PlmLog.info(TAG, "firstProfileUpload ");

            MobileServiceClient newSession = new MobileServiceSessionBuilder(
                    PlmUploadService.getAppContext(),
                    new MobileServiceClient.ConnectCallback() {

                        @Override
                        public void onError(int failedReason) {
                            // Only the agent-not-installed reason is logged. Any error leaves the
                            // table unchanged and nothing is queued.
                            if (failedReason == MobileServiceClient.ConnectCallback.causeAgentNotInstalled) {
                                PlmLog.verbose(TAG, "onFailure  :: Agent is not installed properly.");
                            }
                        }

                        @Override
                        public void onResult(HashMap<String, Integer> serviceResultMap, boolean allSuccess) {
                            PlmLog.verbose(TAG, " onSuccess:: all service connected:" + allSuccess);

                            Integer profileState = serviceResultMap.get("ProfileService");
                            PlmLog.verbose(TAG, "start profile insert ");
                            // Runs on the callback's thread. insertProfileInfo reaches the service
                            // through getSession, which by now holds the session built below.
                            insertProfileInfo();

                            PlmLog.verbose(TAG, "end profile insert");

                            // Copied into a final local so the lambda can use it. Disconnect is
                            // started only after insertProfileInfo has returned, including its
                            // early returns.
                            final MobileServiceClient currentSession = getSession();
                            if (currentSession != null) {
                                Executors.newSingleThreadExecutor().execute(() -> {
                                    PlmLog.debug(TAG, "Running disconnect session in separate thread");
                                    currentSession.disconnect();
                                });
                            }
                        }

                    }).addService("ProfileService")
                    .setAppId("YOUR_APP_ID")
                    .build();

            // The session must be stored before connect(), because the callback reads it back
            // through getSession.
            setSession(newSession);
            getSession().connect();
        }


        /**
         * Copies six columns as strings. getColumnIndexOrThrow throws IllegalArgumentException if
         * a column is missing, but the SELECT * in findQuery returns all six.
         */
        private ContentValues getContentValue(Cursor cur) {
            ContentValues contentValues = new ContentValues();

            contentValues.put("_id", cur.getString(cur.getColumnIndexOrThrow("_id")));
            contentValues.put("mime_type", cur.getString(cur
                    .getColumnIndexOrThrow("mime_type")));
            contentValues.put("dirty", cur.getString(cur
                    .getColumnIndexOrThrow("dirty")));
            contentValues.put("data1",
                    cur.getString(cur.getColumnIndexOrThrow("data1")));
            contentValues.put("data2",
                    cur.getString(cur.getColumnIndexOrThrow("data2")));
            contentValues.put("data3",
                    cur.getString(cur.getColumnIndexOrThrow("data3")));

            return contentValues;
        }

        /**
         * Folds every row into one item. Scalar fields are overwritten, so if two rows share a
         * scalar mime type the later row wins, while phone, email and event rows are appended to
         * lists. For example, rows of types 0, 1, 2, 3 and 3 give one item with two phone entries.
         */
        private void deltaProfileSync(Cursor cursor) {
            PlmLog.info(TAG, "deltaProfileSync ");

            ProfileDataItem item = new ProfileDataItem();
            while (cursor.moveToNext()) {

                // mime_type is read as an int, and its value picks which columns of the row are
                // meaningful.
                int mimeType = cursor.getInt(cursor.getColumnIndexOrThrow("mime_type"));

                switch (mimeType) {
                    case 0:
                        fillHandMadeData(item, cursor);
                        break;

                    case 1:
                        fillAccData(item, cursor);
                        break;

                    case 2:
                        fillCommonData(item, cursor);
                        break;

                    case 3:
                    case 4:
                    case 5:
                        fillOtherDetails(item, cursor, mimeType);
                        break;


                    // Rows with any other mime_type contribute nothing to the item.
                    default:
                        break;
                }

            }

            // Runs once after the loop. The diff and all table writes happen later, in the connect
            // callback.
            createSessionAndUpdateLocalDB(item);

        }

        /**
         * Each list is created on first use, so a list stays null when the table has no rows of
         * that type.
         */
        private void fillOtherDetails(ProfileDataItem item, Cursor cursor, int mimeType) {
            ProfileDataItem.ProfileDetailInfo info = new ProfileDataItem.ProfileDetailInfo();
            info.setValue(cursor.getString(cursor.getColumnIndexOrThrow("data1")));
            info.setType(cursor.getString(cursor.getColumnIndexOrThrow("data2")));
            info.setLabel(cursor.getString(cursor.getColumnIndexOrThrow("data3")));

            // The three checks never overlap, because the caller passes only 3, 4 or 5.
            if (mimeType == 3) {
                if (item.getPhoneNumberList() == null) {
                    item.setPhoneNumberList(new ArrayList<>());
                }
                item.getPhoneNumberList().add(info);
            }

            if (mimeType == 4) {
                if (item.getEmailList() == null) {
                    item.setEmailList(new ArrayList<>());
                }
                item.getEmailList().add(info);
            }

            if (mimeType == 5) {
                if (item.getEventList() == null) {
                    item.setEventList(new ArrayList<>());
                }
                item.getEventList().add(info);
            }
        }

        /**
         * The type 2 row supplies the _id that every later write uses to address this profile's
         * rows.
         */
        private void fillCommonData(ProfileDataItem item, Cursor cursor) {
            item.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
            item.setRevId(cursor.getString(cursor.getColumnIndexOrThrow("rev_id")));
            item.setDirtyFlag(cursor.getInt(cursor.getColumnIndexOrThrow("dirty")));
            item.setDeviceMode(cursor.getInt(cursor.getColumnIndexOrThrow("device_mode")));
        }

        /**
         * The account birthday sits in the same "birthday" column as the personal one, told apart
         * only by the row's mime_type of 1.
         */
        private void fillAccData(ProfileDataItem item, Cursor cursor) {
            item.setAccBday(cursor.getString(cursor.getColumnIndexOrThrow("birthday")));

            item.setAccFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first")));

            item.setAccLastName(cursor.getString(cursor.getColumnIndexOrThrow("last")));
        }

        /**
         * These column names have to match the ones written by insertProfileInfo and by the type 0
         * update row in checkNoUpdate.
         */
        private void fillHandMadeData(ProfileDataItem item, Cursor cursor) {
            item.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
            item.setBirthday(cursor.getString(cursor.getColumnIndexOrThrow("birthday")));

            item.setPrefix(cursor.getString(cursor.getColumnIndexOrThrow("prefix")));
            item.setSuffix(cursor.getString(cursor.getColumnIndexOrThrow("suffix")));
            item.setNickName(cursor.getString(cursor.getColumnIndexOrThrow("nickName")));

            item.setNameFirst(cursor.getString(cursor.getColumnIndexOrThrow("first")));
            item.setNameMiddle(cursor.getString(cursor.getColumnIndexOrThrow("middle")));
            item.setNameLast(cursor.getString(cursor.getColumnIndexOrThrow("last")));

            item.setPhNameFirst(cursor.getString(cursor.getColumnIndexOrThrow("ph_first")));
            item.setPhNameMiddle(cursor.getString(cursor.getColumnIndexOrThrow("ph_middle")));
            item.setPhNamelast(cursor.getString(cursor.getColumnIndexOrThrow("ph_last")));

            item.setAccProvider(cursor.getString(cursor.getColumnIndexOrThrow("account_Provider")));

            item.setImageMimeType(cursor.getString(cursor.getColumnIndexOrThrow("image_type")));
            item.setImageSrc(cursor.getString(cursor.getColumnIndexOrThrow("image_src")));

            item.setOrgTitle(cursor.getString(cursor.getColumnIndexOrThrow("org_title")));
            item.setOrgCompany(cursor.getString(cursor.getColumnIndexOrThrow("org_company")));
            item.setOrgDepartment(cursor.getString(cursor.getColumnIndexOrThrow("org_department")));
        }

        /**
         * The connection result arrives through the callback. All reads from the profile service
         * and all writes to the local table happen in onResult. onError only logs, so nothing
         * local changes and nothing is queued.
         */
        private void createSessionAndUpdateLocalDB(final ProfileDataItem profileDataItem) {

            MobileServiceClient newSession = new MobileServiceSessionBuilder(
                    PlmUploadService.getAppContext(),
                    new MobileServiceClient.ConnectCallback() {

                        @Override
                        public void onError(int failedReason) {
                            PlmLog.verbose(TAG, "SeMobileServiceSession failed : reasonCode : " + failedReason);

                            if (failedReason == MobileServiceClient.ConnectCallback.causeAgentNotInstalled) {
                                PlmLog.verbose(TAG, " DELTA Agent is not installed properly.");
                            }
                        }

                        @Override
                        public void onResult(HashMap<String, Integer> serviceResultMap, boolean allSuccess) {
                            PlmLog.verbose(TAG, "DELTA all service connected:" + allSuccess);

                            Integer profileState = serviceResultMap.get("ProfileService");
                            PlmLog.verbose(TAG, "DELTA profileState state: " + profileState);

                            PlmLog.verbose(TAG, "DELTA start profile");
                            // Profile related API Calls
                            ProfileApi profileApi = null;
                            // Filled by checkNoUpdate and applied to the table only after the
                            // finally block has handed off disconnect.
                            ArrayList<ContentValues> updateOrDeleteList = new ArrayList<>();
                            ArrayList<ContentValues> insertList = new ArrayList<>();
                            ArrayList<ContentValues> deleteList = new ArrayList<>();

                            // These two flags, together with checkSyncStatus, decide whether the
                            // sync table is marked and the handler queued at the end.
                            boolean isNeedToUpdateSyncTable = false;
                            boolean isDeleteCase = false;

                            try {

                                profileApi = new ProfileApi(getSession());

                                if (!getSession().isFeatureEnabled("ProfileApi")
                                        || !getSession().hasFeature("ProfileService")
                                        || profileApi.getProfile() == null
                                        || profileApi.getProfile().getResult() == null) {
                                    // The profile can't be read anymore, so mark the local one as deleted
                                    PlmLog.debug(TAG, "DELETE case");
                                    // The id is wrapped in single quotes before it is passed. For
                                    // example, an id of abc is passed as 'abc'.
                                    UploadDBManager.getInstance().updateDeletedItems(52,
                                            UnifiedProfile.CONTENT_URI, "_id",
                                            "\'" + profileDataItem.getId() + "\'");

                                    isDeleteCase = true;
                                } else {
                                    // On a true result, return skips every table write and the
                                    // queue step below, but the finally block still runs, so the
                                    // session is still disconnected.
                                    if (checkNoUpdate(profileApi, updateOrDeleteList, insertList, deleteList,
                                            profileDataItem)) {
                                        // 서버와 단말간의 수정사항이 없다
                                        PlmLog.info(TAG, "DELTA don't need to sync");
                                        return;
                                    }

                                    isNeedToUpdateSyncTable = true;
                                }

                            } catch (NotConnectedException | NotAuthorizedException | NotSupportedApiException e) {
                                e.printStackTrace();
                                PlmLog.debug(TAG, "DELETE case");
                                UploadDBManager.getInstance().updateDeletedItems(52,
                                        UnifiedProfile.CONTENT_URI, "_id",
                                        "\'" + profileDataItem.getId() + "\'");

                                isDeleteCase = true;
                            } catch (RuntimeException e) {
                                PlmLog.error(TAG, "Check this runtime exception: " + e.getMessage());
                                e.printStackTrace();
                            } finally {

                                // Disconnect runs on its own thread, so this callback goes on to
                                // the local writes without waiting. The session is read here,
                                // so that thread disconnects the session this callback used.
                                final MobileServiceClient currentSession = getSession();
                                if (currentSession != null) {
                                    Executors.newSingleThreadExecutor().execute(() -> {
                                        PlmLog.debug(TAG, "Running disconnect session in separate thread");
                                        currentSession.disconnect();
                                    });
                                }
                            }

                            // Writes the type 0, 1 and 2 update rows. They are present only when
                            // checkNoUpdate returned false.
                            if (isNeedToUpdateSyncTable) {
                                PlmLog.debug(TAG, "updateOrDeleteList count :  " + updateOrDeleteList.size());
                                UploadDBManager.getInstance().bulkUpdate(UnifiedProfile.CONTENT_URI, updateOrDeleteList);
                            }

                            if (deleteList.size() > 0) {
                                PlmLog.debug(TAG, "deleteList.size() > 0:  " + deleteList.size());

                                // Each delete matches on _id, mime_type, data1 and data2. data3,
                                // the label, is not part of the match, and the dirty value in the
                                // entry is not read.
                                for (ContentValues values : deleteList) {
                                    String[] args = {values.getAsString("_id"),
                                            values.getAsString("mime_type"),
                                            values.getAsString("data1"),
                                            values.getAsString("data2")};

                                    UploadDBManager.getInstance().delete(UnifiedProfile.CONTENT_URI,
                                            "_id = ?  AND mime_type = ? AND data1 = ? AND data2 = ?", args);
                                }
                            }

                            // Inserts run after the deletes, so an entry whose label changed is
                            // first removed and then added back.
                            if (insertList.size() > 0) {
                                PlmLog.debug(TAG, "insertList.size() > 0:  " + insertList.size());
                                UploadDBManager.getInstance().bulkInsert(UnifiedProfile.CONTENT_URI, insertList);
                            }

                            // Runs for the delete case, for a found delta, or whenever
                            // checkSyncStatus reports the handler still needs syncing.
                            if (isNeedToUpdateSyncTable || isDeleteCase || SyncHandler.checkSyncStatus(52)) {
                                UploadDBManager.getInstance().updateSyncTable(1, 52);
                                PLMSyncManager.getInstance().addToSyncQueue(52);
                            } else {
                                PlmLog.debug(TAG, "No item to sync");
                            }

                        }

                    }).addService("ProfileService")
                    .setAppId("YOUR_APP_ID")
                    .build();

            setSession(newSession);
            getSession().connect();
        }

        /**
         * Returns true when the service returns no profile or when the profile built from the
         * service equals the item read from the table. Otherwise it fills the lists and returns
         * false. The update list receives the type 0 row, the type 1 row and the type 2 row in
         * that order, with the phone, email and event diffs computed between the second and third.
         */
        private boolean checkNoUpdate(ProfileApi profileApi, ArrayList<ContentValues> updateOrDeleteList,
                                      ArrayList<ContentValues> insertList, ArrayList<ContentValues> deleteList,
                                      ProfileDataItem profileDataActualItem) {
            // The dirty value written on updated rows. Inserted detail entries use 1 and deleted
            // ones carry 2.
            final Integer SYNC_FLAG_VALUE = 3;
            PlmLog.verbose(TAG, "Start to check any update ... ");
            String dateOfBirth = null;
            Profile profileResult = profileApi.getProfile().getResult();
            if (profileResult == null) {
                PlmLog.error(TAG, "checkNoUpdate : profileResult is null");
                return true;
            }

            Profile.Birthday birthDay = profileResult.getBirthdayInstance();

            // With day 5, month 3 and year 1990 the result is "5-3-1990". With no year it is
            // "5-3". With no day it stays null.
            if (!TextUtils.isEmpty(birthDay.getDay())) {
                if (!TextUtils.isEmpty(birthDay.getYear())) {
                    dateOfBirth = birthDay.getDay() + "-" + birthDay.getMonth()
                            + "-" + birthDay.getYear();
                } else {
                    dateOfBirth = birthDay.getDay() + "-" + birthDay.getMonth();
                }
            } else {
                PlmLog.warn(TAG, "There is no data about birthday ... ");
            }

            ProfileDataItem newProfile = new ProfileDataItem();
            fillGeneralItems(profileResult, dateOfBirth, newProfile);

            // PHONE NUMBER get
            ArrayList<ProfileDetailInfo> phoneNumberList = new ArrayList<>();
            // Phone entries get a value and type but no label, matching what insertProfileInfo
            // stores for phones, which has no data3.
            if (profileResult.getPhoneNumberInstance() != null
                    && profileResult.getPhoneNumberInstance().getPhoneNumberData() != null) {

                for (Profile.PhoneNumberData data : profileResult.getPhoneNumberInstance()
                        .getPhoneNumberData()) {
                    if (data == null) {
                        continue;
                    }
                    ProfileDetailInfo info = new ProfileDetailInfo();
                    info.setValue(data.getPhoneNumber());
                    info.setType(data.getType());
                    phoneNumberList.add(info);
                }
            }

            // EMAIL get
            ArrayList<ProfileDetailInfo> emailList = new ArrayList<>();
            if (profileResult.getEmailAddressInstance() != null
                    && profileResult.getEmailAddressInstance().getEmailAddressData() != null) {

                for (Profile.EmailAddressData data : profileResult.getEmailAddressInstance()
                        .getEmailAddressData()) {
                    if (data == null) {
                        continue;
                    }
                    ProfileDetailInfo info = new ProfileDetailInfo();
                    info.setValue(data.getEmailAddress());
                    info.setType(data.getType());
                    info.setLabel(data.getLabel());
                    emailList.add(info);
                }
            }

            // Account User Id include in email or phoneNumber get
            PlmInfo plmInfo = PLMSyncManager.getPLMInfo();
            // Applies the same rule as insertProfileInfo: an id containing "@" becomes a home
            // email entry, and any other non-empty id becomes a mobile phone entry. This keeps the
            // rebuilt lists in step with the stored rows.
            if (null != plmInfo) {
                String accountUserId = plmInfo.getAccountUserId();
                if (null != accountUserId && accountUserId.length() > 0) {
                    ProfileDetailInfo info = new ProfileDetailInfo();
                    info.setValue(accountUserId);
                    if (accountUserId.contains("@")) {
                        info.setType("home");
                        emailList.add(info);
                    } else {
                        info.setType("mobile");
                        phoneNumberList.add(info);
                    }
                }
            }

            newProfile.setPhoneNumberList(phoneNumberList);
            newProfile.setEmailList(emailList);

            // Event get
            ArrayList<ProfileDetailInfo> eventList = new ArrayList<ProfileDetailInfo>();
            if (profileResult.getEventInstance() != null && profileResult.getEventInstance().getEventData() != null) {

                for (Profile.EventData data : profileResult.getEventInstance().getEventData()) {
                    if (data == null) {
                        continue;
                    }
                    ProfileDetailInfo info = new ProfileDetailInfo();
                    info.setValue(data.getEvent());
                    info.setType(data.getType());
                    info.setLabel(data.getLabel());
                    eventList.add(info);
                }
            }
            newProfile.setEventList(eventList);

            // Account Data
            Profile.AccountBirthday accBirthDay = profileResult.getAccountBirthdayInstance();
            String accountBirthday = null;
            // The account birthday is built the same way but tests day and year with null and
            // isEmpty checks rather than TextUtils.isEmpty.
            if (accBirthDay.getDay() != null) {
                if (accBirthDay.getYear() != null && !accBirthDay.getYear().isEmpty()) {
                    accountBirthday = accBirthDay.getDay() + "-" + accBirthDay.getMonth()
                            + "-" + accBirthDay.getYear();
                } else {
                    accountBirthday = accBirthDay.getDay() + "-" + accBirthDay.getMonth();
                }
            }
            newProfile.setAccBday(accountBirthday);

            // Relies on ProfileDataItem.equals to compare the rebuilt item with the one folded
            // from the table rows.
            if (newProfile.equals(profileDataActualItem)) {
                PlmLog.info(TAG, "There is no delta found so stop now...");
                return true;
            }

            PlmLog.info(TAG, "There is some delta so keep going...");

            // Need Update this Item
            ContentValues contentValues = new ContentValues();

            // Every update row is keyed by the stored _id, not by anything read from the service.
            contentValues.put("_id", profileDataActualItem.getId());
            contentValues.put("dirty", SYNC_FLAG_VALUE);
            contentValues.put("birthday", newProfile.getBirthday());
            contentValues.put("gender", newProfile.getGender());
            contentValues.put("prefix", newProfile.getPrefix());
            contentValues.put("suffix", newProfile.getSuffix());
            contentValues.put("nickName", newProfile.getNickName());
            contentValues.put("first", newProfile.getNameFirst());
            contentValues.put("middle", newProfile.getNameMiddle());
            contentValues.put("last", newProfile.getNameLast());
            contentValues.put("ph_first", newProfile.getPhNameFirst());
            contentValues.put("ph_middle", newProfile.getPhNameMiddle());
            contentValues.put("ph_last", newProfile.getPhNamelast());
            contentValues.put("account_Provider", newProfile.getAccProvider());
            contentValues.put("image_src", newProfile.getImageSrc());
            contentValues.put("image_type", newProfile.getImageMimeType());
            contentValues.put("org_department", newProfile.getOrgDepartment());
            contentValues.put("org_title", newProfile.getOrgTitle());
            contentValues.put("org_company", newProfile.getOrgCompany());
            // Marks this as the type 0 row that bulkUpdate writes the personal fields into.
            contentValues.put("mime_type", 0);

            updateOrDeleteList.add(contentValues);

            ContentValues contentAccValues = new ContentValues();

            contentAccValues.put("_id", profileDataActualItem.getId());
            contentAccValues.put("dirty", SYNC_FLAG_VALUE);
            contentAccValues.put("birthday", newProfile.getAccBday());
            contentAccValues.put("first", newProfile.getAccFirstName());
            contentAccValues.put("last", newProfile.getAccLastName());
            // The same fixed provider value that insertProfileInfo and fillGeneralItems use.
            contentAccValues.put("account_Provider", "Samsung");
            contentAccValues.put("mime_type", 1);

            updateOrDeleteList.add(contentAccValues);

            // From here, Need to compare each portion of Phone number, email..
            deltaListItems(newProfile, profileDataActualItem, updateOrDeleteList, insertList, deleteList);

            ContentValues contentValuesCommon = new ContentValues();

            contentValuesCommon.put("mime_type", 2);
            contentValuesCommon.put("rev_id", profileDataActualItem.getRevId());
            contentValuesCommon.put("dirty", SYNC_FLAG_VALUE);
            // rev_id is carried over from the stored item. device_mode is set to 1, the same value
            // insertProfileInfo writes.
            contentValuesCommon.put("device_mode", 1);
            contentValuesCommon.put("_id", profileDataActualItem.getId());

            updateOrDeleteList.add(contentValuesCommon);

            return false;

        }

        /**
         * Diffs the three detail lists in turn. Each one adds to the shared delete and insert
         * lists.
         */
        private void deltaListItems(ProfileDataItem newProfile, ProfileDataItem profileDataActualItem,
                                    ArrayList<ContentValues> updateOrDeleteList, ArrayList<ContentValues> insertList,
                                    ArrayList<ContentValues> deleteList) {

            calPhoneDelta(newProfile, profileDataActualItem, updateOrDeleteList, insertList, deleteList);
            calEmailDelta(newProfile, profileDataActualItem, updateOrDeleteList, insertList, deleteList);
            calEventDelta(newProfile, profileDataActualItem, updateOrDeleteList, insertList, deleteList);

        }

        private void calEventDelta(ProfileDataItem newProfile, ProfileDataItem profileDataActualItem,
                                   ArrayList<ContentValues> updateOrDeleteList, ArrayList<ContentValues> insertList,
                                   ArrayList<ContentValues> deleteList) {

            ArrayList<ProfileDetailInfo> eventListA = newProfile.getEventList();
            // A missing stored list is treated as empty, so every entry from the service becomes
            // an insert.
            ArrayList<ProfileDetailInfo> eventListInDb = profileDataActualItem.getEventList() != null
                    ? profileDataActualItem.getEventList() : new ArrayList<>();

            // Matching uses contains, so ProfileDetailInfo.equals decides equality. For example,
            // stored events A and B against service events B and C yield a delete for A and an
            // insert for C, and B is left untouched.
            eventListInDb.forEach(s -> {
                if (!eventListA.contains(s)) {
                    // delete case
                    PlmLog.info(TAG, "calEventDelta delete case ... " + s);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_id", profileDataActualItem.getId());
                    contentValues.put("dirty", 2);
                    contentValues.put("data1", s.getValue());
                    contentValues.put("data2", s.getType());
                    contentValues.put("data3", s.getLabel());
                    contentValues.put("mime_type", 5);

                    deleteList.add(contentValues);
                }
            });

            eventListA.forEach(s -> {
                if (!eventListInDb.contains(s)) {
                    // insert case
                    PlmLog.info(TAG, "calEventDelta insert case ... " + s);
                    ContentValues contentValues = new ContentValues();

                    contentValues.put("_id", profileDataActualItem.getId());
                    contentValues.put("dirty", 1);
                    contentValues.put("data1", s.getValue());
                    contentValues.put("data2", s.getType());
                    contentValues.put("data3", s.getLabel());
                    contentValues.put("mime_type", 5);

                    insertList.add(contentValues);
                }
            });

        }

        private void calPhoneDelta(ProfileDataItem newProfile, ProfileDataItem profileDataActualItem,
                                   ArrayList<ContentValues> updateOrDeleteList, ArrayList<ContentValues> insertList,
                                   ArrayList<ContentValues> deleteList) {

            // Never null here, because checkNoUpdate always sets the phone list before this runs.
            ArrayList<ProfileDetailInfo> phoneListA = newProfile.getPhoneNumberList();
            ArrayList<ProfileDetailInfo> phoneListInDb = profileDataActualItem.getPhoneNumberList() != null
                    ? profileDataActualItem.getPhoneNumberList() : new ArrayList<>();

            phoneListInDb.forEach(item -> {
                if (!phoneListA.contains(item)) {
                    // it means , delete case..
                    PlmLog.info(TAG, "calPhoneDelta delete case ... " + item);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_id", profileDataActualItem.getId());

                    // Unlike the email and event entries, phone entries carry no data3. That
                    // matches how phone rows are inserted.
                    contentValues.put("dirty", 2);
                    contentValues.put("data1", item.getValue());
                    contentValues.put("data2", item.getType());
                    contentValues.put("mime_type", 3);

                    deleteList.add(contentValues);
                }
            });

            phoneListA.forEach(item -> {
                if (!phoneListInDb.contains(item)) {
                    // it means , insert case..
                    PlmLog.info(TAG, "calPhoneDelta insert case ... " + item);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_id", profileDataActualItem.getId());

                    contentValues.put("dirty", 1);
                    contentValues.put("data1", item.getValue());
                    contentValues.put("data2", item.getType());
                    contentValues.put("mime_type", 3);

                    insertList.add(contentValues);
                }
            });
        }

        private void calEmailDelta(ProfileDataItem newProfile, ProfileDataItem profileDataActualItem,
                                   ArrayList<ContentValues> updateOrDeleteList, ArrayList<ContentValues> insertList,
                                   ArrayList<ContentValues> deleteList) {

            ArrayList<ProfileDetailInfo> emailListA = newProfile.getEmailList();
            ArrayList<ProfileDetailInfo> emailListInDb = profileDataActualItem.getEmailList() != null
                    ? profileDataActualItem.getEmailList() : new ArrayList<>();

            // Emails use the same two-pass diff as phones and events, but the ContentValues are
            // built by the two helpers below.
            emailListInDb.forEach(item -> {
                if (!emailListA.contains(item)) {
                    // delete case
                    addInDeleteList(deleteList, item, profileDataActualItem);
                }
            });

            emailListA.forEach(item -> {
                if (!emailListInDb.contains(item)) {
                    // insert case
                    addInInsertList(insertList, item, profileDataActualItem);
                }
            });
        }

        /**
         * Builds a type 4 entry keyed by the stored _id. Only _id, mime_type, data1 and data2 are
         * used when the entry is deleted.
         */
        private void addInDeleteList(ArrayList<ContentValues> deleteList, ProfileDetailInfo info,
                                     ProfileDataItem profileDataActualItem) {
            PlmLog.info(TAG, "calEmailDelta delete case ... " + info);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", profileDataActualItem.getId());

            contentValues.put("dirty", 2);
            contentValues.put("data1", info.getValue());
            contentValues.put("data2", info.getType());
            contentValues.put("data3", info.getLabel());
            contentValues.put("mime_type", 4);

            deleteList.add(contentValues);
        }

        /**
         * Builds a type 4 row with dirty 1 and the label in data3, ready for bulkInsert.
         */
        private void addInInsertList(ArrayList<ContentValues> insertList, ProfileDetailInfo info,
                                     ProfileDataItem profileDataActualItem) {
            PlmLog.info(TAG, "calEmailDelta insert case ... " + info);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", profileDataActualItem.getId());

            contentValues.put("dirty", 1);
            contentValues.put("data1", info.getValue());
            contentValues.put("data2", info.getType());
            contentValues.put("data3", info.getLabel());
            contentValues.put("mime_type", 4);

            insertList.add(contentValues);
        }

        /**
         * Copies the same fields insertProfileInfo stores, including the fixed provider and image
         * source values, so an unchanged profile rebuilds into the same item. Account first and
         * last names are set here as well, to line up with fillAccData.
         */
        private void fillGeneralItems(Profile profileResult, String dateOfBirth, ProfileDataItem newProfile) {
            newProfile.setBirthday(dateOfBirth);
            newProfile.setPrefix(profileResult.getNameInstance().getPrefixName());
            newProfile.setGender(profileResult.getGenderInstance().getGender());
            newProfile.setSuffix(profileResult.getNameInstance().getSuffixName());
            newProfile.setNameFirst(profileResult.getNameInstance().getGivenName());
            newProfile.setNameMiddle(profileResult.getNameInstance().getMiddleName());
            newProfile.setNameLast(profileResult.getNameInstance().getFamilyName());
            newProfile.setNickName(profileResult.getNicknameInstance().getNickname());
            newProfile.setPhNameFirst(profileResult.getNameInstance().getPhoneticGivenName());
            newProfile.setPhNameMiddle(profileResult.getNameInstance().getPhoneticMiddleName());
            newProfile.setPhNamelast(profileResult.getNameInstance().getPhoneticFamilyName());
            newProfile.setAccProvider("Samsung");
            newProfile.setImageSrc("http://image.to.be.put/here");
            newProfile.setImageMimeType(profileResult.getPhotoInstance().getPhotoType());

            newProfile.setAccLastName(profileResult.getAccountNameInstance().getFamilyName());
            newProfile.setAccFirstName(profileResult.getAccountNameInstance().getGivenName());

            newProfile.setOrgTitle(profileResult.getOrganizationInstance().getTitle());
            newProfile.setOrgCompany(profileResult.getOrganizationInstance().getCompany());
            newProfile.setOrgDepartment(profileResult.getOrganizationInstance().getDepartment());
        }



        /**
         * Each gate returns without writing anything when the feature is off or the service is
         * missing, and also when the profile result is null. Otherwise it builds rows of types 0
         * and 1, one row per phone, email and event, an optional account-id row and a type 2 row,
         * all sharing one _id, then inserts them in bulk.
         */
        private void insertProfileInfo() {
            try {
                if (!getSession().isFeatureEnabled("ProfileApi"))
                    return;


                if (!getSession().hasFeature("ProfileService"))
                    return;

                ProfileApi profileApi = new ProfileApi(getSession());

                if (profileApi.getProfile() == null || profileApi.getProfile().getResult() == null)
                    return;

                Profile profileResult = profileApi.getProfile().getResult();

                ArrayList<ContentValues> insertList = new ArrayList<ContentValues>();
                // One id is shared by every row of this profile. The delta path later reads it
                // back from the type 2 row.
                String id = PLMUtils.encodedId(1L, "prf");

                ContentValues insertContentValuesCommon = new ContentValues();
                insertContentValuesCommon.put("_id", id);
                insertContentValuesCommon.put("dirty", 1);

                Profile.Birthday birthDay = profileResult.getBirthdayInstance();

                // The birthday column is added only when a day is present. Otherwise the column is
                // left out of the row.
                if (birthDay.getDay() != null) {
                    if (birthDay.getYear() != null && !birthDay.getYear().isEmpty()) {
                        insertContentValuesCommon.put("birthday",
                                birthDay.getDay() + "-" + birthDay.getMonth()
                                        + "-" + birthDay.getYear());
                    } else {
                        insertContentValuesCommon.put("birthday",
                                birthDay.getDay() + "-" + birthDay.getMonth());
                    }
                }
                insertContentValuesCommon.put("gender", profileResult.getGenderInstance().getGender());

                insertContentValuesCommon.put("prefix", profileResult.getNameInstance().getPrefixName());
                insertContentValuesCommon.put("suffix", profileResult.getNameInstance().getSuffixName());
                insertContentValuesCommon.put("nickName", profileResult.getNicknameInstance().getNickname());

                insertContentValuesCommon.put("first", profileResult.getNameInstance().getGivenName());
                insertContentValuesCommon.put("middle",
                        profileResult.getNameInstance().getMiddleName());
                insertContentValuesCommon.put("last", profileResult.getNameInstance().getFamilyName());

                insertContentValuesCommon.put("ph_first",
                        profileResult.getNameInstance().getPhoneticGivenName());
                insertContentValuesCommon.put("ph_middle",
                        profileResult.getNameInstance().getPhoneticMiddleName());
                insertContentValuesCommon.put("ph_last",
                        profileResult.getNameInstance().getPhoneticFamilyName());

                insertContentValuesCommon.put("account_Provider", "Samsung");
                insertContentValuesCommon.put("image_src", "http://image.to.be.put/here");
                insertContentValuesCommon.put("image_type", profileResult.getPhotoInstance().getPhotoType());

                insertContentValuesCommon.put("org_title", profileResult.getOrganizationInstance().getTitle());
                insertContentValuesCommon.put("org_company", profileResult.getOrganizationInstance().getCompany());
                insertContentValuesCommon.put("org_department", profileResult.getOrganizationInstance().getDepartment());
                insertContentValuesCommon.put("mime_type", 0);

                insertList.add(insertContentValuesCommon);

                // Get Account details
                ContentValues insertContentValuesAccount = new ContentValues();
                insertContentValuesAccount.put("_id", id);
                insertContentValuesAccount.put("dirty", 1);
                Profile.AccountBirthday accBirthDay = profileResult.getAccountBirthdayInstance();

                if (accBirthDay.getDay() != null) {
                    if (accBirthDay.getYear() != null && !accBirthDay.getYear().isEmpty()) {
                        insertContentValuesAccount.put("birthday",
                                accBirthDay.getDay() + "-" + accBirthDay.getMonth()
                                        + "-" + accBirthDay.getYear());
                    } else {
                        insertContentValuesAccount
                                .put("birthday", accBirthDay.getDay() + "-" + accBirthDay.getMonth());
                    }

                }

                insertContentValuesAccount.put("first",
                        profileResult.getAccountNameInstance().getGivenName());
                insertContentValuesAccount.put("last",
                        profileResult.getAccountNameInstance().getFamilyName());
                insertContentValuesAccount.put("account_Provider", "Samsung");
                insertContentValuesAccount.put("mime_type", 1);

                insertList.add(insertContentValuesAccount);

                // Get Phone number, email and event
                Profile.PhoneNumber phoneNumberInstance = profileResult.getPhoneNumberInstance();

                // Null entries in the phone data are skipped rather than stored as empty rows.
                if (phoneNumberInstance != null && profileResult.getPhoneNumberInstance().getPhoneNumberData() != null) {
                    for (Profile.PhoneNumberData data : profileResult.getPhoneNumberInstance().getPhoneNumberData()) {
                        if (data == null) {
                            continue;
                        }
                        ContentValues insertContentValuesPhone = new ContentValues();
                        insertContentValuesPhone.put("_id", id);
                        insertContentValuesPhone.put("dirty", 1);
                        insertContentValuesPhone.put("data1", data.getPhoneNumber());
                        insertContentValuesPhone.put("data2", data.getType());
                        insertContentValuesPhone.put("mime_type", 3);

                        insertList.add(insertContentValuesPhone);
                    }
                }

                if (profileResult.getEmailAddressInstance() != null) {
                    if (profileResult.getEmailAddressInstance().getEmailAddressData() != null) {
                        for (Profile.EmailAddressData data : profileResult.getEmailAddressInstance()
                                .getEmailAddressData()) {
                            if (data == null) {
                                continue;
                            }
                            ContentValues insertContentValuesEmail = new ContentValues();
                            insertContentValuesEmail.put("_id", id);
                            insertContentValuesEmail.put("dirty", 1);
                            insertContentValuesEmail.put("data1", data.getEmailAddress());
                            insertContentValuesEmail.put("data2", data.getType());
                            insertContentValuesEmail.put("data3", data.getLabel());
                            insertContentValuesEmail.put("mime_type", 4);

                            insertList.add(insertContentValuesEmail);
                        }
                    }
                }

                // Account User Id include in email or phoneNumber get
                PlmInfo plmInfo = PLMSyncManager.getPLMInfo();
                // Adds the account user id as an extra type 4 or type 3 row, using the same "@"
                // rule as checkNoUpdate.
                if (null != plmInfo) {
                    String accountUserId = plmInfo.getAccountUserId();
                    if (null != accountUserId && accountUserId.length() > 0) {
                        ContentValues insertContentValuesAccountDetail = new ContentValues();
                        insertContentValuesAccountDetail.put("_id", id);
                        insertContentValuesAccountDetail.put("dirty", 1);
                        insertContentValuesAccountDetail.put("data1", accountUserId);

                        if (accountUserId.contains("@")) {
                            insertContentValuesAccountDetail.put("data2", "home");
                            insertContentValuesAccountDetail.put("mime_type", 4);
                        } else {
                            insertContentValuesAccountDetail.put("data2", "mobile");
                            insertContentValuesAccountDetail.put("mime_type", 3);
                        }
                        insertList.add(insertContentValuesAccountDetail);
                    }
                }

                if (profileResult.getEventInstance() != null) {
                    if (profileResult.getEventInstance().getEventData() != null) {
                        for (Profile.EventData data : profileResult.getEventInstance().getEventData()) {
                            if (data == null) {
                                continue;
                            }
                            ContentValues insertContentValuesEvent = new ContentValues();
                            insertContentValuesEvent.put("_id", id);
                            insertContentValuesEvent.put("dirty", 1);
                            insertContentValuesEvent.put("data1", data.getEvent());
                            insertContentValuesEvent.put("data2", data.getType());
                            insertContentValuesEvent.put("data3", data.getLabel());
                            insertContentValuesEvent.put("mime_type", 5);

                            insertList.add(insertContentValuesEvent);
                        }
                    }
                }

                // rev_id starts as an empty string, and the delta path carries whatever value is
                // stored into its updates.
                ContentValues insertContentValuesCommonOther = new ContentValues();

                insertContentValuesCommonOther.put("mime_type", 2);
                insertContentValuesCommonOther.put("rev_id", "");
                insertContentValuesCommonOther.put("dirty", 1);
                insertContentValuesCommonOther.put("device_mode", 1);
                insertContentValuesCommonOther.put("_id", id);

                insertList.add(insertContentValuesCommonOther);

                // At this point the list always holds at least the type 0, 1 and 2 rows, so the
                // bulk insert and the queue step both run whenever execution gets here.
                if (insertList.size() > 0) {
                    UploadDBManager.getInstance().bulkInsert(UnifiedProfile.CONTENT_URI,
                            insertList);
                }

                if (insertList.size() > 0 || SyncHandler.checkSyncStatus(52)) {
                    // Uses 0 as the first argument, where the delta path passes 1.
                    UploadDBManager.getInstance().updateSyncTable(0, 52);
                    PLMSyncManager.getInstance().addToSyncQueue(52);
                } else {
                    PlmLog.debug(TAG, "No item to sync");
                }

                // Inside the try, so it is skipped if any step above throws.
                UploadDBManager.getInstance().close();

            } catch (NotConnectedException | NotAuthorizedException | NotSupportedApiException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                PlmLog.error(TAG, "Check this runtime exception: " + e.getMessage());
                e.printStackTrace();
            }

        }

    }


}
