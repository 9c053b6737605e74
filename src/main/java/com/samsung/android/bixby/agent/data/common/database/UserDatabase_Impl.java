/*
 * Defines the SQLite schema for nine tables and connects it to Room's open helper, invalidation
 * tracker and DAO objects. createOpenHelper hands Room a delegate whose callbacks create, drop and
 * check the tables. Room calls them when the file is first created, when a migration falls back to
 * rebuilding, and on every open; onOpen also stores the open database and starts change tracking.
 * createInvalidationTracker watches the same nine table names, and clearAllTables empties them in
 * one transaction. Each DAO accessor builds its implementation once under the instance lock,
 * passes it this database, and returns the cached object afterwards.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao;
import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao_Impl;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCategoryDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCategoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class. All table definitions here must stay in step in four places: the CREATE
 * statements, the DROP list, the validation maps and the tracker's table list.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Cached DAO instances, null until their accessor is first called. They are volatile so the
   * unlocked null check in each accessor sees an object only after it is fully built.
   */
  public volatile ServiceDao _serviceDao;

  public volatile UserCapsuleDao _userCapsuleDao;

  public volatile PreferenceDao _preferenceDao;

  public volatile ProposalPreferenceDao _proposalPreferenceDao;

  public volatile ActivityDao _activityDao;

  public volatile SectionDao _sectionDao;

  public volatile UserCategoryDao _userCategoryDao;

  /**
   * Builds the helper Room opens the database through, wrapping the schema callbacks below in a
   * RoomOpenHelper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version. Room compares it with the version stored
    // in the file to decide between onCreate, a migration or a destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is capsuleId plus the locale column, so one capsule id can hold one row per
        // locale. Re-inserting the same pair conflicts instead of adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CapsuleSimple` (`utteranceList` TEXT, `capsuleId` TEXT NOT NULL, `bixbyLocale` TEXT NOT NULL, `capsuleName` TEXT, `iconUrl` TEXT, `category` TEXT, `sections` TEXT, `starRating` REAL NOT NULL, `builtIn` INTEGER NOT NULL, `mSupportedDeviceTypes` TEXT, `mSupportedDeviceSubtypes` TEXT, `enabled` INTEGER NOT NULL, `developer_developer_id` TEXT, `developer_developer_name` TEXT, `developer_developer_siteUrl` TEXT, PRIMARY KEY(`capsuleId`, `bixbyLocale`))");
        // Preference and ProposalPreference are keyed by a single text id. Their timeStamp is NOT
        // NULL, so entities must always supply a numeric value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`id` TEXT NOT NULL, `group` TEXT, `value` TEXT, `state` TEXT, `timeStamp` INTEGER NOT NULL, `actionList` TEXT, `capsuleId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProposalPreference` (`id` TEXT NOT NULL, `group` TEXT, `value` TEXT, `timeStamp` INTEGER NOT NULL, `state` TEXT, `actionList` TEXT, `capsuleId` TEXT, `iconUrl` TEXT, `capsuleName` TEXT, PRIMARY KEY(`id`))");
        // TransActivity keeps four NOT NULL INTEGER time columns. Every other column except id may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransActivity` (`capsuleId` TEXT, `id` TEXT NOT NULL, `layoutId` TEXT, `terminationCause` TEXT, `iconUrl` TEXT, `backgroundUrl` TEXT, `primary` TEXT, `secondary` TEXT, `messages` TEXT, `state` TEXT, `time` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `lastRefreshTIme` INTEGER NOT NULL, `requestId` TEXT, `capsuleName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCategory` (`categoryId` TEXT NOT NULL, `capsuleId` TEXT, PRIMARY KEY(`categoryId`))");
        // Section rows are unique per section id, locale and integer type together. The same
        // section id may repeat under another locale or type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`sectionId` TEXT NOT NULL, `name` TEXT, `iconUrl` TEXT, `lightIconUrl` TEXT, `darkIconUrl` TEXT, `selectedIconUrl` TEXT, `bixbyLocale` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`sectionId`, `bixbyLocale`, `type`))");
        // StaffPick also uses a three-part key. Here groupId comes first, then id, then the locale
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaffPick` (`groupId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT, `capsuleSimpleList` TEXT, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`groupId`, `id`, `bixbyLocale`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnabledCapsuleId` (`capsuleId` TEXT NOT NULL, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`capsuleId`, `bixbyLocale`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemovableCapsuleId` (`capsuleId` TEXT NOT NULL, `bixbyLocale` TEXT NOT NULL, PRIMARY KEY(`capsuleId`, `bixbyLocale`))");
        // Bookkeeping table holding the schema identity string. Room reads it on later opens to
        // detect a schema that no longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 on an INTEGER PRIMARY KEY keeps exactly one row.
        // Repeated creation overwrites that row instead of adding another. The value equals the
        // first hash string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fb5ccb8664c071e36d3517ddb404305')");
      }

      // Drops every entity table and leaves room_master_table in place. Room calls this before
      // createAllTables when it rebuilds the schema destructively.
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
        // Registered callbacks hear about the destructive migration only after all nine drops have
        // run. Each listener therefore sees an already emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist on a brand-new file and only forwards the event to the
      // registered callbacks in registration order. The tables are created earlier through
      // createAllTables.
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
        // The open database must be stored before the invalidation tracker is set up. The
        // callbacks run after both, so code in them can already use the database and observe
        // changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before a migration runs, any FTS sync triggers are removed through DBUtil. None of these
      // tables is an FTS table, but the step is harmless when there are none.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration, because no FTS tables or views are declared
      // here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected layout with what is actually in the file and stops at the
      // first mismatch. A false result makes Room refuse the open rather than run DAOs against a
      // wrong schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position (0 when not part
        // of the key), default value and origin. For example, capsuleId at position 1 and the
        // locale column at position 2 match PRIMARY KEY(capsuleId, locale) in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsCapsuleSimple = new HashMap<String, TableInfo.Column>(15);
        _columnsCapsuleSimple.put("utteranceList", new TableInfo.Column("utteranceList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("capsuleName", new TableInfo.Column("capsuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // starRating is REAL and NOT NULL, matching its CREATE definition. Changing either the
        // type or the nullability in only one place fails validation.
        _columnsCapsuleSimple.put("starRating", new TableInfo.Column("starRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("builtIn", new TableInfo.Column("builtIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("mSupportedDeviceTypes", new TableInfo.Column("mSupportedDeviceTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("mSupportedDeviceSubtypes", new TableInfo.Column("mSupportedDeviceSubtypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("developer_developer_id", new TableInfo.Column("developer_developer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("developer_developer_name", new TableInfo.Column("developer_developer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapsuleSimple.put("developer_developer_siteUrl", new TableInfo.Column("developer_developer_siteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must also have none on this table, since
        // they take part in the equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapsuleSimple = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapsuleSimple = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapsuleSimple = new TableInfo("CapsuleSimple", _columnsCapsuleSimple, _foreignKeysCapsuleSimple, _indicesCapsuleSimple);
        // TableInfo.read loads the live table's columns, keys and indices from the database.
        // equals then compares them with the expected object; column maps are keyed by name, so
        // column order does not matter.
        final TableInfo _existingCapsuleSimple = TableInfo.read(_db, "CapsuleSimple");
        // On a mismatch the method returns at once, so tables later in the list are not checked in
        // that call. The message prints both layouts to show what differs.
        if (! _infoCapsuleSimple.equals(_existingCapsuleSimple)) {
          return new RoomOpenHelper.ValidationResult(false, "CapsuleSimple(com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple).\n"
                  + " Expected:\n" + _infoCapsuleSimple + "\n"
                  + " Found:\n" + _existingCapsuleSimple);
        }
        // Preference layout: seven columns, only id in the key, and only id and timeStamp NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<String, TableInfo.Column>(7);
        _columnsPreference.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreference.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreference.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreference.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreference.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreference.put("actionList", new TableInfo.Column("actionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreference.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
        final TableInfo _existingPreference = TableInfo.read(_db, "Preference");
        if (! _infoPreference.equals(_existingPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "Preference(com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference).\n"
                  + " Expected:\n" + _infoPreference + "\n"
                  + " Found:\n" + _existingPreference);
        }
        // ProposalPreference has the Preference columns plus iconUrl and capsuleName. state and
        // timeStamp appear in a different order in its CREATE statement, which is fine because the
        // comparison matches by name.
        final HashMap<String, TableInfo.Column> _columnsProposalPreference = new HashMap<String, TableInfo.Column>(9);
        _columnsProposalPreference.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("actionList", new TableInfo.Column("actionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposalPreference.put("capsuleName", new TableInfo.Column("capsuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProposalPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProposalPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProposalPreference = new TableInfo("ProposalPreference", _columnsProposalPreference, _foreignKeysProposalPreference, _indicesProposalPreference);
        final TableInfo _existingProposalPreference = TableInfo.read(_db, "ProposalPreference");
        if (! _infoProposalPreference.equals(_existingProposalPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "ProposalPreference(com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference).\n"
                  + " Expected:\n" + _infoProposalPreference + "\n"
                  + " Found:\n" + _existingProposalPreference);
        }
        // Sixteen TransActivity columns are checked. The names must match the CREATE text exactly,
        // including letter case, such as lastRefreshTIme.
        final HashMap<String, TableInfo.Column> _columnsTransActivity = new HashMap<String, TableInfo.Column>(16);
        _columnsTransActivity.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("layoutId", new TableInfo.Column("layoutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("terminationCause", new TableInfo.Column("terminationCause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("backgroundUrl", new TableInfo.Column("backgroundUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("primary", new TableInfo.Column("primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("secondary", new TableInfo.Column("secondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("lastRefreshTIme", new TableInfo.Column("lastRefreshTIme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransActivity.put("capsuleName", new TableInfo.Column("capsuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransActivity = new TableInfo("TransActivity", _columnsTransActivity, _foreignKeysTransActivity, _indicesTransActivity);
        final TableInfo _existingTransActivity = TableInfo.read(_db, "TransActivity");
        if (! _infoTransActivity.equals(_existingTransActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "TransActivity(com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity).\n"
                  + " Expected:\n" + _infoTransActivity + "\n"
                  + " Found:\n" + _existingTransActivity);
        }
        // UserCategory has a single text key, categoryId, plus one nullable capsuleId column.
        final HashMap<String, TableInfo.Column> _columnsUserCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsUserCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCategory.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCategory = new TableInfo("UserCategory", _columnsUserCategory, _foreignKeysUserCategory, _indicesUserCategory);
        final TableInfo _existingUserCategory = TableInfo.read(_db, "UserCategory");
        if (! _infoUserCategory.equals(_existingUserCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "UserCategory(com.samsung.android.bixby.agent.data.companionrepository.vo.user.UserCategory).\n"
                  + " Expected:\n" + _infoUserCategory + "\n"
                  + " Found:\n" + _existingUserCategory);
        }
        // Section's key positions 1, 2 and 3 must follow the PRIMARY KEY order sectionId, locale,
        // type. Swapping them in either place makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(8);
        _columnsSection.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("lightIconUrl", new TableInfo.Column("lightIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("darkIconUrl", new TableInfo.Column("darkIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("selectedIconUrl", new TableInfo.Column("selectedIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (! _infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "Section(com.samsung.android.bixby.agent.data.companionrepository.vo.common.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // In StaffPick, groupId, id and the locale column hold key positions 1 to 3, and title and
        // capsuleSimpleList stay nullable.
        final HashMap<String, TableInfo.Column> _columnsStaffPick = new HashMap<String, TableInfo.Column>(5);
        _columnsStaffPick.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffPick.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffPick.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffPick.put("capsuleSimpleList", new TableInfo.Column("capsuleSimpleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffPick.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffPick = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffPick = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffPick = new TableInfo("StaffPick", _columnsStaffPick, _foreignKeysStaffPick, _indicesStaffPick);
        final TableInfo _existingStaffPick = TableInfo.read(_db, "StaffPick");
        if (! _infoStaffPick.equals(_existingStaffPick)) {
          return new RoomOpenHelper.ValidationResult(false, "StaffPick(com.samsung.android.bixby.agent.data.companionrepository.vo.service.StaffPick).\n"
                  + " Expected:\n" + _infoStaffPick + "\n"
                  + " Found:\n" + _existingStaffPick);
        }
        // EnabledCapsuleId and RemovableCapsuleId share the same two-column composite key layout.
        // Each is still checked separately against its own table.
        final HashMap<String, TableInfo.Column> _columnsEnabledCapsuleId = new HashMap<String, TableInfo.Column>(2);
        _columnsEnabledCapsuleId.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnabledCapsuleId.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnabledCapsuleId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnabledCapsuleId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnabledCapsuleId = new TableInfo("EnabledCapsuleId", _columnsEnabledCapsuleId, _foreignKeysEnabledCapsuleId, _indicesEnabledCapsuleId);
        final TableInfo _existingEnabledCapsuleId = TableInfo.read(_db, "EnabledCapsuleId");
        if (! _infoEnabledCapsuleId.equals(_existingEnabledCapsuleId)) {
          return new RoomOpenHelper.ValidationResult(false, "EnabledCapsuleId(com.samsung.android.bixby.agent.data.companionrepository.vo.common.EnabledCapsuleId).\n"
                  + " Expected:\n" + _infoEnabledCapsuleId + "\n"
                  + " Found:\n" + _existingEnabledCapsuleId);
        }
        final HashMap<String, TableInfo.Column> _columnsRemovableCapsuleId = new HashMap<String, TableInfo.Column>(2);
        _columnsRemovableCapsuleId.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemovableCapsuleId.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemovableCapsuleId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemovableCapsuleId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemovableCapsuleId = new TableInfo("RemovableCapsuleId", _columnsRemovableCapsuleId, _foreignKeysRemovableCapsuleId, _indicesRemovableCapsuleId);
        final TableInfo _existingRemovableCapsuleId = TableInfo.read(_db, "RemovableCapsuleId");
        if (! _infoRemovableCapsuleId.equals(_existingRemovableCapsuleId)) {
          return new RoomOpenHelper.ValidationResult(false, "RemovableCapsuleId(com.samsung.android.bixby.agent.data.companionrepository.vo.common.RemovableCapsuleId).\n"
                  + " Expected:\n" + _infoRemovableCapsuleId + "\n"
                  + " Found:\n" + _existingRemovableCapsuleId);
        }
        // Reached only when all nine tables matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3fb5ccb8664c071e36d3517ddb404305", "e4394374b303ae0531675070c7f3c5bb");
    // The file name and callback come from the database configuration. A null name gives an
    // in-memory database under the SupportSQLite contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory creates the helper, so the SQLite implementation is set by whoever
    // built the configuration rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that records writes to the listed tables so observers can be notified. It
   * is started for a connection by internalInitInvalidationTracker in onOpen.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist. The nine names that follow
    // must match the real table names exactly, or changes to a table would go unreported.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CapsuleSimple","Preference","ProposalPreference","TransActivity","UserCategory","Section","StaffPick","EnabledCapsuleId","RemovableCapsuleId");
  }

  /**
   * Deletes every row from all nine tables but keeps the tables and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. Deleting and vacuuming can take long enough to block
    // the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if any statement
      // throws, none are.
      super.beginTransaction();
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
      // endTransaction runs even after an exception. Without setTransactionSuccessful having been
      // reached, it rolls the deletes back.
      super.endTransaction();
      // A full WAL checkpoint writes pending log pages into the main file before vacuuming. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. The check skips it when a caller's outer
      // transaction is still open; otherwise VACUUM rebuilds the file to release freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case. When the field is null
   * the method locks this database and checks again, so two racing threads still create only one
   * ServiceDao_Impl.
   */
  @Override
  public ServiceDao serviceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  /**
   * Same lazy pattern, sharing the instance lock with the other accessors. Creating one DAO
   * therefore briefly blocks creation of any other.
   */
  @Override
  public UserCapsuleDao userCapsuleDao() {
    if (_userCapsuleDao != null) {
      return _userCapsuleDao;
    } else {
      synchronized(this) {
        if(_userCapsuleDao == null) {
          _userCapsuleDao = new UserCapsuleDao_Impl(this);
        }
        return _userCapsuleDao;
      }
    }
  }

  /**
   * Returns the cached PreferenceDao. The implementation receives this database, so its queries go
   * through the helper built in createOpenHelper.
   */
  @Override
  public PreferenceDao preferenceDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }

  /**
   * Built once on first call; later calls return the cached object without taking the lock.
   */
  @Override
  public ProposalPreferenceDao proposalPreferenceDao() {
    if (_proposalPreferenceDao != null) {
      return _proposalPreferenceDao;
    } else {
      synchronized(this) {
        if(_proposalPreferenceDao == null) {
          _proposalPreferenceDao = new ProposalPreferenceDao_Impl(this);
        }
        return _proposalPreferenceDao;
      }
    }
  }

  /**
   * The activity DAO works against the TransActivity table listed above. Its first creation
   * happens under the lock just like the rest.
   */
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  /**
   * Once created, the SectionDao field is never cleared or replaced by this class. Every caller
   * receives the same object.
   */
  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  /**
   * Last of the seven lazily created DAOs. The second null check inside the lock is what prevents
   * a duplicate instance when two threads arrive together.
   */
  @Override
  public UserCategoryDao userCategoryDao() {
    if (_userCategoryDao != null) {
      return _userCategoryDao;
    } else {
      synchronized(this) {
        if(_userCategoryDao == null) {
          _userCategoryDao = new UserCategoryDao_Impl(this);
        }
        return _userCategoryDao;
      }
    }
  }
}
