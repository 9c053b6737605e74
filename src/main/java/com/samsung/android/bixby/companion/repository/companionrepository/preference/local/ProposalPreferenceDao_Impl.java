/*
 * Stores and reads ProposalPreference rows in a Room table of the same name, mapping nine columns
 * to and from the entity's getters and setters. The constructor builds the insert and delete
 * adapters and the shared update and delete-all statements once, and every call reuses them. Each
 * write method wraps its SQL in a begin, mark-successful, end sequence, so a failure part way
 * through leaves the table unchanged. Reads come in two kinds: blocking methods that run a query
 * once and return a list, and Observable methods that re-run the same query whenever the table
 * changes. The actionList column holds a string that StringTypeConverter builds and parses; every
 * other column maps directly to one entity field.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.companion.repository.common.utils.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



/**
 * Concrete implementation of the abstract ProposalPreferenceDao; all state is in the final fields
 * set by the constructor, so one instance can serve many calls.
 */
public final class ProposalPreferenceDao_Impl extends ProposalPreferenceDao {
    /**
     * Database that every statement, transaction and query in this class runs against; the
     * constructor binds each adapter and shared statement to it.
     */
    private final RoomDatabase __db;
    /**
     * Writes whole entities for insertProposalPreferences, filling all nine columns from the
     * entity's getters.
     */
    private final EntityInsertionAdapter __insertionAdapterOfProposalPreference;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProposalPreference;
    /**
     * Compiled once and handed out by acquire; callers return it with release in a finally block
     * so that later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteProposalAll;
    private final SharedSQLiteStatement __preparedStmtOfUpdateProposalPreference;

    public ProposalPreferenceDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfProposalPreference = new EntityInsertionAdapter<ProposalPreference>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite remove any row that conflicts on a unique or primary key
                // and write the new row, instead of failing the insert. bind fills the nine
                // placeholders by position, so their order must match this column list exactly.
                return "INSERT OR REPLACE INTO `ProposalPreference` (`id`,`group`,`value`,`timeStamp`,`state`,`actionList`,`capsuleId`,`iconUrl`,`capsuleName`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, ProposalPreference proposalPreference) {
                // Each nullable string column is bound as SQL NULL when its getter returns null,
                // because bindString does not accept a null value.
                if (proposalPreference.getId() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, proposalPreference.getId());
                }
                if (proposalPreference.getGroup() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, proposalPreference.getGroup());
                }
                if (proposalPreference.getValue() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, proposalPreference.getValue());
                }
                // timeStamp is bound directly as a long, with no null branch, unlike the string
                // columns around it.
                sqlStatement.bindLong(4, proposalPreference.getTimeStamp());
                if (proposalPreference.getState() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, proposalPreference.getState());
                }
                // actionList is flattened into one string so it fits a single column; the loaders
                // reverse this with stringToListedMap. A null result from the converter is stored
                // as NULL.
                String listedMapToString = StringTypeConverter.listedMapToString(proposalPreference.getActionList());
                if (listedMapToString == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, listedMapToString);
                }
                if (proposalPreference.getCapsuleId() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, proposalPreference.getCapsuleId());
                }
                if (proposalPreference.getIconUrl() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, proposalPreference.getIconUrl());
                }
                if (proposalPreference.getCapsuleName() == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, proposalPreference.getCapsuleName());
                }
            }
        };
        // Delete adapter keyed on id alone; deleteProposalPreferences runs it once per entity.
        this.__deletionAdapterOfProposalPreference = new EntityDeletionOrUpdateAdapter<ProposalPreference>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only id is matched, so the entity's other fields are ignored. An entity with a
                // null id binds NULL, and because id = NULL is never true in SQL, it deletes
                // nothing.
                return "DELETE FROM `ProposalPreference` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, ProposalPreference proposalPreference) {
                if (proposalPreference.getId() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, proposalPreference.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteProposalAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this removes every row in the table.
                return "DELETE FROM ProposalPreference";
            }
        };
        this.__preparedStmtOfUpdateProposalPreference = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new state and placeholder 2 is the id;
                // updateProposalPreference binds them in that order, which is the reverse of its
                // own parameter order.
                return "UPDATE ProposalPreference SET state = ? WHERE id = ?";
            }
        };
    }

    /**
     * Returns an empty list because this class calls StringTypeConverter through static methods,
     * so no converter instances need to be supplied to the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertProposalPreferences(List<ProposalPreference> list) {
        // Room check that rejects this blocking call when it is made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Inserts the rows one after another inside one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back. For
            // example, with three entities where the third fails, none of the three is stored.
            this.__insertionAdapterOfProposalPreference.insert((Iterable) list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteProposalPreferences(List<ProposalPreference> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once for each entity, keyed only by id. An entity
            // whose id is not in the table deletes zero rows and raises no error.
            this.__deletionAdapterOfProposalPreference.handleMultiple((Iterable) list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteProposalAll() {
        this.__db.assertNotSuspendingTransaction();
        // Borrowed shared statement; the outer finally returns it even when the delete or the
        // transaction throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteProposalAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, and this method discards
                // it.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteProposalAll.release(acquire);
        }
    }

    /**
     * Changes the state column of the rows that match id and leaves all their other columns as
     * they are.
     */
    @Override
    public void updateProposalPreference(String id, String state) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateProposalPreference.acquire();
        // Binding happens before the transaction opens. A null state writes NULL into the column,
        // while a null id matches no row, so the update then changes nothing.
        if (state == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, state);
        }
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                // An id that is not in the table is not an error: zero rows are updated and the
                // transaction still commits.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateProposalPreference.release(acquire);
        }
    }

    @Override
    public Observable<List<ProposalPreference>> loadProposalsAll() {
        // One query object is created here and reused on every re-run of call below, so it cannot
        // be released after a single run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ProposalPreference", 0);
        // The Observable runs call when it is subscribed and again each time Room reports a change
        // to the ProposalPreference table, emitting a fresh list each time. The false flag means
        // the read is not wrapped in a transaction.
        return RxRoom.createObservable(this.__db, false, new String[]{"ProposalPreference"}, new Callable<List<ProposalPreference>>() {
            @Override
            public void finalize() {
                // Returns the pooled query only when the Callable is garbage-collected, because
                // every emission reuses the same query.
                acquire.release();
            }

            @Override
            public List<ProposalPreference> call() {
                String id;
                Cursor query = DBUtil.query(ProposalPreferenceDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name, so the column order that SELECT * produces
                    // does not matter. A missing column makes the lookup throw rather than read
                    // the wrong data.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "group");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "actionList");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "capsuleId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "iconUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "capsuleName");
                    // Presized to the row count. An empty table yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        ProposalPreference proposalPreference = new ProposalPreference();
                        // Each string column is read as null when the stored value is NULL, so the
                        // entity's fields mirror what bind wrote.
                        if (query.isNull(columnIndexOrThrow)) {
                            id = null;
                        } else {
                            id = query.getString(columnIndexOrThrow);
                        }
                        proposalPreference.setId(id);
                        proposalPreference.setGroup(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        proposalPreference.setValue(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        // Read with getLong and no null check, matching the unconditional bindLong
                        // on insert.
                        proposalPreference.setTimeStamp(query.getLong(columnIndexOrThrow4));
                        proposalPreference.setState(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        // Inverse of listedMapToString in the insert adapter; a NULL column
                        // reaches the converter as null.
                        proposalPreference.setActionList(StringTypeConverter.stringToListedMap(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
                        proposalPreference.setCapsuleId(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        proposalPreference.setIconUrl(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        proposalPreference.setCapsuleName(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        arrayList.add(proposalPreference);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed after every run, while the query itself stays open for
                    // the next emission.
                    query.close();
                }
            }
        });
    }

    @Override
    public List<ProposalPreference> loadProposalPreferencesAllSync() {
        String id;
        // One-shot blocking read. Unlike loadProposalsAll, the query is released in the finally
        // below straight after its single use.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ProposalPreference", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs on the calling thread and returns a snapshot; later changes to the table do not
        // reach the returned list.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "group");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "actionList");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "capsuleId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "iconUrl");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "capsuleName");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ProposalPreference proposalPreference = new ProposalPreference();
                if (query.isNull(columnIndexOrThrow)) {
                    id = null;
                } else {
                    id = query.getString(columnIndexOrThrow);
                }
                proposalPreference.setId(id);
                proposalPreference.setGroup(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                proposalPreference.setValue(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                proposalPreference.setTimeStamp(query.getLong(columnIndexOrThrow4));
                proposalPreference.setState(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                proposalPreference.setActionList(StringTypeConverter.stringToListedMap(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
                proposalPreference.setCapsuleId(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                proposalPreference.setIconUrl(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                proposalPreference.setCapsuleName(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                arrayList.add(proposalPreference);
            }
            return arrayList;
        } finally {
            query.close();
            // Released after the cursor is closed, so the pooled query can be handed to another
            // caller.
            acquire.release();
        }
    }

    @Override
    public List<ProposalPreference> loadProposalPreferencesByCapsuleIdSync(String capsuleId) {
        String id;
        // Filters by capsuleId. A null argument binds NULL, and capsuleId = NULL is never true, so
        // null returns an empty list rather than the rows whose capsuleId is NULL. For example,
        // with rows for capsule ids a and b, passing a returns only the rows for a.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ProposalPreference WHERE capsuleId = ?", 1);
        if (capsuleId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, capsuleId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "group");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "actionList");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "capsuleId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "iconUrl");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "capsuleName");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ProposalPreference proposalPreference = new ProposalPreference();
                if (query.isNull(columnIndexOrThrow)) {
                    id = null;
                } else {
                    id = query.getString(columnIndexOrThrow);
                }
                proposalPreference.setId(id);
                proposalPreference.setGroup(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                proposalPreference.setValue(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                proposalPreference.setTimeStamp(query.getLong(columnIndexOrThrow4));
                proposalPreference.setState(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                proposalPreference.setActionList(StringTypeConverter.stringToListedMap(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
                proposalPreference.setCapsuleId(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                proposalPreference.setIconUrl(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                proposalPreference.setCapsuleName(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                arrayList.add(proposalPreference);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Observable<List<ProposalPreference>> getProposalByCapsuleId(String capsuleId) {
        // The capsuleId bound here stays fixed for the life of the Observable, so every re-run
        // after a table change filters by the same value.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ProposalPreference WHERE capsuleId = ?", 1);
        if (capsuleId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, capsuleId);
        }
        // Invalidation is per table, so a change to any row, including rows of other capsules,
        // triggers a re-query and a new emission of the filtered list.
        return RxRoom.createObservable(this.__db, false, new String[]{"ProposalPreference"}, new Callable<List<ProposalPreference>>() {
            @Override
            public void finalize() {
                // Released only on garbage collection, as in loadProposalsAll, because every
                // emission shares the bound query.
                acquire.release();
            }

            @Override
            public List<ProposalPreference> call() {
                String id;
                Cursor query = DBUtil.query(ProposalPreferenceDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "group");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "actionList");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "capsuleId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "iconUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "capsuleName");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        ProposalPreference proposalPreference = new ProposalPreference();
                        if (query.isNull(columnIndexOrThrow)) {
                            id = null;
                        } else {
                            id = query.getString(columnIndexOrThrow);
                        }
                        proposalPreference.setId(id);
                        proposalPreference.setGroup(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        proposalPreference.setValue(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        proposalPreference.setTimeStamp(query.getLong(columnIndexOrThrow4));
                        proposalPreference.setState(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        proposalPreference.setActionList(StringTypeConverter.stringToListedMap(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
                        proposalPreference.setCapsuleId(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        proposalPreference.setIconUrl(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        proposalPreference.setCapsuleName(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        arrayList.add(proposalPreference);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public void updateWithNewProposalPreferenceList(List<ProposalPreference> list, String capsuleId) {
        // Opens an outer transaction around the base class's version, so the writes it makes on
        // this database commit or roll back together. Nested begin and end pairs inside it join
        // this transaction instead of committing on their own, and if any of them ends without
        // being marked successful, the whole transaction is rolled back.
        this.__db.beginTransaction();
        try {
            // The base-class body runs inside the open transaction. An exception from it skips
            // setTransactionSuccessful, and endTransaction then discards every change it made.
            super.updateWithNewProposalPreferenceList(list, capsuleId);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
