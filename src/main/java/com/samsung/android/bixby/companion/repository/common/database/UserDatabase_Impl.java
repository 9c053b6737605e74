/*
 * Defines a SQLite schema of nine tables and gives out one lazily built DAO per access interface.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema at version 5. onOpen stores the connection in mDatabase and prepares the invalidation
 * tracker before any user callback runs. The six DAO getters use this instance as their lock and
 * cache their DAO in a volatile field, so all callers of one getter share one object.
 * clearAllTables empties every table in one transaction, then checkpoints the write-ahead log and
 * vacuums the file when no outer transaction is open.
 */
package com.samsung.android.bixby.companion.repository.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDao;
import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDaoImpl;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDao;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDaoImpl;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDaoImpl;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDaoImpl;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao_Impl;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The nine table names appear in clearAllTables, createInvalidationTracker, createAllTables,
 * dropAllTables and onValidateSchema, and all five places must change together when a table is
 * added, renamed or removed.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Each DAO field starts null and is written at most once, inside the synchronized block of its
   * getter; volatile makes the built DAO visible to threads that read the field on the lock-free
   * path. This one holds the StaffPickDao returned by getDeviceHintDao.
   */
  private volatile StaffPickDao capsuleSimpleDao;

  /**
   * Holds the PreferenceDao returned by getHintDao.
   */
  private volatile PreferenceDao preferenceDao;

  /**
   * Holds the ProposalPreferenceDao returned by getNoticeDao.
   */
  private volatile ProposalPreferenceDao proposalPreferenceDao;

  /**
   * Holds the ActivityDao returned by getSupportedDeviceTypeDao.
   */
  private volatile ActivityDao enabledCapsuleIdDao;

  /**
   * Holds the SectionDao returned by getFeatureDao.
   */
  private volatile SectionDao userCategoryDao;

  /**
   * Holds the UserCategoryDao returned by getSectionHintDao.
   */
  private volatile UserCategoryDao sectionDao;

  /**
   * Returns the single ActivityDaoImpl bound to this database, building it on first use through
   * double-checked locking.
   */
  @Override
  public ActivityDao getSupportedDeviceTypeDao() {
    // Fast path: once the field is set, it is read without taking the lock.
    if (this.enabledCapsuleIdDao != null) {
      return this.enabledCapsuleIdDao;
    } else {
      synchronized(this) {
        // Second check inside the lock: two threads can both see null above, but only the first to
        // enter builds the DAO, and the second returns that same instance.
        if(this.enabledCapsuleIdDao == null) {
          this.enabledCapsuleIdDao = new ActivityDaoImpl(this);
        }
        return this.enabledCapsuleIdDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws unless main-thread queries were allowed in the builder, because the deletes,
    // checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The nine deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back, so the tables are never left partly
      // cleared.
      super.beginTransaction();
      // No foreign keys are declared in this schema, so the order of these deletes does not
      // matter.
      _db.execSQL("DELETE FROM `CapsuleSimple`");
      _db.execSQL("DELETE FROM `Preference`");
      _db.execSQL("DELETE FROM `ProposalPreference`");
      _db.execSQL("DELETE FROM `TransActivity`");
      _db.execSQL("DELETE FROM `UserCategory`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `StaffPick`");
      _db.execSQL("DELETE FROM `EnabledCapsuleId`");
      _db.execSQL("DELETE FROM `RemovableCapsuleId`");
      super.setTransactionSuccessful();
    } finally {
      // Runs after a failure as well, so the transaction is always closed and the checkpoint and
      // vacuum still run.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file; the returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; if the caller had opened an outer one, endTransaction
      // above closed only the nested level, so compaction is skipped on this call.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Registers the nine tables that observers can watch; the shadow-table and view maps are empty,
   * so a write to one table notifies only observers of that table.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list still works for queries, but writes to it never notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CapsuleSimple","Preference","ProposalPreference","TransActivity","UserCategory","Section","StaffPick","EnabledCapsuleId","RemovableCapsuleId");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version; RoomOpenHelper compares it with the version stored in the file to
    // decide whether to create, migrate or just open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the pair (capsuleId, bixbyLocale), so one capsuleId can have one row
        // per locale, and a second insert for the same pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CapsuleSimple` (`bixbyLocale` TEXT NOT NULL, `builtIn` INTEGER NOT NULL, `mSupportedDeviceTypes` TEXT, `mSupportedDeviceSubtypes` TEXT, `enabled` INTEGER NOT NULL, `capsuleId` TEXT NOT NULL, `capsuleName` TEXT, `iconUrl` TEXT, `category` TEXT, `sections` TEXT, `starRating` REAL NOT NULL, `utteranceList` TEXT, `developer_developer_id` TEXT, `developer_developer_name` TEXT, `developer_developer_siteUrl` TEXT, PRIMARY KEY(`capsuleId`, `bixbyLocale`))");
        // Preference and ProposalPreference are keyed by id alone; apart from that key, timeStamp
        // is the only NOT NULL column in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`id` TEXT NOT NULL, `group` TEXT, `value` TEXT, `state` TEXT, `timeStamp` INTEGER NOT NULL, `actionList` TEXT, `capsuleId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProposalPreference` (`id` TEXT NOT NULL, `group` TEXT, `value` TEXT, `timeStamp` INTEGER NOT NULL, `state` TEXT, `actionList` TEXT, `capsuleId` TEXT, `iconUrl` TEXT, `capsuleName` TEXT, PRIMARY KEY(`id`))");
        // The four time columns are NOT NULL INTEGER columns, so the entity must supply a number
        // for each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransActivity` (`capsuleId` TEXT, `id` TEXT NOT NULL, `layoutId` TEXT, `terminationCause` TEXT, `iconUrl` TEXT, `backgroundUrl` TEXT, `primary` TEXT, `secondary` TEXT, `messages` TEXT, `state` TEXT, `time` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `lastRefreshTIme` INTEGER NOT NULL, `requestId` TEXT, `capsuleName` TEXT, PRIMARY KEY(`id`))");
        // Keyed by categoryId only, so a category maps to at most one capsuleId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCategory` (`categoryId` TEXT NOT NULL, `capsuleId` TEXT, PRIMARY KEY(`categoryId`))");
        // Keyed by three columns, so ("s1","en-US",0) and ("s1","en-US",1) are separate rows for
        // the same sectionId and locale.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`sectionId` TEXT NOT NULL, `name` TEXT, `iconUrl` TEXT, `lightIconUrl` TEXT, `darkIconUrl` TEXT, `selectedIconUrl` TEXT, `bixbyLocale` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`sectionId`, `bixbyLocale`, `type`))");
        // Keyed by (groupId, id, bixbyLocale), so the same id can repeat across groups and
        // locales.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaffPick` (`groupId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT, `capsuleSimpleList` TEXT, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`groupId`, `id`, `bixbyLocale`))");
        // EnabledCapsuleId and RemovableCapsuleId have the same shape: each row is just a
        // (capsuleId, bixbyLocale) pair, and a pair can occur once per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnabledCapsuleId` (`capsuleId` TEXT NOT NULL, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`capsuleId`, `bixbyLocale`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemovableCapsuleId` (`capsuleId` TEXT NOT NULL, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`capsuleId`, `bixbyLocale`))");
        // room_master_table stores the identity hash, and RoomOpenHelper compares it with the
        // hashes passed to its constructor when a file is opened again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row and overwrites any earlier hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fb5ccb8664c071e36d3517ddb404305')");
      }

      // RoomOpenHelper calls this for destructive migration. It drops all nine tables and then
      // tells each registered callback through onDestructiveMigration; the tables are created
      // again afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CapsuleSimple`");
        _db.execSQL("DROP TABLE IF EXISTS `Preference`");
        _db.execSQL("DROP TABLE IF EXISTS `ProposalPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `TransActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
        _db.execSQL("DROP TABLE IF EXISTS `StaffPick`");
        _db.execSQL("DROP TABLE IF EXISTS `EnabledCapsuleId`");
        _db.execSQL("DROP TABLE IF EXISTS `RemovableCapsuleId`");
        // Guards against a null callback list before the loop reads its size.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper has already run createAllTables by the time this is called, so this only
      // passes the event on to registered callbacks.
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
        // The connection is stored and the tracker prepared before the callbacks run, so a
        // callback that queries or observes already finds both in place.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection, which change
        // notifications depend on.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, compares it with what TableInfo.read finds
      // in the file, and returns at the first mismatch. The message names the table and entity
      // class and prints both descriptions, so the difference can be read from it.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 15 matches the column count. The Column arguments are name, type,
        // not-null flag, position in the primary key (0 when not part of it), default value and
        // origin; for example, capsuleId is key column 1 and bixbyLocale is key column 2, matching
        // PRIMARY KEY(`capsuleId`, `bixbyLocale`) above.
        final HashMap<String, TableInfo.Column> _columnsCapsuleSimple = new HashMap<String, TableInfo.Column>(15);
        _columnsCapsuleSimple.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, 1));
        _columnsCapsuleSimple.put("builtIn", new TableInfo.Column("builtIn", "INTEGER", true, 0, null, 1));
        _columnsCapsuleSimple.put("mSupportedDeviceTypes", new TableInfo.Column("mSupportedDeviceTypes", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("mSupportedDeviceSubtypes", new TableInfo.Column("mSupportedDeviceSubtypes", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsCapsuleSimple.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, 1));
        _columnsCapsuleSimple.put("capsuleName", new TableInfo.Column("capsuleName", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("starRating", new TableInfo.Column("starRating", "REAL", true, 0, null, 1));
        _columnsCapsuleSimple.put("utteranceList", new TableInfo.Column("utteranceList", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("developer_developer_id", new TableInfo.Column("developer_developer_id", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("developer_developer_name", new TableInfo.Column("developer_developer_name", "TEXT", false, 0, null, 1));
        _columnsCapsuleSimple.put("developer_developer_siteUrl", new TableInfo.Column("developer_developer_siteUrl", "TEXT", false, 0, null, 1));
        // The expected table has no foreign keys and no indices, as the CREATE statement declares
        // none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapsuleSimple = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapsuleSimple = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapsuleSimple = new TableInfo("CapsuleSimple", _columnsCapsuleSimple, _foreignKeysCapsuleSimple, _indicesCapsuleSimple);
        final TableInfo _existingCapsuleSimple = TableInfo.read(_db, "CapsuleSimple");
        // Any difference in column set, type, nullability or key position fails validation, and
        // RoomOpenHelper then throws with this message instead of opening the database.
        if (! _infoCapsuleSimple.equals(_existingCapsuleSimple)) {
          return new RoomOpenHelper.ValidationResult(false, "CapsuleSimple(com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple).\n"
                  + " Expected:\n" + _infoCapsuleSimple + "\n"
                  + " Found:\n" + _existingCapsuleSimple);
        }
        // id is key column 1; every other column is nullable except timeStamp.
        final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<String, TableInfo.Column>(7);
        _columnsPreference.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPreference.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, 1));
        _columnsPreference.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsPreference.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsPreference.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsPreference.put("actionList", new TableInfo.Column("actionList", "TEXT", false, 0, null, 1));
        _columnsPreference.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
        final TableInfo _existingPreference = TableInfo.read(_db, "Preference");
        if (! _infoPreference.equals(_existingPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "Preference(com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference).\n"
                  + " Expected:\n" + _infoPreference + "\n"
                  + " Found:\n" + _existingPreference);
        }
        // Same layout as Preference, with iconUrl and capsuleName added, so the capacity is 9.
        final HashMap<String, TableInfo.Column> _columnsProposalPreference = new HashMap<String, TableInfo.Column>(9);
        _columnsProposalPreference.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProposalPreference.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, 1));
        _columnsProposalPreference.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsProposalPreference.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsProposalPreference.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsProposalPreference.put("actionList", new TableInfo.Column("actionList", "TEXT", false, 0, null, 1));
        _columnsProposalPreference.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
        _columnsProposalPreference.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsProposalPreference.put("capsuleName", new TableInfo.Column("capsuleName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProposalPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProposalPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProposalPreference = new TableInfo("ProposalPreference", _columnsProposalPreference, _foreignKeysProposalPreference, _indicesProposalPreference);
        final TableInfo _existingProposalPreference = TableInfo.read(_db, "ProposalPreference");
        if (! _infoProposalPreference.equals(_existingProposalPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "ProposalPreference(com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference).\n"
                  + " Expected:\n" + _infoProposalPreference + "\n"
                  + " Found:\n" + _existingProposalPreference);
        }
        // The mixed-case name lastRefreshTIme must match the CREATE statement letter for letter,
        // or this check fails on every open.
        final HashMap<String, TableInfo.Column> _columnsTransActivity = new HashMap<String, TableInfo.Column>(16);
        _columnsTransActivity.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTransActivity.put("layoutId", new TableInfo.Column("layoutId", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("terminationCause", new TableInfo.Column("terminationCause", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("backgroundUrl", new TableInfo.Column("backgroundUrl", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("primary", new TableInfo.Column("primary", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("secondary", new TableInfo.Column("secondary", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTransActivity.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1));
        _columnsTransActivity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTransActivity.put("lastRefreshTIme", new TableInfo.Column("lastRefreshTIme", "INTEGER", true, 0, null, 1));
        _columnsTransActivity.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, 1));
        _columnsTransActivity.put("capsuleName", new TableInfo.Column("capsuleName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransActivity = new TableInfo("TransActivity", _columnsTransActivity, _foreignKeysTransActivity, _indicesTransActivity);
        final TableInfo _existingTransActivity = TableInfo.read(_db, "TransActivity");
        if (! _infoTransActivity.equals(_existingTransActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "TransActivity(com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity).\n"
                  + " Expected:\n" + _infoTransActivity + "\n"
                  + " Found:\n" + _existingTransActivity);
        }
        // Two columns: categoryId as the sole key and a nullable capsuleId.
        final HashMap<String, TableInfo.Column> _columnsUserCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsUserCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsUserCategory.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCategory = new TableInfo("UserCategory", _columnsUserCategory, _foreignKeysUserCategory, _indicesUserCategory);
        final TableInfo _existingUserCategory = TableInfo.read(_db, "UserCategory");
        if (! _infoUserCategory.equals(_existingUserCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "UserCategory(com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory).\n"
                  + " Expected:\n" + _infoUserCategory + "\n"
                  + " Found:\n" + _existingUserCategory);
        }
        // Key positions 1, 2 and 3 for sectionId, bixbyLocale and type follow their order in the
        // PRIMARY KEY clause; swapping any two would fail validation against a file built by
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(8);
        _columnsSection.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 1, null, 1));
        _columnsSection.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSection.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsSection.put("lightIconUrl", new TableInfo.Column("lightIconUrl", "TEXT", false, 0, null, 1));
        _columnsSection.put("darkIconUrl", new TableInfo.Column("darkIconUrl", "TEXT", false, 0, null, 1));
        _columnsSection.put("selectedIconUrl", new TableInfo.Column("selectedIconUrl", "TEXT", false, 0, null, 1));
        _columnsSection.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, 1));
        _columnsSection.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (! _infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "Section(com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // groupId, id and bixbyLocale take key positions 1, 2 and 3; title and capsuleSimpleList
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsStaffPick = new HashMap<String, TableInfo.Column>(5);
        _columnsStaffPick.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, 1));
        _columnsStaffPick.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsStaffPick.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsStaffPick.put("capsuleSimpleList", new TableInfo.Column("capsuleSimpleList", "TEXT", false, 0, null, 1));
        _columnsStaffPick.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffPick = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffPick = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffPick = new TableInfo("StaffPick", _columnsStaffPick, _foreignKeysStaffPick, _indicesStaffPick);
        final TableInfo _existingStaffPick = TableInfo.read(_db, "StaffPick");
        if (! _infoStaffPick.equals(_existingStaffPick)) {
          return new RoomOpenHelper.ValidationResult(false, "StaffPick(com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick).\n"
                  + " Expected:\n" + _infoStaffPick + "\n"
                  + " Found:\n" + _existingStaffPick);
        }
        // Both columns are NOT NULL and together form the key.
        final HashMap<String, TableInfo.Column> _columnsEnabledCapsuleId = new HashMap<String, TableInfo.Column>(2);
        _columnsEnabledCapsuleId.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, 1));
        _columnsEnabledCapsuleId.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnabledCapsuleId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnabledCapsuleId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnabledCapsuleId = new TableInfo("EnabledCapsuleId", _columnsEnabledCapsuleId, _foreignKeysEnabledCapsuleId, _indicesEnabledCapsuleId);
        final TableInfo _existingEnabledCapsuleId = TableInfo.read(_db, "EnabledCapsuleId");
        if (! _infoEnabledCapsuleId.equals(_existingEnabledCapsuleId)) {
          return new RoomOpenHelper.ValidationResult(false, "EnabledCapsuleId(com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleId).\n"
                  + " Expected:\n" + _infoEnabledCapsuleId + "\n"
                  + " Found:\n" + _existingEnabledCapsuleId);
        }
        // Same two-column layout as EnabledCapsuleId, checked separately because it is a separate
        // table.
        final HashMap<String, TableInfo.Column> _columnsRemovableCapsuleId = new HashMap<String, TableInfo.Column>(2);
        _columnsRemovableCapsuleId.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, 1));
        _columnsRemovableCapsuleId.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemovableCapsuleId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemovableCapsuleId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemovableCapsuleId = new TableInfo("RemovableCapsuleId", _columnsRemovableCapsuleId, _foreignKeysRemovableCapsuleId, _indicesRemovableCapsuleId);
        final TableInfo _existingRemovableCapsuleId = TableInfo.read(_db, "RemovableCapsuleId");
        if (! _infoRemovableCapsuleId.equals(_existingRemovableCapsuleId)) {
          return new RoomOpenHelper.ValidationResult(false, "RemovableCapsuleId(com.samsung.android.bixby.companion.repository.companionrepository.vo.common.RemovableCapsuleId).\n"
                  + " Expected:\n" + _infoRemovableCapsuleId + "\n"
                  + " Found:\n" + _existingRemovableCapsuleId);
        }
        // Reached only when all nine tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to be restored here, because createAllTables declares no FTS table whose
      // triggers onPreMigrate could have removed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "3fb5ccb8664c071e36d3517ddb404305", "8cd0c5d2f7c1f6c2d6719f0484b0187c");
    // Builds the helper configuration from the caller's context and database name with the
    // callback above; the configured factory then creates the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Returns the single PreferenceDao_Impl for this database, built on the first call under the
   * instance lock, as in the other getters.
   */
  @Override
  public PreferenceDao getHintDao() {
    if (this.preferenceDao != null) {
      return this.preferenceDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that concurrent first calls build only one instance.
        if(this.preferenceDao == null) {
          this.preferenceDao = new PreferenceDao_Impl(this);
        }
        return this.preferenceDao;
      }
    }
  }

  /**
   * Returns the single ProposalPreferenceDao_Impl, created lazily with the same double-checked
   * pattern.
   */
  @Override
  public ProposalPreferenceDao getNoticeDao() {
    if (this.proposalPreferenceDao != null) {
      return this.proposalPreferenceDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that concurrent first calls share one instance.
        if(this.proposalPreferenceDao == null) {
          this.proposalPreferenceDao = new ProposalPreferenceDao_Impl(this);
        }
        return this.proposalPreferenceDao;
      }
    }
  }

  /**
   * Returns the single SectionDaoImpl, stored in the field named userCategoryDao, built on first
   * use.
   */
  @Override
  public SectionDao getFeatureDao() {
    if (this.userCategoryDao != null) {
      return this.userCategoryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that concurrent first calls share one instance.
        if(this.userCategoryDao == null) {
          this.userCategoryDao = new SectionDaoImpl(this);
        }
        return this.userCategoryDao;
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room reads this
   * map while the database is built, so a DAO missing here is not matched with its converters.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // There are six entries, one per DAO getter, and each list comes from the implementation's
    // static getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StaffPickDao.class, StaffPickDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProposalPreferenceDao.class, ProposalPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, ActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserCategoryDao.class, UserCategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the single StaffPickDaoImpl, stored in the field named capsuleSimpleDao, built on
   * first use.
   */
  @Override
  public StaffPickDao getDeviceHintDao() {
    if (this.capsuleSimpleDao != null) {
      return this.capsuleSimpleDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that concurrent first calls share one instance.
        if(this.capsuleSimpleDao == null) {
          this.capsuleSimpleDao = new StaffPickDaoImpl(this);
        }
        return this.capsuleSimpleDao;
      }
    }
  }

  /**
   * Returns the single UserCategoryDaoImpl, stored in the field named sectionDao, built on first
   * use.
   */
  @Override
  public UserCategoryDao getSectionHintDao() {
    if (this.sectionDao != null) {
      return this.sectionDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that concurrent first calls share one instance.
        if(this.sectionDao == null) {
          this.sectionDao = new UserCategoryDaoImpl(this);
        }
        return this.sectionDao;
      }
    }
  }
}
