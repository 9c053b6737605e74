/*
 * Exposes a content provider whose query and update URIs, matched by one static UriMatcher, read
 * and write sync settings and tables. Most query paths build a one-row MatrixCursor from
 * preference values or device info, while the app path hands the query to UploadDBManager. Update
 * writes contact edits to the contacts table and queues a sync, or stores flags in
 * PLMSharedPreference. Queries need every permission PermissionUtil checks, except the device id
 * and the two terms flags. Insert and delete change nothing.
 */
package com.velrinor.upload.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.PermissionUtil;
import com.velrinor.upload.database.contract.Application;
import com.velrinor.upload.database.contract.Contacts;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

public class PLMProvider extends ContentProvider {

    public static final String CONTENT_AUTHORITY =
            "content://com.samsung.android.bixby.pdssync";
    /**
     * Base URI for clients; it matches BASE_ID, which neither query nor update handles, so a query
     * on it returns null and an update changes nothing.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.samsung.android.bixby.pdssync/plm");

    private static final String TAG = "PLMProvider";
    private static final String AUTHORITY = "com.samsung.android.bixby.pdssync";
    private static final String BASE_PATH = "plm";
    private static final int BASE_ID = 0;

    private static final String DEVICE_ID_PATH = "device_id";
    private static final int DEVICE_ID = 1;

    private static final String PLM_ID_PATH = "plm_id";
    private static final int APP_ID = 4;

    private static final String CONTACT_TABLE_PATH = "Contacts";
    private static final int CONTACT_ID = 7;

    private static final String LANGUAGE_PATH = "language";
    private static final int LANGUAGE_ID = 3;

    private static final String APP_TABLE_PATH = "app";
    private static final int PLM_ID = 2;

    private static final String PLM_STATUS_PATH = "plm_status";
    private static final int PLM_STATUS = 5;

    private static final String HYBRID_SYNC_POLICY_PATH = "hybrid_policy";
    private static final int HYBRID_POLICY = 6;

    private static final String TOS_PATH = "tos_accepted";
    private static final int TOS_ID = 8;
    private static final String GPS_TOS_PATH = "gps_tos_accepted";
    private static final int GPS_TOS_ID = 9;
    private static final String WAKE_UP_SYNCED_PATH = "wake_up_synced";
    private static final int WAKE_UP_SYNC_ID = 10;
    private static final String THIRD_PARTY_PROVISION_PATH = "third_party_provision";
    private static final int THIRD_PARTY_PROVISION_ID = 11;
    private static final String GET_PLM_ID_PATH = "get_plm_id";
    private static final int GET_PLM_ID = 14;

    /**
     * Each path maps to one code; a URI that matches none gives NO_MATCH (-1), which falls through
     * query's switch to null and through update's switch with no effect.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITY, BASE_PATH, BASE_ID);
        sURIMatcher.addURI(AUTHORITY, DEVICE_ID_PATH, DEVICE_ID);
        // Needs exactly two more segments, e.g. plm_id/a/b; plm_id alone or with one segment does
        // not match.
        sURIMatcher.addURI(AUTHORITY, PLM_ID_PATH + "/*/*", PLM_ID);
        sURIMatcher.addURI(AUTHORITY, LANGUAGE_PATH, LANGUAGE_ID);
        sURIMatcher.addURI(AUTHORITY, APP_TABLE_PATH, APP_ID);
        sURIMatcher.addURI(AUTHORITY, PLM_STATUS_PATH, PLM_STATUS);
        sURIMatcher.addURI(AUTHORITY, HYBRID_SYNC_POLICY_PATH, HYBRID_POLICY);
        sURIMatcher.addURI(AUTHORITY, CONTACT_TABLE_PATH, CONTACT_ID);
        sURIMatcher.addURI(AUTHORITY, TOS_PATH, TOS_ID);
        sURIMatcher.addURI(AUTHORITY, GPS_TOS_PATH, GPS_TOS_ID);
        sURIMatcher.addURI(AUTHORITY, WAKE_UP_SYNCED_PATH, WAKE_UP_SYNC_ID);
        sURIMatcher.addURI(AUTHORITY, THIRD_PARTY_PROVISION_PATH, THIRD_PARTY_PROVISION_ID);
        // The single wildcard segment carries the numeric type read by getPLMIdForType, e.g.
        // get_plm_id/2.
        sURIMatcher.addURI(AUTHORITY, GET_PLM_ID_PATH + "/*", GET_PLM_ID);
    }

    @Override
    public boolean onCreate() {
        // Creates or fetches the database manager with this provider's context and opens the
        // writable database; query and update later call getInstance() with no argument.
        return UploadDBManager.getInstance(getContext()).getWritableDatabase() != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = sURIMatcher.match(uri);
        PlmLog.debug(TAG, "match for uri : " + uri + " is : " + match);

        // Device id and both terms flags can be read before permissions are granted; any other
        // code, even an unmatched one, returns null until all are granted.
        if (match != DEVICE_ID && match != TOS_ID && match != GPS_TOS_ID && !isAllPermissionGranted()) {
            PlmLog.debug(TAG, "All Permissions are not granted");
            return null;
        }
        switch (match) {
            case PLM_ID:
                return shouldOverride(uri);
            // Language has a URI but no cursor, so it breaks out to the shared null return.
            case LANGUAGE_ID:
                break;
            case APP_ID:
                // Only path that queries a real table; projection, selection and sort order are
                // passed through unchanged.
                return UploadDBManager.getInstance().query(Application.CONTENT_URI, projection,
                        selection, selectionArgs, sortOrder);
            case PLM_STATUS:
                return getPLMStatus();
            case HYBRID_POLICY:
                return getHybridPolicy(getContext());
            case DEVICE_ID:
                return getDeviceID();
            case TOS_ID:
                return getTOSAccepted(getContext());
            case GPS_TOS_ID:
                return getGPSTOSAccepted(getContext());
            case WAKE_UP_SYNC_ID:
                return getWakeUpSyncStatus(getContext());
            case THIRD_PARTY_PROVISION_ID:
                return getThirdPartyProvision(getContext());
            case GET_PLM_ID:
                return getPLMIdForType(uri);
        }
        // Reached by LANGUAGE_ID, BASE_ID, CONTACT_ID and unmatched URIs.
        return null;
    }

    private boolean isAllPermissionGranted() {
        return PermissionUtil.isAllPermissionGranted(getContext());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = sURIMatcher.match(uri);
        PlmLog.debug(TAG, " match for uri : " + uri + " is : " + match);
        switch(match) {
            case CONTACT_ID:
                // Every contact row the selection hits is marked dirty with 3; the caller's
                // ContentValues object is changed in place before the write.
                values.put("dirty", Integer.valueOf(3));
                UploadDBManager.getInstance().update(Contacts.CONTENT_URI, values, selection, selectionArgs);
                // Queued after the table write, so the sync it starts sees the new rows.
                PLMSyncManager.getInstance().addToSyncQueue(3);
                break;
            case TOS_ID:
                // The flag is read from a ContentValues key named like the path, tos_accepted.
                PLMSharedPreference.setTOSAccepted(values.getAsBoolean(
                        "tos_accepted"), getContext());
                break;
            case GPS_TOS_ID:
                PLMSharedPreference.setGPSTOSAccepted(values.getAsBoolean(
                        "gps_tos_accepted"), getContext());
                break;
            case WAKE_UP_SYNC_ID:
                PlmLog.info(TAG, "PLM wakeup : setting default values for WUW");
                // Ignores the values passed in and resets both wake-up settings: status to false
                // and the word to an empty string.
                PLMSharedPreference.setWakeUpStatus(getContext(), false);
                PLMSharedPreference.setWakeUpWUW(getContext(), "");
                break;
            case THIRD_PARTY_PROVISION_ID:
                PLMSharedPreference.setThirdPartyProvision(values.getAsBoolean(
                        "third_party_provision"), getContext());
                break;
        }
        // Returns 0 for every path, so the count shows nothing about whether a write happened.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Ignores the URI and always returns one row holding 0 in a column named device_id.
     */
    private Cursor shouldOverride(Uri uri) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"device_id"});
        Integer shouldOverride = 0;
        cursor.addRow(new Integer[] {shouldOverride});
        return cursor;
    }

    private Cursor getPLMStatus() {
        String[] columns = new String[] {"plm_status"};
        // The status is one string built by PLMUtils from the context, returned in a single cell.
        String plm = PLMUtils.makePLMSyncTableString(getContext());
        MatrixCursor cursor = new MatrixCursor(columns);
        Object[] objects = {plm};
        cursor.addRow(objects);

        return cursor;
    }

    private Cursor getDeviceID() {
        String[] columns = new String[] {"device_id"};
        // A new PlmInfo is made on each query to read the device id.
        String deviceID = new PlmInfo().getDeviceId();
        MatrixCursor cursor = new MatrixCursor(columns);
        Object[] objects = {deviceID};
        cursor.addRow(objects);

        return cursor;
    }

    private Cursor getHybridPolicy(Context context) {
        String[] columns = new String[] {"mode", "timestamp"};
        String mode = PLMSharedPreference.getHybridMode(context);
        long value = PLMSharedPreference.getHybridEpocTime(context);
        MatrixCursor cursor = new MatrixCursor(columns);
        // The epoch time goes out as text, e.g. 1000 becomes "1000", next to the mode string.
        Object[] objects = {mode, Long.toString(value)};
        cursor.addRow(objects);

        return cursor;
    }

    private Cursor getTOSAccepted(Context context) {
        String[] columns = new String[] {"tos_accepted"};
        // The boolean preference becomes an integer cell: true gives 1, false gives 0.
        Integer value = PLMSharedPreference.getTOSAccepted(context) ? 1 : 0;
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Integer[] {value});

        return cursor;
    }

    private Cursor getGPSTOSAccepted(Context context) {
        String[] columns = new String[] {"gps_tos_accepted"};
        Integer value = PLMSharedPreference.getGPSTOSAccepted(context) ? 1 : 0;
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Integer[] {value});

        return cursor;
    }

    private Cursor getWakeUpSyncStatus(Context context) {
        String[] columns = new String[] {"wake_up_synced"};
        // A null context gives 0 without reading preferences; otherwise the stored status gives 1
        // or 0.
        Integer wakeUpSyncStatus = (null != context && PLMSharedPreference.getWakeUpSyncStatus(context)) ? 1 : 0;
        PlmLog.info(TAG, "PLM wakeup ::wake up word synced status is : " + (1 == wakeUpSyncStatus));
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Integer[] {wakeUpSyncStatus});

        return cursor;
    }

    private Cursor getThirdPartyProvision(Context context) {
        String[] columns = new String[] {"third_party_provision"};
        Integer value = PLMSharedPreference.getThirdPartyProvision(context) ? 1 : 0;
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Integer[] {value});

        return cursor;
    }

    private Cursor getPLMIdForType(Uri uri) {
        String[] columns = new String[] {"get_plm_id"};
        String id = "";
        String category = uri.getPathSegments().get(1);
        if (null == category || category.isEmpty()) {
            return null;
        }
        int type;
        try {
            // A segment that is not an integer, such as "abc", is logged and the query returns
            // null instead of a cursor.
            type = Integer.parseInt(category);
        } catch (NumberFormatException e) {
            PlmLog.error(TAG, e.getMessage());
            return null;
        }
        id = PLMSharedPreference.getPlmId(getContext(), type);
        PlmLog.debug(TAG, "Obtained plm id : " + id);
        MatrixCursor cursor = new MatrixCursor(columns);
        // An empty stored id is returned as a null cell, so clients see null rather than an empty
        // string.
        cursor.addRow(new String[] {id.isEmpty() ? null : id});

        return cursor;
    }
}
