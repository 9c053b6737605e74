/*
 * Builds the upload payload for profile type 52 from the local profile table. compose runs
 * composeProfiles, which reads the pending meta rows and turns each one into a delete, insert or
 * update document. For inserts and updates it calls composeProfileData, which gathers that id's
 * profile, account and detail rows into the data object. strObject, detailObject and sectionObject
 * write every object in one shape: the values, plus a "keys" object that lists the key names by
 * kind (str, int, json, jsonArr). Deleted profiles without a rev are removed locally with
 * bulkDelete instead of being sent.
 */
package app.sync.json;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.tables.ProfileTable;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.prefs2.UploadDatabase;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;
import lombok.SneakyThrows;

/**
 * Composes the unified profile (data type 52) from the rows ProfileSyncHandler keeps: per profile
 * id a meta row (mime_type 2) carries dirty and rev_id, the profile row (0) the handmade fields,
 * the account row (1) the account-fetched fields, and rows 3, 4 and 5 the phone numbers, e-mail
 * addresses and events. Dirty 2 gives a delete document; 1 and 3 give an insert or an update.
 */
public class ProfileJsonComposer extends BaseJsonComposer implements JsonComposer {
    private static final String logTag = "ProfileJsonComposer";
    private static final String TYPE_PROFILE = "profile";

    /**
     * One projection serves every query here; the meta columns read later (dirty, rev_id,
     * device_mode) come from the raw query instead.
     */
    private static final String[] PROJECTION = {
            "birthday", "prefix", "suffix", "nickName", "account_Provider", "ph_first", "ph_middle",
            "ph_last", "image_src", "image_type", "first", "middle", "last", "gender", "org_title",
            "org_company", "org_department", "data1", "data2", "data3", "mime_type"
    };

    /**
     * Static, so numbering continues across calls and instances; each insert or update document
     * takes the next value, starting at 1.
     */
    private static int profileDocNumber;

    /**
     * Package-private: only classes in this package create it.
     */
    ProfileJsonComposer() {
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the cursor,
     * so every name asked for must be in PROJECTION or the raw query.
     */
    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    /** Writes each non-empty column under its key and lists the key under "str". */
    private static JSONObject strObject(Cursor cursor, String[] columns, String[] keys) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONArray keyList = new JSONArray();
        for (int i = 0; i < columns.length; i++) {
            String value = column(cursor, columns[i]);
            // Null and empty values are both skipped, so a key is listed in keys.str exactly when
            // it has a value; first "Ann" with last "" gives
            // {"first":"Ann","keys":{"str":["first"]}}.
            if (value != null && !value.isEmpty()) {
                keyList.put(keys[i]);
                obj.put(keys[i], value);
            }
        }
        JSONObject keyObj = new JSONObject();
        keyObj.put("str", keyList);
        obj.put("keys", keyObj);
        return obj;
    }

    /**
     * Maps stored column names to upload keys, e.g. ph_first becomes phoneticFirst and nickName
     * becomes nick.
     */
    private static JSONObject nameObject(Cursor cursor) throws JSONException {
        return strObject(cursor,
                new String[]{"first", "middle", "last", "ph_first", "ph_middle", "ph_last", "nickName", "suffix", "prefix"},
                new String[]{"first", "middle", "last", "phoneticFirst", "phoneticMiddle", "phoneticLast", "nick", "suffix", "prefix"});
    }

