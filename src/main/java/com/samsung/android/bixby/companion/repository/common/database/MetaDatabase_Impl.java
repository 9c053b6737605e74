/*
 * Implements the metadata database on the Room runtime, which creates, validates and clears five
 * tables (SectionHint, DeviceHintList, Feature, notices, SupportedDeviceType) and hands out one
 * lazily built DAO per access interface. createOpenHelper wraps a RoomOpenHelper delegate that the
 * open helper calls back into on create, open, migration and validation. The CREATE statements,
 * the DROP list, the TableInfo expectations and the invalidation tracker's table list must
 * therefore all name the same tables and columns. The four DAO getters share this instance as
 * their lock and each caches its DAO in a volatile field, while clearAllTables works on the
 * writable connection the same open helper supplies.
 */
package com.samsung.android.bixby.companion.repository.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao;
import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao_Impl;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDaoImpl;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;
import com.samsung.android.bixby.companion.repository.data.notice.dao.NoticeDaoImpl;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO it builds is constructed with this instance as its only argument.
 */
public final class MetaDatabase_Impl extends MetaDatabase {
    /**
     * Cache for the MetaSessionDao returned by getSyncDao; volatile so a thread that sees it
     * non-null without locking also sees a fully constructed object.
     */
    private volatile MetaSessionDao sectionHintDao;
    /**
     * Cache for the HintDao returned by getCapsuleDao, with the same publication rule.
     */
    private volatile HintDao deviceHintDao;
    /**
     * Cache for the NoticeDao returned by getNotificationDao, with the same publication rule.
     */
    private volatile NoticeDao featureDao;
    /**
     * Cache for the DeviceTypeDao returned by getMetaDao, with the same publication rule.
     */
    private volatile DeviceTypeDao noticeDao;


