/*
 * Stores per-request tracking rows in four tables through Room and reads them back: common_logs,
 * user_experience_logs, timing_logs and user_pivot_logs. The constructor sets up one insertion
 * adapter per table and one reusable single-column UPDATE or DELETE per setter. Each write passes
 * Room's suspending-transaction check, binds its values and runs in its own transaction. Setters
 * and by-id lookups match rows on requestId, so an insert creates a row that setters then patch
 * one column at a time, and a setter for an absent requestId changes nothing. Lookups map columns
 * by name onto new entities and return null or an empty list when nothing matches.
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
import java.util.List;

/**
 * Implements the DAO interface over a single RoomDatabase, with all SQL held in string literals. A
 * schema change to any of the four tables has to be mirrored in three places here: the column
 * lists, the 1-based bind positions and the by-name cursor mappings. Otherwise a statement fails
 * to compile on first use, or a lookup throws on a column name it cannot find.
 */
public final class BixbyTrackerDao_Impl implements BixbyTrackerDao {
  /**
   * The database that every adapter and statement below is tied to. Each write begins and ends its
   * transaction on it, and each call first has it run Room's suspending-transaction check.
   */
  public final RoomDatabase __db;

  /**
   * Inserts whole CommonLog rows into common_logs, binding all sixteen columns on each call. In
   * this class only insert(CommonLog) uses it.
   */
  public final EntityInsertionAdapter<CommonLog> __insertionAdapterOfCommonLog;

  /**
   * Inserts whole UserExperienceLog rows into user_experience_logs with thirty-seven bound
   * columns. Many of those columns are later patched one at a time by the user_experience_logs
   * setters below.
   */
  public final EntityInsertionAdapter<UserExperienceLog> __insertionAdapterOfUserExperienceLog;

  /**
   * Inserts whole TimingLog rows into timing_logs with twenty-seven columns. eventType and
   * activationStart can only be written through this adapter, because no setter touches them.
   */
  public final EntityInsertionAdapter<TimingLog> __insertionAdapterOfTimingLog;

  /**
   * Inserts whole UserPivotLog rows into user_pivot_logs. No setter in this class targets that
   * table, so this adapter is the only way this class writes to it.
   */
  public final EntityInsertionAdapter<UserPivotLog> __insertionAdapterOfUserPivotLog;

