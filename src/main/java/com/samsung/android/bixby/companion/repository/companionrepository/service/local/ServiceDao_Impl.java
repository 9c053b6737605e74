/*
 * Backs ServiceDao with Room on the StaffPick table. The constructor prepares one reusable insert
 * statement and two reusable delete statements, one for a single locale and one for every row.
 * Each operation runs in its own transaction, and updateWithNewStaffPickList wraps the base-class
 * delete-then-insert in an outer transaction so they commit together. A pick's capsule list is
 * stored as one string column.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.companion.repository.common.utils.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;

import java.util.Collections;
import java.util.List;

public final class ServiceDao_Impl extends ServiceDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<StaffPick> insertionAdapterOfStaffPick;
    private final SharedSQLiteStatement preparedStmtOfDeleteStaffPickAll;
    private final SharedSQLiteStatement preparedStmtOfDeleteStaffPicksInLocale;

    public ServiceDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapterOfStaffPick = new EntityInsertionAdapter<StaffPick>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE lets a pick that conflicts on a unique or primary key overwrite the
                // stored row rather than abort the batch.
                return "INSERT OR REPLACE INTO `StaffPick` (`groupId`,`id`,`title`,`capsuleSimpleList`,`bixbyLocale`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StaffPick staffPick) {
                if (staffPick.getGroupId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, staffPick.getGroupId());
                }
                if (staffPick.getId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, staffPick.getId());
                }
                if (staffPick.getTitle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, staffPick.getTitle());
                }
                // StringTypeConverter flattens the capsule list to a single string before binding,
                // and a null result is stored as NULL.
                String capsuleSimpleList = StringTypeConverter.capsuleSimpleListToStringCompanion(staffPick.getCapsuleSimpleList());
                if (capsuleSimpleList == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, capsuleSimpleList);
                }
                if (staffPick.getBixbyLocale() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, staffPick.getBixbyLocale());
                }
            }
        };
        this.preparedStmtOfDeleteStaffPicksInLocale = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM StaffPick WHERE bixbyLocale = ?";
            }
        };
        this.preparedStmtOfDeleteStaffPickAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Clears every staff pick regardless of locale, unlike the per-locale delete.
                return "DELETE FROM StaffPick";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteStaffPickAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement has no parameters, so it runs as acquired and is released in the
        // outer finally for reuse.
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteStaffPickAll.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.preparedStmtOfDeleteStaffPickAll.release(statement);
        }
    }

    @Override
    public void deleteStaffPicksInLocale(String bixbyLocale) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteStaffPicksInLocale.acquire();
        // A null locale matches no rows under SQL equality, so nothing is deleted.
        if (bixbyLocale == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bixbyLocale);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.preparedStmtOfDeleteStaffPicksInLocale.release(statement);
        }
    }

    @Override
    public void insertStaffPicks(List<StaffPick> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each pick is bound and executed with the shared insert statement. If any insert
            // throws, setTransactionSuccessful is skipped and the whole batch rolls back.
            this.insertionAdapterOfStaffPick.insert((Iterable) list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateWithNewStaffPickList(List<StaffPick> list, String bixbyLocale) {
        // The outer transaction turns the nested delete and insert into one commit, so readers
        // don't see the locale empty in between.
        this.database.beginTransaction();
        try {
            super.updateWithNewStaffPickList(list, bixbyLocale);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
