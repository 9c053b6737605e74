/*
 * Persists per-request tracking records in five SQLite tables through Room: common_logs,
 * user_experience_logs, timing_logs, user_pivot_logs and runestone_logs. Each table gets a whole
 * row written by a replacing insert, keyed in practice by requestId. After that, most single
 * columns of the first three tables can be changed one at a time by prepared UPDATE statements.
 * Readers map a row back into its entity by column name, either by requestId, by the highest
 * requestId, or, for common_logs only, as the full table. Every write runs in its own transaction
 * on the shared RoomDatabase. Pooled statements and cursors are released in finally blocks, so a
 * failed call leaves nothing held.
 */
package com.samsung.android.bixby.agent.tracker;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LogDao by hand-binding every entity field and SQL parameter by position. The INSERT
 * column lists, the bind indexes and the cursor column names must stay in step with the entity
 * classes and table schemas. If one changes without the others, values land in the wrong column or
 * a read throws.
 */
public final class TrackerLogDaoImpl implements LogDao {
    /**
     * The one database every adapter, shared statement and query in this class is built on. Its
     * beginTransaction and endTransaction pair frames each write.
     */
    private final RoomDatabase __db;

    /**
     * Writes a full common_logs row from a CommonLog. The 19 placeholders in its query are filled
     * by bind() at indexes 1 to 19 in column-list order.
     */
    private final EntityInsertionAdapter<CommonLog> __insertionAdapterOfCommonLog;

    /**
     * Writes a full user_experience_logs row. With 38 columns, this is the widest of the five
     * insert adapters, and the bind indexes run 1 to 38.
     */
    private final EntityInsertionAdapter<UserExperienceLog> __insertionAdapterOfUserExperienceLog;

    /**
     * Writes a full timing_logs row. Apart from requestId, eventType and clientLatency, every
     * column is a long timestamp bound without a null check.
     */
    private final EntityInsertionAdapter<UserTimingLog> __insertionAdapterOfTimingLog;

    /**
     * Writes a full user_pivot_logs row. No update statement in this class targets that table, so
     * its rows change only through another replacing insert.
     */
    private final EntityInsertionAdapter<UserPivotLog> __insertionAdapterOfUserPivotLog;

    /**
     * Writes a full runestone_logs row. Like the pivot table, it has no per-column updater here,
     * so changes go through a full replacing insert.
     */
    private final EntityInsertionAdapter<RunestoneLog> __insertionAdapterOfRunestoneLog;

