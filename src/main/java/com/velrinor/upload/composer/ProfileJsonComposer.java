/*
 * Reads changed profile rows from the unified profile table and turns them into one upload payload
 * of JSON documents, returned as SyncData with sync data type 52. makeJSON delegates to
 * makeProfileJSON. It first selects summary rows, then for each profile reads detail rows (mime
 * types 0, 3, 4, 5) into a ProfileDataItem to build a handmade section, and reads a mime type 1
 * row to build an account-fetched section. Each fill helper writes values into a JSON object or
 * array supplied by the caller. It also writes a "keys" descriptor that lists the member names
 * present, grouped by value kind (str, int, json, jsonArr). Deleted profiles become delete
 * documents or are removed locally, and the counts of inserted, updated and deleted documents
 * decide whether a payload is returned at all.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;

import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.UnifiedProfile;
import com.velrinor.upload.datatype.item.ProfileDataItem;
import com.velrinor.upload.datatype.item.ProfileDataItem.ProfileDetailInfo;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Composer for profile documents. The scratch fields keys and keyList are overwritten by each fill
 * helper, so they carry nothing between calls, and each user assigns fresh objects before filling
 * them.
 */
class ProfileJsonComposer extends JSONComposer implements IJSONComposer {

    private static final String TAG = "ProfileJsonComposer";
    private static final String TYPE_PROFILE = "profile";
    private static final String KEY_SELECT_SOURCE = "selectSource";
    private static final String KEY_HANDMADE = "handmade";
    private static final String KEY_ACCOUNT_FETCHED = "accountFetched";

    /**
     * Payloads built by this instance. Each makeProfileJSON call that counts a change appends one
     * more string and hands out this same list as jsonList, so a reused instance also returns the
     * strings from earlier calls.
     */
    private ArrayList<String> profileJSONList = null;

    private static final String KEY_AF_NAME = "name";
    private static final String KEY_AF_NAME_PREFIX = "prefix";
    private static final String KEY_AF_NAME_NAME = "name";
    private static final String KEY_AF_NAME_SUFFIX = "suffix";
    private static final String KEY_AF_NAME_NAME_FIRST = "first";
    private static final String KEY_AF_NAME_NAME_MIDDLE = "middle";
    private static final String KEY_AF_NAME_NAME_LAST = "last";
    private static final String KEY_AF_NAME_NICK_NAME = "nick";
    private static final String KEY_AF_NAME_PHONETIC_NAME_FIRST = "phoneticFirst";
    private static final String KEY_AF_NAME_PHONETIC_NAME_MIDDLE = "phoneticMiddle";
    private static final String KEY_AF_NAME_PHONETIC_NAME_LAST = "phoneticLast";

    private static final String KEY_AF_IMAGE = "image";
    private static final String KEY_AF_IMAGE_MIME = "mime";
    private static final String KEY_AF_IMAGE_SRC = "src";
    private static final String KEY_AF_IMAGE_DATA_ID_IN_CONTACT = "dataIdInContact";
    private static final String KEY_AF_IMAGE_ID_IN_CONTACT = "idInContact";
    private static final String KEY_PHONE_ARRAY = "phoneNumbers";
    private static final String KEY_EMAIL_ARRAY = "emailAddresses";
    private static final String KEY_EVENTS_ARRAY = "events";

    private static final String KEY_AF_BIRTHDAY = "birthday";
    private static final String KEY_AF_GENDER = "gender";
    private static final String KEY_AF_ACCOUNT_PROVIDER = "accountProvider";

    private static final String KEY_ORG = "organization";
    private static final String KEY_ORG_TITLE = "title";
    private static final String KEY_ORG_DEPARTMENT = "department";
    private static final String KEY_ORG_COMPANY = "company";

    private static final String KEY_PHONE_NUMBER = "number";
    private static final String KEY_EMAIL_ADDRESS = "address";
    private static final String KEY_TYPE = "type";
    private static final String KEY_EVENT_EVENT = "event";
    private static final String KEY_EVENT_LABEL = "label";

    /**
     * Shared scratch descriptor. An object already placed into a parent JSON stays there when the
     * field is later reassigned, so the mimeType 0 branch and the fill helpers can reuse the field
     * one after another.
     */
    private JSONObject keys;
    private JSONArray keyList;

