/*
 * Defines the concrete schema of meta.db and hands out its DAOs. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates the seven tables and passes lifecycle
 * events on to the callbacks registered on the builder; the configured factory then turns that
 * callback into the SQLite open helper. The same seven table names recur in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table added
 * or renamed has to change in all of them. Each DAO getter builds its DAO once per database object
 * on first call and returns that object afterwards.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of MetaDatabase: the seven tables of meta.db and one lazily created
 * instance of each DAO. The table shapes follow the DAOs' INSERT statements and the entity fields.
 */
public final class MetaDatabase_Impl extends MetaDatabase {
  /**
   * Cached DAO, null until hintDao() first runs. It is volatile so a value written inside the
   * synchronized block is seen by threads that read it on the unlocked fast path. The five fields
   * below follow the same rule, each filled by its own getter.
   */
  private volatile HintDao _hintDao;

  private volatile NoticeDao _noticeDao;

  private volatile FeatureDao _featureDao;

  private volatile TipDao _tipDao;

  private volatile BannerDeckDao _bannerDeckDao;

  private volatile DeviceTypeDao _deviceTypeDao;

  /**
   * Builds the SQLite open helper for this database. The delegate below decides how tables are
   * created, checked and rebuilt, and the two strings passed after it are the identity hash and
   * the legacy hash that Room checks against the stored file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The database is built with fallbackToDestructiveMigration, so a stored
    // schema with another identity hash is dropped and created again.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a file with no tables yet, and again after dropAllTables when Room rebuilds the
      // file. IF NOT EXISTS keeps each statement from failing when a table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SectionHint is keyed by sectionId alone. name, iconUrl and capsuleHintList may be NULL,
        // and capsuleHintList is a single TEXT value in the row, not a separate child table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SectionHint` (`sectionId` TEXT NOT NULL, `name` TEXT, `iconUrl` TEXT, `capsuleHintList` TEXT, PRIMARY KEY(`sectionId`))");
        // DeviceHintList is keyed by capsuleId, even though deviceHintList is declared first. The
        // four common_-prefixed columns sit in the same row, so reading one entry needs no join.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHintList` (`deviceHintList` TEXT, `capsuleId` TEXT NOT NULL, `common_mDisplayName` TEXT, `common_mHintList` TEXT, `common_mSupportedDeviceTypes` TEXT, `common_mSupportedDeviceSubtypes` TEXT, PRIMARY KEY(`capsuleId`))");
        // notices has a two-column key, recordId then bixbyLocale, so one recordId can hold a row
        // per bixbyLocale value. For example, rows (7, 'a') and (7, 'b') both fit, while a second
        // (7, 'a') collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notices` (`recordId` INTEGER NOT NULL, `test` INTEGER, `type` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `imageUrl` TEXT, `languageCode` TEXT, `title` TEXT, `description` TEXT, `contentUrl` TEXT, `noticeText` TEXT, `buttonType` INTEGER NOT NULL, `buttonName` TEXT, `actionUri` TEXT, `recall` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`recordId`, `bixbyLocale`))");
        // Feature stores only an id and an isRead flag. SQLite has no boolean type, so the flag is
        // an INTEGER that cannot be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`id` TEXT NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Tip is keyed by groupId then id. Here test is the only nullable INTEGER, while
        // mStartTime and mEndTime must always be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tip` (`groupId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `imageUrl` TEXT, `imageUrl2` TEXT, `deepLink` TEXT, `displayTarget` INTEGER NOT NULL, `test` INTEGER, `textColor` TEXT, `textColor2` TEXT, `languageCode` TEXT, `title` TEXT, `description` TEXT, `mStartTime` INTEGER NOT NULL, `mEndTime` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `id`))");
        // banneritem has a three-part key: groupId, id and bixbyLocale. Unlike notices, its
        // endTime and pinOrder may be NULL, while its test, read and displayed flags may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banneritem` (`groupId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `status` TEXT, `itemOrder` INTEGER NOT NULL, `imageUrl` TEXT, `imageUrl2` TEXT, `detailUrl` TEXT, `detailUrl2` TEXT, `deepLink` TEXT, `displayTarget` INTEGER NOT NULL, `test` INTEGER NOT NULL, `textColor` TEXT, `textColor2` TEXT, `text` TEXT, `languageCode` TEXT, `description` TEXT, `tag` TEXT, `pinOrder` INTEGER, `type` TEXT, `subType` TEXT, `section` TEXT, `condition` TEXT, `deckId` TEXT, `bixbyLocale` TEXT NOT NULL, `read` INTEGER NOT NULL, `displayed` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `id`, `bixbyLocale`))");
        // SupportedDeviceType is keyed by deviceType plus deviceSubtype, both NOT NULL, so one
        // device type can have a row for each of its subtypes. isDefaultSubtype is a nullable
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SupportedDeviceType` (`displayName` TEXT, `subtypeDisplayName` TEXT, `deviceType` TEXT NOT NULL, `deviceSubtype` TEXT NOT NULL, `iconUrl` TEXT, `subtypeIconUrl` TEXT, `version` TEXT, `isDefaultSubtype` INTEGER, PRIMARY KEY(`deviceType`, `deviceSubtype`))");
        // room_master_table holds the schema identity hash that Room reads when it opens the file.
        // The value written below must stay equal to the first hash string passed to
        // RoomOpenHelper at the end of the delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, even when createAllTables runs
        // again after a rebuild.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4709aec860de88a7c32979cf0e02569c')");
      }

      // Drops only the seven entity tables, not room_master_table. Its row is overwritten by the
      // next createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SectionHint`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceHintList`");
        _db.execSQL("DROP TABLE IF EXISTS `notices`");
        _db.execSQL("DROP TABLE IF EXISTS `Feature`");
        _db.execSQL("DROP TABLE IF EXISTS `Tip`");
        _db.execSQL("DROP TABLE IF EXISTS `banneritem`");
        _db.execSQL("DROP TABLE IF EXISTS `SupportedDeviceType`");
        // mCallbacks is the RoomDatabase list of builder callbacks. It may be null, so it is
        // checked before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told that the stored data was wiped, in list order. The size is
            // read once before the loop starts.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. No rows are seeded here; the event only
      // goes to the registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both can
        // already reach the open database through this RoomDatabase.
        mDatabase = _db;
        // Starts change tracking on this connection for the tables named in
        // createInvalidationTracker. Without this step, observers of those tables would get no
        // notifications.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes full-text sync triggers. None of the seven
      // tables here is declared as a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration, because this schema defines no triggers or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks every table against the shape createAllTables writes, in the same order, and
      // returns at the first mismatch.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of SectionHint. Each Column gives the name, SQL type, NOT NULL flag,
        // position in the primary key (0 when not part of it) and default value. Here sectionId
        // has position 1 as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsSectionHint = new HashMap<String, TableInfo.Column>(4);
        _columnsSectionHint.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionHint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionHint.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionHint.put("capsuleHintList", new TableInfo.Column("capsuleHintList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both expected sets are empty.
        // The other six tables follow the same pattern.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionHint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionHint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectionHint = new TableInfo("SectionHint", _columnsSectionHint, _foreignKeysSectionHint, _indicesSectionHint);
        // TableInfo.read loads the columns, keys and indices that SQLite reports for the stored
        // table. equals then compares that against the expected shape built above.
        final TableInfo _existingSectionHint = TableInfo.read(_db, "SectionHint");
        // On a mismatch, the result carries both shapes so the failure message shows what differs.
        // The tables after this one are not checked.
        if (! _infoSectionHint.equals(_existingSectionHint)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionHint(com.samsung.android.bixby.agent.data.companionrepository.vo.hint.SectionHint).\n"
                  + " Expected:\n" + _infoSectionHint + "\n"
                  + " Found:\n" + _existingSectionHint);
        }
        // DeviceHintList: capsuleId is the only key column (position 1). Every other column is
        // nullable TEXT. The map is sized 6, one slot per column.
        final HashMap<String, TableInfo.Column> _columnsDeviceHintList = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceHintList.put("deviceHintList", new TableInfo.Column("deviceHintList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHintList.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHintList.put("common_mDisplayName", new TableInfo.Column("common_mDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHintList.put("common_mHintList", new TableInfo.Column("common_mHintList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHintList.put("common_mSupportedDeviceTypes", new TableInfo.Column("common_mSupportedDeviceTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHintList.put("common_mSupportedDeviceSubtypes", new TableInfo.Column("common_mSupportedDeviceSubtypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceHintList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceHintList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceHintList = new TableInfo("DeviceHintList", _columnsDeviceHintList, _foreignKeysDeviceHintList, _indicesDeviceHintList);
        final TableInfo _existingDeviceHintList = TableInfo.read(_db, "DeviceHintList");
        if (! _infoDeviceHintList.equals(_existingDeviceHintList)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceHintList(com.samsung.android.bixby.agent.data.companionrepository.vo.hint.DeviceHintList).\n"
                  + " Expected:\n" + _infoDeviceHintList + "\n"
                  + " Found:\n" + _existingDeviceHintList);
        }
        // notices: recordId has key position 1 and bixbyLocale position 2, in the same order as
        // PRIMARY KEY(recordId, bixbyLocale) in createAllTables. The map is sized for all 18
        // columns.
        final HashMap<String, TableInfo.Column> _columnsNotices = new HashMap<String, TableInfo.Column>(18);
        _columnsNotices.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // test is nullable here but NOT NULL in banneritem. Each table's entry must match its own
        // CREATE statement, not the other table's.
        _columnsNotices.put("test", new TableInfo.Column("test", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startTime and endTime are NOT NULL in notices, while banneritem below declares endTime
        // nullable.
        _columnsNotices.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("noticeText", new TableInfo.Column("noticeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("buttonType", new TableInfo.Column("buttonType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("buttonName", new TableInfo.Column("buttonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("actionUri", new TableInfo.Column("actionUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("recall", new TableInfo.Column("recall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotices.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotices = new TableInfo("notices", _columnsNotices, _foreignKeysNotices, _indicesNotices);
        final TableInfo _existingNotices = TableInfo.read(_db, "notices");
        if (! _infoNotices.equals(_existingNotices)) {
          return new RoomOpenHelper.ValidationResult(false, "notices(com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice).\n"
                  + " Expected:\n" + _infoNotices + "\n"
                  + " Found:\n" + _existingNotices);
        }
        // Feature: two columns, id at key position 1 and isRead outside the key.
        final HashMap<String, TableInfo.Column> _columnsFeature = new HashMap<String, TableInfo.Column>(2);
        _columnsFeature.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeature = new TableInfo("Feature", _columnsFeature, _foreignKeysFeature, _indicesFeature);
        final TableInfo _existingFeature = TableInfo.read(_db, "Feature");
        if (! _infoFeature.equals(_existingFeature)) {
          return new RoomOpenHelper.ValidationResult(false, "Feature(com.samsung.android.bixby.agent.data.companionrepository.vo.common.Feature).\n"
                  + " Expected:\n" + _infoFeature + "\n"
                  + " Found:\n" + _existingFeature);
        }
        // Tip: groupId and id take key positions 1 and 2, matching PRIMARY KEY(groupId, id).
        final HashMap<String, TableInfo.Column> _columnsTip = new HashMap<String, TableInfo.Column>(15);
        _columnsTip.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("imageUrl2", new TableInfo.Column("imageUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("displayTarget", new TableInfo.Column("displayTarget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("test", new TableInfo.Column("test", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("textColor2", new TableInfo.Column("textColor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column names mStartTime and mEndTime are stored with their prefix as written and
        // must match the CREATE statement exactly.
        _columnsTip.put("mStartTime", new TableInfo.Column("mStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("mEndTime", new TableInfo.Column("mEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTip = new TableInfo("Tip", _columnsTip, _foreignKeysTip, _indicesTip);
        final TableInfo _existingTip = TableInfo.read(_db, "Tip");
        if (! _infoTip.equals(_existingTip)) {
          return new RoomOpenHelper.ValidationResult(false, "Tip(com.samsung.android.bixby.agent.data.companionrepository.vo.tips.Tip).\n"
                  + " Expected:\n" + _infoTip + "\n"
                  + " Found:\n" + _existingTip);
        }
        // banneritem: 29 columns, so the map is sized 29. groupId, id and bixbyLocale carry key
        // positions 1, 2 and 3.
        final HashMap<String, TableInfo.Column> _columnsBanneritem = new HashMap<String, TableInfo.Column>(29);
        _columnsBanneritem.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The NOT NULL flag is false here, matching the plain INTEGER endTime in the CREATE
        // statement.
        _columnsBanneritem.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("itemOrder", new TableInfo.Column("itemOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("imageUrl2", new TableInfo.Column("imageUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("detailUrl2", new TableInfo.Column("detailUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("displayTarget", new TableInfo.Column("displayTarget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("test", new TableInfo.Column("test", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("textColor2", new TableInfo.Column("textColor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pinOrder is a nullable INTEGER, unlike itemOrder above, which is NOT NULL.
        _columnsBanneritem.put("pinOrder", new TableInfo.Column("pinOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("condition", new TableInfo.Column("condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("deckId", new TableInfo.Column("deckId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Third key column, even though it is declared near the end of the table.
        _columnsBanneritem.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanneritem.put("displayed", new TableInfo.Column("displayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanneritem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanneritem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanneritem = new TableInfo("banneritem", _columnsBanneritem, _foreignKeysBanneritem, _indicesBanneritem);
        final TableInfo _existingBanneritem = TableInfo.read(_db, "banneritem");
        if (! _infoBanneritem.equals(_existingBanneritem)) {
          return new RoomOpenHelper.ValidationResult(false, "banneritem(com.samsung.android.bixby.agent.data.companionrepository.vo.bannerdeck.BannerItem).\n"
                  + " Expected:\n" + _infoBanneritem + "\n"
                  + " Found:\n" + _existingBanneritem);
        }
        // SupportedDeviceType: deviceType and deviceSubtype take key positions 1 and 2, although
        // they are the third and fourth columns declared.
        final HashMap<String, TableInfo.Column> _columnsSupportedDeviceType = new HashMap<String, TableInfo.Column>(8);
        _columnsSupportedDeviceType.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedDeviceType.put("subtypeDisplayName", new TableInfo.Column("subtypeDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedDeviceType.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedDeviceType.put("deviceSubtype", new TableInfo.Column("deviceSubtype", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedDeviceType.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedDeviceType.put("subtypeIconUrl", new TableInfo.Column("subtypeIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedDeviceType.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedDeviceType.put("isDefaultSubtype", new TableInfo.Column("isDefaultSubtype", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportedDeviceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupportedDeviceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupportedDeviceType = new TableInfo("SupportedDeviceType", _columnsSupportedDeviceType, _foreignKeysSupportedDeviceType, _indicesSupportedDeviceType);
        final TableInfo _existingSupportedDeviceType = TableInfo.read(_db, "SupportedDeviceType");
        if (! _infoSupportedDeviceType.equals(_existingSupportedDeviceType)) {
          return new RoomOpenHelper.ValidationResult(false, "SupportedDeviceType(com.samsung.android.bixby.agent.data.companionrepository.vo.common.SupportedDeviceType).\n"
                  + " Expected:\n" + _infoSupportedDeviceType + "\n"
                  + " Found:\n" + _existingSupportedDeviceType);
        }
        // Reached only when all seven stored tables equal their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4709aec860de88a7c32979cf0e02569c", "bf725035ce4e3ec269b7b076545c2f40");
    // The file name comes from the configuration, meta.db as set in MetaDatabase. The callback is
    // the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which concrete SQLite helper is used; this method
    // only supplies the settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes are reported to observers; a table left out here would change
   * without notifying anyone. Both maps are empty because there are no full-text shadow tables and
   * no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SectionHint","DeviceHintList","notices","Feature","Tip","banneritem","SupportedDeviceType");
  }

  /**
   * Deletes every row of the seven tables but keeps the tables themselves and the stored identity
   * hash.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below do
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction, so a failure partway through rolls every table
      // back to its previous contents.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SectionHint`");
      _db.execSQL("DELETE FROM `DeviceHintList`");
      _db.execSQL("DELETE FROM `notices`");
      _db.execSQL("DELETE FROM `Feature`");
      _db.execSQL("DELETE FROM `Tip`");
      _db.execSQL("DELETE FROM `banneritem`");
      _db.execSQL("DELETE FROM `SupportedDeviceType`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed. When a delete has
      // thrown, setTransactionSuccessful was never reached and the deletes roll back.
      super.endTransaction();
      // Moves the write-ahead log back into the main file before shrinking it. The cursor is
      // closed at once because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, for example one the caller began before calling clearAllTables.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation: the unlocked read returns an existing DAO without taking the lock. On
   * null, the check is repeated under the lock so two racing threads still build only one
   * HintDao_Impl.
   */
  @Override
  public HintDao hintDao() {
    if (_hintDao != null) {
      return _hintDao;
    } else {
      synchronized(this) {
        if(_hintDao == null) {
          _hintDao = new HintDao_Impl(this);
        }
        return _hintDao;
      }
    }
  }

