package com.samsung.android.bixby.agent.data.promotionRepository.local;

import androidx.room.b0;
import androidx.room.j0;
import androidx.room.t0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Two tables: Promotion, keyed by id plus languageCode, and SmcsNotification, keyed by integer id.
 * The table and column lists must agree across creation, schema check, invalidation tracking and
 * clearing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDatabase_Impl extends PromotionDatabase {
    // Volatile so the unlocked read in promotionDao sees an instance fully built by another
    // thread.
    private volatile BasePromotionDao _promotionDao;

    private volatile SmcsNotificationDao _smcsNotificationDao;

    @Override
    protected c.u.a.c_2 createOpenHelper(b0 configuration) {
        final t0 _openCallback = new t0(configuration, new t0.a(7) {
            @Override
            public void createAllTables(c.u.a.b_2 _db) {
                // A promotion id may appear once per languageCode, since both form the key. isRead
                // is the only NOT NULL column outside the key.
                _db.H("CREATE TABLE IF NOT EXISTS `Promotion` (`languageCode` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `link` TEXT, `imgUrl` TEXT, `description` TEXT, `thumbnailImgUrl` TEXT, `topToPin` TEXT, `startDate` TEXT, `endDate` TEXT, `updateDate` TEXT, `endStatus` TEXT, `tags` TEXT, `cardImgUrl` TEXT, `popupNoticeYN` TEXT, `popupImgUrl` TEXT, `isRead` INTEGER NOT NULL, `displayYN` TEXT, PRIMARY KEY(`id`, `languageCode`))");
                // SmcsNotification has a single key column, id, and every other column accepts
                // NULL.
                _db.H("CREATE TABLE IF NOT EXISTS `SmcsNotification` (`id` INTEGER NOT NULL, `slotData` TEXT, `displayOrder` TEXT, `announcementCount` TEXT, `eventCount` TEXT, `recallTime` TEXT, `serviceYN` TEXT, `promotionUpdateDate` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))");
                _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keep this string identical to the first string passed after the callback at the
                // end of this method.
                _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdcfb1cbb64414fd8f2043e7563131fb')");
            }

            @Override
            public void dropAllTables(c.u.a.b_2 _db) {
                _db.H("DROP TABLE IF EXISTS `Promotion`");
                _db.H("DROP TABLE IF EXISTS `SmcsNotification`");
                // A null callback list means there is nothing to notify, so the loop is skipped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void onCreate(c.u.a.b_2 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(c.u.a.b_2 _db) {
                // The handle is stored and tracking set up before callbacks run, so callbacks see
                // an open, tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(c.u.a.b_2 _db) {
                androidx.room.c1.c_2.a(_db);
            }

            @Override
            protected t0.b_2 onValidateSchema(c.u.a.b_2 _db) {
                // Expected shape of Promotion; the capacity of 19 matches its column count. The 1
                // on id and 2 on languageCode follow their order in PRIMARY KEY(id, languageCode);
                // every other column has 0.
                final HashMap<String, androidx.room.c1.g_2.a> _columnsPromotion = new HashMap<String, androidx.room.c1.g_2.a>(19);
                _columnsPromotion.put("languageCode", new androidx.room.c1.g_2.a("languageCode", "TEXT", true, 2, null, 1));
                _columnsPromotion.put("id", new androidx.room.c1.g_2.a("id", "TEXT", true, 1, null, 1));
                _columnsPromotion.put("title", new androidx.room.c1.g_2.a("title", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("subtitle", new androidx.room.c1.g_2.a("subtitle", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("link", new androidx.room.c1.g_2.a("link", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("imgUrl", new androidx.room.c1.g_2.a("imgUrl", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("description", new androidx.room.c1.g_2.a("description", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("thumbnailImgUrl", new androidx.room.c1.g_2.a("thumbnailImgUrl", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("topToPin", new androidx.room.c1.g_2.a("topToPin", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("startDate", new androidx.room.c1.g_2.a("startDate", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("endDate", new androidx.room.c1.g_2.a("endDate", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("updateDate", new androidx.room.c1.g_2.a("updateDate", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("endStatus", new androidx.room.c1.g_2.a("endStatus", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("tags", new androidx.room.c1.g_2.a("tags", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("cardImgUrl", new androidx.room.c1.g_2.a("cardImgUrl", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("popupNoticeYN", new androidx.room.c1.g_2.a("popupNoticeYN", "TEXT", false, 0, null, 1));
                _columnsPromotion.put("popupImgUrl", new androidx.room.c1.g_2.a("popupImgUrl", "TEXT", false, 0, null, 1));
                // The true flags on languageCode, id and isRead match the NOT NULL columns in the
                // CREATE statement; keep them in step.
                _columnsPromotion.put("isRead", new androidx.room.c1.g_2.a("isRead", "INTEGER", true, 0, null, 1));
                _columnsPromotion.put("displayYN", new androidx.room.c1.g_2.a("displayYN", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.c1.g_2.b_2> _foreignKeysPromotion = new HashSet<androidx.room.c1.g_2.b_2>(0);
                final HashSet<androidx.room.c1.g_2.d_2> _indicesPromotion = new HashSet<androidx.room.c1.g_2.d_2>(0);
                final androidx.room.c1.g_2 _infoPromotion = new androidx.room.c1.g_2("Promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
                final androidx.room.c1.g_2 _existingPromotion = androidx.room.c1.g_2.a(_db, "Promotion");
                // Any difference from the table on disk fails with both shapes in the message, and
                // SmcsNotification is then not checked at all.
                if (!_infoPromotion.equals(_existingPromotion)) {
                    return new t0.b_2(false, "Promotion(com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion).\n"
                            + " Expected:\n" + _infoPromotion + "\n"
                            + " Found:\n" + _existingPromotion);
                }
                // Nine columns; id is the only key column and the only one marked true.
                final HashMap<String, androidx.room.c1.g_2.a> _columnsSmcsNotification = new HashMap<String, androidx.room.c1.g_2.a>(9);
                _columnsSmcsNotification.put("id", new androidx.room.c1.g_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsSmcsNotification.put("slotData", new androidx.room.c1.g_2.a("slotData", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("displayOrder", new androidx.room.c1.g_2.a("displayOrder", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("announcementCount", new androidx.room.c1.g_2.a("announcementCount", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("eventCount", new androidx.room.c1.g_2.a("eventCount", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("recallTime", new androidx.room.c1.g_2.a("recallTime", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("serviceYN", new androidx.room.c1.g_2.a("serviceYN", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("promotionUpdateDate", new androidx.room.c1.g_2.a("promotionUpdateDate", "TEXT", false, 0, null, 1));
                _columnsSmcsNotification.put("countryCode", new androidx.room.c1.g_2.a("countryCode", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.c1.g_2.b_2> _foreignKeysSmcsNotification = new HashSet<androidx.room.c1.g_2.b_2>(0);
                final HashSet<androidx.room.c1.g_2.d_2> _indicesSmcsNotification = new HashSet<androidx.room.c1.g_2.d_2>(0);
                final androidx.room.c1.g_2 _infoSmcsNotification = new androidx.room.c1.g_2("SmcsNotification", _columnsSmcsNotification, _foreignKeysSmcsNotification, _indicesSmcsNotification);
                final androidx.room.c1.g_2 _existingSmcsNotification = androidx.room.c1.g_2.a(_db, "SmcsNotification");
                if (!_infoSmcsNotification.equals(_existingSmcsNotification)) {
                    return new t0.b_2(false, "SmcsNotification(com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification).\n"
                            + " Expected:\n" + _infoSmcsNotification + "\n"
                            + " Found:\n" + _existingSmcsNotification);
                }
                // Reached only when both tables match exactly.
                return new t0.b_2(true, null);
            }

            @Override
            public void onPostMigrate(c.u.a.b_2 _db) {
            }
        }, "cdcfb1cbb64414fd8f2043e7563131fb", "9c53871a2d7d46fe2b5c4d5c0f7ee5fa");
        final c.u.a.c_2.b_2 _sqliteConfig = c.u.a.c_2.b_2.a(configuration.b).c(configuration.c)
                .b(_openCallback).a();
        final c.u.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected j0 createInvalidationTracker() {
        // No shadow tables or views, so tracking covers exactly the two tables listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new j0(this, _shadowTablesMap, _viewTables, "Promotion",
                "SmcsNotification");
    }

    @Override
    public void clearAllTables() {
        // Clearing does disk work and must not run on the main thread.
        super.assertNotMainThread();
        final c.u.a.b_2 _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the two tables are emptied together or not at
            // all.
            super.beginTransaction();
            _db.H("DELETE FROM `Promotion`");
            _db.H("DELETE FROM `SmcsNotification`");
            super.setTransactionSuccessful();
        } finally {
            // These steps run even when a delete throws.
            super.endTransaction();
            // A FULL checkpoint writes log content back into the database file before VACUUM; the
            // returned cursor is closed at once because only the side effect is wanted.
            _db.y0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.V0()) {
                _db.H("VACUUM");
            }
        }
    }

    // Double-checked creation: after the first call no lock is taken, and the lock on this makes
    // sure only one SmcsNotificationDaoImpl is ever built.
    @Override
    public SmcsNotificationDao smcsNotificationDao() {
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

    // Same double-checked pattern as smcsNotificationDao, yielding one RoomPromotionDao per
    // database.
    @Override
    public BasePromotionDao promotionDao() {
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
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BasePromotionDao.class, RoomPromotionDao.getRequiredConverters());
        // This list is empty, because SmcsNotificationDaoImpl calls StringTypeConverter
        // statically.
        _typeConvertersMap.put(SmcsNotificationDao.class, SmcsNotificationDaoImpl.getConverters());
        return _typeConvertersMap;
    }
}
