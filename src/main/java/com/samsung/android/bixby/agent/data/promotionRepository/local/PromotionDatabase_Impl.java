/*
 * Concrete database behind PromotionDatabase: it creates, drops, validates and opens the Promotion
 * and SmcsNotification tables and hands out one DAO of each kind. Opening goes through
 * createOpenHelper. Its delegate, at schema version 7, runs createAllTables on a new file. When an
 * upgrade has no migration, the destructive fallback set in PromotionDatabase makes it run
 * dropAllTables and then createAllTables. It also runs onValidateSchema to compare the tables on
 * disk with the expected columns. The DAO accessors lock on this instance while creating a DAO,
 * and clearAllTables empties both tables in one transaction.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDatabase_Impl extends PromotionDatabase {
    // Cached DAO, volatile so that the unlocked null check in promotionDao sees an instance that
    // is fully built inside the synchronized block.
    private volatile BasePromotionDao _promotionDao;

    // Cached DAO, with the same volatile publication rule as _promotionDao.
    private volatile SmcsNotificationDao _smcsNotificationDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 7 is the schema version; the two strings after the delegate are the
        // identity hashes that RoomOpenHelper compares with the one stored in room_master_table to
        // detect a schema that differs from this code.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Promotion rows are keyed by the pair (id, languageCode), so the same id stored
                // under two language codes gives two rows; isRead is the only non-key NOT NULL
                // column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Promotion` (`languageCode` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `link` TEXT, `imgUrl` TEXT, `description` TEXT, `thumbnailImgUrl` TEXT, `topToPin` TEXT, `startDate` TEXT, `endDate` TEXT, `updateDate` TEXT, `endStatus` TEXT, `tags` TEXT, `cardImgUrl` TEXT, `popupNoticeYN` TEXT, `popupImgUrl` TEXT, `isRead` INTEGER NOT NULL, `displayYN` TEXT, PRIMARY KEY(`id`, `languageCode`))");
                // SmcsNotification is keyed by an integer id alone; its slot configuration is kept
                // as flat TEXT columns that SmcsNotificationDaoImpl maps to and from a nested
                // SlotConfig.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SmcsNotification` (`id` INTEGER NOT NULL, `slotData` TEXT, `displayOrder` TEXT, `announcementCount` TEXT, `eventCount` TEXT, `recallTime` TEXT, `serviceYN` TEXT, `promotionUpdateDate` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so the next open can tell whether the file matches this
                // schema; it must stay equal to the first hash passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdcfb1cbb64414fd8f2043e7563131fb')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Promotion`");
                _db.execSQL("DROP TABLE IF EXISTS `SmcsNotification`");
                // Callbacks registered on the builder are told that all data was discarded;
                // mCallbacks is null when none were added, hence the check.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The connection is stored first, so the invalidation tracker and the onOpen
                // callbacks that follow work against this open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration step runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Each Column gives name, declared type, NOT NULL flag, position in the primary
                // key (0 when not part of it) and default; id is key position 1 and languageCode
                // 2, matching PRIMARY KEY(`id`, `languageCode`) in createAllTables.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPromotion = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
                _columnsPromotion.put("languageCode", new androidx.room.util.TableInfo.Column("languageCode", "TEXT", true, 2, null, 1));
                _columnsPromotion.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPromotion.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("imgUrl", new androidx.room.util.TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("thumbnailImgUrl", new androidx.room.util.TableInfo.Column("thumbnailImgUrl", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("topToPin", new androidx.room.util.TableInfo.Column("topToPin", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("startDate", new androidx.room.util.TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("endDate", new androidx.room.util.TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("updateDate", new androidx.room.util.TableInfo.Column("updateDate", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("endStatus", new androidx.room.util.TableInfo.Column("endStatus", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("tags", new androidx.room.util.TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("cardImgUrl", new androidx.room.util.TableInfo.Column("cardImgUrl", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("popupNoticeYN", new androidx.room.util.TableInfo.Column("popupNoticeYN", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("popupImgUrl", new androidx.room.util.TableInfo.Column("popupImgUrl", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("isRead", new androidx.room.util.TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsPromotion.put("displayYN", new androidx.room.util.TableInfo.Column("displayYN", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPromotion = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesPromotion = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoPromotion = new androidx.room.util.TableInfo("Promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
                // Reads the live table's layout from the file; equals compares columns, foreign
                // keys and indices, so any added, removed or retyped column fails the check.
                final androidx.room.util.TableInfo _existingPromotion = androidx.room.util.TableInfo.read(_db, "Promotion");
                // A false result makes the open fail with this Expected/Found text, so the CREATE
                // statement, this column map and the DAO column lists must be changed together.
                if (!_infoPromotion.equals(_existingPromotion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Promotion(com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion).\n"
                            + " Expected:\n" + _infoPromotion + "\n"
                            + " Found:\n" + _existingPromotion);
                }
                // Same check for SmcsNotification, whose only key column is id at position 1.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSmcsNotification = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
                _columnsSmcsNotification.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSmcsNotification.put("slotData", new androidx.room.util.TableInfo.Column("slotData", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("displayOrder", new androidx.room.util.TableInfo.Column("displayOrder", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("announcementCount", new androidx.room.util.TableInfo.Column("announcementCount", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("eventCount", new androidx.room.util.TableInfo.Column("eventCount", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("recallTime", new androidx.room.util.TableInfo.Column("recallTime", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("serviceYN", new androidx.room.util.TableInfo.Column("serviceYN", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("promotionUpdateDate", new androidx.room.util.TableInfo.Column("promotionUpdateDate", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("countryCode", new androidx.room.util.TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSmcsNotification = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesSmcsNotification = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoSmcsNotification = new androidx.room.util.TableInfo("SmcsNotification", _columnsSmcsNotification, _foreignKeysSmcsNotification, _indicesSmcsNotification);
                final androidx.room.util.TableInfo _existingSmcsNotification = androidx.room.util.TableInfo.read(_db, "SmcsNotification");
                if (!_infoSmcsNotification.equals(_existingSmcsNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "SmcsNotification(com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification).\n"
                            + " Expected:\n" + _infoSmcsNotification + "\n"
                            + " Found:\n" + _existingSmcsNotification);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "cdcfb1cbb64414fd8f2043e7563131fb", "9c53871a2d7d46fe2b5c4d5c0f7ee5fa");
        // The file name comes from the builder configuration (promotionM.db in PromotionDatabase),
        // and the callback above drives create, upgrade, validation and open.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
                .callback(_openCallback).build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so only the two base tables are observed,
        // and a write to either one invalidates the queries watching it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Promotion",
                "SmcsNotification");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because PromotionDatabase does not allow
        // main-thread queries on its builder.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: either both tables are emptied or, on an
            // exception, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Promotion`");
            _db.execSQL("DELETE FROM `SmcsNotification`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes back to the
            // main file; VACUUM then compacts it, but only when no outer transaction is still
            // open, since SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SmcsNotificationDao smcsNotificationDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock; inside the
        // lock the null check is repeated, so two racing threads still share one
        // SmcsNotificationDaoImpl.
        if (_smcsNotificationDao != null) {
            return _smcsNotificationDao;
        } else {
            synchronized(this) {
                if(_smcsNotificationDao == null) {
                    _smcsNotificationDao = new SmcsNotificationDaoImpl(this);
                }
                return _smcsNotificationDao;
            }
        }
    }

    @Override
    public BasePromotionDao promotionDao() {
        // Same pattern for the promotion DAO, built as a RoomPromotionDao on this database.
        if (_promotionDao != null) {
            return _promotionDao;
        } else {
            synchronized(this) {
                if(_promotionDao == null) {
                    _promotionDao = new RoomPromotionDao(this);
                }
                return _promotionDao;
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the type converter classes it lists as required;
        // SmcsNotificationDaoImpl.getConverters returns an empty list, so that DAO needs none.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BasePromotionDao.class, RoomPromotionDao.getRequiredConverters());
        _typeConvertersMap.put(SmcsNotificationDao.class, SmcsNotificationDaoImpl.getConverters());
        return _typeConvertersMap;
    }
}