    /**
     * Single-parameter DELETE on common_logs. It removes that table's row only; matching rows in
     * the other four tables are left in place.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCommonLog;

    /**
     * Each SharedSQLiteStatement field below holds one compiled "SET column=? WHERE requestId=?"
     * statement. Each is reused across calls, so acquire() and release() must always be paired.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateRequestType;

    private final SharedSQLiteStatement __preparedStmtOfUpdateUnderstandingPageViewed;

    /**
     * Targets user_experience_logs.asrCounter, an integer column. Its updater binds with bindLong
     * rather than bindString.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAsrCount;

    private final SharedSQLiteStatement __preparedStmtOfUpdateDialogMode;

    private final SharedSQLiteStatement __preparedStmtOfUpdateDialogText;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSpeechText;

    private final SharedSQLiteStatement __preparedStmtOfUpdateExecutionCapsuleId;

    private final SharedSQLiteStatement __preparedStmtOfUpdateExecutionGoal;

    private final SharedSQLiteStatement __preparedStmtOfUpdateExecutionError;

    private final SharedSQLiteStatement __preparedStmtOfUpdateAppLaunchActionId;

    private final SharedSQLiteStatement __preparedStmtOfUpdateAppLaunchResponse;

    private final SharedSQLiteStatement __preparedStmtOfUpdateAppLaunchArgs;

    private final SharedSQLiteStatement __preparedStmtOfUpdateInterruptedCapsuleId;

    private final SharedSQLiteStatement __preparedStmtOfUpdateInterruptedGoal;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTtsVoiceType;

    private final SharedSQLiteStatement __preparedStmtOfUpdateActionFollowUpLabels;

    private final SharedSQLiteStatement __preparedStmtOfUpdateActionFollowUpStyle;

    private final SharedSQLiteStatement __preparedStmtOfUpdateAssistantCloseType;

    private final SharedSQLiteStatement __preparedStmtOfUpdateIntentResponseContext;

    /**
     * Updates a boolean column in user_experience_logs. The value is stored as 1 or 0, matching
     * how the insert adapter binds isHandsFree.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateIsHandsFree;

    private final SharedSQLiteStatement __preparedStmtOfUpdateIsQuickCommand;

    /**
     * Unlike the neighbouring flag updaters, this one writes to common_logs and not to
     * user_experience_logs.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSupportEmbeddedBixby;

    private final SharedSQLiteStatement __preparedStmtOfUpdateErrorCode;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCesErrorCode;

    /**
     * Despite the field name, the statement behind it writes the errorMessage column of
     * user_experience_logs.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateErrorMessageCode;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePurchaseConfirmationButtonClicked;

    /**
     * The column written here is named ces-error-id with hyphens. Its SQL must keep the backtick
     * quoting or the name will not parse.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCesErrorId;

    private final SharedSQLiteStatement __preparedStmtOfUpdateGrpcErrorCode;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSignalStrength;

    private final SharedSQLiteStatement __preparedStmtOfUpdateOnDeviceBixby;

    /**
     * Writes clientLatency, the one text column in timing_logs. All the other timing columns are
     * long timestamps.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateClientLatency;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCapsuleId;

    /**
     * The first of the timing_logs updaters. Each binds a long value and has no null branch for
     * the value itself.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateActivationEnd;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstWordSpoken;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastWordSpoken;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstAsrResponseRendered;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastAsrResponseRendered;

    private final SharedSQLiteStatement __preparedStmtOfUpdateButtonRelease;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstTtsResponseReceived;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastTtsResponseReceived;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstTtsResponseSpoken;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTtsPlayEnd;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstPermMessage;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstNlpResponseRendered;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFirstRendererEvent;

    private final SharedSQLiteStatement __preparedStmtOfUpdateWebViewLoadStart;

    private final SharedSQLiteStatement __preparedStmtOfUpdateWebViewLoadEnd;

    private final SharedSQLiteStatement __preparedStmtOfUpdateWebViewRenderingStart;

    private final SharedSQLiteStatement __preparedStmtOfUpdateWebViewRenderingEnd;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCeStarted;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCeFinished;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCeInterrupted;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRendererContentReceiveStart;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRendererContentReceiveEnd;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRendererGetContentStart;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRendererGetContentEnd;

    /**
     * Builds all adapters and shared statements up front, but only stores them. Each createQuery()
     * string is compiled when its statement is first acquired, so a typo in one SQL string fails
     * on that call, not here.
     */
    public TrackerLogDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds a CommonLog onto the common_logs insert. Nullable text fields go through bindNull,
        // because bindString rejects a null argument.
        this.__insertionAdapterOfCommonLog = new EntityInsertionAdapter<CommonLog>(__db) {
            @Override
            public String createQuery() {
                // The INSERT OR REPLACE clause means a row that clashes with an existing one on a
                // uniqueness constraint replaces it whole. No column of the old row survives. The
                // placeholder count must equal the column count, 19 here.
                return "INSERT OR REPLACE INTO `common_logs` (`requestId`,`priorRequestId`,`conversationId`,`clientBuildType`,`userId`,`svcId`,`canTypeId`,`requestType`,`timeZone`,`serverRegion`,`clientVersion`,`latitude`,`longitude`,`understandingPageViewed`,`isSent`,`capsuleId`,`os`,`modelId`,`supportEmbeddedBixby`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CommonLog value) {
                // Repeated null check for each reference-typed field. A null is stored as SQL
                // NULL, and the readers turn that back into a Java null.
                if (value.requestId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.requestId);
                }
                if (value.priorRequestId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.priorRequestId);
                }
                if (value.conversationId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.conversationId);
                }
                if (value.clientBuildType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.clientBuildType);
                }
                if (value.userId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.userId);
                }
                if (value.svcId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.svcId);
                }
                if (value.canTypeId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.canTypeId);
                }
                if (value.requestType == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.requestType);
                }
                if (value.timeZone == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.timeZone);
                }
                if (value.serverRegion == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.serverRegion);
                }
                if (value.clientVersion == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.clientVersion);
                }
                // Latitude and longitude are primitive doubles bound as REAL, so they can never be
                // NULL. An unset coordinate is stored as whatever default the entity holds.
                stmt.bindDouble(12, value.latitude);
                stmt.bindDouble(13, value.longitude);
                if (value.understandingPageViewed == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.understandingPageViewed);
                }
                // Booleans become integers: true binds 1 and false binds 0. The readers invert
                // this with "!= 0", so any non-zero stored value reads back as true.
                final int _tmp = value.isSent ? 1 : 0;
                stmt.bindLong(15, _tmp);
                if (value.capsuleId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.capsuleId);
                }
                if (value.os == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.os);
                }
                if (value.modelId == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.modelId);
                }
                // Same 1/0 encoding for supportEmbeddedBixby. updateSupportEmbeddedBixby writes
                // this column later in the same encoding.
                final int _tmp_1 = value.supportEmbeddedBixby ? 1 : 0;
                stmt.bindLong(19, _tmp_1);
            }
        };
        // Binds a UserExperienceLog onto the 38-column user_experience_logs insert. Index 1 is
        // requestId, which every updater for this table matches in its WHERE clause.
        this.__insertionAdapterOfUserExperienceLog = new EntityInsertionAdapter<UserExperienceLog>(__db) {
            @Override
            public String createQuery() {
                // The hyphenated names ces-error-id and grpc-error-code are backtick-quoted, as
                // they are in every statement that names them. Positions 30 and 31 in this list
                // must stay aligned with the binds for cesErrorId and grpcErrorCode.
                return "INSERT OR REPLACE INTO `user_experience_logs` (`requestId`,`eventType`,`asrCounter`,`isHandsFree`,`isQuickCommand`,`selected`,`clientLaunchMethod`,`connectedDevice`,`connectedDeviceId`,`appLaunchArgs`,`appLaunchActionId`,`appLaunchResponse`,`executionCapsuleId`,`executionGoal`,`executionError`,`interruptedCapsuleId`,`interruptedGoal`,`dialogMode`,`dialogText`,`speechText`,`foregroundAppOrCapsule`,`ttsVoiceType`,`actionFollowUpLabels`,`actionFollowUpStyle`,`intentResponseContext`,`assistantCloseType`,`errorCode`,`cesErrorCode`,`errorMessage`,`ces-error-id`,`grpc-error-code`,`purchaseConfirmationButtonClicked`,`signalStrength`,`deviceTimePlaceOccasion`,`multiDeviceWakeup`,`onDeviceBixby`,`isFolded`,`wakeupParams`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserExperienceLog value) {
                if (value.requestId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.requestId);
                }
                if (value.eventType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eventType);
                }
                // asrCounter is a primitive int bound as INTEGER, with no null case.
                // updateAsrCount later overwrites this same column.
                stmt.bindLong(3, value.asrCounter);
                // Three booleans in a row take indexes 4, 5 and 6 as 1 or 0. isHandsFree and
                // isQuickCommand have their own updaters; selected can only be set by a full
                // insert.
                final int _tmp = value.isHandsFree ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1 = value.isQuickCommand ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2 = value.selected ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                if (value.clientLaunchMethod == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.clientLaunchMethod);
                }
                if (value.connectedDevice == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.connectedDevice);
                }
                if (value.connectedDeviceId == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.connectedDeviceId);
                }
                if (value.appLaunchArgs == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.appLaunchArgs);
                }
                if (value.appLaunchActionId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.appLaunchActionId);
                }
                if (value.appLaunchResponse == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.appLaunchResponse);
                }
                if (value.executionCapsuleId == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.executionCapsuleId);
                }
                if (value.executionGoal == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.executionGoal);
                }
                if (value.executionError == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.executionError);
                }
                if (value.interruptedCapsuleId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.interruptedCapsuleId);
                }
                if (value.interruptedGoal == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.interruptedGoal);
                }
                if (value.dialogMode == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.dialogMode);
                }
                if (value.dialogText == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.dialogText);
                }
                if (value.speechText == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.speechText);
                }
                if (value.foregroundAppOrCapsule == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.foregroundAppOrCapsule);
                }
                if (value.ttsVoiceType == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.ttsVoiceType);
                }
                if (value.actionFollowUpLabels == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.actionFollowUpLabels);
                }
                if (value.actionFollowUpStyle == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.actionFollowUpStyle);
                }
                if (value.intentResponseContext == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.intentResponseContext);
                }
                if (value.assistantCloseType == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.assistantCloseType);
                }
                if (value.errorCode == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.errorCode);
                }
                if (value.cesErrorCode == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.cesErrorCode);
                }
                if (value.errorMessage == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.errorMessage);
                }
                if (value.cesErrorId == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.cesErrorId);
                }
                if (value.grpcErrorCode == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.grpcErrorCode);
                }
                if (value.purchaseConfirmationButtonClicked == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.purchaseConfirmationButtonClicked);
                }
                if (value.signalStrength == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.signalStrength);
                }
                if (value.deviceTimePlaceOccasion == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.deviceTimePlaceOccasion);
                }
                if (value.multiDeviceWakeup == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.multiDeviceWakeup);
                }
                if (value.onDeviceBixby == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.onDeviceBixby);
                }
                // isFolded at index 37 is the last boolean in the row. No updater touches it, so
                // it keeps the inserted value until the row is replaced.
                final int _tmp_3 = value.isFolded ? 1 : 0;
                stmt.bindLong(37, _tmp_3);
                if (value.wakeupParams == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.wakeupParams);
                }
            }
        };
        // Binds a UserTimingLog onto the 29-column timing_logs insert. The per-column timing
        // updaters only change rows that this insert has already created.
        this.__insertionAdapterOfTimingLog = new EntityInsertionAdapter<UserTimingLog>(__db) {
            @Override
            public String createQuery() {
                // Columns 3 through 28 are timestamps. activationStart and appLaunch appear only
                // here, since no updater in this class sets them after the insert.
                return "INSERT OR REPLACE INTO `timing_logs` (`requestId`,`eventType`,`activationStart`,`activationEnd`,`buttonRelease`,`firstWordSpoken`,`lastWordSpoken`,`webViewLoadStart`,`webViewLoadEnd`,`webViewRenderingStart`,`webViewRenderingEnd`,`firstASRResponseRendered`,`lastASRResponseRendered`,`firstTTSResponseReceived`,`lastTtsResponseReceived`,`firstTTSResponseSpoken`,`ttsPlayEnd`,`firstPermMessage`,`firstNLPResponseRendered`,`firstRendererEvent`,`rendererContentReceiveStart`,`rendererContentReceiveEnd`,`rendererGetContentStart`,`rendererGetContentEnd`,`ceStarted`,`ceFinished`,`ceInterrupted`,`appLaunch`,`clientLatency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserTimingLog value) {
                if (value.requestId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.requestId);
                }
                if (value.eventType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eventType);
                }
                // Every timestamp is a Java long bound directly. Because it cannot be null, a
                // moment that has not happened yet is stored as whatever default the entity holds,
                // often 0.
                stmt.bindLong(3, value.activationStart);
                stmt.bindLong(4, value.activationEnd);
                stmt.bindLong(5, value.buttonRelease);
                stmt.bindLong(6, value.firstWordSpoken);
                stmt.bindLong(7, value.lastWordSpoken);
                stmt.bindLong(8, value.webViewLoadStart);
                stmt.bindLong(9, value.webViewLoadEnd);
                stmt.bindLong(10, value.webViewRenderingStart);
                stmt.bindLong(11, value.webViewRenderingEnd);
                stmt.bindLong(12, value.firstASRResponseRendered);
                stmt.bindLong(13, value.lastASRResponseRendered);
                stmt.bindLong(14, value.firstTTSResponseReceived);
                stmt.bindLong(15, value.lastTtsResponseReceived);
                stmt.bindLong(16, value.firstTTSResponseSpoken);
                stmt.bindLong(17, value.ttsPlayEnd);
                stmt.bindLong(18, value.firstPermMessage);
                stmt.bindLong(19, value.firstNLPResponseRendered);
                stmt.bindLong(20, value.firstRendererEvent);
                stmt.bindLong(21, value.rendererContentReceiveStart);
                stmt.bindLong(22, value.rendererContentReceiveEnd);
                stmt.bindLong(23, value.rendererGetContentStart);
                stmt.bindLong(24, value.rendererGetContentEnd);
                stmt.bindLong(25, value.ceStarted);
                stmt.bindLong(26, value.ceFinished);
                stmt.bindLong(27, value.ceInterrupted);
                // appLaunch at index 28 is the last long. Index 29 then switches back to nullable
                // text for clientLatency.
                stmt.bindLong(28, value.appLaunch);
                // clientLatency is the only string column in timing_logs. It gets the same
                // null-to-NULL handling as the text columns in the other tables.
                if (value.clientLatency == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.clientLatency);
                }
            }
        };
        // Binds a UserPivotLog onto the 11-column user_pivot_logs insert. All columns are nullable
        // text except the final boolean.
        this.__insertionAdapterOfUserPivotLog = new EntityInsertionAdapter<UserPivotLog>(__db) {
            @Override
            public String createQuery() {
                // previousRequestId and previousCapsuleId are plain text copies. The database does
                // not link them to other rows.
                return "INSERT OR REPLACE INTO `user_pivot_logs` (`requestId`,`eventType`,`userId`,`svcId`,`canTypeId`,`conversationId`,`capsuleId`,`previousRequestId`,`previousCapsuleId`,`utterance`,`isNoneOfCapsuleSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserPivotLog value) {
                if (value.requestId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.requestId);
                }
                if (value.eventType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eventType);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.svcId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.svcId);
                }
                if (value.canTypeId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.canTypeId);
                }
                if (value.conversationId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.conversationId);
                }
                if (value.capsuleId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.capsuleId);
                }
                if (value.previousRequestId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.previousRequestId);
                }
                if (value.previousCapsuleId == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.previousCapsuleId);
                }
                if (value.utterance == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.utterance);
                }
                // isNoneOfCapsuleSelected is stored as 1 or 0 and read back in
                // getUserPivotLogByRequestId with "!= 0".
                final int _tmp = value.isNoneOfCapsuleSelected ? 1 : 0;
                stmt.bindLong(11, _tmp);
            }
        };
        // Binds a RunestoneLog onto the 12-column runestone_logs insert. Every column is nullable
        // text.
        this.__insertionAdapterOfRunestoneLog = new EntityInsertionAdapter<RunestoneLog>(__db) {
            @Override
            public String createQuery() {
                // time, place and occasion are bound as strings at indexes 10 to 12. A null Java
                // field becomes NULL and reads back as null.
                return "INSERT OR REPLACE INTO `runestone_logs` (`requestId`,`eventType`,`userId`,`svcId`,`canTypeId`,`conversationId`,`modelId`,`serverRegion`,`clientVersion`,`time`,`place`,`occasion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final RunestoneLog value) {
                if (value.requestId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.requestId);
                }
                if (value.eventType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eventType);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.svcId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.svcId);
                }
                if (value.canTypeId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.canTypeId);
                }
                if (value.conversationId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.conversationId);
                }
                if (value.modelId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.modelId);
                }
                if (value.serverRegion == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.serverRegion);
                }
                if (value.clientVersion == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.clientVersion);
                }
                if (value.time == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.time);
                }
                if (value.place == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.place);
                }
                if (value.occasion == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.occasion);
                }
            }
        };
        // Deletes by requestId alone. Rows for the same id in user_experience_logs, timing_logs
        // and the other tables remain.
        this.__preparedStmtOfDeleteCommonLog = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With "WHERE requestId=?" and a NULL bound, nothing matches, because NULL = NULL
                // is not true in SQL. A null id therefore deletes no rows.
                final String _query = "DELETE from common_logs WHERE requestId=?";
                return _query;
            }
        };
        // Every updater statement from here on uses the same shape: parameter 1 is the new value
        // and parameter 2 is the requestId.
        this.__preparedStmtOfUpdateRequestType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the row whose requestId equals parameter 2 changes; other rows are
                // untouched. If no row matches, the statement succeeds and changes nothing.
                final String _query = "UPDATE common_logs SET requestType=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnderstandingPageViewed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE common_logs SET understandingPageViewed=? WHERE requestId=?";
                return _query;
            }
        };
        // Sets asrCounter outright rather than incrementing it. Callers must pass the full count,
        // not a delta.
        this.__preparedStmtOfUpdateAsrCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET asrCounter=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDialogMode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET dialogMode=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDialogText = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET dialogText=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSpeechText = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET speechText=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateExecutionCapsuleId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET executionCapsuleId=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateExecutionGoal = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET executionGoal=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateExecutionError = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET executionError=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAppLaunchActionId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET appLaunchActionId=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAppLaunchResponse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET appLaunchResponse=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAppLaunchArgs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET appLaunchArgs=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateInterruptedCapsuleId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET interruptedCapsuleId=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateInterruptedGoal = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET interruptedGoal=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTtsVoiceType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET ttsVoiceType=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateActionFollowUpLabels = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET actionFollowUpLabels=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateActionFollowUpStyle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET actionFollowUpStyle=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAssistantCloseType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET assistantCloseType=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIntentResponseContext = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET intentResponseContext=? WHERE requestId=?";
                return _query;
            }
        };
        // Boolean column written through an integer parameter. The matching method converts the
        // Java boolean to 1 or 0 before binding.
        this.__preparedStmtOfUpdateIsHandsFree = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET isHandsFree=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIsQuickCommand = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET isQuickCommand=? WHERE requestId=?";
                return _query;
            }
        };
        // Writes common_logs, so it needs a common_logs row for the id. A user_experience_logs row
        // with the same id is not enough.
        this.__preparedStmtOfUpdateSupportEmbeddedBixby = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE common_logs SET supportEmbeddedBixby=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateErrorCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET errorCode=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCesErrorCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET cesErrorCode=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateErrorMessageCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The column set here is errorMessage. It is reached through
                // updateErrorMessageCode.
                final String _query = "UPDATE user_experience_logs SET errorMessage=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePurchaseConfirmationButtonClicked = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET purchaseConfirmationButtonClicked=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCesErrorId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Backticks quote ces-error-id. Unquoted, SQLite would read it as the expression
                // ces minus error minus id.
                final String _query = "UPDATE user_experience_logs SET `ces-error-id`=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateGrpcErrorCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same quoting need as the line above, for grpc-error-code.
                final String _query = "UPDATE user_experience_logs SET `grpc-error-code`=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSignalStrength = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET signalStrength=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnDeviceBixby = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE user_experience_logs SET onDeviceBixby=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateClientLatency = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes text into timing_logs.clientLatency. Its updater takes a String, unlike
                // the long-valued timing updaters.
                final String _query = "UPDATE timing_logs SET clientLatency=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCapsuleId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // capsuleId is updated in common_logs only. user_pivot_logs also has a capsuleId
                // column, and it is not affected.
                final String _query = "UPDATE common_logs SET capsuleId=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateActivationEnd = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets one timestamp on an existing timing row. Like every updater, it leaves all
                // other columns of that row as they were.
                final String _query = "UPDATE timing_logs SET activationEnd=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFirstWordSpoken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET firstWordSpoken=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastWordSpoken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Overwrites lastWordSpoken each time it is called, so the final call for a
                // request decides the stored value.
                final String _query = "UPDATE timing_logs SET lastWordSpoken=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFirstAsrResponseRendered = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET firstAsrResponseRendered=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastAsrResponseRendered = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET lastAsrResponseRendered=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateButtonRelease = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets buttonRelease on the timing row. This column is third in the insert list,
                // just after activationEnd.
                final String _query = "UPDATE timing_logs SET buttonRelease=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFirstTtsResponseReceived = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET firstTtsResponseReceived=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastTtsResponseReceived = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET lastTtsResponseReceived=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFirstTtsResponseSpoken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET firstTtsResponseSpoken=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTtsPlayEnd = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets ttsPlayEnd on the timing row for the given request.
                final String _query = "UPDATE timing_logs SET ttsPlayEnd=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFirstPermMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET firstPermMessage=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFirstNlpResponseRendered = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET firstNlpResponseRendered=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFirstRendererEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets firstRendererEvent. It is a plain overwrite: if called more than once, the
                // value of the last call is kept.
                final String _query = "UPDATE timing_logs SET firstRendererEvent=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateWebViewLoadStart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The four webView columns each have their own statement, so each timestamp can be
                // recorded as the event happens.
                final String _query = "UPDATE timing_logs SET webViewLoadStart=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateWebViewLoadEnd = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET webViewLoadEnd=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateWebViewRenderingStart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET webViewRenderingStart=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateWebViewRenderingEnd = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET webViewRenderingEnd=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCeStarted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // ceStarted, ceFinished and ceInterrupted are independent columns. Nothing here
                // forces one to be set before another.
                final String _query = "UPDATE timing_logs SET ceStarted=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCeFinished = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET ceFinished=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCeInterrupted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET ceInterrupted=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRendererContentReceiveStart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The four renderer columns follow: two for content receive, then two for get
                // content, each with a start and an end.
                final String _query = "UPDATE timing_logs SET rendererContentReceiveStart=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRendererContentReceiveEnd = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET rendererContentReceiveEnd=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRendererGetContentStart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET rendererGetContentStart=? WHERE requestId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRendererGetContentEnd = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE timing_logs SET rendererGetContentEnd=? WHERE requestId=?";
                return _query;
            }
        };
    }

    /**
     * Declares that no type converters are needed. Every field here is a String, a number or a
     * boolean, each mapped directly to a SQLite type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Stores a CommonLog as one replacing insert inside its own transaction. An existing
     * common_logs row that clashes with it is replaced whole, not merged.
     */
    @Override
    public void insert(final CommonLog commonLog) {
        // Room check that throws if this blocking call is made while a coroutine-based transaction
        // is suspended on the same database. That blocks a hidden deadlock between the two.
        __db.assertNotSuspendingTransaction();
        // The transaction wraps a single statement. If the caller already holds a transaction,
        // Room nests this one inside it.
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, runs the bind() shown above, executes the
            // insert and releases the statement.
            __insertionAdapterOfCommonLog.insert(commonLog);
            // Marks success only after the insert returns. If the insert throws, this is skipped
            // and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always closes. Without it, a thrown insert would leave
            // the database locked in an open transaction.
            __db.endTransaction();
        }
    }

    /**
     * Same transaction framing as the CommonLog insert, using the 38-column user_experience_logs
     * adapter.
     */
    @Override
    public void insert(final UserExperienceLog userExperienceLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserExperienceLog.insert(userExperienceLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one UserTimingLog in its own transaction. A replacing insert resets every timestamp
     * column to the values held by the given object.
     */
    @Override
    public void insert(final UserTimingLog timingLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A replacing insert on a row that already holds timestamps replaces the whole row.
            // Earlier updater calls for this id are lost unless the given object carries them.
            __insertionAdapterOfTimingLog.insert(timingLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts a UserPivotLog. Because this table has no column updaters, re-inserting is the only
     * way to change a stored pivot row.
     */
    @Override
    public void insert(final UserPivotLog userPivotLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserPivotLog.insert(userPivotLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts a RunestoneLog in its own transaction. It has the same replace-on-clash behaviour as
     * the other inserts.
     */
    @Override
    public void insert(final RunestoneLog runestoneLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRunestoneLog.insert(runestoneLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the common_logs row for one request in a transaction. When no row matches, nothing
     * happens and no error is raised.
     */
    @Override
    public void deleteCommonLog(final String requestId) {
        __db.assertNotSuspendingTransaction();
        // acquire() hands back the shared compiled statement, or a fresh one if another thread
        // holds it. The statement must be handed back by release() in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommonLog.acquire();
        // bindString rejects null, so a null id is bound as SQL NULL. That NULL then matches no
        // row.
        if (requestId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, requestId);
        }
        // Parameters are bound before the transaction opens. Only the execute step runs inside it.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed. This method does not pass
            // that count back to its caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction in the same finally, so a failing delete still returns
            // the statement for reuse.
            __preparedStmtOfDeleteCommonLog.release(_stmt);
        }
    }

    /**
     * Sets requestType on common_logs for one id. The Java parameters come as (id, value), but the
     * SQL binds the value at 1 and the id at 2.
     */
    @Override
    public void updateRequestType(final String requestId, final String requestType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRequestType.acquire();
        // Binding order follows the SQL placeholders, not the parameter list. Swapping these two
        // indexes would search by the value and write the id.
        if (requestType == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, requestType);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRequestType.release(_stmt);
        }
    }

    /**
     * Writes understandingPageViewed on common_logs. A null argument stores NULL, which
     * getCommonLogByRequestId reads back as null.
     */
    @Override
    public void updateUnderstandingPageViewed(final String requestId,
            final String understandingPageViewed) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnderstandingPageViewed.acquire();
        if (understandingPageViewed == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, understandingPageViewed);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUnderstandingPageViewed.release(_stmt);
        }
    }

    /**
     * Overwrites asrCounter with the given int. For example, passing 3 stores 3 no matter what the
     * column held before.
     */
    @Override
    public void updateAsrCount(final String requestId, final int asrCount) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAsrCount.acquire();
        // bindLong widens the int. No null branch is needed, since a primitive int is always
        // present.
        _stmt.bindLong(1, asrCount);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAsrCount.release(_stmt);
        }
    }

    /**
     * Sets dialogMode on user_experience_logs. If insert(UserExperienceLog) has not yet run for
     * this id, the UPDATE matches nothing.
     */
    @Override
    public void updateDialogMode(final String requestId, final String dialogMode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDialogMode.acquire();
        if (dialogMode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, dialogMode);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDialogMode.release(_stmt);
        }
    }

    /**
     * Sets dialogText on user_experience_logs. A null argument clears the column to NULL.
     */
    @Override
    public void updateDialogText(final String requestId, final String dialogText) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDialogText.acquire();
        if (dialogText == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, dialogText);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDialogText.release(_stmt);
        }
    }

    /**
     * Sets speechText for one request. The text is bound as a parameter, not spliced into the SQL,
     * so quotes or semicolons in it are stored as written.
     */
    @Override
    public void updateSpeechText(final String requestId, final String speechText) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpeechText.acquire();
        if (speechText == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, speechText);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSpeechText.release(_stmt);
        }
    }

    /**
     * Sets executionCapsuleId on user_experience_logs. It is separate from capsuleId in
     * common_logs, which updateCapsuleId handles.
     */
    @Override
    public void updateExecutionCapsuleId(final String requestId, final String executionCapsuleId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutionCapsuleId.acquire();
        if (executionCapsuleId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, executionCapsuleId);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateExecutionCapsuleId.release(_stmt);
        }
    }

    /**
     * Writes executionGoal for the request. It pairs with executionCapsuleId and executionError,
     * but each is set by its own call and transaction.
     */
    @Override
    public void updateExecutionGoal(final String requestId, final String executionGoal) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutionGoal.acquire();
        if (executionGoal == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, executionGoal);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateExecutionGoal.release(_stmt);
        }
    }

    /**
     * Records executionError as text. Each call replaces the previous value, so only the last
     * error per request is kept.
     */
    @Override
    public void updateExecutionError(final String requestId, final String executionError) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutionError.acquire();
        if (executionError == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, executionError);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateExecutionError.release(_stmt);
        }
    }

    /**
     * Sets appLaunchActionId on user_experience_logs. The statement field and the SQL name the
     * same column.
     */
    @Override
    public void updateAppLaunchActionId(final String requestId, final String appLaunchActionId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppLaunchActionId.acquire();
        if (appLaunchActionId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, appLaunchActionId);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAppLaunchActionId.release(_stmt);
        }
    }

    /**
     * Sets appLaunchResponse. The three appLaunch columns are independent, so calling one updater
     * does not clear the others.
     */
    @Override
    public void updateAppLaunchResponse(final String requestId, final String appLaunchResponse) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppLaunchResponse.acquire();
        if (appLaunchResponse == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, appLaunchResponse);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAppLaunchResponse.release(_stmt);
        }
    }

    /**
     * Writes appLaunchArgs as one string. Any structure inside it is left to the caller and stored
     * as is.
     */
    @Override
    public void updateAppLaunchArgs(final String requestId, final String appLaunchArgs) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppLaunchArgs.acquire();
        if (appLaunchArgs == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, appLaunchArgs);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAppLaunchArgs.release(_stmt);
        }
    }

    /**
     * Sets interruptedCapsuleId for the request. Passing null stores NULL and erases an earlier
     * value.
     */
    @Override
    public void updateInterruptedCapsuleId(final String requestId, final String interruptedCapsuleId
    ) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterruptedCapsuleId.acquire();
        if (interruptedCapsuleId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, interruptedCapsuleId);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateInterruptedCapsuleId.release(_stmt);
        }
    }

    /**
     * Sets interruptedGoal, the partner column to interruptedCapsuleId. Each update runs in its
     * own transaction, so the two are not written atomically.
     */
    @Override
    public void updateInterruptedGoal(final String requestId, final String interruptedGoal) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterruptedGoal.acquire();
        if (interruptedGoal == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, interruptedGoal);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateInterruptedGoal.release(_stmt);
        }
    }

    /**
     * Sets ttsVoiceType on user_experience_logs for one request.
     */
    @Override
    public void updateTtsVoiceType(final String requestId, final String ttsVoiceType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTtsVoiceType.acquire();
        if (ttsVoiceType == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, ttsVoiceType);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTtsVoiceType.release(_stmt);
        }
    }

    /**
     * Writes actionFollowUpLabels as a single text value. Joining several labels into it is up to
     * the caller.
     */
    @Override
    public void updateActionFollowUpLabels(final String requestId, final String actionFollowUpLabels
    ) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionFollowUpLabels.acquire();
        if (actionFollowUpLabels == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, actionFollowUpLabels);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateActionFollowUpLabels.release(_stmt);
        }
    }

    /**
     * Writes actionFollowUpStyle for the request. If the id has no row, nothing changes and no
     * error is raised.
     */
    @Override
    public void updateActionFollowUpStyle(final String requestId, final String actionFollowUpStyle) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionFollowUpStyle.acquire();
        if (actionFollowUpStyle == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, actionFollowUpStyle);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateActionFollowUpStyle.release(_stmt);
        }
    }

    /**
     * Records assistantCloseType on user_experience_logs. Repeated calls overwrite the column, so
     * the last one wins.
     */
    @Override
    public void updateAssistantCloseType(final String requestId, final String assistantCloseType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssistantCloseType.acquire();
        if (assistantCloseType == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, assistantCloseType);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAssistantCloseType.release(_stmt);
        }
    }

    /**
     * Sets intentResponseContext as text, bound in the usual order: value first, then id.
     */
    @Override
    public void updateIntentResponseContext(final String requestId,
            final String intentResponseContext) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIntentResponseContext.acquire();
        if (intentResponseContext == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, intentResponseContext);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIntentResponseContext.release(_stmt);
        }
    }

    /**
     * Stores isHandsFree as 1 or 0. For example, passing true writes 1, and the readers turn 1
     * back into true.
     */
    @Override
    public void updateIsHandsFree(final String requestId, final boolean isHandsFree) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsHandsFree.acquire();
        // The boolean is converted before binding because the column is written through bindLong,
        // not a boolean binder.
        final int _tmp = isHandsFree ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsHandsFree.release(_stmt);
        }
    }

    /**
     * Stores isQuickCommand as 1 or 0 in user_experience_logs, using the same encoding as the
     * insert adapter.
     */
    @Override
    public void updateIsQuickCommand(final String requestId, final boolean isQuickCommand) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsQuickCommand.acquire();
        final int _tmp = isQuickCommand ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsQuickCommand.release(_stmt);
        }
    }

    /**
     * The one boolean updater aimed at common_logs. It writes supportEmbeddedBixby as 1 or 0
     * there.
     */
    @Override
    public void updateSupportEmbeddedBixby(final String requestId,
            final boolean supportEmbeddedBixby) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSupportEmbeddedBixby.acquire();
        final int _tmp = supportEmbeddedBixby ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSupportEmbeddedBixby.release(_stmt);
        }
    }

    /**
     * Sets errorCode on user_experience_logs. This is separate from cesErrorCode and
     * grpc-error-code, each of which has its own updater.
     */
    @Override
    public void updateErrorCode(final String requestId, final String errorCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorCode.acquire();
        if (errorCode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, errorCode);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateErrorCode.release(_stmt);
        }
    }

    /**
     * Writes cesErrorCode for the request. A null argument clears it to NULL.
     */
    @Override
    public void updateCesErrorCode(final String requestId, final String cesErrorCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCesErrorCode.acquire();
        if (cesErrorCode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, cesErrorCode);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCesErrorCode.release(_stmt);
        }
    }

    /**
     * Despite the method name, this writes the errorMessage column. The parameter is named
     * errorMessage to match.
     */
    @Override
    public void updateErrorMessageCode(final String requestId, final String errorMessage) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorMessageCode.acquire();
        if (errorMessage == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, errorMessage);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateErrorMessageCode.release(_stmt);
        }
    }

    /**
     * Stores purchaseConfirmationButtonClicked as text rather than as a 1/0 flag. The column is
     * bound with bindString, unlike the boolean columns.
     */
    @Override
    public void updatePurchaseConfirmationButtonClicked(final String requestId,
            final String purchaseConfirmationButtonClicked) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePurchaseConfirmationButtonClicked.acquire();
        if (purchaseConfirmationButtonClicked == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, purchaseConfirmationButtonClicked);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePurchaseConfirmationButtonClicked.release(_stmt);
        }
    }

    /**
     * Writes the backtick-quoted ces-error-id column from the cesErrorId argument.
     */
    @Override
    public void updateCesErrorId(final String requestId, final String cesErrorId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCesErrorId.acquire();
        if (cesErrorId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, cesErrorId);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCesErrorId.release(_stmt);
        }
    }

    /**
     * Writes the quoted grpc-error-code column as a string, so codes are stored as text, not
     * integers.
     */
    @Override
    public void updateGrpcErrorCode(final String requestId, final String grpcErrorCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGrpcErrorCode.acquire();
        if (grpcErrorCode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, grpcErrorCode);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateGrpcErrorCode.release(_stmt);
        }
    }

    /**
     * Stores signalStrength as text on user_experience_logs. Numeric readings are not converted
     * here.
     */
    @Override
    public void updateSignalStrength(final String requestId, final String signalStrength) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignalStrength.acquire();
        if (signalStrength == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, signalStrength);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSignalStrength.release(_stmt);
        }
    }

    /**
     * Writes onDeviceBixby, a text column in user_experience_logs. It is unrelated to the boolean
     * supportEmbeddedBixby column in common_logs.
     */
    @Override
    public void updateOnDeviceBixby(final String requestId, final String onDeviceBixby) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnDeviceBixby.acquire();
        if (onDeviceBixby == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, onDeviceBixby);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOnDeviceBixby.release(_stmt);
        }
    }

    /**
     * Writes clientLatency into timing_logs as text. It is the only string-valued updater for that
     * table.
     */
    @Override
    public void updateClientLatency(final String requestId, final String clientLatency) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClientLatency.acquire();
        if (clientLatency == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, clientLatency);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateClientLatency.release(_stmt);
        }
    }

    /**
     * Sets capsuleId on common_logs only. user_pivot_logs has its own capsuleId column, which this
     * does not touch.
     */
    @Override
    public void updateCapsuleId(final String requestId, final String capsuleId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCapsuleId.acquire();
        if (capsuleId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, capsuleId);
        }
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCapsuleId.release(_stmt);
        }
    }

    /**
     * Sets the long timestamp activationEnd on timing_logs. If no timing row exists for the id
     * yet, nothing is written; insert the UserTimingLog first.
     */
    @Override
    public void updateActivationEnd(final String requestId, final long activationEnd) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivationEnd.acquire();
        // The long is bound at index 1 with no null path, so every call writes a concrete number.
        _stmt.bindLong(1, activationEnd);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateActivationEnd.release(_stmt);
        }
    }

    /**
     * Records firstWordSpoken. The method does not guard the "first" in the name: a second call
     * overwrites the first value.
     */
    @Override
    public void updateFirstWordSpoken(final String requestId, final long firstWordSpoken) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstWordSpoken.acquire();
        _stmt.bindLong(1, firstWordSpoken);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFirstWordSpoken.release(_stmt);
        }
    }

    /**
     * Records lastWordSpoken as a long. Calling it for each word keeps only the most recent value.
     */
    @Override
    public void updateLastWordSpoken(final String requestId, final long lastWordSpoken) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastWordSpoken.acquire();
        _stmt.bindLong(1, lastWordSpoken);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLastWordSpoken.release(_stmt);
        }
    }

    /**
     * Sets the first-rendered timestamp for the response. It overwrites any value inserted with
     * the row.
     */
    @Override
    public void updateFirstAsrResponseRendered(final String requestId,
            final long firstAsrResponseRendered) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstAsrResponseRendered.acquire();
        _stmt.bindLong(1, firstAsrResponseRendered);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFirstAsrResponseRendered.release(_stmt);
        }
    }

    /**
     * Sets the last-rendered timestamp. Because it is a plain overwrite, repeated calls move it
     * forward to the latest passed value.
     */
    @Override
    public void updateLastAsrResponseRendered(final String requestId,
            final long lastAsrResponseRendered) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastAsrResponseRendered.acquire();
        _stmt.bindLong(1, lastAsrResponseRendered);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLastAsrResponseRendered.release(_stmt);
        }
    }

    /**
     * Stores buttonRelease for the request's timing row.
     */
    @Override
    public void updateButtonRelease(final String requestId, final long buttonRelease) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateButtonRelease.acquire();
        _stmt.bindLong(1, buttonRelease);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateButtonRelease.release(_stmt);
        }
    }

    /**
     * Sets the first-received timestamp. The parameter spells TTS in capitals; the value is bound
     * the same way regardless.
     */
    @Override
    public void updateFirstTtsResponseReceived(final String requestId,
            final long firstTTSResponseReceived) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstTtsResponseReceived.acquire();
        _stmt.bindLong(1, firstTTSResponseReceived);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFirstTtsResponseReceived.release(_stmt);
        }
    }

    /**
     * Overwrites lastTtsResponseReceived. Calling it on each received chunk leaves the final
     * chunk's time stored.
     */
    @Override
    public void updateLastTtsResponseReceived(final String requestId,
            final long lastTtsResponseReceived) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastTtsResponseReceived.acquire();
        _stmt.bindLong(1, lastTtsResponseReceived);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLastTtsResponseReceived.release(_stmt);
        }
    }

    /**
     * Writes firstTtsResponseSpoken. As with the other "first" setters, a later call replaces the
     * earlier one.
     */
    @Override
    public void updateFirstTtsResponseSpoken(final String requestId,
            final long firstTTSResponseSpoken) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstTtsResponseSpoken.acquire();
        _stmt.bindLong(1, firstTTSResponseSpoken);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFirstTtsResponseSpoken.release(_stmt);
        }
    }

    /**
     * Sets ttsPlayEnd on timing_logs. If the timing row is absent, nothing is written.
     */
    @Override
    public void updateTtsPlayEnd(final String requestId, final long ttsPlayEnd) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTtsPlayEnd.acquire();
        _stmt.bindLong(1, ttsPlayEnd);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTtsPlayEnd.release(_stmt);
        }
    }

    /**
     * Stores firstPermMessage as a long timestamp.
     */
    @Override
    public void updateFirstPermMessage(final String requestId, final long firstPermMessage) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstPermMessage.acquire();
        _stmt.bindLong(1, firstPermMessage);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFirstPermMessage.release(_stmt);
        }
    }

    /**
     * Sets firstNlpResponseRendered on timing_logs from the long argument.
     */
    @Override
    public void updateFirstNlpResponseRendered(final String requestId,
            final long firstNLPResponseRendered) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstNlpResponseRendered.acquire();
        _stmt.bindLong(1, firstNLPResponseRendered);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFirstNlpResponseRendered.release(_stmt);
        }
    }

    /**
     * Records firstRendererEvent for the request.
     */
    @Override
    public void updateFirstRendererEvent(final String requestId, final long firstRendererEvent) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstRendererEvent.acquire();
        _stmt.bindLong(1, firstRendererEvent);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFirstRendererEvent.release(_stmt);
        }
    }

    /**
     * Sets webViewLoadStart. The parameter is simply named value here, but it is bound the same
     * way as in the named-parameter setters.
     */
    @Override
    public void updateWebViewLoadStart(final String requestId, final long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewLoadStart.acquire();
        _stmt.bindLong(1, value);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateWebViewLoadStart.release(_stmt);
        }
    }

    /**
     * Sets webViewLoadEnd. Nothing checks that it is later than webViewLoadStart.
     */
    @Override
    public void updateWebViewLoadEnd(final String requestId, final long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewLoadEnd.acquire();
        _stmt.bindLong(1, value);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateWebViewLoadEnd.release(_stmt);
        }
    }

    /**
     * Sets webViewRenderingStart on the timing row.
     */
    @Override
    public void updateWebViewRenderingStart(final String requestId, final long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewRenderingStart.acquire();
        _stmt.bindLong(1, value);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateWebViewRenderingStart.release(_stmt);
        }
    }

    /**
     * Sets webViewRenderingEnd. Ordering against the start value is not checked.
     */
    @Override
    public void updateWebViewRenderingEnd(final String requestId, final long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewRenderingEnd.acquire();
        _stmt.bindLong(1, value);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateWebViewRenderingEnd.release(_stmt);
        }
    }

    /**
     * Sets ceStarted for the request.
     */
    @Override
    public void updateCeStarted(final String requestId, final long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCeStarted.acquire();
        _stmt.bindLong(1, value);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCeStarted.release(_stmt);
        }
    }

    /**
     * Sets ceFinished. It is independent of ceInterrupted, so a row can hold both values.
     */
    @Override
    public void updateCeFinished(final String requestId, final long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCeFinished.acquire();
        _stmt.bindLong(1, value);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCeFinished.release(_stmt);
        }
    }

    /**
     * Sets ceInterrupted with the given long.
     */
    @Override
    public void updateCeInterrupted(final String requestId, final long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCeInterrupted.acquire();
        _stmt.bindLong(1, value);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCeInterrupted.release(_stmt);
        }
    }

    /**
     * Sets rendererContentReceiveStart on the timing row for this id.
     */
    @Override
    public void updateRendererContentReceiveStart(final String requestId,
            final long rendererContentReceiveStart) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererContentReceiveStart.acquire();
        _stmt.bindLong(1, rendererContentReceiveStart);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRendererContentReceiveStart.release(_stmt);
        }
    }

    /**
     * Sets rendererContentReceiveEnd. The start and end columns are written by separate calls and
     * transactions.
     */
    @Override
    public void updateRendererContentReceiveEnd(final String requestId,
            final long rendererContentReceiveEnd) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererContentReceiveEnd.acquire();
        _stmt.bindLong(1, rendererContentReceiveEnd);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRendererContentReceiveEnd.release(_stmt);
        }
    }

    /**
     * Sets rendererGetContentStart for the request.
     */
    @Override
    public void updateRendererGetContentStart(final String requestId,
            final long rendererGetContentStart) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererGetContentStart.acquire();
        _stmt.bindLong(1, rendererGetContentStart);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRendererGetContentStart.release(_stmt);
        }
    }

    /**
     * Sets rendererGetContentEnd, the last of the per-column timing updaters.
     */
    @Override
    public void updateRendererGetContentEnd(final String requestId,
            final long rendererGetContentEnd) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererGetContentEnd.acquire();
        _stmt.bindLong(1, rendererGetContentEnd);
        if (requestId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, requestId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRendererGetContentEnd.release(_stmt);
        }
    }

    /**
     * Reads one common_logs row by requestId and maps it to a CommonLog. It returns null when no
     * row matches, including when the id is null.
     */
    @Override
    public CommonLog getCommonLogByRequestId(final String requestId) {
        final String _sql = "SELECT * FROM common_logs WHERE requestId=?";
        // Takes a pooled query object sized for one argument. It must go back to the pool through
        // release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id is bound as NULL. "requestId=NULL" is never true, so this leads straight to
        // the null result.
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, requestId);
        }
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is used directly rather than copied into memory first, so
        // it must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before reading. A missing column throws
            // here instead of returning a half-filled object.
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfPriorRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "priorRequestId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfClientBuildType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBuildType");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSvcId = CursorUtil.getColumnIndexOrThrow(_cursor, "svcId");
            final int _cursorIndexOfCanTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "canTypeId");
            final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfServerRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRegion");
            final int _cursorIndexOfClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "clientVersion");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfUnderstandingPageViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "understandingPageViewed");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfSupportEmbeddedBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmbeddedBixby");
            final CommonLog _result;
            // Only the first row is read. If several rows shared a requestId, the rest would be
            // ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                // requestId is passed to the constructor; every other field is set afterwards by
                // direct assignment.
                _result = new CommonLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfPriorRequestId)) {
                    _result.priorRequestId = null;
                } else {
                    _result.priorRequestId = _cursor.getString(_cursorIndexOfPriorRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.conversationId = null;
                } else {
                    _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                if (_cursor.isNull(_cursorIndexOfClientBuildType)) {
                    _result.clientBuildType = null;
                } else {
                    _result.clientBuildType = _cursor.getString(_cursorIndexOfClientBuildType);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfSvcId)) {
                    _result.svcId = null;
                } else {
                    _result.svcId = _cursor.getString(_cursorIndexOfSvcId);
                }
                if (_cursor.isNull(_cursorIndexOfCanTypeId)) {
                    _result.canTypeId = null;
                } else {
                    _result.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestType)) {
                    _result.requestType = null;
                } else {
                    _result.requestType = _cursor.getString(_cursorIndexOfRequestType);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _result.timeZone = null;
                } else {
                    _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfServerRegion)) {
                    _result.serverRegion = null;
                } else {
                    _result.serverRegion = _cursor.getString(_cursorIndexOfServerRegion);
                }
                if (_cursor.isNull(_cursorIndexOfClientVersion)) {
                    _result.clientVersion = null;
                } else {
                    _result.clientVersion = _cursor.getString(_cursorIndexOfClientVersion);
                }
                // Doubles are read without a null check. A primitive field cannot hold null, so
                // whatever getDouble returns is stored.
                _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                if (_cursor.isNull(_cursorIndexOfUnderstandingPageViewed)) {
                    _result.understandingPageViewed = null;
                } else {
                    _result.understandingPageViewed = _cursor.getString(_cursorIndexOfUnderstandingPageViewed);
                }
                // isSent is read as an int and turned into a boolean: 0 gives false, and 1 or any
                // other non-zero value gives true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSent);
                _result.isSent = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _result.capsuleId = null;
                } else {
                    _result.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfOs)) {
                    _result.os = null;
                } else {
                    _result.os = _cursor.getString(_cursorIndexOfOs);
                }
                if (_cursor.isNull(_cursorIndexOfModelId)) {
                    _result.modelId = null;
                } else {
                    _result.modelId = _cursor.getString(_cursorIndexOfModelId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportEmbeddedBixby);
                _result.supportEmbeddedBixby = _tmp_1 != 0;
            } else {
                // No matching row gives null, not an empty CommonLog, so callers must check for
                // null.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query always happen, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the common_logs row with the greatest requestId, or null for an empty table.
     * "Latest" means highest in sort order, not most recently inserted.
     */
    @Override
    public CommonLog getLatestCommonLog() {
        // Sorting is by the stored requestId value. For text ids this compares character by
        // character, so "r-9" ranks above "r-10" and would be returned first.
        final String _sql = "SELECT * FROM common_logs ORDER BY requestId DESC LIMIT 1";
        // Zero arguments, since this query has no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfPriorRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "priorRequestId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfClientBuildType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBuildType");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSvcId = CursorUtil.getColumnIndexOrThrow(_cursor, "svcId");
            final int _cursorIndexOfCanTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "canTypeId");
            final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfServerRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRegion");
            final int _cursorIndexOfClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "clientVersion");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfUnderstandingPageViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "understandingPageViewed");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfSupportEmbeddedBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmbeddedBixby");
            final CommonLog _result;
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new CommonLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfPriorRequestId)) {
                    _result.priorRequestId = null;
                } else {
                    _result.priorRequestId = _cursor.getString(_cursorIndexOfPriorRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.conversationId = null;
                } else {
                    _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                if (_cursor.isNull(_cursorIndexOfClientBuildType)) {
                    _result.clientBuildType = null;
                } else {
                    _result.clientBuildType = _cursor.getString(_cursorIndexOfClientBuildType);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfSvcId)) {
                    _result.svcId = null;
                } else {
                    _result.svcId = _cursor.getString(_cursorIndexOfSvcId);
                }
                if (_cursor.isNull(_cursorIndexOfCanTypeId)) {
                    _result.canTypeId = null;
                } else {
                    _result.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestType)) {
                    _result.requestType = null;
                } else {
                    _result.requestType = _cursor.getString(_cursorIndexOfRequestType);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _result.timeZone = null;
                } else {
                    _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfServerRegion)) {
                    _result.serverRegion = null;
                } else {
                    _result.serverRegion = _cursor.getString(_cursorIndexOfServerRegion);
                }
                if (_cursor.isNull(_cursorIndexOfClientVersion)) {
                    _result.clientVersion = null;
                } else {
                    _result.clientVersion = _cursor.getString(_cursorIndexOfClientVersion);
                }
                _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                if (_cursor.isNull(_cursorIndexOfUnderstandingPageViewed)) {
                    _result.understandingPageViewed = null;
                } else {
                    _result.understandingPageViewed = _cursor.getString(_cursorIndexOfUnderstandingPageViewed);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSent);
                _result.isSent = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _result.capsuleId = null;
                } else {
                    _result.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfOs)) {
                    _result.os = null;
                } else {
                    _result.os = _cursor.getString(_cursorIndexOfOs);
                }
                if (_cursor.isNull(_cursorIndexOfModelId)) {
                    _result.modelId = null;
                } else {
                    _result.modelId = _cursor.getString(_cursorIndexOfModelId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportEmbeddedBixby);
                _result.supportEmbeddedBixby = _tmp_1 != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches one user_experience_logs row by id. It runs the same SQL and mapping as
     * getUserExperienceLogByRequestId, so both return rows with equal contents.
     */
    @Override
    public UserExperienceLog findUserExperienceLogByRequestId(final String requestId) {
        final String _sql = "SELECT * FROM user_experience_logs WHERE requestId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, requestId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfAsrCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "asrCounter");
            final int _cursorIndexOfIsHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandsFree");
            final int _cursorIndexOfIsQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickCommand");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfClientLaunchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLaunchMethod");
            final int _cursorIndexOfConnectedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevice");
            final int _cursorIndexOfConnectedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDeviceId");
            final int _cursorIndexOfAppLaunchArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchArgs");
            final int _cursorIndexOfAppLaunchActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchActionId");
            final int _cursorIndexOfAppLaunchResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchResponse");
            final int _cursorIndexOfExecutionCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "executionCapsuleId");
            final int _cursorIndexOfExecutionGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "executionGoal");
            final int _cursorIndexOfExecutionError = CursorUtil.getColumnIndexOrThrow(_cursor, "executionError");
            final int _cursorIndexOfInterruptedCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "interruptedCapsuleId");
            final int _cursorIndexOfInterruptedGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "interruptedGoal");
            final int _cursorIndexOfDialogMode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogMode");
            final int _cursorIndexOfDialogText = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogText");
            final int _cursorIndexOfSpeechText = CursorUtil.getColumnIndexOrThrow(_cursor, "speechText");
            final int _cursorIndexOfForegroundAppOrCapsule = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundAppOrCapsule");
            final int _cursorIndexOfTtsVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsVoiceType");
            final int _cursorIndexOfActionFollowUpLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpLabels");
            final int _cursorIndexOfActionFollowUpStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpStyle");
            final int _cursorIndexOfIntentResponseContext = CursorUtil.getColumnIndexOrThrow(_cursor, "intentResponseContext");
            final int _cursorIndexOfAssistantCloseType = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantCloseType");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfCesErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cesErrorCode");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            // Cursor lookups use the bare hyphenated names. Backtick quoting is only needed inside
            // SQL text, not for the column names a cursor reports.
            final int _cursorIndexOfCesErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ces-error-id");
            final int _cursorIndexOfGrpcErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "grpc-error-code");
            final int _cursorIndexOfPurchaseConfirmationButtonClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmationButtonClicked");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfDeviceTimePlaceOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTimePlaceOccasion");
            final int _cursorIndexOfMultiDeviceWakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "multiDeviceWakeup");
            final int _cursorIndexOfOnDeviceBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "onDeviceBixby");
            final int _cursorIndexOfIsFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolded");
            final int _cursorIndexOfWakeupParams = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupParams");
            final UserExperienceLog _result;
            // On a match, all 38 columns are copied into a new UserExperienceLog; otherwise the
            // result is null.
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new UserExperienceLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _result.eventType = null;
                } else {
                    _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                // asrCounter is read with getInt and no null check, because the entity field is a
                // primitive int.
                _result.asrCounter = _cursor.getInt(_cursorIndexOfAsrCounter);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHandsFree);
                _result.isHandsFree = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsQuickCommand);
                _result.isQuickCommand = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
                // selected is read back with the same "!= 0" rule as the other flags, even though
                // no updater here ever writes it.
                _result.selected = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfClientLaunchMethod)) {
                    _result.clientLaunchMethod = null;
                } else {
                    _result.clientLaunchMethod = _cursor.getString(_cursorIndexOfClientLaunchMethod);
                }
                if (_cursor.isNull(_cursorIndexOfConnectedDevice)) {
                    _result.connectedDevice = null;
                } else {
                    _result.connectedDevice = _cursor.getString(_cursorIndexOfConnectedDevice);
                }
                if (_cursor.isNull(_cursorIndexOfConnectedDeviceId)) {
                    _result.connectedDeviceId = null;
                } else {
                    _result.connectedDeviceId = _cursor.getString(_cursorIndexOfConnectedDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchArgs)) {
                    _result.appLaunchArgs = null;
                } else {
                    _result.appLaunchArgs = _cursor.getString(_cursorIndexOfAppLaunchArgs);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchActionId)) {
                    _result.appLaunchActionId = null;
                } else {
                    _result.appLaunchActionId = _cursor.getString(_cursorIndexOfAppLaunchActionId);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchResponse)) {
                    _result.appLaunchResponse = null;
                } else {
                    _result.appLaunchResponse = _cursor.getString(_cursorIndexOfAppLaunchResponse);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionCapsuleId)) {
                    _result.executionCapsuleId = null;
                } else {
                    _result.executionCapsuleId = _cursor.getString(_cursorIndexOfExecutionCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionGoal)) {
                    _result.executionGoal = null;
                } else {
                    _result.executionGoal = _cursor.getString(_cursorIndexOfExecutionGoal);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionError)) {
                    _result.executionError = null;
                } else {
                    _result.executionError = _cursor.getString(_cursorIndexOfExecutionError);
                }
                if (_cursor.isNull(_cursorIndexOfInterruptedCapsuleId)) {
                    _result.interruptedCapsuleId = null;
                } else {
                    _result.interruptedCapsuleId = _cursor.getString(_cursorIndexOfInterruptedCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfInterruptedGoal)) {
                    _result.interruptedGoal = null;
                } else {
                    _result.interruptedGoal = _cursor.getString(_cursorIndexOfInterruptedGoal);
                }
                if (_cursor.isNull(_cursorIndexOfDialogMode)) {
                    _result.dialogMode = null;
                } else {
                    _result.dialogMode = _cursor.getString(_cursorIndexOfDialogMode);
                }
                if (_cursor.isNull(_cursorIndexOfDialogText)) {
                    _result.dialogText = null;
                } else {
                    _result.dialogText = _cursor.getString(_cursorIndexOfDialogText);
                }
                if (_cursor.isNull(_cursorIndexOfSpeechText)) {
                    _result.speechText = null;
                } else {
                    _result.speechText = _cursor.getString(_cursorIndexOfSpeechText);
                }
                if (_cursor.isNull(_cursorIndexOfForegroundAppOrCapsule)) {
                    _result.foregroundAppOrCapsule = null;
                } else {
                    _result.foregroundAppOrCapsule = _cursor.getString(_cursorIndexOfForegroundAppOrCapsule);
                }
                if (_cursor.isNull(_cursorIndexOfTtsVoiceType)) {
                    _result.ttsVoiceType = null;
                } else {
                    _result.ttsVoiceType = _cursor.getString(_cursorIndexOfTtsVoiceType);
                }
                if (_cursor.isNull(_cursorIndexOfActionFollowUpLabels)) {
                    _result.actionFollowUpLabels = null;
                } else {
                    _result.actionFollowUpLabels = _cursor.getString(_cursorIndexOfActionFollowUpLabels);
                }
                if (_cursor.isNull(_cursorIndexOfActionFollowUpStyle)) {
                    _result.actionFollowUpStyle = null;
                } else {
                    _result.actionFollowUpStyle = _cursor.getString(_cursorIndexOfActionFollowUpStyle);
                }
                if (_cursor.isNull(_cursorIndexOfIntentResponseContext)) {
                    _result.intentResponseContext = null;
                } else {
                    _result.intentResponseContext = _cursor.getString(_cursorIndexOfIntentResponseContext);
                }
                if (_cursor.isNull(_cursorIndexOfAssistantCloseType)) {
                    _result.assistantCloseType = null;
                } else {
                    _result.assistantCloseType = _cursor.getString(_cursorIndexOfAssistantCloseType);
                }
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _result.errorCode = null;
                } else {
                    _result.errorCode = _cursor.getString(_cursorIndexOfErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfCesErrorCode)) {
                    _result.cesErrorCode = null;
                } else {
                    _result.cesErrorCode = _cursor.getString(_cursorIndexOfCesErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                    _result.errorMessage = null;
                } else {
                    _result.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                if (_cursor.isNull(_cursorIndexOfCesErrorId)) {
                    _result.cesErrorId = null;
                } else {
                    _result.cesErrorId = _cursor.getString(_cursorIndexOfCesErrorId);
                }
                if (_cursor.isNull(_cursorIndexOfGrpcErrorCode)) {
                    _result.grpcErrorCode = null;
                } else {
                    _result.grpcErrorCode = _cursor.getString(_cursorIndexOfGrpcErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfPurchaseConfirmationButtonClicked)) {
                    _result.purchaseConfirmationButtonClicked = null;
                } else {
                    _result.purchaseConfirmationButtonClicked = _cursor.getString(_cursorIndexOfPurchaseConfirmationButtonClicked);
                }
                if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
                    _result.signalStrength = null;
                } else {
                    _result.signalStrength = _cursor.getString(_cursorIndexOfSignalStrength);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceTimePlaceOccasion)) {
                    _result.deviceTimePlaceOccasion = null;
                } else {
                    _result.deviceTimePlaceOccasion = _cursor.getString(_cursorIndexOfDeviceTimePlaceOccasion);
                }
                if (_cursor.isNull(_cursorIndexOfMultiDeviceWakeup)) {
                    _result.multiDeviceWakeup = null;
                } else {
                    _result.multiDeviceWakeup = _cursor.getString(_cursorIndexOfMultiDeviceWakeup);
                }
                if (_cursor.isNull(_cursorIndexOfOnDeviceBixby)) {
                    _result.onDeviceBixby = null;
                } else {
                    _result.onDeviceBixby = _cursor.getString(_cursorIndexOfOnDeviceBixby);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFolded);
                // isFolded becomes a boolean by the non-zero test. A stored 1 reads back as true.
                _result.isFolded = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfWakeupParams)) {
                    _result.wakeupParams = null;
                } else {
                    _result.wakeupParams = _cursor.getString(_cursorIndexOfWakeupParams);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the user_experience_logs row for one id and returns null when there is none. The whole
     * column mapping is written out again here instead of shared with
     * findUserExperienceLogByRequestId.
     */
    @Override
    public UserExperienceLog getUserExperienceLogByRequestId(final String requestId) {
        final String _sql = "SELECT * FROM user_experience_logs WHERE requestId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, requestId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfAsrCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "asrCounter");
            final int _cursorIndexOfIsHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandsFree");
            final int _cursorIndexOfIsQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickCommand");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfClientLaunchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLaunchMethod");
            final int _cursorIndexOfConnectedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevice");
            final int _cursorIndexOfConnectedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDeviceId");
            final int _cursorIndexOfAppLaunchArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchArgs");
            final int _cursorIndexOfAppLaunchActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchActionId");
            final int _cursorIndexOfAppLaunchResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchResponse");
            final int _cursorIndexOfExecutionCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "executionCapsuleId");
            final int _cursorIndexOfExecutionGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "executionGoal");
            final int _cursorIndexOfExecutionError = CursorUtil.getColumnIndexOrThrow(_cursor, "executionError");
            final int _cursorIndexOfInterruptedCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "interruptedCapsuleId");
            final int _cursorIndexOfInterruptedGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "interruptedGoal");
            final int _cursorIndexOfDialogMode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogMode");
            final int _cursorIndexOfDialogText = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogText");
            final int _cursorIndexOfSpeechText = CursorUtil.getColumnIndexOrThrow(_cursor, "speechText");
            final int _cursorIndexOfForegroundAppOrCapsule = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundAppOrCapsule");
            final int _cursorIndexOfTtsVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsVoiceType");
            final int _cursorIndexOfActionFollowUpLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpLabels");
            final int _cursorIndexOfActionFollowUpStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpStyle");
            final int _cursorIndexOfIntentResponseContext = CursorUtil.getColumnIndexOrThrow(_cursor, "intentResponseContext");
            final int _cursorIndexOfAssistantCloseType = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantCloseType");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfCesErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cesErrorCode");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfCesErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ces-error-id");
            final int _cursorIndexOfGrpcErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "grpc-error-code");
            final int _cursorIndexOfPurchaseConfirmationButtonClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmationButtonClicked");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfDeviceTimePlaceOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTimePlaceOccasion");
            final int _cursorIndexOfMultiDeviceWakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "multiDeviceWakeup");
            final int _cursorIndexOfOnDeviceBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "onDeviceBixby");
            final int _cursorIndexOfIsFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolded");
            final int _cursorIndexOfWakeupParams = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupParams");
            final UserExperienceLog _result;
            // The first matching row only; moveToFirst returns false on an empty result, which
            // selects the null branch.
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new UserExperienceLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _result.eventType = null;
                } else {
                    _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _result.asrCounter = _cursor.getInt(_cursorIndexOfAsrCounter);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHandsFree);
                _result.isHandsFree = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsQuickCommand);
                _result.isQuickCommand = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
                _result.selected = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfClientLaunchMethod)) {
                    _result.clientLaunchMethod = null;
                } else {
                    _result.clientLaunchMethod = _cursor.getString(_cursorIndexOfClientLaunchMethod);
                }
                if (_cursor.isNull(_cursorIndexOfConnectedDevice)) {
                    _result.connectedDevice = null;
                } else {
                    _result.connectedDevice = _cursor.getString(_cursorIndexOfConnectedDevice);
                }
                if (_cursor.isNull(_cursorIndexOfConnectedDeviceId)) {
                    _result.connectedDeviceId = null;
                } else {
                    _result.connectedDeviceId = _cursor.getString(_cursorIndexOfConnectedDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchArgs)) {
                    _result.appLaunchArgs = null;
                } else {
                    _result.appLaunchArgs = _cursor.getString(_cursorIndexOfAppLaunchArgs);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchActionId)) {
                    _result.appLaunchActionId = null;
                } else {
                    _result.appLaunchActionId = _cursor.getString(_cursorIndexOfAppLaunchActionId);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchResponse)) {
                    _result.appLaunchResponse = null;
                } else {
                    _result.appLaunchResponse = _cursor.getString(_cursorIndexOfAppLaunchResponse);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionCapsuleId)) {
                    _result.executionCapsuleId = null;
                } else {
                    _result.executionCapsuleId = _cursor.getString(_cursorIndexOfExecutionCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionGoal)) {
                    _result.executionGoal = null;
                } else {
                    _result.executionGoal = _cursor.getString(_cursorIndexOfExecutionGoal);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionError)) {
                    _result.executionError = null;
                } else {
                    _result.executionError = _cursor.getString(_cursorIndexOfExecutionError);
                }
                if (_cursor.isNull(_cursorIndexOfInterruptedCapsuleId)) {
                    _result.interruptedCapsuleId = null;
                } else {
                    _result.interruptedCapsuleId = _cursor.getString(_cursorIndexOfInterruptedCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfInterruptedGoal)) {
                    _result.interruptedGoal = null;
                } else {
                    _result.interruptedGoal = _cursor.getString(_cursorIndexOfInterruptedGoal);
                }
                if (_cursor.isNull(_cursorIndexOfDialogMode)) {
                    _result.dialogMode = null;
                } else {
                    _result.dialogMode = _cursor.getString(_cursorIndexOfDialogMode);
                }
                if (_cursor.isNull(_cursorIndexOfDialogText)) {
                    _result.dialogText = null;
                } else {
                    _result.dialogText = _cursor.getString(_cursorIndexOfDialogText);
                }
                if (_cursor.isNull(_cursorIndexOfSpeechText)) {
                    _result.speechText = null;
                } else {
                    _result.speechText = _cursor.getString(_cursorIndexOfSpeechText);
                }
                if (_cursor.isNull(_cursorIndexOfForegroundAppOrCapsule)) {
                    _result.foregroundAppOrCapsule = null;
                } else {
                    _result.foregroundAppOrCapsule = _cursor.getString(_cursorIndexOfForegroundAppOrCapsule);
                }
                if (_cursor.isNull(_cursorIndexOfTtsVoiceType)) {
                    _result.ttsVoiceType = null;
                } else {
                    _result.ttsVoiceType = _cursor.getString(_cursorIndexOfTtsVoiceType);
                }
                if (_cursor.isNull(_cursorIndexOfActionFollowUpLabels)) {
                    _result.actionFollowUpLabels = null;
                } else {
                    _result.actionFollowUpLabels = _cursor.getString(_cursorIndexOfActionFollowUpLabels);
                }
                if (_cursor.isNull(_cursorIndexOfActionFollowUpStyle)) {
                    _result.actionFollowUpStyle = null;
                } else {
                    _result.actionFollowUpStyle = _cursor.getString(_cursorIndexOfActionFollowUpStyle);
                }
                if (_cursor.isNull(_cursorIndexOfIntentResponseContext)) {
                    _result.intentResponseContext = null;
                } else {
                    _result.intentResponseContext = _cursor.getString(_cursorIndexOfIntentResponseContext);
                }
                if (_cursor.isNull(_cursorIndexOfAssistantCloseType)) {
                    _result.assistantCloseType = null;
                } else {
                    _result.assistantCloseType = _cursor.getString(_cursorIndexOfAssistantCloseType);
                }
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _result.errorCode = null;
                } else {
                    _result.errorCode = _cursor.getString(_cursorIndexOfErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfCesErrorCode)) {
                    _result.cesErrorCode = null;
                } else {
                    _result.cesErrorCode = _cursor.getString(_cursorIndexOfCesErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                    _result.errorMessage = null;
                } else {
                    _result.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                if (_cursor.isNull(_cursorIndexOfCesErrorId)) {
                    _result.cesErrorId = null;
                } else {
                    _result.cesErrorId = _cursor.getString(_cursorIndexOfCesErrorId);
                }
                if (_cursor.isNull(_cursorIndexOfGrpcErrorCode)) {
                    _result.grpcErrorCode = null;
                } else {
                    _result.grpcErrorCode = _cursor.getString(_cursorIndexOfGrpcErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfPurchaseConfirmationButtonClicked)) {
                    _result.purchaseConfirmationButtonClicked = null;
                } else {
                    _result.purchaseConfirmationButtonClicked = _cursor.getString(_cursorIndexOfPurchaseConfirmationButtonClicked);
                }
                if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
                    _result.signalStrength = null;
                } else {
                    _result.signalStrength = _cursor.getString(_cursorIndexOfSignalStrength);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceTimePlaceOccasion)) {
                    _result.deviceTimePlaceOccasion = null;
                } else {
                    _result.deviceTimePlaceOccasion = _cursor.getString(_cursorIndexOfDeviceTimePlaceOccasion);
                }
                if (_cursor.isNull(_cursorIndexOfMultiDeviceWakeup)) {
                    _result.multiDeviceWakeup = null;
                } else {
                    _result.multiDeviceWakeup = _cursor.getString(_cursorIndexOfMultiDeviceWakeup);
                }
                if (_cursor.isNull(_cursorIndexOfOnDeviceBixby)) {
                    _result.onDeviceBixby = null;
                } else {
                    _result.onDeviceBixby = _cursor.getString(_cursorIndexOfOnDeviceBixby);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFolded);
                _result.isFolded = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfWakeupParams)) {
                    _result.wakeupParams = null;
                } else {
                    _result.wakeupParams = _cursor.getString(_cursorIndexOfWakeupParams);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks the user_experience_logs row whose requestId sorts highest, or null if the table is
     * empty. It uses the same text-ordering rule as getLatestCommonLog.
     */
    @Override
    public UserExperienceLog getLatestUserExperienceLog() {
        // DESC with LIMIT 1 keeps the single top row under SQLite's ordering of the stored
        // requestId values.
        final String _sql = "SELECT * FROM user_experience_logs ORDER BY requestId DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfAsrCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "asrCounter");
            final int _cursorIndexOfIsHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandsFree");
            final int _cursorIndexOfIsQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickCommand");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfClientLaunchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLaunchMethod");
            final int _cursorIndexOfConnectedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevice");
            final int _cursorIndexOfConnectedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDeviceId");
            final int _cursorIndexOfAppLaunchArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchArgs");
            final int _cursorIndexOfAppLaunchActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchActionId");
            final int _cursorIndexOfAppLaunchResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunchResponse");
            final int _cursorIndexOfExecutionCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "executionCapsuleId");
            final int _cursorIndexOfExecutionGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "executionGoal");
            final int _cursorIndexOfExecutionError = CursorUtil.getColumnIndexOrThrow(_cursor, "executionError");
            final int _cursorIndexOfInterruptedCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "interruptedCapsuleId");
            final int _cursorIndexOfInterruptedGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "interruptedGoal");
            final int _cursorIndexOfDialogMode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogMode");
            final int _cursorIndexOfDialogText = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogText");
            final int _cursorIndexOfSpeechText = CursorUtil.getColumnIndexOrThrow(_cursor, "speechText");
            final int _cursorIndexOfForegroundAppOrCapsule = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundAppOrCapsule");
            final int _cursorIndexOfTtsVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsVoiceType");
            final int _cursorIndexOfActionFollowUpLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpLabels");
            final int _cursorIndexOfActionFollowUpStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpStyle");
            final int _cursorIndexOfIntentResponseContext = CursorUtil.getColumnIndexOrThrow(_cursor, "intentResponseContext");
            final int _cursorIndexOfAssistantCloseType = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantCloseType");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfCesErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cesErrorCode");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfCesErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ces-error-id");
            final int _cursorIndexOfGrpcErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "grpc-error-code");
            final int _cursorIndexOfPurchaseConfirmationButtonClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmationButtonClicked");
            final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
            final int _cursorIndexOfDeviceTimePlaceOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTimePlaceOccasion");
            final int _cursorIndexOfMultiDeviceWakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "multiDeviceWakeup");
            final int _cursorIndexOfOnDeviceBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "onDeviceBixby");
            final int _cursorIndexOfIsFolded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolded");
            final int _cursorIndexOfWakeupParams = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupParams");
            final UserExperienceLog _result;
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new UserExperienceLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _result.eventType = null;
                } else {
                    _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _result.asrCounter = _cursor.getInt(_cursorIndexOfAsrCounter);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHandsFree);
                _result.isHandsFree = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsQuickCommand);
                _result.isQuickCommand = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSelected);
                _result.selected = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfClientLaunchMethod)) {
                    _result.clientLaunchMethod = null;
                } else {
                    _result.clientLaunchMethod = _cursor.getString(_cursorIndexOfClientLaunchMethod);
                }
                if (_cursor.isNull(_cursorIndexOfConnectedDevice)) {
                    _result.connectedDevice = null;
                } else {
                    _result.connectedDevice = _cursor.getString(_cursorIndexOfConnectedDevice);
                }
                if (_cursor.isNull(_cursorIndexOfConnectedDeviceId)) {
                    _result.connectedDeviceId = null;
                } else {
                    _result.connectedDeviceId = _cursor.getString(_cursorIndexOfConnectedDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchArgs)) {
                    _result.appLaunchArgs = null;
                } else {
                    _result.appLaunchArgs = _cursor.getString(_cursorIndexOfAppLaunchArgs);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchActionId)) {
                    _result.appLaunchActionId = null;
                } else {
                    _result.appLaunchActionId = _cursor.getString(_cursorIndexOfAppLaunchActionId);
                }
                if (_cursor.isNull(_cursorIndexOfAppLaunchResponse)) {
                    _result.appLaunchResponse = null;
                } else {
                    _result.appLaunchResponse = _cursor.getString(_cursorIndexOfAppLaunchResponse);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionCapsuleId)) {
                    _result.executionCapsuleId = null;
                } else {
                    _result.executionCapsuleId = _cursor.getString(_cursorIndexOfExecutionCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionGoal)) {
                    _result.executionGoal = null;
                } else {
                    _result.executionGoal = _cursor.getString(_cursorIndexOfExecutionGoal);
                }
                if (_cursor.isNull(_cursorIndexOfExecutionError)) {
                    _result.executionError = null;
                } else {
                    _result.executionError = _cursor.getString(_cursorIndexOfExecutionError);
                }
                if (_cursor.isNull(_cursorIndexOfInterruptedCapsuleId)) {
                    _result.interruptedCapsuleId = null;
                } else {
                    _result.interruptedCapsuleId = _cursor.getString(_cursorIndexOfInterruptedCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfInterruptedGoal)) {
                    _result.interruptedGoal = null;
                } else {
                    _result.interruptedGoal = _cursor.getString(_cursorIndexOfInterruptedGoal);
                }
                if (_cursor.isNull(_cursorIndexOfDialogMode)) {
                    _result.dialogMode = null;
                } else {
                    _result.dialogMode = _cursor.getString(_cursorIndexOfDialogMode);
                }
                if (_cursor.isNull(_cursorIndexOfDialogText)) {
                    _result.dialogText = null;
                } else {
                    _result.dialogText = _cursor.getString(_cursorIndexOfDialogText);
                }
                if (_cursor.isNull(_cursorIndexOfSpeechText)) {
                    _result.speechText = null;
                } else {
                    _result.speechText = _cursor.getString(_cursorIndexOfSpeechText);
                }
                if (_cursor.isNull(_cursorIndexOfForegroundAppOrCapsule)) {
                    _result.foregroundAppOrCapsule = null;
                } else {
                    _result.foregroundAppOrCapsule = _cursor.getString(_cursorIndexOfForegroundAppOrCapsule);
                }
                if (_cursor.isNull(_cursorIndexOfTtsVoiceType)) {
                    _result.ttsVoiceType = null;
                } else {
                    _result.ttsVoiceType = _cursor.getString(_cursorIndexOfTtsVoiceType);
                }
                if (_cursor.isNull(_cursorIndexOfActionFollowUpLabels)) {
                    _result.actionFollowUpLabels = null;
                } else {
                    _result.actionFollowUpLabels = _cursor.getString(_cursorIndexOfActionFollowUpLabels);
                }
                if (_cursor.isNull(_cursorIndexOfActionFollowUpStyle)) {
                    _result.actionFollowUpStyle = null;
                } else {
                    _result.actionFollowUpStyle = _cursor.getString(_cursorIndexOfActionFollowUpStyle);
                }
                if (_cursor.isNull(_cursorIndexOfIntentResponseContext)) {
                    _result.intentResponseContext = null;
                } else {
                    _result.intentResponseContext = _cursor.getString(_cursorIndexOfIntentResponseContext);
                }
                if (_cursor.isNull(_cursorIndexOfAssistantCloseType)) {
                    _result.assistantCloseType = null;
                } else {
                    _result.assistantCloseType = _cursor.getString(_cursorIndexOfAssistantCloseType);
                }
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _result.errorCode = null;
                } else {
                    _result.errorCode = _cursor.getString(_cursorIndexOfErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfCesErrorCode)) {
                    _result.cesErrorCode = null;
                } else {
                    _result.cesErrorCode = _cursor.getString(_cursorIndexOfCesErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                    _result.errorMessage = null;
                } else {
                    _result.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                if (_cursor.isNull(_cursorIndexOfCesErrorId)) {
                    _result.cesErrorId = null;
                } else {
                    _result.cesErrorId = _cursor.getString(_cursorIndexOfCesErrorId);
                }
                if (_cursor.isNull(_cursorIndexOfGrpcErrorCode)) {
                    _result.grpcErrorCode = null;
                } else {
                    _result.grpcErrorCode = _cursor.getString(_cursorIndexOfGrpcErrorCode);
                }
                if (_cursor.isNull(_cursorIndexOfPurchaseConfirmationButtonClicked)) {
                    _result.purchaseConfirmationButtonClicked = null;
                } else {
                    _result.purchaseConfirmationButtonClicked = _cursor.getString(_cursorIndexOfPurchaseConfirmationButtonClicked);
                }
                if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
                    _result.signalStrength = null;
                } else {
                    _result.signalStrength = _cursor.getString(_cursorIndexOfSignalStrength);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceTimePlaceOccasion)) {
                    _result.deviceTimePlaceOccasion = null;
                } else {
                    _result.deviceTimePlaceOccasion = _cursor.getString(_cursorIndexOfDeviceTimePlaceOccasion);
                }
                if (_cursor.isNull(_cursorIndexOfMultiDeviceWakeup)) {
                    _result.multiDeviceWakeup = null;
                } else {
                    _result.multiDeviceWakeup = _cursor.getString(_cursorIndexOfMultiDeviceWakeup);
                }
                if (_cursor.isNull(_cursorIndexOfOnDeviceBixby)) {
                    _result.onDeviceBixby = null;
                } else {
                    _result.onDeviceBixby = _cursor.getString(_cursorIndexOfOnDeviceBixby);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFolded);
                _result.isFolded = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfWakeupParams)) {
                    _result.wakeupParams = null;
                } else {
                    _result.wakeupParams = _cursor.getString(_cursorIndexOfWakeupParams);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads one timing_logs row by requestId into a UserTimingLog. It returns null when the id is
     * missing or null.
     */
    @Override
    public UserTimingLog getTimingLogByRequestId(final String requestId) {
        final String _sql = "SELECT * FROM timing_logs WHERE requestId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, requestId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfActivationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "activationStart");
            final int _cursorIndexOfActivationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "activationEnd");
            final int _cursorIndexOfButtonRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonRelease");
            final int _cursorIndexOfFirstWordSpoken = CursorUtil.getColumnIndexOrThrow(_cursor, "firstWordSpoken");
            final int _cursorIndexOfLastWordSpoken = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWordSpoken");
            final int _cursorIndexOfWebViewLoadStart = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewLoadStart");
            final int _cursorIndexOfWebViewLoadEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewLoadEnd");
            final int _cursorIndexOfWebViewRenderingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewRenderingStart");
            final int _cursorIndexOfWebViewRenderingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewRenderingEnd");
            final int _cursorIndexOfFirstASRResponseRendered = CursorUtil.getColumnIndexOrThrow(_cursor, "firstASRResponseRendered");
            final int _cursorIndexOfLastASRResponseRendered = CursorUtil.getColumnIndexOrThrow(_cursor, "lastASRResponseRendered");
            final int _cursorIndexOfFirstTTSResponseReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTTSResponseReceived");
            final int _cursorIndexOfLastTtsResponseReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTtsResponseReceived");
            final int _cursorIndexOfFirstTTSResponseSpoken = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTTSResponseSpoken");
            final int _cursorIndexOfTtsPlayEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsPlayEnd");
            final int _cursorIndexOfFirstPermMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPermMessage");
            final int _cursorIndexOfFirstNLPResponseRendered = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNLPResponseRendered");
            final int _cursorIndexOfFirstRendererEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "firstRendererEvent");
            final int _cursorIndexOfRendererContentReceiveStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererContentReceiveStart");
            final int _cursorIndexOfRendererContentReceiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererContentReceiveEnd");
            final int _cursorIndexOfRendererGetContentStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererGetContentStart");
            final int _cursorIndexOfRendererGetContentEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererGetContentEnd");
            final int _cursorIndexOfCeStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "ceStarted");
            final int _cursorIndexOfCeFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "ceFinished");
            final int _cursorIndexOfCeInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "ceInterrupted");
            final int _cursorIndexOfAppLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunch");
            final int _cursorIndexOfClientLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLatency");
            final UserTimingLog _result;
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new UserTimingLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _result.eventType = null;
                } else {
                    _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                // Each timestamp is read with getLong into a primitive field, mirroring the
                // bindLong calls in the timing insert adapter.
                _result.activationStart = _cursor.getLong(_cursorIndexOfActivationStart);
                _result.activationEnd = _cursor.getLong(_cursorIndexOfActivationEnd);
                _result.buttonRelease = _cursor.getLong(_cursorIndexOfButtonRelease);
                _result.firstWordSpoken = _cursor.getLong(_cursorIndexOfFirstWordSpoken);
                _result.lastWordSpoken = _cursor.getLong(_cursorIndexOfLastWordSpoken);
                _result.webViewLoadStart = _cursor.getLong(_cursorIndexOfWebViewLoadStart);
                _result.webViewLoadEnd = _cursor.getLong(_cursorIndexOfWebViewLoadEnd);
                _result.webViewRenderingStart = _cursor.getLong(_cursorIndexOfWebViewRenderingStart);
                _result.webViewRenderingEnd = _cursor.getLong(_cursorIndexOfWebViewRenderingEnd);
                _result.firstASRResponseRendered = _cursor.getLong(_cursorIndexOfFirstASRResponseRendered);
                _result.lastASRResponseRendered = _cursor.getLong(_cursorIndexOfLastASRResponseRendered);
                _result.firstTTSResponseReceived = _cursor.getLong(_cursorIndexOfFirstTTSResponseReceived);
                _result.lastTtsResponseReceived = _cursor.getLong(_cursorIndexOfLastTtsResponseReceived);
                _result.firstTTSResponseSpoken = _cursor.getLong(_cursorIndexOfFirstTTSResponseSpoken);
                _result.ttsPlayEnd = _cursor.getLong(_cursorIndexOfTtsPlayEnd);
                _result.firstPermMessage = _cursor.getLong(_cursorIndexOfFirstPermMessage);
                _result.firstNLPResponseRendered = _cursor.getLong(_cursorIndexOfFirstNLPResponseRendered);
                _result.firstRendererEvent = _cursor.getLong(_cursorIndexOfFirstRendererEvent);
                _result.rendererContentReceiveStart = _cursor.getLong(_cursorIndexOfRendererContentReceiveStart);
                _result.rendererContentReceiveEnd = _cursor.getLong(_cursorIndexOfRendererContentReceiveEnd);
                _result.rendererGetContentStart = _cursor.getLong(_cursorIndexOfRendererGetContentStart);
                _result.rendererGetContentEnd = _cursor.getLong(_cursorIndexOfRendererGetContentEnd);
                _result.ceStarted = _cursor.getLong(_cursorIndexOfCeStarted);
                _result.ceFinished = _cursor.getLong(_cursorIndexOfCeFinished);
                _result.ceInterrupted = _cursor.getLong(_cursorIndexOfCeInterrupted);
                // appLaunch can only have been set by an insert, since no updater writes it. So
                // this reads whatever the last full insert stored.
                _result.appLaunch = _cursor.getLong(_cursorIndexOfAppLaunch);
                // clientLatency is the only timing field with a null check, because it is the only
                // reference-typed column in this table.
                if (_cursor.isNull(_cursorIndexOfClientLatency)) {
                    _result.clientLatency = null;
                } else {
                    _result.clientLatency = _cursor.getString(_cursorIndexOfClientLatency);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the timing row with the highest requestId, or null for an empty table. The order
     * comes from comparing ids, not from insert time.
     */
    @Override
    public UserTimingLog getLatestTimingLog() {
        final String _sql = "SELECT * FROM timing_logs ORDER BY requestId DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfActivationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "activationStart");
            final int _cursorIndexOfActivationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "activationEnd");
            final int _cursorIndexOfButtonRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonRelease");
            final int _cursorIndexOfFirstWordSpoken = CursorUtil.getColumnIndexOrThrow(_cursor, "firstWordSpoken");
            final int _cursorIndexOfLastWordSpoken = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWordSpoken");
            final int _cursorIndexOfWebViewLoadStart = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewLoadStart");
            final int _cursorIndexOfWebViewLoadEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewLoadEnd");
            final int _cursorIndexOfWebViewRenderingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewRenderingStart");
            final int _cursorIndexOfWebViewRenderingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewRenderingEnd");
            final int _cursorIndexOfFirstASRResponseRendered = CursorUtil.getColumnIndexOrThrow(_cursor, "firstASRResponseRendered");
            final int _cursorIndexOfLastASRResponseRendered = CursorUtil.getColumnIndexOrThrow(_cursor, "lastASRResponseRendered");
            final int _cursorIndexOfFirstTTSResponseReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTTSResponseReceived");
            final int _cursorIndexOfLastTtsResponseReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTtsResponseReceived");
            final int _cursorIndexOfFirstTTSResponseSpoken = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTTSResponseSpoken");
            final int _cursorIndexOfTtsPlayEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsPlayEnd");
            final int _cursorIndexOfFirstPermMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPermMessage");
            final int _cursorIndexOfFirstNLPResponseRendered = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNLPResponseRendered");
            final int _cursorIndexOfFirstRendererEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "firstRendererEvent");
            final int _cursorIndexOfRendererContentReceiveStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererContentReceiveStart");
            final int _cursorIndexOfRendererContentReceiveEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererContentReceiveEnd");
            final int _cursorIndexOfRendererGetContentStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererGetContentStart");
            final int _cursorIndexOfRendererGetContentEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererGetContentEnd");
            final int _cursorIndexOfCeStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "ceStarted");
            final int _cursorIndexOfCeFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "ceFinished");
            final int _cursorIndexOfCeInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "ceInterrupted");
            final int _cursorIndexOfAppLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "appLaunch");
            final int _cursorIndexOfClientLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLatency");
            final UserTimingLog _result;
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new UserTimingLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _result.eventType = null;
                } else {
                    _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _result.activationStart = _cursor.getLong(_cursorIndexOfActivationStart);
                _result.activationEnd = _cursor.getLong(_cursorIndexOfActivationEnd);
                _result.buttonRelease = _cursor.getLong(_cursorIndexOfButtonRelease);
                _result.firstWordSpoken = _cursor.getLong(_cursorIndexOfFirstWordSpoken);
                _result.lastWordSpoken = _cursor.getLong(_cursorIndexOfLastWordSpoken);
                _result.webViewLoadStart = _cursor.getLong(_cursorIndexOfWebViewLoadStart);
                _result.webViewLoadEnd = _cursor.getLong(_cursorIndexOfWebViewLoadEnd);
                _result.webViewRenderingStart = _cursor.getLong(_cursorIndexOfWebViewRenderingStart);
                _result.webViewRenderingEnd = _cursor.getLong(_cursorIndexOfWebViewRenderingEnd);
                _result.firstASRResponseRendered = _cursor.getLong(_cursorIndexOfFirstASRResponseRendered);
                _result.lastASRResponseRendered = _cursor.getLong(_cursorIndexOfLastASRResponseRendered);
                _result.firstTTSResponseReceived = _cursor.getLong(_cursorIndexOfFirstTTSResponseReceived);
                _result.lastTtsResponseReceived = _cursor.getLong(_cursorIndexOfLastTtsResponseReceived);
                _result.firstTTSResponseSpoken = _cursor.getLong(_cursorIndexOfFirstTTSResponseSpoken);
                _result.ttsPlayEnd = _cursor.getLong(_cursorIndexOfTtsPlayEnd);
                _result.firstPermMessage = _cursor.getLong(_cursorIndexOfFirstPermMessage);
                _result.firstNLPResponseRendered = _cursor.getLong(_cursorIndexOfFirstNLPResponseRendered);
                _result.firstRendererEvent = _cursor.getLong(_cursorIndexOfFirstRendererEvent);
                _result.rendererContentReceiveStart = _cursor.getLong(_cursorIndexOfRendererContentReceiveStart);
                _result.rendererContentReceiveEnd = _cursor.getLong(_cursorIndexOfRendererContentReceiveEnd);
                _result.rendererGetContentStart = _cursor.getLong(_cursorIndexOfRendererGetContentStart);
                _result.rendererGetContentEnd = _cursor.getLong(_cursorIndexOfRendererGetContentEnd);
                _result.ceStarted = _cursor.getLong(_cursorIndexOfCeStarted);
                _result.ceFinished = _cursor.getLong(_cursorIndexOfCeFinished);
                _result.ceInterrupted = _cursor.getLong(_cursorIndexOfCeInterrupted);
                _result.appLaunch = _cursor.getLong(_cursorIndexOfAppLaunch);
                if (_cursor.isNull(_cursorIndexOfClientLatency)) {
                    _result.clientLatency = null;
                } else {
                    _result.clientLatency = _cursor.getString(_cursorIndexOfClientLatency);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads one user_pivot_logs row by id, or returns null. Pivot rows are only ever written by
     * insert(UserPivotLog).
     */
    @Override
    public UserPivotLog getUserPivotLogByRequestId(final String requestId) {
        final String _sql = "SELECT * FROM user_pivot_logs WHERE requestId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, requestId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSvcId = CursorUtil.getColumnIndexOrThrow(_cursor, "svcId");
            final int _cursorIndexOfCanTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "canTypeId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfPreviousRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousRequestId");
            final int _cursorIndexOfPreviousCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousCapsuleId");
            final int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
            final int _cursorIndexOfIsNoneOfCapsuleSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoneOfCapsuleSelected");
            final UserPivotLog _result;
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new UserPivotLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _result.eventType = null;
                } else {
                    _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfSvcId)) {
                    _result.svcId = null;
                } else {
                    _result.svcId = _cursor.getString(_cursorIndexOfSvcId);
                }
                if (_cursor.isNull(_cursorIndexOfCanTypeId)) {
                    _result.canTypeId = null;
                } else {
                    _result.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
                }
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.conversationId = null;
                } else {
                    _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _result.capsuleId = null;
                } else {
                    _result.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfPreviousRequestId)) {
                    _result.previousRequestId = null;
                } else {
                    _result.previousRequestId = _cursor.getString(_cursorIndexOfPreviousRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPreviousCapsuleId)) {
                    _result.previousCapsuleId = null;
                } else {
                    _result.previousCapsuleId = _cursor.getString(_cursorIndexOfPreviousCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfUtterance)) {
                    _result.utterance = null;
                } else {
                    _result.utterance = _cursor.getString(_cursorIndexOfUtterance);
                }
                final int _tmp;
                // Stored as 1 or 0 by the insert adapter; any non-zero value reads back as true.
                _tmp = _cursor.getInt(_cursorIndexOfIsNoneOfCapsuleSelected);
                _result.isNoneOfCapsuleSelected = _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads one runestone_logs row by id into a RunestoneLog, or returns null. All twelve columns
     * are nullable text, so every field gets the isNull check.
     */
    @Override
    public RunestoneLog getRunestoneLogByRequestId(final String requestId) {
        final String _sql = "SELECT * FROM runestone_logs WHERE requestId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, requestId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSvcId = CursorUtil.getColumnIndexOrThrow(_cursor, "svcId");
            final int _cursorIndexOfCanTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "canTypeId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfServerRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRegion");
            final int _cursorIndexOfClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "clientVersion");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "occasion");
            final RunestoneLog _result;
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _result = new RunestoneLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _result.eventType = null;
                } else {
                    _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfSvcId)) {
                    _result.svcId = null;
                } else {
                    _result.svcId = _cursor.getString(_cursorIndexOfSvcId);
                }
                if (_cursor.isNull(_cursorIndexOfCanTypeId)) {
                    _result.canTypeId = null;
                } else {
                    _result.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
                }
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.conversationId = null;
                } else {
                    _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                if (_cursor.isNull(_cursorIndexOfModelId)) {
                    _result.modelId = null;
                } else {
                    _result.modelId = _cursor.getString(_cursorIndexOfModelId);
                }
                if (_cursor.isNull(_cursorIndexOfServerRegion)) {
                    _result.serverRegion = null;
                } else {
                    _result.serverRegion = _cursor.getString(_cursorIndexOfServerRegion);
                }
                if (_cursor.isNull(_cursorIndexOfClientVersion)) {
                    _result.clientVersion = null;
                } else {
                    _result.clientVersion = _cursor.getString(_cursorIndexOfClientVersion);
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _result.time = null;
                } else {
                    _result.time = _cursor.getString(_cursorIndexOfTime);
                }
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                    _result.place = null;
                } else {
                    _result.place = _cursor.getString(_cursorIndexOfPlace);
                }
                if (_cursor.isNull(_cursorIndexOfOccasion)) {
                    _result.occasion = null;
                } else {
                    _result.occasion = _cursor.getString(_cursorIndexOfOccasion);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every common_logs row into a list in the order SQLite returns them. No ORDER BY is
     * given, so that order is not guaranteed.
     */
    @Override
    public List<CommonLog> getAllCommonLogs() {
        final String _sql = "SELECT * from common_logs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfPriorRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "priorRequestId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfClientBuildType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBuildType");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSvcId = CursorUtil.getColumnIndexOrThrow(_cursor, "svcId");
            final int _cursorIndexOfCanTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "canTypeId");
            final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfServerRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRegion");
            final int _cursorIndexOfClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "clientVersion");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfUnderstandingPageViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "understandingPageViewed");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfSupportEmbeddedBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmbeddedBixby");
            // The list is pre-sized to the cursor's row count. An empty table yields an empty
            // list, never null.
            final List<CommonLog> _result = new ArrayList<CommonLog>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one, and the
            // loop stops after the last row.
            while (_cursor.moveToNext()) {
                final CommonLog _item;
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                _item = new CommonLog(_tmpRequestId);
                if (_cursor.isNull(_cursorIndexOfPriorRequestId)) {
                    _item.priorRequestId = null;
                } else {
                    _item.priorRequestId = _cursor.getString(_cursorIndexOfPriorRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                if (_cursor.isNull(_cursorIndexOfClientBuildType)) {
                    _item.clientBuildType = null;
                } else {
                    _item.clientBuildType = _cursor.getString(_cursorIndexOfClientBuildType);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfSvcId)) {
                    _item.svcId = null;
                } else {
                    _item.svcId = _cursor.getString(_cursorIndexOfSvcId);
                }
                if (_cursor.isNull(_cursorIndexOfCanTypeId)) {
                    _item.canTypeId = null;
                } else {
                    _item.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestType)) {
                    _item.requestType = null;
                } else {
                    _item.requestType = _cursor.getString(_cursorIndexOfRequestType);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _item.timeZone = null;
                } else {
                    _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfServerRegion)) {
                    _item.serverRegion = null;
                } else {
                    _item.serverRegion = _cursor.getString(_cursorIndexOfServerRegion);
                }
                if (_cursor.isNull(_cursorIndexOfClientVersion)) {
                    _item.clientVersion = null;
                } else {
                    _item.clientVersion = _cursor.getString(_cursorIndexOfClientVersion);
                }
                _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                if (_cursor.isNull(_cursorIndexOfUnderstandingPageViewed)) {
                    _item.understandingPageViewed = null;
                } else {
                    _item.understandingPageViewed = _cursor.getString(_cursorIndexOfUnderstandingPageViewed);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSent);
                _item.isSent = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _item.capsuleId = null;
                } else {
                    _item.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfOs)) {
                    _item.os = null;
                } else {
                    _item.os = _cursor.getString(_cursorIndexOfOs);
                }
                if (_cursor.isNull(_cursorIndexOfModelId)) {
                    _item.modelId = null;
                } else {
                    _item.modelId = _cursor.getString(_cursorIndexOfModelId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportEmbeddedBixby);
                _item.supportEmbeddedBixby = _tmp_1 != 0;
                // Each row becomes a separate CommonLog. For three rows, three objects are added
                // in cursor order.
                _result.add(_item);
            }
            // Returned after every row is mapped. The cursor is then closed and the pooled query
            // released in the finally block.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
