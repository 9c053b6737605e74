/*
 * Turns locally changed contacts into JSON documents for upload and returns them in an
 * UploadPayload. composeContacts first reads dirty flags from the upload database. It writes
 * delete documents at once and records inserted and updated contact ids. It then queries the
 * platform Data table for those ids and folds each contact's rows (name, phones, emails,
 * addresses, events, groups, organization, nickname, photo) into one document. Documents collect
 * in docs, and flushBatchIfFull packs them into batch strings of 1000. Per-contact counters live
 * in fields reset at each contact's first row, so rows must arrive grouped by contact id.
 */
package app.sync.json;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Patterns;

import com.samsung.android.bixby.res.StringResIds;
import com.samsung.svoice.sync.PlmUploadService;

import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;
import app.prefs2.UploadDatabase;
import app.data.tables.ContactsTable;
import app.prefs3.PlmInfo;
import app.device.SyncLogger;
import app.device.SyncUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Composer for contact data; an instance holds per-contact counters, group titles and pending id
 * lists as fields, and composeContacts clears and nulls the id lists when it finishes.
 */
class ContactJsonComposer extends BaseJsonComposer implements JsonComposer {

    // Running number of composed documents.
    private static int docCount;

    // Documents that will be sent to the server.
    private JSONArray docs = new JSONArray();
    /**
     * Each entry is the string form of a {"docs": [...]} object holding one full batch, plus the
     * final partial batch added when the payload is built.
     */
    private ArrayList<String> batches = new ArrayList<String>();
    /**
     * Created on first use by getPhoneNumberUtils.
     */
    private PhoneNumberUtils phoneUtils = null;

    /**
     * Reset to 1 at the first row of each contact, along with the other counters below.
     */
    private int addressCounter = 1;
    private int phoneCounter = 1;
    private int nameCounter = 1;
    private int eventStartIndex = 1;

    /**
     * Per-contact maps from a type label to how many entries of that label were seen; all four are
     * replaced with new maps at each contact's first row.
     */
    private HashMap<String, Integer> addressTypeCounts = new HashMap<String, Integer>();
    private HashMap<String, Integer> emailTypeCounts = new HashMap<String, Integer>();
    private HashMap<String, Integer> phoneTypeCounts = new HashMap<String, Integer>();
    /**
     * Read and advanced by appendEvent to number repeated event labels within one contact.
     */
    private HashMap<String, Integer> eventTypeCounts = new HashMap<String, Integer>();

    /**
     * Contact ids whose dirty flag markDeleted sets after composing; the list is joined with
     * commas into the id filter.
     */
    private ArrayList<Long> deletedIds = new ArrayList<Long>();
    /**
     * Deleted contacts that have no rev_id; they are removed from the local table instead of being
     * sent as delete documents.
     */
    private ArrayList<Long> localDeletedIds = new ArrayList<Long>();
    /**
     * Rows written back to the contacts table by bulkUpdate after composing, when any were
     * collected.
     */
    private ArrayList<ContentValues> skippedItems = new ArrayList<ContentValues>();

    /**
     * Maps a group row _ID to its display title; loadGroupTitles fills it before appendGroup reads
     * any group-membership row.
     */
    private LongSparseArray<String> groupTitles = new LongSparseArray<String>();

    /**
     * Taken once from the upload service when the composer is created; it supplies resources,
     * strings and the content resolver.
     */
    private Context context = PlmUploadService.getAppContext();

