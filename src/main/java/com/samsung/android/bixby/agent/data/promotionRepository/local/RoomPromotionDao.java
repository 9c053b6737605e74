/*
 * Implements the promotion storage primitives on a Room database with one Promotion table. Writes
 * go through three reusable statements and an insertion adapter built in the constructor, and each
 * write runs in its own transaction. Reads take a pooled query, bind its arguments and map cursor
 * rows to Promotion objects field by field. They release the cursor and query in a finally block.
 * The inherited multi-step helpers are overridden only to run their loops inside one transaction,
 * while observeDisplayed returns LiveData whose query re-runs when the Promotion table changes.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomPromotionDao extends BasePromotionDao {

    /**
     * Shared by every method; Android SQLite transactions nest, so the outer transaction opened by
     * markRead, hasMissing or hasUnread encloses the per-row lookups made inside it.
     */
    private final RoomDatabase database;
    /**
     * Inserts with INSERT OR REPLACE, so a new row whose key matches an existing row overwrites it
     * instead of failing.
     */
    private final EntityInsertionAdapter<Promotion> insertionAdapter;
    /**
     * Each SharedSQLiteStatement hands out one compiled statement at a time; a caller must release
     * it after use, or later acquires compile a fresh one.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByLanguageStatement;
    private final SharedSQLiteStatement updateReadStatement;

    /**
     * Only builds the statement holders; each one compiles its SQL when it is first acquired.
     */
    public RoomPromotionDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Promotion>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Promotion promotion) {
                if (promotion.getLanguageCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, promotion.getLanguageCode());
                }
                if (promotion.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, promotion.getId());
                }
                if (promotion.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, promotion.getTitle());
                }
                if (promotion.getSubtitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, promotion.getSubtitle());
                }
                if (promotion.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, promotion.getLink());
                }
                if (promotion.getImgUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, promotion.getImgUrl());
                }
                if (promotion.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, promotion.getDescription());
                }
                if (promotion.getThumbnailImgUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, promotion.getThumbnailImgUrl());
                }
                if (promotion.getTopToPin() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, promotion.getTopToPin());
                }
                if (promotion.getStartDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, promotion.getStartDate());
                }
                if (promotion.getEndDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, promotion.getEndDate());
                }
                if (promotion.getUpdateDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, promotion.getUpdateDate());
                }
                if (promotion.getEndStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, promotion.getEndStatus());
                }
                // tags is stored as one text column: StringTypeConverter turns the value into a
                // string, and a null result is stored as SQL NULL.
                String tags = StringTypeConverter.toDbString(promotion.getTags());
                if (tags == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, tags);
                }
                if (promotion.getCardImgUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, promotion.getCardImgUrl());
                }
                if (promotion.getPopupNoticeYN() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, promotion.getPopupNoticeYN());
                }
                if (promotion.getPopupImgUrl() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, promotion.getPopupImgUrl());
                }
                // The boolean is stored as 1 or 0, which matches the isRead = 0 filter in
                // findUnread and the != 0 test used when reading.
                statement.bindLong(18, promotion.getRead() ? 1 : 0);
                if (promotion.getDisplayYN() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, promotion.getDisplayYN());
                }
            }

            @Override
            public String createQuery() {
                // There are 19 placeholders, in the same order as bind; adding a column means
                // changing this list, the bind indices and every cursor mapping below together.
                return "INSERT OR REPLACE INTO `Promotion` (`languageCode`,`id`,`title`,`subtitle`,`link`,`imgUrl`,`description`,`thumbnailImgUrl`,`topToPin`,`startDate`,`endDate`,`updateDate`,`endStatus`,`tags`,`cardImgUrl`,`popupNoticeYN`,`popupImgUrl`,`isRead`,`displayYN`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Promotion";
            }
        };
        deleteByLanguageStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Promotion WHERE languageCode = ?";
            }
        };
        updateReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is 1 isRead, 2 id, 3 languageCode, and updateRead binds them
                // in that order.
                return "UPDATE Promotion SET isRead = ? WHERE id = ? AND languageCode = ?";
            }
        };
    }

    /**
     * Returns an immutable empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Promotion> markRead(List<Promotion> dataList, String languageCode) {
        // One transaction covers every isRead lookup in the loop, so all the flags come from the
        // same database state instead of each lookup running on its own.
        database.beginTransaction();
        List<Promotion> result;
        try {
            result = super.markRead(dataList, languageCode);
            // Marks the transaction for commit; if the loop throws, this step is skipped and
            // endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    @Override
    public void clearAll() {
        // Room's guard against running this blocking call while a suspending transaction is
        // active.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back to its holder only after the transaction ends, on success or
            // failure, so the next call can reuse it.
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public void deleteByLanguage(String languageCode) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByLanguageStatement.acquire();
        // A null language binds SQL NULL, and languageCode = NULL matches no row, so that case
        // deletes nothing.
        if (languageCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, languageCode);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByLanguageStatement.release(statement);
        }
    }

    @Override
    public Promotion findByIdAndLanguage(String id, String languageCode) {
        // Takes a pooled query sized for two arguments; the release in the finally block returns
        // it to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Promotion WHERE id = ? AND languageCode = ?", 2);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        if (languageCode == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, languageCode);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Promotion promotion;
        try {
            // Column positions are looked up by name once per query; a missing column throws here
            // instead of reading the wrong field.
            int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageCode");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int thumbnailImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImgUrl");
            int topToPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topToPin");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            int updateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDate");
            int endStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endStatus");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int cardImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardImgUrl");
            int popupNoticeYNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popupNoticeYN");
            int popupImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popupImgUrl");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int displayYNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayYN");
            // Only the first row is mapped. No match returns null, and that includes a null id or
            // language, since = NULL never holds in SQL.
            if (cursor.moveToFirst()) {
                promotion = new Promotion();
                promotion.setLanguageCode(cursor.isNull(languageCodeIndex) ? null : cursor.getString(languageCodeIndex));
                promotion.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                promotion.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                promotion.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                promotion.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
                promotion.setImgUrl(cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex));
                promotion.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                promotion.setThumbnailImgUrl(cursor.isNull(thumbnailImgUrlIndex) ? null : cursor.getString(thumbnailImgUrlIndex));
                promotion.setTopToPin(cursor.isNull(topToPinIndex) ? null : cursor.getString(topToPinIndex));
                promotion.setStartDate(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                promotion.setEndDate(cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex));
                promotion.setUpdateDate(cursor.isNull(updateDateIndex) ? null : cursor.getString(updateDateIndex));
                promotion.setEndStatus(cursor.isNull(endStatusIndex) ? null : cursor.getString(endStatusIndex));
                // The reverse of the tags write in the insertion adapter: the stored string goes
                // back through StringTypeConverter.fromDbString.
                promotion.setTags(StringTypeConverter.fromDbString(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex)));
                promotion.setCardImgUrl(cursor.isNull(cardImgUrlIndex) ? null : cursor.getString(cardImgUrlIndex));
                promotion.setPopupNoticeYN(cursor.isNull(popupNoticeYNIndex) ? null : cursor.getString(popupNoticeYNIndex));
                promotion.setPopupImgUrl(cursor.isNull(popupImgUrlIndex) ? null : cursor.getString(popupImgUrlIndex));
                // Any non-zero value means read, which matches the 1 or 0 written by the insertion
                // adapter and updateRead.
                promotion.setRead(cursor.getInt(isReadIndex) != 0);
                promotion.setDisplayYN(cursor.isNull(displayYNIndex) ? null : cursor.getString(displayYNIndex));
            } else {
                promotion = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return promotion;
    }

    @Override
    public LiveData<List<Promotion>> observeDisplayed(String languageCode) {
        // The query is bound once here and reused by every run of the callable below, so call()
        // does not release it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Promotion WHERE displayYN = 'Y' AND languageCode = ?", 1);
        if (languageCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, languageCode);
        }
        // Room runs call() again whenever the Promotion table is invalidated while the LiveData is
        // active. The false argument means the callable is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"Promotion"}, false, new Callable<List<Promotion>>() {
            @Override
            public List<Promotion> call() {
                // Each run opens a new cursor on the same bound query and closes it in finally;
                // the query itself stays held.
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<Promotion> list;
                try {
                    int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageCode");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int thumbnailImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImgUrl");
                    int topToPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topToPin");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int updateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDate");
                    int endStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endStatus");
                    int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    int cardImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardImgUrl");
                    int popupNoticeYNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popupNoticeYN");
                    int popupImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popupImgUrl");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    int displayYNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayYN");
                    // The row count presizes the list; no matching rows yields an empty list,
                    // never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Promotion promotion = new Promotion();
                        promotion.setLanguageCode(cursor.isNull(languageCodeIndex) ? null : cursor.getString(languageCodeIndex));
                        promotion.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        promotion.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                        promotion.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                        promotion.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
                        promotion.setImgUrl(cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex));
                        promotion.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                        promotion.setThumbnailImgUrl(cursor.isNull(thumbnailImgUrlIndex) ? null : cursor.getString(thumbnailImgUrlIndex));
                        promotion.setTopToPin(cursor.isNull(topToPinIndex) ? null : cursor.getString(topToPinIndex));
                        promotion.setStartDate(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                        promotion.setEndDate(cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex));
                        promotion.setUpdateDate(cursor.isNull(updateDateIndex) ? null : cursor.getString(updateDateIndex));
                        promotion.setEndStatus(cursor.isNull(endStatusIndex) ? null : cursor.getString(endStatusIndex));
                        promotion.setTags(StringTypeConverter.fromDbString(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex)));
                        promotion.setCardImgUrl(cursor.isNull(cardImgUrlIndex) ? null : cursor.getString(cardImgUrlIndex));
                        promotion.setPopupNoticeYN(cursor.isNull(popupNoticeYNIndex) ? null : cursor.getString(popupNoticeYNIndex));
                        promotion.setPopupImgUrl(cursor.isNull(popupImgUrlIndex) ? null : cursor.getString(popupImgUrlIndex));
                        promotion.setRead(cursor.getInt(isReadIndex) != 0);
                        promotion.setDisplayYN(cursor.isNull(displayYNIndex) ? null : cursor.getString(displayYNIndex));
                        list.add(promotion);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The query stays bound for the LiveData's lifetime and is released only here.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public boolean isRead(String id, String languageCode) {
        // Selects only the isRead column, which is read below as column 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isRead FROM Promotion WHERE id = ? AND languageCode = ?", 2);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        if (languageCode == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, languageCode);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // No row gives false, the same as a stored unread flag, so this value cannot tell a
            // missing promotion from an unread one. Example: id "p1" absent for "en" returns
            // false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Promotion> findUnread(String languageCode) {
        // Only rows that are unread and have displayYN 'Y' qualify, so the placeholder rows that
        // setRead inserts with displayYN "N" never appear here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Promotion WHERE isRead = 0 AND displayYN = 'Y' AND languageCode = ?", 1);
        if (languageCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, languageCode);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Promotion> list;
        try {
            int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageCode");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int thumbnailImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImgUrl");
            int topToPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topToPin");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            int updateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDate");
            int endStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endStatus");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int cardImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardImgUrl");
            int popupNoticeYNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popupNoticeYN");
            int popupImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popupImgUrl");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int displayYNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayYN");
            // Returns an empty list rather than null when nothing matches, so with this class
            // hasNew never takes its null fallback.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Promotion promotion = new Promotion();
                promotion.setLanguageCode(cursor.isNull(languageCodeIndex) ? null : cursor.getString(languageCodeIndex));
                promotion.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                promotion.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                promotion.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                promotion.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
                promotion.setImgUrl(cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex));
                promotion.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                promotion.setThumbnailImgUrl(cursor.isNull(thumbnailImgUrlIndex) ? null : cursor.getString(thumbnailImgUrlIndex));
                promotion.setTopToPin(cursor.isNull(topToPinIndex) ? null : cursor.getString(topToPinIndex));
                promotion.setStartDate(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                promotion.setEndDate(cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex));
                promotion.setUpdateDate(cursor.isNull(updateDateIndex) ? null : cursor.getString(updateDateIndex));
                promotion.setEndStatus(cursor.isNull(endStatusIndex) ? null : cursor.getString(endStatusIndex));
                promotion.setTags(StringTypeConverter.fromDbString(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex)));
                promotion.setCardImgUrl(cursor.isNull(cardImgUrlIndex) ? null : cursor.getString(cardImgUrlIndex));
                promotion.setPopupNoticeYN(cursor.isNull(popupNoticeYNIndex) ? null : cursor.getString(popupNoticeYNIndex));
                promotion.setPopupImgUrl(cursor.isNull(popupImgUrlIndex) ? null : cursor.getString(popupImgUrlIndex));
                promotion.setRead(cursor.getInt(isReadIndex) != 0);
                promotion.setDisplayYN(cursor.isNull(displayYNIndex) ? null : cursor.getString(displayYNIndex));
                list.add(promotion);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public boolean hasMissing(List<String> promotionIds, String languageCode) {
        // Wraps the inherited per-ID loop in one transaction. The early return on the first
        // missing ID still commits, because setTransactionSuccessful runs once the super call
        // returns.
        database.beginTransaction();
        boolean result;
        try {
            result = super.hasMissing(promotionIds, languageCode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    @Override
    public boolean hasUnread(List<String> promotionIds, String languageCode) {
        // Same wrapping as hasMissing: every isRead lookup for the ID list runs inside one
        // transaction, and an early true result still commits.
        database.beginTransaction();
        boolean result;
        try {
            result = super.hasUnread(promotionIds, languageCode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    @Override
    public void insert(Promotion promotion) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A conflicting row is replaced. A SQLiteFullException propagates after the rollback,
            // and setRead catches and logs it.
            insertionAdapter.insert(promotion);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Promotion> promotion) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction: if any row fails,
            // setTransactionSuccessful is never reached and none of the rows are kept. Example:
            // with three promotions where the third fails, the table is left as it was before this
            // call.
            insertionAdapter.insert(promotion);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateRead(String id, boolean isRead, String languageCode) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateReadStatement.acquire();
        // Index 1 takes the new flag as 1 or 0, and indices 2 and 3 fill the WHERE clause.
        statement.bindLong(1, isRead ? 1 : 0);
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        if (languageCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, languageCode);
        }
        database.beginTransaction();
        try {
            // Affects zero rows if no promotion has this id and language, and nothing reports that
            // case; setRead checks for a missing row first and inserts one instead of calling
            // this.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateReadStatement.release(statement);
        }
    }
}
