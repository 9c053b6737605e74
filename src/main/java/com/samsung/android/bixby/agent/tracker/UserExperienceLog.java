/*
 * Room row for the user_experience table, keyed by requestId, which LogDao inserts once and then
 * fills one column at a time. The constructor gives most fields a default, and some fields are
 * marked to be left out when the object is serialized through SkipFieldExclusionStrategy.
 */
package com.samsung.android.bixby.agent.tracker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_experience")
public class UserExperienceLog {
    private static final String TAG = "UserExperienceLog";

    // common for every tracking log
    @PrimaryKey
    @NonNull
    public String requestId;

    public int asrCounter;
    public boolean selected;

    public boolean isHandsFree;
    public boolean isQuickCommand;
    public String clientLaunchMethod;
    public String eventType;

    public String connectedDevice;
    public String connectedDeviceId;

    public String appLaunchArgs;
    public String appLaunchActionId;
    public String appLaunchResponse;

    public String executionCapsuleId;
    public String executionGoal;
    public String executionError;

    public String interruptedCapsuleId;
    public String interruptedGoal;

    // Dialog
    public String dialogMode;
    public String dialogText;
    public String speechText;

    public String foregroundAppOrCapsule;

    // TTS
    public String ttsVoiceType;

    public String actionFollowUpLabels;
    public String actionFollowUpStyle;

    public String intentResponseContext;
    public String assistantCloseType;

    // error
    public String errorCode;
    public String cesErrorCode;
    public String errorMessage;
    public String grpcErrorCode;

    // date, time, place
    public String deviceTimePlaceOccasion;

    /**
     * multiDeviceWakeup and onDeviceBixby stay table columns that LogDao updates, but they are
     * left out of serialized output.
     */
    @SkipFieldExclusionStrategy.SkipField
    public String multiDeviceWakeup;
    @SkipFieldExclusionStrategy.SkipField
    public String onDeviceBixby;
    public boolean isFolded;

    @Ignore
    @SkipFieldExclusionStrategy.SkipField
    public String wakeupParams;

    /**
     * cesErrorId, purchaseConfirmationButtonClicked, signalStrength and grpcErrorCode are not set
     * by the constructor, so they start as null until an update writes them.
     */
    public String cesErrorId;
    public String purchaseConfirmationButtonClicked;
    public String signalStrength;

    public UserExperienceLog(String requestId) {
        this.requestId = requestId;
        this.eventType = "UserExperience";
        this.asrCounter = 0;

        this.isHandsFree = false;
        this.isQuickCommand = false;
        this.selected = false;
        // The launch method starts as _empty, not the empty string used by the other text fields.
        this.clientLaunchMethod = "_empty";
        this.connectedDevice = "";
        this.connectedDeviceId = "";

        this.appLaunchArgs = "";
        this.appLaunchActionId = "";
        this.appLaunchResponse = "";

        this.executionCapsuleId = "";
        this.executionGoal = "";
        // executionError starts as {}, the text of an empty JSON object, rather than an empty
        // string.
        this.executionError = "{}";

        this.interruptedCapsuleId = "";
        this.interruptedGoal = "";

        this.dialogMode = "";
        this.dialogText = "";
        this.speechText = "";

        this.foregroundAppOrCapsule = "";

        this.ttsVoiceType = "";

        this.actionFollowUpLabels = "";
        this.actionFollowUpStyle = "";

        this.intentResponseContext = "";
        this.assistantCloseType = "";

        this.errorCode = "";
        this.cesErrorCode = "";
        this.errorMessage = "";

        this.deviceTimePlaceOccasion = "";

        this.multiDeviceWakeup = "";
        this.onDeviceBixby = "";

        this.isFolded = false;

        this.wakeupParams = "";
    }
}