  /**
   * Deletes a common_logs row by requestId. Only that table is touched, so rows with the same
   * requestId in the other three tables stay in place.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCommonLog;

  /**
   * This field and the next each set one text column of common_logs. The third common_logs setter,
   * for capsuleId, sits further down among the user_experience_logs statements.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRequestType;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUnderstandingPageViewed;

  /**
   * From here up to the field just before UpdateCapsuleId, each statement sets one column of
   * user_experience_logs. This first one writes the integer asrCounter; the rest write text, or
   * flags stored as 0 or 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAsrCount;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDialogMode;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDialogText;

  public final SharedSQLiteStatement __preparedStmtOfUpdateExecutionCapsuleId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateExecutionGoal;

  public final SharedSQLiteStatement __preparedStmtOfUpdateExecutionError;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAppLaunchActionId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAppLaunchResponse;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAppLaunchArgs;

  public final SharedSQLiteStatement __preparedStmtOfUpdateInterruptedCapsuleId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateInterruptedGoal;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTtsVoiceType;

  public final SharedSQLiteStatement __preparedStmtOfUpdateActionFollowUpLabels;

  public final SharedSQLiteStatement __preparedStmtOfUpdateActionFollowUpStyle;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAssistantCloseType;

  public final SharedSQLiteStatement __preparedStmtOfUpdateIntentResponseContext;

  /**
   * This field and the next two write flag columns. Their setters turn the boolean into 1 or 0
   * before binding, matching what the insertion adapter stores at positions 6, 7 and 37.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateIsHandsFree;

  public final SharedSQLiteStatement __preparedStmtOfUpdateIsQuickCommand;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSupportEmbeddedBixby;

  public final SharedSQLiteStatement __preparedStmtOfUpdateErrorCode;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCesErrorCode;

  public final SharedSQLiteStatement __preparedStmtOfUpdateErrorMessageCode;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePurchaseConfirmationButtonClicked;

  /**
   * Targets the hyphenated ces-error-id column, which the SQL has to wrap in backquotes. The next
   * field does the same for grpc-error-code.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCesErrorId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateGrpcErrorCode;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSignalStrength;

  public final SharedSQLiteStatement __preparedStmtOfUpdateOnDeviceBixby;

  /**
   * Although it sits among the user_experience_logs statements, this one updates capsuleId in
   * common_logs. user_pivot_logs also has a capsuleId column, but nothing in this class updates
   * it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCapsuleId;

  /**
   * From here to the last field, each statement writes one long column of timing_logs, keyed on
   * requestId like every other setter.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateActivationEnd;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstWordSpoken;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastWordSpoken;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstAsrResponseRendered;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastAsrResponseRendered;

  public final SharedSQLiteStatement __preparedStmtOfUpdateButtonRelease;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstTtsResponseReceived;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastTtsResponseReceived;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstTtsResponseSpoken;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstPermMessage;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstNlpResponseRendered;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstRendererEvent;

  public final SharedSQLiteStatement __preparedStmtOfUpdateWebViewLoadStart;

  public final SharedSQLiteStatement __preparedStmtOfUpdateWebViewLoadEnd;

  public final SharedSQLiteStatement __preparedStmtOfUpdateWebViewRenderingStart;

  public final SharedSQLiteStatement __preparedStmtOfUpdateWebViewRenderingEnd;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCeStarted;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCeFinished;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCeInterrupted;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRendererContentReceiveStart;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRendererContentReceiveEnd;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRendererGetContentStart;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRendererGetContentEnd;

  /**
   * Writes appLaunch, the last column in the timing_logs insert list. Its setter is the final
   * write method before the lookups.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAppLaunch;

  /**
   * Creates all 4 insertion adapters and 55 shared statements, each as an anonymous subclass that
   * only supplies SQL text and, for the adapters, a bind routine. Nothing is compiled here. The
   * library reads the query text when a statement is first acquired, so a mistake in any SQL
   * string surfaces on the first call that uses it, not when this object is built.
   */
  public BixbyTrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Its bind callback receives the compiled INSERT and one CommonLog. The adapter acquires the
    // statement, calls bind, executes and releases it, all inside the transaction that
    // insert(CommonLog) opens.
    this.__insertionAdapterOfCommonLog = new EntityInsertionAdapter<CommonLog>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns and sixteen placeholders. The column order fixes the 1-based positions
        // used in bind: requestId is 1, latitude 12, isSent 15 and capsuleId 16. OR REPLACE means
        // that if the new row clashes with an existing one on a uniqueness constraint, SQLite
        // deletes the old row first. Fields left unset on the passed object therefore overwrite
        // stored values rather than merging with them.
        return "INSERT OR REPLACE INTO `common_logs` (`requestId`,`priorRequestId`,`conversationId`,`clientBuildType`,`userId`,`svcId`,`canTypeId`,`requestType`,`timeZone`,`serverRegion`,`clientVersion`,`latitude`,`longitude`,`understandingPageViewed`,`isSent`,`capsuleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonLog value) {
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
        // The coordinates are bound with no null check, unlike the string fields, so the object
        // has to supply a number. Position 12 is latitude and 13 is longitude, matching the column
        // list; swapping these two lines would silently swap the stored values.
        stmt.bindDouble(12, value.latitude);
        stmt.bindDouble(13, value.longitude);
        if (value.understandingPageViewed == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.understandingPageViewed);
        }
        // Stored as an integer: true binds 1 and false binds 0. The lookups below read any nonzero
        // value back as true.
        final int _tmp = value.isSent ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // capsuleId is the last position, 16. It is one of only three common_logs columns that a
        // setter later rewrites; the other two are requestType and understandingPageViewed.
        if (value.capsuleId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.capsuleId);
        }
      }
    };
    // Binds UserExperienceLog objects into the thirty-seven-column INSERT below. Most of the
    // string and flag columns it writes can later be overwritten one at a time by the setters.
    this.__insertionAdapterOfUserExperienceLog = new EntityInsertionAdapter<UserExperienceLog>(__db) {
      @Override
      public String createQuery() {
        // Thirty-seven columns. ces-error-id and grpc-error-code are wrapped in backquotes because
        // SQLite would parse an unquoted hyphen as subtraction. The entity fields for them are
        // named cesErrorId and grpcErrorCode, so the hyphenated spelling appears only in SQL text
        // and cursor lookups.
        return "INSERT OR REPLACE INTO `user_experience_logs` (`requestId`,`eventType`,`os`,`modelId`,`asrCounter`,`isHandsFree`,`isQuickCommand`,`selected`,`clientLaunchMethod`,`connectedDevice`,`appLaunchArgs`,`appLaunchActionId`,`appLaunchResponse`,`executionCapsuleId`,`executionGoal`,`executionError`,`interruptedCapsuleId`,`interruptedGoal`,`dialogMode`,`dialogText`,`foregroundAppOrCapsule`,`ttsVoiceType`,`actionFollowUpLabels`,`actionFollowUpStyle`,`intentResponseContext`,`assistantCloseType`,`errorCode`,`cesErrorCode`,`errorMessage`,`ces-error-id`,`grpc-error-code`,`purchaseConfirmationButtonClicked`,`signalStrength`,`deviceTimePlaceOccasion`,`multiDeviceWakeup`,`onDeviceBixby`,`supportEmbeddedBixby`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserExperienceLog value) {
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
        if (value.os == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.os);
        }
        if (value.modelId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.modelId);
        }
        // asrCounter is bound as a number with no null check. updateAsrCount later replaces it
        // through its own statement.
        stmt.bindLong(5, value.asrCounter);
        // isHandsFree, isQuickCommand and selected go to positions 6, 7 and 8 as 1 or 0. selected
        // has no setter, so only an insert can change it.
        final int _tmp = value.isHandsFree ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isQuickCommand ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.selected ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.clientLaunchMethod == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.clientLaunchMethod);
        }
        if (value.connectedDevice == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.connectedDevice);
        }
        if (value.appLaunchArgs == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.appLaunchArgs);
        }
        if (value.appLaunchActionId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.appLaunchActionId);
        }
        if (value.appLaunchResponse == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.appLaunchResponse);
        }
        if (value.executionCapsuleId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.executionCapsuleId);
        }
        if (value.executionGoal == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.executionGoal);
        }
        if (value.executionError == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.executionError);
        }
        if (value.interruptedCapsuleId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.interruptedCapsuleId);
        }
        if (value.interruptedGoal == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.interruptedGoal);
        }
        if (value.dialogMode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.dialogMode);
        }
        if (value.dialogText == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.dialogText);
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
        // cesErrorId fills position 30, the quoted ces-error-id column. Renaming the field or the
        // column on one side only would break this pairing and the matching cursor lookup.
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
        // deviceTimePlaceOccasion (34) and multiDeviceWakeup (35) have no setters, like eventType,
        // os, modelId, clientLaunchMethod, connectedDevice and foregroundAppOrCapsule. Their
        // stored values come only from the inserted object.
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
        // Position 36 is a text column with a null check, even though the column right after it is
        // stored as a flag.
        if (value.onDeviceBixby == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.onDeviceBixby);
        }
        // The last flag lands at 37, the final placeholder. Its setter below uses the same 1-or-0
        // encoding, so both write paths agree.
        final int _tmp_3 = value.supportEmbeddedBixby ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
      }
    };
    // Binds TimingLog objects. Apart from requestId and eventType, every column holds a long
    // value.
    this.__insertionAdapterOfTimingLog = new EntityInsertionAdapter<TimingLog>(__db) {
      @Override
      public String createQuery() {
        // Twenty-seven columns. Some setters below spell column names with different capitals,
        // such as firstAsrResponseRendered for firstASRResponseRendered. SQLite matches column
        // names without regard to case, so both spellings reach the same column.
        return "INSERT OR REPLACE INTO `timing_logs` (`requestId`,`eventType`,`activationStart`,`activationEnd`,`buttonRelease`,`firstWordSpoken`,`lastWordSpoken`,`webViewLoadStart`,`webViewLoadEnd`,`webViewRenderingStart`,`webViewRenderingEnd`,`firstASRResponseRendered`,`lastASRResponseRendered`,`firstTTSResponseReceived`,`lastTtsResponseReceived`,`firstTTSResponseSpoken`,`firstPermMessage`,`firstNLPResponseRendered`,`firstRendererEvent`,`rendererContentReceiveStart`,`rendererContentReceiveEnd`,`rendererGetContentStart`,`rendererGetContentEnd`,`ceStarted`,`ceFinished`,`ceInterrupted`,`appLaunch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimingLog value) {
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
        // activationStart at position 3 has no setter, unlike activationEnd at 4. A row's stored
        // start value is therefore whatever the inserted object carried.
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
        // lastTtsResponseReceived at 15 uses the mixed-case Tts spelling in both the column list
        // and the field, while its neighbours at 14 and 16 use TTS. The positions still follow the
        // list.
        stmt.bindLong(15, value.lastTtsResponseReceived);
        stmt.bindLong(16, value.firstTTSResponseSpoken);
        stmt.bindLong(17, value.firstPermMessage);
        stmt.bindLong(18, value.firstNLPResponseRendered);
        stmt.bindLong(19, value.firstRendererEvent);
        stmt.bindLong(20, value.rendererContentReceiveStart);
        stmt.bindLong(21, value.rendererContentReceiveEnd);
        stmt.bindLong(22, value.rendererGetContentStart);
        stmt.bindLong(23, value.rendererGetContentEnd);
        stmt.bindLong(24, value.ceStarted);
        stmt.bindLong(25, value.ceFinished);
        stmt.bindLong(26, value.ceInterrupted);
        stmt.bindLong(27, value.appLaunch);
      }
    };
    // Binds UserPivotLog objects. It is the only writer of user_pivot_logs in this class.
    this.__insertionAdapterOfUserPivotLog = new EntityInsertionAdapter<UserPivotLog>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns. This table has no single-column setters, so every stored value comes
        // from the object passed to insert(UserPivotLog).
        return "INSERT OR REPLACE INTO `user_pivot_logs` (`requestId`,`eventType`,`userId`,`svcId`,`canTypeId`,`conversationId`,`capsuleId`,`previousRequestId`,`previousCapsuleId`,`utterance`,`isNoneOfCapsuleSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPivotLog value) {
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
        // isNoneOfCapsuleSelected is stored as 1 or 0 at position 11, and is read back as true for
        // any nonzero value.
        final int _tmp = value.isNoneOfCapsuleSelected ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    // Its query text is read when deleteCommonLog first acquires the statement. Later calls reuse
    // the compiled form while it is not in use.
    this.__preparedStmtOfDeleteCommonLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only DELETE here. A null requestId binds SQL NULL, and requestId=NULL is never true
        // in SQL, so such a call deletes nothing.
        final String _query = "DELETE from common_logs WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRequestType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both common_logs text setters bind the new value at position 1 and requestId at position
        // 2, because the SET placeholder comes before the WHERE placeholder.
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
    this.__preparedStmtOfUpdateAsrCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // asrCounter is the only counter column among the user_experience_logs setters. Its setter
        // binds with bindLong and skips the null check the string setters use.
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
    this.__preparedStmtOfUpdateIsHandsFree = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag setters share this shape. The stored value is always 1 or 0 and never SQL NULL,
        // since a Java boolean cannot be null.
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
    this.__preparedStmtOfUpdateSupportEmbeddedBixby = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_experience_logs SET supportEmbeddedBixby=? WHERE requestId=?";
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
        // The backquotes keep ces-error-id a single identifier. Without them, SQLite would read it
        // as ces minus error minus id.
        final String _query = "UPDATE user_experience_logs SET `ces-error-id`=? WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGrpcErrorCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same quoting as ces-error-id, here for grpc-error-code.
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
    this.__preparedStmtOfUpdateCapsuleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes common_logs, not user_pivot_logs, even though both tables have a capsuleId
        // column.
        final String _query = "UPDATE common_logs SET capsuleId=? WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActivationEnd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First timing_logs setter. This one and the rest write a long taken straight from the
        // caller, with no check against the value already stored.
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
        final String _query = "UPDATE timing_logs SET lastWordSpoken=? WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFirstAsrResponseRendered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // firstAsrResponseRendered uses different capitals from the firstASRResponseRendered
        // column in the insert and select lists. SQLite resolves both names to the same column.
        final String _query = "UPDATE timing_logs SET firstAsrResponseRendered=? WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastAsrResponseRendered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same case-insensitive match as above, here for lastASRResponseRendered.
        final String _query = "UPDATE timing_logs SET lastAsrResponseRendered=? WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateButtonRelease = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE timing_logs SET buttonRelease=? WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFirstTtsResponseReceived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // firstTtsResponseReceived reaches the firstTTSResponseReceived column in the same
        // case-insensitive way. The same holds below for firstTtsResponseSpoken and
        // firstNlpResponseRendered.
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
        final String _query = "UPDATE timing_logs SET firstRendererEvent=? WHERE requestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebViewLoadStart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
    this.__preparedStmtOfUpdateAppLaunch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The last statement the constructor creates. Like the others, it is not compiled until
        // its setter first runs.
        final String _query = "UPDATE timing_logs SET appLaunch=? WHERE requestId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one common_logs row inside a transaction of its own.
   */
  @Override
  public void insert(final CommonLog commonLog) {
    // Room's guard against being called from within a suspending transaction's context. It runs
    // before any work starts, and every method below makes the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared INSERT, binds all sixteen fields, executes and then
      // releases the statement.
      __insertionAdapterOfCommonLog.insert(commonLog);
      // Reached only when the insert returns normally. If the insert throws, this line is skipped,
      // endTransaction in the finally block rolls the write back, and the exception reaches the
      // caller.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits when the success mark was set and rolls back otherwise, so
      // no transaction is left open after a failure.
      __db.endTransaction();
    }
  }

  /**
   * Same pattern as insert(CommonLog), for user_experience_logs. There is one transaction per
   * call, committed only when the adapter binds and executes all thirty-seven columns without
   * throwing.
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
   * Inserts or replaces a timing_logs row. This is the row the long-valued setters below later
   * patch, and the one getTimingLogByRequestId and getLatestTimingLog read back.
   */
  @Override
  public void insert(final TimingLog timingLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimingLog.insert(timingLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a user_pivot_logs row. It is the only write path to that table, and
   * getUserPivotLogByRequestId is the only read.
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
   * Removes the common_logs row for requestId, if one exists. No count is returned, so callers
   * cannot tell whether a row was actually deleted.
   */
  @Override
  public void deleteCommonLog(final String requestId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE. If another call still holds it, the library hands out a freshly
    // compiled statement instead, so concurrent callers never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommonLog.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, which matches no row under requestId=?.
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
    }
    // The delete runs in its own transaction. If it throws, the success mark on the next lines is
    // skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, 0 when nothing matched. That
      // count is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement is free for the next acquire.
      // Without this, every later call would have to compile a new statement.
      __preparedStmtOfDeleteCommonLog.release(_stmt);
    }
  }

  /**
   * Sets requestType on the common_logs row for requestId. Like every setter here, it inserts no
   * row and changes nothing when no row matches.
   */
  @Override
  public void updateRequestType(final String requestId, final String requestType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRequestType.acquire();
    // The value goes to position 1 and requestId to position 2, even though the Java arguments
    // come in the opposite order, because SET requestType=? precedes WHERE requestId=?. For
    // example, updateRequestType("r1", "typeA") binds "typeA" at 1 and "r1" at 2.
    int _argIndex = 1;
    if (requestType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestType);
    }
    // Both positions are rebound on every call. No value left on the shared statement from an
    // earlier call can carry over into this one.
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
    }
    __db.beginTransaction();
    try {
      // Runs the UPDATE. The affected-row count it returns is discarded, so a miss is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back in the finally block keeps it reusable even when
      // executeUpdateDelete throws.
      __preparedStmtOfUpdateRequestType.release(_stmt);
    }
  }

  /**
   * Writes understandingPageViewed on common_logs. A null argument binds SQL NULL, so this setter
   * can also clear the column.
   */
  @Override
  public void updateUnderstandingPageViewed(final String requestId,
      final String understandingPageViewed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnderstandingPageViewed.acquire();
    int _argIndex = 1;
    if (understandingPageViewed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, understandingPageViewed);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes asrCounter on user_experience_logs. The int is bound as a long, so any int value,
   * negatives included, is stored unchanged. For example, updateAsrCount("r1", 3) leaves 3 in row
   * r1, and getUserExperienceLogByRequestId("r1") then reports asrCounter 3.
   */
  @Override
  public void updateAsrCount(final String requestId, final int asrCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAsrCount.acquire();
    int _argIndex = 1;
    // No null branch is needed for the count, because a Java int always has a value.
    _stmt.bindLong(_argIndex, asrCount);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes dialogMode on user_experience_logs. The previous value is simply replaced, so after two
   * calls the second value remains.
   */
  @Override
  public void updateDialogMode(final String requestId, final String dialogMode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDialogMode.acquire();
    int _argIndex = 1;
    if (dialogMode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dialogMode);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes dialogText as given. A null argument clears the column to SQL NULL rather than leaving
   * the old text.
   */
  @Override
  public void updateDialogText(final String requestId, final String dialogText) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDialogText.acquire();
    int _argIndex = 1;
    if (dialogText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dialogText);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes executionCapsuleId on user_experience_logs. It is unrelated at the SQL level to
   * capsuleId in common_logs, which updateCapsuleId sets through a different statement.
   */
  @Override
  public void updateExecutionCapsuleId(final String requestId, final String executionCapsuleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutionCapsuleId.acquire();
    int _argIndex = 1;
    if (executionCapsuleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, executionCapsuleId);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes executionGoal. It relates to executionCapsuleId and executionError only by sharing the
   * requestId row; each setter commits in its own transaction, so the three are never written
   * together.
   */
  @Override
  public void updateExecutionGoal(final String requestId, final String executionGoal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutionGoal.acquire();
    int _argIndex = 1;
    if (executionGoal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, executionGoal);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes executionError. Because every setter commits separately, a reader between two setter
   * calls can see one column already updated and another not yet.
   */
  @Override
  public void updateExecutionError(final String requestId, final String executionError) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutionError.acquire();
    int _argIndex = 1;
    if (executionError == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, executionError);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes appLaunchActionId, position 12 in the user_experience_logs insert list.
   */
  @Override
  public void updateAppLaunchActionId(final String requestId, final String appLaunchActionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppLaunchActionId.acquire();
    int _argIndex = 1;
    if (appLaunchActionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appLaunchActionId);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes appLaunchResponse, position 13 in the insert list. A call for a requestId whose
   * user_experience_logs row was never inserted does nothing.
   */
  @Override
  public void updateAppLaunchResponse(final String requestId, final String appLaunchResponse) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppLaunchResponse.acquire();
    int _argIndex = 1;
    if (appLaunchResponse == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appLaunchResponse);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes appLaunchArgs, position 11. The three appLaunch text setters write
   * user_experience_logs, while updateAppLaunch further down writes a long into timing_logs.
   */
  @Override
  public void updateAppLaunchArgs(final String requestId, final String appLaunchArgs) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppLaunchArgs.acquire();
    int _argIndex = 1;
    if (appLaunchArgs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appLaunchArgs);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes interruptedCapsuleId on user_experience_logs. The string is stored as passed, with no
   * comparison against executionCapsuleId.
   */
  @Override
  public void updateInterruptedCapsuleId(final String requestId,
      final String interruptedCapsuleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterruptedCapsuleId.acquire();
    int _argIndex = 1;
    if (interruptedCapsuleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, interruptedCapsuleId);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes interruptedGoal, position 18 in the insert list. null clears the column.
   */
  @Override
  public void updateInterruptedGoal(final String requestId, final String interruptedGoal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterruptedGoal.acquire();
    int _argIndex = 1;
    if (interruptedGoal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, interruptedGoal);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes ttsVoiceType, position 22 in the insert list. null clears the column.
   */
  @Override
  public void updateTtsVoiceType(final String requestId, final String ttsVoiceType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTtsVoiceType.acquire();
    int _argIndex = 1;
    if (ttsVoiceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttsVoiceType);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes actionFollowUpLabels as one string. Whatever structure the caller packs into it is
   * stored untouched, and it is read back as the same string.
   */
  @Override
  public void updateActionFollowUpLabels(final String requestId,
      final String actionFollowUpLabels) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionFollowUpLabels.acquire();
    int _argIndex = 1;
    if (actionFollowUpLabels == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actionFollowUpLabels);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes actionFollowUpStyle, position 24 in the insert list.
   */
  @Override
  public void updateActionFollowUpStyle(final String requestId, final String actionFollowUpStyle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionFollowUpStyle.acquire();
    int _argIndex = 1;
    if (actionFollowUpStyle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actionFollowUpStyle);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes assistantCloseType, position 26 in the insert list.
   */
  @Override
  public void updateAssistantCloseType(final String requestId, final String assistantCloseType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssistantCloseType.acquire();
    int _argIndex = 1;
    if (assistantCloseType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assistantCloseType);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes intentResponseContext, position 25 in the insert list, just before assistantCloseType.
   */
  @Override
  public void updateIntentResponseContext(final String requestId,
      final String intentResponseContext) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIntentResponseContext.acquire();
    int _argIndex = 1;
    if (intentResponseContext == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, intentResponseContext);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes isHandsFree on user_experience_logs as 1 or 0.
   */
  @Override
  public void updateIsHandsFree(final String requestId, final boolean isHandsFree) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsHandsFree.acquire();
    int _argIndex = 1;
    // true becomes 1 and false becomes 0. This is the same encoding the insertion adapter uses at
    // position 6, so a value read back after this call agrees with one written by insert.
    final int _tmp = isHandsFree ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes isQuickCommand as 1 or 0. For example, updateIsQuickCommand("r1", true) stores 1, which
   * the lookups read back as true.
   */
  @Override
  public void updateIsQuickCommand(final String requestId, final boolean isQuickCommand) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsQuickCommand.acquire();
    int _argIndex = 1;
    final int _tmp = isQuickCommand ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes the last flag column of user_experience_logs, position 37, as 1 or 0, matching the
   * adapter's encoding at that position.
   */
  @Override
  public void updateSupportEmbeddedBixby(final String requestId,
      final boolean supportEmbeddedBixby) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSupportEmbeddedBixby.acquire();
    int _argIndex = 1;
    final int _tmp = supportEmbeddedBixby ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes errorCode on user_experience_logs. It is a text column, so codes are stored as strings;
   * it sits at position 27 in the insert list.
   */
  @Override
  public void updateErrorCode(final String requestId, final String errorCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorCode.acquire();
    int _argIndex = 1;
    if (errorCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, errorCode);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes cesErrorCode, position 28. This is a different column from the quoted ces-error-id,
   * which updateCesErrorId writes.
   */
  @Override
  public void updateCesErrorCode(final String requestId, final String cesErrorCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCesErrorCode.acquire();
    int _argIndex = 1;
    if (cesErrorCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cesErrorCode);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes the errorMessage column, position 29 in the insert list, from the errorMessage
   * parameter.
   */
  @Override
  public void updateErrorMessageCode(final String requestId, final String errorMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorMessageCode.acquire();
    int _argIndex = 1;
    if (errorMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, errorMessage);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes purchaseConfirmationButtonClicked. This is a text column here, not a flag, so the
   * caller's string is stored as is and null clears it.
   */
  @Override
  public void updatePurchaseConfirmationButtonClicked(final String requestId,
      final String purchaseConfirmationButtonClicked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePurchaseConfirmationButtonClicked.acquire();
    int _argIndex = 1;
    if (purchaseConfirmationButtonClicked == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, purchaseConfirmationButtonClicked);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes the quoted ces-error-id column from cesErrorId. The field and the column differ in
   * spelling, and the SQL must keep the backquotes.
   */
  @Override
  public void updateCesErrorId(final String requestId, final String cesErrorId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCesErrorId.acquire();
    int _argIndex = 1;
    if (cesErrorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cesErrorId);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes the quoted grpc-error-code column, position 31 in the insert list.
   */
  @Override
  public void updateGrpcErrorCode(final String requestId, final String grpcErrorCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGrpcErrorCode.acquire();
    int _argIndex = 1;
    if (grpcErrorCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, grpcErrorCode);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes signalStrength as text, position 33. No numeric conversion happens on the way in or
   * out.
   */
  @Override
  public void updateSignalStrength(final String requestId, final String signalStrength) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignalStrength.acquire();
    int _argIndex = 1;
    if (signalStrength == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signalStrength);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes the text column at position 36 of the user_experience_logs insert list. It is bound as
   * a string, while the neighbouring column at 37 is stored as a flag.
   */
  @Override
  public void updateOnDeviceBixby(final String requestId, final String onDeviceBixby) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnDeviceBixby.acquire();
    int _argIndex = 1;
    if (onDeviceBixby == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, onDeviceBixby);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes capsuleId on common_logs, the third common_logs setter. The capsuleId column in
   * user_pivot_logs is left alone.
   */
  @Override
  public void updateCapsuleId(final String requestId, final String capsuleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCapsuleId.acquire();
    int _argIndex = 1;
    if (capsuleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, capsuleId);
    }
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes activationEnd on timing_logs from a long, with no check against activationStart. That
   * start column can only be set by insert.
   */
  @Override
  public void updateActivationEnd(final String requestId, final long activationEnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivationEnd.acquire();
    int _argIndex = 1;
    // A long always has a value, so there is no null branch. Whatever number the caller passes,
    // for instance 0, is stored as is.
    _stmt.bindLong(_argIndex, activationEnd);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes firstWordSpoken. The update overwrites unconditionally: a call with 500 followed by one
   * with 900 leaves 900.
   */
  @Override
  public void updateFirstWordSpoken(final String requestId, final long firstWordSpoken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstWordSpoken.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, firstWordSpoken);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes lastWordSpoken. Nothing here compares it with firstWordSpoken, so calls in any order
   * are accepted and stored.
   */
  @Override
  public void updateLastWordSpoken(final String requestId, final long lastWordSpoken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastWordSpoken.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastWordSpoken);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes the firstASRResponseRendered column through the differently capitalised name in its
   * SQL. The parameter is named asrResponseRendered.
   */
  @Override
  public void updateFirstAsrResponseRendered(final String requestId,
      final long asrResponseRendered) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstAsrResponseRendered.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, asrResponseRendered);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes lastASRResponseRendered in the same way, from the lastAsrRendered parameter.
   */
  @Override
  public void updateLastAsrResponseRendered(final String requestId, final long lastAsrRendered) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastAsrResponseRendered.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastAsrRendered);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes buttonRelease, position 5 in the timing_logs insert list.
   */
  @Override
  public void updateButtonRelease(final String requestId, final long buttonRelease) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateButtonRelease.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, buttonRelease);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes firstTTSResponseReceived through its Tts spelling in the SQL; it is position 14 in the
   * insert list.
   */
  @Override
  public void updateFirstTtsResponseReceived(final String requestId,
      final long firstTtsResponseReceived) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstTtsResponseReceived.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, firstTtsResponseReceived);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes lastTtsResponseReceived, position 15. Unlike its neighbours, this column uses the same
   * spelling in the insert and the update SQL.
   */
  @Override
  public void updateLastTtsResponseReceived(final String requestId,
      final long lastTtsResponseReceived) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastTtsResponseReceived.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastTtsResponseReceived);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes firstTTSResponseSpoken, position 16, again through the Tts spelling.
   */
  @Override
  public void updateFirstTtsResponseSpoken(final String requestId,
      final long firstTtsResponseSpoken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstTtsResponseSpoken.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, firstTtsResponseSpoken);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes firstPermMessage, position 17 in the timing_logs insert list.
   */
  @Override
  public void updateFirstPermMessage(final String requestId, final long firstPermMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstPermMessage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, firstPermMessage);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes firstNLPResponseRendered through its firstNlp spelling; it is position 18.
   */
  @Override
  public void updateFirstNlpResponseRendered(final String requestId,
      final long firstNlpResponseRendered) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstNlpResponseRendered.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, firstNlpResponseRendered);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes firstRendererEvent, position 19, from the rendererEvent parameter.
   */
  @Override
  public void updateFirstRendererEvent(final String requestId, final long rendererEvent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstRendererEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rendererEvent);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes webViewLoadStart, position 8. It and webViewLoadEnd are separate calls with separate
   * transactions, so either one may be stored without the other.
   */
  @Override
  public void updateWebViewLoadStart(final String requestId, final long webViewLoadStart) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewLoadStart.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, webViewLoadStart);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes webViewLoadEnd, position 9. Any duration is left to readers: for example, a start of
   * 1000 and an end of 1250 give 250 in whatever unit the caller used.
   */
  @Override
  public void updateWebViewLoadEnd(final String requestId, final long webViewLoadEnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewLoadEnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, webViewLoadEnd);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes webViewRenderingStart, position 10.
   */
  @Override
  public void updateWebViewRenderingStart(final String requestId,
      final long webViewRenderingStart) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewRenderingStart.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, webViewRenderingStart);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes webViewRenderingEnd, position 11.
   */
  @Override
  public void updateWebViewRenderingEnd(final String requestId, final long webViewRenderingEnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebViewRenderingEnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, webViewRenderingEnd);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes ceStarted, position 24 in the timing_logs insert list.
   */
  @Override
  public void updateCeStarted(final String requestId, final long ceStarted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCeStarted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ceStarted);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes ceFinished, position 25. It and ceStarted are independent columns, and nothing here
   * requires one to be written before the other.
   */
  @Override
  public void updateCeFinished(final String requestId, final long ceFinished) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCeFinished.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ceFinished);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes ceInterrupted, position 26. Nothing here stops both ceFinished and ceInterrupted from
   * holding values for the same row.
   */
  @Override
  public void updateCeInterrupted(final String requestId, final long ceInterrupted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCeInterrupted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ceInterrupted);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes rendererContentReceiveStart, position 20.
   */
  @Override
  public void updateRendererContentReceiveStart(final String requestId,
      final long rendererContentReceiveStart) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererContentReceiveStart.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rendererContentReceiveStart);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes rendererContentReceiveEnd, position 21.
   */
  @Override
  public void updateRendererContentReceiveEnd(final String requestId,
      final long rendererContentReceiveEnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererContentReceiveEnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rendererContentReceiveEnd);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes rendererGetContentStart, position 22.
   */
  @Override
  public void updateRendererGetContentStart(final String requestId,
      final long rendererGetContentStart) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererGetContentStart.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rendererGetContentStart);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes rendererGetContentEnd, position 23.
   */
  @Override
  public void updateRendererGetContentEnd(final String requestId,
      final long rendererGetContentEnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRendererGetContentEnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rendererGetContentEnd);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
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
   * Writes appLaunch, the last timing_logs column at position 27, from a long. The similarly named
   * appLaunch text setters target user_experience_logs instead.
   */
  public void updateAppLaunch(final String requestId, final long appLaunch) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppLaunch.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appLaunch);
    _argIndex = 2;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAppLaunch.release(_stmt);
    }
  }

  /**
   * Returns the common_logs row for requestId as a new CommonLog, or null when none matches. If
   * several rows share the id, only the first one the cursor yields is used.
   */
  @Override
  public CommonLog getCommonLogByRequestId(final String requestId) {
    final String _sql = "SELECT * FROM common_logs WHERE requestId=?";
    // Takes a pooled query object sized for one argument. The count must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    // Here the transaction check comes after binding, unlike in the write methods, but it still
    // runs before the query.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT with no cancellation signal. The cursor it returns is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the order in which SELECT * returns columns
      // does not matter. A missing column throws instead of reading the wrong one.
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
      final CommonLog _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        // The constructor takes only requestId. Every other field is assigned afterwards from its
        // own column.
        _result = new CommonLog(_tmpRequestId);
        _result.priorRequestId = _cursor.getString(_cursorIndexOfPriorRequestId);
        _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _result.clientBuildType = _cursor.getString(_cursorIndexOfClientBuildType);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.svcId = _cursor.getString(_cursorIndexOfSvcId);
        _result.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
        _result.requestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        _result.serverRegion = _cursor.getString(_cursorIndexOfServerRegion);
        _result.clientVersion = _cursor.getString(_cursorIndexOfClientVersion);
        // The coordinates are read back as doubles, the same type they were bound with at
        // positions 12 and 13.
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.understandingPageViewed = _cursor.getString(_cursorIndexOfUnderstandingPageViewed);
        final int _tmp;
        // isSent is stored as an integer. 0 reads as false and any other value as true, so a
        // stored 2 would also read as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsSent);
        _result.isSent = _tmp != 0;
        _result.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool even when mapping throws.
      // The pooled object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user_experience_logs row for requestId, or null. findUserExperienceLogByRequestId
   * runs the identical SQL and mapping.
   */
  @Override
  public UserExperienceLog getUserExperienceLogByRequestId(final String requestId) {
    final String _sql = "SELECT * FROM user_experience_logs WHERE requestId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfAsrCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "asrCounter");
      final int _cursorIndexOfIsHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandsFree");
      final int _cursorIndexOfIsQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickCommand");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfClientLaunchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLaunchMethod");
      final int _cursorIndexOfConnectedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevice");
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
      final int _cursorIndexOfForegroundAppOrCapsule = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundAppOrCapsule");
      final int _cursorIndexOfTtsVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsVoiceType");
      final int _cursorIndexOfActionFollowUpLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpLabels");
      final int _cursorIndexOfActionFollowUpStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFollowUpStyle");
      final int _cursorIndexOfIntentResponseContext = CursorUtil.getColumnIndexOrThrow(_cursor, "intentResponseContext");
      final int _cursorIndexOfAssistantCloseType = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantCloseType");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfCesErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cesErrorCode");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // The hyphenated names are looked up exactly as the table spells them, without backquotes,
      // because this is a cursor column name, not SQL text.
      final int _cursorIndexOfCesErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ces-error-id");
      final int _cursorIndexOfGrpcErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "grpc-error-code");
      final int _cursorIndexOfPurchaseConfirmationButtonClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseConfirmationButtonClicked");
      final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
      final int _cursorIndexOfDeviceTimePlaceOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTimePlaceOccasion");
      final int _cursorIndexOfMultiDeviceWakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "multiDeviceWakeup");
      final int _cursorIndexOfOnDeviceBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "onDeviceBixby");
      final int _cursorIndexOfSupportEmbeddedBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmbeddedBixby");
      final UserExperienceLog _result;
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        _result = new UserExperienceLog(_tmpRequestId);
        _result.eventType = _cursor.getString(_cursorIndexOfEventType);
        _result.os = _cursor.getString(_cursorIndexOfOs);
        _result.modelId = _cursor.getString(_cursorIndexOfModelId);
        // asrCounter is read as an int, so a value written through updateAsrCount comes back
        // unchanged.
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
        _result.clientLaunchMethod = _cursor.getString(_cursorIndexOfClientLaunchMethod);
        _result.connectedDevice = _cursor.getString(_cursorIndexOfConnectedDevice);
        _result.appLaunchArgs = _cursor.getString(_cursorIndexOfAppLaunchArgs);
        _result.appLaunchActionId = _cursor.getString(_cursorIndexOfAppLaunchActionId);
        _result.appLaunchResponse = _cursor.getString(_cursorIndexOfAppLaunchResponse);
        _result.executionCapsuleId = _cursor.getString(_cursorIndexOfExecutionCapsuleId);
        _result.executionGoal = _cursor.getString(_cursorIndexOfExecutionGoal);
        _result.executionError = _cursor.getString(_cursorIndexOfExecutionError);
        _result.interruptedCapsuleId = _cursor.getString(_cursorIndexOfInterruptedCapsuleId);
        _result.interruptedGoal = _cursor.getString(_cursorIndexOfInterruptedGoal);
        _result.dialogMode = _cursor.getString(_cursorIndexOfDialogMode);
        _result.dialogText = _cursor.getString(_cursorIndexOfDialogText);
        _result.foregroundAppOrCapsule = _cursor.getString(_cursorIndexOfForegroundAppOrCapsule);
        _result.ttsVoiceType = _cursor.getString(_cursorIndexOfTtsVoiceType);
        _result.actionFollowUpLabels = _cursor.getString(_cursorIndexOfActionFollowUpLabels);
        _result.actionFollowUpStyle = _cursor.getString(_cursorIndexOfActionFollowUpStyle);
        _result.intentResponseContext = _cursor.getString(_cursorIndexOfIntentResponseContext);
        _result.assistantCloseType = _cursor.getString(_cursorIndexOfAssistantCloseType);
        _result.errorCode = _cursor.getString(_cursorIndexOfErrorCode);
        _result.cesErrorCode = _cursor.getString(_cursorIndexOfCesErrorCode);
        _result.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        _result.cesErrorId = _cursor.getString(_cursorIndexOfCesErrorId);
        _result.grpcErrorCode = _cursor.getString(_cursorIndexOfGrpcErrorCode);
        _result.purchaseConfirmationButtonClicked = _cursor.getString(_cursorIndexOfPurchaseConfirmationButtonClicked);
        _result.signalStrength = _cursor.getString(_cursorIndexOfSignalStrength);
        _result.deviceTimePlaceOccasion = _cursor.getString(_cursorIndexOfDeviceTimePlaceOccasion);
        _result.multiDeviceWakeup = _cursor.getString(_cursorIndexOfMultiDeviceWakeup);
        _result.onDeviceBixby = _cursor.getString(_cursorIndexOfOnDeviceBixby);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportEmbeddedBixby);
        _result.supportEmbeddedBixby = _tmp_3 != 0;
      } else {
        // No matching row yields null rather than an empty object, so callers must check for null
        // before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the timing_logs row for requestId, or null. Every long column is read with getLong,
   * matching how the insert and the setters bind them.
   */
  @Override
  public TimingLog getTimingLogByRequestId(final String requestId) {
    final String _sql = "SELECT * FROM timing_logs WHERE requestId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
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
      final TimingLog _result;
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        _result = new TimingLog(_tmpRequestId);
        _result.eventType = _cursor.getString(_cursorIndexOfEventType);
        // activationStart reads back whatever the inserted TimingLog carried, since no setter
        // changes it.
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
   * Returns the user_pivot_logs row for requestId, or null. This is the only read of that table in
   * this class.
   */
  @Override
  public UserPivotLog getUserPivotLogByRequestId(final String requestId) {
    final String _sql = "SELECT * FROM user_pivot_logs WHERE requestId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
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
      // Set to null up front instead of in an else branch. The outcome is the same: null when the
      // cursor is empty.
      UserPivotLog _result = null;
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        _result = new UserPivotLog(_tmpRequestId);
        _result.eventType = _cursor.getString(_cursorIndexOfEventType);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.svcId = _cursor.getString(_cursorIndexOfSvcId);
        _result.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
        _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _result.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
        _result.previousRequestId = _cursor.getString(_cursorIndexOfPreviousRequestId);
        _result.previousCapsuleId = _cursor.getString(_cursorIndexOfPreviousCapsuleId);
        _result.utterance = _cursor.getString(_cursorIndexOfUtterance);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNoneOfCapsuleSelected);
        _result.isNoneOfCapsuleSelected = _tmp != 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every common_logs row as a list, in the order the cursor yields them, which the SQL
   * does not fix. An empty table gives an empty list, never null.
   */
  @Override
  public List<CommonLog> getAllCommonLogs() {
    final String _sql = "SELECT * from common_logs";
    // Zero arguments, since this SQL has no placeholder.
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
      // Pre-sized to the cursor's row count, so adding each mapped row never has to grow the list.
      final List<CommonLog> _result = new ArrayList<CommonLog>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row once, the first
      // one included.
      while(_cursor.moveToNext()) {
        final CommonLog _item;
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        _item = new CommonLog(_tmpRequestId);
        _item.priorRequestId = _cursor.getString(_cursorIndexOfPriorRequestId);
        _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.clientBuildType = _cursor.getString(_cursorIndexOfClientBuildType);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.svcId = _cursor.getString(_cursorIndexOfSvcId);
        _item.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
        _item.requestType = _cursor.getString(_cursorIndexOfRequestType);
        _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        _item.serverRegion = _cursor.getString(_cursorIndexOfServerRegion);
        _item.clientVersion = _cursor.getString(_cursorIndexOfClientVersion);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.understandingPageViewed = _cursor.getString(_cursorIndexOfUnderstandingPageViewed);
        final boolean _tmpIsSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp != 0;
        _item.isSent = _tmpIsSent;
        _item.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SQL, binding and mapping as getUserExperienceLogByRequestId, so for any requestId both
   * return equal contents.
   */
  @Override
  public UserExperienceLog findUserExperienceLogByRequestId(final String requestId) {
    final String _sql = "SELECT * FROM user_experience_logs WHERE requestId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfAsrCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "asrCounter");
      final int _cursorIndexOfIsHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandsFree");
      final int _cursorIndexOfIsQuickCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickCommand");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfClientLaunchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLaunchMethod");
      final int _cursorIndexOfConnectedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevice");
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
      final int _cursorIndexOfSupportEmbeddedBixby = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmbeddedBixby");
      final UserExperienceLog _result;
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        _result = new UserExperienceLog(_tmpRequestId);
        _result.eventType = _cursor.getString(_cursorIndexOfEventType);
        _result.os = _cursor.getString(_cursorIndexOfOs);
        _result.modelId = _cursor.getString(_cursorIndexOfModelId);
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
        _result.clientLaunchMethod = _cursor.getString(_cursorIndexOfClientLaunchMethod);
        _result.connectedDevice = _cursor.getString(_cursorIndexOfConnectedDevice);
        _result.appLaunchArgs = _cursor.getString(_cursorIndexOfAppLaunchArgs);
        _result.appLaunchActionId = _cursor.getString(_cursorIndexOfAppLaunchActionId);
        _result.appLaunchResponse = _cursor.getString(_cursorIndexOfAppLaunchResponse);
        _result.executionCapsuleId = _cursor.getString(_cursorIndexOfExecutionCapsuleId);
        _result.executionGoal = _cursor.getString(_cursorIndexOfExecutionGoal);
        _result.executionError = _cursor.getString(_cursorIndexOfExecutionError);
        _result.interruptedCapsuleId = _cursor.getString(_cursorIndexOfInterruptedCapsuleId);
        _result.interruptedGoal = _cursor.getString(_cursorIndexOfInterruptedGoal);
        _result.dialogMode = _cursor.getString(_cursorIndexOfDialogMode);
        _result.dialogText = _cursor.getString(_cursorIndexOfDialogText);
        _result.foregroundAppOrCapsule = _cursor.getString(_cursorIndexOfForegroundAppOrCapsule);
        _result.ttsVoiceType = _cursor.getString(_cursorIndexOfTtsVoiceType);
        _result.actionFollowUpLabels = _cursor.getString(_cursorIndexOfActionFollowUpLabels);
        _result.actionFollowUpStyle = _cursor.getString(_cursorIndexOfActionFollowUpStyle);
        _result.intentResponseContext = _cursor.getString(_cursorIndexOfIntentResponseContext);
        _result.assistantCloseType = _cursor.getString(_cursorIndexOfAssistantCloseType);
        _result.errorCode = _cursor.getString(_cursorIndexOfErrorCode);
        _result.cesErrorCode = _cursor.getString(_cursorIndexOfCesErrorCode);
        _result.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        _result.cesErrorId = _cursor.getString(_cursorIndexOfCesErrorId);
        _result.grpcErrorCode = _cursor.getString(_cursorIndexOfGrpcErrorCode);
        _result.purchaseConfirmationButtonClicked = _cursor.getString(_cursorIndexOfPurchaseConfirmationButtonClicked);
        _result.signalStrength = _cursor.getString(_cursorIndexOfSignalStrength);
        _result.deviceTimePlaceOccasion = _cursor.getString(_cursorIndexOfDeviceTimePlaceOccasion);
        _result.multiDeviceWakeup = _cursor.getString(_cursorIndexOfMultiDeviceWakeup);
        _result.onDeviceBixby = _cursor.getString(_cursorIndexOfOnDeviceBixby);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportEmbeddedBixby);
        _result.supportEmbeddedBixby = _tmp_3 != 0;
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
   * Returns one timing_logs row, or null when the table is empty.
   */
  @Override
  public TimingLog getLatestTimingLog() {
    // Picks the row whose requestId sorts last; for ids a1 and b2, the b2 row is returned. The
    // order in which rows were inserted plays no part.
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
      final TimingLog _result;
      // With LIMIT 1 there is at most one row, so moveToFirst alone decides between a mapped row
      // and null.
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        _result = new TimingLog(_tmpRequestId);
        _result.eventType = _cursor.getString(_cursorIndexOfEventType);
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
   * Returns one common_logs row, or null for an empty table, using the same requestId ordering as
   * getLatestTimingLog.
   */
  @Override
  public CommonLog getLatestCommonLog() {
    // Descending requestId with LIMIT 1: for ids a1 and b2, the b2 row is returned whichever was
    // inserted last.
    final String _sql = "SELECT * FROM common_logs ORDER BY requestId DESC LIMIT 1";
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
      final CommonLog _result;
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        _result = new CommonLog(_tmpRequestId);
        _result.priorRequestId = _cursor.getString(_cursorIndexOfPriorRequestId);
        _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _result.clientBuildType = _cursor.getString(_cursorIndexOfClientBuildType);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.svcId = _cursor.getString(_cursorIndexOfSvcId);
        _result.canTypeId = _cursor.getString(_cursorIndexOfCanTypeId);
        _result.requestType = _cursor.getString(_cursorIndexOfRequestType);
        _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        _result.serverRegion = _cursor.getString(_cursorIndexOfServerRegion);
        _result.clientVersion = _cursor.getString(_cursorIndexOfClientVersion);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.understandingPageViewed = _cursor.getString(_cursorIndexOfUnderstandingPageViewed);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSent);
        // isSent maps 0 to false and any other integer to true, as in the other CommonLog readers.
        _result.isSent = _tmp != 0;
        _result.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
