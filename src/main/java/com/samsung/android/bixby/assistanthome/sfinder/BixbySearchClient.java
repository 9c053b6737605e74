/*
 * Talks to an external search content provider through the Android ContentResolver, using an
 * authority taken from ApiCompatUtils. Schema work (register, unregister, version check) and init
 * go through call() on the v2 URI, with the document name in the extras. Utterance rows are
 * bulk-inserted into, and later queried from, the document URI under it. FinderHelper first checks
 * the schema version, may unregister, then runs init, register and insert, and only then searches.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores Bixby Assistant utterances in Bixby Search and searches them.
 */
public class BixbySearchClient {
    private static final String DOC_NAME = "com.samsung.android.bixby.agent.doc";
    /**
     * Resolved once when the class loads, so the authority stays fixed for the life of the
     * process.
     */
    private static final String AUTHORITY = ApiCompatUtils.getSearchPackageName();
    private static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);
    private static final Uri V2_URI = Uri.withAppendedPath(BASE_URI, "v2");
    private static final Uri DOC_URI = Uri.withAppendedPath(V2_URI, DOC_NAME);
    private static final String TAG = "FinderBixbySearch";

    /**
     * Turns one MatchingInfo into a row whose column names match the JSON keys in FinderData, and
     * appends that row to values.
     */
    private void appendValues(List<ContentValues> values, FinderData.MatchingInfo matchingInfo) {
        ContentValues value = new ContentValues();
        value.put("_id", matchingInfo.getId());
        value.put("keyword_en_us", matchingInfo.getKeywordEnUS());
        value.put("keyword_ko", matchingInfo.getKeywordKo());
        value.put("keyword_zh", matchingInfo.getKeywordZh());
        value.put("keyword_en", matchingInfo.getKeywordEn());
        value.put("keyword_fr", matchingInfo.getKeywordFr());
        value.put("keyword_de", matchingInfo.getKeywordDe());
        value.put("keyword_it", matchingInfo.getKeywordIt());
        value.put("keyword_es", matchingInfo.getKeywordEs());
        value.put("keyword_pt", matchingInfo.getKeywordPt());
        // Utterance ids are stored as one "|"-separated string
        StringBuilder sb = new StringBuilder();
        for (String utteranceId : matchingInfo.getUtteranceIdList()) {
            sb.append(utteranceId).append("|");
        }
        String ids = sb.toString();
        // Drops the trailing separator: for ids ["a","b"] the builder holds "a|b|" and the stored
        // value is "a|b".
        value.put("utteranceIds", ids.substring(0, ids.length() - 1));
        values.add(value);
    }

    static String getDocName() {
        return DOC_NAME;
    }

    /**
     * Returns the status int from the provider's reply, or -5 when the provider returns no Bundle.
     * FinderHelper rebuilds the table for any value other than 0.
     */
    int getSchemaVersion(Context context) {
        Bundle queryExtras = new Bundle();
        queryExtras.putString("name", DOC_NAME);
        Bundle result = context.getContentResolver().call(V2_URI, "get_schema_version", null, queryExtras);
        int status = (result == null) ? -5 : result.getInt("status");
        LogModule.AssiHome.debug(TAG, "getSchema : " + status);
        return status;
    }

    void init(Context context) {
        context.getContentResolver().call(V2_URI, "init", null, null);
    }

    /**
     * Builds one row per MatchingInfo in list order and returns the provider's bulkInsert count.
     * FinderHelper treats a count above zero as success.
     */
    int insertUtterances(List<FinderData.MatchingInfo> utterances, Context context) {
        List<ContentValues> values = new ArrayList<>();
        for (FinderData.MatchingInfo matchingInfo : utterances) {
            appendValues(values, matchingInfo);
        }
        int result = context.getContentResolver().bulkInsert(DOC_URI, values.toArray(new ContentValues[0]));
        LogModule.AssiHome.debug(TAG, "insertUtterance : " + result);
        return result;
    }

    int registerSchema(Context context) {
        // The schema is sent as the raw bytes of the schema.xml asset, together with the document
        // name.
        byte[] schema = FinderUtil.readAssetBytes(context, "schema.xml");
        Bundle queryExtras = new Bundle();
        queryExtras.putString("name", DOC_NAME);
        queryExtras.putByteArray("schema-content", schema);
        Bundle result = context.getContentResolver().call(V2_URI, "register_schema", null, queryExtras);
        int status = (result == null) ? -5 : result.getInt("status");
        LogModule.AssiHome.debug(TAG, "registerSchema : " + status);
        return status;
    }

    /**
     * Runs the query JSON built by FinderRequestCreator, with keyword as its only argument.
     * Returns the union of utterance ids from all matching rows, in the order they were first
     * seen. The list comes back empty, not null, when canUseShortcutsLegacy is false or the cursor
     * is null.
     */
    List<String> searchUtterances(String keyword, Context context) {
        LogModule.AssiHome.debug(TAG, "searchUtterance");
        String[] queryParams = new String[] {
                keyword
        };
        Bundle extras = new Bundle();
        extras.putString("query-json", new FinderRequestCreator().buildQueryString());
        extras.putStringArray("query-json-args", queryParams);
        String[] column = new String[]{"_id", "utteranceIds"};
        List<String> utteranceIds = new ArrayList<>();
        if (ApiCompatUtils.canUseShortcutsLegacy()) {
            // try-with-resources closes the cursor on every path.
            try (Cursor cursor = context.getContentResolver().query(DOC_URI, column, extras, null)) {
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex("utteranceIds");
                    if (cursor.moveToFirst()) {
                        do {
                            LogModule.AssiHome.debug(TAG, "searchUtterance : " + cursor.getString(columnIndex));
                            // Splits the stored "|"-joined string back into ids; the pipe is
                            // escaped because split takes a regex.
                            String[] extractedIds = cursor.getString(columnIndex).split("\\|");
                            for (String utteranceId : extractedIds) {
                                // Removes duplicates across rows: rows "a|b" and "b|c" give [a, b,
                                // c]. contains is a linear scan, so the cost grows with the square
                                // of the id count.
                                if (!utteranceIds.contains(utteranceId)) {
                                    utteranceIds.add(utteranceId);
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                } else {
                    LogModule.AssiHome.error(TAG, "cursor == null");
                }
            }
        }
        return utteranceIds;
    }

    /**
     * Works like registerSchema and also maps a missing reply to -5.
     */
    int unregisterSchema(Context context) {
        Bundle queryExtras = new Bundle();
        queryExtras.putString("name", DOC_NAME);
        Bundle result = context.getContentResolver().call(V2_URI, "unregister_schema", null, queryExtras);
        int status = (result == null) ? -5 : result.getInt("status");
        LogModule.AssiHome.debug(TAG, "unRegisterSchema : " + status);
        return status;
    }
}
