package com.samsung.android.bixby.agent.data.quickcommandrepository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.d0;
import androidx.room.f0;
import androidx.room.r0;
import androidx.room.u0;
import androidx.room.w0;
import androidx.room.z0;
import androidx.room.c1.b_2;
import androidx.room.c1.c_2;

import c.u.a.f_2;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;

import f.d.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each read builds its statement per call. The three writes with fixed SQL keep one shared
 * statement each.
 */
public final class QuickCommandDaoImpl extends QuickCommandDao {
    private final r0 database;

    private final f0<QuickCommand> insertionAdapter;

    private final z0 updateUniqueIdStatement;

    private final z0 deleteAllStatement;

    private final z0 updateReadStatement;

    public QuickCommandDaoImpl(final r0 database) {
        this.database = database;
        this.insertionAdapter = new f0<QuickCommand>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a local id of 0 as NULL instead of 0, and any other id is
                // written as given. Because of OR REPLACE, a row that clashes with an existing key
                // or unique column overwrites the old row instead of failing.
                return "INSERT OR REPLACE INTO `QuickCommand` (`local_id`,`quick_command`,`command`,`bixby_locale`,`capsule_id`,`timestamp`,`time_offset`,`command_order`,`unique_id`,`device_type`,`device_type_list`,`should_run_quickly`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, QuickCommand value) {
                // Bind positions follow the column list above in order, 1 to 13. Adding a column
                // means shifting every later index.
                stmt.n0(1, value.getLocalId());
                if (value.getQuickCommand() == null) {
                    stmt.N0(2);
                } else {
                    stmt.I(2, value.getQuickCommand());
                }
                if (value.getCommand() == null) {
                    stmt.N0(3);
                } else {
                    stmt.I(3, value.getCommand());
                }
                if (value.getBixbyLocale() == null) {
                    stmt.N0(4);
                } else {
                    stmt.I(4, value.getBixbyLocale());
                }
                if (value.getCapsuleId() == null) {
                    stmt.N0(5);
                } else {
                    stmt.I(5, value.getCapsuleId());
                }
                stmt.n0(6, value.getTimestamp());
                stmt.n0(7, value.getTimeOffset());
                stmt.n0(8, value.getCommandOrder());
                if (value.getUniqueId() == null) {
                    stmt.N0(9);
                } else {
                    stmt.I(9, value.getUniqueId());
                }
                if (value.getDeviceType() == null) {
                    stmt.N0(10);
                } else {
                    stmt.I(10, value.getDeviceType());
                }
                // The device type list goes into a single JSON text column. The device-type
                // queries below match substrings of that text, not list entries.
                final String _tmp = StringTypeConverter.quickCommandDeviceTypesToJson(value.getDeviceTypeList());
                if (_tmp == null) {
                    stmt.N0(11);
                } else {
                    stmt.I(11, _tmp);
                }
                // Booleans are stored as 1 or 0, and readers treat any nonzero value as true.
                stmt.n0(12, value.shouldRunQuickly() ? 1L : 0L);
                stmt.n0(13, value.isRead() ? 1L : 0L);
            }
        };
        this.updateUniqueIdStatement = new z0(database) {
            @Override
            public String createQuery() {
                // Updates every row whose quick_command matches exactly and whose device_type_list
                // text contains deviceType anywhere. A null command or device type matches no row,
                // because = NULL and concatenation with NULL are never true. '%' or '_' inside
                // deviceType act as LIKE wildcards.
                return "UPDATE QuickCommand SET unique_id = ? WHERE quick_command = ? AND device_type_list LIKE '%' || ? || '%'";
            }
        };
        this.deleteAllStatement = new z0(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM QuickCommand";
            }
        };
        this.updateReadStatement = new z0(database) {
            @Override
            public String createQuery() {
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
        // Empties the whole table, across all locales and device types.
        this.database.assertNotSuspendingTransaction();
        final f_2 stmt = this.deleteAllStatement.acquire();
        // The write runs in its own transaction. If it throws, setTransactionSuccessful is skipped
        // and nothing is committed.
        this.database.beginTransaction();
        try {
            stmt.L();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement is released after the transaction ends, on failure as well, so
            // later calls can take it again.
            this.deleteAllStatement.release(stmt);
        }
    }

    /**
     * Updates all records that match the query.
     */
    @Override
    public void updateUniqueId(String command, String deviceType, String uniqueId) {
        this.database.assertNotSuspendingTransaction();
        final f_2 stmt = this.updateUniqueIdStatement.acquire();
        // Binds follow the SQL order: the new id first, then the two WHERE values.
        if (uniqueId == null) {
            stmt.N0(1);
        } else {
            stmt.I(1, uniqueId);
        }
        if (command == null) {
            stmt.N0(2);
        } else {
            stmt.I(2, command);
        }
        if (deviceType == null) {
            stmt.N0(3);
        } else {
            stmt.I(3, deviceType);
        }
        this.database.beginTransaction();
        try {
            stmt.L();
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
        StringBuilder _stringBuilder = androidx.room.c1.f_2.b();
        // The placeholder count always equals the list size. For 3 ids the loop below fills
        // positions 1, 2 and 3.
        _stringBuilder.append("DELETE FROM QuickCommand WHERE unique_id IN (");
        androidx.room.c1.f_2.a(_stringBuilder, uniqueIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text changes with the list size, so this statement is compiled on every call
        // instead of being kept like the fixed ones.
        final f_2 stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uniqueIds) {
            // A null id is bound as NULL, which IN never matches, so that entry deletes nothing.
            if (_item == null) {
                stmt.N0(_argIndex);
            } else {
                stmt.I(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            stmt.L();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public x<String> fetchUniqueIdByCommand(String quickCommand, String deviceType) {
        // GROUP BY gives one row per distinct unique_id, for example one command stored as several
        // command_order steps. Only the first group is read, and the SQL sets no order among
        // groups.
        final String sql = "SELECT unique_id FROM QuickCommand WHERE quick_command = ? AND device_type_list LIKE '%' || ? || '%' GROUP BY unique_id";
        final u0 statement = u0.c(sql, 2);
        if (quickCommand == null) {
            statement.N0(1);
        } else {
            statement.I(1, quickCommand);
        }
        if (deviceType == null) {
            statement.N0(2);
        } else {
            statement.I(2, deviceType);
        }
        // The query itself runs in call(), not here. The bound statement is tied to the callable
        // and is finalized with it.
        return w0.e(new Callable<String>() {

            @Override
            protected void finalize() {
                statement.g();
            }

            @Override
            public String call() {
                String _result = null;
                final Cursor cursor = c_2.b(database, statement, false, null);
                try {
                    // The query reads only the first row. Any further unique ids for the same
                    // command and device type are ignored.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = cursor.getString(0);
                        }
                    }
                    // An empty result and a NULL unique_id both end here and throw, so a caller
                    // never gets a null id.
                    if (_result == null) {
                        throw new d0("Query returned empty result set: " + statement.a());
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public x<List<QuickCommand>> fetchByLocale(String bixbyLocale) {
        // Rows come back in command_order, so the steps of a command keep their sequence. Rows
        // with equal command_order have no defined order between them, and a null locale returns
        // an empty list.
        final String sql = "SELECT * FROM QuickCommand WHERE bixby_locale = ? ORDER BY command_order ASC";
        final u0 statement = u0.c(sql, 1);
        if (bixbyLocale == null) {
            statement.N0(1);
        } else {
            statement.I(1, bixbyLocale);
        }
        return w0.e(new Callable<List<QuickCommand>>() {

            @Override
            protected void finalize() {
                statement.g();
            }

            @Override
            public List<QuickCommand> call() {
                final Cursor cursor = c_2.b(database, statement, false, null);
                try {
                    final int _cursorIndexOfLocalId = b_2.e(cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = b_2.e(cursor, "quick_command");
                    final int _cursorIndexOfCommand = b_2.e(cursor, "command");
                    final int _cursorIndexOfBixbyLocale = b_2.e(cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = b_2.e(cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = b_2.e(cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = b_2.e(cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = b_2.e(cursor, "command_order");
                    final int _cursorIndexOfUniqueId = b_2.e(cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = b_2.e(cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = b_2.e(cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = b_2.e(cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = b_2.e(cursor, "isRead");
                    // The list is sized to the row count, so it never grows while filling.
                    final List<QuickCommand> _result = new ArrayList<QuickCommand>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final QuickCommand _item;
                        _item = new QuickCommand();
                        // Every column is read by the index found above. The mapping does not
                        // depend on the column order that SELECT * returns.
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
                        // The device type list is decoded from the JSON text that the insert
                        // adapter wrote.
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
    public LiveData<List<QuickCommand>> observeByLocale(String bixbyLocale) {
        final String sql = "SELECT * FROM QuickCommand WHERE bixby_locale = ? ORDER BY command_order ASC";
        final u0 statement = u0.c(sql, 1);
        if (bixbyLocale == null) {
            statement.N0(1);
        } else {
            statement.I(1, bixbyLocale);
        }
        // The table array must name every table the SQL reads. This query reads only QuickCommand.
        return this.database.getInvalidationTracker().e(new String[]{"QuickCommand"}, false, new Callable<List<QuickCommand>>() {

            @Override
            protected void finalize() {
                statement.g();
            }

            @Override
            public List<QuickCommand> call() {
                // The same row mapping as fetchByLocale. A change to the columns has to be made in
                // both places, and also in getAll and getByUniqueIdAndOrder.
                final Cursor cursor = c_2.b(database, statement, false, null);
                try {
                    final int _cursorIndexOfLocalId = b_2.e(cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = b_2.e(cursor, "quick_command");
                    final int _cursorIndexOfCommand = b_2.e(cursor, "command");
                    final int _cursorIndexOfBixbyLocale = b_2.e(cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = b_2.e(cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = b_2.e(cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = b_2.e(cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = b_2.e(cursor, "command_order");
                    final int _cursorIndexOfUniqueId = b_2.e(cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = b_2.e(cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = b_2.e(cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = b_2.e(cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = b_2.e(cursor, "isRead");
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
        final String sql = "SELECT * FROM QuickCommand";
        // The SQL has no placeholders, so the statement gets zero bind slots.
        final u0 statement = u0.c(sql, 0);
        // This runs on the calling thread and returns every row, with no locale filter and no
        // order.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = c_2.b(this.database, statement, false, null);
        try {
            final int _cursorIndexOfLocalId = b_2.e(cursor, "local_id");
            final int _cursorIndexOfQuickCommand = b_2.e(cursor, "quick_command");
            final int _cursorIndexOfCommand = b_2.e(cursor, "command");
            final int _cursorIndexOfBixbyLocale = b_2.e(cursor, "bixby_locale");
            final int _cursorIndexOfCapsuleId = b_2.e(cursor, "capsule_id");
            final int _cursorIndexOfTimestamp = b_2.e(cursor, "timestamp");
            final int _cursorIndexOfTimeOffset = b_2.e(cursor, "time_offset");
            final int _cursorIndexOfCommandOrder = b_2.e(cursor, "command_order");
            final int _cursorIndexOfUniqueId = b_2.e(cursor, "unique_id");
            final int _cursorIndexOfDeviceType = b_2.e(cursor, "device_type");
            final int _cursorIndexOfDeviceTypeList = b_2.e(cursor, "device_type_list");
            final int _cursorIndexOfShouldRunQuickly = b_2.e(cursor, "should_run_quickly");
            final int _cursorIndexOfIsRead = b_2.e(cursor, "isRead");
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
            // The statement is released only after the cursor is closed, in finally, so it happens
            // even if the mapping throws.
            statement.g();
        }
    }

    @Override
    public QuickCommand getByUniqueIdAndOrder(String uniqueId, int commandOrder) {
        // A null uniqueId never matches and the method returns null. markReadStatus relies on this
        // and then marks the command unread.
        final String sql = "SELECT * FROM QuickCommand WHERE unique_id = ? AND command_order = ?";
        final u0 statement = u0.c(sql, 2);
        if (uniqueId == null) {
            statement.N0(1);
        } else {
            statement.I(1, uniqueId);
        }
        // commandOrder is bound as a number, so it is compared as the integer that insert wrote.
        statement.n0(2, commandOrder);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = c_2.b(this.database, statement, false, null);
        try {
            final int _cursorIndexOfLocalId = b_2.e(cursor, "local_id");
            final int _cursorIndexOfQuickCommand = b_2.e(cursor, "quick_command");
            final int _cursorIndexOfCommand = b_2.e(cursor, "command");
            final int _cursorIndexOfBixbyLocale = b_2.e(cursor, "bixby_locale");
            final int _cursorIndexOfCapsuleId = b_2.e(cursor, "capsule_id");
            final int _cursorIndexOfTimestamp = b_2.e(cursor, "timestamp");
            final int _cursorIndexOfTimeOffset = b_2.e(cursor, "time_offset");
            final int _cursorIndexOfCommandOrder = b_2.e(cursor, "command_order");
            final int _cursorIndexOfUniqueId = b_2.e(cursor, "unique_id");
            final int _cursorIndexOfDeviceType = b_2.e(cursor, "device_type");
            final int _cursorIndexOfDeviceTypeList = b_2.e(cursor, "device_type_list");
            final int _cursorIndexOfShouldRunQuickly = b_2.e(cursor, "should_run_quickly");
            final int _cursorIndexOfIsRead = b_2.e(cursor, "isRead");
            final QuickCommand _result;
            // Only the first matching row is mapped. With no match the result is null, not an
            // exception, unlike fetchUniqueIdByCommand.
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
                _result.setShouldRunQuickly(cursor.getInt(_cursorIndexOfShouldRunQuickly) != 0);
                _result.setIsRead(cursor.getInt(_cursorIndexOfIsRead) != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            statement.g();
        }
    }

    @Override
    Cursor queryByDeviceType(String deviceType) {
        // Sorted by timestamp, and by command_order where timestamps are equal. This keeps the
        // steps of one command together and in sequence.
        final String sql = "SELECT * FROM QuickCommand WHERE device_type_list LIKE '%' || ? || '%' ORDER BY timestamp, command_order";
        final u0 statement = u0.c(sql, 1);
        if (deviceType == null) {
            statement.N0(1);
        } else {
            statement.I(1, deviceType);
        }
        // The cursor is returned open and the statement is not released here. The caller owns the
        // cursor and must close it.
        return database.query(statement);
    }

    @Override
    public List<String> queryCommandNamesByLocale(String bixbyLocale) {
        // DISTINCT leaves one entry per command name. A NULL quick_command shows up as a single
        // null element, and a null locale returns an empty list.
        final String sql = "SELECT DISTINCT quick_command FROM QuickCommand WHERE bixby_locale =?";
        final u0 statement = u0.c(sql, 1);
        if (bixbyLocale == null) {
            statement.N0(1);
        } else {
            statement.I(1, bixbyLocale);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = c_2.b(this.database, statement, false, null);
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
            statement.g();
        }
    }

    @Override
    public x<List<String>> fetchCommandNamesByLocale(String bixbyLocale) {
        final String sql = "SELECT DISTINCT quick_command FROM QuickCommand WHERE bixby_locale =?";
        final u0 statement = u0.c(sql, 1);
        if (bixbyLocale == null) {
            statement.N0(1);
        } else {
            statement.I(1, bixbyLocale);
        }
        return w0.e(new Callable<List<String>>() {

            @Override
            protected void finalize() {
                statement.g();
            }

            @Override
            public List<String> call() {
                final Cursor cursor = c_2.b(database, statement, false, null);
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
        // All rows go in within one transaction. If any insert throws, none of them is committed.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(quickCommands);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<QuickCommand> quickCommands) {
        // The flag copy, the delete and the insert run inside one outer transaction. The begin and
        // end calls in deleteAll and insertAll nest inside it, so the delete and the insert are
        // committed together.
        this.database.beginTransaction();
        try {
            super.replaceAll(quickCommands);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public f.d.b_2 updateReadStatus(String id, boolean isRead) {
        // The write happens inside the callable. Each run acquires the shared statement, binds the
        // values and releases it.
        return f.d.b_2.s(new Callable<Void>() {

            @Override
            public Void call() {
                final f_2 stmt = updateReadStatement.acquire();
                // Sets the flag on every row with this unique_id, across all command_order steps
                // of that command. A null id matches no row.
                stmt.n0(1, isRead ? 1L : 0L);
                if (id == null) {
                    stmt.N0(2);
                } else {
                    stmt.I(2, id);
                }
                database.beginTransaction();
                try {
                    stmt.L();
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
