/*
 * Implements the concrete Room database over five log tables: a parent table `common_logs` keyed
 * by requestId and four child tables whose requestId is a foreign key to it with cascading update
 * and delete. Room calls createOpenHelper to build the SQLite helper, whose delegate creates,
 * drops, opens and validates the schema at version 19. createInvalidationTracker tells Room which
 * tables observers may watch. clearAllTables empties all five tables in one transaction, then
 * checkpoints and vacuums the file. logDao hands out one lazily built DAO shared by all callers,
 * and getRequiredTypeConverters reports the converters that DAO needs.
 */
package com.samsung.android.bixby.agent.tracker;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass that binds the abstract database to this fixed schema; its methods are invoked by Room
 * during build, open and migration, plus logDao and clearAllTables by application code.
 */
public final class BixbyTrackerDb_Impl extends BixbyTrackerDb {
    /**
     * Null until the first logDao call, then fixed for the object's lifetime; volatile so the
     * unlocked read in logDao sees a fully constructed instance published by another thread.
     */
    private volatile LogDao _bixbyTrackerDao;

    /**
     * Removes every row from every table but keeps the tables themselves; assertNotMainThread
     * rejects calls made on the main thread, since the deletes, checkpoint and VACUUM below all
     * block on disk.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Picks how foreign-key checks are kept out of the way while tables are emptied; for
        // example SDK 19 leaves this false and uses the connection-wide switch, while SDK 21 or
        // later sets it true and defers checks inside the transaction.
        boolean deferForeignKeys = false;
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            deferForeignKeys = true;
        }
        try {
            if (!deferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (deferForeignKeys) {
                // defer_foreign_keys applies only to the current transaction and SQLite resets it
                // at commit or rollback, which is why the newer path needs no matching restore in
                // the finally block.
                writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // The parent table is emptied before its children; this cannot trip a foreign-key
            // check because checks are either deferred until commit or switched off on this path,
            // and all five tables are empty by the time checking resumes.
            writableDatabase.execSQL("DELETE FROM `common_logs`");
            writableDatabase.execSQL("DELETE FROM `user_experience_logs`");
            writableDatabase.execSQL("DELETE FROM `timing_logs`");
            writableDatabase.execSQL("DELETE FROM `user_pivot_logs`");
            writableDatabase.execSQL("DELETE FROM `runestone_logs`");
            // Only this call makes endTransaction commit; if any DELETE throws, it is skipped and
            // endTransaction rolls all five deletes back together.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction is always closed and,
            // on the older path, enforcement is always switched back on.
            super.endTransaction();
            if (!deferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A FULL checkpoint moves write-ahead-log content into the main file so the following
            // VACUUM can shrink it; the returned cursor is closed at once because its rows are not
            // used.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction; if the caller had already opened an outer
            // transaction, endTransaction above only ended the nested one, so VACUUM is skipped in
            // that case.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which tables may be observed for change notifications; the five names here must
     * match the tables created in createAllTables.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because the schema has no shadow tables to map onto the tables they belong to.
        HashMap<String, String> hashMap = new HashMap<>(0);
        // Empty because the schema defines no views whose underlying tables would need tracking.
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "common_logs", "user_experience_logs", "timing_logs", "user_pivot_logs", "runestone_logs");
    }

    /**
     * Builds the SQLite helper Room uses for every connection, wiring the schema delegate in as
     * its callback.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate declares schema version 19; Room compares it with the version stored in the
        // file and routes create, migration or open through the methods below.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(19) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `common_logs` (`requestId` TEXT NOT NULL, `priorRequestId` TEXT, `conversationId` TEXT, `clientBuildType` TEXT, `userId` TEXT, `svcId` TEXT, `canTypeId` TEXT, `requestType` TEXT, `timeZone` TEXT, `serverRegion` TEXT, `clientVersion` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `understandingPageViewed` TEXT, `isSent` INTEGER NOT NULL, `capsuleId` TEXT, `os` TEXT, `modelId` TEXT, `supportEmbeddedBixby` INTEGER NOT NULL, PRIMARY KEY(`requestId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_experience_logs` (`requestId` TEXT NOT NULL, `eventType` TEXT, `asrCounter` INTEGER NOT NULL, `isHandsFree` INTEGER NOT NULL, `isQuickCommand` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `clientLaunchMethod` TEXT, `connectedDevice` TEXT, `connectedDeviceId` TEXT, `appLaunchArgs` TEXT, `appLaunchActionId` TEXT, `appLaunchResponse` TEXT, `executionCapsuleId` TEXT, `executionGoal` TEXT, `executionError` TEXT, `interruptedCapsuleId` TEXT, `interruptedGoal` TEXT, `dialogMode` TEXT, `dialogText` TEXT, `speechText` TEXT, `foregroundAppOrCapsule` TEXT, `ttsVoiceType` TEXT, `actionFollowUpLabels` TEXT, `actionFollowUpStyle` TEXT, `intentResponseContext` TEXT, `assistantCloseType` TEXT, `errorCode` TEXT, `cesErrorCode` TEXT, `errorMessage` TEXT, `ces-error-id` TEXT, `grpc-error-code` TEXT, `purchaseConfirmationButtonClicked` TEXT, `signalStrength` TEXT, `deviceTimePlaceOccasion` TEXT, `multiDeviceWakeup` TEXT, `onDeviceBixby` TEXT, `isFolded` INTEGER NOT NULL, `wakeupParams` TEXT, PRIMARY KEY(`requestId`), FOREIGN KEY(`requestId`) REFERENCES `common_logs`(`requestId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `timing_logs` (`requestId` TEXT NOT NULL, `eventType` TEXT, `activationStart` INTEGER NOT NULL, `activationEnd` INTEGER NOT NULL, `buttonRelease` INTEGER NOT NULL, `firstWordSpoken` INTEGER NOT NULL, `lastWordSpoken` INTEGER NOT NULL, `webViewLoadStart` INTEGER NOT NULL, `webViewLoadEnd` INTEGER NOT NULL, `webViewRenderingStart` INTEGER NOT NULL, `webViewRenderingEnd` INTEGER NOT NULL, `firstASRResponseRendered` INTEGER NOT NULL, `lastASRResponseRendered` INTEGER NOT NULL, `firstTTSResponseReceived` INTEGER NOT NULL, `lastTtsResponseReceived` INTEGER NOT NULL, `firstTTSResponseSpoken` INTEGER NOT NULL, `ttsPlayEnd` INTEGER NOT NULL, `firstPermMessage` INTEGER NOT NULL, `firstNLPResponseRendered` INTEGER NOT NULL, `firstRendererEvent` INTEGER NOT NULL, `rendererContentReceiveStart` INTEGER NOT NULL, `rendererContentReceiveEnd` INTEGER NOT NULL, `rendererGetContentStart` INTEGER NOT NULL, `rendererGetContentEnd` INTEGER NOT NULL, `ceStarted` INTEGER NOT NULL, `ceFinished` INTEGER NOT NULL, `ceInterrupted` INTEGER NOT NULL, `appLaunch` INTEGER NOT NULL, `clientLatency` TEXT, PRIMARY KEY(`requestId`), FOREIGN KEY(`requestId`) REFERENCES `common_logs`(`requestId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_pivot_logs` (`requestId` TEXT NOT NULL, `eventType` TEXT, `userId` TEXT, `svcId` TEXT, `canTypeId` TEXT, `conversationId` TEXT, `capsuleId` TEXT, `previousRequestId` TEXT, `previousCapsuleId` TEXT, `utterance` TEXT, `isNoneOfCapsuleSelected` INTEGER NOT NULL, PRIMARY KEY(`requestId`), FOREIGN KEY(`requestId`) REFERENCES `common_logs`(`requestId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `runestone_logs` (`requestId` TEXT NOT NULL, `eventType` TEXT, `userId` TEXT, `svcId` TEXT, `canTypeId` TEXT, `conversationId` TEXT, `modelId` TEXT, `serverRegion` TEXT, `clientVersion` TEXT, `time` TEXT, `place` TEXT, `occasion` TEXT, PRIMARY KEY(`requestId`), FOREIGN KEY(`requestId`) REFERENCES `common_logs`(`requestId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // The master table holds the identity hash that RoomOpenHelper checks on later
                // opens; INSERT OR REPLACE keeps it to a single row even if creation runs again.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14dac45035024be3fef8047302df602d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `common_logs`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_experience_logs`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `timing_logs`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_pivot_logs`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `runestone_logs`");
                // The callback list is null when no callbacks were registered at build time, so it
                // is checked before use.
                if (BixbyTrackerDb_Impl.this.mCallbacks != null) {
                    // The size is read once and the list is walked by index, so callbacks are
                    // called in registration order.
                    int size = BixbyTrackerDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BixbyTrackerDb_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (BixbyTrackerDb_Impl.this.mCallbacks != null) {
                    int size = BixbyTrackerDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BixbyTrackerDb_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                BixbyTrackerDb_Impl.this.mDatabase = supportSQLiteDatabase;
                // SQLite starts each connection with foreign-key enforcement off; without this the
                // ON UPDATE CASCADE and ON DELETE CASCADE clauses on the child tables would not
                // act.
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                BixbyTrackerDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (BixbyTrackerDb_Impl.this.mCallbacks != null) {
                    int size = BixbyTrackerDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BixbyTrackerDb_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every column of the CREATE TABLE statement needs an entry here with the same
                // type and nullability, or a database made by createAllTables itself would fail
                // validation.
                HashMap hashMap = new HashMap(19);
                // Arguments are name, declared type, not-null flag and primary-key position, here
                // 1 because requestId is the single key column; other columns use position 0.
                hashMap.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, 1));
                hashMap.put("priorRequestId", new TableInfo.Column("priorRequestId", "TEXT", false, 0, null, 1));
                hashMap.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
                hashMap.put("clientBuildType", new TableInfo.Column("clientBuildType", "TEXT", false, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap.put("svcId", new TableInfo.Column("svcId", "TEXT", false, 0, null, 1));
                hashMap.put("canTypeId", new TableInfo.Column("canTypeId", "TEXT", false, 0, null, 1));
                hashMap.put("requestType", new TableInfo.Column("requestType", "TEXT", false, 0, null, 1));
                hashMap.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
                hashMap.put("serverRegion", new TableInfo.Column("serverRegion", "TEXT", false, 0, null, 1));
                hashMap.put("clientVersion", new TableInfo.Column("clientVersion", "TEXT", false, 0, null, 1));
                // Marked not null to match the REAL NOT NULL declaration; dropping NOT NULL from
                // the DDL alone would make this comparison fail.
                hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                hashMap.put("understandingPageViewed", new TableInfo.Column("understandingPageViewed", "TEXT", false, 0, null, 1));
                hashMap.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, null, 1));
                hashMap.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
                hashMap.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, 1));
                hashMap.put("modelId", new TableInfo.Column("modelId", "TEXT", false, 0, null, 1));
                hashMap.put("supportEmbeddedBixby", new TableInfo.Column("supportEmbeddedBixby", "INTEGER", true, 0, null, 1));
                // The parent table expects no foreign keys and no indices, hence the two empty
                // sets.
                TableInfo tableInfo = new TableInfo("common_logs", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "common_logs");
                // TableInfo equality compares columns, foreign keys and indices together, so any
                // drift in one of them is reported as a mismatch.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "common_logs(com.samsung.android.bixby.agent.tracker.CommonLog).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Expected shape of `user_experience_logs`; its columns must mirror the second
                // CREATE TABLE statement one for one.
                HashMap hashMap2 = new HashMap(38);
                hashMap2.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, 1));
                hashMap2.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, 1));
                hashMap2.put("asrCounter", new TableInfo.Column("asrCounter", "INTEGER", true, 0, null, 1));
                hashMap2.put("isHandsFree", new TableInfo.Column("isHandsFree", "INTEGER", true, 0, null, 1));
                hashMap2.put("isQuickCommand", new TableInfo.Column("isQuickCommand", "INTEGER", true, 0, null, 1));
                hashMap2.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                hashMap2.put("clientLaunchMethod", new TableInfo.Column("clientLaunchMethod", "TEXT", false, 0, null, 1));
                hashMap2.put("connectedDevice", new TableInfo.Column("connectedDevice", "TEXT", false, 0, null, 1));
                hashMap2.put("connectedDeviceId", new TableInfo.Column("connectedDeviceId", "TEXT", false, 0, null, 1));
                hashMap2.put("appLaunchArgs", new TableInfo.Column("appLaunchArgs", "TEXT", false, 0, null, 1));
                hashMap2.put("appLaunchActionId", new TableInfo.Column("appLaunchActionId", "TEXT", false, 0, null, 1));
                hashMap2.put("appLaunchResponse", new TableInfo.Column("appLaunchResponse", "TEXT", false, 0, null, 1));
                hashMap2.put("executionCapsuleId", new TableInfo.Column("executionCapsuleId", "TEXT", false, 0, null, 1));
                hashMap2.put("executionGoal", new TableInfo.Column("executionGoal", "TEXT", false, 0, null, 1));
                hashMap2.put("executionError", new TableInfo.Column("executionError", "TEXT", false, 0, null, 1));
                hashMap2.put("interruptedCapsuleId", new TableInfo.Column("interruptedCapsuleId", "TEXT", false, 0, null, 1));
                hashMap2.put("interruptedGoal", new TableInfo.Column("interruptedGoal", "TEXT", false, 0, null, 1));
                hashMap2.put("dialogMode", new TableInfo.Column("dialogMode", "TEXT", false, 0, null, 1));
                hashMap2.put("dialogText", new TableInfo.Column("dialogText", "TEXT", false, 0, null, 1));
                hashMap2.put("speechText", new TableInfo.Column("speechText", "TEXT", false, 0, null, 1));
                hashMap2.put("foregroundAppOrCapsule", new TableInfo.Column("foregroundAppOrCapsule", "TEXT", false, 0, null, 1));
                hashMap2.put("ttsVoiceType", new TableInfo.Column("ttsVoiceType", "TEXT", false, 0, null, 1));
                hashMap2.put("actionFollowUpLabels", new TableInfo.Column("actionFollowUpLabels", "TEXT", false, 0, null, 1));
                hashMap2.put("actionFollowUpStyle", new TableInfo.Column("actionFollowUpStyle", "TEXT", false, 0, null, 1));
                hashMap2.put("intentResponseContext", new TableInfo.Column("intentResponseContext", "TEXT", false, 0, null, 1));
                hashMap2.put("assistantCloseType", new TableInfo.Column("assistantCloseType", "TEXT", false, 0, null, 1));
                hashMap2.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, 1));
                hashMap2.put("cesErrorCode", new TableInfo.Column("cesErrorCode", "TEXT", false, 0, null, 1));
                hashMap2.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
                // Hyphenated names are quoted with backticks in the DDL, but the map key and
                // column name here use the bare spelling as SQLite reports it.
                hashMap2.put("ces-error-id", new TableInfo.Column("ces-error-id", "TEXT", false, 0, null, 1));
                hashMap2.put("grpc-error-code", new TableInfo.Column("grpc-error-code", "TEXT", false, 0, null, 1));
                hashMap2.put("purchaseConfirmationButtonClicked", new TableInfo.Column("purchaseConfirmationButtonClicked", "TEXT", false, 0, null, 1));
                hashMap2.put("signalStrength", new TableInfo.Column("signalStrength", "TEXT", false, 0, null, 1));
                hashMap2.put("deviceTimePlaceOccasion", new TableInfo.Column("deviceTimePlaceOccasion", "TEXT", false, 0, null, 1));
                hashMap2.put("multiDeviceWakeup", new TableInfo.Column("multiDeviceWakeup", "TEXT", false, 0, null, 1));
                hashMap2.put("onDeviceBixby", new TableInfo.Column("onDeviceBixby", "TEXT", false, 0, null, 1));
                hashMap2.put("isFolded", new TableInfo.Column("isFolded", "INTEGER", true, 0, null, 1));
                hashMap2.put("wakeupParams", new TableInfo.Column("wakeupParams", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // Arguments are referenced table, on-delete action, on-update action, child
                // columns and parent columns; both actions must stay CASCADE to match the DDL
                // clause.
                hashSet.add(new TableInfo.ForeignKey("common_logs", "CASCADE", "CASCADE", Arrays.asList("requestId"), Arrays.asList("requestId")));
                TableInfo tableInfo2 = new TableInfo("user_experience_logs", hashMap2, hashSet, new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "user_experience_logs");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_experience_logs(com.samsung.android.bixby.agent.tracker.UserExperienceLog).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Expected shape of `timing_logs`; every timing column is an INTEGER NOT NULL, and
                // only eventType and clientLatency may hold null.
                HashMap hashMap3 = new HashMap(29);
                hashMap3.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, 1));
                hashMap3.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, 1));
                hashMap3.put("activationStart", new TableInfo.Column("activationStart", "INTEGER", true, 0, null, 1));
                hashMap3.put("activationEnd", new TableInfo.Column("activationEnd", "INTEGER", true, 0, null, 1));
                hashMap3.put("buttonRelease", new TableInfo.Column("buttonRelease", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstWordSpoken", new TableInfo.Column("firstWordSpoken", "INTEGER", true, 0, null, 1));
                hashMap3.put("lastWordSpoken", new TableInfo.Column("lastWordSpoken", "INTEGER", true, 0, null, 1));
                hashMap3.put("webViewLoadStart", new TableInfo.Column("webViewLoadStart", "INTEGER", true, 0, null, 1));
                hashMap3.put("webViewLoadEnd", new TableInfo.Column("webViewLoadEnd", "INTEGER", true, 0, null, 1));
                hashMap3.put("webViewRenderingStart", new TableInfo.Column("webViewRenderingStart", "INTEGER", true, 0, null, 1));
                hashMap3.put("webViewRenderingEnd", new TableInfo.Column("webViewRenderingEnd", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstASRResponseRendered", new TableInfo.Column("firstASRResponseRendered", "INTEGER", true, 0, null, 1));
                hashMap3.put("lastASRResponseRendered", new TableInfo.Column("lastASRResponseRendered", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstTTSResponseReceived", new TableInfo.Column("firstTTSResponseReceived", "INTEGER", true, 0, null, 1));
                hashMap3.put("lastTtsResponseReceived", new TableInfo.Column("lastTtsResponseReceived", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstTTSResponseSpoken", new TableInfo.Column("firstTTSResponseSpoken", "INTEGER", true, 0, null, 1));
                hashMap3.put("ttsPlayEnd", new TableInfo.Column("ttsPlayEnd", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstPermMessage", new TableInfo.Column("firstPermMessage", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstNLPResponseRendered", new TableInfo.Column("firstNLPResponseRendered", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstRendererEvent", new TableInfo.Column("firstRendererEvent", "INTEGER", true, 0, null, 1));
                hashMap3.put("rendererContentReceiveStart", new TableInfo.Column("rendererContentReceiveStart", "INTEGER", true, 0, null, 1));
                hashMap3.put("rendererContentReceiveEnd", new TableInfo.Column("rendererContentReceiveEnd", "INTEGER", true, 0, null, 1));
                hashMap3.put("rendererGetContentStart", new TableInfo.Column("rendererGetContentStart", "INTEGER", true, 0, null, 1));
                hashMap3.put("rendererGetContentEnd", new TableInfo.Column("rendererGetContentEnd", "INTEGER", true, 0, null, 1));
                hashMap3.put("ceStarted", new TableInfo.Column("ceStarted", "INTEGER", true, 0, null, 1));
                hashMap3.put("ceFinished", new TableInfo.Column("ceFinished", "INTEGER", true, 0, null, 1));
                hashMap3.put("ceInterrupted", new TableInfo.Column("ceInterrupted", "INTEGER", true, 0, null, 1));
                hashMap3.put("appLaunch", new TableInfo.Column("appLaunch", "INTEGER", true, 0, null, 1));
                hashMap3.put("clientLatency", new TableInfo.Column("clientLatency", "TEXT", false, 0, null, 1));
                HashSet hashSet2 = new HashSet(1);
                // Same foreign key as the other child tables, pointing requestId back at the
                // parent row.
                hashSet2.add(new TableInfo.ForeignKey("common_logs", "CASCADE", "CASCADE", Arrays.asList("requestId"), Arrays.asList("requestId")));
                TableInfo tableInfo3 = new TableInfo("timing_logs", hashMap3, hashSet2, new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "timing_logs");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "timing_logs(com.samsung.android.bixby.agent.tracker.TimingLog).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Expected shape of `user_pivot_logs`; isNoneOfCapsuleSelected is the only
                // not-null column besides the key.
                HashMap hashMap4 = new HashMap(11);
                hashMap4.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, 1));
                hashMap4.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, 1));
                hashMap4.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap4.put("svcId", new TableInfo.Column("svcId", "TEXT", false, 0, null, 1));
                hashMap4.put("canTypeId", new TableInfo.Column("canTypeId", "TEXT", false, 0, null, 1));
                hashMap4.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
                hashMap4.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
                hashMap4.put("previousRequestId", new TableInfo.Column("previousRequestId", "TEXT", false, 0, null, 1));
                hashMap4.put("previousCapsuleId", new TableInfo.Column("previousCapsuleId", "TEXT", false, 0, null, 1));
                hashMap4.put("utterance", new TableInfo.Column("utterance", "TEXT", false, 0, null, 1));
                hashMap4.put("isNoneOfCapsuleSelected", new TableInfo.Column("isNoneOfCapsuleSelected", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(1);
                hashSet3.add(new TableInfo.ForeignKey("common_logs", "CASCADE", "CASCADE", Arrays.asList("requestId"), Arrays.asList("requestId")));
                TableInfo tableInfo4 = new TableInfo("user_pivot_logs", hashMap4, hashSet3, new HashSet(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "user_pivot_logs");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_pivot_logs(com.samsung.android.bixby.agent.tracker.UserPivotLog).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // Expected shape of the fifth table; apart from requestId every column is nullable
                // TEXT.
                HashMap hashMap5 = new HashMap(12);
                hashMap5.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, 1));
                hashMap5.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, 1));
                hashMap5.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap5.put("svcId", new TableInfo.Column("svcId", "TEXT", false, 0, null, 1));
                hashMap5.put("canTypeId", new TableInfo.Column("canTypeId", "TEXT", false, 0, null, 1));
                hashMap5.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
                hashMap5.put("modelId", new TableInfo.Column("modelId", "TEXT", false, 0, null, 1));
                hashMap5.put("serverRegion", new TableInfo.Column("serverRegion", "TEXT", false, 0, null, 1));
                hashMap5.put("clientVersion", new TableInfo.Column("clientVersion", "TEXT", false, 0, null, 1));
                hashMap5.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                hashMap5.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, 1));
                hashMap5.put("occasion", new TableInfo.Column("occasion", "TEXT", false, 0, null, 1));
                HashSet hashSet4 = new HashSet(1);
                // The fifth table also cascades from the parent, so deleting a `common_logs` row
                // removes its matching row here while enforcement is on.
                hashSet4.add(new TableInfo.ForeignKey("common_logs", "CASCADE", "CASCADE", Arrays.asList("requestId"), Arrays.asList("requestId")));
                TableInfo tableInfo5 = new TableInfo("runestone_logs", hashMap5, hashSet4, new HashSet(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "runestone_logs");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "runestone_logs(com.samsung.android.bixby.agent.tracker.RunestoneLog).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // Reached only when all five tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "14dac45035024be3fef8047302df602d", "cad2fb340f88534412713a59fa65f51f");
        // The file name comes from the Room configuration, so an in-memory database builder, which
        // leaves it null, gets no file on disk.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The factory chosen in the Room configuration builds the actual helper; RoomOpenHelper as
        // its callback receives the create, upgrade and open events and forwards them to the
        // delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(LogDao.class, TrackerLogDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.samsung.android.bixby.agent.tracker.BixbyTrackerDb
    LogDao logDao() {
        LogDao trackerDao;
        if (this._bixbyTrackerDao != null) {
            return this._bixbyTrackerDao;
        }
        synchronized (this) {
            if (this._bixbyTrackerDao == null) {
                this._bixbyTrackerDao = new TrackerLogDaoImpl(this);
            }
            trackerDao = this._bixbyTrackerDao;
        }
        return trackerDao;
    }
}
