/*
 * Builds the contacts upload payload. It reads contact ids and their dirty states from a local
 * sync table. Delete entries become delete documents. For inserts and updates it reads the
 * matching rows from the Android contacts provider and assembles one JSON document per contact
 * with names, phones, emails, addresses, groups, events, organization and photo data. Documents
 * collect in contactJsonArray, are flushed by makeJSONBatch into contactJSONList as {"docs":[...]}
 * strings once 1000 are counted, and the remainder is wrapped into a SyncData at the end.
 * Afterwards the pending delete and skip lists are applied to the local table and then dropped, so
 * each instance supports a single makeJSON call.
 */
package com.velrinor.upload.composer;

import com.samsung.android.bixby.res.StringResIds;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Patterns;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.Contacts;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on members of JSONComposer: timestampGMT is stamped into every contact document,
 * isDataIntegrityQuery chooses the local query in getQuery, and makeDeleteJSON builds delete
 * documents.
 */
@SuppressWarnings("squid:S1166")
class ContactsJSONComposer extends JSONComposer implements IJSONComposer {

    private static final String TAG = "ContactJSONComposer";
    /**
     * Used as the type whenever a label lookup yields an empty string or an event has no type, so
     * phone, email, address and event entries always carry a type key.
     */
    private static final String DUMMY_TYPE = "custom";
    private static final String CONTACT_STR = "contact";
    /**
     * Prefix handed to PLMUtils.encodedId for contact document ids, both in full documents and in
     * delete documents.
     */
    private static final String CONTACT_PREFIX_STR = "con";
    private static final String NAME_STR = "name";
    private static final String FIRST_NAME_STR = "firstname";
    private static final String LAST_NAME_STR = "lastname";
    private static final String MIDDLE_NAME_STR = "middlename";
    private static final String GROUP_NAME_STR = "group";
    private static final String GRP_ID_STR = "id";
    private static final String DISPLAY_NAME_STR = "displayname";
    private static final String PHONETIC_NAME_STR = "phoneticname";
    private static final String PREFIX_STR = "prefix";
    private static final String SUFFIX_STR = "suffix";
    private static final String PHONE_STR = "phone";
    private static final String ADDRESS_TYPE_STR = "addresstype";
    private static final String EMAIL_STR = "email";
    private static final String PHONE_TYPE_STR = "phonetype";
    private static final String EMAIL_TYPE_STR = "emailtype";
    private static final String VALUE = "value";
    private static final String CLIENT_DATA = "clientData";
    private static final String CLIENT_INDEX = "clientIndex";
    private static final String DEFAULT_STR = "default";
    private static final String PROFILE = "profile";
    private static final String PHOTO = "photo";
    private static final String LOCAL_PATH = "localPath";
    private static final String CLOUD_URI = "cloudUri";
    private static final String EVENT_STR = "event";
    private static final String EVENT_TYPE_STR = "eventtype";
    private static final String ORGANIZATION_STR = "organization";
    private static final String ORG_COMPANY_STR = "company";
    private static final String ORG_DEPART_STR = "department";
    private static final String ORG_TITLE_STR = "title";
    private static final String NICKNAME_STR = "nickname";
    private static final String STARRED_STR = "starred";
    private static final String CONFIRMED_PHONETIC_ALIAS = "confirmed_phonetic_alias";

    // composing phone number json
    private static final String MOBILE_STR = "Mobile";
    private static final String HOME_STR = "Home";
    private static final String WORK_STR = "Work";
    private static final String HOME_FAX_STR = "Home Fax";
    private static final String WORK_FAX_STR = "Work Fax";
    private static final String PAGER_STR = "Pager";
    private static final String CALLBACK_STR = "Callback";
    private static final String OTHER_STR = "Other";

    private static final String ANNIVERSARY_STR = "Anniversary";
    private static final String BIRTHDAY = "Birthday";

    /**
     * Static, so the doc_number sequence continues across instances in the same process instead of
     * restarting for each composer; it is pre-incremented, so the first document gets 1.
     */
    private static int contactDocNumber = 0;
    private Context mContext = null;
    /**
     * Documents of the current batch; makeJSONBatch replaces it with a fresh array after a flush,
     * so a reference taken earlier no longer sees new documents.
     */
    private JSONArray contactJsonArray = null;
    /**
     * Serialized batches, each a {"docs":[...]} string, in creation order; returned as
     * SyncData.jsonList.
     */
    private ArrayList<String> contactJSONList = null;

    private PhoneNumberUtils mPhoneNumberUtils = null;

    /**
     * Starting values for per-contact type suffixes; makeContactsJSON resets them to 1 whenever it
     * moves to a new contact.
     */
    private int phoneTypeCounter = 1;
    private int addressTypeCounter = 1;
    private int emailTypeCounter = 1;
    private int eventTypeCounter = 1;

    /**
     * Per-contact occurrence counts keyed by type label; replaced with new maps at every contact
     * boundary so suffixes restart for each contact.
     */
    private HashMap<String, Integer> phoneTypeMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> addressTypeMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> emailTypeMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> eventTypeMap = new HashMap<String, Integer>();

    
    // delete flag contacts and skipped items
    private ArrayList<Long> deleteFlagUpdateList = null;
    /**
     * Ids of delete entries without a revision id; they get no delete document and are removed
     * from the local table with bulkDelete at the end of makeContactsJSON.
     */
    private ArrayList<Long> deleteList = null;
    /**
     * ContentValues written back to the local table through bulkUpdate at the end of
     * makeContactsJSON.
     */
    private ArrayList<ContentValues> skipList = null;

    // group related data.
    private LongSparseArray<String> groupNameMap = null;

    // Raw data of contacts.
    public static class ContactRawData {
        /**
         * Revision id from the local table; null for inserted contacts, which makes the later put
         * of _rev drop that key.
         */
        private String revId;
        private int deviceMode;
        private String alias;

        public ContactRawData(String revId, int deviceMode, String alias) {
            this.revId = revId;
            this.deviceMode = deviceMode;
            this.alias = alias;
        }

        /**
         * The getters are static and take the instance, so callers write
         * ContactRawData.getRevId(rawData); a null argument throws NullPointerException.
         */
        public static String getRevId(ContactRawData rawData) {
            return rawData.revId;
        }

        public static int getDeviceMode(ContactRawData rawData) {
            return rawData.deviceMode;
        }

        public static String getAlias(ContactRawData rawData) {
            return rawData.alias;
        }
    }

