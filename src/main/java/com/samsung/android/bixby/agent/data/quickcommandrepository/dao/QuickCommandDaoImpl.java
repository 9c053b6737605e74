/*
 * Implements QuickCommandDao on a RoomDatabase with hand-written SQL and manual binding over the
 * QuickCommand table. Writes use prepared statements: one INSERT OR REPLACE insertion adapter and
 * three shared statements that are acquired, bound, run in a transaction and released on each
 * call. Every read maps all thirteen columns of a row into a QuickCommand, decoding
 * device_type_list through StringTypeConverter and turning integer flags into booleans. Queries
 * come in three forms: blocking calls on the caller's thread, Single results that query on
 * subscription, and LiveData that re-queries whenever the QuickCommand table is invalidated.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuickCommandDaoImpl extends QuickCommandDao {
    /**
     * Shared by every statement and query here. Each write opens and ends its own transaction on
     * it, and those nest inside replaceAll's outer transaction.
     */
    private final RoomDatabase database;

    /**
     * Binds one QuickCommand into the 13-placeholder insert. Because of OR REPLACE, a row that
     * conflicts on a key overwrites the stored row instead of failing.
     */
    private final EntityInsertionAdapter<QuickCommand> insertionAdapter;

    /**
     * Reused across calls. Each use must release it in a finally block, or later acquires compile
     * a fresh statement instead of sharing this one.
     */
    private final SharedSQLiteStatement updateUniqueIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement updateReadStatement;

    /**
     * Builds the insertion adapter and three shared statements once. Their SQL is compiled on
     * first acquire and reused afterwards.
     */
    public QuickCommandDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<QuickCommand>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a local id of 0 into NULL, so objects that never got an id
                // insert NULL in local_id. Any nonzero id is written as given.
                return "INSERT OR REPLACE INTO `QuickCommand` (`local_id`,`quick_command`,`command`,`bixby_locale`,`capsule_id`,`timestamp`,`time_offset`,`command_order`,`unique_id`,`device_type`,`device_type_list`,`should_run_quickly`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuickCommand value) {
                // Placeholder indexes must follow the column order in createQuery: 1 is local_id,
                // 2 quick_command, and so on up to 13 for isRead.
                stmt.bindLong(1, value.getLocalId());
                if (value.getQuickCommand() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQuickCommand());
                }
                if (value.getCommand() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCommand());
                }
                if (value.getBixbyLocale() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBixbyLocale());
                }
                if (value.getCapsuleId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCapsuleId());
                }
                stmt.bindLong(6, value.getTimestamp());
                stmt.bindLong(7, value.getTimeOffset());
                stmt.bindLong(8, value.getCommandOrder());
                if (value.getUniqueId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUniqueId());
                }
                if (value.getDeviceType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeviceType());
                }
                // The device-type list is stored as one text value. The read paths decode it with
                // toQuickCommandDeviceTypes, so these two converter calls must stay paired.
                final String _tmp = StringTypeConverter.quickCommandDeviceTypesToJson(value.getDeviceTypeList());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
                stmt.bindLong(12, value.shouldRunQuickly() ? 1L : 0L);
                stmt.bindLong(13, value.isRead() ? 1L : 0L);
            }
        };
        this.updateUniqueIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // deviceType is matched as a substring of the stored list text. For example, "tv"
                // matches any row whose list text contains "tv" anywhere, including inside a
                // longer entry. A % or _ in the argument acts as a wildcard. A null deviceType
                // makes the pattern NULL, so no row matches.
                return "UPDATE QuickCommand SET unique_id = ? WHERE quick_command = ? AND device_type_list LIKE '%' || ? || '%'";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Unconditional delete of every row in every locale. replaceAll uses it between
                // reading the old flags and inserting the new rows.
                return "DELETE FROM QuickCommand";
            }
        };
        this.updateReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Changes the flag on every row sharing the unique id, so all command orders of
                // one command flip together.
                return "UPDATE QuickCommand SET isRead = ? WHERE unique_id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    /**
     * Deletes all data from the table.
     */
    @Override
    void deleteAll() {
        // Throws if the thread is inside Room's suspending transaction scope, where this blocking
        // write is not allowed.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        // If executeUpdateDelete throws, the transaction is never marked successful, so
        // endTransaction rolls the delete back and the table is unchanged.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    /**
     * Updates all records that match the query.
     */
    @Override
    public void updateUniqueId(String command, String deviceType, String uniqueId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.updateUniqueIdStatement.acquire();
        // Binding follows the SQL, not the parameter list. The new uniqueId is placeholder 1, then
        // command and deviceType fill the WHERE clause.
        if (uniqueId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, uniqueId);
        }
        if (command == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, command);
        }
        if (deviceType == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, deviceType);
        }
        // Every row with that quick_command whose device_type_list text contains deviceType gets
        // the same unique id. If nothing matches, nothing changes and no error is raised.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateUniqueIdStatement.release(stmt);
        }
    }

    /**
     * Deletes the records with the given unique ids.
     */
    @Override
    public void deleteByUniqueIds(List<String> uniqueIds) {
        this.database.assertNotSuspendingTransaction();
        // The IN list is built per call with one placeholder per id. For example, three ids give
        // "unique_id IN (?,?,?)".
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM QuickCommand WHERE unique_id IN (");
        // An empty list yields "IN ()", which SQLite evaluates as false, so nothing is deleted.
        // Each id uses one bound variable, so the list length is bounded by SQLite's
        // host-parameter limit.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, uniqueIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the SQL text changes with the list length, so the
        // shared-statement pool cannot be used.
        final SupportSQLiteStatement stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uniqueIds) {
            // A null entry binds NULL, which never matches under IN, so it deletes nothing.
            if (_item == null) {
                stmt.bindNull(_argIndex);
            } else {
                stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<String> fetchUniqueIdByCommand(String quickCommand, String deviceType) {
        // GROUP BY returns one row per distinct unique_id among matching rows. Only the first
        // returned row is read, so when several ids match, which one comes back is not fixed by
        // the SQL. A null deviceType makes the LIKE pattern NULL and matches nothing.
        final String sql = "SELECT unique_id FROM QuickCommand WHERE quick_command = ? AND device_type_list LIKE '%' || ? || '%' GROUP BY unique_id";
        // Pooled query object sized for two arguments. It is released from the callable's
        // finalize, so the same bound query can run on every subscription.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (quickCommand == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, quickCommand);
        }
        if (deviceType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, deviceType);
        }
        // The query runs when the Single is subscribed, and again on each new subscription.
        return RxRoom.createSingle(new Callable<String>() {

            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public String call() {
                String _result = null;
                // false skips copying the cursor into memory. null means no cancellation signal is
                // passed.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        // A first row whose unique_id is NULL is treated like no row at all. Both
                        // leave _result null and end in the exception below.
                        if (cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = cursor.getString(0);
                        }
                    }
                    if (_result == null) {
                        // Subscribers receive this EmptyResultSetException as onError instead of a
                        // null value.
                        throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<QuickCommand>> fetchByLocale(String bixbyLocale) {
        // Rows are ordered by command_order ascending, so list index follows command order. Rows
        // with equal order have no fixed relative order.
        final String sql = "SELECT * FROM QuickCommand WHERE bixby_locale = ? ORDER BY command_order ASC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (bixbyLocale == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bixbyLocale);
        }
        return RxRoom.createSingle(new Callable<List<QuickCommand>>() {

            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<QuickCommand> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are resolved by name once before the loop. A missing column
                    // throws IllegalArgumentException instead of silently reading the wrong field.
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(cursor, "quick_command");
                    final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(cursor, "command_order");
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    // Capacity comes from the row count. An unmatched or null locale gives an
                    // empty list, not an error, unlike fetchUniqueIdByCommand.
                    final List<QuickCommand> _result = new ArrayList<QuickCommand>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final QuickCommand _item;
                        _item = new QuickCommand();
                        _item.setLocalId(cursor.getInt(_cursorIndexOfLocalId));
                        final String _tmpQuickCommand;
                        if (cursor.isNull(_cursorIndexOfQuickCommand)) {
                            _tmpQuickCommand = null;
                        } else {
                            _tmpQuickCommand = cursor.getString(_cursorIndexOfQuickCommand);
                        }
                        _item.setQuickCommand(_tmpQuickCommand);
                        final String _tmpCommand;
                        if (cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = cursor.getString(_cursorIndexOfCommand);
                        }
                        _item.setCommand(_tmpCommand);
                        final String _tmpBixbyLocale;
                        if (cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        final String _tmpCapsuleId;
                        if (cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _tmpCapsuleId = null;
                        } else {
                            _tmpCapsuleId = cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        _item.setCapsuleId(_tmpCapsuleId);
                        _item.setTimestamp(cursor.getLong(_cursorIndexOfTimestamp));
                        _item.setTimeOffset(cursor.getInt(_cursorIndexOfTimeOffset));
                        _item.setCommandOrder(cursor.getInt(_cursorIndexOfCommandOrder));
                        final String _tmpUniqueId;
                        if (cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
                        }
                        _item.setUniqueId(_tmpUniqueId);
                        final String _tmpDeviceType;
                        if (cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
                        }
                        _item.setDeviceType(_tmpDeviceType);
                        final String _tmp;
                        if (cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfDeviceTypeList);
                        }
                        // Decodes the stored text back into the device-type list. The converter
                        // also receives null when the column is NULL.
                        _item.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                        final boolean _tmpShouldRunQuickly;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(_cursorIndexOfShouldRunQuickly);
                        // Any nonzero stored value reads as true.
                        _tmpShouldRunQuickly = _tmp_1 != 0;
                        _item.setShouldRunQuickly(_tmpShouldRunQuickly);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<QuickCommand>> observeByLocale(String bixbyLocale) {
        // Same query and row mapping as fetchByLocale, delivered as LiveData instead of a one-shot
        // Single.
        final String sql = "SELECT * FROM QuickCommand WHERE bixby_locale = ? ORDER BY command_order ASC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (bixbyLocale == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bixbyLocale);
        }
        // Watches the QuickCommand table. Any write through this database that touches it, such as
        // replaceAll or updateReadStatus, re-runs call() and emits a fresh list while the LiveData
        // has active observers. false means the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"QuickCommand"}, false, new Callable<List<QuickCommand>>() {

            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<QuickCommand> call() {
                // Runs on Room's query executor each time the table is invalidated, not on the
                // thread that called observeByLocale.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(cursor, "quick_command");
                    final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(cursor, "command_order");
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    final List<QuickCommand> _result = new ArrayList<QuickCommand>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final QuickCommand _item;
                        _item = new QuickCommand();
                        _item.setLocalId(cursor.getInt(_cursorIndexOfLocalId));
                        final String _tmpQuickCommand;
                        if (cursor.isNull(_cursorIndexOfQuickCommand)) {
                            _tmpQuickCommand = null;
                        } else {
                            _tmpQuickCommand = cursor.getString(_cursorIndexOfQuickCommand);
                        }
                        _item.setQuickCommand(_tmpQuickCommand);
                        final String _tmpCommand;
                        if (cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = cursor.getString(_cursorIndexOfCommand);
                        }
                        _item.setCommand(_tmpCommand);
                        final String _tmpBixbyLocale;
                        if (cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        final String _tmpCapsuleId;
                        if (cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _tmpCapsuleId = null;
                        } else {
                            _tmpCapsuleId = cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        _item.setCapsuleId(_tmpCapsuleId);
                        _item.setTimestamp(cursor.getLong(_cursorIndexOfTimestamp));
                        _item.setTimeOffset(cursor.getInt(_cursorIndexOfTimeOffset));
                        _item.setCommandOrder(cursor.getInt(_cursorIndexOfCommandOrder));
                        final String _tmpUniqueId;
                        if (cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
                        }
                        _item.setUniqueId(_tmpUniqueId);
                        final String _tmpDeviceType;
                        if (cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
                        }
                        _item.setDeviceType(_tmpDeviceType);
                        final String _tmp;
                        if (cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfDeviceTypeList);
                        }
                        _item.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                        final boolean _tmpShouldRunQuickly;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(_cursorIndexOfShouldRunQuickly);
                        _tmpShouldRunQuickly = _tmp_1 != 0;
                        _item.setShouldRunQuickly(_tmpShouldRunQuickly);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<QuickCommand> getAll() {
        // Reads every row across all locales. Without ORDER BY, the row order is whatever SQLite
        // returns. No placeholders, so the pooled query gets no arguments.
        final String sql = "SELECT * FROM QuickCommand";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Blocking call. It runs on the calling thread and must not be called inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "local_id");
            final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(cursor, "quick_command");
            final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(cursor, "command");
            final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(cursor, "bixby_locale");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(cursor, "capsule_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(cursor, "time_offset");
            final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(cursor, "command_order");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(cursor, "device_type_list");
            final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(cursor, "should_run_quickly");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final List<QuickCommand> _result = new ArrayList<QuickCommand>(cursor.getCount());
            while (cursor.moveToNext()) {
                final QuickCommand _item;
                _item = new QuickCommand();
                _item.setLocalId(cursor.getInt(_cursorIndexOfLocalId));
                final String _tmpQuickCommand;
                if (cursor.isNull(_cursorIndexOfQuickCommand)) {
                    _tmpQuickCommand = null;
                } else {
                    _tmpQuickCommand = cursor.getString(_cursorIndexOfQuickCommand);
                }
                _item.setQuickCommand(_tmpQuickCommand);
                final String _tmpCommand;
                if (cursor.isNull(_cursorIndexOfCommand)) {
                    _tmpCommand = null;
                } else {
                    _tmpCommand = cursor.getString(_cursorIndexOfCommand);
                }
                _item.setCommand(_tmpCommand);
                final String _tmpBixbyLocale;
                if (cursor.isNull(_cursorIndexOfBixbyLocale)) {
                    _tmpBixbyLocale = null;
                } else {
                    _tmpBixbyLocale = cursor.getString(_cursorIndexOfBixbyLocale);
                }
                _item.setBixbyLocale(_tmpBixbyLocale);
                final String _tmpCapsuleId;
                if (cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _tmpCapsuleId = null;
                } else {
                    _tmpCapsuleId = cursor.getString(_cursorIndexOfCapsuleId);
                }
                _item.setCapsuleId(_tmpCapsuleId);
                _item.setTimestamp(cursor.getLong(_cursorIndexOfTimestamp));
                _item.setTimeOffset(cursor.getInt(_cursorIndexOfTimeOffset));
                _item.setCommandOrder(cursor.getInt(_cursorIndexOfCommandOrder));
                final String _tmpUniqueId;
                if (cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
                }
                _item.setUniqueId(_tmpUniqueId);
                final String _tmpDeviceType;
                if (cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
                }
                _item.setDeviceType(_tmpDeviceType);
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfDeviceTypeList);
                }
                _item.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                final boolean _tmpShouldRunQuickly;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfShouldRunQuickly);
                _tmpShouldRunQuickly = _tmp_1 != 0;
                _item.setShouldRunQuickly(_tmpShouldRunQuickly);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _item.setIsRead(_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            // Unlike the Single and LiveData forms, this one-shot query returns its pooled
            // statement as soon as the cursor is closed.
            statement.release();
        }
    }

    @Override
    public QuickCommand getByUniqueIdAndOrder(String uniqueId, int commandOrder) {
        // markReadStatus uses this lookup to find a command's stored counterpart. A null uniqueId
        // binds NULL, which never equals any value, so the result is then always null.
        final String sql = "SELECT * FROM QuickCommand WHERE unique_id = ? AND command_order = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (uniqueId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uniqueId);
        }
        statement.bindLong(2, commandOrder);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "local_id");
            final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(cursor, "quick_command");
            final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(cursor, "command");
            final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(cursor, "bixby_locale");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(cursor, "capsule_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(cursor, "time_offset");
            final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(cursor, "command_order");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(cursor, "device_type_list");
            final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(cursor, "should_run_quickly");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final QuickCommand _result;
            // Only the first row is mapped. If several rows share the id and order, which one is
            // returned is not fixed by the query.
            if (cursor.moveToFirst()) {
                _result = new QuickCommand();
                _result.setLocalId(cursor.getInt(_cursorIndexOfLocalId));
                final String _tmpQuickCommand;
                if (cursor.isNull(_cursorIndexOfQuickCommand)) {
                    _tmpQuickCommand = null;
                } else {
                    _tmpQuickCommand = cursor.getString(_cursorIndexOfQuickCommand);
                }
                _result.setQuickCommand(_tmpQuickCommand);
                final String _tmpCommand;
                if (cursor.isNull(_cursorIndexOfCommand)) {
                    _tmpCommand = null;
                } else {
                    _tmpCommand = cursor.getString(_cursorIndexOfCommand);
                }
                _result.setCommand(_tmpCommand);
                final String _tmpBixbyLocale;
                if (cursor.isNull(_cursorIndexOfBixbyLocale)) {
                    _tmpBixbyLocale = null;
                } else {
                    _tmpBixbyLocale = cursor.getString(_cursorIndexOfBixbyLocale);
                }
                _result.setBixbyLocale(_tmpBixbyLocale);
                final String _tmpCapsuleId;
                if (cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _tmpCapsuleId = null;
                } else {
                    _tmpCapsuleId = cursor.getString(_cursorIndexOfCapsuleId);
                }
                _result.setCapsuleId(_tmpCapsuleId);
                _result.setTimestamp(cursor.getLong(_cursorIndexOfTimestamp));
                _result.setTimeOffset(cursor.getInt(_cursorIndexOfTimeOffset));
                _result.setCommandOrder(cursor.getInt(_cursorIndexOfCommandOrder));
                final String _tmpUniqueId;
                if (cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
                }
                _result.setUniqueId(_tmpUniqueId);
                final String _tmpDeviceType;
                if (cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
                }
                _result.setDeviceType(_tmpDeviceType);
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfDeviceTypeList);
                }
                _result.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                // Stored integer flags become booleans, with any nonzero value meaning true.
                _result.setShouldRunQuickly(cursor.getInt(_cursorIndexOfShouldRunQuickly) != 0);
                _result.setIsRead(cursor.getInt(_cursorIndexOfIsRead) != 0);
            } else {
                // No match gives null rather than an exception. markReadStatus relies on this to
                // mark new commands unread.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    Cursor queryByDeviceType(String deviceType) {
        // Selects rows whose device_type_list text contains deviceType as a substring, sorted by
        // timestamp, then by command_order within one timestamp. A null deviceType matches no
        // rows.
        final String sql = "SELECT * FROM QuickCommand WHERE device_type_list LIKE '%' || ? || '%' ORDER BY timestamp, command_order";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (deviceType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceType);
        }
        // The open cursor goes straight to the caller, who must close it. No row mapping happens
        // here.
        return database.query(statement);
    }

    @Override
    public List<String> queryCommandNamesByLocale(String bixbyLocale) {
        // DISTINCT returns each name once even when several rows, such as several command orders,
        // share it. A NULL name comes back as a null list entry.
        final String sql = "SELECT DISTINCT quick_command FROM QuickCommand WHERE bixby_locale =?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (bixbyLocale == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bixbyLocale);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // An unmatched locale gives an empty list.
            final List<String> _result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _item;
                if (cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Single<List<String>> fetchCommandNamesByLocale(String bixbyLocale) {
        // Same query as queryCommandNamesByLocale, deferred until subscription and re-run on each
        // subscription. No rows give an empty list, not an error.
        final String sql = "SELECT DISTINCT quick_command FROM QuickCommand WHERE bixby_locale =?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (bixbyLocale == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bixbyLocale);
        }
        return RxRoom.createSingle(new Callable<List<String>>() {

            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<String> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String _item;
                        if (cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insertAll(List<QuickCommand> quickCommands) {
        this.database.assertNotSuspendingTransaction();
        // All rows go in under one transaction. If any insert throws, endTransaction rolls back
        // the whole batch and no rows from this call remain.
        this.database.beginTransaction();
        try {
            // Each row uses INSERT OR REPLACE, so when two entries in the list conflict on a key,
            // the one written last is what remains.
            this.insertionAdapter.insert(quickCommands);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<QuickCommand> quickCommands) {
        // Wraps the read of old flags, the delete and the insert in one outer transaction. Other
        // readers see either the old rows or the new ones, never the empty table in between. The
        // inner transactions of deleteAll and insertAll nest inside this one.
        this.database.beginTransaction();
        try {
            // The base method catches SQLiteFullException itself, so such a failure does not skip
            // setTransactionSuccessful below.
            super.replaceAll(quickCommands);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Completable updateReadStatus(String id, boolean isRead) {
        // Nothing runs until the Completable is subscribed. Each subscription acquires the shared
        // statement, runs the update once and releases it. Any exception from the update reaches
        // the subscriber as onError.
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() {
                final SupportSQLiteStatement stmt = updateReadStatement.acquire();
                // Placeholder 1 is the flag as 1 or 0, and placeholder 2 is the unique id. Every
                // row with that id, across all command orders, is changed.
                stmt.bindLong(1, isRead ? 1L : 0L);
                if (id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, id);
                }
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    updateReadStatement.release(stmt);
                }
            }
        });
    }
}