    /**
     * Builds one address entry from a StructuredPostal data row. Columns follow the projection in
     * composeContacts: 1 is the address text, 2 the type, 3 the label, 7 IS_PRIMARY, and 14 the
     * data row _ID, which is sent as clientData.
     */
    private JSONObject postalAddressJson(final String locale, final Cursor cur) {

        // +--------------+-----------------------------------------------+
        // | KEYNAMES | KEYVALUE |
        // +--------------+-----------------------------------------------+
        // | addresstype | HOME, WORK |
        // | value | Full address |
        // | default | 1 or 0 |
        // | clientData | ClientSuid FOR CR USE |
        // +--------------+-----------------------------------------------+

        final int def = cur.getInt(7);
        // Only an IS_PRIMARY value of exactly 1 marks the entry as default; 0 or any other value
        // gives false.
        boolean isDefault = false;
        if (1 == def) {
            isDefault = true;
        } else {
            isDefault = false;
        }

        String clientData = "";

        // A null or empty address returns null, and the caller then skips the row.
        String addrValue = cur.getString(1);
        if (null == addrValue || addrValue.length() == 0) {
            return null;
        }

        final String addrTypeValue = cur.getString(2);
        final String type = (null != addrTypeValue) ? addrTypeValue : "";

        final String addrLabel = cur.getString(3);
        final String label = (null != addrLabel) ? addrLabel : "";

        // An empty result, from an empty locale or a null type, falls back to "custom".
        String addrTypeNormalized = postalTypeLabel(locale, type, label);
        if (0 == addrTypeNormalized.length()) {
            addrTypeNormalized = "custom";
        }

        JSONObject contactAddrJSON = null;
        try {
            contactAddrJSON = new JSONObject();
            contactAddrJSON.put("addresstype", addrTypeNormalized);
            contactAddrJSON.put("value", addrValue);
            // clientData is the data row _ID, so a server entry can be matched back to its device
            // row; a null becomes "".
            String clientDataFromCursor = cur.getString(14);
            clientData = (null != clientDataFromCursor) ? clientDataFromCursor : "";
            contactAddrJSON.put("clientData", clientData);
            contactAddrJSON.put("default", isDefault);
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned, not null.
            SyncLogger.error("ContactJSONComposer", "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return contactAddrJSON;
    }

    /**
     * Same shape as postalAddressJson, for Email rows: null for a null or empty address in column
     * 1, otherwise emailtype, value, clientData and default.
     */
    private JSONObject emailJson(final String locale, final Cursor cur) {

        // +--------------+-----------------------------------------------+
        // | KEYNAMES | KEYVALUE |
        // +--------------+-----------------------------------------------+
        // | emailtype | HOME, WORK |
        // | value | email address |
        // | clientData | ClientSuid FOR CR USE |
        // | default | 1 or 0 |
        // +--------------+-----------------------------------------------+

        final int def = cur.getInt(7);
        boolean isDefault = false;
        if (1 == def) {
            isDefault = true;
        } else {
            isDefault = false;
        }

        String clientData = "";

        // Only rows with a non-empty address produce an entry.
        final String emailValue = cur.getString(1);
        if (null == emailValue || emailValue.length() == 0) {
            return null;
        }

        final String emailTypeValue = cur.getString(2); // TYPE
        final String type = (null != emailTypeValue) ? emailTypeValue : "";

        final String emailLabel = cur.getString(3); // LABEL
        final String label = (null != emailLabel) ? emailLabel : "";

        // "custom" again covers an empty locale or a missing type.
        String emailTypeNormalized = emailTypeLabel(locale, type, label);
        if (0 == emailTypeNormalized.length()) {
            emailTypeNormalized = "custom";
        }

        JSONObject contactEmailJSON = null;
        try {
            contactEmailJSON = new JSONObject();
            contactEmailJSON.put("emailtype", emailTypeNormalized);
            contactEmailJSON.put("value", emailValue);
            String clientDataFromCursor = cur.getString(14);
            clientData = (null != clientDataFromCursor) ? clientDataFromCursor : "";
            contactEmailJSON.put("clientData", clientData);
            contactEmailJSON.put("default", isDefault);

        } catch (JSONException e) {
            SyncLogger.error("ContactJSONComposer", "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return contactEmailJSON;
    }

    /**
     * Builds a phone entry. Unlike email and address, it never returns null for a missing number,
     * so such a row still yields an entry whose value is "".
     */
    private JSONObject phoneJson(final String locale, final Cursor cur) {

        // +--------------+-----------------------------------------------+
        // | KEYNAMES | KEYVALUE |
        // +--------------+-----------------------------------------------+
        // | phonetype | HOME, WORK |
        // | default | 1 or 0 |
        // | clientData | ClientSuid FOR CR USE |
        // | value | Numeric value |
        // +--------------+-----------------------------------------------+

        String clientData = "";

        final int def = cur.getInt(7);
        boolean isDefault = false;
        if (1 == def) {
            isDefault = true;
        } else {
            isDefault = false;
        }

        // A null number becomes "", so the length checks below can run.
        String phoneValue = cur.getString(1);
        if (null == phoneValue) {
            phoneValue = "";
        }

        final String phoneTypeValue = cur.getString(2);
        final String type = (null != phoneTypeValue) ? phoneTypeValue : "";

        final String phoneLabel = cur.getString(3);
        final String label = (null != phoneLabel) ? phoneLabel : "";

        // An empty locale or a null type gives "custom" here too.
        String phoneTypeNormalized = phoneTypeLabel(locale, type, label);
        if (0 == phoneTypeNormalized.length()) {
            phoneTypeNormalized = "custom";
        }

        // region used to format the number
        String codeSetting = regionCode(locale);
        // regionCode yields two letters only for a five-character locale; in every other case the
        // number is formatted as "US".
        if (0 == codeSetting.length()) {
            codeSetting = "US";
        }

        // formatNumber returns null when it cannot format the number, and the raw text is then
        // kept. For example, locale "en_US" gives region "US", and the digits are formatted by
        // that region's rules.
        if (phoneValue.length() > 0) {
            String formattedValue = getPhoneNumberUtils().formatNumber(phoneValue, codeSetting);
            if (formattedValue != null) {
                phoneValue = formattedValue;
            }
        }

        JSONObject contactPhoneJSON = null;
        try {
            contactPhoneJSON = new JSONObject();
            contactPhoneJSON.put("phonetype", phoneTypeNormalized);
            contactPhoneJSON.put("value", phoneValue);
            String clientDataFromCursor = cur.getString(14);
            clientData = (null != clientDataFromCursor) ? clientDataFromCursor : "";
            contactPhoneJSON.put("clientData", clientData);
            contactPhoneJSON.put("default", isDefault);

        } catch (JSONException e) {
            SyncLogger.error("ContactJSONComposer", "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return contactPhoneJSON;
    }

    /**
     * Wraps a local photo path and a cloud URI into {"photo": {...}}, adding only the non-empty
     * values. Both arguments must be non-null, since length() is called on each. Returns null when
     * both are empty.
     */
    private JSONObject photoJson(final String localPath, final String cloudUri) {
        int localPathLen = localPath.length();
        int cloudUriLen = cloudUri.length();

        if (localPathLen == 0 && cloudUriLen == 0) {
            return null;
        }

        JSONObject photoJSON = null;
        JSONObject photoInnerJSON = null;
        try {
            if (localPath.length() > 0) {
                photoInnerJSON = new JSONObject();
                photoInnerJSON.put("localPath", localPath);
            }
            if (cloudUri.length() > 0) {
                photoInnerJSON = (null != photoInnerJSON) ? photoInnerJSON : new JSONObject();
                photoInnerJSON.put("cloudUri", cloudUri);
            }
            // photoInnerJSON is non-null here whenever either input was non-empty, so photoJSON is
            // null only after the early return or a JSON error.
            if (null != photoInnerJSON) {
                photoJSON = new JSONObject();
                photoJSON.put("photo", photoInnerJSON);
            }
        } catch (JSONException e) {
            SyncLogger.error("ContactJSONComposer", "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return photoJSON;
    }

    /**
     * Returns the localised postal type label for a numeric TYPE string, or "" for an empty locale
     * or type. Integer.parseInt throws NumberFormatException for a non-numeric type, and nothing
     * here catches it. For the custom type the platform returns the row's label.
     */
    private String postalTypeLabel(final String locale, final String type, final String label) {

        if (0 == locale.length()) {
            return "";
        }

        if (0 == type.length()) {
            return "";
        }

        return (String) ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(context.getResources(),
                Integer.parseInt(type), label);
    }

    /**
     * Takes the two characters after the separator of a five-character locale; for example "en_US"
     * gives "US" via substring(3, 5). Any other length, including empty, gives "".
     */
    private String regionCode(final String locale) {

        if (0 == locale.length()) {
            return "";
        } else if (5 != locale.length()) {
            return "";
        }

        return locale.substring(3, 5);
    }

    /**
     * Email counterpart of postalTypeLabel, with the same empty-input and parse rules.
     */
    private String emailTypeLabel(final String locale, final String type, final String label) {

        if (0 == locale.length()) {
            return "";
        }

        if (0 == type.length()) {
            return "";
        }

        return (String) ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(),
                Integer.parseInt(type), label);
    }

    /**
     * Phone counterpart of postalTypeLabel, with the same empty-input and parse rules.
     */
    private String phoneTypeLabel(final String locale, final String type, final String label) {

        if (0 == locale.length()) {
            return "";
        }

        if (0 == type.length()) {
            return "";
        }

        return (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), Integer.parseInt(type),
                label);
    }

    /**
     * One lazily created instance per composer, without synchronization.
     */
    private PhoneNumberUtils getPhoneNumberUtils() {
        if (null == phoneUtils) {
            phoneUtils = new PhoneNumberUtils();
        }
        return phoneUtils;
    }

    /**
     * Selects the contact id, dirty flag, rev_id, device mode and confirmed alias from the local
     * contacts table. This column order fixes the indexes 0 to 4 that composeContacts reads.
     */
    private String buildQuery() {
        SyncLogger.debug("DataIntegritySession", "isDataIntegrityQuery = " + fullSync);
        String query;

        // fullSync comes from the base composer. In that mode only rows with dirty = '1' are
        // selected, so deleted and updated rows are not read.
        if(fullSync) {
            SyncLogger.debugInfo("ContactJSONComposer",
                    "query for data integrity.");
            query = "SELECT contact_id, dirty, rev_id, device_mode, confirmed_phonetic_alias FROM "
                    + ContactsTable.contentUri + " WHERE dirty = '1'";
        } else {
            // Otherwise dirty values 1, 2 and 3 are taken, giving "WHERE dirty IN (1,2,3 ) ".
            ArrayList<String> paramList = new ArrayList<String>();
            paramList.add(Integer.toString(1));
            paramList.add(Integer.toString(2));
            paramList.add(Integer.toString(3));

            query = "SELECT contact_id , " + //position:0
                    "dirty , " +               //position:1
                    "rev_id , " +              //position:2
                    "device_mode , " +         //position:3
                    "confirmed_phonetic_alias" +//position:4
                    " FROM " + ContactsTable.contentUri +
                    " WHERE dirty" + " IN (" + TextUtils.join(",", paramList) + " ) ";
        }

        return query;
    }

    /**
     * True only when the group list has exactly one entry and its name equals the localised "my
     * contacts" string, ignoring case; with one element the loop runs once.
     */
    private boolean isOnlyMyContacts(JSONArray jgroup) throws JSONException {
        if (jgroup.length() == 1) {
            String myContacts =
                    context.getString(StringResIds.my_contacts);
            for (int i = 0; i < jgroup.length(); i++) {
                JSONObject jsonObject = jgroup.getJSONObject(i);
                String gname = jsonObject.getString("name"); // group from app
                if (gname.equalsIgnoreCase(myContacts)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Requires a full match against the platform's email address pattern.
     */
    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Appends an event entry whose eventtype is the localised type label plus a running number for
     * this contact. For example, a first Birthday row gives "Birthday_1" and a second gives
     * "Birthday_2". A null TYPE gives "custom" with no number.
     */
    private void appendEvent(final String locale, final Cursor cur, JSONArray jevent) throws JSONException {

        // +--------------+-----------------------------------------------+
        // | KEYNAMES | KEYVALUE |
        // +--------------+-----------------------------------------------+
        // | eventtype | birthday, anniversary, custom etc |
        // | default | 1 or 0 |
        // | clientData | ClientSuid FOR CR USE |
        // +--------------+-----------------------------------------------+

        final String etypevalue = cur.getString(2);
        final int def = cur.getInt(7);
        boolean isDefault = false;
        if (1 == def) {
            isDefault = true;
        } else {
            isDefault = false;
        }

        String eventtype = null;

        if (null != etypevalue) {
            final String eventlabel = cur.getString(3);
            final String etypemap = (String) ContactsContract.CommonDataKinds.Event.getTypeLabel(
                    context.getResources(), Integer.parseInt(etypevalue), eventlabel);

            // The first time a label appears in this contact, its count starts at eventStartIndex,
            // which is reset to 1 per contact; each later row adds one.
            if (!eventTypeCounts.containsKey(etypemap)) {
                eventTypeCounts.put(etypemap, eventStartIndex);
            } else {
                eventTypeCounts.put(etypemap, eventTypeCounts.get(etypemap) + 1);
            }

            eventtype = etypemap + "_" + String.valueOf(eventTypeCounts.get(etypemap));
        }

        JSONObject jsonOb = new JSONObject();
        // The entry holds only the type, clientData and the default flag.
        jsonOb.put("eventtype", (null != eventtype) ? eventtype : "custom");

        String clientDataFromCursor = cur.getString(14);
        jsonOb.put("clientData", (null != clientDataFromCursor) ? clientDataFromCursor : "");
        jsonOb.put("default", isDefault);

        jevent.put(jsonOb);
    }

    /**
     * Adds {"id", "name"} for a group-membership row whose DATA1 group id has a non-empty title in
     * groupTitles; unknown ids and empty titles add nothing.
     */
    private void appendGroup(final Cursor cur, JSONArray jgroup) throws JSONException {

        // FORMAT : ID and NAME

        long groupRowId = cur.getLong(1);
        String groupName = groupTitles.get(groupRowId);
        if (null != groupName && !groupName.isEmpty()) {

            JSONObject jsonOb = new JSONObject();
            // The id is the group row id with a "grp" prefix, built by SyncUtils.
            jsonOb.put("id", SyncUtils.buildPrefixedId(groupRowId, "grp"));
            jsonOb.put("name", groupName);
            jgroup.put(jsonOb);
        }
    }

    /**
     * Loads every group's _ID and title into groupTitles. Titles of read-only groups are replaced:
     * known English system names map to localised strings, and any other read-only title becomes
     * the localised "unknown" string. Editable groups keep their stored titles.
     */
    private void loadGroupTitles() {
        Uri uri = ContactsContract.Groups.CONTENT_URI;
        String[] projection = { ContactsContract.Groups._ID, ContactsContract.Groups.TITLE,
                ContactsContract.Groups.GROUP_IS_READ_ONLY };

        // Groups from all accounts are read, ordered by account_id.
        Cursor cur = context.getContentResolver().query(uri, projection, null, null,
                "account_id");
        try {
            // A null cursor or an empty result leaves groupTitles unchanged; the finally block
            // still closes a non-null cursor.
            if (null != cur && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    long rowId = cur.getLong(0);
                    String title = cur.getString(1);

                    String systemTitle = "";
                    int groupReadOnly = cur.getInt(2);
                    // A GROUP_IS_READ_ONLY value of 1 marks the groups whose titles are replaced.
                    if (1 == groupReadOnly) {
                        if ("Friends".equals(title)) {
                            title = context.getString(StringResIds.system_group_friend);
                        } else if ("Family".equals(title)) {
                            title = context.getString(StringResIds.system_group_family);
                        } else if ("Coworkers".equals(title)) {
                            title = context.getString(StringResIds.system_group_coworker);
                        } else if ("Contacts".equals(title)) {
                            // "Contacts" and "My Contacts" both map to the same my-contacts
                            // string.
                            title = context.getString(StringResIds.system_group_my_contacts);
                        } else if ("My Contacts".equals(title)) {
                            title = context.getString(StringResIds.system_group_my_contacts);
                        } else if ("ICE".equals(title)) {
                            title = context.getString(StringResIds.emergency_contacts);
                        } else if ("Favorites".equals(title)) {
                            title = context.getString(StringResIds.contactsFavoritesLabel);
                        } else if ("Not Assigned".equals(title)) {
                            title = context.getString(StringResIds.not_assigned);
                        } else {
                            SyncLogger.debug("ContactJSONComposer",
                                    "getSystemTitleRes : title is " + title);
                            systemTitle = context.getString(StringResIds.unknown);
                            title = systemTitle;
                        }
                    }
                    // Stored for every row, including a null title, which appendGroup later skips.
                    groupTitles.put(rowId, title);
                }
            }
        } finally {
            if (cur != null)
                cur.close();
        }
    }


    /**
     * Copies StructuredName parts into metadata: given name from DATA2, family name from DATA3,
     * prefix from DATA4, middle name from DATA5 and suffix from DATA6. The positional reads 4 to 6
     * rely on the composeContacts projection placing DATA4 to DATA6 at those indexes.
     */
    private void putNameFields(final Cursor cur, JSONObject dataoption) throws JSONException {
        int column = cur.getColumnIndex(ContactsContract.Data.DATA2);
        String first = cur.getString(column); // DATA2
        column = cur.getColumnIndex(ContactsContract.Data.DATA3);
        String last = cur.getString(column);

        // org.json removes the key when the value is null, so a missing middle name, prefix or
        // suffix leaves no key. First and last names always get a string.
        dataoption.put("middlename", cur.getString(5));
        dataoption.put("prefix", cur.getString(4));
        dataoption.put("suffix", cur.getString(6));
        dataoption.put("firstname", null != first ? first : "");
        dataoption.put("lastname", null != last ? last : "");
    }

    /**
     * Copies company (DATA1), title (DATA4) and department (DATA5) into the per-contact
     * organization object, for non-null values only. A second Organization row for the same
     * contact overwrites keys already set.
     */
    private void putOrganization(final Cursor cur, JSONObject dataoption) throws JSONException {
        int columnData1 = cur.getColumnIndex(ContactsContract.Data.DATA1);
        int columnData5 = cur.getColumnIndex(ContactsContract.Data.DATA5);
        int columnData4 = cur.getColumnIndex(ContactsContract.Data.DATA4);

        String company = cur.getString(columnData1); // Data1.ORGANIZATION
        String departmentOfOrg = cur.getString(columnData5);
        String title = cur.getString(columnData4);

        if (null != company) {
            dataoption.put("company", company);
        }
        if (null != departmentOfOrg) {
            dataoption.put("department", departmentOfOrg);
        }
        if (null != title) {
            dataoption.put("title", title);
        }
    }

    /**
     * Compose contacts into JSON format and return the JSON formatted result
     * plus other synchronization-related information.
     *
     * @return A class holding all information.
     */
    private UploadPayload composeContacts() throws JSONException {
        // Open the upload database in writeable mode to be able to write to it.
        UploadDatabase.getInstance().openWritableDatabase();

        // The local dirty-flag cursor is read first and the platform Data cursor second; each is
        // closed in its own finally block.
        Cursor cursor = null;
        Cursor phoneCursor = null;

        // These counts feed the payload. counter is the number of documents not yet flushed into a
        // batch, and delete and contact documents share it.
        int insertedItems = 0;
        int updatedItems = 0;
        int deletedItems = 0;
        int counter = 0; // documents in the current batch
        // Holds every selected contact id whatever its flag; it is later joined into the Data
        // query's IN list.
        ArrayList<Long> itemIdList = new ArrayList<Long>();
        // Inserted and updated contacts keyed by id, carrying rev, device mode and alias into the
        // second pass.
        LongSparseArray<DirtyItem> dirtyItemList = new LongSparseArray <DirtyItem> ();

        long contacts_cursor_time = System.currentTimeMillis();
        cursor = UploadDatabase.getInstance().rawQuery(buildQuery(), null);
        long contacts_cursor_time_total = System.currentTimeMillis() - contacts_cursor_time;
        SyncLogger.debug("ContactJSONComposer",
               "PLM Profiling :time taken to get local non synced cursor for update and delete items: "
                        + contacts_cursor_time_total + " ms");

        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    long time_1 = System.currentTimeMillis();
                    while (cursor.moveToNext()) {
                        long contactId = cursor.getLong(0);
                        int dirtyType = cursor.getInt(1);
                        String rev_id = cursor.getString(2);
                        int deviceMode = cursor.getInt(3);
                        String confirmedAlias = cursor.getString(4);

                        // Flag 2 is a deletion, 1 and 4 are insertions and 3 is an update; any
                        // other value is only recorded in itemIdList.
                        switch (dirtyType) {
                            case 2: {
                                // deleted
                                if(rev_id == null || rev_id.isEmpty()){
                                    // never uploaded: just delete it from local db.
                                    localDeletedIds.add(contactId);
                                    // This break leaves the switch, skipping the delete document,
                                    // but the id is still added to itemIdList below.
                                    break;
                                }
                                // A delete document needs the server id and the rev_id; it goes
                                // straight into docs and counts toward the batch limit.
                                docs.put(buildDeleteDocWithRev(SyncUtils.buildPrefixedId(contactId, "con"),
                                        cursor.getString(2)));
                                deletedItems += 1;
                                counter += 1;
                                counter = flushBatchIfFull(counter);
                            }
                            break;
                            // Inserts carry a null rev, so the later put of "_rev" leaves no such
                            // key on their documents.
                            case 1:
                            case 4:
                                // inserted
                                insertedItems += 1;
                                //add to the list of dirty items
                                dirtyItemList.put(contactId, new DirtyItem(null, deviceMode, confirmedAlias));
                                break;
                            case 3:
                                // updated
                                //add to the list of dirty items
                                dirtyItemList.put(contactId, new DirtyItem(rev_id, deviceMode, confirmedAlias));
                                updatedItems += 1;
                                break;
                        default:
                            break;
                        }
                        // Deleted ids are added too, so their Data rows are also matched when the
                        // second pass runs.
                        itemIdList.add(contactId);
                    }

                    long time_2 = System.currentTimeMillis() - time_1;
                    SyncLogger.debug("ContactJSONComposer",
                            "PLM Profiling ::time taken for string building : " + time_2 + " ms");
                }
            }
            finally {
                cursor.close();
            }
        }

        SyncLogger.debug("ContactJSONComposer", "Items found from local table : inserted = "
                + insertedItems + " updated = " + updatedItems + " deleted = " + deletedItems);
        // The Data query and document building run only when something was inserted or updated; a
        // run with only deletions goes straight to payload assembly.
        if ((insertedItems > 0) || (updatedItems > 0)) {

            // --------------------------------------------------------------------
            // Load Group Table for Names
            // --------------------------------------------------------------------
            loadGroupTitles();

            // Load the upload status structure.
            PLMSyncManager.getInstance();
            // A null upload state ends composing with a null payload before any contact document
            // is built.
            PlmInfo uploadState = PLMSyncManager.getUploadState();
            if (uploadState == null) {
                SyncLogger.error("ContactJSONComposer", "Service is DEAD. Just return !!");
                return null;
            }

            // The locale drives type labels and phone formatting. An empty locale makes every type
            // "custom" and formats phones as "US".
            String locale = uploadState.getLocale();

            // The selection limits Data rows to the selected contacts and the ten listed MIME
            // types; the ids are numeric, so they are joined without quotes.
            String UNION_ALL_QUERY = "contact_id IN (" + TextUtils.join(",", itemIdList) + ")";

            String allMimetypes = "mimetype IN ('" + Email.CONTENT_ITEM_TYPE + "','"
                    + Im.CONTENT_ITEM_TYPE + "','"
                    + Nickname.CONTENT_ITEM_TYPE + "','"
                    + Organization.CONTENT_ITEM_TYPE + "','"
                    + Phone.CONTENT_ITEM_TYPE + "','"
                    + GroupMembership.CONTENT_ITEM_TYPE + "','"
                    + StructuredName.CONTENT_ITEM_TYPE + "','"
                    + StructuredPostal.CONTENT_ITEM_TYPE + "','"
                    + Note.CONTENT_ITEM_TYPE + "','"
                    + Event.CONTENT_ITEM_TYPE + "')";

            UNION_ALL_QUERY = UNION_ALL_QUERY + " AND " + allMimetypes;

            long phone_cursor_time = System.currentTimeMillis();
            // Indexes 0 to 14 here are the fixed column positions the helper methods read. DATA1
            // to DATA6 carry different fields per MIME type; for example, DATA1 is the number for
            // phones but the company for organizations.
            String[] projection = { ContactsContract.Data.CONTACT_ID,//0
                    Phone.DATA1,   //1
                    Phone.DATA2,   //2
                    Phone.DATA3,   //3
                    Phone.DATA4,   //4
                    Phone.DATA5,   //5
                    Phone.DATA6,   //6
                    Phone.IS_PRIMARY, //7
                    ContactsContract.Data.MIMETYPE, //8
                    Phone.STARRED, //9
                    Phone.PHOTO_URI, //10
                    Phone.PHONETIC_NAME, //11
                    Phone.DISPLAY_NAME_PRIMARY, //12
                    ContactsContract.Data.CUSTOM_RINGTONE, //13
                    ContactsContract.Data._ID //14
                   };

            // Sorting by contact id keeps each contact's rows contiguous, which the first-row
            // detection below depends on. Within a contact, rows are ordered by MIME type.
            String sortOrder = ContactsContract.Data.CONTACT_ID + "," + ContactsContract.Data.MIMETYPE + " ASC";
            ContentResolver resolver = context.getContentResolver();
            Uri entityContact = ContactsContract.Data.CONTENT_URI;

            phoneCursor = resolver.query(entityContact, projection, UNION_ALL_QUERY,
                    null, sortOrder);

            long phone_cursor_time_total = System.currentTimeMillis() - phone_cursor_time;
            SyncLogger.debug("ContactJSONComposer",
                    "PLM Profiling :: time taken to get contact phone db cursor : "
                            + phone_cursor_time_total);

            if (null != phoneCursor) {
                try {
                    if (phoneCursor.getCount() > 0) {
                        SyncLogger.debug("ContactJSONComposer", " Inside makeJSON, cursor count : "
                                + phoneCursor.getCount());

                        // The current contact's document and its child lists stay null until the
                        // first row and are rebuilt for each contact.
                        JSONObject metadata = null;
                        JSONObject dataoption = null;

                        JSONArray jemail = null;
                        JSONArray jaddress = null;
                        JSONArray jphone = null;
                        JSONArray jgroup = null;
                        JSONArray jevent = null;
                        JSONObject jorganization = null;

                        // Holds the contact ids already started; add returns true only on a
                        // contact's first row.
                        HashSet<Long> checkList = new HashSet<Long>();

                        // -------------------------------------------------------------------------------------------------------------------------
                        // Iterate through the contact list
                        // -------------------------------------------------------------------------------------------------------------------------
                        long time_3 = System.currentTimeMillis();
                        while (phoneCursor.moveToNext()) {
                            long contactId = phoneCursor.getLong(0);

                            // First row of a new contact
                            if (checkList.add(contactId)) {

                                // Finishes the previous contact: each non-empty child list is
                                // attached, missing names default to "", and the document is
                                // appended to docs and counted toward the batch. Addresses go
                                // under the key "addresstype".
                                if (null != metadata && metadata.length() > 0) {
                                    if (null != jemail && jemail.length() > 0) {
                                        metadata.put("email", jemail);
                                    }
                                    if (null != jaddress && jaddress.length() > 0) {
                                        metadata.put("addresstype", jaddress);
                                    }
                                    if (null != jphone && jphone.length() > 0) {
                                        metadata.put("phone", jphone);
                                    }
                                    if (null != jgroup && jgroup.length() > 0) {
                                        metadata.put("group", jgroup);
                                        isOnlyMyContacts(jgroup);
                                    }
                                    if (null != jevent && jevent.length() > 0) {
                                        metadata.put("event", jevent);
                                    }
                                    if (null != jorganization && jorganization.length() > 0) {
                                        metadata.put("organization", jorganization);
                                    }
                                    // TODO:Regardless of error detection, we
                                    // could use some preventive measure against
                                    // having a displayname that can't pass off
                                    // as a name.
                                    if(metadata.has("displayname")) {
                                        String dpn =  metadata.getString("displayname");
                                        if (isValidEmail(dpn)) {
                                            // This is really not fine!
                                        }
                                    }
                                    if(!metadata.has("firstname")) {
                                        metadata.put("firstname", "");
                                    }
                                    if(!metadata.has("lastname")) {
                                        metadata.put("lastname", "");
                                    }

                                    dataoption.put("meta_data", metadata);
                                    docs.put(dataoption);
                                    counter += 1;
                                    counter = flushBatchIfFull(counter);
                                }

                                // -----------------------------------------------------------------------------------------------------------------------------------------
                                // Temporary Arrays for Allocating Multiple
                                // Dependent Values
                                // -----------------------------------------------------------------------------------------------------------------------------------------
                                jemail = new JSONArray();
                                jaddress = new JSONArray();
                                jphone = new JSONArray();
                                jgroup = new JSONArray();
                                jevent = new JSONArray();
                                jorganization = new JSONObject();

                                dataoption = new JSONObject();
                                metadata = new JSONObject();

                                // Initializing all counters to keep track of
                                // duplicate entries of the same type for
                                // address, email, phone and event
                                this.addressTypeCounts = new HashMap<String, Integer>();
                                // Resetting here keeps numbering such as "Birthday_1" per contact
                                // instead of running across contacts.
                                this.emailTypeCounts = new HashMap<String, Integer>();
                                this.phoneTypeCounts = new HashMap<String, Integer>();
                                this.eventTypeCounts = new HashMap<String, Integer>();
                                this.nameCounter = 1;
                                this.eventStartIndex = 1;
                                this.phoneCounter = 1;
                                this.addressCounter = 1;

                                // Device id 1 is used unless the contact has a DirtyItem.
                                int deviceId = 1;

                                // The server id is the contact id with a "con" prefix, matching
                                // the id used in delete documents.
                                dataoption.put("_id", SyncUtils.buildPrefixedId(contactId, "con"));
                                dataoption.put("version", "0.82");
                                // docCount is static, so document numbers keep rising across
                                // composer instances in the process; the first document gets 1.
                                dataoption.put("doc_number", ++docCount);
                                dataoption.put("type", "contact");
                                dataoption.put("timestamp", System.currentTimeMillis());
                                // timestampGmt comes from the base composer.
                                dataoption.put("timestamp_GMT", timestampGmt);

                                // indexOfKey returns a negative value for an absent key; the three
                                // lookups below read the same entry.
                                if(dirtyItemList.indexOfKey(contactId) > -1) {
                                    deviceId = dirtyItemList.get(contactId).deviceId;
                                    dataoption.put("_rev", dirtyItemList.get(contactId).rev);
                                    metadata.put("confirmed_phonetic_alias", dirtyItemList.get(contactId).confirmedAlias);
                                }

                                // deviceTypeName turns the device mode into the name stored on the
                                // document.
                                dataoption.put("device", SyncUtils.deviceTypeName(deviceId));

                                // =============================================================
                                // put ("starred", "phoneticname", "displayname")
                                // =============================================================
                                metadata.put("starred", phoneCursor.getInt(9) == 1);
                                // Starred, phonetic name and display name are read from this first
                                // row. A null phonetic or display name leaves no key.
                                metadata.put("phoneticname", phoneCursor.getString(11));
                                metadata.put("displayname", phoneCursor.getString(12));
                            }

                            // =====================================================================
                            // put PHOTO 10
                            String uriValue = phoneCursor.getString(10);
                            // Any row with a photo URI rewrites the profile entry for the current
                            // contact.
                            if (null != uriValue && uriValue.length() > 0) {

                                String cloudUri = "http://hard.coded.test/url/please/let/me/know/how/to/get/cloud/uri";
                                // The row's photo URI is sent as localPath, alongside a fixed
                                // cloud URI string.
                                JSONObject photoJSON = photoJson(uriValue, cloudUri);
                                if (null != photoJSON) {
                                    metadata.put("profile", photoJSON); // photoJSON.photo
                                }
                            }

                            // Dispatches on MIME type, ignoring case. Types with no branch here,
                            // such as notes and IM, add nothing beyond the photo and the first-row
                            // fields.
                            String mimeType = phoneCursor.getString(8);

                            if (Phone.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {

                                JSONObject jsonExtension = phoneJson(locale, phoneCursor);
                                if (null != jsonExtension) {
                                    jphone.put(jsonExtension);
                                }

                            } else if (Email.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {

                                JSONObject jsonExtension = emailJson(locale, phoneCursor);
                                if (null != jsonExtension) {
                                    jemail.put(jsonExtension);
                                }

                            } else if (StructuredName.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {

                                // Name parts are written straight into metadata, so a second name
                                // row overwrites the first.
                                putNameFields(phoneCursor, metadata);

                            } else if (GroupMembership.CONTENT_ITEM_TYPE
                                    .equalsIgnoreCase(mimeType)) {

                                appendGroup(phoneCursor, jgroup);

                            } else if (Nickname.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {

                                // A later Nickname row for the same contact replaces this value.
                                metadata.put("nickname", phoneCursor.getString(1));

                            } else if (StructuredPostal.CONTENT_ITEM_TYPE
                                    .equalsIgnoreCase(mimeType)) {

                                JSONObject jsonExtension = postalAddressJson(locale, phoneCursor);
                                if (null != jsonExtension) {
                                    jaddress.put(jsonExtension);
                                }

                            } else if (Event.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {

                                // Events are numbered per label through eventTypeCounts.
                                appendEvent(locale, phoneCursor, jevent);

                            } else if (Organization.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {

                                putOrganization(phoneCursor, jorganization);

                            }

                        } // End While Loop

                        /* SEND THE LAST SET OF DATA IF ANY */
                        if (null != metadata) {
                            // The last contact never meets a following first row, so it is
                            // finished here with the same attachments and name defaults as above.
                            if (null != jemail && jemail.length() > 0) {
                                metadata.put("email", jemail);
                            }
                            if (null != jaddress && jaddress.length() > 0) {
                                metadata.put("addresstype", jaddress);
                            }
                            if (null != jphone && jphone.length() > 0) {
                                metadata.put("phone", jphone);
                            }
                            if (null != jgroup && jgroup.length() > 0) {
                                metadata.put("group", jgroup);
                                isOnlyMyContacts(jgroup);
                            }
                            if (null != jevent && jevent.length() > 0) {
                                metadata.put("event", jevent);
                            }
                            if (null != jorganization && jorganization.length() > 0) {
                                metadata.put("organization", jorganization);
                            }

                            if(metadata.has("displayname")) {
                                String dpn =  metadata.getString("displayname");
                                if (isValidEmail(dpn)) {
                                    // This is really not fine!
                                }
                            }
                            if(!metadata.has("firstname")) {
                                metadata.put("firstname", "");
                            }
                            if(!metadata.has("lastname")) {
                                metadata.put("lastname", "");
                            }
                        }
                        // On this path the document is added to docs without raising counter or
                        // calling flushBatchIfFull.
                        if (dataoption != null) {
                            dataoption.put("meta_data", metadata);
                            docs.put(dataoption);
                        }

                        long time_4 = System.currentTimeMillis() - time_3;
                        SyncLogger.debug("ContactJSONComposer",
                                "PLM Profiling :: time taken to compose JSON : " + time_4);

                    } // End if > 0
                } // End Try
                finally {
                    phoneCursor.close();
                }
            } // End If Not Null Contacts cursor
        } // end if inserted items > 0 or updated items > 0

        // Compose the UploadPayload using the document set.
        UploadPayload payload = null;
        //determine if this state record is available
        SyncMasterRow state = UploadDatabase.getInstance().getSyncStatus(3);
        // docs may be empty when nothing was composed
        if (null != state && (insertedItems >=1 || deletedItems >= 1 || updatedItems >= 1)
                && docs != null && docs.length() != 0) {
            // A payload is built only when sync status row 3 exists, some item was counted and
            // docs is non-empty; the remaining docs become the final batch. For example, 2,500
            // documents give batches of 1000, 1000 and 500.
            payload = new UploadPayload();
            JSONObject finaloption = new JSONObject().accumulate("docs", docs);
            batches.add(finaloption.toString());
            // Set up other information
            payload.rowCount = insertedItems;
            // The payload fields carry the counts: rowCount holds inserts, version holds updates
            // and status holds deletes.
            payload.version = updatedItems;
            payload.status = deletedItems;
            payload.items = batches;
            // changes holds only the final batch's documents, since earlier ones were moved into
            // batches when docs was replaced.
            payload.changes = docs;
            payload.fromId = 3;
            // toId takes the status row's retryCount.
            payload.toId = state.retryCount;
        } else {
            // Can't manufacture a sync record. Just signal failure.
            payload = new UploadPayload();
            // The failure payload has -1 counts and null items, with fromId still 3.
            payload.version = -1;
            payload.status = -1;
            payload.rowCount = -1;
            payload.items = null;
            payload.fromId = 3;
        }

        // markDeleted gets the comma-joined id list for table 3's contact_id column.
        if (deletedIds.size() > 0) {
            UploadDatabase.getInstance().markDeleted(3,
                    ContactsTable.contentUri, "contact_id", TextUtils.join(",", deletedIds));

            SyncLogger.debug("ContactJSONComposer", " updated dirty flag as delete for "
                    + TextUtils.join(",", deletedIds));
        }

        // Deletions that were never uploaded are removed locally, since they have no rev on the
        // server.
        if(localDeletedIds.size() > 0) {
            UploadDatabase.getInstance().bulkDelete(ContactsTable.contentUri, "contact_id", TextUtils.join(",", localDeletedIds));
            SyncLogger.debug("ContactJSONComposer", "delete these items from local table " + TextUtils.join(",", localDeletedIds));
        }

        // update skipped items in contactsDB
        if (skippedItems.size() > 0) {
            UploadDatabase.getInstance().bulkUpdate(ContactsTable.contentUri, skippedItems);
            SyncLogger.debug("ContactJSONComposer", "Total number of items skipped = " + skippedItems.size());
            SyncLogger.debug("ContactJSONComposer", "Update these skipped items as synced in local table");
        }


        // Release memory for Garbage Collection
        deletedIds.clear();
        // The lists are cleared and then set to null once their rows are written back.
        deletedIds = null;
        localDeletedIds.clear();
        localDeletedIds = null;
        skippedItems.clear();
        skippedItems = null;

        // Releases the upload database opened at the start of this method.
        UploadDatabase.getInstance().release();
        return payload;
    }

    /**
     * Moves the current documents into a new batch once the batch is full.
     *
     * @param counter number of documents in the current batch
     * @return the counter, reset to 0 after a flush
     * @throws JSONException
     */
    private int flushBatchIfFull(int counter) throws JSONException {
        // Flushes at exactly 1000 documents: docs is wrapped into {"docs":[...]}, its string is
        // stored in batches, and an empty docs starts. The caller stores the returned 0.
        if (counter == 1000) {
            SyncLogger.debug("ContactJSONComposer", " counter == BATCH_LENGTH, which is 1000");

            counter = 0;
            JSONObject finaloption = new JSONObject().accumulate("docs", docs);
            batches.add(finaloption.toString());
            docs = null;
            docs = new JSONArray();
        }

        return counter;
    }

    /**
     * Entry point. A JSONException from composing is rethrown as the same object but unchecked, so
     * callers get it without a throws clause.
     */
    @Override
    public UploadPayload compose() {
        try {
            return composeContacts();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Values from a contact's local dirty row, carried from the first pass into document building:
     * rev for _rev (null for inserts), the device mode for the device name, and the confirmed
     * phonetic alias.
     */
    private static class DirtyItem{
        private String rev;
        private int deviceId;
        private String confirmedAlias;

        DirtyItem(String rev, int deviceId, String alias){
            this.rev = rev;
            this.deviceId = deviceId;
            this.confirmedAlias = alias;
        }
    }
}
