/*
 * Stores the SDK's marketing state in one SQLite database opened through SmpDatabaseHelper: card
 * rows keyed by mid, one feedback row per mid holding a JSON array of pending entries, plus ack,
 * session, app start, app filter and external feedback tables. One shared instance is
 * reference-counted under a static lock, so each successful getInstance must be paired with one
 * close, and the last close shuts the handle. Data methods synchronize on the instance and route
 * most single-value reads and writes through queryInt, queryLong, queryStringByMid and
 * updateCardField. These helpers answer -1, null or false on an empty key, a missing row or a
 * database error instead of throwing. Retry-tracked tables carry a fail column that the increment
 * methods raise and the deleteXByMaxRetry and trim methods prune.
 */
package com.samsung.android.sdk.smp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.DisplayStatus;
import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.model.AckRecord;
import com.samsung.android.sdk.smp.model.RegistrationInfo;
import com.samsung.android.sdk.smp.util.JsonUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two monitors are used: the static LOCK guards sInstance and sOpenCount in getInstance and close,
 * while every data method synchronizes on the instance itself, so queries and open/close do not
 * wait on the same lock.
 */
public class MarketingDatabase {
    private static final String TAG = "a";

    /**
     * Null until the first successful getInstance and again after the final close; every
     * getInstance call in between returns this same object.
     */
    private static MarketingDatabase sInstance;
    /**
     * Number of getInstance calls not yet matched by close, read and written only under LOCK; for
     * example two opens followed by one close leave 1 and the database stays open.
     */
    private static int sOpenCount = 0;
    private static final Object LOCK = new Object();

    /**
     * Writable handle obtained once in the constructor and shared by every data method until the
     * final close sets it to null.
     */
    private SQLiteDatabase database;
    private SmpDatabaseHelper helper;

