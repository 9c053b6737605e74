/*
 * Backs SectionDao with Room on the Section table. The constructor builds one reusable insert
 * statement and one reusable delete-by-locale statement from the database. Delete and insert each
 * run in their own transaction, and updateWithNewSectionList wraps the base-class
 * delete-then-insert in an outer transaction so both commit together. The two loaders bind locale
 * and type into a pooled query and map every cursor row to a new Section. One returns an
 * Observable that re-queries when the Section table changes, and the other a Single that queries
 * once.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service.local;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionList;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


public final class SectionDao_Impl extends SectionDao {
    /**
     * Every statement, transaction and query in this class runs against this database.
     */
    private final RoomDatabase database;
    /**
     * Maps a Section to the eight insert parameters and is reused for every element of a batch.
     */
    private final EntityInsertionAdapter<Section> insertionAdapterOfSection;
    /**
     * Shared delete statement: it is acquired before binding and released afterwards so it can be
     * handed out again.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteSectionListInLocale;

    public SectionDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapterOfSection = new EntityInsertionAdapter<Section>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary key overwrite the
                // stored one instead of failing the batch.
                return "INSERT OR REPLACE INTO `Section` (`sectionId`,`name`,`iconUrl`,`lightIconUrl`,`darkIconUrl`,`selectedIconUrl`,`bixbyLocale`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Section section) {
                if (section.getSectionId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, section.getSectionId());
                }
                if (section.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, section.getName());
                }
                if (section.getIconUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, section.getIconUrl());
                }
                if (section.getLightIconUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, section.getLightIconUrl());
                }
                if (section.getDarkIconUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, section.getDarkIconUrl());
                }
                if (section.getSelectedIconUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, section.getSelectedIconUrl());
                }
                if (section.getBixbyLocale() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, section.getBixbyLocale());
                }
                // type is a primitive, so it is bound directly with no null check.
                supportSQLiteStatement.bindLong(8, section.getType());
            }
        };
        this.preparedStmtOfDeleteSectionListInLocale = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Section WHERE bixbyLocale = ?";
            }
        };
    }

    /**
     * No type converters are needed because every column is a string or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteSectionListInLocale(String bixbyLocale) {
        // Room rejects this blocking call when it is made from within a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteSectionListInLocale.acquire();
        // SQL equality never matches NULL, so a null locale binds without error but deletes no
        // rows.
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
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                this.database.endTransaction();
            }
        } finally {
            this.preparedStmtOfDeleteSectionListInLocale.release(statement);
        }
    }

    @Override
    public void insertSectionList(List<Section> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts each list element in turn with the shared insert statement, and the whole
            // batch commits or rolls back as one transaction. An empty list writes nothing.
            this.insertionAdapterOfSection.insert((Iterable) list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<Section>> loadSectionListByType(String bixbyLocale, int type) {
        // The pooled query holds two parameters: locale at 1 and type at 2. For example,
        // loadSectionListByType("en", 0) returns the rows that updateWithNewSectionList stored for
        // "en".
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Section WHERE bixbyLocale = ? AND type = ?", 2);
        // As with delete, a null locale matches no rows, so the result is an empty list.
        if (bixbyLocale == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, bixbyLocale);
        }
        query.bindLong(2, type);
        // Room runs the callable on subscription and again whenever a write invalidates the
        // Section table, emitting a fresh list each time. The false flag means the read is not
        // wrapped in a transaction.
        return RxRoom.createObservable(this.database, false, new String[]{"Section"}, new Callable<List<Section>>() {
            @Override // java.util.concurrent.Callable
            public List<Section> call() {
                // Each run opens a fresh cursor, and the closing finally keeps cursors from piling
                // up across repeated emissions.
                Cursor cursor = DBUtil.query(SectionDao_Impl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name on each run, so the mapping does not
                    // depend on the column order of SELECT *. A missing column throws.
                    int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                    int lightIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightIconUrl");
                    int darkIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "darkIconUrl");
                    int selectedIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedIconUrl");
                    int bixbyLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bixbyLocale");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // The list is presized to the row count. Zero rows give an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Section section = new Section();
                        section.setSectionId(cursor.isNull(sectionIdIndex) ? null : cursor.getString(sectionIdIndex));
                        section.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        section.setIconUrl(cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex));
                        section.setLightIconUrl(cursor.isNull(lightIconUrlIndex) ? null : cursor.getString(lightIconUrlIndex));
                        section.setDarkIconUrl(cursor.isNull(darkIconUrlIndex) ? null : cursor.getString(darkIconUrlIndex));
                        section.setSelectedIconUrl(cursor.isNull(selectedIconUrlIndex) ? null : cursor.getString(selectedIconUrlIndex));
                        section.setBixbyLocale(cursor.isNull(bixbyLocaleIndex) ? null : cursor.getString(bixbyLocaleIndex));
                        section.setType(cursor.getInt(typeIndex));
                        arrayList.add(section);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<List<Section>> loadSectionListByTypeSingle(String bixbyLocale, int type) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Section WHERE bixbyLocale = ? AND type = ?", 2);
        if (bixbyLocale == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, bixbyLocale);
        }
        query.bindLong(2, type);
        // Unlike the Observable form, the Single runs the callable once per subscription and does
        // not react to later table changes.
        return RxRoom.createSingle(new Callable<List<Section>>() {
            @Override // java.util.concurrent.Callable
            public List<Section> call() {
                Cursor cursor = DBUtil.query(SectionDao_Impl.this.database, query, false, null);
                try {
                    int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                    int lightIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightIconUrl");
                    int darkIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "darkIconUrl");
                    int selectedIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedIconUrl");
                    int bixbyLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bixbyLocale");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Section section = new Section();
                        section.setSectionId(cursor.isNull(sectionIdIndex) ? null : cursor.getString(sectionIdIndex));
                        section.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        section.setIconUrl(cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex));
                        section.setLightIconUrl(cursor.isNull(lightIconUrlIndex) ? null : cursor.getString(lightIconUrlIndex));
                        section.setDarkIconUrl(cursor.isNull(darkIconUrlIndex) ? null : cursor.getString(darkIconUrlIndex));
                        section.setSelectedIconUrl(cursor.isNull(selectedIconUrlIndex) ? null : cursor.getString(selectedIconUrlIndex));
                        section.setBixbyLocale(cursor.isNull(bixbyLocaleIndex) ? null : cursor.getString(bixbyLocaleIndex));
                        section.setType(cursor.getInt(typeIndex));
                        arrayList.add(section);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void updateWithNewSectionList(SectionList sectionList, String bixbyLocale) {
        this.database.beginTransaction();
        try {
            super.updateWithNewSectionList(sectionList, bixbyLocale);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
