/*
 * Stores and reads quick command recipes in one SQLite table through Room. The constructor builds
 * an INSERT OR REPLACE adapter that binds the seventeen recipe fields, plus a shared DELETE
 * statement, and the write methods run these inside transactions. Each read method prepares a
 * pooled one-argument query and binds the argument or NULL. The Single and LiveData readers then
 * hand a callable that maps every cursor row back into a new recipe, turning JSON text into the
 * device type list and 0/1 integers into booleans. queryRecipeCursor instead runs at once and
 * returns the raw cursor.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for the QuickCommandRecipe table. All reads and writes go through the one
 * RoomDatabase given to the constructor, and the insert and delete statements are built once and
 * reused for the life of the object.
 */
public final class QuickCommandRecipeDaoImpl extends QuickCommandRecipeDao {
    /**
     * Every query and transaction runs against this database. The read callables capture it, so it
     * has to stay open while a returned Single or LiveData can still run its query.
     */
    private final RoomDatabase database;

    /**
     * Binds and executes one recipe per row using the statement from createQuery. Only insertAll
     * uses it, and insertAll supplies the surrounding transaction.
     */
    private final EntityInsertionAdapter<QuickCommandRecipe> insertionAdapter;

    /**
     * Shared statement that empties the table. deleteAll acquires it and releases it on each call,
     * so the compiled statement can be reused across calls.
     */
    private final SharedSQLiteStatement deleteStatement;