    /**
     * Creates all collections up front and takes the application context from PlmUploadService;
     * label lookups, resource strings and provider queries all go through that context, so it must
     * be available before composing.
     */
    @SuppressWarnings("squid:S1192")
    public ContactsJSONComposer() {
        deleteFlagUpdateList = new ArrayList<Long>();
        deleteList = new ArrayList<Long>();
        skipList = new ArrayList<ContentValues>();
        contactJsonArray = new JSONArray();
        contactJSONList = new ArrayList<String>();
        groupNameMap = new LongSparseArray<String>();
        mContext = PlmUploadService.getAppContext();
    }

    /**
     * Takes the country from a five-character locale tag by its last two characters, for example
     * "en_US" gives "US"; any other length, including empty, gives "" and composePhoneNumberJson
     * then falls back to US.
     */
    private String getCountryCode(String lang) {

        if (lang.length() == 0) {
            return "";
        }

        if (lang.length() != 5) {
            return "";
        }

        return lang.substring(3, 5);
    }

    /**
     * Callers pass the language string as countryCode, and only its emptiness is checked. The type
     * index must be numeric, since Integer.parseInt throws NumberFormatException otherwise;
     * customType supplies the text for custom types. Returns the resource label for the type, or
     * "" when either input is empty.
     */
    private String getPhoneNumTypeLabel(String countryCode, String typeClientIndex, String customType) {

        if (countryCode.length() == 0) {
            return "";
        }

        if (typeClientIndex.length() == 0) {
            return "";
        }

        CharSequence label = Phone.getTypeLabel(mContext.getResources(), Integer.parseInt(typeClientIndex), customType);

        return (String) label;
    }

    /**
     * Same guards and lookup as getPhoneNumTypeLabel, using the postal address type labels.
     */
    private String getAddressTypeLabel(String countryCode, String typeClientIndex, String customType) {

        if (countryCode.length() == 0) {
            return "";
        }

        if (typeClientIndex.length() == 0) {
            return "";
        }

        CharSequence label = StructuredPostal.getTypeLabel(mContext.getResources(), Integer.parseInt(typeClientIndex),
                customType);

        return (String) label;
    }

    /**
     * Same guards and lookup as getPhoneNumTypeLabel, using the email type labels.
     */
    private String getEmailTypeLabel(String countryCode, String typeClientIndex, String customType) {

        if (countryCode.length() == 0) {
            return "";
        }

        if (typeClientIndex.length() == 0) {
            return "";
        }

        CharSequence label = Email.getTypeLabel(mContext.getResources(), Integer.parseInt(typeClientIndex), customType);

        return (String) label;
    }

    /**
     * Creates the PhoneNumberUtils instance on first use and reuses it for every later phone row.
     */
    private PhoneNumberUtils getPhoneNumberUtils() {
        if (mPhoneNumberUtils == null) {
            mPhoneNumberUtils = new PhoneNumberUtils();
        }
        return mPhoneNumberUtils;
    }

