/*
 * Room data access interface over four log tables, CommonLog, UserExperienceLog, TimingLog and
 * UserPivotLog, where rows are looked up by a RequestId string. Callers insert a row for a request
 * and then fill in single columns over the life of that request with UPDATE statements matched on
 * RequestId, reading rows back by request id or as the newest row. An update whose request id has
 * no row changes nothing and raises no error, so the insert must come first. The updates have no
 * LIMIT, so if several rows share a request id, all of them are changed. Deleting removes only the
 * CommonLog rows for a request and leaves the other three tables untouched.
 */
package com.samsung.android.bixby.agent.tracker;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room generates the implementation at compile time. The methods are blocking, and Room by default
 * rejects database access on the main thread unless the database builder allows it. The single-row
 * selects return null when no row matches.
 */
@Dao
public interface BixbyTrackerDao {

    /**
     * Select
     */
    @Query("SELECT * FROM CommonLog WHERE RequestId = :requestId LIMIT 1")
    CommonLog getCommonLogByRequestId(String requestId);

    /**
     * Loads every CommonLog row into memory in one list, which is empty when the table has no
     * rows.
     */
    @Query("SELECT * FROM CommonLog")
    List<CommonLog> getAllCommonLogs();

    /**
     * Treats the row with the highest Id as the newest, so the order is insertion order by key
     * rather than any time column. It returns null on an empty table.
     */
    @Query("SELECT * FROM CommonLog ORDER BY Id DESC LIMIT 1")
    CommonLog getLatestCommonLog();

    /**
     * Runs the same query as getUserExperienceLogByRequestId, and both return null when no row has
     * the id.
     */
    @Query("SELECT * FROM UserExperienceLog WHERE RequestId = :requestId LIMIT 1")
    UserExperienceLog findUserExperienceLogByRequestId(String requestId);

    @Query("SELECT * FROM UserExperienceLog WHERE RequestId = :requestId LIMIT 1")
    UserExperienceLog getUserExperienceLogByRequestId(String requestId);

    /**
     * LIMIT 1 without ORDER BY returns one matching row, and SQLite does not define which one if
     * several share the request id.
     */
    @Query("SELECT * FROM TimingLog WHERE RequestId = :requestId LIMIT 1")
    TimingLog getTimingLogByRequestId(String requestId);

    @Query("SELECT * FROM UserPivotLog WHERE RequestId = :requestId LIMIT 1")
    UserPivotLog getUserPivotLogByRequestId(String requestId);

    /**
     * The lowercase id names the same column as Id elsewhere, because SQLite matches column names
     * without regard to case.
     */
    @Query("SELECT * FROM TimingLog ORDER BY id DESC LIMIT 1")
    TimingLog getLatestTimingLog();

    /**
     * Insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CommonLog commonLog);

    /**
     * REPLACE means a primary or unique key conflict makes SQLite delete the old row and insert
     * the new one, as with the CommonLog insert above. Any columns filled in earlier by the update
     * methods are lost unless the new object carries them too.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserExperienceLog capsuleLog);

    /**
     * The same REPLACE rule applies, so inserting a TimingLog again for a request wipes the timing
     * columns already written by the TimingLog updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TimingLog rendererLog);

    /**
     * IGNORE keeps the first row and silently drops a conflicting insert, so later UserPivotLog
     * values can only arrive through the UserPivotLog update methods below.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UserPivotLog imagineLog);

    /**
     * Update UserExperienceLog
     */
    @Query("UPDATE UserExperienceLog "
            + "SET CapsuleId = :capsuleId "
            + "WHERE RequestId = :requestId"
    )
    void updateCapsuleId(String requestId, String capsuleId);

    /**
     * Each update of this kind writes one column of UserExperienceLog for the given request id and
     * overwrites whatever was there, so the last call wins.
     */
    @Query("UPDATE UserExperienceLog "
            + "SET RequestType = :requestType "
            + "WHERE RequestId = :requestId"
    )
    void updateRequestType(String requestId, String requestType);

    /**
     * The count is stored as given, not added to the stored value, so the caller must pass the
     * running total.
     */
    @Query("UPDATE UserExperienceLog "
            + "SET AsrCount = :asrCount "
            + "WHERE RequestId = :requestId"
    )
    void updateAsrCount(String requestId, int asrCount);

    /**
     * Room stores booleans as INTEGER 0 or 1, so true is written as 1.
     */
    @Query("UPDATE UserExperienceLog "
            + "SET IsQuickCommand = :isQuickCommand "
            + "WHERE RequestId = :requestId"
    )
    void updateIsQuickCommand(String requestId, boolean isQuickCommand);

