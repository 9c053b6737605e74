/*
 * Stores and reads notice rows in the notices table of a Room database, matched in every lookup by
 * a record id and a locale string. Writes go through one insert adapter and two shared prepared
 * statements built in the constructor and reused across calls; each write runs in a transaction
 * that commits only if its step finishes without an exception. Reads bind their arguments first,
 * then copy each cursor row column by column onto a new Notice, turning stored 0/1 integers back
 * into booleans. The single-row lookup returns an Rx Single that fails when no row matches, while
 * the two list queries return Observables that rerun whenever the notices table changes. Two
 * methods only wrap inherited logic in a transaction.
 */
package com.samsung.android.bixby.companion.repository.data.notice.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract NoticeDao on one RoomDatabase; every field is final and set once in the
 * constructor, so methods share no state besides these statement holders.
 */
public final class NoticeDaoImpl extends NoticeDao {
    /**
     * Database that every method queries and opens transactions on; the insert adapter and both
     * shared statements also compile their SQL against it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and binds each Notice into it; only insertNotices uses
     * it.
     */
    private final EntityInsertionAdapter<Notice> __insertionAdapterOfNotice;

    /**
     * Reusable DELETE statement for deleteNotices; a caller must acquire it, bind, execute and
     * release it, in that order.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLocale;

    /**
     * Reusable UPDATE statement for setNoticeRead, with the same acquire, bind, execute, release
     * contract.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

    /**
     * Only builds the SQL holders; no query runs here, and each holder supplies its SQL through
     * createQuery when it is first used.
     */
    public NoticeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotice = new EntityInsertionAdapter<Notice>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes and rewrites any row that conflicts on a primary or
                // unique key, so re-inserting a notice overwrites every column, isRead included,
                // with the values in the object passed in. The 18 placeholders follow the column
                // list order, which bind must match position by position.
                return "INSERT OR REPLACE INTO `notices` (`recordId`,`test`,`type`,`startTime`,`endTime`,`priority`,`imageUrl`,`languageCode`,`title`,`description`,`contentUrl`,`noticeText`,`buttonType`,`buttonName`,`actionUri`,`recall`,`isRead`,`bixbyLocale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 18 in column-list order; nullable object fields become SQL
            // NULL, and booleans are stored as 1 or 0 because SQLite has no boolean type.
            @Override
            public void bind(SupportSQLiteStatement statement, Notice value) {
                statement.bindLong(1, value.getRecordId());
                // test is a nullable Boolean, so three states survive storage: null stays NULL,
                // true becomes 1, false becomes 0; the readers below reverse this mapping.
                final Integer _tmp;
                if (value.getTest() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getTest() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                // startTime and endTime are bound with no null check; the list queries compare
                // both against the caller's curTime, so they must share its unit.
                statement.bindLong(4, value.getStartTime());
                statement.bindLong(5, value.getEndTime());
                // priority is the first sort key of the list queries, ascending, so a smaller
                // number is shown earlier.
                statement.bindLong(6, value.getPriority());
                if (value.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageUrl());
                }
                if (value.getLanguageCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLanguageCode());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDescription());
                }
                if (value.getContentUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getContentUrl());
                }
                if (value.getNoticeText() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getNoticeText());
                }
                statement.bindLong(13, value.getButtonType());
                if (value.getButtonName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getButtonName());
                }
                if (value.getActionUri() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getActionUri());
                }
                // recall and isRead are primitive booleans, so they are always stored as 0 or 1,
                // never NULL; the queries bind their filter values the same way so an equality
                // match works.
                final int _tmp_1;
                _tmp_1 = value.isRecall() ? 1 : 0;
                statement.bindLong(16, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getIsRead() ? 1 : 0;
                statement.bindLong(17, _tmp_2);
                // The locale may be stored as NULL here, but every lookup in this class matches
                // with an equality on the locale column, and in SQL a comparison with NULL is
                // never true, so such a row can't be found, updated or deleted by these methods.
                if (value.getBixbyLocale() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getBixbyLocale());
                }
            }
        };
        this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is isRead, recordId, locale; setNoticeRead binds them in
                // exactly that order.
                final String _query = "UPDATE notices SET isRead = ? WHERE recordId = ? AND bixbyLocale = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByLocale = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every notice stored under one locale, whatever its times, test flag or
                // read flag.
                final String _query = "DELETE FROM notices WHERE bixbyLocale = ?";
                return _query;
            }
        };
    }

    /**
     * Reports that no type converters are needed: every column is handled directly as a number, a
     * 0/1 boolean or a String by the binding code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertNotices(final List<Notice> notices) {
        // Throws if a coroutine-suspending transaction is active on this database, since blocking
        // calls like this one must not run inside one.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row written so far. An empty list commits an
        // empty transaction and changes nothing.
        __db.beginTransaction();
        try {
            // Notices are written in list order, so when two entries share a key the later one
            // wins, since its REPLACE overwrites the row the earlier one wrote.
            __insertionAdapterOfNotice.insert(notices);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the inherited applyReadStatus inside one transaction so its reads and writes see one
     * consistent table and commit together. Android transactions nest, so if the inherited code
     * calls other methods here that open their own transaction, they join this one and commit only
     * when it does.
     */
    @Override
    public List<Notice> applyReadStatus(final List<Notice> notices, final String locale) {
        __db.beginTransaction();
        try {
            List<Notice> _result = super.applyReadStatus(notices, locale);
            // Marked successful only after super returns; if it throws, the finally still ends the
            // transaction and its changes roll back, and nothing is returned.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets the read flag of one notice matched by record id and locale. Matching no row, as with
     * an unknown id or a null locale, is not an error: zero rows change, the count is discarded
     * and the method returns normally.
     */
    @Override
    public void setNoticeRead(final int recordId, final boolean isRead, final String locale) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared UPDATE statement; it must go back through release in the finally below
        // so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Written as 1 or 0, the same encoding insertNotices uses, so the flag reads back
        // correctly in every reader.
        _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordId);
        _argIndex = 3;
        if (locale == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locale);
        }
        // When this transaction ends, Room checks the table for changes, which is what lets the
        // Observables from queryNotices and queryNoticesWithFilter emit again.
        __db.beginTransaction();
        try {
            // Runs the prepared update
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and on every path, including a failed update, so the
            // shared statement is never left checked out.
            __preparedStmtOfUpdateReadStatus.release(_stmt);
        }
    }

    /**
     * Deletes all notices for one locale in a single transaction. A null locale binds NULL, which
     * matches no row, so nothing is deleted and no error is raised.
     */
    @Override
    public void deleteNotices(final String locale) {
        __db.assertNotSuspendingTransaction();
        // Same acquire-then-release contract as setNoticeRead, applied to the DELETE statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocale.acquire();
        int _argIndex = 1;
        if (locale == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locale);
        }
        __db.beginTransaction();
        try {
            // Runs the prepared delete
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByLocale.release(_stmt);
        }
    }

    /**
     * Looks up one notice by record id and locale, lazily: nothing is read until the returned
     * Single is subscribed, and each subscription reruns the query. No match makes the Single fail
     * with EmptyResultSetException instead of emitting a value, since a Single can't emit null.
     */
    @Override
    public Single<Notice> getNotice(final int recordId, final String locale) {
        final String _sql = "SELECT * FROM notices WHERE recordId = ? AND bixbyLocale = ?";
        // Takes a pooled query object sized for 2 arguments; the arguments are bound now, at call
        // time, so every later subscription uses these same values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordId);
        _argIndex = 2;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        // Unlike the list queries, this Single does not watch the table; it reads once per
        // subscription and then completes.
        return RxRoom.createSingle(new Callable<Notice>() {
            // Releases the query once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Notice call() {
                // false tells Room not to copy the cursor into memory first, and null means no
                // cancellation signal, so the query can't be cancelled midway.
                final Cursor _cursor = DBUtil.query(NoticeDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read; a
                    // missing column throws IllegalArgumentException, so a table whose columns no
                    // longer match these names fails at once.
                    final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfTest = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "test");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfLanguageCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfContentUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                    final int _cursorIndexOfNoticeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "noticeText");
                    final int _cursorIndexOfButtonType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
                    final int _cursorIndexOfButtonName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonName");
                    final int _cursorIndexOfActionUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
                    final int _cursorIndexOfRecall = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
                    final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfBixbyLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    final Notice _result;
                    // Only the first row is read; any further rows the query returns are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new Notice();
                        final int _tmpRecordId;
                        // recordId, the two times, priority and buttonType are read without a null
                        // check, matching bind, which never writes NULL into those columns.
                        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                        _result.setRecordId(_tmpRecordId);
                        final Boolean _tmpTest;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTest)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTest);
                        }
                        // Restores the three states of test: NULL gives null, 0 gives false, any
                        // other value gives true, so a stored 2 would also read as true.
                        _tmpTest = _tmp == null ? null : _tmp != 0;
                        _result.setTest(_tmpTest);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType);
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _result.setStartTime(_tmpStartTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        _result.setEndTime(_tmpEndTime);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _result.setPriority(_tmpPriority);
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        _result.setImageUrl(_tmpImageUrl);
                        final String _tmpLanguageCode;
                        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
                            _tmpLanguageCode = null;
                        } else {
                            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
                        }
                        _result.setLanguageCode(_tmpLanguageCode);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.setTitle(_tmpTitle);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _result.setDescription(_tmpDescription);
                        final String _tmpContentUrl;
                        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                            _tmpContentUrl = null;
                        } else {
                            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                        }
                        _result.setContentUrl(_tmpContentUrl);
                        final String _tmpNoticeText;
                        if (_cursor.isNull(_cursorIndexOfNoticeText)) {
                            _tmpNoticeText = null;
                        } else {
                            _tmpNoticeText = _cursor.getString(_cursorIndexOfNoticeText);
                        }
                        _result.setNoticeText(_tmpNoticeText);
                        final int _tmpButtonType;
                        _tmpButtonType = _cursor.getInt(_cursorIndexOfButtonType);
                        _result.setButtonType(_tmpButtonType);
                        final String _tmpButtonName;
                        if (_cursor.isNull(_cursorIndexOfButtonName)) {
                            _tmpButtonName = null;
                        } else {
                            _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
                        }
                        _result.setButtonName(_tmpButtonName);
                        final String _tmpActionUri;
                        if (_cursor.isNull(_cursorIndexOfActionUri)) {
                            _tmpActionUri = null;
                        } else {
                            _tmpActionUri = _cursor.getString(_cursorIndexOfActionUri);
                        }
                        _result.setActionUri(_tmpActionUri);
                        final boolean _tmpRecall;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRecall);
                        // recall and isRead have no null branch, matching bind: 0 reads as false
                        // and any non-zero value as true.
                        _tmpRecall = _tmp_1 != 0;
                        _result.setRecall(_tmpRecall);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _result.setIsRead(_tmpIsRead);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _result.setBixbyLocale(_tmpBixbyLocale);
                    } else {
                        // Set to null only so the check just below can throw the empty-result
                        // exception.
                        _result = null;
                    }
                    if (_result == null) {
                        // The message holds the SQL text with its placeholders, not the bound
                        // values, so it does not show which id or locale was missing.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including the empty-result exception;
                    // the query object itself is released only through finalize.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits the notices active at curTime for one locale and recall flag, and emits again whenever
     * the notices table changes. curTime is fixed when this method is called, so later emissions
     * still filter by that moment: with curTime 100, a notice from 100 to 100 is included, one
     * ending at 99 is not.
     */
    @Override
    public Observable<List<Notice>> queryNotices(final String locale, final long curTime,
            final boolean recall) {
        // Lowest priority number first; among equal priorities the most recently started notice
        // first. For rows (priority 2, start 5), (1, 3), (1, 8), the order is (1, 8), (1, 3), (2,
        // 5).
        final String _sql =
                "SELECT * FROM notices WHERE bixbyLocale = ? AND startTime <= ? AND endTime >= ? AND recall = ? ORDER BY priority ASC, startTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, curTime);
        _argIndex = 3;
        // curTime is bound twice, once for the start bound and once for the end bound, because
        // each placeholder takes its own value.
        _statement.bindLong(_argIndex, curTime);
        _argIndex = 4;
        final int _tmp;
        // recall is matched as 1 or 0, the same encoding bind uses, so the equality finds rows
        // written by insertNotices.
        _tmp = recall ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // false means the callable does not run inside a transaction; the table list tells Room to
        // watch notices, so any committed write to that table reruns call and emits a fresh list.
        return RxRoom.createObservable(__db, false, new String[] {"notices"}, new Callable<List<Notice>>() {
            // Releases the query once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Notice> call() {
                // Runs on every emission and reads the table as it is at that moment, with the
                // arguments bound when queryNotices was called.
                final Cursor _cursor = DBUtil.query(NoticeDaoImpl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfTest = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "test");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfLanguageCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfContentUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                    final int _cursorIndexOfNoticeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "noticeText");
                    final int _cursorIndexOfButtonType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
                    final int _cursorIndexOfButtonName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonName");
                    final int _cursorIndexOfActionUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
                    final int _cursorIndexOfRecall = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
                    final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfBixbyLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    // Sized to the row count up front; an empty result gives an empty list, never
                    // null, so subscribers always receive a list.
                    final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
                    // Starting before the first row, moveToNext visits every row once in the ORDER
                    // BY order, and the list keeps that order.
                    while(_cursor.moveToNext()) {
                        final Notice _item;
                        _item = new Notice();
                        final int _tmpRecordId;
                        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                        _item.setRecordId(_tmpRecordId);
                        final Boolean _tmpTest;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTest)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTest);
                        }
                        // Same three-state decoding of test as in getNotice: NULL gives null, 0
                        // gives false, other values true.
                        _tmpTest = _tmp == null ? null : _tmp != 0;
                        _item.setTest(_tmpTest);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        _item.setEndTime(_tmpEndTime);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.setPriority(_tmpPriority);
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        _item.setImageUrl(_tmpImageUrl);
                        final String _tmpLanguageCode;
                        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
                            _tmpLanguageCode = null;
                        } else {
                            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
                        }
                        _item.setLanguageCode(_tmpLanguageCode);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpContentUrl;
                        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                            _tmpContentUrl = null;
                        } else {
                            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                        }
                        _item.setContentUrl(_tmpContentUrl);
                        final String _tmpNoticeText;
                        if (_cursor.isNull(_cursorIndexOfNoticeText)) {
                            _tmpNoticeText = null;
                        } else {
                            _tmpNoticeText = _cursor.getString(_cursorIndexOfNoticeText);
                        }
                        _item.setNoticeText(_tmpNoticeText);
                        final int _tmpButtonType;
                        _tmpButtonType = _cursor.getInt(_cursorIndexOfButtonType);
                        _item.setButtonType(_tmpButtonType);
                        final String _tmpButtonName;
                        if (_cursor.isNull(_cursorIndexOfButtonName)) {
                            _tmpButtonName = null;
                        } else {
                            _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
                        }
                        _item.setButtonName(_tmpButtonName);
                        final String _tmpActionUri;
                        if (_cursor.isNull(_cursorIndexOfActionUri)) {
                            _tmpActionUri = null;
                        } else {
                            _tmpActionUri = _cursor.getString(_cursorIndexOfActionUri);
                        }
                        _item.setActionUri(_tmpActionUri);
                        final boolean _tmpRecall;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRecall);
                        _tmpRecall = _tmp_1 != 0;
                        _item.setRecall(_tmpRecall);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        _result.add(_item);
                    }
                    // A new list is built on every rerun; lists emitted earlier are not changed by
                    // later emissions.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same as queryNotices but also requires test to equal isTest. Because isTest is bound as 0 or
     * 1 and a comparison with NULL is never true, notices stored with a null test flag appear in
     * neither the test nor the non-test results.
     */
    @Override
    public Observable<List<Notice>> queryNoticesWithFilter(final String locale, final long curTime,
            final boolean isTest, final boolean recall) {
        final String _sql =
                "SELECT * FROM notices WHERE bixbyLocale = ? AND startTime <= ? AND endTime >= ? AND test = ? AND recall = ? ORDER BY priority ASC, startTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, curTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, curTime);
        _argIndex = 4;
        // _tmp serves both flags; each value is bound before the next assignment, so reusing it
        // does not change the first binding.
        int _tmp;
        _tmp = isTest ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        _tmp = recall ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Watches the notices table like queryNotices, so both kinds of observer rerun on the same
        // writes.
        return RxRoom.createObservable(__db, false, new String[] {"notices"}, new Callable<List<Notice>>() {
            // Releases the query once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Notice> call() {
                final Cursor _cursor = DBUtil.query(NoticeDaoImpl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfTest = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "test");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfLanguageCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfContentUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                    final int _cursorIndexOfNoticeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "noticeText");
                    final int _cursorIndexOfButtonType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
                    final int _cursorIndexOfButtonName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonName");
                    final int _cursorIndexOfActionUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
                    final int _cursorIndexOfRecall = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
                    final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfBixbyLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    // Same row mapping as queryNotices; a change to the Notice columns has to be
                    // made in all three readers and in bind.
                    final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Notice _item;
                        _item = new Notice();
                        final int _tmpRecordId;
                        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                        _item.setRecordId(_tmpRecordId);
                        final Boolean _tmpTest;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTest)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTest);
                        }
                        _tmpTest = _tmp == null ? null : _tmp != 0;
                        _item.setTest(_tmpTest);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        _item.setEndTime(_tmpEndTime);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.setPriority(_tmpPriority);
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        _item.setImageUrl(_tmpImageUrl);
                        final String _tmpLanguageCode;
                        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
                            _tmpLanguageCode = null;
                        } else {
                            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
                        }
                        _item.setLanguageCode(_tmpLanguageCode);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpContentUrl;
                        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                            _tmpContentUrl = null;
                        } else {
                            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                        }
                        _item.setContentUrl(_tmpContentUrl);
                        final String _tmpNoticeText;
                        if (_cursor.isNull(_cursorIndexOfNoticeText)) {
                            _tmpNoticeText = null;
                        } else {
                            _tmpNoticeText = _cursor.getString(_cursorIndexOfNoticeText);
                        }
                        _item.setNoticeText(_tmpNoticeText);
                        final int _tmpButtonType;
                        _tmpButtonType = _cursor.getInt(_cursorIndexOfButtonType);
                        _item.setButtonType(_tmpButtonType);
                        final String _tmpButtonName;
                        if (_cursor.isNull(_cursorIndexOfButtonName)) {
                            _tmpButtonName = null;
                        } else {
                            _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
                        }
                        _item.setButtonName(_tmpButtonName);
                        final String _tmpActionUri;
                        if (_cursor.isNull(_cursorIndexOfActionUri)) {
                            _tmpActionUri = null;
                        } else {
                            _tmpActionUri = _cursor.getString(_cursorIndexOfActionUri);
                        }
                        _item.setActionUri(_tmpActionUri);
                        final boolean _tmpRecall;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRecall);
                        _tmpRecall = _tmp_1 != 0;
                        _item.setRecall(_tmpRecall);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        _result.add(_item);
                    }
                    // Returned in priority-then-newest-start order, like queryNotices.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Runs on the calling thread, unlike the Rx queries, and returns the read flag of one notice.
     * A missing row and an unread row both give false, so callers can't tell them apart; a null
     * locale matches nothing and also gives false.
     */
    @Override
    public boolean isNoticeRead(final int recordId, final String locale) {
        // Selects only isRead, so its value is at column index 0 and no lookup by name is needed.
        final String _sql = "SELECT isRead FROM notices WHERE recordId = ? AND bixbyLocale = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordId);
        _argIndex = 2;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        // Checked after binding but before the query runs; it throws if a coroutine-suspending
        // transaction is active.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right away here because, unlike the Rx queries, no callable keeps the
            // statement after this method returns.
            _statement.release();
        }
    }

    @Override
    public void updateNotices(final List<Notice> notices, final String locale) {
        // Same pattern as applyReadStatus: the inherited updateNotices work commits as one unit or
        // not at all. An exception from it leaves the table as it was before the call.
        __db.beginTransaction();
        try {
            super.updateNotices(notices, locale);
            // Reached only when super returns normally; endTransaction then commits, and Room's
            // change check lets the list Observables rerun.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