  /**
   * Same once-only creation as hintDao(), for the notice DAO.
   */
  @Override
  public NoticeDao noticeDao() {
    if (_noticeDao != null) {
      return _noticeDao;
    } else {
      synchronized(this) {
        if(_noticeDao == null) {
          _noticeDao = new NoticeDao_Impl(this);
        }
        return _noticeDao;
      }
    }
  }

  /**
   * Same once-only creation as hintDao(), for the feature DAO.
   */
  @Override
  public FeatureDao featureDao() {
    if (_featureDao != null) {
      return _featureDao;
    } else {
      synchronized(this) {
        if(_featureDao == null) {
          _featureDao = new FeatureDao_Impl(this);
        }
        return _featureDao;
      }
    }
  }

  /**
   * Same once-only creation as hintDao(), for the tip DAO.
   */
  @Override
  public TipDao tipDao() {
    if (_tipDao != null) {
      return _tipDao;
    } else {
      synchronized(this) {
        if(_tipDao == null) {
          _tipDao = new TipDao_Impl(this);
        }
        return _tipDao;
      }
    }
  }

  /**
   * Same once-only creation as hintDao(), for the banner deck DAO.
   */
  @Override
  public BannerDeckDao bannerDeckDao() {
    if (_bannerDeckDao != null) {
      return _bannerDeckDao;
    } else {
      synchronized(this) {
        if(_bannerDeckDao == null) {
          _bannerDeckDao = new BannerDeckDao_Impl(this);
        }
        return _bannerDeckDao;
      }
    }
  }

  /**
   * Same once-only creation again. Every getter locks on this database object, so first calls to
   * different getters also wait on one another.
   */
  @Override
  public DeviceTypeDao deviceTypeDao() {
    if (_deviceTypeDao != null) {
      return _deviceTypeDao;
    } else {
      synchronized(this) {
        if(_deviceTypeDao == null) {
          _deviceTypeDao = new DeviceTypeDao_Impl(this);
        }
        return _deviceTypeDao;
      }
    }
  }
}