    @Query("UPDATE UserExperienceLog "
            + "SET IsHandsFree = :isHandsFree "
            + "WHERE RequestId = :requestId"
    )
    void updateIsHandsFree(String requestId, boolean isHandsFree);

    @Query("UPDATE UserExperienceLog "
            + "SET SupportEmbeddedBixby = :supportEmbeddedBixby "
            + "WHERE RequestId = :requestId"
    )
    void updateSupportEmbeddedBixby(String requestId, boolean supportEmbeddedBixby);

    @Query("UPDATE UserExperienceLog "
            + "SET OnDeviceBixby = :onDeviceBixby "
            + "WHERE RequestId = :requestId"
    )
    void updateOnDeviceBixby(String requestId, String onDeviceBixby);

    @Query("UPDATE UserExperienceLog "
            + "SET ExecutionGoal = :executionGoal "
            + "WHERE RequestId = :requestId"
    )
    void updateExecutionGoal(String requestId, String executionGoal);

    @Query("UPDATE UserExperienceLog "
            + "SET ExecutionCapsuleId = :executionCapsuleId "
            + "WHERE RequestId = :requestId"
    )
    void updateExecutionCapsuleId(String requestId, String executionCapsuleId);

    @Query("UPDATE UserExperienceLog "
            + "SET ExecutionError = :executionError "
            + "WHERE RequestId = :requestId"
    )
    void updateExecutionError(String requestId, String executionError);

    @Query("UPDATE UserExperienceLog "
            + "SET InterruptedGoal = :interruptedGoal "
            + "WHERE RequestId = :requestId"
    )
    void updateInterruptedGoal(String requestId, String interruptedGoal);

    @Query("UPDATE UserExperienceLog "
            + "SET InterruptedCapsuleId = :interruptedCapsuleId "
            + "WHERE RequestId = :requestId"
    )
    void updateInterruptedCapsuleId(String requestId, String interruptedCapsuleId);

    /**
     * Stores the long exactly as passed and does no conversion.
     */
    @Query("UPDATE UserExperienceLog "
            + "SET CeStarted = :ceStarted "
            + "WHERE RequestId = :requestId"
    )
    void updateCeStarted(String requestId, long ceStarted);

    @Query("UPDATE UserExperienceLog "
            + "SET AssistantCloseType = :assistantCloseType "
            + "WHERE RequestId = :requestId"
    )
    void updateAssistantCloseType(String requestId, String assistantCloseType);

    @Query("UPDATE UserExperienceLog "
            + "SET CesErrorId = :cesErrorId "
            + "WHERE RequestId = :requestId"
    )
    void updateCesErrorId(String requestId, String cesErrorId);

    @Query("UPDATE UserExperienceLog "
            + "SET CesErrorCode = :cesErrorCode "
            + "WHERE RequestId = :requestId"
    )
    void updateCesErrorCode(String requestId, String cesErrorCode);

    @Query("UPDATE UserExperienceLog "
            + "SET TtsVoiceType = :ttsVoiceType "
            + "WHERE RequestId = :requestId"
    )
    void updateTtsVoiceType(String requestId, String ttsVoiceType);

    @Query("UPDATE UserExperienceLog "
            + "SET FirstTtsResponseReceived = :firstTtsResponseReceived "
            + "WHERE RequestId = :requestId"
    )
    void updateFirstTtsResponseReceived(String requestId, long firstTtsResponseReceived);

    @Query("UPDATE UserExperienceLog "
            + "SET LastTtsResponseReceived = :lastTtsResponseReceived "
            + "WHERE RequestId = :requestId"
    )
    void updateLastTtsResponseReceived(String requestId, long lastTtsResponseReceived);

    @Query("UPDATE UserExperienceLog "
            + "SET FirstTtsResponseSpoken = :firstTtsResponseSpoken "
            + "WHERE RequestId = :requestId"
    )
    void updateFirstTtsResponseSpoken(String requestId, long firstTtsResponseSpoken);

    @Query("UPDATE UserExperienceLog "
            + "SET FirstWordSpoken = :firstWordSpoken "
            + "WHERE RequestId = :requestId"
    )
    void updateFirstWordSpoken(String requestId, long firstWordSpoken);

