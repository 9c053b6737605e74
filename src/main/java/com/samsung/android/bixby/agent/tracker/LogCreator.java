/*
 * Builds the log records for one request from live device and configuration reads plus values that
 * other code stages through the setters. createCommonLog gathers ids, locale, location and device
 * facts. createRuneStoneLog and createUserPivotLog copy their shared ids from that CommonLog, so
 * it must be created first. The user-experience, pivot and timing builders each read their staged
 * values and then reset them, so a staged value reaches one record at most. Location and the
 * current connected device are never reset here and stay until set again.
 */
package com.samsung.android.bixby.agent.tracker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.context.TpoContextDataBroker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.config2.ProvisionUtil;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;
import java.util.function.Function;

public class LogCreator {
    private static final String TAG = "LogCreator";
    private static final String BIXBY_CLIENT = "bixby.agent";
    private static final String DEBUG = "debug";
    private static final String RELEASE = "release";
    private static final String EARPHONE = "EARPHONE";
    private static final String BLUETOOTH = "BLUETOOTH";
    private static final String FOLLOW_UP_LAUNCH_METHOD = "FOLLOWUP";
    private static final String WAKE_UP = "WAKEUP";
    private static final String CONNECTED_DEVICE_DEFAULT_VALUE = "nothing";
    private static final String CONNECTED_DEVICE_ID_DEFAULT_VALUE = "nothing";
    /**
     * Launch methods for which the experience log reports the currently set connected device; any
     * other staged method reports "nothing".
     */
    private static final List<String> AUTO_MIC_ON_CASE =
            Arrays.asList(FOLLOW_UP_LAUNCH_METHOD, BLUETOOTH, EARPHONE, WAKE_UP);
    private static final String HINT_LAUNCH_METHOD = "HINT";
    private static final String UNKNOWN_CLIENT_LAUNCH_METHOD = "UNKNOWN";
    private static final String OS_VERSION_FORMAT = "Android %s";

    /**
     * Maps a request id to the id of the request before it; createCommonLog turns a thrown
     * exception or a null result into "0".
     */
    private final Function<String, String> mPriorRequestIdProvider;
    /**
     * Staged by setClientLaunchMethod and cleared to null at the end of every
     * createUserExperienceLog.
     */
    private String mClientLaunchMethod;
    private String mForegroundApp;
    private String mUtterance;
    private String mMultiDeviceWakeup;
    private String mPreviousCapsuleId;
    private String mWakeupParams;
    /**
     * The current pair changes only through its setters. The previous pair is recomputed on each
     * createUserExperienceLog and is the pair that gets reported.
     */
    private String mConnectedDevice = CONNECTED_DEVICE_DEFAULT_VALUE;
    private String mConnectedDeviceId = CONNECTED_DEVICE_ID_DEFAULT_VALUE;
    private String mPreviousConnectedDevice = CONNECTED_DEVICE_DEFAULT_VALUE;
    private String mPreviousConnectedDeviceId = CONNECTED_DEVICE_ID_DEFAULT_VALUE;

    private boolean mSelected;
    private boolean mIsNoneOfCapsuleSelected;
    /**
     * Zero means not staged; createUserTimingLog reads it and then resets it to zero.
     */
    private long mActivationStart = 0;
    /**
     * Copied into each CommonLog and kept across requests; stays 0 until the first setLatitude or
     * setLongitude call.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;

    public LogCreator(Function<String, String> priorRequestIdProvider) {
        mPriorRequestIdProvider = priorRequestIdProvider;
    }

    /**
     * Returns the literal "LockScreen" while the device is locked, otherwise the focused package
     * name, which may be null; the caller turns null into "".
     */
    private String getForegroundApp(Context context) {
        String foregroundApp;
        if (DeviceInfoUtils.isDeviceLocked(context)) {
            foregroundApp = "LockScreen";
        } else {
            foregroundApp = VisiblePackageFinder.getFocusedPackageName();
            LogModule.CoreSvc.debug(TAG, "foregroundApp :: " + foregroundApp);
        }
        return foregroundApp;
    }