    /**
     * Builds one phone entry from the current Data row: type label or custom, formatted number,
     * the row's Data._ID as clientData, the raw type index as clientIndex and default from
     * IS_PRIMARY. Unlike email and address, an empty number still yields an entry with an empty
     * value. A JSONException is logged and the partly filled object is returned; other exceptions,
     * such as NumberFormatException from a non-numeric type, propagate to makeContactsJSON.
     */
    private JSONObject composePhoneNumberJson(String language, Cursor cursor) {

        // Set preferred phone number. "0" means not preferred, "1" means preferred
        int isPrimary = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Data.IS_PRIMARY));

        // Set phone number
        String phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
        // A null number becomes "" so the length check further down skips formatting and the entry
        // keeps an empty value.
        if (phoneNumber == null) {
            phoneNumber = "";
        }

        // Set phone type
        String typeClientIndex = cursor
                .getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));
        if (typeClientIndex == null) {
            typeClientIndex = "";
        }

        String typeLabel = cursor.getString(cursor
                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LABEL));
        if (typeLabel == null) {
            typeLabel = "";
        }

        // get the phone type in string
        String phoneType = getPhoneNumTypeLabel(language, typeClientIndex, typeLabel);

        // If phone type is empty set as Dummy phone type.
        if (phoneType.length() == 0) {
            phoneType = DUMMY_TYPE;
        }

        // get the position of country code, which is the last two letters.
        String countryCode = getCountryCode(language);

        // set countrycode as US if the countryCode is empty.
        if (countryCode.length() == 0) {
            countryCode = "US";
        }

        // format the phone number only if the contact number length is greater than zero.
        if (phoneNumber.length() > 0) {
            PhoneNumberUtils phNoUtils = getPhoneNumberUtils();
            // With a region, formatNumber returns the number in that region's display form; when
            // it cannot format it returns null and the raw number is kept.
            String formattedNumber = phNoUtils.formatNumber(phoneNumber, countryCode);
            if (formattedNumber != null) {
                phoneNumber = formattedNumber;
            }
        }

        JSONObject jsonPhoneObj = null;
        try {
            jsonPhoneObj = new JSONObject();
            jsonPhoneObj.put(PHONE_TYPE_STR, phoneType);
            jsonPhoneObj.put(VALUE, phoneNumber);

            jsonPhoneObj
                    .put(CLIENT_DATA,
                            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)) != null ? cursor
                                    .getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)) : "");
            // clientIndex holds the raw numeric type as a string, or "" when the column is null.
            jsonPhoneObj.put(CLIENT_INDEX, typeClientIndex);
            jsonPhoneObj.put(DEFAULT_STR, isPrimary == 1 ? true : false);

        } catch (JSONException e) {
            PlmLog.error(TAG, "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return jsonPhoneObj;
    }

    /**
     * Returns null for a null or empty address so the caller adds nothing; otherwise builds the
     * entry like composePhoneNumberJson, but stores the address without any formatting.
     */
    private JSONObject composeEmailJson(String language, Cursor cursor) {

        // Set preferred email. "0" means not preferred, "1" means preferred
        int isPrimary = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Data.IS_PRIMARY));

        // Set email address
        String emailId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS));
        if (emailId == null) {
            return null;
        }

        if (emailId.length() == 0) {
            return null;
        }

        // Set email type
        String typeClientIndex = cursor
                .getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.TYPE));
        if (typeClientIndex == null) {
            typeClientIndex = "";
        }

        String typeLabel = cursor.getString(cursor
                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.LABEL));
        if (typeLabel == null) {
            typeLabel = "";
        }

        String emailType = getEmailTypeLabel(language, typeClientIndex, typeLabel);

        // If email type is empty, set as Dummy email type
        if (emailType.length() == 0) {
            emailType = DUMMY_TYPE;
        }

        JSONObject jsonEmailObj = null;
        try {
            jsonEmailObj = new JSONObject();
            jsonEmailObj.put(EMAIL_TYPE_STR, emailType);
            jsonEmailObj.put(VALUE, emailId);

            jsonEmailObj
                    .put(CLIENT_DATA,
                            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)) != null ? cursor
                                    .getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)) : "");
            jsonEmailObj.put(CLIENT_INDEX, typeClientIndex);
            jsonEmailObj.put(DEFAULT_STR, isPrimary == 1 ? true : false);

        } catch (JSONException e) {
            PlmLog.error(TAG, "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return jsonEmailObj;
    }

    /**
     * Uses the provider's FORMATTED_ADDRESS as the value; when it is null or empty no address
     * entry is made, whatever the other postal columns hold.
     */
    private JSONObject composeAddressJson(String language, Cursor cursor) {

        // Set preferred address. "0" means not preferred, "1" means preferred
        int isPrimary = cursor
                .getInt(cursor.getColumnIndexOrThrow(ContactsContract.Data.IS_PRIMARY));

        // Set address
        String addressStr = cursor.getString(cursor
                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
        if (addressStr == null) {
            return null;
        }

        if (addressStr.length() == 0) {
            return null;
        }

        // Set address type
        String typeClientIndex = cursor
                .getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
        if (typeClientIndex == null) {
            typeClientIndex = "";
        }

        String typeLabel = cursor.getString(cursor
                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.LABEL));
        if (typeLabel == null) {
            typeLabel = "";
        }

        String addressType = getAddressTypeLabel(language, typeClientIndex, typeLabel);

        // If address type is empty, set as Dummy address type
        if (addressType.length() == 0) {
            addressType = DUMMY_TYPE;
        }

        JSONObject jsonAddressObj = null;
        try {
            jsonAddressObj = new JSONObject();
            jsonAddressObj.put(ADDRESS_TYPE_STR, addressType);
            jsonAddressObj.put(VALUE, addressStr);

            jsonAddressObj
                    .put(CLIENT_DATA,
                            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)) != null ? cursor
                                    .getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)) : "");
            jsonAddressObj.put(CLIENT_INDEX, typeClientIndex);
            jsonAddressObj.put(DEFAULT_STR, isPrimary == 1 ? true : false);
        } catch (JSONException e) {
            PlmLog.error(TAG, "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return jsonAddressObj;
    }

    /**
     * Returns null when both inputs are empty; otherwise nests whichever of localPath and cloudUri
     * are non-empty under photo, for example ("p", "") gives {"photo":{"localPath":"p"}}. Both
     * arguments must be non-null, since length() is called on them.
     */
    private JSONObject composeProfileJson(String photoPath, String cloudUri) {

        if (photoPath.length() == 0 && cloudUri.length() == 0) {
            return null;
        }

        JSONObject photoObj = null;
        JSONObject profileObj = null;

        try {

            if (photoPath.length() > 0) {
                photoObj = new JSONObject();
                photoObj.put(LOCAL_PATH, photoPath);
            }
            if (cloudUri.length() > 0) {
                if (photoObj == null) {
                    photoObj = new JSONObject();
                }
                photoObj.put(CLOUD_URI, cloudUri);
            }
            if (photoObj != null) {
                profileObj = new JSONObject();
                profileObj.put(PHOTO, photoObj);
            }

        } catch (JSONException e) {
            PlmLog.error(TAG, "Got Error : " + e.getMessage());
            e.printStackTrace();
        }
        return profileObj;
    }

    /**
     * Appends one event entry per Event row. The type label is suffixed with its occurrence count
     * within the contact: for a type whose label is Birthday, the first row finds no map entry and
     * gets "Birthday_1", and the second reads 1, stores 2 and gets "Birthday_2". A null type
     * leaves eventtype as custom.
     */
    private void makeContactEventJSON(String language, Cursor cursor, JSONArray objEvent) throws JSONException {
        String strDate = null;
        String clientIndex = cursor.getString(cursor.getColumnIndexOrThrow(Event.TYPE));

        boolean isPrimary = cursor
                .getInt(cursor.getColumnIndexOrThrow(ContactsContract.Data.IS_PRIMARY)) == 1 ? true : false;

        String typeLabel = cursor.getString(cursor
                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.LABEL));

        if (clientIndex != null) {
            // Integer.parseInt throws NumberFormatException on a non-numeric type, which ends
            // composing in the catch of makeContactsJSON.
            CharSequence label = Event.getTypeLabel(mContext.getResources(), Integer.parseInt(clientIndex),
                    typeLabel); // temporary string as GetTypelabel will return a charsequence
            strDate = (String) label; // String for Event type like Birthday, Anniversary
            // Generate data like strDate_1
            if (!eventTypeMap.containsKey(strDate)) {
                // If event type is not present in HashMap, add it
                eventTypeMap.put(strDate, eventTypeCounter);
            } else {
                // If event is present in HashMap, increment count & add it to HashMap
                int counter = eventTypeMap.get(strDate);
                counter++;
                eventTypeMap.put(strDate, counter);
            }

            StringBuilder typeBuffer = new StringBuilder(strDate);
            typeBuffer.append("_");
            typeBuffer.append(eventTypeMap.get(strDate));
            strDate = typeBuffer.toString();
        }
        JSONObject jsonEventObj = new JSONObject();
        jsonEventObj.put(EVENT_TYPE_STR, strDate != null ? strDate : DUMMY_TYPE);
        jsonEventObj
                .put(CLIENT_DATA, cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)) == null ? ""
                        : cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID)));
        jsonEventObj.put(DEFAULT_STR, isPrimary == true ? true : false);
        objEvent.put(jsonEventObj);
    }

    /**
     * Looks the membership's group row id up in groupNameMap, so makeContactGroupsMap must run
     * first; ids with no name or an empty name add nothing. The id is encoded with the grp prefix.
     */
    private void makeContactGroupJSON(Cursor cursor, JSONArray groupArray) throws JSONException {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(GroupMembership.GROUP_ROW_ID));
        String groupName = groupNameMap.get(id);

        if (groupName == null || groupName.isEmpty()) {
            return;
        }

        JSONObject jsonGroupObj = new JSONObject();

        jsonGroupObj.put(GRP_ID_STR, PLMUtils.encodedId(id, "grp"));
        jsonGroupObj.put(NAME_STR, groupName);

        groupArray.put(jsonGroupObj);
    }

    /**
     * Loads every group row from the provider, ordered by account_id, into groupNameMap keyed by
     * group id. Read-only groups have their stored title replaced by a resource string, and
     * unrecognized read-only titles map to the unknown string. Other groups keep their stored
     * title, which may be null.
     */
    private void makeContactGroupsMap() {
        final Uri uri = Groups.CONTENT_URI;
        final String[] projection = new String[] {
                Groups._ID, Groups.TITLE, Groups.GROUP_IS_READ_ONLY
        };
        // Column positions follow the order of the projection above.
        final int indexId = 0;
        final int indexTitle = 1;
        final int indexReadOnly = 2;
        final Cursor groupCr = mContext.getContentResolver().query(uri, projection, null, null,
                "account_id");

        try {
            // A null cursor or zero rows leaves the map empty, so makeContactGroupJSON then drops
            // every membership row.
            if (groupCr != null && groupCr.getCount() > 0) {
                while (groupCr.moveToNext()) {
                    long id = groupCr.getLong(indexId);
                    String groupName = groupCr.getString(indexTitle);

                    boolean isSystemGroup = groupCr.getInt(indexReadOnly) == 1;

                    if (isSystemGroup) {
                        if ("Friends".equals(groupName)) {
                            groupName = mContext.getString(StringResIds.system_group_friend);
                        } else if("Family".equals(groupName)) {
                            groupName = mContext.getString(StringResIds.system_group_family);
                        } else if("Coworkers".equals(groupName)) {
                            groupName = mContext.getString(StringResIds.system_group_coworker);
                        } else if("Contacts".equals(groupName)) {
                            // Contacts and My Contacts map to the same resource string.
                            groupName = mContext.getString(StringResIds.system_group_my_contacts);
                        } else if("My Contacts".equals(groupName)) {
                            groupName = mContext.getString(StringResIds.system_group_my_contacts);
                        } else if("ICE".equals(groupName)){
                            groupName = mContext.getString(StringResIds.emergency_contacts);
                        } else if("Favorites".equals(groupName)) {
                            groupName = mContext.getString(StringResIds.contactsFavoritesLabel);
                        } else if("Not Assigned".equals(groupName)) {
                            groupName = mContext.getString(StringResIds.not_assigned);
                        } else {
                            PlmLog.debug(TAG, "getSystemTitleRes : title is " + groupName);
                            groupName = mContext.getString(StringResIds.unknown);
                        }
                    }

                    groupNameMap.put(id, groupName);
                }
            }
        } finally {
            if (groupCr != null) {
                groupCr.close();
            }
        }
    }

    /**
     * Copies the StructuredName columns into the contact's metadata. JSONObject.put with a null
     * value removes the key, so a null middle name, prefix, suffix or display name leaves that key
     * absent, while first and last names are turned into "" so they are always present. The
     * display name written here replaces the one taken from the contact's first row.
     */
    private void makeContactNameJSON(Cursor cursor, JSONObject nameMap) throws JSONException {
        int middleNamePos = cursor.getColumnIndexOrThrow(StructuredName.MIDDLE_NAME);
        int prefixPos = cursor.getColumnIndexOrThrow(StructuredName.PREFIX);
        int suffixPos = cursor.getColumnIndexOrThrow(StructuredName.SUFFIX);
        int displayNamePos = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
        int firstNamePos = cursor.getColumnIndexOrThrow(StructuredName.GIVEN_NAME);
        int lastNamePos = cursor.getColumnIndexOrThrow(StructuredName.FAMILY_NAME);

        nameMap.put(MIDDLE_NAME_STR, cursor.getString(middleNamePos));
        nameMap.put(PREFIX_STR, cursor.getString(prefixPos));
        nameMap.put(SUFFIX_STR, cursor.getString(suffixPos));
        nameMap.put(DISPLAY_NAME_STR, cursor.getString(displayNamePos));

        String firstName = cursor.getString(firstNamePos);
        firstName = firstName == null ? "" : firstName;
        nameMap.put(FIRST_NAME_STR, firstName);

        String lastName = cursor.getString(lastNamePos);
        lastName = lastName == null ? "" : lastName;
        nameMap.put(LAST_NAME_STR, lastName);
    }

    /**
     * Writes only non-null company, department and title. A contact with several organization rows
     * writes into the same object, so later rows overwrite earlier keys.
     */
    private void makeContactOrganizationJSON(Cursor cursor, JSONObject organizations) throws JSONException {
        int companyPos = cursor.getColumnIndexOrThrow(Organization.COMPANY);
        int divisionPos = cursor.getColumnIndexOrThrow(Organization.DEPARTMENT);
        int titlePos = cursor.getColumnIndexOrThrow(Organization.TITLE);

        String company = cursor.getString(companyPos);
        String division = cursor.getString(divisionPos);
        String title = cursor.getString(titlePos);

        if (company != null) {
            organizations.put(ORG_COMPANY_STR, company);
        }

        if (division != null) {
            organizations.put(ORG_DEPART_STR, division);
        }

        if (title != null) {
            organizations.put(ORG_TITLE_STR, title);
        }
    }

    /**
     * True only when the contact belongs to exactly one group and that group's name equals the
     * my_contacts resource string, ignoring case.
     */
    private boolean isMyContactGroup(JSONArray group) throws JSONException {
        if (group.length() == 1
                && group.getJSONObject(0).getString(NAME_STR).equalsIgnoreCase(mContext.getString(StringResIds.my_contacts))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches the whole string against Android's EMAIL_ADDRESS pattern.
     */
    private boolean isValidEmailAddress(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Runs in three phases. First it reads the local sync table and sorts entries into inserts,
     * updates and deletes. If any inserts or updates exist, it queries the contacts provider for
     * their data rows and builds one document per contact. Finally it wraps the last batch into
     * SyncData and applies the pending local-table changes. Exceptions in the first two phases are
     * logged and the method continues with what was built; a JSONException while serializing the
     * final batch escapes unchecked.
     */
    private SyncData makeContactsJSON() {
        UploadDBManager dbMgrInstance = UploadDBManager.getInstance();
        // Opens the writable database before the raw query; dbMgrInstance.close() at the end of
        // the method releases it.
        dbMgrInstance.getWritableDatabase();

        // List of contact ids read from the local sync table
        ArrayList<Long> contactIdList = new ArrayList<Long>();
        // Revision id, device mode and phonetic alias of each inserted or updated contact
        LongSparseArray<ContactRawData> contactRawData = new LongSparseArray<ContactRawData>();
        // Counts of local entries per kind; they are reported in SyncData and also decide whether
        // the provider is queried at all.
        int contacts_inserted_sync_table = 0;
        int contacts_updated_sync_table = 0;
        int contacts_deleted_sync_table = 0;

        // Number of documents in the current batch
        int contacts_deleted = 0;
        long timeBeforeLocalCursor = System.currentTimeMillis();
        Cursor cursor = null;
        String strQuery = null;

        try {
            strQuery = getQuery();
            cursor = dbMgrInstance.rawQuery(strQuery, null);

            long timeAfterLocalCursor = System.currentTimeMillis();
            String str = "PLM Profiling :time taken to get local non synced cursor for update and delete items: "
                    + (timeAfterLocalCursor - timeBeforeLocalCursor) + " ms";
            PlmLog.debug(TAG, str);

            if (cursor != null && cursor.getCount() > 0) {

                // Column positions follow the SELECT list built by getQuery: contact_id, dirty,
                // rev_id, device_mode, confirmed_phonetic_alias.
                int columnIndexContactId = 0;
                int columnIndexOperation = 1;
                int columnRawDataRevId = 2;
                int columnRawDataDeviceMode = 3;
                int columnRawDataAlias = 4;

                long timeBeforeStringBuilding = System.currentTimeMillis();
                // Building list of values from local sync table
                while (cursor.moveToNext()) {
                    long contactId = cursor.getLong(columnIndexContactId);
                    String rawDataRevId = cursor.getString(columnRawDataRevId);
                    int rawDataDeviceMode = cursor.getInt(columnRawDataDeviceMode);
                    String rawDataAlias = cursor.getString(columnRawDataAlias);
                    ContactRawData rawData = new ContactRawData(rawDataRevId, rawDataDeviceMode, rawDataAlias);
                    int operation = cursor.getInt(columnIndexOperation);

                    // 3 counts as an update and keeps its revision id, and 2 counts as a delete;
                    // any other value only lands in contactIdList.
                    switch (operation) {
                        // Dirty flags 1 and 4 are both handled as inserts
                        case 1:

                        case 4:
                            // Inserts store a null revision id, so their documents carry no _rev
                            // key.
                            contactRawData.put(contactId, new ContactRawData(null, rawDataDeviceMode, rawDataAlias));
                            contacts_inserted_sync_table++;
                            break;

                        case 3:
                            contactRawData.put(contactId, rawData);
                            contacts_updated_sync_table++;
                            break;

                        case 2:
                            // A delete entry with a revision id becomes a delete document in the
                            // current batch and counts toward the 1000-document flush; without one
                            // it only goes to deleteList.
                            if (rawDataRevId != null && !rawDataRevId.isEmpty()) {
                                contactJsonArray.put(makeDeleteJSON(PLMUtils.encodedId(contactId,
                                        CONTACT_PREFIX_STR), cursor.getString(columnRawDataRevId)));
                                contacts_deleted++;
                                contacts_deleted_sync_table++;
                                // makeJSONBatch returns the counter unchanged, or 0 after flushing
                                // a full batch.
                                contacts_deleted = makeJSONBatch(contacts_deleted);
                            } else {
                                deleteList.add(contactId);
                            }
                            break;

                        default:
                            break;
                    }
                    // Every id, deletes included, goes into the IN clause of the provider query.
                    contactIdList.add(contactId);
                }
                long timeAfterStringBuilding = System.currentTimeMillis();
                PlmLog.debug(TAG, "PLM Profiling ::time taken for string building : "
                        + (timeAfterStringBuilding - timeBeforeStringBuilding) + " ms");
            }
        } catch (Exception e) {
            // Any failure here ends the scan; the counts, documents and list entries gathered so
            // far are kept.
            PlmLog.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        String logMsg = "Items found from local table : inserted = " + contacts_inserted_sync_table
                + " updated = " + contacts_updated_sync_table
                + " deleted = " + contacts_deleted_sync_table;
        PlmLog.debug(TAG, logMsg);

        // The provider is queried only when there is at least one insert or update; a run with
        // only deletes goes straight to building the SyncData.
        if (contacts_inserted_sync_table > 0 || contacts_updated_sync_table > 0) {
            //Make group mapping
            makeContactGroupsMap();
            // Joins the collected ids with commas, so ids 12, 15 and 20 give the clause contact_id
            // IN (12,15,20).
            String strContId = TextUtils.join(",", contactIdList);
            // The list starts and ends without quotes because the query text adds the opening
            // quote and the closing quote and parenthesis. im and note rows match no branch of the
            // mimetype chain and are passed over.
            String strContactMimeType = "vnd.android.cursor.item/email_v2','vnd.android.cursor.item/im','" +
                    "vnd.android.cursor.item/nickname','vnd.android.cursor.item/organization','" +
                    "vnd.android.cursor.item/phone_v2','vnd.android.cursor.item/group_membership','" +
                    "vnd.android.cursor.item/name','vnd.android.cursor.item/postal-address_v2','" +
                    "vnd.android.cursor.item/note','vnd.android.cursor.item/contact_event";
            strQuery = "contact_id IN (" + strContId + ")";
            PLMSyncManager syncManager = PLMSyncManager.getInstance();
            PlmInfo info = syncManager.getPLMInfo();
            // Returns null rather than a SyncData when PlmInfo is missing, so callers of makeJSON
            // must handle null.
            if (info == null) {
                PlmLog.error(TAG, "Service is DEAD. Just return !!");
                return null;
            }
            // The language string drives the type label lookups and phone formatting; for example
            // "en_US" formats numbers for the US region.
            String lang = info.getLanguage();
            // Add the supported data mimetype here.
            strQuery = strQuery + " AND mimetype IN ('" + strContactMimeType + "')";
            strQuery = strQuery + " AND sec_supports_uploading = 1";

            // Without this reset, a failing first query would leave the closed local cursor here
            // and the fallback query would be skipped.
            cursor = null;

            // Get the complete data cursor of contacts from Contacts provider
            long timeBfGetAllContactPhoneCursor = System.currentTimeMillis();
            try {
                // Rows come ordered by contact_id and then mimetype, which keeps each contact's
                // rows together; the builder loop relies on that to detect the contact boundary by
                // a change of id.
                cursor = mContext.getContentResolver().query(Data.CONTENT_URI, null, strQuery, null, "contact_id,mimetype ASC");
                long timeAfGetAllContactPhoneCursor = System.currentTimeMillis();

                String str = "PLM Profiling :: time taken to get contact phone db cursor : "
                        + (timeAfGetAllContactPhoneCursor - timeBfGetAllContactPhoneCursor);
                PlmLog.debug(TAG, str);
            } catch (Exception e) {
                PlmLog.error(TAG, "Contact DB is too old. have to use old query");
                PlmLog.error(TAG, e.getMessage());
            }

            // Older contact DBs lack sec_supports_uploading, so query again without it
            if(cursor == null) {
                try {
                    strQuery = "contact_id IN (" + strContId + ")";
                    strQuery = strQuery + " AND mimetype IN ('" + strContactMimeType + "')";
                    cursor = mContext.getContentResolver().query(Data.CONTENT_URI, null, strQuery, null, "contact_id,mimetype ASC");
                    long timeAfGetAllContactPhoneCursor = System.currentTimeMillis();

                    String str = "PLM Profiling :: time taken to get contact phone db cursor : "
                            + (timeAfGetAllContactPhoneCursor - timeBfGetAllContactPhoneCursor);
                    PlmLog.debug(TAG, str);
                } catch (Exception e) {
                    PlmLog.error(TAG, e.getMessage());
                }
            }

            // If both queries failed, nothing is composed, but delete documents already built are
            // still returned.
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        // Building JSON from cursor
                        String prevContactId = "";
                        // These builders belong to the contact being read. They stay null until
                        // the first row and are handed to the finished contact's document before
                        // being replaced.
                        JSONObject jsonObjContacts = null;
                        JSONArray jsonEmailArray = null;
                        JSONArray jsonGroupArray = null;
                        JSONObject jsonMetaDataObj = null;
                        JSONArray jsonPhoneArray = null;
                        JSONArray jsonAddressArray = null;
                        JSONObject jsonOrgObj = null;
                        JSONArray jsonObjEvent = null;
                        PlmLog.debug(TAG, " Inside makeJSON, cursor count : " + cursor.getCount());
                        String contactId = "";
                        final int contactIdPos = cursor
                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Contactables.CONTACT_ID);
                        final int mimeTypePos = cursor.getColumnIndexOrThrow(Data.MIMETYPE);
                        final int starPos = cursor.getColumnIndexOrThrow(ContactsContract.Data.STARRED);
                        final int phoneticNamePos = cursor.getColumnIndexOrThrow(ContactsContract.Data.PHONETIC_NAME);
                        long timeBeforeComposeJSON = System.currentTimeMillis();

                        while (cursor.moveToNext()) {

                            contactId = cursor.getString(contactIdPos);
                            // On a new id, the previous contact's document is completed and added.
                            // Then fresh builders, type maps and counters are created, and the
                            // contact-level fields are read from this first row.
                            if (false == prevContactId.equals(contactId)) {

                                // Add a profile of contact
                                if (jsonMetaDataObj != null && jsonMetaDataObj.length() > 0) {
                                    // Only non-empty arrays are attached, so a contact with no
                                    // email rows has no email key.
                                    if (jsonEmailArray != null) {
                                        if (jsonEmailArray.length() > 0) {
                                            jsonMetaDataObj.put(EMAIL_STR, jsonEmailArray);
                                        }
                                    }
                                    if (jsonAddressArray != null) {
                                        if (jsonAddressArray.length() > 0) {
                                            // Addresses are stored under the addresstype key, the
                                            // same string used inside each address entry for its
                                            // type.
                                            jsonMetaDataObj.put(ADDRESS_TYPE_STR, jsonAddressArray);
                                        }
                                    }
                                    if (jsonPhoneArray != null) {
                                        if (jsonPhoneArray.length() > 0) {
                                            jsonMetaDataObj.put(PHONE_STR, jsonPhoneArray);
                                        }
                                    }
                                    if (jsonGroupArray != null) {
                                        if (jsonGroupArray.length() > 0) {
                                            jsonMetaDataObj.put(GROUP_NAME_STR, jsonGroupArray);
                                            isMyContactGroup(jsonGroupArray);
                                        }
                                    }
                                    if (jsonObjEvent != null) {
                                        if (jsonObjEvent.length() > 0) {
                                            jsonMetaDataObj.put(EVENT_STR, jsonObjEvent);
                                        }
                                    }
                                    if (jsonOrgObj != null) {
                                        if (jsonOrgObj.length() > 0) {
                                            jsonMetaDataObj.put(ORGANIZATION_STR, jsonOrgObj);
                                        }
                                    }
                                    if (jsonMetaDataObj.has(DISPLAY_NAME_STR)) {
                                        isValidEmailAddress(jsonMetaDataObj.getString(DISPLAY_NAME_STR));
                                    }

                                    // A contact without a StructuredName row still gets empty
                                    // first and last names.
                                    if (!jsonMetaDataObj.has(FIRST_NAME_STR)) {
                                        jsonMetaDataObj.put(FIRST_NAME_STR, "");
                                    }
                                    if (!jsonMetaDataObj.has(LAST_NAME_STR)) {
                                        jsonMetaDataObj.put(LAST_NAME_STR, "");
                                    }

                                    // Add whole obj in the array
                                    jsonObjContacts.put("meta_data", jsonMetaDataObj);
                                    contactJsonArray.put(jsonObjContacts);
                                    // Counts the finished document toward the batch of 1000; a
                                    // flush may replace contactJsonArray, which is why the field
                                    // is read again on every put.
                                    contacts_deleted = makeJSONBatch(contacts_deleted + 1);
                                }

                                // Builders are created before _id and the other fields are
                                // written, so all later rows of this contact add to them.
                                jsonEmailArray = new JSONArray();
                                jsonAddressArray = new JSONArray();
                                jsonPhoneArray = new JSONArray();
                                jsonGroupArray = new JSONArray();
                                jsonObjEvent = new JSONArray();
                                jsonOrgObj = new JSONObject();
                                jsonObjContacts = new JSONObject();
                                jsonMetaDataObj = new JSONObject();

                                phoneTypeMap = new HashMap<String, Integer>();
                                addressTypeMap = new HashMap<String, Integer>();
                                emailTypeMap = new HashMap<String, Integer>();
                                eventTypeMap = new HashMap<String, Integer>();

                                emailTypeCounter = 1;
                                eventTypeCounter = 1;
                                addressTypeCounter = 1;
                                phoneTypeCounter = 1;

                                prevContactId = contactId;

                                // The numeric contact id is encoded with the con prefix; a
                                // non-numeric id would throw NumberFormatException and end
                                // composing.
                                jsonObjContacts.put("_id", PLMUtils.encodedId(Long.parseLong(contactId),
                                        CONTACT_PREFIX_STR));
                                // version is the same fixed string in every document.
                                jsonObjContacts.put("version", "0.82");
                                // doc_number continues from the static counter, so the third
                                // document built in the process gets 3.
                                jsonObjContacts.put("doc_number", ++contactDocNumber);
                                jsonObjContacts.put("type", CONTACT_STR);
                                jsonObjContacts.put("timestamp",
                                        System.currentTimeMillis());
                                // timestamp is the build time in milliseconds, while timestamp_GMT
                                // is the shared value from JSONComposer.
                                jsonObjContacts.put("timestamp_GMT", timestampGMT);

                                // deviceMode stays 1 when the provider returns a contact that is
                                // not in contactRawData; in that case _rev and the alias are also
                                // left out.
                                int deviceMode = 1;

                                if (contactRawData.indexOfKey(Long.parseLong(contactId)) > -1) {

                                    ContactRawData rawData = contactRawData.get(Long.parseLong(contactId));
                                    deviceMode = ContactRawData.getDeviceMode(rawData);
                                    // For inserts getRevId returns null and put removes the key,
                                    // so only updates carry _rev; a null alias likewise leaves
                                    // confirmed_phonetic_alias out.
                                    jsonObjContacts.put("_rev", ContactRawData.getRevId(rawData));
                                    jsonMetaDataObj.put(CONFIRMED_PHONETIC_ALIAS, ContactRawData.getAlias(rawData));
                                }

                                jsonObjContacts.put("device", PLMUtils.getDeviceType(deviceMode));
                                // starred as favourite
                                int isStarred = cursor.getInt(starPos);
                                // starred is always written, and is true only for the value 1;
                                // this also keeps the metadata non-empty when the contact is later
                                // finished.
                                if (isStarred == 1) {
                                    jsonMetaDataObj.put(STARRED_STR, true);
                                } else {
                                    jsonMetaDataObj.put(STARRED_STR, false);
                                }
                                // Phonetic and display name come from the contact's first row; a
                                // null value leaves the key absent, and a later name row may
                                // replace displayname.
                                String phoneticName = cursor.getString(phoneticNamePos);
                                jsonMetaDataObj.put(PHONETIC_NAME_STR, phoneticName);
                                String displayName = cursor.getString(cursor
                                        .getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                                jsonMetaDataObj.put(DISPLAY_NAME_STR, displayName);
                            }

                            // Read on every row, so each row with a photo URI rewrites the profile
                            // key and the last such row wins.
                            String photo = cursor.getString(cursor
                                    .getColumnIndexOrThrow(ContactsContract.Data.PHOTO_URI));
                            if (photo != null && photo.length() > 0) {
                                // Hard coded now need to get it some possible way
                                String cloudUri = "http://hard.coded.test/url/please/let/me/know/how/to/get/cloud/uri";
                                // Because cloudUri is a non-empty constant, the profile always
                                // holds a cloudUri, and localPath is the row's PHOTO_URI.
                                JSONObject jsonProfile = composeProfileJson(photo, cloudUri);
                                if (jsonProfile != null) {
                                    jsonMetaDataObj.put(PROFILE, jsonProfile);
                                }
                            }

                            // Each row is routed by its mimetype, compared ignoring case; rows of
                            // other kinds match no branch and add nothing.
                            String mimeType = cursor.getString(mimeTypePos);
                            if (Phone.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                // Each contact may have no or many types phone number.
                                JSONObject jsonPhoneObj = composePhoneNumberJson(lang, cursor);
                                if (jsonPhoneObj != null) {
                                    jsonPhoneArray.put(jsonPhoneObj);
                                }
                            } else if (Email.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                // Each contact may have no or many types Email Id
                                JSONObject jsonObjEmail = composeEmailJson(lang, cursor);
                                if (jsonObjEmail != null) {
                                    jsonEmailArray.put(jsonObjEmail);
                                }
                            } else if (StructuredName.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                makeContactNameJSON(cursor, jsonMetaDataObj);
                            } else if (GroupMembership.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                makeContactGroupJSON(cursor, jsonGroupArray);
                            } else if (Nickname.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                // A contact with several nickname rows keeps only the last one; a
                                // null name removes the key.
                                jsonMetaDataObj.put(NICKNAME_STR, cursor.getString(cursor.getColumnIndexOrThrow(Nickname.NAME)));
                            } else if (StructuredPostal.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                // Each contact may have no or many types of address
                                JSONObject jsonObjAddress = composeAddressJson(lang, cursor);
                                if (jsonObjAddress != null) {
                                    jsonAddressArray.put(jsonObjAddress);
                                }
                            } else if (Event.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                makeContactEventJSON(lang, cursor, jsonObjEvent);
                            } else if (Organization.CONTENT_ITEM_TYPE.equalsIgnoreCase(mimeType)) {
                                makeContactOrganizationJSON(cursor, jsonOrgObj);
                            }
                        }

                        // Add the profile of the last contact
                        if (jsonMetaDataObj != null) {

                            // The last contact is finished here with the same steps as in the
                            // loop, because no later change of id triggers it.
                            if (jsonEmailArray != null && jsonEmailArray.length() > 0) {
                                jsonMetaDataObj.put(EMAIL_STR, jsonEmailArray);
                            }
                            if (jsonAddressArray != null && jsonAddressArray.length() > 0) {
                                jsonMetaDataObj.put(ADDRESS_TYPE_STR, jsonAddressArray);
                            }
                            if (jsonPhoneArray != null && jsonPhoneArray.length() > 0) {
                                jsonMetaDataObj.put(PHONE_STR, jsonPhoneArray);
                            }
                            if (jsonGroupArray != null && jsonGroupArray.length() > 0) {
                                jsonMetaDataObj.put(GROUP_NAME_STR, jsonGroupArray);
                                isMyContactGroup(jsonGroupArray);
                            }
                            if (jsonObjEvent != null && jsonObjEvent.length() > 0) {
                                jsonMetaDataObj.put(EVENT_STR, jsonObjEvent);
                            }
                            if (jsonOrgObj != null && jsonOrgObj.length() > 0) {
                                jsonMetaDataObj.put(ORGANIZATION_STR, jsonOrgObj);
                            }
                            if (jsonMetaDataObj.has(DISPLAY_NAME_STR)) {
                                isValidEmailAddress(jsonMetaDataObj.getString(DISPLAY_NAME_STR));
                            }
                            if (!jsonMetaDataObj.has(FIRST_NAME_STR)) {
                                jsonMetaDataObj.put(FIRST_NAME_STR, "");
                            }
                            if (!jsonMetaDataObj.has(LAST_NAME_STR)) {
                                jsonMetaDataObj.put(LAST_NAME_STR, "");
                            }

                        }

                        // Add whole obj in the array
                        if (jsonObjContacts != null) {
                            // This final document goes straight into contactJsonArray without a
                            // makeJSONBatch call; the array is serialized after the cursor is
                            // closed.
                            jsonObjContacts.put("meta_data", jsonMetaDataObj);
                            contactJsonArray.put(jsonObjContacts);
                        }

                        long timeAfterComposeJSON = System.currentTimeMillis();
                        String str = "PLM Profiling :: time taken to compose JSON : "
                                + (timeAfterComposeJSON - timeBeforeComposeJSON);
                        PlmLog.debug(TAG, str);


                    }
                } catch (Exception e) {
                    // Errors while composing are logged; documents already in contactJsonArray and
                    // contactJSONList remain and are returned.
                    PlmLog.error(TAG, e.getMessage());
                } finally {
                    cursor.close();
                }
            }
        } // End of (contacts_inserted_sync_table > 0 || contacts_updated_sync_table > 0)

        // The sync table entry supplies syncType; without an entry the empty SyncData branch is
        // taken even if documents were built.
        SyncMasterData syncTableEntry = UploadDBManager.getInstance().getSyncTableEntry(3);
        SyncData syncData = new SyncData();
        if (syncTableEntry != null
                && (contacts_inserted_sync_table > 0 || contacts_deleted_sync_table > 0 || contacts_updated_sync_table > 0)
                && contactJsonArray != null && contactJsonArray.length() != 0) {
            String contactsJson;
            try {
                // accumulate on an empty object stores the array itself, giving {"docs":[...]},
                // the same wrapping makeJSONBatch uses for full batches.
                contactsJson = new JSONObject().accumulate("docs", contactJsonArray).toString();
            } catch (JSONException e) {
                // sneakyThrow lets the checked JSONException leave makeContactsJSON without a
                // throws clause.
                throw sneakyThrow(e);
            }
            // The final batch is added after any full batches already in the list, so the batches
            // stay in creation order.
            contactJSONList.add(contactsJson);

            syncData.created = contacts_inserted_sync_table;
            syncData.modified = contacts_updated_sync_table;
            syncData.deleted = contacts_deleted_sync_table;
            syncData.jsonList = contactJSONList;
            // jsonDataArrayObj holds only this last batch, not the batches flushed by
            // makeJSONBatch.
            syncData.jsonDataArrayObj = contactJsonArray;
            syncData.syncDataType = 3;
            syncData.syncType = syncTableEntry.syncType;
        } else {
            // All three counts are set to -1 and jsonList to null; syncType keeps its default.
            syncData.modified = -1;
            syncData.deleted = -1;
            syncData.created = -1;
            syncData.jsonList = null;
            syncData.syncDataType = 3;
        }

        // Passes the ids in deleteFlagUpdateList, joined with commas, to updateDeletedItems, which
        // by its log text marks their dirty flag as delete.
        if (deleteFlagUpdateList.size() > 0) {
            UploadDBManager.getInstance().updateDeletedItems(3, Contacts.CONTENT_URI,
                    "contact_id", TextUtils.join(",", deleteFlagUpdateList));

            PlmLog.debug(TAG, " updated dirty flag as delete for " + TextUtils.join(",", deleteFlagUpdateList));
        }

        // Removes the delete entries that had no revision id from the local table; ids 7 and 9 are
        // passed as "7,9".
        if (deleteList.size() > 0) {
            UploadDBManager.getInstance().bulkDelete(Contacts.CONTENT_URI,
                    "contact_id", TextUtils.join(",", deleteList));
            PlmLog.debug(TAG, "delete these items from local table " + TextUtils.join(",", deleteList));
        }

        // bulkUpdate writes each ContentValues in skipList back to the local table.
        if (skipList.size() > 0) {
            UploadDBManager.getInstance().bulkUpdate(Contacts.CONTENT_URI, skipList);
            PlmLog.debug(TAG, "Total number of items skipped = " + skipList.size());
            PlmLog.debug(TAG, "Update these skipped items as synced in local table");
        }

        // The lists are cleared and set to null, so each instance supports a single
        // makeContactsJSON run.
        deleteFlagUpdateList.clear();
        deleteFlagUpdateList = null;
        deleteList.clear();
        deleteList = null;
        skipList.clear();
        skipList = null;
        // Closes the database opened at the start of the method.
        dbMgrInstance.close();
        return syncData;
    }


    /**
     * Both branches select the same five columns, in the order makeContactsJSON reads them, from
     * the local contacts table named by Contacts.CONTENT_URI. The data integrity query keeps only
     * dirty = '1' entries, which the switch handles as inserts; the normal query takes dirty
     * values 1, 2 and 3.
     */
    private String getQuery() {
        String strQuery = null;

        PlmLog.debug("DataIntegritySession", "isDataIntegrityQuery = " + isDataIntegrityQuery);
        if (isDataIntegrityQuery) {
            PlmLog.info(TAG, "query for data integrity.");
            strQuery = new StringBuilder("SELECT contact_id, dirty, rev_id, device_mode, confirmed_phonetic_alias FROM ")
                    .append(Contacts.CONTENT_URI)
                    .append(" WHERE dirty = '1'").toString();
        } else {
            // The list joins to "1,2,3", giving WHERE dirty IN (1,2,3 ).
            ArrayList<String> sList = new ArrayList<String>();
            sList.add(Integer.toString(1));
            sList.add(Integer.toString(2));
            sList.add(Integer.toString(3));

            strQuery = new StringBuilder("SELECT contact_id , dirty , rev_id , device_mode , confirmed_phonetic_alias FROM ")
                    .append(Contacts.CONTENT_URI).append(" WHERE dirty IN (")
                    .append(TextUtils.join(",", sList)).append(" ) ").toString();
        }

        return strQuery;
    }

    /**
     * Takes the running document count and flushes when it reaches exactly 1000. The current array
     * is wrapped as {"docs":[...]} into contactJSONList and replaced by an empty array, and 0 is
     * returned. Any other count comes back unchanged: 999 stays 999, and the next document makes
     * it 1000. Callers must add one document at a time, since a count that skips past 1000 never
     * flushes.
     */
    private int makeJSONBatch(int contacts_deleted_sync_table) throws JSONException {
        int counter = contacts_deleted_sync_table;

        if (counter == 1000) {
            PlmLog.debug(TAG, " counter == BATCH_LENGTH, which is 1000");
            String strContactsJson = new JSONObject().accumulate("docs", contactJsonArray).toString();
            contactJSONList.add(strContactsJson);
            counter = 0;
            contactJsonArray = null;
            contactJsonArray = new JSONArray();
        }
        return counter;
    }

    /**
     * Entry point from IJSONComposer; all work happens in makeContactsJSON.
     */
    @Override
    public SyncData makeJSON() {
        return makeContactsJSON();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is unchecked under
        // erasure, so the original checked exception is thrown unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