    @Override
    public DeviceTypeDao getMetaDao() {
        // Fast path: once the DAO is set, it is returned without taking the lock.
        if (this.noticeDao != null) {
            return this.noticeDao;
        }
        else {
            // The monitor is this database object, shared with the other DAO getters, so first
            // calls to different getters briefly wait on each other.
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the unlocked check and acquiring the monitor; without it two instances
                // could be built and one overwritten.
                if(noticeDao == null) {
                    noticeDao = new DeviceTypeDao_Impl(this);
                }
                return noticeDao;
            }
        }
    }

    /**
     * Empties every table in one transaction, then checkpoints and compacts the file; the schema
     * and room_master_table are left in place.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase WRITABLE = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so if any DELETE throws,
            // setTransactionSuccessful is never reached and endTransaction rolls the whole batch
            // back.
            super.beginTransaction();
            // No foreign keys are declared between these tables, so the delete order does not
            // matter.
            WRITABLE.execSQL("DELETE FROM `SectionHint`");
            WRITABLE.execSQL("DELETE FROM `DeviceHintList`");
            WRITABLE.execSQL("DELETE FROM `Feature`");
            WRITABLE.execSQL("DELETE FROM `notices`");
            WRITABLE.execSQL("DELETE FROM `SupportedDeviceType`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws, so the transaction is always closed before the
            // cleanup below.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies pending log pages into the main file; the
            // cursor is closed at once because only the side effect is wanted.
            WRITABLE.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while the connection is
            // still in one, for example when the caller had opened an outer transaction around
            // this call.
            if(!WRITABLE.inTransaction()) {
                WRITABLE.execSQL("VACUUM");
            }

        }
    }

    /**
     * Lists the tables whose changes observers can track; a table added to createAllTables must be
     * added here as well.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has FTS shadow tables and no views are
        // declared.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "SectionHint"
                , "DeviceHintList", "Feature", "notices", "SupportedDeviceType");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version, 13, is the schema version the helper compares with the version
        // stored in the file to choose between creating, migrating or just opening.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(SupportSQLiteDatabase WRITABLE) {
                // Called for a new file and after a destructive fallback; IF NOT EXISTS keeps each
                // statement harmless when the table is already there.
                WRITABLE.execSQL("CREATE TABLE IF NOT EXISTS `SectionHint` (`sectionId` TEXT NOT " +
                        "NULL, `name` TEXT, `iconUrl` TEXT, `capsuleHintList` TEXT, PRIMARY KEY" +
                        "(`sectionId`))");
                WRITABLE.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHintList` (`deviceHintList` TEXT, " +
                        "`capsuleId` TEXT NOT NULL, `common_mDisplayName` TEXT, " +
                        "`common_mHintList` TEXT, `common_mSupportedDeviceTypes` TEXT, " +
                        "`common_mSupportedDeviceSubtypes` TEXT, PRIMARY KEY(`capsuleId`))");
                WRITABLE.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`id` TEXT NOT NULL, `isRead` " +
                        "INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite key (recordId, bixbyLocale) lets one recordId appear once per
                // locale, so record 5 may exist for two locales but not twice for the same one.
                WRITABLE.execSQL("CREATE TABLE IF NOT EXISTS `notices` (`recordId` INTEGER NOT NULL, " +
                        "`test` INTEGER, `type` TEXT, `startTime` INTEGER NOT NULL, `endTime` " +
                        "INTEGER NOT NULL, `priority` INTEGER NOT NULL, `imageUrl` TEXT, " +
                        "`languageCode` TEXT, `title` TEXT, `description` TEXT, `contentUrl` " +
                        "TEXT, `noticeText` TEXT, `buttonType` INTEGER NOT NULL, `buttonName` " +
                        "TEXT, `actionUri` TEXT, `recall` INTEGER NOT NULL, `isRead` INTEGER " +
                        "NOT NULL, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`recordId`, " +
                        "`bixbyLocale`))");
                WRITABLE.execSQL("CREATE TABLE IF NOT EXISTS `SupportedDeviceType` (`displayName` " +
                        "TEXT, `subtypeDisplayName` TEXT, `deviceType` TEXT NOT NULL, " +
                        "`deviceSubtype` TEXT NOT NULL, `iconUrl` TEXT, `subtypeIconUrl` TEXT, " +
                        "`version` TEXT, `isDefaultSubtype` INTEGER, PRIMARY KEY(`deviceType`, " +
                        "`deviceSubtype`))");
                // room_master_table holds a single row (id 42) with the schema identity hash; on
                // open the helper compares it with the hash passed to the RoomOpenHelper
                // constructor below, so the two strings must change together with the schema.
                WRITABLE.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY " +
                        "KEY,identity_hash TEXT)");
                WRITABLE.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                        "VALUES(42, '3db290a6dd0bf0d6c3a3a5b016d8b17d')");
            }

            // Used when the helper falls back to destroying the old schema: drops every table,
            // then notifies each registered callback through onDestructiveMigration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase WRITABLE) {
                WRITABLE.execSQL("DROP TABLE IF EXISTS `SectionHint`");
                WRITABLE.execSQL("DROP TABLE IF EXISTS `DeviceHintList`");
                WRITABLE.execSQL("DROP TABLE IF EXISTS `Feature`");
                WRITABLE.execSQL("DROP TABLE IF EXISTS `notices`");
                WRITABLE.execSQL("DROP TABLE IF EXISTS `SupportedDeviceType`");
                // mCallbacks may be null when no callbacks were registered, hence the guard before
                // iterating.
                if (MetaDatabase_Impl.this.mCallbacks != null) {
                    int size = MetaDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)MetaDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(WRITABLE);
                    }
                }
            }

            // Notifies registered callbacks once the tables of a new file have been created.
            @Override
            public void onCreate(SupportSQLiteDatabase WRITABLE) {
                if(MetaDatabase_Impl.this.mCallbacks != null) {
                    int size = MetaDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)MetaDatabase_Impl.this.mCallbacks.get(i)).onCreate(WRITABLE);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase WRITABLE) {
                // Stores the connection first so the tracker set up next, and the callbacks after
                // it, see the database that was just opened.
                MetaDatabase_Impl.this.mDatabase = WRITABLE;
                // Tracker setup runs before the user callbacks so it is ready by the time they
                // execute.
                MetaDatabase_Impl.this.internalInitInvalidationTracker(WRITABLE);
                if(MetaDatabase_Impl.this.mCallbacks != null) {
                    int size = MetaDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)MetaDatabase_Impl.this.mCallbacks.get(i)).onOpen(WRITABLE);
                    }
                }


            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase WRITABLE) {
                // Runs before migrations are applied to the opened file.
                DBUtil.dropFtsSyncTriggers(WRITABLE);
            }

            // Compares each table's live shape with the expected one, table by table, and returns
            // at the first mismatch with a message showing both; the helper treats a false result
            // as a failed open or migration.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase WRITABLE) {
                HashMap<String, TableInfo.Column> map = new HashMap<String, TableInfo.Column>(4);
                // Column arguments are name, type affinity, not-null, position in the primary key
                // (0 means not part of it) and default value; sectionId is key position 1 and NOT
                // NULL, matching its CREATE statement.
                map.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 1, null, 1));
                map.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                map.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                map.put("capsuleHintList", new TableInfo.Column("capsuleHintList", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo = new TableInfo("SectionHint", map, foreignKeys, indices);
                // Reads the table as it exists in the file; a table that is missing comes back
                // without columns and so fails the comparison.
                TableInfo existing = TableInfo.read(WRITABLE, "SectionHint");
                // Equality covers columns, foreign keys and indices, so any change to a CREATE
                // statement must be mirrored here, or every open fails validation.
                if(!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "SectionHint(com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHint).\n Expected:\n" + tableInfo +
                            "\n Found:\n" + existing);
                }
                HashMap<String, TableInfo.Column> map2 = new HashMap<String, TableInfo.Column>(6);
                map2.put("deviceHintList", new TableInfo.Column("deviceHintList", "TEXT", false, 0, null, 1));
                // capsuleId is the only key column of DeviceHintList and the only NOT NULL one.
                map2.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, 1));
                map2.put("common_mDisplayName", new TableInfo.Column("common_mDisplayName", "TEXT", false, 0, null, 1));
                map2.put("common_mHintList", new TableInfo.Column("common_mHintList", "TEXT", false, 0, null, 1));
                map2.put("common_mSupportedDeviceTypes", new TableInfo.Column("common_mSupportedDeviceTypes", "TEXT", false, 0, null, 1));
                map2.put("common_mSupportedDeviceSubtypes", new TableInfo.Column("common_mSupportedDeviceSubtypes", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices2 = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo2 = new TableInfo("DeviceHintList", map2, foreignKeys2, indices2);
                TableInfo existing2 = TableInfo.read(WRITABLE, "DeviceHintList");
                if(!tableInfo2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceHintList(com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                HashMap<String, TableInfo.Column> map3 = new HashMap<String, TableInfo.Column>(2);
                map3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map3.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices3 = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo3 = new TableInfo("Feature", map3, foreignKeys3, indices3);
                TableInfo existing3 = TableInfo.read(WRITABLE, "Feature");
                if(!tableInfo3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Feature(com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
                }
                // The map capacity equals the 18 columns of notices.
                HashMap<String, TableInfo.Column> map4 = new HashMap<String, TableInfo.Column>(18);
                map4.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
                // test is INTEGER without NOT NULL in the CREATE statement, so notNull is false
                // here even though most INTEGER columns in this table are required.
                map4.put("test", new TableInfo.Column("test", "INTEGER", false, 0, null, 1));
                map4.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                map4.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                map4.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                map4.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                map4.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                map4.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, 1));
                map4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                map4.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                map4.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, 1));
                map4.put("noticeText", new TableInfo.Column("noticeText", "TEXT", false, 0, null, 1));
                map4.put("buttonType", new TableInfo.Column("buttonType", "INTEGER", true, 0, null, 1));
                map4.put("buttonName", new TableInfo.Column("buttonName", "TEXT", false, 0, null, 1));
                map4.put("actionUri", new TableInfo.Column("actionUri", "TEXT", false, 0, null, 1));
                map4.put("recall", new TableInfo.Column("recall", "INTEGER", true, 0, null, 1));
                map4.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                // bixbyLocale is key position 2, after recordId at 1, as in PRIMARY KEY(recordId,
                // bixbyLocale); swapping the positions would fail validation.
                map4.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys4 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices4 = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo4 = new TableInfo("notices", map4, foreignKeys4, indices4);
                TableInfo existing4 = TableInfo.read(WRITABLE, "notices");
                if(!tableInfo4.equals(existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, "notices(com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
                }
                HashMap<String, TableInfo.Column> map5 = new HashMap<String, TableInfo.Column>(8);
                map5.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                map5.put("subtypeDisplayName", new TableInfo.Column("subtypeDisplayName", "TEXT", false,
                        0, null, 1));
                map5.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 1, null, 1));
                // deviceType (position 1) and deviceSubtype (position 2) form the two-part key in
                // the same order as the CREATE statement.
                map5.put("deviceSubtype", new TableInfo.Column("deviceSubtype", "TEXT", true, 2, null, 1));
                map5.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                map5.put("subtypeIconUrl", new TableInfo.Column("subtypeIconUrl", "TEXT", false, 0, null, 1));
                map5.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                map5.put("isDefaultSubtype", new TableInfo.Column("isDefaultSubtype", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys5 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices5 = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo5 = new TableInfo("SupportedDeviceType", map5, foreignKeys5, indices5);
                TableInfo existing5 = TableInfo.read(WRITABLE, "SupportedDeviceType");
                if(!tableInfo5.equals(existing5)) {
                    return new RoomOpenHelper.ValidationResult(false, "SupportedDeviceType(com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType).\n Expected:\n" + tableInfo5 +
                            "\n Found:\n" + existing5);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }


            @Override
            public void onPostMigrate(SupportSQLiteDatabase WRITABLE) {

            }
        } ,"3db290a6dd0bf0d6c3a3a5b016d8b17d", "271d419903adbcd6a04c5796b9538e4e");
        // The context and file name come from the Room configuration; a null name gives an
        // in-memory database.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelperCallback);
        // The configured factory builds the actual helper, with the RoomOpenHelper as its callback
        // so the delegate above runs on create, upgrade and open.
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }


    @Override
    public MetaSessionDao getSyncDao() {
        if (this.sectionHintDao != null) {
            return this.sectionHintDao;
        }
        else {
            synchronized(this) {
                if(sectionHintDao == null) {
                    sectionHintDao = new MetaSessionDaoImpl(this);
                }
                return sectionHintDao;
            }
        }
    }

    @Override
    public HintDao getCapsuleDao() {
        if (this.deviceHintDao != null) {
            return this.deviceHintDao;
        }
        else {
            synchronized(this) {
                if(deviceHintDao == null) {
                    deviceHintDao = new HintDaoImpl(this);
                }
                return deviceHintDao;
            }
        }
    }

    @Override
    public NoticeDao getNotificationDao() {
        if (this.featureDao != null) {
            return this.featureDao;
        }
        else {
            synchronized(this) {
                if(featureDao == null) {
                    featureDao = new NoticeDaoImpl(this);
                }
                return featureDao;
            }
        }
    }

    /**
     * Tells the Room runtime which type-converter classes each DAO interface needs, so they can be
     * checked against the converters supplied in the configuration; each list comes from a static
     * method on the matching implementation class.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        typeConvertersMap.put(MetaSessionDao.class, MetaSessionDaoImpl.getRequiredConverters());
        typeConvertersMap.put(HintDao.class, HintDaoImpl.getRequiredTables());
        typeConvertersMap.put(NoticeDao.class, NoticeDaoImpl.getRequiredConverters());
        typeConvertersMap.put(DeviceTypeDao.class, DeviceTypeDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }


}
