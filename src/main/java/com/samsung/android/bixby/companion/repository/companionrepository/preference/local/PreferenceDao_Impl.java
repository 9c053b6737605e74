/*
 * Stores Preference objects in the Preference table and reads them back through Room. It also
 * deletes ProposalPreference rows by id. The constructor builds one adapter or shared statement
 * per kind of write, each holding its SQL. Every write runs between beginTransaction and
 * endTransaction, and setTransactionSuccessful is reached only when the write doesn't throw, so a
 * failure rolls the change back. Reads bind their argument to a RoomSQLiteQuery and turn each
 * cursor row into a new Preference, decoding actionList with StringTypeConverter. Observable reads
 * run again whenever the Preference table is invalidated, while the Sync variants query once on
 * the calling thread and release their query before returning.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference.local;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.companion.repository.common.utils.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


public final class PreferenceDao_Impl extends PreferenceDao {

    /**
     * Every method uses this database for its transactions and queries. Each adapter and shared
     * statement is also given it so they compile their SQL against it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfPreference;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPreference;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProposalPreference;

    /**
     * A shared statement is compiled once and then reused. Each caller acquires it, binds it, runs
     * it and releases it in a finally block, and releasing hands it back for the next acquire.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePreference;

    private final SharedSQLiteStatement __preparedStmtOfDeletePreferenceAll;

    private final SharedSQLiteStatement __preparedStmtOfDeletePreferenceById;

    public PreferenceDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPreference = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with an existing one on a unique key
                // replaces it instead of failing. The seven placeholders follow the column list,
                // so bind index N must match the Nth column listed.
                return "INSERT OR REPLACE INTO `Preference` (`id`,`group`,`value`,`state`,`timeStamp`,`actionList`,`capsuleId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls this untyped overload, so any entity passed to insert must be a
                // Preference or the cast throws ClassCastException.
                bind(statement, (Preference) entity);
            }

            // Each nullable string field is bound as SQL NULL rather than passing null to
            // bindString.
            public final void bind(SupportSQLiteStatement statement, Preference preference) {
                if (preference.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, preference.getId());
                }
                if (preference.getGroup() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, preference.getGroup());
                }
                if (preference.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, preference.getValue());
                }
                if (preference.getState() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, preference.getState());
                }
                // timeStamp is bound with bindLong in every case and has no null branch.
                statement.bindLong(5, preference.getTimeStamp());
                // actionList is stored as one text column. The read methods decode it with
                // stringToListedMap, so these two converter calls must stay a matching pair.
                String actionListString = StringTypeConverter.listedMapToString(preference.getActionList());
                if (actionListString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, actionListString);
                }
                if (preference.getCapsuleId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, preference.getCapsuleId());
                }
            }
        };
        this.__deletionAdapterOfPreference = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // Only the id is bound, so the other fields of the passed Preference play no part.
                // A null id binds NULL, and NULL = NULL is never true in SQL, so nothing is
                // deleted.
                return "DELETE FROM `Preference` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (Preference) entity);
            }

            public final void bind(SupportSQLiteStatement statement, Preference preference) {
                if (preference.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, preference.getId());
                }
            }
        };
        this.__deletionAdapterOfProposalPreference = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // This deletes from the ProposalPreference table, not Preference, and
                // deletePreference(ProposalPreference) runs it.
                return "DELETE FROM `ProposalPreference` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (ProposalPreference) entity);
            }

            public final void bind(SupportSQLiteStatement statement, ProposalPreference proposalPreference) {
                if (proposalPreference.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, proposalPreference.getId());
                }
            }
        };
        this.__preparedStmtOfUpdatePreference = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Placeholder 1 is the new state and placeholder 2 is the id, in the order they
                // appear in the SQL text.
                return "UPDATE Preference SET state = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeletePreferenceAll = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // There is no WHERE clause, so every Preference row is removed.
                return "DELETE FROM Preference";
            }
        };
        this.__preparedStmtOfDeletePreferenceById = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Preference WHERE id = ?";
            }
        };
    }

    /**
     * Tells Room that no extra type converters have to be supplied for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deletePreference(final ProposalPreference proposalPreference) {
        // Room's guard throws if this blocking call is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Removes the ProposalPreference row whose id matches. A missing row is not an error.
            this.__deletionAdapterOfProposalPreference.handle(proposalPreference);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deletePreferenceAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally. It
        // goes back for reuse even when the delete or the transaction throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeletePreferenceAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of deleted rows, and this method drops
                // that count.
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeletePreferenceAll.release(statement);
        }
    }

    @Override
    public void deletePreferenceById(String preferencesId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeletePreferenceById.acquire();
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (preferencesId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, preferencesId);
        }
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeletePreferenceById.release(statement);
        }
    }

    @Override
    public int deletePreferences(final List<Preference> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element and adds up the affected rows. An id
            // with no row adds 0, so a list of three where one row is missing returns 2, and an
            // empty list returns 0.
            int handledCount = this.__deletionAdapterOfPreference.handleMultiple(list);
            this.__db.setTransactionSuccessful();
            // The count is returned after success is marked, and the finally's endTransaction then
            // commits.
            return handledCount;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Observable<List<Preference>> getPreferenceByCapsuleId(String capsuleId) {
        // The second argument, 1, is the number of placeholders. acquire may hand back a pooled
        // query object, which is why it has to be released later.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Preference WHERE capsuleId = ?", 1);
        if (capsuleId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, capsuleId);
        }
        // Subscribing runs call() at once and again each time a write invalidates the Preference
        // table, so every change emits a fresh list. The false argument means the query isn't
        // wrapped in a transaction.
        return RxRoom.createObservable(this.__db, false, new String[]{"Preference"}, new Callable<List<Preference>>() {
            // Every re-run of call() reuses this query. It is therefore released only when the
            // callable itself is collected, not after each emission.
            public final void finalize() {
                query.release();
            }

            @Override
            public final List<Preference> call() {
                int capsuleIdColumn;
                // The false argument skips copying the cursor into memory, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(PreferenceDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name once, before the loop. A missing column throws
                    // IllegalArgumentException instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int actionListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionList");
                    int capsuleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleId");
                    // The list is sized to the row count, and a capsule with no rows yields an
                    // empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Preference preference = new Preference();
                        if (cursor.isNull(idIndex)) {
                            // Both branches give capsuleIdColumn the same index as capsuleIdIndex,
                            // and the capsuleId read below goes through it.
                            capsuleIdColumn = capsuleIdIndex;
                            preference.setId(null);
                        } else {
                            capsuleIdColumn = capsuleIdIndex;
                            preference.setId(cursor.getString(idIndex));
                        }
                        if (cursor.isNull(groupIndex)) {
                            preference.setGroup(null);
                        } else {
                            preference.setGroup(cursor.getString(groupIndex));
                        }
                        if (cursor.isNull(valueIndex)) {
                            preference.setValue(null);
                        } else {
                            preference.setValue(cursor.getString(valueIndex));
                        }
                        if (cursor.isNull(stateIndex)) {
                            preference.setState(null);
                        } else {
                            preference.setState(cursor.getString(stateIndex));
                        }
                        preference.setTimeStamp(cursor.getLong(timeStampIndex));
                        // A NULL column is passed to the converter as null, so whatever
                        // StringTypeConverter returns for null ends up in actionList.
                        preference.setActionList(StringTypeConverter.stringToListedMap(cursor.isNull(actionListIndex) ? null : cursor.getString(actionListIndex)));
                        preference.setCapsuleId(cursor.isNull(capsuleIdColumn) ? null : cursor.getString(capsuleIdColumn));
                        arrayList.add(preference);
                        // Writing the copy back leaves capsuleIdIndex at the same value for the
                        // next row.
                        capsuleIdIndex = capsuleIdColumn;
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<Preference> getPreferenceByCapsuleIdSync(String capsuleId) {
        // A null capsuleId binds NULL, which matches no row, so the result is an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Preference WHERE capsuleId = ?", 1);
        if (capsuleId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, capsuleId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The query runs at once on the calling thread and blocks until the rows are read.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int actionListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionList");
            int capsuleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Preference preference = new Preference();
                if (cursor.isNull(idIndex)) {
                    preference.setId(null);
                } else {
                    preference.setId(cursor.getString(idIndex));
                }
                if (cursor.isNull(groupIndex)) {
                    preference.setGroup(null);
                } else {
                    preference.setGroup(cursor.getString(groupIndex));
                }
                if (cursor.isNull(valueIndex)) {
                    preference.setValue(null);
                } else {
                    preference.setValue(cursor.getString(valueIndex));
                }
                if (cursor.isNull(stateIndex)) {
                    preference.setState(null);
                } else {
                    preference.setState(cursor.getString(stateIndex));
                }
                preference.setTimeStamp(cursor.getLong(timeStampIndex));
                preference.setActionList(StringTypeConverter.stringToListedMap(cursor.isNull(actionListIndex) ? null : cursor.getString(actionListIndex)));
                preference.setCapsuleId(cursor.isNull(capsuleIdIndex) ? null : cursor.getString(capsuleIdIndex));
                arrayList.add(preference);
            }
            return arrayList;
        } finally {
            cursor.close();
            // This query is used only once, so it is released right after the cursor is closed,
            // unlike in the Observable form.
            query.release();
        }
    }

    @Override
    public Observable<Preference> getPreferenceByPrefId(String prefId) {
        // A null prefId binds NULL and matches no row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Preference WHERE id = ?", 1);
        if (prefId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, prefId);
        }
        // The query runs again on every Preference table change, so the subscriber sees the row's
        // latest state after updatePreference or an insert.
        return RxRoom.createObservable(this.__db, false, new String[]{"Preference"}, new Callable<Preference>() {
            public final void finalize() {
                query.release();
            }

            @Override
            public final Preference call() {
                Cursor cursor = DBUtil.query(PreferenceDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int actionListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionList");
                    int capsuleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleId");
                    Preference result = null;
                    // Only the first row is mapped. When no row matches, result stays null and
                    // call() returns it as it is.
                    if (cursor.moveToFirst()) {
                        Preference preference = new Preference();
                        preference.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        preference.setGroup(cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex));
                        preference.setValue(cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex));
                        preference.setState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                        preference.setTimeStamp(cursor.getLong(timeStampIndex));
                        preference.setActionList(StringTypeConverter.stringToListedMap(cursor.isNull(actionListIndex) ? null : cursor.getString(actionListIndex)));
                        preference.setCapsuleId(cursor.isNull(capsuleIdIndex) ? null : cursor.getString(capsuleIdIndex));
                        result = preference;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insertPreference(final Preference preference) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The INSERT OR REPLACE runs once, and an existing row that clashes on a unique key is
            // overwritten rather than duplicated.
            this.__insertionAdapterOfPreference.insert(preference);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertPreferences(final List<Preference> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is inserted in turn inside this one transaction, so an exception
            // part-way rolls back the rows already written.
            this.__insertionAdapterOfPreference.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Observable<List<Preference>> loadPreferencesAll() {
        // The query has zero placeholders, so nothing is bound before it runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Preference", 0);
        // This has the same invalidation behaviour as getPreferenceByCapsuleId, but without a
        // filter, so any write to the table emits the whole table again.
        return RxRoom.createObservable(this.__db, false, new String[]{"Preference"}, new Callable<List<Preference>>() {
            public final void finalize() {
                query.release();
            }

            @Override
            public final List<Preference> call() {
                int capsuleIdColumn;
                Cursor cursor = DBUtil.query(PreferenceDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int actionListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionList");
                    int capsuleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Preference preference = new Preference();
                        if (cursor.isNull(idIndex)) {
                            capsuleIdColumn = capsuleIdIndex;
                            preference.setId(null);
                        } else {
                            capsuleIdColumn = capsuleIdIndex;
                            preference.setId(cursor.getString(idIndex));
                        }
                        if (cursor.isNull(groupIndex)) {
                            preference.setGroup(null);
                        } else {
                            preference.setGroup(cursor.getString(groupIndex));
                        }
                        if (cursor.isNull(valueIndex)) {
                            preference.setValue(null);
                        } else {
                            preference.setValue(cursor.getString(valueIndex));
                        }
                        if (cursor.isNull(stateIndex)) {
                            preference.setState(null);
                        } else {
                            preference.setState(cursor.getString(stateIndex));
                        }
                        preference.setTimeStamp(cursor.getLong(timeStampIndex));
                        preference.setActionList(StringTypeConverter.stringToListedMap(cursor.isNull(actionListIndex) ? null : cursor.getString(actionListIndex)));
                        preference.setCapsuleId(cursor.isNull(capsuleIdColumn) ? null : cursor.getString(capsuleIdColumn));
                        arrayList.add(preference);
                        capsuleIdIndex = capsuleIdColumn;
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<Preference> loadPreferencesAllSync() {
        // The mapping is the same as in loadPreferencesAll, but it runs once, and the query is
        // released in this method's finally.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Preference", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int actionListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionList");
            int capsuleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Preference preference = new Preference();
                if (cursor.isNull(idIndex)) {
                    preference.setId(null);
                } else {
                    preference.setId(cursor.getString(idIndex));
                }
                if (cursor.isNull(groupIndex)) {
                    preference.setGroup(null);
                } else {
                    preference.setGroup(cursor.getString(groupIndex));
                }
                if (cursor.isNull(valueIndex)) {
                    preference.setValue(null);
                } else {
                    preference.setValue(cursor.getString(valueIndex));
                }
                if (cursor.isNull(stateIndex)) {
                    preference.setState(null);
                } else {
                    preference.setState(cursor.getString(stateIndex));
                }
                preference.setTimeStamp(cursor.getLong(timeStampIndex));
                preference.setActionList(StringTypeConverter.stringToListedMap(cursor.isNull(actionListIndex) ? null : cursor.getString(actionListIndex)));
                preference.setCapsuleId(cursor.isNull(capsuleIdIndex) ? null : cursor.getString(capsuleIdIndex));
                arrayList.add(preference);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * id names the row and state is its new state. They are bound as placeholders 2 and 1 to match the
     * SET-before-WHERE order of the SQL. An id with no row updates nothing.
     */
    @Override
    public void updatePreference(String id, String state) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdatePreference.acquire();
        if (state == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, state);
        }
        // A null id binds NULL, which matches no row.
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The statement is released whether or not the update throws, so it can be reused.
            this.__preparedStmtOfUpdatePreference.release(statement);
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void updateWithNewPreferenceList(final List<Preference> list) {
        this.__db.beginTransaction();
        try {
            // If the base method throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back every change made inside it.
            super.updateWithNewPreferenceList(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