    /**
     * Builds both statement holders against the given database. Nothing touches the table until
     * insertAll, deleteAll or replaceAll runs.
     */
    public QuickCommandRecipeDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<QuickCommandRecipe>(database) {
            // nullif turns a local id of 0 into NULL on insert
            @Override
            public String createQuery() {
                // If the row conflicts with a uniqueness constraint, SQLite deletes the existing
                // row and writes this one in its place, so storing a recipe that already exists
                // replaces it instead of failing. The column list order fixes the placeholder
                // positions 1 to 17 that bind fills, so the two must change together.
                return
                        "INSERT OR REPLACE INTO `QuickCommandRecipe` (`category`,`description`,`category_tag`,`tpo`,`local_id`,`quick_command`,`command`,`bixby_locale`,`capsule_id`,`timestamp`,`time_offset`,`command_order`,`unique_id`,`device_type`,`device_type_list`,`should_run_quickly`,`isRead`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }


            // Fills the seventeen placeholders in the same order as the column list. Each String
            // field is checked first and bound as SQL NULL when absent, because bindString takes a
            // value. Numbers and flags are bound with bindLong, and the device list goes through
            // the JSON converter first.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final QuickCommandRecipe value) {
                if (value.getCategory() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategory());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getCategoryTag() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryTag());
                }
                if (value.getTpo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTpo());
                }
                // Bound with bindLong and no null branch, unlike the text fields, so position 5
                // always carries a number into the nullif of the query.
                stmt.bindLong(5, value.getLocalId());
                if (value.getQuickCommand() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getQuickCommand());
                }
                if (value.getCommand() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCommand());
                }
                if (value.getBixbyLocale() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBixbyLocale());
                }
                if (value.getCapsuleId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCapsuleId());
                }
                // Positions 10 to 12 take timestamp, time offset and command order as integers.
                // The readers take timestamp back with getLong and the other two with getInt.
                stmt.bindLong(10, value.getTimestamp());
                stmt.bindLong(11, value.getTimeOffset());
                stmt.bindLong(12, value.getCommandOrder());
                if (value.getUniqueId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUniqueId());
                }
                if (value.getDeviceType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDeviceType());
                }
                final String _tmp;
                // The device type list is stored as a single string produced by
                // StringTypeConverter. The read methods rebuild it with toQuickCommandDeviceTypes,
                // and queryRecipeCursor searches inside this stored text.
                _tmp = StringTypeConverter.quickCommandDeviceTypesToJson(value.getDeviceTypeList());
                // The converter may return null, and that case is stored as SQL NULL at position
                // 15.
                if (_tmp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp);
                }
                final int _tmp_1;
                // Flags become 1 or 0. The readers test the stored value with != 0, so true
                // written here comes back as true and false as false.
                _tmp_1 = value.shouldRunQuickly() ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isRead() ? 1 : 0;
                stmt.bindLong(17, _tmp_2);
            }
        };
        // Built with no placeholders, so deleteAll has nothing to bind before executing it.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from QuickCommandRecipe";
                return _query;
            }
        };
    }

    /**
     * Empty because the only conversions here call StringTypeConverter's static methods directly,
     * so there are no converter instances for Room to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    /**
     * Returns every recipe whose locale column equals the argument, in the order SQLite yields,
     * since there is no ORDER BY. This method only binds the statement; the query itself runs
     * inside the callable when the Single is subscribed. A null locale binds NULL, and because =
     * NULL is never true in SQL, the result is an empty list rather than an error.
     */
    @Override
    public Single<List<QuickCommandRecipe>> fetchRecipes(final String bixbyLocale) {
        final String _sql =
                "SELECT * FROM QuickCommandRecipe WHERE bixby_locale = ?";
        // Takes a statement with one argument slot from Room's pool. It goes back to the pool only
        // in the callable's finalize, so every subscription to this Single reuses the same bound
        // statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bixbyLocale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bixbyLocale);
        }

        return RxRoom.createSingle(new Callable<List<QuickCommandRecipe>>() {
            @Override
            public List<QuickCommandRecipe> call() throws Exception {
                // The finally block closes the cursor whether mapping completes or a column lookup
                // throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if any of the seventeen names is missing, so a
                    // renamed column fails the whole read instead of yielding half-filled objects.
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCategoryTag = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tag");
                    final int _cursorIndexOfTpo = CursorUtil.getColumnIndexOrThrow(_cursor, "tpo");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_command");
                    final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "command_order");
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(_cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    // Sized from the row count so the list need not grow. With no matching rows
                    // the loop never runs and an empty list is returned.
                    final List<QuickCommandRecipe> _result = new ArrayList<QuickCommandRecipe>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuickCommandRecipe _item;
                        // Each row gets a fresh object, filled field by field through its setters.
                        _item = new QuickCommandRecipe();
                        final String _tmpCategory;
                        // Nullable text columns are tested with isNull first, so a SQL NULL
                        // becomes a Java null rather than depending on what getString does with
                        // it.
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpCategoryTag;
                        if (_cursor.isNull(_cursorIndexOfCategoryTag)) {
                            _tmpCategoryTag = null;
                        } else {
                            _tmpCategoryTag = _cursor.getString(_cursorIndexOfCategoryTag);
                        }
                        _item.setCategoryTag(_tmpCategoryTag);
                        final String _tmpTpo;
                        if (_cursor.isNull(_cursorIndexOfTpo)) {
                            _tmpTpo = null;
                        } else {
                            _tmpTpo = _cursor.getString(_cursorIndexOfTpo);
                        }
                        _item.setTpo(_tmpTpo);
                        final int _tmpLocalId;
                        // Read with getInt and no isNull test, unlike the text columns.
                        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        _item.setLocalId(_tmpLocalId);
                        final String _tmpQuickCommand;
                        if (_cursor.isNull(_cursorIndexOfQuickCommand)) {
                            _tmpQuickCommand = null;
                        } else {
                            _tmpQuickCommand = _cursor.getString(_cursorIndexOfQuickCommand);
                        }
                        _item.setQuickCommand(_tmpQuickCommand);
                        final String _tmpCommand;
                        if (_cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
                        }
                        _item.setCommand(_tmpCommand);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        final String _tmpCapsuleId;
                        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _tmpCapsuleId = null;
                        } else {
                            _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        _item.setCapsuleId(_tmpCapsuleId);
                        final long _tmpTimestamp;
                        // timestamp is the only field read as long here; time offset and command
                        // order below are read as int.
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);
                        final int _tmpTimeOffset;
                        _tmpTimeOffset = _cursor.getInt(_cursorIndexOfTimeOffset);
                        _item.setTimeOffset(_tmpTimeOffset);
                        final int _tmpCommandOrder;
                        _tmpCommandOrder = _cursor.getInt(_cursorIndexOfCommandOrder);
                        _item.setCommandOrder(_tmpCommandOrder);
                        final String _tmpUniqueId;
                        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                        }
                        _item.setUniqueId(_tmpUniqueId);
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        _item.setDeviceType(_tmpDeviceType);
                        final String _tmp;
                        // The stored text, null included, goes straight into
                        // toQuickCommandDeviceTypes, so that converter decides what a missing list
                        // becomes.
                        if (_cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDeviceTypeList);
                        }
                        _item.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                        final boolean _tmpShouldRunQuickly;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldRunQuickly);
                        // Any non-zero stored value reads as true. For example, 1 gives true and 0
                        // gives false.
                        _tmpShouldRunQuickly = _tmp_1 != 0;
                        _item.setShouldRunQuickly(_tmpShouldRunQuickly);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        _result.add(_item);
                    }
                    // The list holds one recipe per matching row, in cursor order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the pooled query back once the callable is collected
            @Override
            protected void finalize() {
                // Returns the statement to the pool, where it may be bound again for another
                // query, so nothing may use it after this.
                _statement.release();
            }
        });
    }

    /**
     * Runs immediately on the calling thread and returns the open cursor, which the caller then
     * owns and must close. The device type is matched as a substring of the stored list text.
     * Under SQLite's default LIKE that match also ignores ASCII letter case. A null argument makes
     * the whole pattern NULL, which matches no rows.
     */
    @Override
    Cursor queryRecipeCursor(String deviceType) {
        // The argument is wrapped in wildcards, so X becomes the pattern %X% and matches any list
        // text that contains X anywhere, even inside a longer value. A % or _ inside the argument
        // also acts as a wildcard, because nothing escapes it.
        final String _sql = "SELECT * FROM QuickCommandRecipe WHERE device_type_list LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceType);
        }

        // Executes the bound statement now. No Single or LiveData wraps this read, and no row
        // mapping is done.
        return database.query(_statement);
    }


    /**
     * Like fetchRecipes, but it collapses rows that share both quick_command and device_type_list
     * into one row and sorts them by quick_command. With SELECT *, SQLite fills the non-grouped
     * columns of each group from one of its rows without saying which. So two rows with the same
     * command and device list but different descriptions return only one of the descriptions.
     */
    @Override
    public Single<List<QuickCommandRecipe>> fetchRecipesByLocale(final String bixbyLocale) {
        // Grouping on two columns keeps rows with the same command but different device lists
        // apart. SQLite places NULLs in a grouping column in one group, and ascending ORDER BY
        // puts NULL commands first.
        final String _sql = "SELECT * FROM QuickCommandRecipe WHERE bixby_locale = ? GROUP BY quick_command ,device_type_list ORDER BY quick_command";
        // Pooled statement with one slot, bound with the locale or NULL. As in fetchRecipes, a
        // NULL locale matches nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bixbyLocale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bixbyLocale);
        }

        return RxRoom.createSingle(new Callable<List<QuickCommandRecipe>>() {
            @Override
            public List<QuickCommandRecipe> call() throws Exception {
                // Opened on each run of the callable and closed in the finally block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The same seventeen names as the other readers. A missing column throws
                    // before any row is read.
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCategoryTag = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tag");
                    final int _cursorIndexOfTpo = CursorUtil.getColumnIndexOrThrow(_cursor, "tpo");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_command");
                    final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "command_order");
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(_cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    // getCount here counts groups, not stored rows. For example, three stored rows
                    // sharing one command and device list give a count of 1.
                    final List<QuickCommandRecipe> _result = new ArrayList<QuickCommandRecipe>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuickCommandRecipe _item;
                        // Each group becomes one new recipe object.
                        _item = new QuickCommandRecipe();
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpCategoryTag;
                        if (_cursor.isNull(_cursorIndexOfCategoryTag)) {
                            _tmpCategoryTag = null;
                        } else {
                            _tmpCategoryTag = _cursor.getString(_cursorIndexOfCategoryTag);
                        }
                        _item.setCategoryTag(_tmpCategoryTag);
                        final String _tmpTpo;
                        if (_cursor.isNull(_cursorIndexOfTpo)) {
                            _tmpTpo = null;
                        } else {
                            _tmpTpo = _cursor.getString(_cursorIndexOfTpo);
                        }
                        _item.setTpo(_tmpTpo);
                        final int _tmpLocalId;
                        // local id, like the other non-text fields, comes from whichever row
                        // SQLite picked for this group.
                        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        _item.setLocalId(_tmpLocalId);
                        final String _tmpQuickCommand;
                        if (_cursor.isNull(_cursorIndexOfQuickCommand)) {
                            _tmpQuickCommand = null;
                        } else {
                            _tmpQuickCommand = _cursor.getString(_cursorIndexOfQuickCommand);
                        }
                        _item.setQuickCommand(_tmpQuickCommand);
                        final String _tmpCommand;
                        if (_cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
                        }
                        _item.setCommand(_tmpCommand);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        final String _tmpCapsuleId;
                        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _tmpCapsuleId = null;
                        } else {
                            _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        _item.setCapsuleId(_tmpCapsuleId);
                        final long _tmpTimestamp;
                        // timestamp is read as long, while time offset and command order are read
                        // as int.
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);
                        final int _tmpTimeOffset;
                        _tmpTimeOffset = _cursor.getInt(_cursorIndexOfTimeOffset);
                        _item.setTimeOffset(_tmpTimeOffset);
                        final int _tmpCommandOrder;
                        _tmpCommandOrder = _cursor.getInt(_cursorIndexOfCommandOrder);
                        _item.setCommandOrder(_tmpCommandOrder);
                        final String _tmpUniqueId;
                        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                        }
                        _item.setUniqueId(_tmpUniqueId);
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        _item.setDeviceType(_tmpDeviceType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDeviceTypeList);
                        }
                        // The list is rebuilt from the same text that served as a grouping key, so
                        // each returned recipe's device list is exactly its group's value.
                        _item.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                        final boolean _tmpShouldRunQuickly;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldRunQuickly);
                        // A non-zero value becomes true and 0 becomes false, as in the other
                        // readers.
                        _tmpShouldRunQuickly = _tmp_1 != 0;
                        _item.setShouldRunQuickly(_tmpShouldRunQuickly);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        _result.add(_item);
                    }
                    // Groups are sorted by command text, not by command_order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to the pool once the callable is collected. Until then
                // each subscription reruns the grouped query with the same bound locale.
                _statement.release();
            }
        });
    }

    /**
     * Filters on the category column by exact equality with the argument and sorts by
     * quick_command. The method name does not affect the filter; the SQL compares category only. A
     * null category matches nothing, because = NULL is never true.
     */
    @Override
    public Single<List<QuickCommandRecipe>> fetchRecipesByName(final String category) {
        // ORDER BY uses the column's collation. Under SQLite's default byte ordering, unless the
        // column declares another collation, an uppercase word such as Zoom sorts before a
        // lowercase one such as alarm.
        final String _sql = "SELECT * FROM QuickCommandRecipe WHERE category = ? ORDER BY quick_command";
        // One argument slot, released in this callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }

        return RxRoom.createSingle(new Callable<List<QuickCommandRecipe>>() {
            @Override
            public List<QuickCommandRecipe> call() throws Exception {
                // A new cursor is opened for each subscription and closed in the finally block.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Name lookups run once per query; a missing column throws and the Single
                    // fails.
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCategoryTag = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tag");
                    final int _cursorIndexOfTpo = CursorUtil.getColumnIndexOrThrow(_cursor, "tpo");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_command");
                    final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "command_order");
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(_cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    // An empty result gives an empty list, not null.
                    final List<QuickCommandRecipe> _result = new ArrayList<QuickCommandRecipe>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuickCommandRecipe _item;
                        // Each row maps to a separate recipe object.
                        _item = new QuickCommandRecipe();
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpCategoryTag;
                        if (_cursor.isNull(_cursorIndexOfCategoryTag)) {
                            _tmpCategoryTag = null;
                        } else {
                            _tmpCategoryTag = _cursor.getString(_cursorIndexOfCategoryTag);
                        }
                        _item.setCategoryTag(_tmpCategoryTag);
                        final String _tmpTpo;
                        if (_cursor.isNull(_cursorIndexOfTpo)) {
                            _tmpTpo = null;
                        } else {
                            _tmpTpo = _cursor.getString(_cursorIndexOfTpo);
                        }
                        _item.setTpo(_tmpTpo);
                        final int _tmpLocalId;
                        // local id has no null branch, in line with the insert side, which always
                        // binds it as a number.
                        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        _item.setLocalId(_tmpLocalId);
                        final String _tmpQuickCommand;
                        if (_cursor.isNull(_cursorIndexOfQuickCommand)) {
                            _tmpQuickCommand = null;
                        } else {
                            _tmpQuickCommand = _cursor.getString(_cursorIndexOfQuickCommand);
                        }
                        _item.setQuickCommand(_tmpQuickCommand);
                        final String _tmpCommand;
                        if (_cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
                        }
                        _item.setCommand(_tmpCommand);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        final String _tmpCapsuleId;
                        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _tmpCapsuleId = null;
                        } else {
                            _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        _item.setCapsuleId(_tmpCapsuleId);
                        final long _tmpTimestamp;
                        // timestamp is read with getLong to match how it is bound on insert.
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);
                        final int _tmpTimeOffset;
                        _tmpTimeOffset = _cursor.getInt(_cursorIndexOfTimeOffset);
                        _item.setTimeOffset(_tmpTimeOffset);
                        final int _tmpCommandOrder;
                        _tmpCommandOrder = _cursor.getInt(_cursorIndexOfCommandOrder);
                        _item.setCommandOrder(_tmpCommandOrder);
                        final String _tmpUniqueId;
                        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                        }
                        _item.setUniqueId(_tmpUniqueId);
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        _item.setDeviceType(_tmpDeviceType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDeviceTypeList);
                        }
                        // The converter receives null when the column holds SQL NULL.
                        _item.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                        final boolean _tmpShouldRunQuickly;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldRunQuickly);
                        // The 0/1 flag is turned back into a boolean with != 0.
                        _tmpShouldRunQuickly = _tmp_1 != 0;
                        _item.setShouldRunQuickly(_tmpShouldRunQuickly);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        _result.add(_item);
                    }
                    // Rows arrive sorted by command text within the chosen category.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the statement back to Room's pool after the callable is collected.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData that runs the query when observed and runs it again whenever Room reports a
     * change to the QuickCommandRecipe table, for example after insertAll, deleteAll or replaceAll
     * commit. Rows come ordered by command_order. A null locale yields an empty list on every
     * refresh.
     */
    @Override
    public LiveData<List<QuickCommandRecipe>> observeRecipes(final String bixbyLocale) {
        final String _sql =
                "SELECT * FROM QuickCommandRecipe WHERE bixby_locale = ? ORDER BY command_order";
        // Acquired and bound once here, then reused by every refresh of the LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bixbyLocale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bixbyLocale);
        }


        // The table name array tells the invalidation tracker which writes trigger a reload. false
        // means the callable runs without a surrounding transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"QuickCommandRecipe"}, false, new Callable<List<QuickCommandRecipe>>() {
            @Override
            public List<QuickCommandRecipe> call() throws Exception {
                // Each reload opens a new cursor over the same bound statement and closes it in
                // the finally block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up on every reload, and a missing name makes
                    // that reload throw.
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCategoryTag = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tag");
                    final int _cursorIndexOfTpo = CursorUtil.getColumnIndexOrThrow(_cursor, "tpo");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                    final int _cursorIndexOfQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_command");
                    final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixby_locale");
                    final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsule_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "time_offset");
                    final int _cursorIndexOfCommandOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "command_order");
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
                    final int _cursorIndexOfDeviceTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_list");
                    final int _cursorIndexOfShouldRunQuickly = CursorUtil.getColumnIndexOrThrow(_cursor, "should_run_quickly");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    // A table with no rows for this locale produces an empty list, which is still
                    // delivered to observers.
                    final List<QuickCommandRecipe> _result = new ArrayList<QuickCommandRecipe>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuickCommandRecipe _item;
                        // Each refresh builds new objects, so observers receive a different list
                        // instance every time.
                        _item = new QuickCommandRecipe();
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpCategoryTag;
                        if (_cursor.isNull(_cursorIndexOfCategoryTag)) {
                            _tmpCategoryTag = null;
                        } else {
                            _tmpCategoryTag = _cursor.getString(_cursorIndexOfCategoryTag);
                        }
                        _item.setCategoryTag(_tmpCategoryTag);
                        final String _tmpTpo;
                        if (_cursor.isNull(_cursorIndexOfTpo)) {
                            _tmpTpo = null;
                        } else {
                            _tmpTpo = _cursor.getString(_cursorIndexOfTpo);
                        }
                        _item.setTpo(_tmpTpo);
                        final int _tmpLocalId;
                        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        // local id is read without a null test, as in the other readers.
                        _item.setLocalId(_tmpLocalId);
                        final String _tmpQuickCommand;
                        if (_cursor.isNull(_cursorIndexOfQuickCommand)) {
                            _tmpQuickCommand = null;
                        } else {
                            _tmpQuickCommand = _cursor.getString(_cursorIndexOfQuickCommand);
                        }
                        _item.setQuickCommand(_tmpQuickCommand);
                        final String _tmpCommand;
                        if (_cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
                        }
                        _item.setCommand(_tmpCommand);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        final String _tmpCapsuleId;
                        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _tmpCapsuleId = null;
                        } else {
                            _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        _item.setCapsuleId(_tmpCapsuleId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);
                        final int _tmpTimeOffset;
                        _tmpTimeOffset = _cursor.getInt(_cursorIndexOfTimeOffset);
                        _item.setTimeOffset(_tmpTimeOffset);
                        final int _tmpCommandOrder;
                        // command_order is also the sort key of this query, so the list is ordered
                        // by the values set here.
                        _tmpCommandOrder = _cursor.getInt(_cursorIndexOfCommandOrder);
                        _item.setCommandOrder(_tmpCommandOrder);
                        final String _tmpUniqueId;
                        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                            _tmpUniqueId = null;
                        } else {
                            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                        }
                        _item.setUniqueId(_tmpUniqueId);
                        final String _tmpDeviceType;
                        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                            _tmpDeviceType = null;
                        } else {
                            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                        }
                        _item.setDeviceType(_tmpDeviceType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDeviceTypeList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDeviceTypeList);
                        }
                        // The JSON text is turned back into the device type list; a NULL column
                        // passes null to the converter.
                        _item.setDeviceTypeList(StringTypeConverter.toQuickCommandDeviceTypes(_tmp));
                        final boolean _tmpShouldRunQuickly;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldRunQuickly);
                        // Any non-zero stored value is taken as true.
                        _tmpShouldRunQuickly = _tmp_1 != 0;
                        _item.setShouldRunQuickly(_tmpShouldRunQuickly);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        _result.add(_item);
                    }
                    // Delivered to active observers as the newest value.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the callable is collected, which also ends its
                // use for this LiveData.
                _statement.release();
            }
        });
    }

    /**
     * Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the rows already written, so either all recipes are
     * stored or none. An empty list commits an empty transaction.
     */
    @Override
    public void insertAll(final List<QuickCommandRecipe> recipes) {
        // Throws if the current thread is inside a suspending transaction, where this blocking
        // transaction is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each recipe is bound and run through INSERT OR REPLACE. A recipe that conflicts on a
            // unique key, either with a stored row or with an earlier one in the same list,
            // replaces it rather than failing the batch.
            insertionAdapter.insert(recipes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the table in one transaction. On an already empty table the DELETE simply changes no
     * rows.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back to its holder even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // Runs the shared DELETE statement
            _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw. Otherwise endTransaction rolls the
            // transaction back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    // Runs the base class's replacement inside a single transaction
    @Override
    public void replaceAll(final List<QuickCommandRecipe> recipes) {
        // An exception from the base method skips setTransactionSuccessful, so endTransaction
        // rolls back everything it wrote, together.
        database.beginTransaction();
        try {
            super.replaceAll(recipes);
            // Runs only after super returns normally, which makes endTransaction commit all of the
            // replacement at once.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