    /**
     * Static, so the doc_number sequence continues across instances and calls. It is
     * pre-incremented, so the first document gets 1 and the second gets 2, and nothing here resets
     * it.
     */
    private static int profileDocNumber;

    public ProfileJsonComposer() {
        profileJSONList = new ArrayList<String>();
    }

    /**
     * Appends one object per entry in the item's email list, each with address, type and a
     * descriptor listing both as strings. A null list leaves the array untouched. A JSONException
     * ends the loop after printing its trace, and entries already appended stay in the array.
     */
    private void fillEmailObject(ProfileDataItem profileDataItem, JSONArray emailJSONArr) {
        try {
            ArrayList<ProfileDetailInfo> emailList = profileDataItem.getEmailList();

            if (emailList != null) {
                for (ProfileDataItem.ProfileDetailInfo email : emailList) {
                   JSONObject object = new JSONObject();
                   JSONObject keys = new JSONObject();
                   JSONArray keyList = new JSONArray();

                   keyList.put(KEY_EMAIL_ADDRESS);
                   keyList.put(KEY_TYPE);
                   keys.put("str", keyList);

                   object.put("keys", keys);
                   // The value comes from column data1 and the type from data2 of the detail row.
                   // With org.json, putting a null value leaves that member out of the object.
                   object.put(KEY_EMAIL_ADDRESS, email.getValue());
                   object.put(KEY_TYPE, email.getType());
                   emailJSONArr.put(object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the email pattern, but the label is optional. For a label such as "Work" the
     * descriptor is [label, type, event]. For a null or empty label it is [type, event] and no
     * label member is written.
     */
    private void fillEventObject(ProfileDataItem profileDataItem, JSONArray eventJSONArr) {
        try {
            ArrayList<ProfileDetailInfo> eventList = profileDataItem.getEventList();
            if (eventList != null) {
                for (ProfileDataItem.ProfileDetailInfo event : eventList) {
                   JSONObject object = new JSONObject();
                   JSONObject keys = new JSONObject();
                   JSONArray keyList = new JSONArray();

                   if ((event.getLabel() != null) && !event.getLabel().isEmpty()) {
                       keyList.put(KEY_EVENT_LABEL); 
                       object.put(KEY_EVENT_LABEL, event.getLabel()); 
                   }
                   keyList.put(KEY_TYPE);
                   keyList.put(KEY_EVENT_EVENT);
                   keys.put("str", keyList);
                   object.put("keys", keys);
                   object.put(KEY_TYPE, event.getType());
                   object.put(KEY_EVENT_EVENT, event.getValue());
                   eventJSONArr.put(object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assembles one source section into handAndAFJSON. Birthday, gender and account provider are
     * written as strings only when non-empty. Phone, email and event arrays are written only when
     * non-null and non-empty. The handmade call passes every part, while the account-fetched call
     * passes only a name. A JSONException propagates to the outer catch in makeProfileJSON.
     */
    private void fillHandAndAccountFetchedObj(ProfileDataItem profileDataItem, JSONObject nameJSON, JSONObject imageJSON,
            JSONArray phoneArr, JSONArray emailArr, JSONArray eventArr, JSONObject organizationJSON, JSONObject handAndAFJSON)
            throws JSONException {

        keys = new JSONObject();
        keyList = new JSONArray();
        if((profileDataItem.getBirthday() != null) && !profileDataItem.getBirthday().isEmpty()) {
            keyList.put(KEY_AF_BIRTHDAY);
            handAndAFJSON.put(KEY_AF_BIRTHDAY, profileDataItem.getBirthday());
        }
        if((profileDataItem.getGender() != null) && !profileDataItem.getGender().isEmpty()) {
            keyList.put(KEY_AF_GENDER);
            handAndAFJSON.put(KEY_AF_GENDER, profileDataItem.getGender());
        }
        if((profileDataItem.getAccProvider() != null) && !profileDataItem.getAccProvider().isEmpty()) { 
            keyList.put(KEY_AF_ACCOUNT_PROVIDER);
            handAndAFJSON.put(KEY_AF_ACCOUNT_PROVIDER, profileDataItem.getAccProvider());
        }
        keys.put("str", keyList);

        // "name" is always listed under "json", but "image" and "organization" only when their
        // objects were passed. The account-fetched call passes null for them.
        keyList = new JSONArray();
        keyList.put(KEY_AF_NAME);
        if ((imageJSON != null)) {
            keyList.put(KEY_AF_IMAGE);
        }
        if ((organizationJSON != null)) {
            keyList.put(KEY_ORG);
        }
        keys.put("json", keyList);

        keyList = new JSONArray();
        // An array that exists but is empty is neither listed nor stored, so a profile without
        // phone rows has no phoneNumbers member.
        if ((phoneArr != null) && (phoneArr.length()>0)) {
            keyList.put(KEY_PHONE_ARRAY);
            handAndAFJSON.put(KEY_PHONE_ARRAY, phoneArr);
        }
        if ((emailArr != null) && (emailArr.length()>0)) {
            keyList.put(KEY_EMAIL_ARRAY);
            handAndAFJSON.put(KEY_EMAIL_ARRAY, emailArr);
        }
        if ((eventArr != null) && (eventArr.length()>0)) {
            keyList.put(KEY_EVENTS_ARRAY);
            handAndAFJSON.put(KEY_EVENTS_ARRAY, eventArr);
        }

        keys.put("jsonArr", keyList);
        handAndAFJSON.put("keys", keys);

        // Android's org.json removes the member when the value is null instead of storing JSON
        // null. So a null image or organization object is simply absent; this covers the
        // account-fetched call and a profile with no mime type 0 row.
        handAndAFJSON.put(KEY_AF_NAME, nameJSON);
        handAndAFJSON.put(KEY_AF_IMAGE, imageJSON);
        handAndAFJSON.put(KEY_ORG, organizationJSON);
    }

    /**
     * Writes the image source and MIME type when non-empty and describes them as strings. An item
     * with neither value still gets a keys object with an empty str list.
     */
    private void fillImageObject(ProfileDataItem profileDataItem, JSONObject imageJSON) throws JSONException {
        keys = new JSONObject();
        keyList = new JSONArray();
        String temp = null;
        if(((temp = profileDataItem.getImageSrc()) != null) && !temp.isEmpty()) {
            keyList.put(KEY_AF_IMAGE_SRC);
            imageJSON.put(KEY_AF_IMAGE_SRC, profileDataItem.getImageSrc());
        }
        if((profileDataItem.getImageMimeType() != null) && !profileDataItem.getImageMimeType().isEmpty()) {
            keyList.put(KEY_AF_IMAGE_MIME);
            imageJSON.put(KEY_AF_IMAGE_MIME, profileDataItem.getImageMimeType());
        }
        keys.put("str", keyList);

        imageJSON.put("keys", keys);
    }

    /**
     * Copies each non-null, non-empty name part into nameJSON and lists it under str in check
     * order: first, middle, last, phonetic first/middle/last, nick, suffix, prefix. For example,
     * first "Ana" and last "Ruiz" give keys {str:[first,last]}. It serves both the handmade name
     * and the account-fetched name.
     */
    private void fillNameObject(ProfileDataItem profileDataItem, JSONObject nameJSON) throws JSONException {
        keys = new JSONObject();
        keyList = new JSONArray();

        if ((profileDataItem.getNameFirst() != null) && !profileDataItem.getNameFirst().isEmpty()) {
            keyList.put(KEY_AF_NAME_NAME_FIRST);
            nameJSON.put(KEY_AF_NAME_NAME_FIRST, profileDataItem.getNameFirst());
        }

        if ((profileDataItem.getNameMiddle() != null) && !profileDataItem.getNameMiddle().isEmpty()) {
            keyList.put(KEY_AF_NAME_NAME_MIDDLE);
            nameJSON.put(KEY_AF_NAME_NAME_MIDDLE, profileDataItem.getNameMiddle());
        }

        if ((profileDataItem.getNameLast() != null) && !profileDataItem.getNameLast().isEmpty()) {
            keyList.put(KEY_AF_NAME_NAME_LAST);
            nameJSON.put(KEY_AF_NAME_NAME_LAST, profileDataItem.getNameLast());
        }

        if ((profileDataItem.getPhNameFirst() != null) && !profileDataItem.getPhNameFirst().isEmpty()) {
            keyList.put(KEY_AF_NAME_PHONETIC_NAME_FIRST);
            nameJSON.put(KEY_AF_NAME_PHONETIC_NAME_FIRST, profileDataItem.getPhNameFirst());
        }

        if ((profileDataItem.getPhNameMiddle() != null) && !profileDataItem.getPhNameMiddle().isEmpty()) {
            keyList.put(KEY_AF_NAME_PHONETIC_NAME_MIDDLE);
            nameJSON.put(KEY_AF_NAME_PHONETIC_NAME_MIDDLE, profileDataItem.getPhNameMiddle());
        }

        if ((profileDataItem.getPhNamelast() != null) && !profileDataItem.getPhNamelast().isEmpty()) {
            keyList.put(KEY_AF_NAME_PHONETIC_NAME_LAST);
            nameJSON.put(KEY_AF_NAME_PHONETIC_NAME_LAST, profileDataItem.getPhNamelast());
        }

        if ((profileDataItem.getNickName() != null) && !profileDataItem.getNickName().isEmpty()) {
            keyList.put(KEY_AF_NAME_NICK_NAME);
            nameJSON.put(KEY_AF_NAME_NICK_NAME, profileDataItem.getNickName());
        }

        if ((profileDataItem.getSuffix() != null) && !profileDataItem.getSuffix().isEmpty()) {
            keyList.put(KEY_AF_NAME_SUFFIX);
            nameJSON.put(KEY_AF_NAME_SUFFIX, profileDataItem.getSuffix());
        }

        if ((profileDataItem.getPrefix() != null) && !profileDataItem.getPrefix().isEmpty()) {
            keyList.put(KEY_AF_NAME_PREFIX);
            nameJSON.put(KEY_AF_NAME_PREFIX, profileDataItem.getPrefix());
        }
        keys.put("str", keyList);

        nameJSON.put("keys", keys);
    }

    /**
     * Uses the same presence rule for title, department and company. The keys order follows the
     * checks (title, department, company), not the order of the constants.
     */
    private void fillOrganizationObject(ProfileDataItem profileDataItem, JSONObject organizationJSON) throws JSONException {
        keys = new JSONObject();
        keyList = new JSONArray();
        String temp = null;

        if(((temp = profileDataItem.getOrgTitle()) != null) && !temp.isEmpty()) {
            keyList.put(KEY_ORG_TITLE);
            organizationJSON.put(KEY_ORG_TITLE, profileDataItem.getOrgTitle());
        }
        if((profileDataItem.getOrgDepartment() != null) && !profileDataItem.getOrgDepartment().isEmpty()) {
            keyList.put(KEY_ORG_DEPARTMENT);
            organizationJSON.put(KEY_ORG_DEPARTMENT, profileDataItem.getOrgDepartment());
        }
        if(((temp = profileDataItem.getOrgCompany()) != null) && !temp.isEmpty()) {
            keyList.put(KEY_ORG_COMPANY);
            organizationJSON.put(KEY_ORG_COMPANY, profileDataItem.getOrgCompany());
        }

        keys.put("str", keyList);
        organizationJSON.put("keys", keys);
    }

    /**
     * Rebuilds the whole phone array from the item's entire phone list on every call. After the
     * last call, the caller's array holds every phone seen so far, each with number, type and a
     * str descriptor.
     */
    private void fillPhoneArray(ProfileDataItem profileDataItem, JSONArray phoneJSON) {
        try {
            ArrayList<ProfileDetailInfo> phoneNumbers = profileDataItem.getPhoneNumberList();
            if (phoneNumbers != null) {
                for (ProfileDataItem.ProfileDetailInfo phone : phoneNumbers) {
                   JSONObject object = new JSONObject();
                   JSONObject keys = new JSONObject();
                   JSONArray keyList = new JSONArray();

                   keyList.put(KEY_PHONE_NUMBER);
                   keyList.put(KEY_TYPE);
                   keys.put("str", keyList);

                   object.put("keys", keys);
                   object.put(KEY_PHONE_NUMBER, phone.getValue());
                   object.put(KEY_TYPE, phone.getType());
                   phoneJSON.put(object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects summary rows whose dirty flag is 1, 2 or 3, with device_mode 1 and mime_type 2; the
     * dirty list joins to "1,2,3". makeProfileJSON treats 2 as a delete and 3 with a revision as
     * an update.
     */
    private String getQuery() {
        ArrayList<String> dirtyList = new ArrayList<String>();
        dirtyList.add(Integer.toString(1));
        dirtyList.add(Integer.toString(2));
        dirtyList.add(Integer.toString(3));

        return "SELECT _id , dirty , device_mode , rev_id FROM " 
                + UnifiedProfile.CONTENT_URI
                + " WHERE dirty IN (" + TextUtils.join(",", dirtyList) + ") AND " 
                + "device_mode = 1 AND mime_type = 2";
    }

    @SneakyThrows
    private SyncData makeProfileJSON() {
        JSONArray docsJSONArray = new JSONArray();
        UploadDBManager.getInstance().getWritableDatabase();
        Cursor unifiedProfileIDCursor = null;
        Cursor detailCursor = null;
        Cursor cursorForAccountFetchedJSON = null;

        PlmLog.debug(TAG, " makeProfileJSON ");
        // These counts go into the SyncData result and decide whether any payload is returned.
        int createdCnt=0; 
        int deletedCnt=0;
        int updatedCnt=0;

        try {
            String queryString = getQuery();
            // Any exception from here to the end of the loop reaches the outer catch, which only
            // logs. Documents already added and the counts so far are kept, but the local bulk
            // delete is skipped if the loop did not finish.
            unifiedProfileIDCursor = UploadDBManager.getInstance().rawQuery(queryString, null); 
            if( unifiedProfileIDCursor!=null && unifiedProfileIDCursor.getCount()>0)  {
                PlmLog.debug(TAG, " unifiedProfileIDCursor NOT NULL ");

                int detailDirty;
                int deviceType;
                String profileID;
                String revID,where;
                String deleteRawIDs = "";
                ProfileDataItem profileDataItem = null;
                // Quoted ids of deleted profiles that have no revision, collected for a single
                // local delete after the loop.
                ArrayList<String> idsToBeDetele = new ArrayList<String>();

                while(unifiedProfileIDCursor.moveToNext())
                {
                    // Fresh containers for each row. The part objects start null, so a profile
                    // lacking a given detail row passes null and that part is left out.
                    JSONObject docSectionJSON = new JSONObject();
                    JSONObject innerDataSectionJSON = new JSONObject();

                    JSONObject nameJSON = null;
                    JSONObject imageJSON = null;
                    JSONObject organizationJSON = null;
                    JSONArray phoneArr = null;
                    JSONArray emailArr = null;
                    JSONArray eventArr = null;

                   detailDirty = unifiedProfileIDCursor.getInt(unifiedProfileIDCursor.getColumnIndexOrThrow("dirty"));
                   profileID = unifiedProfileIDCursor.getString(unifiedProfileIDCursor.getColumnIndexOrThrow("_id"));
                   revID = unifiedProfileIDCursor.getString(unifiedProfileIDCursor.getColumnIndexOrThrow("rev_id"));
                   deviceType = unifiedProfileIDCursor.getInt(unifiedProfileIDCursor.getColumnIndexOrThrow("device_mode"));

                    // Dirty 2 marks a deleted profile and goes to the delete branch. Dirty 1 and 3
                    // build a full document.
                    if(detailDirty != 2) {
                        PlmLog.debug(TAG, " INSERT/UPDATE CASE  ");
                        final String[] projections = { 
                            "birthday",
                            "prefix", 
                            "suffix",
                            "nickName", 
                            "dataIdInContact", 
                            "idInContact", 
                            "account_Provider",
                            "ph_first", 
                            "ph_middle", 
                            "ph_last",
                            "image_src", 
                            "image_type",
                            "first", 
                            "middle", 
                            "last", 
                            "gender",
                            "org_title", 
                            "org_company", 
                            "org_department",
                            "data1", 
                            "data2", 
                            "data3", 
                            "mime_type"
                        };

                        where = "_id = ?  AND mime_type IN " + "(0,3,5,4)";
                        // Reads the detail rows for this profile: mime type 0 carries the scalar
                        // fields, 3 phones, 4 emails and 5 events. One _id selects several rows of
                        // different mime types.
                        detailCursor = UploadDBManager.getInstance().query(UnifiedProfile.CONTENT_URI, projections, where, new String[] { profileID }, null);
                        profileDataItem = new ProfileDataItem();	

                        try {
                            if (detailCursor != null) {
                                if (detailCursor.getCount() > 0) {
                                    while (detailCursor.moveToNext()) {
                                        long mimeType = detailCursor.getLong(detailCursor.getColumnIndexOrThrow("mime_type"));

                                        // If a profile has more than one mime type 0 row, the last
                                        // one read overwrites the fields and rebuilds the name,
                                        // image and organization objects.
                                        if(mimeType == 0) {
                                            updateProfileDS(profileDataItem,detailCursor);

                                            // Data section descriptor: selectSource is a string,
                                            // always "handmade" here, while handmade and
                                            // accountFetched are nested objects.
                                            keys = new JSONObject();
                                            keyList = new JSONArray();
                                            keyList.put(KEY_SELECT_SOURCE);
                                            keys.put("str", keyList);

                                            keyList = new JSONArray();
                                            keyList.put(KEY_HANDMADE);
                                            keyList.put(KEY_ACCOUNT_FETCHED);
                                            keys.put("json", keyList);
                                            innerDataSectionJSON.put("keys", keys);

                                            innerDataSectionJSON.put(KEY_SELECT_SOURCE, KEY_HANDMADE);
                                            nameJSON = new JSONObject();
                                            fillNameObject(profileDataItem, nameJSON);

                                            imageJSON = new JSONObject();
                                            fillImageObject(profileDataItem, imageJSON);

                                            organizationJSON = new JSONObject();
                                            fillOrganizationObject(profileDataItem, organizationJSON);
                                        }

                                        if(mimeType == 3) {
                                            ProfileDetailInfo phone = new ProfileDetailInfo();

                                            phone.setValue(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data1")));
                                            phone.setType(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data2")));
                                            if(profileDataItem.getPhoneNumberList() == null)
                                                profileDataItem.setPhoneNumberList(new ArrayList<ProfileDataItem.ProfileDetailInfo>());
                                            profileDataItem.getPhoneNumberList().add(phone);
                                            // A new array is rebuilt from the accumulated list on
                                            // each phone row. With three phone rows, the array
                                            // built on the third row holds all three and replaces
                                            // the earlier ones.
                                            phoneArr = new JSONArray();
                                            fillPhoneArray(profileDataItem, phoneArr);
                                        }
                                        if(mimeType == 4) {
                                            ProfileDetailInfo email = new ProfileDetailInfo();

                                            email.setValue(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data1")));
                                            email.setType(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data2")));
                                            email.setLabel(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data3")));
                                            // Same rebuild-per-row approach as phones: the last
                                            // email row leaves emailArr holding every email of the
                                            // profile.
                                            emailArr = new JSONArray();
                                            if(profileDataItem.getEmailList() == null)
                                                profileDataItem.setEmailList(new ArrayList<ProfileDetailInfo>());
                                            profileDataItem.getEmailList().add(email);
                                            fillEmailObject(profileDataItem, emailArr);
                                        }
                                        if(mimeType == 5) {
                                            ProfileDetailInfo event = new ProfileDetailInfo();

                                            event.setValue(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data1")));
                                            event.setType(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data2")));
                                            event.setLabel(detailCursor.getString(detailCursor.getColumnIndexOrThrow("data3")));
                                            // Same rebuild-per-row approach: the last event row
                                            // leaves eventArr holding every event, with labels
                                            // taken from data3.
                                            eventArr = new JSONArray();
                                            if(profileDataItem.getEventList() == null)
                                                profileDataItem.setEventList(new ArrayList<ProfileDetailInfo>());
                                            profileDataItem.getEventList().add(event);
                                            fillEventObject(profileDataItem, eventArr);
                                        }
                                    }
                                }
                            }
                        } finally {
                            // The detail cursor is closed even when building the JSON throws
                            // partway through the rows.
                            if (detailCursor != null) {
                                detailCursor.close();
                            }
                        }

                        JSONObject handAndAFJSON = new JSONObject();
                        // Runs after the detail cursor is exhausted, so the arrays hold every row.
                        // profileDataItem is non-null here because it is created before the cursor
                        // is read.
                        fillHandAndAccountFetchedObj(profileDataItem, nameJSON, imageJSON, phoneArr, emailArr, eventArr, organizationJSON, handAndAFJSON);
                        innerDataSectionJSON.put(KEY_HANDMADE, handAndAFJSON);

                        // get Account Fetched data.
                        JSONObject accountFDataJSON = null;
                        // Reuses the same projection so updateProfileDS finds every column it
                        // reads. Only the first mime type 1 row is used, and it fills a second
                        // section with a name and scalar fields but no image, organization or
                        // arrays.
                        cursorForAccountFetchedJSON = UploadDBManager.getInstance().query(UnifiedProfile.CONTENT_URI, projections, 
                                "_id = ?  AND mime_type = ?", new String[] { profileID, Integer.toString(1) }, null); 
                        try {
                            if (cursorForAccountFetchedJSON != null) {
                                // An empty result skips this block, so accountFetched is left out
                                // of the data section.
                                if ((cursorForAccountFetchedJSON.getCount() > 0) && cursorForAccountFetchedJSON.moveToNext()) {
                                    ProfileDataItem accountFDataItem = new ProfileDataItem();
                                    updateProfileDS(accountFDataItem,cursorForAccountFetchedJSON);
                                    JSONObject accountFNameJSON = new JSONObject();
                                    fillNameObject(accountFDataItem, accountFNameJSON);

                                    accountFDataJSON = new JSONObject();
                                    fillHandAndAccountFetchedObj(accountFDataItem, accountFNameJSON, null, null, null, null, null, accountFDataJSON);
                                    innerDataSectionJSON.put(KEY_ACCOUNT_FETCHED, accountFDataJSON);
                                }
                            }
                        } finally {
                            if (cursorForAccountFetchedJSON != null) {
                                cursorForAccountFetchedJSON.close();
                            }
                        }

                        // These locals shadow the fields. The document descriptor lists seven
                        // string members, doc_number (plus _rev on updates) as ints, and data as a
                        // nested object.
                        JSONObject keys = new JSONObject();
                        JSONArray keyList = new JSONArray();
                        String[] strArray = new String[]{"version","_id","type","timestamp","timeZone","device","status"};			
                        for(String a : strArray)
                            keyList.put(a);
                        keys.put("str", keyList);

                        keyList = new JSONArray();
                        keyList.put("doc_number");

                        // _rev is listed under the same condition that later writes it, so the
                        // descriptor and the content agree.
                        if((revID != null) && !revID.isEmpty() && (detailDirty == 3))
                            keyList.put("_rev");

                        keys.put("int", keyList);

                        keyList = new JSONArray();
                        keyList.put("data");
                        keys.put("json", keyList);
                        docSectionJSON.put("keys", keys);

                        docSectionJSON.put("version", "2.01");
                        docSectionJSON.put("_id", profileID);
                        docSectionJSON.put("type", TYPE_PROFILE);
                        docSectionJSON.put("doc_number", ++profileDocNumber);
                        // The timestamp is the current epoch milliseconds as a string. timeZone
                        // comes from the inherited timestampGMT field.
                        docSectionJSON.put("timestamp", String.valueOf(System.currentTimeMillis()));
                        docSectionJSON.put("timeZone", timestampGMT);
                        docSectionJSON.put("device", PLMUtils.getDeviceType(deviceType));
                        docSectionJSON.put("data", innerDataSectionJSON);

                        // An update needs dirty 3 and a non-empty revision: dirty 3 with rev "4"
                        // gives status updated and _rev 4. Dirty 1, or dirty 3 without a revision,
                        // counts as inserted. A non-numeric revision makes parseInt throw, which
                        // ends the whole loop through the outer catch.
                        if((revID != null) && !revID.isEmpty() && (detailDirty == 3)) {
                            updatedCnt++;
                            docSectionJSON.put("_rev", Integer.parseInt(revID));
                            docSectionJSON.put("status", "updated");
                        } else {
                            createdCnt++;
                            docSectionJSON.put("status", "inserted");
                        }

                        docsJSONArray.put(docSectionJSON);
                    } else {
                        PlmLog.debug(TAG, " DELETE CASE  ");

                        // With a revision, the profile becomes a delete document from the
                        // inherited makeDeleteJSON and counts as deleted. Without one, no document
                        // is produced and the quoted id is queued for local removal, e.g. ids 7
                        // and 9 join to "'7','9'".
                        if((revID != null) && !revID.isEmpty()) {
                            deletedCnt++;
                            docsJSONArray.put(makeDeleteJSON(profileID, Integer.parseInt(revID), TYPE_PROFILE));
                        } else
                            idsToBeDetele.add("'" + profileID + "'");
                    }

                    PlmLog.debug(TAG, "end profile");
                 }
                try {
                    // Local removal runs once, after the loop. Its own catch logs a failure
                    // without discarding the documents already built.
                    if(idsToBeDetele.size() > 0) {
                        deleteRawIDs = TextUtils.join(",", idsToBeDetele);
                        UploadDBManager.getInstance().bulkDelete(UnifiedProfile.CONTENT_URI, "_id", deleteRawIDs);
                        PlmLog.debug(TAG, "delete these items from local table " +deleteRawIDs);
                    }
                }catch (Exception e) {
                     PlmLog.error(TAG, e.getMessage());
                }
            } 

        } catch (Exception e) {
            PlmLog.error(TAG, e.getMessage());
        } finally {
            if (unifiedProfileIDCursor != null) {
                unifiedProfileIDCursor.close();
            }
        }

        SyncData syncData = null;
        // Sync table entry 52 supplies syncType, and the same number is written as syncDataType in
        // both branches below.
        SyncMasterData entry = UploadDBManager.getInstance().getSyncTableEntry(52);
        syncData = new SyncData();

        // A missing entry or zero counted changes yields -1 sentinels and a null jsonList, so
        // deletions handled only locally produce no payload. Example: 2 inserted and 1 deleted
        // gives created 2, modified 0, deleted 1, and one {"docs":[...]} string is appended.
        if((entry == null) || !(createdCnt >= 1 || deletedCnt >= 1 || updatedCnt >= 1) ) {

            syncData.modified = -1;
            syncData.deleted = -1;
            syncData.created = -1;
            syncData.jsonList = null;
            syncData.syncDataType = 52;
        } else {
            syncData.created = createdCnt;
            syncData.modified = updatedCnt;
            syncData.deleted = deletedCnt;
            syncData.syncDataType = 52;

            JSONObject mainObj = new JSONObject();
            mainObj.put("docs", docsJSONArray);

            profileJSONList.add(mainObj.toString());
            syncData.jsonList = profileJSONList;
            syncData.syncType = entry.syncType;
        }

        // The database manager is closed once the result is built, in both branches.
        UploadDBManager.getInstance().close();
        PlmLog.debug(TAG, "make json return");
        return syncData;
    }

    /**
     * Copies the scalar columns of the cursor's current row into the item, leaving the phone,
     * email and event lists untouched. getColumnIndexOrThrow throws if a column is absent. Both
     * callers pass cursors built from the same projections array, which includes every column read
     * here.
     */
    private void updateProfileDS(ProfileDataItem profileDataItem,Cursor detailCursor)  {

        profileDataItem.setNameFirst(detailCursor.getString(detailCursor.getColumnIndexOrThrow("first")));
        profileDataItem.setNameMiddle(detailCursor.getString(detailCursor.getColumnIndexOrThrow("middle")));
        profileDataItem.setNameLast(detailCursor.getString(detailCursor.getColumnIndexOrThrow("last")));
        profileDataItem.setPhNameFirst(detailCursor.getString(detailCursor.getColumnIndexOrThrow("ph_first")));
        profileDataItem.setPhNameMiddle(detailCursor.getString(detailCursor.getColumnIndexOrThrow("ph_middle")));
        profileDataItem.setPhNamelast(detailCursor.getString(detailCursor.getColumnIndexOrThrow("ph_last")));
        profileDataItem.setPrefix(detailCursor.getString(detailCursor.getColumnIndexOrThrow("prefix")));
        profileDataItem.setSuffix(detailCursor.getString(detailCursor.getColumnIndexOrThrow("suffix")));
        profileDataItem.setNickName(detailCursor.getString(detailCursor.getColumnIndexOrThrow("nickName")));
        profileDataItem.setImageSrc(detailCursor.getString(detailCursor.getColumnIndexOrThrow("image_src")));
        profileDataItem.setImageMimeType(detailCursor.getString(detailCursor.getColumnIndexOrThrow("image_type")));
        profileDataItem.setBirthday(detailCursor.getString(detailCursor.getColumnIndexOrThrow("birthday")));
        profileDataItem.setGender(detailCursor.getString(detailCursor.getColumnIndexOrThrow("gender")));
        profileDataItem.setAccProvider(detailCursor.getString(detailCursor.getColumnIndexOrThrow("account_Provider")));
        profileDataItem.setOrgTitle(detailCursor.getString(detailCursor.getColumnIndexOrThrow("org_title")));
        profileDataItem.setOrgCompany(detailCursor.getString(detailCursor.getColumnIndexOrThrow("org_company")));
        profileDataItem.setOrgDepartment(detailCursor.getString(detailCursor.getColumnIndexOrThrow("org_department")));
    }

    /**
     * Interface entry point. Each call runs a full query-and-build pass and advances the shared
     * doc_number sequence once per document built.
     */
    @Override
    public SyncData makeJSON() {
        return makeProfileJSON();
    }
}