    /**
     * getWritableDatabase lets the helper create or upgrade the schema and can throw; getInstance
     * catches that and takes back its count.
     */
    private MarketingDatabase(Context context) {
        helper = new SmpDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Returns the shared instance, or null for a null context or a failed open. The count is
     * raised before the instance check, so every non-null return needs exactly one matching close,
     * while a null return leaves the count unchanged. The context is only used when no instance
     * exists yet; later calls ignore it.
     */
    public static MarketingDatabase getInstance(Context context) {
        if (context == null) {
            SmpLog.error(TAG, "db open fail : context null");
            return null;
        }

        synchronized (LOCK) {
            sOpenCount++;
            SmpLog.verboseTest(TAG, "db open : " + sOpenCount);
            if (sInstance != null) {
                return sInstance;
            }
            try {
                sInstance = new MarketingDatabase(context);
            } catch (Exception e) {
                // Undoes the increment above so that a failed open is not counted as an open user
                // that would keep a later instance from closing.
                sOpenCount--;
                SmpLog.error(TAG, "db open fail : " + e.toString());
                return null;
            }
            return sInstance;
        }
    }

    /**
     * Each call drops one reference. When the count reaches zero or below, the handle and helper
     * are closed, the singleton is cleared and the count is reset to 0, so the next getInstance
     * builds a fresh instance. Example: three opens and three closes; the first two closes only
     * log, and the third closes the file.
     */
    public void close() {
        synchronized (LOCK) {
            sOpenCount--;
            // The database is only closed once every opener has released it.
            if (sOpenCount <= 0) {
                try {
                    if (database != null) database.close();
                    if (helper != null) helper.close();
                } catch (Exception e) {
                    SmpLog.error(TAG, "close fail. " + e.toString());
                }
                // The fields are cleared even when closing threw, so a failed close still lets the
                // next getInstance reopen from scratch.
                database = null;
                helper = null;
                sInstance = null;
                sOpenCount = 0;
            }
            SmpLog.verboseTest(TAG, "db close : " + sOpenCount);
        }
    }

    // Derives the marketing id from the card row id.
    private synchronized int toMarketingId(int _id) {
        // Example: row id 1234 gives 1234 % 999 = 235, so 9000235; row id 5 gives 9000005. For
        // non-negative row ids the result lies in 9000000..9000998, and ids that differ by a
        // multiple of 999, such as 1 and 1000, give the same value.
        return 9000000 + (_id % 999);
    }

    /**
     * The value is computed from the card's SQLite _id on each call through toMarketingId; it is
     * not stored in any column.
     */
    public synchronized int getMarketingId(String mid) {
        int _id = queryInt("card", "_id", "mid", mid, "");
        // -1 means no card exists for this mid or the mid is empty.
        if (_id == -1) return -1;
        return toMarketingId(_id);
    }

    /**
     * Reads the card's fail column; -1 comes back for an empty mid, a missing card or a query
     * error, so a stored -1 cannot be told apart from those cases.
     */
    public synchronized int getMarketingFail(String mid) {
        return queryInt("card", "fail", "mid", mid, "");
    }

    /**
     * The int is boxed to Integer and takes updateCardField's Integer branch; the result is false
     * for an empty mid or when no card matches.
     */
    public synchronized boolean setFail(String mid, int count) {
        return updateCardField("fail", count, mid, "");
    }

    /**
     * insertMarketing sets mrt to the insert time; -1 means an empty mid, no card or an error.
     */
    public synchronized long getMarketingMrt(String mid) {
        return queryLong("card", "mrt", "mid", mid, "");
    }

    /**
     * The long is boxed to Long and stored through updateCardField's Long branch; getIndirectMids,
     * getMidsWithDisplayTime and countMarketingDisplayed all filter on the mdt written here.
     */
    public synchronized boolean setMdt(String mid, long mdt) {
        return updateCardField("mdt", mdt, mid, "");
    }

    /**
     * Overwrites the insert time that insertMarketing first wrote into mrt.
     */
    public synchronized boolean setMrt(String mid, long mrt) {
        return updateCardField("mrt", mrt, mid, "");
    }

    /**
     * The sender argument is matched against the card's mid column, as in getExpiryDate, so both
     * methods address a card by its mid.
     */
    public synchronized boolean setExpiryDate(String sender, long expdt) {
        return updateCardField("expdt", expdt, sender, "");
    }

    /**
     * -1 when the argument is empty, no card matches or the query fails.
     */
    public synchronized long getExpiryDate(String sender) {
        return queryLong("card", "expdt", "mid", sender, "");
    }

    /**
     * Appends one entry {fbid, dts, optional detail} to the mid's feedback row and creates the row
     * on first use. A card with this mid must already exist; otherwise nothing is written and the
     * method returns false. Whether the row exists is judged by getFeedbackState returning
     * non-null. Every call resets state to wait and lts to the entry time, so getFeedbacks picks
     * the row up again.
     */
    public synchronized boolean addFeedback(String mid, CardEventType eventId, String detail) {
        if(TextUtils.isEmpty(mid) || eventId == null) {
            SmpLog.errorTagged(TAG, mid, "error while handling feedback. invalid params");
            return false;
        }
        if (!existsMarketing(mid)) {
            SmpLog.warnTagged(TAG, mid, "error while adding feedback. " + mid + " not exists.");
            return false;
        }
        try {
            boolean exists = getFeedbackState(mid) != null;
            long time = System.currentTimeMillis();

            JSONObject feedback = new JSONObject();
            feedback.put("fbid", eventId.getValue());
            feedback.put("dts", time);
            if (detail != null) feedback.put("detail", detail);

            // Earlier entries are kept and the new one is appended, so two click events for the
            // same mid give an array of two entries.
            JSONArray feedbacks = exists ? getFeedbackArray(mid) : new JSONArray();
            feedbacks.put(feedback);

            ContentValues cv = new ContentValues();
            cv.put("mid", mid);
            // CUSTOM_FEEDBACK entries leave lfbid unchanged, so getLastFeedbackType keeps
            // reporting the previous non-custom event.
            if(!CardEventType.CUSTOM_FEEDBACK.equals(eventId)) {
                cv.put("lfbid", eventId.getValue());
            }
            cv.put("lts", time);
            cv.put("feedbacks", feedbacks.toString());
            cv.put("state", "wait");
            // These flags are only ever set to 1 here; nothing in this class resets them except
            // deleteAllFeedbacks removing the rows.
            if ("app_update".equals(detail)) cv.put("appupdateadded", 1);
            else if ("reboot".equals(detail)) cv.put("rebootadded", 1);

            if (!exists) {
                // SQLiteDatabase.insert reports failure by returning -1 rather than by throwing.
                long rowId = database.insert("feedback", null, cv);
                if (rowId == -1) {
                    SmpLog.errorTagged(TAG, mid, "error while handling feedback. insert fail");
                    return false;
                }
                return true;
            } else {
                // Success means at least one feedback row matched the mid.
                int updated = database.update("feedback", cv, "mid = ?", new String[]{mid});
                return updated != 0;
            }
        } catch (Exception e) {
            SmpLog.errorTagged(TAG, mid, "error while handling feedback. " + e.toString());
        }
        return false;
    }

    /**
     * Removes delivered entries by fbid. For each requested entry, only the first stored entry
     * with the same fbid is removed: stored [1,2,1] minus [1] leaves [2,1], and minus [1,1] leaves
     * [2]. state becomes done when nothing is left and wait otherwise. A requested entry without
     * an fbid throws JSONException before anything is written.
     */
    public synchronized void deleteFeedbacks(String mid, JSONArray feedbacks) throws JSONException {
        if (TextUtils.isEmpty(mid) || feedbacks == null) {
            SmpLog.error(TAG, "deleteFeedbacks. error : mid or feedback null");
            return;
        }
        JSONArray oldFeedbacks = getFeedbackArray(mid);
        // No stored entries, which includes a missing row because getFeedbackArray then returns an
        // empty array, means nothing is written and the current state is kept.
        if (oldFeedbacks.length() == 0) return;
        for (int j = 0; j < feedbacks.length(); j++) {
            int delFid = feedbacks.getJSONObject(j).getInt("fbid");
            for (int i = 0; i < oldFeedbacks.length(); i++) {
                int fid = oldFeedbacks.getJSONObject(i).getInt("fbid");
                if (delFid == fid) {
                    // The result of removeItem replaces oldFeedbacks, and the break stops the
                    // inner loop so that each requested entry removes at most one stored entry.
                    oldFeedbacks = JsonUtils.removeItem(oldFeedbacks, i);
                    break;
                }
            }
        }
        ContentValues cv = new ContentValues();
        cv.put("feedbacks", oldFeedbacks.toString());
        if (oldFeedbacks.length() > 0) {
            SmpLog.debugTagged(TAG, mid, "feedbacks left : " + oldFeedbacks.toString());
            cv.put("state", "wait");
        } else {
            cv.put("state", "done");
        }
        try {
            // The number of updated rows is not checked; an exception is only logged.
            database.update("feedback", cv, "mid = ?", new String[]{mid});
        } catch (Exception e) {
            SmpLog.errorTagged(TAG, mid, "error while handling feedback. " + e.toString());
        }
    }

    public synchronized CardEventType getLastFeedbackType(String mid) {
        // queryInt's -1 for no row, an empty mid or an error maps to null; any other value goes to
        // CardEventType.fromValue.
        int feedbackId = queryInt("feedback", "lfbid", "mid", mid, "error while handling feedback.");
        return feedbackId == -1 ? null : CardEventType.fromValue(feedbackId);
    }

    public synchronized String getFeedbackState(String mid) {
        // null for an empty mid or a missing row; addFeedback treats any non-null result as an
        // existing row.
        return queryStringByMid("feedback", "state", "mid", mid, "error while handling feedback.");
    }

    public synchronized JSONArray getFeedbackArray(String mid) {
        String feedbacks = queryStringByMid("feedback", "feedbacks", "mid", mid, "error while handling feedback.");
        // If parsing throws, for instance on malformed text, the error is logged and an empty
        // array is returned, so callers never receive null.
        try {
            return new JSONArray(feedbacks);
        } catch (Exception e) {
            SmpLog.errorTagged(TAG, mid, "error while handling feedback. " + e.toString());
        }
        return new JSONArray();
    }

    /**
     * Reads every row into a key-to-value map; a repeated key keeps the last row read, and on an
     * error the entries read so far are returned.
     */
    public synchronized Map<String, String> getAppFilters() {
        Map<String, String> appFilters =  new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = database.query("appfilter", new String[]{"key", "value"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                appFilters.put(cursor.getString(cursor.getColumnIndex("key")), cursor.getString(cursor.getColumnIndex("value")));
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "get app filter error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return appFilters;
    }

    public synchronized boolean setAppFilter(String key, String value) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", value);
            // CONFLICT_REPLACE makes a row that breaks a uniqueness constraint replace the old row
            // instead of failing; only a thrown exception turns the result to false.
            database.insertWithOnConflict("appfilter", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            SmpLog.error(TAG, "set app filter error. " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Blanks every value instead of deleting rows, so getAppFilters afterwards returns the same
     * keys, each mapped to "".
     */
    public synchronized void clearAppFilters() {
        try {
            final ContentValues cv = new ContentValues();
            cv.put("value", "");
            database.update("appfilter", cv, null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "clear all app filter error. " + e.toString());
        }
    }

    /**
     * Empty mids are skipped, and after an error the mids collected so far are returned.
     */
    public synchronized JSONArray getDirectMids(long currentTime) {
        final JSONArray mids = new JSONArray();
        Cursor cursor = null;
        try {
            // Both bounds are exclusive. Only cards whose mct lies strictly between currentTime
            // minus DAY_IN_MILLIS and currentTime are returned; a NULL mct never matches.
            cursor = database.rawQuery("SELECT mid FROM card WHERE mct< ? AND mct> ?",
                    new String[]{String.valueOf(currentTime), String.valueOf(currentTime - TimeIntervals.DAY_IN_MILLIS)});

            if(cursor != null){
                while (cursor.moveToNext()) {
                    final String mid = cursor.getString(0);
                    if (!TextUtils.isEmpty(mid)) mids.put(mid);
                }
            } else {
                SmpLog.debug(TAG,  "error: cursor is null");
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "fail to get direct mids. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return mids;
    }

    /**
     * Same result handling as getDirectMids: empty mids are dropped, and a partial list is
     * returned on error.
     */
    public synchronized JSONArray getIndirectMids(long currentTime) {
        final JSONArray mids = new JSONArray();
        Cursor cursor = null;
        try {
            // Selects cards outside the direct set (mct NULL, or not strictly inside the last
            // DAY_IN_MILLIS) whose mdt falls in the last 24 hours. For the same
            // currentTime, this result never overlaps getDirectMids.
            cursor = database.rawQuery("SELECT mid FROM card WHERE NOT (mct NOT NULL  AND mct< ? AND mct> ? ) AND mdt< ? AND mdt> ?",
                    new String[]{String.valueOf(currentTime), String.valueOf(currentTime - TimeIntervals.DAY_IN_MILLIS),
                            String.valueOf(currentTime), String.valueOf(currentTime - TimeIntervals.TWENTY_FOUR_HOURS_IN_MILLIS)});

            if(cursor != null) {
                while (cursor.moveToNext()) {
                    final String mid = cursor.getString(0);
                    if (!TextUtils.isEmpty(mid)) mids.put(mid);
                }
            } else {
                SmpLog.debug(TAG,  "error: cursor is null.");
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "fail to get indirect mids. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return mids;
    }

    /**
     * Builds a mid-to-entries map for rows whose state is wait, whose lts is newer than the
     * five-day window and whose feedbacks text is not exactly "[]". Older rows stay in the table
     * but are not returned. A row whose text fails to parse throws to the outer catch, which ends
     * the loop, so later rows are left out of the result.
     */
    public synchronized Map<String, JSONArray> getFeedbacks() {
        final Map<String, JSONArray> feedbacks =  new HashMap<>();
        Cursor cursor = null;
        try {
            // With the current time T, only rows with lts > T - FIVE_DAYS_IN_MILLIS qualify; a row
            // exactly at the cutoff is excluded.
            long time = System.currentTimeMillis() - TimeIntervals.FIVE_DAYS_IN_MILLIS;
            String EMPTY_STRING_ARRAY = "[]";
            final String[] args = new String[]{"wait", String.valueOf(time), EMPTY_STRING_ARRAY};
            cursor = database.rawQuery("SELECT mid,feedbacks FROM feedback WHERE state= ? AND lts> ? AND feedbacks!= ?",
                    args
            );
            if(cursor != null) {
                while (cursor.moveToNext()) {
                    String mid = cursor.getString(0);
                    String feedback = cursor.getString(1);
                    if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(feedback))
                        feedbacks.put(mid, new JSONArray(feedback));
                }
            } else {
                SmpLog.debug(TAG,  "error: cursor is null.");
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling feedback. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return feedbacks;
    }

    /**
     * Each session row holds JSON array text, and all rows are merged into one array in query
     * order. Unparseable rows are skipped by the inner catch, unlike getStarts, where one bad row
     * ends the read.
     */
    public synchronized JSONArray getSessions() {
        JSONArray mergedSessions = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = database.query("session", new String[]{"session"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                try {
                    mergedSessions = JsonUtils.mergeArrays(mergedSessions, new JSONArray(cursor.getString(0)));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling session. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return mergedSessions;
    }

    /**
     * count is the row's weight in countSessions and trimSessions; fail starts at 0 and is raised
     * by incrementSessionFail.
     */
    public synchronized void insertSession(String session, int count) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("session", session);
            cv.put("count", count);
            cv.put("fail", 0);
            database.insert("session", null, cv);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling session. " + e.toString());
        }
    }

    /**
     * Sums count over all rows; the result is 0 for an empty table and is partial or 0 after an
     * error.
     */
    private synchronized int countSessions() {
        Cursor cursor = null;
        int total = 0;
        try {
            cursor = database.query("session", new String[]{"count"}, null, null, null, null, null);
            while(cursor.moveToNext()) {
                total += cursor.getInt(0);
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling session. " + e.toString());
        } finally{
            closeCursor(cursor);
        }
        return total;
    }

    /**
     * Example: counts oldest first [200, 200, 150, 100] total 650; subtracting the first row gives
     * 450, which is not above 500, so trimCount is 1 and only the oldest row is deleted. Whole
     * rows are removed, so the total can end well below 500.
     */
    public synchronized void trimSessions() {
        Cursor cursor = null;
        try {
            int marketingCount = countSessions();
            int trimCount = 0;
            cursor = database.query("session", new String[]{"count"}, null, null, null, null, "_id asc");
            // Drop the oldest rows until the summed count is no longer above 500.
            while(marketingCount > 500) {
                if(cursor.moveToNext()) {
                    marketingCount -= cursor.getInt(0);
                    trimCount++;
                } else {
                    break;
                }
            }
            if(trimCount > 0) {
                SmpLog.debug(TAG, "over max count of sessions. " + trimCount + " row(s) will be deleted");
                // The subquery orders by _id ascending with the same limit, so it deletes exactly
                // the rows the cursor walked over.
                String sql = "DELETE FROM session WHERE _id IN ";
                sql += "(SELECT _id FROM session";
                sql += " ORDER BY _id ASC LIMIT " + trimCount + ")";
                database.execSQL(sql);
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling session. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Raises fail on every session row at once; deleteSessionsByMaxRetry then prunes them by that
     * counter.
     */
    public synchronized void incrementSessionFail() {
        try {
            String sql = "UPDATE session SET fail=fail+1";
            database.execSQL(sql);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling session. " + e.toString());
        }
    }

    public synchronized void deleteAllSessions() {
        try {
            database.delete("session", null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling session. " + e.toString());
        }
    }

    /**
     * Rows are removed once fail reaches max: with max 3, a row at fail 3 is deleted.
     */
    public synchronized void deleteSessionsByMaxRetry(int max) {
        try {
            String whereClause = "fail>=?";
            database.delete("session", whereClause, new String[]{String.valueOf(max)});
        } catch (Exception e) {
            SmpLog.error(TAG, "delete max ack retry. database delete exception. " + e.toString());
        }
    }

    /**
     * The object is stored as JSON text with fail 0; a null object throws inside the try and is
     * only logged.
     */
    public synchronized void insertStart(JSONObject jsonObject) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("start", jsonObject.toString());
            cv.put("fail", 0);
            database.insert("start", null, cv);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling app start. " + e.toString());
        }
    }

    /**
     * Raises fail on every start row, not just a subset.
     */
    public synchronized void incrementStartFail() {
        try {
            String sql = "UPDATE start SET fail=fail+1";
            database.execSQL(sql);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling app start. " + e.toString());
        }
    }

    /**
     * One row that is not a JSON object throws to the outer catch and ends the read, so only the
     * rows parsed before it are returned.
     */
    public synchronized JSONArray getStarts() {
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = database.query("start", new String[]{"start"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                jsonArray.put(new JSONObject(cursor.getString(0)));
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling app start. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return jsonArray;
    }

    public synchronized void deleteAllStarts() {
        try {
            database.delete("start", null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling app start. " + e.toString());
        }
    }

    /**
     * Uses fail >= max, the same rule as sessions.
     */
    public synchronized void deleteStartsByMaxRetry(int max) {
        try {
            String whereClause = "fail>=?";
            database.delete("start", whereClause, new String[]{String.valueOf(max)});
        } catch (Exception e) {
            SmpLog.error(TAG, "delete max ack retry. database delete exception. " + e.toString());
        }
    }

    /**
     * Example: 130 rows means the 30 lowest _id values are deleted. OFFSET 100 skips the newest
     * rows, and LIMIT -1 leaves the count unbounded in SQLite.
     */
    public synchronized void trimStarts() {
        try {
            int currentCount = countStarts();
            // Keeps only the 100 newest rows.
            if(currentCount > 100) {
                String sql = "DELETE FROM start WHERE _id IN ";
                sql += "(SELECT _id FROM start";
                sql += " ORDER BY _id DESC LIMIT -1 OFFSET 100)";
                database.execSQL(sql);
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling app start. " + e.toString());
        }
    }

    /**
     * Returns 0 for an empty table, a missing cursor or an error, so a failed count makes
     * trimStarts do nothing.
     */
    private synchronized int countStarts() {
        Cursor cursor = null;
        try {
            String sql = "SELECT COUNT (*) FROM start";
            cursor = database.rawQuery(sql, null);
            if(cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                SmpLog.debug(TAG,  "fail to find and move cursor.");
                return 0;
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling app start. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return 0;
    }

    /**
     * rid, ts, fail and type are read by column index directly, while errorcode and errormsg go
     * through getColumnString and become null when the column is absent. An error partway through
     * returns the records read so far.
     */
    public synchronized ArrayList<AckRecord> getAcks() {
        final ArrayList<AckRecord> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("ack", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String requestId = cursor.getString(cursor.getColumnIndex("rid"));
                long ts = cursor.getLong(cursor.getColumnIndex("ts"));
                long fail = cursor.getLong(cursor.getColumnIndex("fail"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String errorCode = getColumnString(cursor, "errorcode", null);
                String errorMsg = getColumnString(cursor, "errormsg", null);
                AckRecord ackRecord = new AckRecord(requestId, ts, fail, type, errorCode, errorMsg);
                results.add(ackRecord);
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "get ack error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return results;
    }

    /**
     * An empty type is stored as "", and empty error fields are left out so the columns keep their
     * defaults. CONFLICT_IGNORE skips a row that breaks a constraint instead of raising. The row
     * id is returned, or -1 when the row was skipped or an exception occurred.
     */
    public synchronized long insertAck(String requestId, long ts, String type, String errorCode, String errorMsg) {
        ContentValues cv = new ContentValues();
        cv.put("rid", requestId);
        cv.put("ts", ts);
        cv.put("fail", 0);
        cv.put("type", TextUtils.isEmpty(type) ? "" : type);
        if(!TextUtils.isEmpty(errorCode)) cv.put("errorcode", errorCode);
        if(!TextUtils.isEmpty(errorMsg)) cv.put("errormsg", errorMsg);
        try {
            return database.insertWithOnConflict("ack", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception e) {
            SmpLog.error(TAG, "fail to add ack. database insert exception." + e.toString());
        }
        return -1;
    }

    private synchronized void deleteAck(String requestId) {
        try {
            // Deletes every ack row carrying this request id.
            database.delete("ack", "rid=?", new String[]{requestId});
        } catch (Exception e) {
            SmpLog.error(TAG, "[" + requestId + "] fail to delete ack data. database delete exception. " + e.toString());
        }
    }

    /**
     * Runs one delete per record without a transaction; a failure for one record is logged and the
     * rest continue.
     */
    public synchronized void deleteAcks(ArrayList<AckRecord> sendingResults) {
        for (AckRecord result : sendingResults) {
            deleteAck(result.getRequestId());
        }
    }

    public synchronized void deleteAllAcks() {
        try {
            database.delete("ack", null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling ack data. " + e.toString());
        }
    }

    /**
     * The comparison is strict, unlike sessions and starts: with max 3, an ack is deleted only
     * once fail reaches 4.
     */
    public synchronized void deleteAcksByMaxRetry(int max) {
        try {
            String whereClause = "fail>?";
            database.delete("ack", whereClause, new String[]{String.valueOf(max)});
        } catch (Exception e) {
            SmpLog.error(TAG, "delete max ack retry. database delete exception. " + e.toString());
        }
    }

    /**
     * Reads all acks first, then writes each record's fail + 1 back by rid inside one transaction,
     * so an ack at fail 2 becomes 3. If any update throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back every increment.
     */
    public synchronized void incrementAckRetry() {
        final ArrayList<AckRecord> results = getAcks();
        try {
            database.beginTransaction();
            for (AckRecord result : results) {
                ContentValues contentValues = new ContentValues();
                long fail = result.getFailCount();
                fail++;
                contentValues.put("fail", fail);
                database.update("ack", contentValues, "rid=?", new String[]{result.getRequestId()});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            SmpLog.error(TAG, "fail to update ack retry count. database update exception. " + e.toString());
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            SmpLog.error(TAG, "fail to update ack retry count. endTransaction exception. " + e.toString());
            }
        }
    }

    public synchronized boolean existsMarketing(String mid) {
        // True when at least one card row matches; false for an empty mid or a query error.
        return queryExistsRow("card", "_id", "mid", mid, "");
    }

    /**
     * A new card starts in INCOMP_RESOURCE with fail 0 and mrt set to now; mct and mdt are left
     * unset until setMct and setMdt are called.
     */
    public synchronized int insertMarketing(String mid, String data, String type) {
        if (TextUtils.isEmpty(mid)) return -1;
        ContentValues cv = new ContentValues();
        cv.put("mid", mid);
        cv.put("msgtype", type);
        cv.put("data", data);
        cv.put("state", DisplayStatus.INCOMP_RESOURCE.name());
        cv.put("fail", 0);
        cv.put("mrt", System.currentTimeMillis());
        try {
            // insert returns -1 instead of throwing when the row is rejected, for example by a
            // constraint.
            long rowId = database.insert("card", null, cv);
            if (rowId == -1) {
                SmpLog.errorTagged(TAG, mid, "db error. fail to insert marketing");
                return -1;
            }
            // Returns the derived marketing id, not the SQLite row id. It is -1 for an empty
            // mid or a failed insert.
            return getMarketingId(mid);
        } catch (Exception e) {
            SmpLog.errorTagged(TAG, mid, "db error. " + e.toString());
        }
        return -1;
    }

    /**
     * Returns false for an empty mid, no match or an error. Only the card row is removed; any
     * feedback row for the same mid stays.
     */
    public synchronized boolean deleteMarketing(String mid) {
        if (TextUtils.isEmpty(mid)) return false;
        try {
            int deleted = database.delete("card", "mid=?", new String[]{mid});
            return deleted != 0;
        } catch (Exception e) {
            SmpLog.errorTagged(TAG, mid, "db error. " + e.toString());
        }

        return false;
    }

    /**
     * Private, and used only by clearAll.
     */
    private synchronized void deleteAllCards() {
        try {
            database.delete("card", null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling marketing data. " + e.toString());
        }
    }

    public synchronized String getMarketingMsgType(String mid) {
        return queryStringByMid("card", "msgtype", "mid", mid, "");
    }

    public synchronized String getMarketingData(String mid) {
        return queryStringByMid("card", "data", "mid", mid, "");
    }

    /**
     * null for an empty mid, a missing card or empty state text; any other text goes to
     * DisplayStatus.fromName.
     */
    public synchronized DisplayStatus getMarketingState(String mid) {
        String state = queryStringByMid("card", "state", "mid", mid, "");
        if (TextUtils.isEmpty(state)) return null;
        return DisplayStatus.fromName(state);
    }

    public synchronized boolean setState(String mid, DisplayStatus state) {
        // The request is logged before the null check, so a null state is logged and then returns
        // false without a write.
        SmpLog.infoTagged(TAG, mid, "state - " + state);
        if(state == null) return false;
        return updateCardField("state", state.name(), mid, "");
    }

    /**
     * mct is the column that getDirectMids and getIndirectMids filter on.
     */
    public synchronized boolean setMct(String mid, long mct) {
        return updateCardField("mct", mct, mid, "");
    }

    /**
     * True only when the flag is exactly 1, which addFeedback sets for detail "app_update"; a
     * missing feedback row gives false.
     */
    public synchronized boolean isAppUpdateAdded(String mid) {
        return isColumnTrue("feedback", "appupdateadded", "mid", mid, "");
    }

    /**
     * True only when addFeedback has stored an entry with detail "reboot" for this mid.
     */
    public synchronized boolean isRebootAdded(String mid) {
        return isColumnTrue("feedback", "rebootadded", "mid", mid, "");
    }

    /**
     * The Boolean takes updateCardField's Boolean branch and is stored as 1 or 0; a null argument
     * makes getClass throw inside the try, which is logged and gives false.
     */
    public synchronized boolean setLandingRedirected(String mid, Boolean landingRedirected) {
        return updateCardField("landingredirected", landingRedirected, mid, "");
    }

    /**
     * True only for a stored 1; 0, a missing card or an error all give false.
     */
    public synchronized boolean isLandingRedirected(String mid) {
        return isColumnTrue("card", "landingredirected", "mid", mid, "");
    }

    private synchronized void deleteAllFeedbacks() {
        try {
            database.delete("feedback", null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling feedback data. " + e.toString());
        }
    }

    /**
     * Each step catches its own exceptions, so a failing table does not stop the others. App
     * filters are blanked rather than deleted, and the shared instance and open count are left
     * unchanged.
     */
    public synchronized void clearAll() {
        deleteAllCards();
        deleteAllFeedbacks();
        deleteAllAcks();
        clearAppFilters();
        deleteAllStarts();
        deleteAllSessions();
        deleteAllExternalFeedbacks();
    }

    /**
     * Rows with a null mid or state are skipped; if a mid occurs twice, the last row read wins.
     */
    public synchronized Map<String, DisplayStatus> getMarketingStates() {
        Map<String, DisplayStatus> states = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = database.query("card", new String[]{"mid", "state"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String mid = cursor.getString(0);
                String state = cursor.getString(1);
                if (mid != null && state != null) {
                    states.put(mid, DisplayStatus.fromName(state));
                }
            }
        } catch (Exception e) {
            SmpLog.error(TAG, e.toString());
        } finally {
            closeCursor(cursor);
        }
        return states;
    }

    public synchronized ArrayList<String> getMidsWithDisplayTime() {
        ArrayList<String> mids = new ArrayList<>();
        Cursor cursor = null;
        try {
            // mdt >= 0 is not true for NULL, so cards without a display time are left out, as are
            // negative values.
            cursor = database.query("card", new String[]{"mid"}, "mdt>=?", new String[]{String.valueOf(0)}, null, null, null);
            while (cursor.moveToNext()) {
                String mid = cursor.getString(0);
                mids.add(mid);
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "db error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return mids;
    }

    /**
     * A null return means a null state or a failed query, while an empty list means no card is in
     * that state.
     */
    public synchronized ArrayList<String> getMidsByState(DisplayStatus state) {
        if (state == null) {
            SmpLog.error(TAG, "fail to get marketing list. state null");
            return null;
        }
        final ArrayList<String> mids = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("card", new String[]{"mid"}, "state=?", new String[]{state.name()}, null, null, null, null);
            while (cursor.moveToNext()) {
                String mid = cursor.getString(0);
                mids.add(mid);
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "fail to get marketing list. " + e.toString());
            return null;
        } finally {
            closeCursor(cursor);
        }
        return mids;
    }

    public synchronized ArrayList<String> getAllMids() {
        ArrayList<String> mids = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("card", new String[]{"mid"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String mid = cursor.getString(0);
                mids.add(mid);
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "db error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return mids;
    }

    /**
     * Counts cards in any of the three INCOMP states with cursor.getCount; the result is 0 on
     * error.
     */
    public synchronized long countMarketingInProgress() {
        Cursor cursor = null;
        try {
            cursor = database.query("card", new String[]{"mid"}
                    , "state=? OR state=? OR state=?"
                    , new String[]{DisplayStatus.INCOMP_DISPLAY.name(), DisplayStatus.INCOMP_RESOURCE.name(), DisplayStatus.INCOMP_GET_STATUS_API.name()}
                    , null, null, null, null);
            return cursor.getCount();
        } catch (Exception e) {
            SmpLog.error(TAG, "db error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return 0;
    }

    public synchronized void deleteAllExternalFeedbacks() {
        try {
            database.delete("externalfeedback", null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling external feedback data. " + e.toString());
        }
    }

    /**
     * The row is keyed by the path text, with fail 0 and the current time as its timestamp.
     */
    public synchronized void insertExternalFeedback(String dataStr) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("path", dataStr);
            cv.put("fail", 0);
            cv.put("timestamp", System.currentTimeMillis());
            database.insert("externalfeedback", null, cv);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling external feedback data. " + e.toString());
        }
    }

    /**
     * Returns the fail value of the first matching row, or -1 when no row matches or the query
     * fails.
     */
    public synchronized int getExternalFeedbackFail(String path) {
        Cursor cursor = null;
        try {
            cursor = database.query("externalfeedback", new String[]{"fail"}, "path=?", new String[]{path}, null, null, null, null);
            if (!cursor.moveToFirst()) return -1;
            return cursor.getInt(0);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling external feedback." + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return -1;
    }

    /**
     * false when no row matched the path or the update threw.
     */
    public synchronized boolean setExternalFeedbackFail(String path, int fail) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("fail", fail);
            int updated = database.update("externalfeedback", cv, "path = ?", new String[]{path});
            return updated != 0;
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling external feedback. " + e.toString());
        }
        return false;
    }

    /**
     * Returns false for an empty path without running a query.
     */
    public synchronized boolean deleteExternalFeedback(String path) {
        if (TextUtils.isEmpty(path)) return false;
        try {
            int deleted = database.delete("externalfeedback", "path=?", new String[]{path});
            return deleted != 0;
        } catch (Exception e) {
            SmpLog.error(TAG, "db error. " + e.toString());
        }
        return false;
    }

    /**
     * Each row becomes a RegistrationInfo built from path, fail and timestamp; an error returns
     * the rows read so far.
     */
    public synchronized ArrayList<RegistrationInfo> getExternalFeedbacks() {
        final ArrayList<RegistrationInfo> resultList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("externalfeedback", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("path"));
                int fail = cursor.getInt(cursor.getColumnIndex("fail"));
                long ts = cursor.getLong(cursor.getColumnIndex("timestamp"));
                resultList.add(new RegistrationInfo(path, fail, ts));
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "get external feedback error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return resultList;
    }

    public synchronized int countExternalFeedbacks() {
        Cursor cursor = null;
        try {
            String sql = "SELECT COUNT (*) FROM externalfeedback";
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                SmpLog.debug(TAG, "fail to find and move cursor.");
                return 0;
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "error while handling external feedback. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return 0;
    }

    /**
     * Counts cards with mdt after now minus timeMillis, leaving out msgtype "test" and mids
     * matching LIKE '%_test'. In LIKE, _ matches any single character and ASCII letters match
     * case-insensitively, so "abtest" and "A_TEST" are excluded, while a mid of exactly "test" is
     * not excluded by this clause. msgtype != ? is not true for NULL, so cards without a msgtype
     * are not counted either. Returns -1 on failure.
     */
    public synchronized int countMarketingDisplayed(long timeMillis) {
        Cursor cursor = null;
        try {
            long startTime = System.currentTimeMillis() - timeMillis;
            String sql = "SELECT COUNT (*) FROM card WHERE mdt> ? AND msgtype!=? AND mid NOT LIKE ?";
            String test = "test";
            String endWithTest = "%_test";

            cursor = database.rawQuery(sql, new String[]{String.valueOf(startTime), test, endWithTest});
            if (cursor != null && cursor.moveToFirst()) {
                // The hour figure uses integer division: a window of 90 minutes is logged as 1
                // hour.
                SmpLog.debug(TAG, cursor.getInt(0) + " marketings displayed in " + timeMillis / TimeIntervals.HOUR_IN_MILLIS + " hours");
                return cursor.getInt(0);
            } else {
                SmpLog.debug(TAG, "fail to find and move cursor.");
                return -1;
            }

        } catch (Exception e) {
            SmpLog.warn(TAG, "fail to count marketings displayed in " + timeMillis / TimeIntervals.HOUR_IN_MILLIS + " hours:" + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return -1;
    }

    /**
     * Opens the legacy ppmt.db for reading through PpmtMigrationHelper, then deletes that database
     * file and closes the handle. Only SQLException is caught; other exceptions reach the caller.
     */
    public synchronized void migrateLegacyData(Context context) {
        try {
            PpmtMigrationHelper ppmtMigrationHelper = new PpmtMigrationHelper(context);
            SQLiteDatabase ppmtDB = ppmtMigrationHelper.getReadableDatabase();
            context.deleteDatabase("ppmt.db");
            ppmtDB.close();
        } catch (SQLException e) {
            SmpLog.error(TAG, "error while migrating ppmt data." + e.toString());
        }
    }


    /**
     * True when the query returns at least one row; false for an empty value, no match or an
     * error.
     */
    private synchronized boolean queryExistsRow(String table, String id, String column, String value, String errorMessage) {
        if(!TextUtils.isEmpty(value)) {
            Cursor cursor = null;
            try {
                cursor = database.query(table, new String[]{id}, column + "=?", new String[]{value}, null, null, null, null);
                return cursor.moveToFirst();
            } catch (Exception e) {
                SmpLog.errorTagged(TAG, value, errorMessage + " db error. " + e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return false;
    }

    /**
     * Not synchronized itself, but every caller is a synchronized method, so it runs under the
     * instance monitor. It branches on the value's exact class: other types, such as Short, return
     * false without a query, and null throws on getClass, which is logged and gives false. It
     * returns true when at least one card matched the mid.
     */
    private boolean updateCardField(String tag, Object object, String mid, String errorMessage) {
        if (TextUtils.isEmpty(mid)) return false;
        try {
            int updated = 0;
            ContentValues ContentValues = new ContentValues();
            if (object.getClass() == Integer.class) {
                int fieldValue = (Integer) object;
                ContentValues.put(tag, fieldValue);
            } else if (object.getClass() == Float.class) {
                float fieldValue = (Float) object;
                ContentValues.put(tag, fieldValue);
            } else if (object.getClass() == Boolean.class) {
                if ((Boolean) object) {
                    ContentValues.put(tag, 1);
                } else {
                    ContentValues.put(tag, 0);
                }
            } else if (object.getClass() == Double.class) {
                double fieldValue = (Double) object;
                ContentValues.put(tag, fieldValue);
            } else if (object.getClass() == Long.class) {
                long fieldValue = (Long) object;
                ContentValues.put(tag, fieldValue);
            } else if (object.getClass() == String.class) {
                String fieldValue = (String) object;
                ContentValues.put(tag, fieldValue);
            } else {
                return false;
            }
            updated = database.update("card", ContentValues, "mid = ?", new String[]{mid});
            return updated != 0;
        } catch (Exception e) {
            SmpLog.errorTagged(TAG, mid, errorMessage + " db error. " + e.toString());
        }
        return false;
    }

    /**
     * Returns the first column of the first matching row, or -1 for an empty value, no match or an
     * error, so a stored -1 looks the same as a miss.
     */
    private synchronized int queryInt(String table, String id, String column, String value, String errorMessage) {
        if(!TextUtils.isEmpty(value)) {
            Cursor cursor = null;
            try {
                cursor = database.query(table, new String[]{id}, column + "=?", new String[]{value}, null, null, null, null);
                if (cursor.moveToFirst()) {
                    return cursor.getInt(0);
                }
            } catch (Exception e) {
                SmpLog.errorTagged(TAG, value, errorMessage + " db error. " + e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return -1;
    }

    /**
     * Same contract as queryInt, but reads a long.
     */
    private synchronized long queryLong(String table, String id, String column, String value, String errorMessage) {
        if(!TextUtils.isEmpty(value)) {
            Cursor cursor = null;
            try {
                cursor = database.query(table, new String[]{id}, column + "=?", new String[]{value}, null, null, null, null);
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } catch (Exception e) {
                SmpLog.errorTagged(TAG, value, errorMessage + " db error. " + e.toString());
            } finally {
                closeCursor(cursor);
            }
        }
        return -1;
    }

    private synchronized boolean isColumnTrue(String table, String id, String column, String value, String errorMessage) {
        // Only a stored value of exactly 1 counts as true; 0, -1 and any other number give false.
        int result = queryInt(table, id, column, value, errorMessage);
        return 1 == result;
    }

    private static String getColumnString(Cursor cursor, String tag, String defaultValue) {
        // A column absent from the cursor gives the default; a column that is present but NULL
        // gives whatever getString returns for it.
        int index = cursor.getColumnIndex(tag);
        if (index == -1) return defaultValue;
        return cursor.getString(index);
    }

    /**
     * An empty or null resultField reads column 0, the single requested fieldName; the only caller
     * passes null. Errors are logged without a mid tag, and a miss or an error returns null.
     */
    private synchronized String queryString(String tableName, String fieldName, String query, String value, String resultField, String errorMessage) {
        Cursor cursor = null;
        try {
            cursor = database.query(tableName, new String[]{fieldName}, query, new String[]{value}, null, null, null);
            if(cursor.moveToFirst()) {
                return cursor.getString(TextUtils.isEmpty(resultField) ? 0 : cursor.getColumnIndex(resultField));
            }
        } catch (Exception e) {
            SmpLog.error(TAG, errorMessage + " db error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    private void closeCursor(Cursor cursor) {
        // Accepts null because the cursor is still null when the query itself throws.
        if(cursor != null) cursor.close();
    }

    private String queryStringByMid(String tableName, String fieldName, String key, String value, String errorMessage) {
        // An empty value returns null without running a query.
        if(TextUtils.isEmpty(value)) return null;
        // The value is prefixed because queryString logs without the mid tag.
        errorMessage = value + " " + errorMessage;
        return queryString(tableName, fieldName, key + "=?", value, null, errorMessage);
    }
}