    @Query("UPDATE UserExperienceLog "
            + "SET LastWordSpoken = :lastWordSpoken "
            + "WHERE RequestId = :requestId"
    )
    void updateLastWordSpoken(String requestId, long lastWordSpoken);

    @Query("UPDATE UserExperienceLog "
            + "SET UnderstandingPageViewed = :understandingPageViewed "
            + "WHERE RequestId = :requestId"
    )
    void updateUnderstandingPageViewed(String requestId, String understandingPageViewed);

    @Query("UPDATE UserExperienceLog "
            + "SET PurchaseConfirmationButtonClicked = :purchaseConfirmationButtonClicked "
            + "WHERE RequestId = :requestId"
    )
    void updatePurchaseConfirmationButtonClicked(String requestId, String purchaseConfirmationButtonClicked);

    @Query("UPDATE UserExperienceLog "
            + "SET DialogMode = :dialogMode "
            + "WHERE RequestId = :requestId"
    )
    void updateDialogMode(String requestId, String dialogMode);

    /**
     * The method name is spelled FollowUp, but the column and placeholder are spelled Followup.
     * Room binds the value by matching the placeholder to the parameter name, so renaming the
     * parameter alone breaks the query at compile time.
     */
    @Query("UPDATE UserExperienceLog "
            + "SET ActionFollowupLabels = :actionFollowupLabels "
            + "WHERE RequestId = :requestId"
    )
    void updateActionFollowUpLabels(String requestId, String actionFollowupLabels);

    @Query("UPDATE UserExperienceLog "
            + "SET ActionFollowupStyle = :actionFollowupStyle "
            + "WHERE RequestId = :requestId"
    )
    void updateActionFollowUpStyle(String requestId, String actionFollowupStyle);

    @Query("UPDATE UserExperienceLog "
            + "SET AppLaunchResponse = :appLaunchResponse "
            + "WHERE RequestId = :requestId"
    )
    void updateAppLaunchResponse(String requestId, String appLaunchResponse);

    @Query("UPDATE UserExperienceLog "
            + "SET AppLaunchArgs = :appLaunchArgs "
            + "WHERE RequestId = :requestId"
    )
    void updateAppLaunchArgs(String requestId, String appLaunchArgs);

    @Query("UPDATE UserExperienceLog "
            + "SET AppLaunchActionId = :appLaunchActionId "
            + "WHERE RequestId = :requestId"
    )
    void updateAppLaunchActionId(String requestId, String appLaunchActionId);

    /**
     * Writes UserExperienceLog, whereas updateCeFinished writes the TimingLog table. The two
     * values therefore live in different rows and need different inserts to exist first.
     */
    @Query("UPDATE UserExperienceLog "
            + "SET CeInterrupted = :ceInterrupted "
            + "WHERE RequestId = :requestId"
    )
    void updateCeInterrupted(String requestId, long ceInterrupted);

    /**
     * Update TimingLog
     */
    @Query("UPDATE TimingLog "
            + "SET ActivationEnd = :activationEnd "
            + "WHERE RequestId = :requestId"
    )
    void updateActivationEnd(String requestId, long activationEnd);

    /**
     * From here the updates target TimingLog, and like the rest they do nothing until a TimingLog
     * row with this request id has been inserted.
     */
    @Query("UPDATE TimingLog "
            + "SET CeFinished = :ceFinished "
            + "WHERE RequestId = :requestId"
    )
    void updateCeFinished(String requestId, long ceFinished);

    @Query("UPDATE TimingLog "
            + "SET RendererGetContentEnd = :rendererGetContentEnd "
            + "WHERE RequestId = :requestId"
    )
    void updateRendererGetContentEnd(String requestId, long rendererGetContentEnd);

    @Query("UPDATE TimingLog "
            + "SET RendererGetContentStart = :rendererGetContentStart "
            + "WHERE RequestId = :requestId"
    )
    void updateRendererGetContentStart(String requestId, long rendererGetContentStart);

    @Query("UPDATE TimingLog "
            + "SET FirstNlpResponseRendered = :firstNlpResponseRendered "
            + "WHERE RequestId = :requestId"
    )
    void updateFirstNlpResponseRendered(String requestId, long firstNlpResponseRendered);

    /**
     * The method says WebView while the column and placeholder say Webview, and only the
     * placeholder and parameter name need to match each other exactly.
     */
    @Query("UPDATE TimingLog "
            + "SET WebviewLoadStart = :webviewLoadStart "
            + "WHERE RequestId = :requestId"
    )
    void updateWebViewLoadStart(String requestId, long webviewLoadStart);

