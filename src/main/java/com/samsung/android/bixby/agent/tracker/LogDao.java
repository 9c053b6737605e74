/*
 * Room data access for the tracker tables: one insert per entity type, lookups by requestId, and
 * single-column UPDATE statements that fill in a row after it has been created. Every insert uses
 * IGNORE, so inserting a second row with an existing requestId leaves the stored row as it was.
 * Every update is keyed by requestId, so a row must be inserted before its fields can change; an
 * update for a missing requestId changes nothing and raises no error. Single-row queries return
 * null when no row matches.
 */
package com.samsung.android.bixby.agent.tracker;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LogDao {
    // CommonLog
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CommonLog log);

    /**
     * requestId is text, so latest means the greatest id in string order, not the last one
     * inserted: given the ids 9 and 10, 9 is returned because the character 9 sorts after 1.
     */
    @Query("SELECT * FROM common ORDER BY requestId desc LIMIT 1")
    CommonLog getLatestCommonLog();

    /**
     * Reads the whole common table into one list; with no rows the list is empty.
     */
    @Query("SELECT * FROM common")
    List<CommonLog> getAllCommonLogs();

    @Query("SELECT * FROM common WHERE requestId = :requestId")
    CommonLog getCommonLogByRequestId(String requestId);

    /**
     * Deletes only from common; rows with the same requestId in user_timing, user_experience,
     * runestone and user_pivot remain.
     */
    @Query("DELETE FROM common WHERE requestId = :requestId")
    void deleteCommonLog(String requestId);

    // UserTimingLog
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UserTimingLog log);

    /**
     * Uses the same string ordering of requestId as getLatestCommonLog.
     */
    @Query("SELECT * FROM user_timing ORDER BY requestId desc LIMIT 1")
    UserTimingLog getLatestTimingLog();

    @Query("SELECT * FROM user_timing WHERE requestId = :requestId")
    UserTimingLog getTimingLogByRequestId(String requestId);

    /**
     * clientLatency is a column of user_timing even though it is skipped when the entity is
     * serialized, so values written here are stored but not serialized with the row.
     */
    @Query("UPDATE user_timing SET clientLatency = :clientLatency WHERE requestId = :requestId")
    void updateClientLatency(String requestId, String clientLatency);

    // UserExperienceLog
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UserExperienceLog log);

    /**
     * Same string ordering of requestId as the other latest queries.
     */
    @Query("SELECT * FROM user_experience ORDER BY requestId desc LIMIT 1")
    UserExperienceLog getLatestUserExperienceLog();

    @Query("SELECT * FROM user_experience WHERE requestId = :requestId")
    UserExperienceLog getUserExperienceLogByRequestId(String requestId);

    /**
     * Runs exactly the same query as getUserExperienceLogByRequestId.
     */
    @Query("SELECT * FROM user_experience WHERE requestId = :requestId")
    UserExperienceLog findUserExperienceLogByRequestId(String requestId);

    /**
     * Each error update below replaces one text column of the user_experience row, so calling one
     * twice keeps only the second value.
     */
    @Query("UPDATE user_experience SET errorCode = :code WHERE requestId = :requestId")
    void updateErrorCode(String requestId, String code);

    /**
     * Despite the method name, the value goes into the errorMessage column.
     */
    @Query("UPDATE user_experience SET errorMessage = :code WHERE requestId = :requestId")
    void updateErrorMessageCode(String requestId, String code);

    @Query("UPDATE user_experience SET cesErrorCode = :code WHERE requestId = :requestId")
    void updateCesErrorCode(String requestId, String code);

    @Query("UPDATE user_experience SET cesErrorId = :ceId WHERE requestId = :requestId")
    void updateCesErrorId(String requestId, String ceId);

    @Query("UPDATE user_experience SET grpcErrorCode = :code WHERE requestId = :requestId")
    void updateGrpcErrorCode(String requestId, String code);

    /**
     * Writes to the user_pivot table, not user_experience, so it needs a UserPivotLog row for
     * requestId.
     */
    @Query("UPDATE user_pivot SET capsuleId = :id WHERE requestId = :requestId")
    void updateCapsuleId(String requestId, String id);

    @Query("UPDATE user_experience SET dialogMode = :dialogMode WHERE requestId = :requestId")
    void updateDialogMode(String requestId, String dialogMode);

    @Query("UPDATE user_experience SET dialogText = :dialogText WHERE requestId = :requestId")
    void updateDialogText(String requestId, String dialogText);

    @Query("UPDATE user_experience SET speechText = :speechText WHERE requestId = :requestId")
    void updateSpeechText(String requestId, String speechText);

    /**
     * Sets asrCounter to the given count, replacing the stored value rather than adding to it.
     */
    @Query("UPDATE user_experience SET asrCounter = :count WHERE requestId = :requestId")
    void updateAsrCount(String requestId, int count);

    /**
     * Boolean parameters such as this one are bound by Room as 1 or 0.
     */
    @Query("UPDATE user_experience SET isHandsFree = :isHandsFree WHERE requestId = :requestId")
    void updateIsHandsFree(String requestId, boolean isHandsFree);

    @Query("UPDATE user_experience SET isQuickCommand = :isQuickCommand WHERE requestId = :requestId")
    void updateIsQuickCommand(String requestId, boolean isQuickCommand);

    @Query("UPDATE user_experience SET executionGoal = :goal WHERE requestId = :requestId")
    void updateExecutionGoal(String requestId, String goal);

    @Query("UPDATE user_experience SET executionCapsuleId = :capsuleId WHERE requestId = :requestId")
    void updateExecutionCapsuleId(String requestId, String capsuleId);

    /**
     * executionError starts as {} from the UserExperienceLog constructor and is replaced whole
     * here, not merged.
     */
    @Query("UPDATE user_experience SET executionError = :errorType WHERE requestId = :requestId")
    void updateExecutionError(String requestId, String errorType);

    @Query("UPDATE user_experience SET interruptedGoal = :goal WHERE requestId = :requestId")
    void updateInterruptedGoal(String requestId, String goal);

    @Query("UPDATE user_experience SET interruptedCapsuleId = :capsuleId WHERE requestId = :requestId")
    void updateInterruptedCapsuleId(String requestId, String capsuleId);

    /**
     * Writes the multiDeviceWakeup column, a String field of UserExperienceLog, from a boolean
     * parameter, so the stored value is the bound 1 or 0.
     */
    @Query("UPDATE user_experience SET multiDeviceWakeup = :isMultiWakeUp WHERE requestId = :requestId")
    void updateSupportEmbeddedBixby(String requestId, boolean isMultiWakeUp);

    /**
     * Stores the given text in onDeviceBixby, a field skipped during serialization but kept as a
     * column.
     */
    @Query("UPDATE user_experience SET onDeviceBixby = :request WHERE requestId = :requestId")
    void updateOnDeviceBixby(String requestId, String request);

    @Query("UPDATE user_experience SET intentResponseContext = :context WHERE requestId = :requestId")
    void updateIntentResponseContext(String requestId, String context);

    @Query("UPDATE user_experience SET assistantCloseType = :type WHERE requestId = :requestId")
    void updateAssistantCloseType(String requestId, String type);

    @Query("UPDATE user_experience SET ttsVoiceType = :ttsVoiceType WHERE requestId = :requestId")
    void updateTtsVoiceType(String requestId, String ttsVoiceType);

    /**
     * Writes the isFolded column from a String, although the entity field isFolded is a boolean.
     */
    @Query("UPDATE user_experience SET isFolded = :isFolded WHERE requestId = :requestId")
    void updateUnderstandingPageViewed(String requestId, String isFolded);

    @Query("UPDATE user_experience SET actionFollowUpLabels = :actionFollowUpLabels WHERE requestId = :requestId")
    void updateActionFollowUpLabels(String requestId, String actionFollowUpLabels);

    @Query("UPDATE user_experience SET actionFollowUpStyle = :actionFollowUpStyle WHERE requestId = :requestId")
    void updateActionFollowUpStyle(String requestId, String actionFollowUpStyle);

    @Query("UPDATE user_experience SET appLaunchArgs = :appLaunchArgs WHERE requestId = :requestId")
    void updateAppLaunchArgs(String requestId, String appLaunchArgs);

    @Query("UPDATE user_experience SET appLaunchActionId = :appLaunchActionId WHERE requestId = :requestId")
    void updateAppLaunchActionId(String requestId, String appLaunchActionId);

    @Query("UPDATE user_experience SET appLaunchResponse = :appLaunchResponse WHERE requestId = :requestId")
    void updateAppLaunchResponse(String requestId, String appLaunchResponse);

    @Query("UPDATE user_experience SET purchaseConfirmationButtonClicked = :purchaseConfirmationButtonClicked WHERE requestId = :requestId")
    void updatePurchaseConfirmationButtonClicked(String requestId, String purchaseConfirmationButtonClicked);

    @Query("UPDATE user_experience SET signalStrength = :signalStrength WHERE requestId = :requestId")
    void updateSignalStrength(String requestId, String signalStrength);

    // Runestone
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(RunestoneLog log);

    /**
     * No query here updates or deletes runestone rows; they are only inserted and read.
     */
    @Query("SELECT * FROM runestone WHERE requestId = :requestId")
    RunestoneLog getRunestoneLogByRequestId(String requestId);

    // user pivot
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UserPivotLog log);

    /**
     * After insert, user_pivot is changed only through updateCapsuleId.
     */
    @Query("SELECT * FROM user_pivot WHERE requestId = :requestId")
    UserPivotLog getUserPivotLogByRequestId(String requestId);

    // UserTimingLog: set timestamp for each event type
    @Query("UPDATE user_timing SET firstPermMessage = :timestamp WHERE requestId = :requestId")
    void updateFirstPermMessage(String requestId, long timestamp);

    /**
     * Each update in this group overwrites one timestamp column of user_timing with the given
     * value, so a later call for the same event replaces the earlier time.
     */
    @Query("UPDATE user_timing SET activationEnd = :timestamp WHERE requestId = :requestId")
    void updateActivationEnd(String requestId, long timestamp);

    @Query("UPDATE user_timing SET firstWordSpoken = :timestamp WHERE requestId = :requestId")
    void updateFirstWordSpoken(String requestId, long timestamp);

    @Query("UPDATE user_timing SET lastWordSpoken = :timestamp WHERE requestId = :requestId")
    void updateLastWordSpoken(String requestId, long timestamp);

    @Query("UPDATE user_timing SET buttonRelease = :timestamp WHERE requestId = :requestId")
    void updateButtonRelease(String requestId, long timestamp);

    @Query("UPDATE user_timing SET webViewLoadStart = :timestamp WHERE requestId = :requestId")
    void updateWebViewLoadStart(String requestId, long timestamp);

    @Query("UPDATE user_timing SET webViewLoadEnd = :timestamp WHERE requestId = :requestId")
    void updateWebViewLoadEnd(String requestId, long timestamp);

    @Query("UPDATE user_timing SET webViewRenderingStart = :timestamp WHERE requestId = :requestId")
    void updateWebViewRenderingStart(String requestId, long timestamp);

    @Query("UPDATE user_timing SET webViewRenderingEnd = :timestamp WHERE requestId = :requestId")
    void updateWebViewRenderingEnd(String requestId, long timestamp);

    @Query("UPDATE user_timing SET firstASRResponseRendered = :timestamp WHERE requestId = :requestId")
    void updateFirstAsrResponseRendered(String requestId, long timestamp);

    @Query("UPDATE user_timing SET lastASRResponseRendered = :timestamp WHERE requestId = :requestId")
    void updateLastAsrResponseRendered(String requestId, long timestamp);

    @Query("UPDATE user_timing SET lastTtsResponseReceived = :timestamp WHERE requestId = :requestId")
    void updateLastTtsResponseReceived(String requestId, long timestamp);

    @Query("UPDATE user_timing SET firstTTSResponseReceived = :timestamp WHERE requestId = :requestId")
    void updateFirstTtsResponseReceived(String requestId, long timestamp);

    @Query("UPDATE user_timing SET firstTTSResponseSpoken = :timestamp WHERE requestId = :requestId")
    void updateFirstTtsResponseSpoken(String requestId, long timestamp);

    @Query("UPDATE user_timing SET ttsPlayEnd = :timestamp WHERE requestId = :requestId")
    void updateTtsPlayEnd(String requestId, long timestamp);

    @Query("UPDATE user_timing SET firstNLPResponseRendered = :timestamp WHERE requestId = :requestId")
    void updateFirstNlpResponseRendered(String requestId, long timestamp);

    @Query("UPDATE user_timing SET firstRendererEvent = :timestamp WHERE requestId = :requestId")
    void updateFirstRendererEvent(String requestId, long timestamp);

    @Query("UPDATE user_timing SET rendererGetContentStart = :timestamp WHERE requestId = :requestId")
    void updateRendererGetContentStart(String requestId, long timestamp);

    @Query("UPDATE user_timing SET rendererGetContentEnd = :timestamp WHERE requestId = :requestId")
    void updateRendererGetContentEnd(String requestId, long timestamp);

    @Query("UPDATE user_timing SET rendererContentReceiveStart = :timestamp WHERE requestId = :requestId")
    void updateRendererContentReceiveStart(String requestId, long timestamp);

    @Query("UPDATE user_timing SET rendererContentReceiveEnd = :timestamp WHERE requestId = :requestId")
    void updateRendererContentReceiveEnd(String requestId, long timestamp);

    /**
     * The ce columns take a long named count and store it as given, like the timestamp columns.
     */
    @Query("UPDATE user_timing SET ceStarted = :count WHERE requestId = :requestId")
    void updateCeStarted(String requestId, long count);

    @Query("UPDATE user_timing SET ceFinished = :count WHERE requestId = :requestId")
    void updateCeFinished(String requestId, long count);

    @Query("UPDATE user_timing SET ceInterrupted = :count WHERE requestId = :requestId")
    void updateCeInterrupted(String requestId, long count);

    // CommonLog: set log using requestId
    @Query("UPDATE common SET requestType = :requestType WHERE requestId = :requestId")
    void updateRequestType(String requestId, String requestType);
}
