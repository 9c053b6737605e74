/*
 * Room-backed implementation of the activity DAO over the RoomDatabase passed in. It prepares
 * three statements up front: an insert-or-replace that binds all sixteen TransActivity columns, a
 * delete by id, and a shared delete by capsule. Only the capsule delete is exposed as a method; it
 * borrows the shared statement, binds the capsule id and runs it inside a transaction before
 * handing the statement back for reuse.
 */
package com.samsung.android.bixby.companion.repository.activity.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity;

import java.util.Collections;
import java.util.List;

public final class ActivityDaoImpl extends ActivityDao {
    private final RoomDatabase database;

    /**
     * On a primary-key or unique conflict the old row is removed and the new one inserted, so
     * saving the same activity twice overwrites it rather than failing.
     */
    private final EntityInsertionAdapter<TransActivity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<TransActivity> deletionAdapter;

    private final SharedSQLiteStatement deleteQueryAdapter;

    public ActivityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TransActivity>(database) {
            @Override
            public String createQuery() {
                // Placeholder positions follow this column list, capsuleId at 1 and id at 2
                // through capsuleName at 16, and bind must use the same numbering.
                return "INSERT OR REPLACE INTO `TransActivity` (`capsuleId`,`id`,`layoutId`,`terminationCause`,`iconUrl`,`backgroundUrl`,`primary`,`secondary`,`messages`,`state`,`time`,`expireTime`,`createTime`,`lastRefreshTIme`,`requestId`,`capsuleName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransActivity value) {
                // Each nullable string column gets an explicit bindNull, because bindString
                // rejects a null value.
                if (value.getCapsuleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCapsuleId());
                }

                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }

                if (value.getLayoutId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLayoutId());
                }

                if (value.getTerminationCause() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTerminationCause());
                }

                if (value.getIconUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIconUrl());
                }

                if (value.getBackgroundUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBackgroundUrl());
                }

                if (value.getPrimary() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPrimary());
                }

                if (value.getSecondary() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSecondary());
                }

                if (value.getMessages() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMessages());
                }

                if (value.getState() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getState());
                }

                // The four time columns come from numeric getters and are bound as longs with no
                // null check.
                stmt.bindLong(11, value.getTime());
                stmt.bindLong(12, value.getExpireTime());
                stmt.bindLong(13, value.getCreateTime());
                stmt.bindLong(14, value.getLastRefreshTIme());

                if (value.getRequestId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getRequestId());
                }

                if (value.getCapsuleName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCapsuleName());
                }
            }
        };

        // Rows are matched by the entity's id alone; every other field of the passed entity is
        // ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TransActivity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TransActivity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransActivity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };

        // A SharedSQLiteStatement compiles this query once and lends the same statement through
        // acquire and release, so each acquire must be matched by a release.
        this.deleteQueryAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM TransActivity WHERE capsuleId = ?";
                return query;
            }
        };
    }

    /**
     * No type converters are needed because every bound column is a string or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    @Override
    public void deleteActivityByCapsuleId(String capsuleId) {
        // Fails fast when called inside a suspending Room transaction, where this blocking call is
        // not allowed.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteQueryAdapter.acquire();
        // A null capsule id binds SQL NULL, and since capsuleId = NULL is never true, no rows are
        // deleted.
        if (capsuleId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, capsuleId);
        }

        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally hands the shared statement back even after a failure, so later
            // calls can acquire it again.
            this.deleteQueryAdapter.release(stmt);
        }

    }
}