    /** One entry of the phone, e-mail or event array; the label is kept only for events. */
    private static JSONObject detailObject(Cursor cursor, String valueKey, boolean withLabel) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONArray keyList = new JSONArray();
        String label = column(cursor, "data3");
        // Phones and e-mails pass withLabel false, so their data3 is ignored.
        if (withLabel && label != null && !label.isEmpty()) {
            keyList.put("label");
            obj.put("label", label);
        }
        // The value and type keys are always listed, whatever data1 and data2 hold.
        keyList.put(valueKey);
        keyList.put("type");
        JSONObject keyObj = new JSONObject();
        keyObj.put("str", keyList);
        obj.put("keys", keyObj);
        obj.put(valueKey, column(cursor, "data1"));
        obj.put("type", column(cursor, "data2"));
        return obj;
    }

    /**
     * The handmade or account-fetched section: birthday, gender and account provider when
     * non-empty, the name, and the image, organization and arrays where given.
     */
    private static JSONObject sectionObject(Cursor cursor, JSONObject image, JSONObject organization,
            JSONArray phones, JSONArray emails, JSONArray events) throws JSONException {
        // Starts from the three plain fields, then adds the nested objects' key lists to the same
        // keys object.
        JSONObject section = strObject(cursor, new String[]{"birthday", "gender", "account_Provider"},
                new String[]{"birthday", "gender", "accountProvider"});
        JSONObject keyObj = section.getJSONObject("keys");
        JSONArray jsonKeys = new JSONArray();
        jsonKeys.put("name");
        // In the handmade section, image and organization come from strObject and are never null,
        // so both names are always listed; the account section passes null and lists only name.
        if (image != null) {
            jsonKeys.put("image");
        }
        if (organization != null) {
            jsonKeys.put("organization");
        }
        keyObj.put("json", jsonKeys);
        JSONArray arrKeys = new JSONArray();
        // Empty arrays are neither attached nor listed; the account section only ever passes empty
        // ones.
        if (phones.length() > 0) {
            arrKeys.put("phoneNumbers");
            section.put("phoneNumbers", phones);
        }
        if (emails.length() > 0) {
            arrKeys.put("emailAddresses");
            section.put("emailAddresses", emails);
        }
        if (events.length() > 0) {
            arrKeys.put("events");
            section.put("events", events);
        }
        keyObj.put("jsonArr", arrKeys);
        section.put("name", nameObject(cursor));
        // JSONObject.put with a null value removes the key, so a null image or organization leaves
        // no entry.
        section.put("image", image);
        section.put("organization", organization);
        return section;
    }

    private JSONObject composeProfileData(UploadDatabase db, String profileId) throws JSONException {
        // Both section names are listed in keys.json even when a row is absent and its section is
        // never added.
        JSONObject data = new JSONObject();
        JSONObject keyObj = new JSONObject();
        JSONArray strKeys = new JSONArray();
        strKeys.put("selectSource");
        keyObj.put("str", strKeys);
        JSONArray jsonKeys = new JSONArray();
        jsonKeys.put("handmade");
        jsonKeys.put("accountFetched");
        keyObj.put("json", jsonKeys);
        data.put("keys", keyObj);
        data.put("selectSource", "handmade");

        JSONArray phones = new JSONArray();
        JSONArray emails = new JSONArray();
        JSONArray events = new JSONArray();
        // The query also matches the profile row (0); it falls through the branches below and is
        // read by its own query.
        Cursor detail = db.queryRows(ProfileTable.contentUri, PROJECTION, "_id = ?  AND mime_type IN (0,3,5,4)",
                new String[]{profileId}, null);
        Cursor main = null;
        try {
            while (detail != null && detail.moveToNext()) {
                long mimeType = detail.getLong(detail.getColumnIndexOrThrow("mime_type"));
                if (mimeType == 3) {
                    phones.put(detailObject(detail, "number", false));
                } else if (mimeType == 4) {
                    emails.put(detailObject(detail, "address", false));
                } else if (mimeType == 5) {
                    events.put(detailObject(detail, "event", true));
                }
            }
            // The detail arrays go only into the handmade section, so without a mime_type 0 row
            // they are not sent.
            main = db.queryRows(ProfileTable.contentUri, PROJECTION, "_id = ?  AND mime_type = 0",
                    new String[]{profileId}, null);
            // Only the first matching row is used.
            if (main != null && main.moveToNext()) {
                JSONObject image = strObject(main, new String[]{"image_src", "image_type"}, new String[]{"src", "mime"});
                JSONObject organization = strObject(main, new String[]{"org_title", "org_department", "org_company"},
                        new String[]{"title", "department", "company"});
                data.put("handmade", sectionObject(main, image, organization, phones, emails, events));
            }
        } finally {
            if (detail != null) {
                detail.close();
            }
            if (main != null) {
                main.close();
            }
        }

        // The account row is read after the first two cursors are closed, and its section gets no
        // image, organization or detail arrays.
        Cursor account = db.queryRows(ProfileTable.contentUri, PROJECTION, "_id = ?  AND mime_type = ?",
                new String[]{profileId, Integer.toString(1)}, null);
        try {
            if (account != null && account.moveToNext()) {
                data.put("accountFetched", sectionObject(account, null, null,
                        new JSONArray(), new JSONArray(), new JSONArray()));
            }
        } finally {
            if (account != null) {
                account.close();
            }
        }
        return data;
    }

    private String buildUnsyncedQuery() {
        ArrayList<String> dirtyList = new ArrayList<>();
        // Joined as "1,2,3", which selects inserts (1), deletes (2) and updates (3).
        dirtyList.add(Integer.toString(1));
        dirtyList.add(Integer.toString(2));
        dirtyList.add(Integer.toString(3));

        // Reads only meta rows (mime_type 2) with device_mode 1, taking the table name from
        // ProfileTable.contentUri.
        return "SELECT _id , dirty , device_mode , rev_id FROM " + ProfileTable.contentUri
                + " WHERE dirty IN (" + TextUtils.join(",", dirtyList) + ") AND device_mode = 1 AND mime_type = 2";
    }

    /**
     * SneakyThrows lets a checked JSONException from calls outside the try, such as the final
     * JSONObject.put, escape without a throws clause.
     */
    @SneakyThrows
    private UploadPayload composeProfiles() {
        UploadPayload payload = new UploadPayload();
        // Callers get these -1 counts and null items when the database is not open or nothing was
        // composed.
        payload.rowCount = -1;
        payload.status = -1;
        payload.version = -1;
        payload.items = null;
        payload.fromId = 52;

        UploadDatabase db = UploadDatabase.getInstance();
        if (db == null || db.openWritableDatabase() == null) {
            SyncLogger.error(logTag, "db is not ready");
            return payload;
        }

        JSONArray docs = new JSONArray();
        ArrayList<String> deleteTarget = new ArrayList<>();
        int insertCount = 0, deleteCount = 0, updateCount = 0;
        Cursor unSynced = db.rawQuery(buildUnsyncedQuery(), null);
        try {
            while (unSynced != null && unSynced.moveToNext()) {
                int dirty = unSynced.getInt(unSynced.getColumnIndexOrThrow("dirty"));
                String profileId = column(unSynced, "_id");
                String revId = column(unSynced, "rev_id");
                int deviceType = unSynced.getInt(unSynced.getColumnIndexOrThrow("device_mode"));
                // hasRev decides between a delete document and local removal, and between an
                // update and an insert.
                boolean hasRev = revId != null && !revId.isEmpty();

                if (dirty == 2) {
                    // A profile never uploaded is only removed locally.
                    if (hasRev) {
                        deleteCount++;
                        // Integer.parseInt throws on a non-numeric rev_id; the catch below then
                        // ends the loop and keeps the documents already composed.
                        docs.put(buildDeleteDoc(profileId, Integer.parseInt(revId), TYPE_PROFILE));
                    } else {
                        // Ids are quoted so that the joined list reads 'a','b'.
                        deleteTarget.add("'" + profileId + "'");
                    }
                    continue;
                }

                JSONObject doc = new JSONObject();
                JSONObject keyObj = new JSONObject();
                JSONArray keyList = new JSONArray();
                // keys.str lists status before it is set; every document gets one further down.
                for (String key : new String[]{"version", "_id", "type", "timestamp", "timeZone", "device", "status"}) {
                    keyList.put(key);
                }
                keyObj.put("str", keyList);
                keyList = new JSONArray();
                keyList.put("doc_number");
                // Dirty 3 with rev_id "4" lists _rev and is sent as updated with _rev 4; dirty 3
                // without a rev, or dirty 1 with one, is sent as inserted with no _rev.
                if (hasRev && dirty == 3) {
                    keyList.put("_rev");
                }
                keyObj.put("int", keyList);
                keyList = new JSONArray();
                keyList.put("data");
                keyObj.put("json", keyList);
                doc.put("keys", keyObj);

                doc.put("version", "2.01");
                doc.put("_id", profileId);
                doc.put("type", TYPE_PROFILE);
                // Pre-increment: the first document of the process gets 1.
                doc.put("doc_number", ++profileDocNumber);
                doc.put("timestamp", String.valueOf(System.currentTimeMillis()));
                // timestampGmt is inherited from BaseJsonComposer.
                doc.put("timeZone", timestampGmt);
                doc.put("device", SyncUtils.deviceTypeName(deviceType));
                // Runs three more queries for this profile while the outer cursor stays open.
                doc.put("data", composeProfileData(db, profileId));

                if (hasRev && dirty == 3) {
                    updateCount++;
                    doc.put("_rev", Integer.parseInt(revId));
                    doc.put("status", "updated");
                } else {
                    insertCount++;
                    doc.put("status", "inserted");
                }
                docs.put(doc);
            }
        } catch (Exception e) {
            SyncLogger.error(logTag, "Exception : " + e.getMessage());
        } finally {
            if (unSynced != null) {
                unSynced.close();
            }
        }

        // Local removals run after the cursor closes and before the empty check, so they happen
        // even when nothing is uploaded.
        if (deleteTarget.size() > 0) {
            db.bulkDelete(ProfileTable.contentUri, "_id", TextUtils.join(",", deleteTarget));
        }

        SyncMasterRow sync = db.getSyncStatus(52);
        // For example, three local-only deletes and nothing else leave all counts at 0, so the
        // default payload is returned.
        if (sync == null || insertCount + deleteCount + updateCount == 0) {
            SyncLogger.debugInfo(logTag, "Nothing composed for profile");
            return payload;
        }

        ArrayList<String> items = new ArrayList<>();
        // All documents travel as one string item, {"docs":[...]}.
        items.add(new JSONObject().put("docs", docs).toString());

        payload.rowCount = insertCount;    // new
        payload.version = updateCount;    // updated
        payload.status = deleteCount;        // deleted
        payload.items = items;
        // toId carries the retry count of the sync row for type 52.
        payload.toId = sync.retryCount;

        db.release();
        return payload;
    }

    @Override
    public UploadPayload compose() {
        return composeProfiles();
    }
}