    /**
     * A preference read that throws or gives null falls back to "en-US", so the result is never
     * null and canTypeId always has a language suffix.
     */
    private String getUserLanguage() {
        String userLanguage = null;
        try {
            userLanguage = new BixbyConfigPreferences().getLocale();
        } catch (Exception e) {
            LogModule.CoreSvc.error(TAG,
                    "Failed to get user language from SharedPreference");
        }
        return userLanguage == null ? "en-US" : userLanguage;
    }

    /**
     * Writes a fixed JSON object (eOnline true and a constant profile string) as text; no input
     * changes it.
     */
    private void initializeOnDeviceBixbyLogs(UserExperienceLog userExperienceLog) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("eOnline", true);
        jsonObject.addProperty("eKPI_Profile", "MC_2021_06");
        userExperienceLog.onDeviceBixby = jsonObject.toString();
    }

    /**
     * An unknown (null) fold state counts as not folded, and only the exact string "Folded" counts
     * as folded.
     */
    private boolean isFolded() {
        String foldState = DeviceInfoUtils.getFoldState();
        if (foldState == null) {
            return false;
        }
        return foldState.equals("Folded");
    }

    /**
     * An empty or null conversationId falls back to the session's current one, a null userId or
     * carrier becomes "", and clientBuildType is always release. Latitude and longitude come from
     * the last setter calls, not from a fresh read.
     */
    public CommonLog createCommonLog(
            Context context, String requestId, String conversationId,
            String carrier, String userId) {
        CommonLog commonLog = new CommonLog(requestId);

        commonLog.conversationId = TextUtils.isEmpty(conversationId) ? ConversationSession.getInstance().getConversationId() : conversationId;
        commonLog.timeZone = TimeZone.getDefault().getID();
        commonLog.clientVersion = AuthHelper.getAppVersion(context);

        String priorRequestId;
        // A provider failure is caught so that building the log can go on; a throw and a null
        // result both yield "0".
        try {
            priorRequestId = mPriorRequestIdProvider.apply(requestId);
        } catch (Exception e) {
            priorRequestId = null;
        }
        commonLog.priorRequestId = priorRequestId == null ? "0" : priorRequestId;

        commonLog.latitude = mLatitude;
        commonLog.longitude = mLongitude;

        commonLog.clientBuildType = RELEASE;

        // Client name and user language joined by a hyphen, e.g. "<client>-en-US" when the
        // preference read fails.
        commonLog.canTypeId = String.format("%s-%s", DeviceInfoUtils.getBixbyClientName(), getUserLanguage());

        commonLog.userId = userId == null ? "" : userId;
        commonLog.svcId = ProvisionDataManager.getCachedProvisionValue();
        commonLog.serverRegion = carrier == null ? "" : carrier;

        commonLog.supportEmbeddedBixby = OnDeviceBixbyFeatureChecker.getInstance().isAvailable();
        // Locale.ENGLISH keeps the formatting independent of the device locale; the result is
        // "Android " followed by the release string.
        commonLog.os = String.format(Locale.ENGLISH, OS_VERSION_FORMAT, Build.VERSION.RELEASE);
        commonLog.modelId = Build.MODEL;
        return commonLog;
    }

    /**
     * Copies identity fields from a CommonLog built by createCommonLog. modelId is read from Build
     * again. Each time, place and occasion summary comes from its own new broker.
     */
    public RunestoneLog createRuneStoneLog(String eventType, CommonLog commonLog) {
        RunestoneLog runestoneLog = new RunestoneLog(eventType);

        runestoneLog.userId = commonLog.userId;
        runestoneLog.svcId = commonLog.svcId;
        runestoneLog.canTypeId = commonLog.canTypeId;
        runestoneLog.conversationId = commonLog.conversationId;
        runestoneLog.serverRegion = commonLog.serverRegion;
        runestoneLog.clientVersion = commonLog.clientVersion;
        runestoneLog.modelId = Build.MODEL;

        runestoneLog.time = new TpoContextDataBroker().getTpoContextSummary("TIME");
        runestoneLog.place = new TpoContextDataBroker().getTpoContextSummary("PLACE");
        runestoneLog.occasion = new TpoContextDataBroker().getTpoContextSummary("OCCASION");

        return runestoneLog;
    }

    /**
     * Reads and resets the staged launch method, multi-device wakeup, wakeup params, foreground
     * app and selected flag. A later call without new setter calls therefore sees reset values.
     */
    public UserExperienceLog createUserExperienceLog(Context context, String conversationId, String requestId) {
        LogModule.CoreSvc.debug(TAG, "createUserExperienceLog, tracked clientLaunchMethod :: " + mClientLaunchMethod);

        UserExperienceLog userExperienceLog = new UserExperienceLog(requestId);
        userExperienceLog.isHandsFree = DeviceState.getInstance().getReady();
        userExperienceLog.clientLaunchMethod = mClientLaunchMethod;
        userExperienceLog.multiDeviceWakeup = mMultiDeviceWakeup;
        // Reset to "" rather than null, so the next log without a fresh setter call reports "" for
        // multiDeviceWakeup, and for wakeupParams below.
        mMultiDeviceWakeup = "";

        userExperienceLog.isQuickCommand = false;
        userExperienceLog.deviceTimePlaceOccasion = "";
        userExperienceLog.isFolded = isFolded();

        userExperienceLog.wakeupParams = mWakeupParams;
        mWakeupParams = "";
        initializeOnDeviceBixbyLogs(userExperienceLog);

        // A staged foreground app wins over querying the device. With no staged launch method, a
        // staged "hint_page" gives HINT and "capsule_guide" gives TEXT_GUIDE; any other staged app
        // leaves the method null. The staged app is cleared after use.
        if (mForegroundApp != null) {
            userExperienceLog.foregroundAppOrCapsule = mForegroundApp;

            if (mClientLaunchMethod == null) {
                if ("hint_page".equals(mForegroundApp)) {
                    userExperienceLog.clientLaunchMethod = HINT_LAUNCH_METHOD;
                } else if ("capsule_guide".equals(mForegroundApp)) {
                    userExperienceLog.clientLaunchMethod = "TEXT_GUIDE";
                }
            }
            mForegroundApp = null;
        } else {
            // No staged app, so the live foreground app is used with null turned into "". With no
            // launch method, an empty app or a package containing bixby.agent is recorded as
            // TEXT_GUIDE.
            userExperienceLog.foregroundAppOrCapsule = getForegroundApp(context);
            userExperienceLog.foregroundAppOrCapsule = Optional.ofNullable(userExperienceLog.foregroundAppOrCapsule).orElse("");
            if (userExperienceLog.clientLaunchMethod == null && (userExperienceLog.foregroundAppOrCapsule.equals("") || userExperienceLog.foregroundAppOrCapsule.contains(BIXBY_CLIENT))) {
                // if foregroundApp is Bixby
                userExperienceLog.clientLaunchMethod = "TEXT_GUIDE";
            }
        }

        // A method still missing at this point throws NullPointerException on QA or engineering
        // builds, naming the ids and the foreground app; other builds record UNKNOWN.
        if (userExperienceLog.clientLaunchMethod == null) {
            if (ProvisionUtil.isQaOrEngBuild()) {
                throw new NullPointerException("[" + conversationId + ", " + requestId + "] launchMethod is null on " + userExperienceLog.foregroundAppOrCapsule);
            } else {
                userExperienceLog.clientLaunchMethod = UNKNOWN_CLIENT_LAUNCH_METHOD;
            }
        }

        LogModule.CoreSvc.info(TAG, "userExperienceLog.clientLaunchMethod: " + userExperienceLog.clientLaunchMethod + " mClientLaunchMethod: " + mClientLaunchMethod);

        // Tests the staged method, not the derived one, so an inferred HINT or TEXT_GUIDE never
        // carries the device. For example, a staged "BLUETOOTH" reports the current device pair,
        // while a staged null reports "nothing" for both fields.
        if (AUTO_MIC_ON_CASE.contains(mClientLaunchMethod)) {
            mPreviousConnectedDevice = mConnectedDevice;
            mPreviousConnectedDeviceId = mConnectedDeviceId;
        } else {
            mPreviousConnectedDevice = CONNECTED_DEVICE_DEFAULT_VALUE;
            mPreviousConnectedDeviceId = CONNECTED_DEVICE_ID_DEFAULT_VALUE;
        }

        userExperienceLog.connectedDevice = mPreviousConnectedDevice;
        userExperienceLog.connectedDeviceId = mPreviousConnectedDeviceId;
        // Cleared only after the device decision above, which still needs the staged value.
        mClientLaunchMethod = null;

        userExperienceLog.selected = mSelected;
        mSelected = false;
        return userExperienceLog;
    }

    /**
     * Takes ids from the CommonLog and uses its priorRequestId as previousRequestId. Reads the
     * staged previous capsule, none-selected flag and utterance, then resets them to null, false
     * and null.
     */
    public UserPivotLog createUserPivotLog(String requestId, CommonLog commonLog) {
        UserPivotLog userPivotLog = new UserPivotLog(requestId);

        userPivotLog.userId = commonLog.userId;
        userPivotLog.svcId = commonLog.svcId;
        userPivotLog.canTypeId = commonLog.canTypeId;
        userPivotLog.conversationId = commonLog.conversationId;
        userPivotLog.previousRequestId = commonLog.priorRequestId;
        userPivotLog.previousCapsuleId = mPreviousCapsuleId;
        mPreviousCapsuleId = null;

        userPivotLog.isNoneOfCapsuleSelected = mIsNoneOfCapsuleSelected;
        mIsNoneOfCapsuleSelected = false;

        userPivotLog.utterance = mUtterance;
        mUtterance = null;
        return userPivotLog;
    }

    /**
     * A second call without a new setActivationStart reports 0.
     */
    public UserTimingLog createUserTimingLog(String requestId) {
        UserTimingLog userTimingLog = new UserTimingLog(requestId);
        userTimingLog.activationStart = mActivationStart;
        mActivationStart = 0;
        return userTimingLog;
    }

    public void setActivationStart(long activationStart) {
        mActivationStart = activationStart;
    }

    /**
     * Setters only stage values; nothing is built or sent until a create method reads them.
     */
    public void setClientLaunchMethod(String launchMethod) {
        mClientLaunchMethod = launchMethod;
    }

    public void setConnectedDevice(String connectedDevice) {
        mConnectedDevice = connectedDevice;
    }

    public void setConnectedDeviceId(String connectedDeviceId) {
        mConnectedDeviceId = connectedDeviceId;
    }

    public void setForegroundApp(String foregroundApp) {
        mForegroundApp = foregroundApp;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public void setMultiDeviceWakeup(String multiDeviceWakeup) {
        mMultiDeviceWakeup = multiDeviceWakeup;
    }

    public void setNoneOfCapsuleSelected(boolean isNoneOfCapsuleSelected) {
        mIsNoneOfCapsuleSelected = isNoneOfCapsuleSelected;
    }

    public void setPreviousCapsuleId(String previousCapsuleId) {
        mPreviousCapsuleId = previousCapsuleId;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setUtterance(String utterance) {
        mUtterance = utterance;
    }

    public void setWakeupParams(String wakeupParams) {
        mWakeupParams = wakeupParams;
    }
}