    @Query("UPDATE TimingLog "
            + "SET WebviewLoadEnd = :webviewLoadEnd "
            + "WHERE RequestId = :requestId"
    )
    void updateWebViewLoadEnd(String requestId, long webviewLoadEnd);

    @Query("UPDATE TimingLog "
            + "SET WebviewRenderingStart = :webviewRenderingStart "
            + "WHERE RequestId = :requestId"
    )
    void updateWebViewRenderingStart(String requestId, long webviewRenderingStart);

    @Query("UPDATE TimingLog "
            + "SET WebviewRenderingEnd = :webviewRenderingEnd "
            + "WHERE RequestId = :requestId"
    )
    void updateWebViewRenderingEnd(String requestId, long webviewRenderingEnd);

    @Query("UPDATE TimingLog "
            + "SET RendererContentReceiveStart = :rendererContentReceiveStart "
            + "WHERE RequestId = :requestId"
    )
    void updateRendererContentReceiveStart(String requestId, long rendererContentReceiveStart);

    @Query("UPDATE TimingLog "
            + "SET RendererContentReceiveEnd = :rendererContentReceiveEnd "
            + "WHERE RequestId = :requestId"
    )
    void updateRendererContentReceiveEnd(String requestId, long rendererContentReceiveEnd);

    @Query("UPDATE TimingLog "
            + "SET FirstRendererEvent = :firstRendererEvent "
            + "WHERE RequestId = :requestId"
    )
    void updateFirstRendererEvent(String requestId, long firstRendererEvent);

    @Query("UPDATE TimingLog "
            + "SET FirstAsrResponseRendered = :firstAsrResponseRendered "
            + "WHERE RequestId = :requestId"
    )
    void updateFirstAsrResponseRendered(String requestId, long firstAsrResponseRendered);

    @Query("UPDATE TimingLog "
            + "SET LastAsrResponseRendered = :lastAsrResponseRendered "
            + "WHERE RequestId = :requestId"
    )
    void updateLastAsrResponseRendered(String requestId, long lastAsrResponseRendered);

    @Query("UPDATE TimingLog "
            + "SET FirstPermMessage = :firstPermMessage "
            + "WHERE RequestId = :requestId"
    )
    void updateFirstPermMessage(String requestId, long firstPermMessage);

    /**
     * Records a single value per request, and calling it again replaces the earlier one.
     */
    @Query("UPDATE TimingLog "
            + "SET ButtonRelease = :buttonRelease "
            + "WHERE RequestId = :requestId"
    )
    void updateButtonRelease(String requestId, long buttonRelease);

    /**
     * Update UserPivotLog
     */
    @Query("UPDATE UserPivotLog "
            + "SET DialogText = :dialogText "
            + "WHERE RequestId = :requestId"
    )
    void updateDialogText(String requestId, String dialogText);

    /**
     * From here the updates target UserPivotLog. Because its insert ignores conflicts, these
     * updates are the only way these methods offer to change a pivot row after it has been
     * written.
     */
    @Query("UPDATE UserPivotLog "
            + "SET GrpcErrorCode = :grpcErrorCode "
            + "WHERE RequestId = :requestId"
    )
    void updateGrpcErrorCode(String requestId, String grpcErrorCode);

    /**
     * Error codes are kept as strings, so non-numeric codes are stored unchanged.
     */
    @Query("UPDATE UserPivotLog "
            + "SET ErrorCode = :errorCode "
            + "WHERE RequestId = :requestId"
    )
    void updateErrorCode(String requestId, String errorCode);

    @Query("UPDATE UserPivotLog "
            + "SET ErrorMessageCode = :errorMessageCode "
            + "WHERE RequestId = :requestId"
    )
    void updateErrorMessageCode(String requestId, String errorMessageCode);

    @Query("UPDATE UserPivotLog "
            + "SET IntentResponseContext = :intentResponseContext "
            + "WHERE RequestId = :requestId"
    )
    void updateIntentResponseContext(String requestId, String intentResponseContext);

    /**
     * Signal strength is stored as a string column, so the caller decides its format before the
     * call.
     */
    @Query("UPDATE UserPivotLog "
            + "SET SignalStrength = :signalStrength "
            + "WHERE RequestId = :requestId"
    )
    void updateSignalStrength(String requestId, String signalStrength);

    /**
     * Delete
     */
    @Query("DELETE FROM CommonLog WHERE RequestId = :requestId")
    void deleteCommonLog(String requestId);
}
