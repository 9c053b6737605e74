/*
 * Implements notice table access on a Room RoomDatabase. The constructor prepares one insert
 * adapter and two reusable write statements. Each method binds its arguments by position, runs its
 * writes inside a transaction, and maps cursor rows back into Notice objects column by column. The
 * list and single-notice reads return RxJava streams that run their query on subscription, while
 * getSustainedField runs at once on the calling thread. The two inherited list-merging methods are
 * overridden only to wrap the base logic in one transaction, so the lookups, the delete and the
 * insert all commit together.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;


import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class NoticeDao_Impl extends NoticeDao {
    /**
     * Database shared by every statement here; all transactions below begin and end on it.
     */
    private final RoomDatabase __db;

    /**
     * Binds one Notice per execution into the 19-placeholder insert defined in createQuery.
     */
    private final EntityInsertionAdapter<Notice> __insertionAdapterOfNotice;

    /**
     * Reusable DELETE statement; each caller acquires it, binds it, and must release it afterward
     * so that the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteNoticesWithLocale;

    /**
     * Reusable UPDATE of isRead for one recordId and locale, handled with the same acquire and
     * release pattern.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateIsRead;

    /**
     * Creates the insert adapter and both shared statements once; they hold only the SQL and are
     * bound anew on each call.
     */
    public NoticeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotice = new EntityInsertionAdapter<Notice>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that hits a uniqueness conflict replaces the existing
                // row instead of failing, so a list that repeats a unique key keeps its last copy.
                return "INSERT OR REPLACE INTO `notices` (`recordId`,`test`,`type`,`startTime`,`endTime`,`priority`,`imageUrl`,`languageCode`,`title`,`description`,`contentUrl`,`noticeText`,`buttonType`,`buttonName`,`actionUri`,`recall`,`isRead`,`syncTime`,`bixbyLocale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Notice value) {
                stmt.bindLong(1, value.getRecordId());
                // test is a nullable Boolean: null is stored as SQL NULL, true as 1 and false as
                // 0.
                final Integer _tmp;
                if (value.getTest() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getTest() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                // Primitive fields are bound directly and never as NULL; each nullable string
                // below checks for null first.
                stmt.bindLong(4, value.getStartTime());
                stmt.bindLong(5, value.getEndTime());
                stmt.bindLong(6, value.getPriority());
                if (value.getImageUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageUrl());
                }
                if (value.getLanguageCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLanguageCode());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                if (value.getContentUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getContentUrl());
                }
                if (value.getNoticeText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNoticeText());
                }
                stmt.bindLong(13, value.getButtonType());
                if (value.getButtonName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getButtonName());
                }
                if (value.getActionUri() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getActionUri());
                }
                // recall and isRead are primitive booleans, so they are always stored as 1 or 0.
                final int _tmp_1 = value.isRecall() ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
                final int _tmp_2 = value.getIsRead() ? 1 : 0;
                stmt.bindLong(17, _tmp_2);
                stmt.bindLong(18, value.getSyncTime());
                if (value.getBixbyLocale() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBixbyLocale());
                }
            }
        };
        // The locale is the only parameter; a null locale binds NULL, which the = comparison never
        // matches, so nothing is deleted.
        this.__preparedStmtOfDeleteNoticesWithLocale = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notices WHERE bixbyLocale = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIsRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the read flag changes; syncTime and every other column keep their stored
                // values.
                final String _query = "UPDATE notices SET isRead = ? WHERE recordId = ? AND bixbyLocale = ?";
                return _query;
            }
        };
    }

    /**
     * No type converters are listed because every column binds as a long, a string or NULL.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertNotices(final List<Notice> notice) {
        // Fails fast if a suspending transaction is active; otherwise the whole list is written in
        // one transaction, so a failure partway through rolls back every row of this call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes the adapter's statement once per list element in turn; an empty
            // list writes nothing.
            __insertionAdapterOfNotice.insert(notice);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteNoticesWithLocale(final String bixbyLocale) {
        __db.assertNotSuspendingTransaction();
        // The acquired statement is shared, so the outer finally releases it even when execution
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoticesWithLocale.acquire();
        int _argIndex = 1;
        if (bixbyLocale == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bixbyLocale);
        }
        try {
            // When called from updateWithNewList, this transaction nests inside the outer one and
            // commits only when that one does.
            __db.beginTransaction();
            try {
                // Returns the deleted row count, which is discarded here.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteNoticesWithLocale.release(_stmt);
        }
    }

    @Override
    public void updateIsRead(final int recordId, final boolean isRead, final String bixbyLocale) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsRead.acquire();
        int _argIndex = 1;
        // isRead is stored as 1 or 0, and the placeholders bind in query order: flag, recordId,
        // locale.
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordId);
        _argIndex = 3;
        // A null locale binds NULL and so matches no row.
        if (bixbyLocale == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bixbyLocale);
        }
        try {
            __db.beginTransaction();
            try {
                // Changes only matching rows; an unknown recordId or locale changes nothing and
                // raises no error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateIsRead.release(_stmt);
        }
    }

    /**
     * Returns a stream that runs the query on subscription and again each time the notices table
     * changes, emitting a fresh list each time; the false argument below means the query is not
     * wrapped in a transaction.
     */
    @Override
    public Observable<List<Notice>> getNoticeList(final String bixbyLocale, final long currentTime,
            final boolean isTest, final boolean isRecall) {
        // A notice is included while currentTime lies within its start and end times inclusive.
        // For example, with currentTime 1000, a notice with startTime 900 and endTime 1200
        // matches, while one with startTime 1100 does not. Rows sort by lowest priority number
        // first, then by latest start.
        final String _sql = "SELECT * FROM notices WHERE bixbyLocale = ? AND startTime <= ? AND " +
                "endTime >= ? AND test = ? AND recall = ? ORDER BY priority ASC, startTime DESC";
        // Acquires a pooled query with five arguments, matching the five placeholders bound next.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (bixbyLocale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bixbyLocale);
        }
        _argIndex = 2;
        // The same currentTime fills both the start and end bounds. It is fixed when this method
        // is called, so later re-emissions still filter against that moment.
        _statement.bindLong(_argIndex, currentTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, currentTime);
        _argIndex = 4;
        // test and recall match only the exact 1 or 0 written by the insert adapter; rows whose
        // test is NULL never match either value.
        final int _tmp = isTest ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        final int _tmp_1 = isRecall ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        return RxRoom.createObservable(__db, false, new String[]{"notices"}, new Callable<List<Notice>>() {
            @Override
            public List<Notice> call() {
                // Runs for each emission with the same bound statement; the cursor is closed in
                // finally, but the statement stays alive for later runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws rather than reading the wrong field.
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                    final int _cursorIndexOfNoticeText = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeText");
                    final int _cursorIndexOfButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
                    final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonName");
                    final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
                    final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    // Sized by row count, so an empty result yields an empty list rather than
                    // null.
                    final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notice _item;
                        // Each row builds a fresh Notice through its setters, in the same column
                        // order the insert adapter binds.
                        _item = new Notice();
                        final int _tmpRecordId;
                        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                        _item.setRecordId(_tmpRecordId);
                        final Boolean _tmpTest;
                        final Integer _tmp;
                        // NULL in test maps back to a null Boolean, and any nonzero value maps to
                        // true.
                        if (_cursor.isNull(_cursorIndexOfTest)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTest);
                        }
                        if (_tmp == null) {
                            _tmpTest = null;
                        } else {
                            _tmpTest = _tmp != 0;
                        }
                        _item.setTest(_tmpTest);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        // startTime, endTime, priority, buttonType and syncTime are read as
                        // primitives with no NULL check.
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
                        // recall and isRead are read as ints, with any nonzero value meaning true.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRecall);
                        _tmpRecall = _tmp_1 != 0;
                        _item.setRecall(_tmpRecall);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _item.setIsRead(_tmpIsRead);
                        final long _tmpSyncTime;
                        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                        _item.setSyncTime(_tmpSyncTime);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _item.setBixbyLocale(_tmpBixbyLocale);
                        // Rows are appended in the query's sort order.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up one notice by recordId and locale; the Single signals an error instead of emitting
     * when no row matches.
     */
    @Override
    public Single<Notice> getNoticeById(final int recordId, final String bixbyLocale) {
        final String _sql = "SELECT * FROM notices WHERE recordId = ? AND bixbyLocale = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordId);
        _argIndex = 2;
        if (bixbyLocale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bixbyLocale);
        }
        // Runs on each subscription; only the first row is mapped, and any extra rows are ignored.
        final Callable<Notice> _callable = new Callable<Notice>() {
            @Override
            public Notice call() {
                // Runs without a cancellation signal; the cursor is closed in finally even when
                // mapping or the empty check throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                    final int _cursorIndexOfNoticeText = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeText");
                    final int _cursorIndexOfButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
                    final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonName");
                    final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
                    final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    final Notice _result;
                    // moveToFirst returns false when no row matched, which leaves _result null for
                    // the check below.
                    if (_cursor.moveToFirst()) {
                        _result = new Notice();
                        final int _tmpRecordId;
                        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                        _result.setRecordId(_tmpRecordId);
                        final Boolean _tmpTest;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTest)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTest);
                        }
                        if (_tmp == null) {
                            _tmpTest = null;
                        } else {
                            _tmpTest = _tmp != 0;
                        }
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
                        _tmpRecall = _tmp_1 != 0;
                        _result.setRecall(_tmpRecall);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        _result.setIsRead(_tmpIsRead);
                        final long _tmpSyncTime;
                        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                        _result.setSyncTime(_tmpSyncTime);
                        final String _tmpBixbyLocale;
                        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
                            _tmpBixbyLocale = null;
                        } else {
                            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
                        }
                        _result.setBixbyLocale(_tmpBixbyLocale);
                    } else {
                        _result = null;
                    }
                    // An empty result becomes EmptyResultSetException so the Single signals an
                    // error, since an RxJava Single cannot emit null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // Defers running the callable until subscription; nothing watches the table here, so each
        // subscription emits once.
        return RxRoom.createSingle(_callable);
    }

    /**
     * Runs synchronously on the calling thread and returns null when no row matches, which the
     * base class treats as a new notice.
     */
    @Override
    public SustainedField getSustainedField(final int id, final String bixbyLocale) {
        final String _sql = "SELECT notices.isRead as isRead, notices.syncTime as syncTime FROM notices WHERE recordId = ? AND bixbyLocale = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (bixbyLocale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bixbyLocale);
        }
        // Checked before running, just as the write methods check it.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fixed indexes follow the SELECT order: isRead first, syncTime second.
            final int _cursorIndexOfIsRead = 0;
            final int _cursorIndexOfSyncTime = 1;
            final SustainedField _result;
            if (_cursor.moveToFirst()) {
                _result = new SustainedField();
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                // A stored 1 becomes true and 0 becomes false, matching how updateIsRead and the
                // insert adapter write the flag.
                _tmpIsRead = _tmp != 0;
                _result.isRead = _tmpIsRead;
                _result.syncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Unlike the Rx reads, the statement is released right after use because nothing
            // reuses it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Wraps the base per-notice lookups in one transaction, so no other write can land between
     * lookups even for a long list.
     */
    @Override
    public List<Notice> fillSustainedFiled(List<Notice> noticeList, String bixbyLocale) {
        // beginTransaction sits before the try, so endTransaction is only reached for a
        // transaction that actually began.
        __db.beginTransaction();
        try {
            // The base method sets fields on the given Notice objects in place and returns the
            // same list.
            List<Notice> result = super.fillSustainedFiled(noticeList, bixbyLocale);
            // Marked successful only after every lookup returns; an exception skips this line and
            // the transaction ends as failed.
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * One outer transaction spans the lookups, the delete and the insert. The nested transactions
     * inside them join it, so the old rows are removed and the new ones written together or not at
     * all.
     */
    @Override
    public void updateWithNewList(List<Notice> noticeList, String bixbyLocale) {
        __db.beginTransaction();
        try {
            super.updateWithNewList(noticeList, bixbyLocale);
            // A null list returns early in the base method, so this commits an empty transaction.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
