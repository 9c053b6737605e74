/*
 * Keeps per-request tracking logs in a local database and later emits them as batches of JSON
 * strings through a publish subject. Nearly all database work runs as tasks on one static
 * single-thread executor, so the tasks run one at a time in the order they were queued. The
 * constructor queues database setup before any other task this instance can queue. startTracking
 * flushes stored logs and then inserts five linked rows for the new request. The trackEvent
 * overloads either stage values in the LogCreator for rows created later, or update columns of the
 * current request's rows through the update query map. sendTrackingLogs turns each complete
 * request into JSON strings, deletes its rows, and pushes the whole batch to subscribers of
 * getLogData.
 */
package com.samsung.android.bixby.agent.tracker;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.analyzer.LatencyAnalyzerManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class BixbyTrackerRepository {
    /**
     * Shared by every instance. Because there is a single thread, a task that queues another task
     * (such as sendTrackingLogs called from inside a task) never runs it until the current task
     * has finished.
     */
    private static final ExecutorService sExecutorService = Executors.newSingleThreadExecutor();

    private static final String TAG = "BixbyTrackerRepository";
    private static final String EAP_USER = "EAP";

    private static final String NO_NETWORK = "NO_NETWORK";
    private static final String NO_NETWORK_EDGE_CASE = "NO_NETWORK_EDGE_CASE";

    private static final String MDW = "mdw";

    /**
     * Each emitted outer list is one batch, and each inner list holds the JSON strings for one
     * request. onNext is called from executor tasks, so subscribers receive batches on the
     * executor thread unless they switch threads.
     */
    private final PublishSubject<ArrayList<ArrayList<String>>> mTrackerLogData = PublishSubject.create();
    private final Context mContext;
    private final Callable<String> mRequestIdProvider;
    private final LogCreator mLogCreator;

    /**
     * Assigned inside the constructor's executor task, not on the constructing thread. Every read
     * of these two fields happens inside a later executor task, which is why they are already set
     * when used.
     */
    private BixbyTrackerDb mDatabase;
    private BixbyTrackerUpdateQueryMap mUpdateQueryMap;
    /**
     * Set by a QC_SHORTCUT launch method and kept through any later "QC" values. This lets a plain
     * "QC" that follows a shortcut launch still be recorded as QC_SHORTCUT.
     */
    private boolean mIsQuickCommandShortcut;

    BixbyTrackerRepository(Context context, Callable<String> requestIdProvider, Function<String, String> refinePkgNameFunc) {
        sExecutorService.execute(() -> {
            mDatabase = BixbyTrackerDb.getInstance(context);
            mUpdateQueryMap = new BixbyTrackerUpdateQueryMap(mDatabase);
        });
        mContext = context;
        mRequestIdProvider = requestIdProvider;
        mLogCreator = new LogCreator(refinePkgNameFunc);
    }

    PublishSubject<ArrayList<ArrayList<String>>> getLogData() {
        return mTrackerLogData;
    }

    /**
     * Copies the client launch method of the newest stored experience row back into the
     * LogCreator, so rows created afterwards carry it again. Nothing changes when no experience
     * row is stored.
     */
    void restoreLaunchMethod() {
        sExecutorService.execute(() -> {
            UserExperienceLog tempUserExperienceLog = mDatabase.logDao().getLatestUserExperienceLog();
            if (tempUserExperienceLog != null) {
                LogModule.CoreSvc.info(TAG, "restoreLaunchMethod, previous launch method: " +
                        tempUserExperienceLog.clientLaunchMethod);
                mLogCreator.setClientLaunchMethod(tempUserExperienceLog.clientLaunchMethod);
            }
        });
    }

    /**
     * A false argument means a flush after a request has finished. In that case a latency key is
     * marked, and the analyzer's upload path is stored as CLIENT_LATENCY on the current request.
     * The connectivity check runs on the calling thread; when offline, nothing is queued and
     * stored rows wait for a later flush.
     */
    void sendTrackingLogs(boolean isRequestFromNewRequest) {
        if (!isRequestFromNewRequest) {
            LatencyLogger.markKey(TAG, "send_last_tracking_log");
        }
        if (!NetworkConnectivity.isConnected(mContext)) {
            LogModule.CoreSvc.error(TAG, "No network connectivity!");
            return;
        }

        sExecutorService.execute(() -> {
            final List<CommonLog> commonLogList = mDatabase.logDao().getAllCommonLogs();
            // With no stored common rows, nothing is emitted at all, not even an empty batch.
            if (commonLogList.size() == 0) {
                LogModule.CoreSvc.info(TAG, "DB for log is empty.");
                return;
            }

            if (!isRequestFromNewRequest) {
                // This write happens after the common rows are listed but before each timing row
                // is read, so the current request's timing row already holds the latency when it
                // is serialized.
                final String latencyLog = LatencyAnalyzerManager.Companion.getInstance().getUploadPath();
                if (!TextUtils.isEmpty(latencyLog)) {
                    saveStringLog(latencyLog, TrackingEvent.CLIENT_LATENCY);
                }
            }
            ArrayList<ArrayList<String>> tupleLogData = new ArrayList<ArrayList<String>>();

            for (CommonLog commonLog : commonLogList) {
                final LogDao dao = mDatabase.logDao();
                final UserExperienceLog userExperienceLog = dao.getUserExperienceLogByRequestId(commonLog.requestId);
                final UserTimingLog userTimingLog = dao.getTimingLogByRequestId(commonLog.requestId);
                final UserPivotLog userPivotLog = dao.getUserPivotLogByRequestId(commonLog.requestId);
                final RunestoneLog runestoneLog = dao.getRunestoneLogByRequestId(commonLog.requestId);
                // A request is sent only when all five of its rows exist. For an incomplete
                // request, the common row is deleted and the request is skipped, so it is never
                // retried. A full-disk failure while deleting is only logged.
                if (userExperienceLog == null || userTimingLog == null || userPivotLog == null || runestoneLog == null) {
                    LogModule.CoreSvc.error(TAG, "Some data is missing. Not sending and deleting log with requestId=" + commonLog.requestId);
                    try {
                        dao.deleteCommonLog(commonLog.requestId);
                    } catch (SQLiteFullException e) {
                        LogModule.CoreSvc.error(TAG, e.getMessage());
                    }
                    continue;
                }
                ArrayList<String> jsonPayLoads = refineLog(
                        commonLog, userExperienceLog, userTimingLog, userPivotLog, runestoneLog);
                // clearDB removes every common row whose numeric id is not greater than this one,
                // not just this row. Each requestId must therefore parse as a long.
                clearDB(commonLog.requestId);
                tupleLogData.add(jsonPayLoads);
            }
            // Emitted once after the loop. The batch can be empty if every stored request was
            // incomplete.
            mTrackerLogData.onNext(tupleLogData);
        });
    }

    /**
     * The flush task is queued before the insert task, so earlier requests are serialized and
     * removed before rows for the new request exist. When offline, sendTrackingLogs queues
     * nothing, but the new request is still added.
     */
    public void startTracking(String requestId, String conversationId, String requestType, String cpCapsuleId) {
        LogModule.CoreSvc.info(TAG, "startTracking");
        sendTrackingLogs(true);
        addNewRequest(requestId, conversationId, requestType, cpCapsuleId);
    }

    /**
     * Builds one payload from the newest common row plus the media browser fields and emits it as
     * a batch with a single string. Nothing is stored, and nothing is emitted when no common row
     * exists.
     */
    public void sendMediaBrowserLog(MediaBrowserLog mediaBrowserLog) {
        sExecutorService.execute(() -> {
            CommonLog commonLog = mDatabase.logDao().getLatestCommonLog();
            if (commonLog == null) {
                return;
            }
            Gson gson = new Gson();
            // Converting each object to JSON text and back yields a JsonObject of its serialized
            // fields, which can then be merged key by key.
            JsonObject commonJsonPayload = gson.fromJson(gson.toJson(commonLog), JsonObject.class);
            JsonObject mediaBrowserJsonPayload = gson.fromJson(gson.toJson(mediaBrowserLog), JsonObject.class);
            JsonElement mediaBrowserJsonObject = mergeJsonObjects(commonJsonPayload, mediaBrowserJsonPayload);
            ArrayList<String> dataLayer = new ArrayList<>();
            dataLayer.add(mediaBrowserJsonObject.toString());
            ArrayList<ArrayList<String>> tupleLogData = new ArrayList<ArrayList<String>>();
            tupleLogData.add(dataLayer);
            mTrackerLogData.onNext(tupleLogData);
        });
    }

    /**
     * Keys from json1 are copied first, then keys from json2, so json2 wins on a shared key. For
     * example, {a:1,b:2} merged with {b:3} gives {a:1,b:3}. Neither input is modified.
     */
    private JsonObject mergeJsonObjects(final JsonObject json1, final JsonObject json2) {
        JsonObject merged = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : json1.entrySet()) {
            merged.add(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, JsonElement> entry : json2.entrySet()) {
            merged.add(entry.getKey(), entry.getValue());
        }
        return merged;
    }

    /**
     * Gate for every column update. It returns false when the database is not yet assigned or when
     * no common row has this id, and callers then drop the event.
     */
    private boolean isDataInDB(String requestId) {
        if (this.mDatabase != null) {
            if (mDatabase.logDao().getCommonLogByRequestId(requestId) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty both when the provider returns null and when it throws. Callers skip the event in
     * either case.
     */
    private Optional<String> getCurrentRequestId() {
        Optional<String> currentRequestId = Optional.empty();
        try {
            currentRequestId = Optional.ofNullable(mRequestIdProvider.call());
        } catch (Exception e) {
            LogModule.CoreSvc.error(TAG, "requestId provider is not set");
        }
        return currentRequestId;
    }

    /**
     * Unlike the other overloads, this one runs on the calling thread with no executor task. Only
     * LATITUDE and LONGITUDE are staged; any other event is ignored.
     */
    public void trackEvent(TrackingEvent trackingEvent, double value) {
        LogModule.CoreSvc.debug(TAG, "tracking event[" + trackingEvent.toString() + " :" + value + "]");
        switch (trackingEvent) {
            case LATITUDE:
                mLogCreator.setLatitude(value);
                break;
            case LONGITUDE:
                mLogCreator.setLongitude(value);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the rows of the given requestId instead of the provider's current one. The value is
     * dropped if that id has no common row or the map has no string query for the event.
     */
    public void trackEvent(String requestId, TrackingEvent trackingEvent, String value) {
        sExecutorService.execute(() -> {
            boolean isInDb = isDataInDB(requestId);
            if (isInDb) {
                LogModule.CoreSvc.debug(TAG, "[" + requestId + "] Tracking event:" + trackingEvent.toString() + " value: " + value);
                mUpdateQueryMap.getUpdateStringQuery(trackingEvent)
                        .ifPresent(query -> query.accept(requestId, value));
                LogModule.CoreSvc.debug(TAG, trackingEvent.toString() + " is saved to DB");
            }
        });
    }

    /**
     * The events listed here are staged in the LogCreator for rows created later; every other
     * event is written to the current request through saveStringLog.
     */
    public void trackEvent(TrackingEvent trackingEvent, String value) {
        sExecutorService.execute(() -> {
            LogModule.CoreSvc.debug(TAG, "tracking event[" + trackingEvent.toString() + " :" + value + "]");
            if (trackingEvent.equals(TrackingEvent.CLIENT_LAUNCH_METHOD)) {
                LatencyAnalyzerManager.Companion.getInstance().setInputMode(value);
                // value must be non-null for this event, because both the flag update and the
                // check below call equals on it. For example, "QC_SHORTCUT" followed by "QC"
                // stores QC_SHORTCUT both times, while any third value clears the flag and is
                // stored as given.
                setQuickCommandShortcutFlag(value);
                if (mIsQuickCommandShortcut && value.equals("QC")) {
                    mLogCreator.setClientLaunchMethod("QC_SHORTCUT");
                } else {
                    mLogCreator.setClientLaunchMethod(value);
                }
            } else if (trackingEvent.equals(TrackingEvent.CONNECTED_DEVICE)) {
                mLogCreator.setConnectedDevice(value);
            } else if (trackingEvent.equals(TrackingEvent.CONNECTED_DEVICE_ID)) {
                mLogCreator.setConnectedDeviceId(value);
            } else if (trackingEvent.equals(TrackingEvent.FOREGROUND_APP_OR_CAPSULE)) {
                mLogCreator.setForegroundApp(value);
            } else if (trackingEvent.equals(TrackingEvent.PREVIOUS_CAPSULE_ID)) {
                mLogCreator.setPreviousCapsuleId(value);
            } else if (trackingEvent.equals(TrackingEvent.UTTERANCE)) {
                mLogCreator.setUtterance(value);
            } else if (trackingEvent.equals(TrackingEvent.MULTI_DEVICE_WAKEUP)) {
                // Fills the newest already-stored request first, because the staged value only
                // reaches rows created after this point.
                fillMultiDeviceWakeupIfEmpty(value);
                mLogCreator.setMultiDeviceWakeup(value);
            } else if (trackingEvent.equals(TrackingEvent.WAKEUP_PARAMS)) {
                mLogCreator.setWakeupParams(value);
            } else {
                saveStringLog(value, trackingEvent);
            }
        });
    }

    /**
     * Acts only when a newest experience row exists and its multiDeviceWakeup is empty. The value
     * is parsed and stored in Gson's normalized string form. If parsing fails, the field stays
     * empty, but the row is still written back through insert.
     */
    private void fillMultiDeviceWakeupIfEmpty(final String multiDeviceWakeupString) {
        UserExperienceLog userExperienceLog = mDatabase.logDao().getLatestUserExperienceLog();
        if (userExperienceLog != null && TextUtils.isEmpty(userExperienceLog.multiDeviceWakeup)) {
            LogModule.CoreSvc.info(TAG, "multiDeviceWakeup is empty");
            try {
                userExperienceLog.multiDeviceWakeup = JsonParser
                        .parseString(multiDeviceWakeupString)
                        .toString();
            } catch (JsonSyntaxException exception) {
                LogModule.CoreSvc.error(TAG, "JsonSyntaxException on parsing multiDeviceWakeup");
            }
            mDatabase.logDao().insert(userExperienceLog);
        }
    }

    /**
     * Called only from executor tasks. The value is stored only when the provider gives a current
     * id that has a common row and the map holds a string query for the event.
     */
    private void saveStringLog(String value, TrackingEvent trackingEvent) {
        getCurrentRequestId().ifPresent(requestId -> {
            if (isDataInDB(requestId)) {
                mUpdateQueryMap.getUpdateStringQuery(trackingEvent)
                        .ifPresent(query -> query.accept(requestId, value));
                LogModule.CoreSvc.debug(TAG, trackingEvent.toString() + " is saved to DB");
            }
        });
    }

    /**
     * "QC" leaves the flag unchanged on purpose, so that a shortcut launch followed by a "QC"
     * value is still treated as a shortcut.
     */
    private void setQuickCommandShortcutFlag(final String clientLaunchMethod) {
        if (clientLaunchMethod.equals("QC_SHORTCUT")) {
            mIsQuickCommandShortcut = true;
        } else if (!clientLaunchMethod.equals("QC")) {
            mIsQuickCommandShortcut = false;
        }
    }

    /**
     * ACTIVATION_START is staged for later rows. APP_LAUNCH is written to the newest timing row,
     * whatever the current request id is, and then triggers a flush. Every other event updates the
     * current request.
     */
    public void trackEvent(TrackingEvent trackingEvent, long value) {
        sExecutorService.execute(() -> {
            LogModule.CoreSvc.debug(TAG, "tracking event[" + trackingEvent.toString() + " :" + value + "]");
            if (trackingEvent.equals(TrackingEvent.ACTIVATION_START)) {
                mLogCreator.setActivationStart(value);
            } else if (trackingEvent.equals(TrackingEvent.APP_LAUNCH)) {
                UserTimingLog userTimingLog = mDatabase.logDao().getLatestTimingLog();
                if (userTimingLog == null) {
                    return;
                }
                mUpdateQueryMap.getUpdateLongQuery(trackingEvent).ifPresent(query -> query.accept(userTimingLog.requestId, value));
                LogModule.CoreSvc.debug(TAG, trackingEvent.toString() + " is saved to DB");
                // Called on the executor thread, so the flush is queued behind this task and sees
                // the APP_LAUNCH value already saved.
                sendTrackingLogs(false);
            } else {
                getCurrentRequestId().ifPresent(requestId -> {
                    if (isDataInDB(requestId)) {
                        Optional<BiConsumer<String, Long>> query = mUpdateQueryMap.getUpdateLongQuery(trackingEvent);
                        if (!query.isPresent()) {
                            return;
                        }
                        // ACTIVATION_END is saved like any other event but returns before the
                        // flush check below.
                        if (TrackingEvent.ACTIVATION_END.equals(trackingEvent)) {
                            query.get().accept(requestId, value);
                            LogModule.CoreSvc.debug(TAG, trackingEvent.toString() + " is saved to DB");
                            return;
                        }
                        query.get().accept(requestId, value);
                        LogModule.CoreSvc.debug(TAG, trackingEvent.toString() + " is saved to DB");
                        // A DETAILSREQUEST request is flushed as soon as its first NLP response is
                        // rendered, without waiting for APP_LAUNCH.
                        if (TrackingEvent.FIRST_NLP_RESPONSE_RENDERED.equals(trackingEvent)) {
                            CommonLog commonLog = mDatabase.logDao().getCommonLogByRequestId(requestId);
                            if (commonLog != null && "DETAILSREQUEST".equals(commonLog.requestType)) {
                                sendTrackingLogs(false);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * SELECTED and IS_NONE_OF_CAPSULE_SELECTED are staged for rows created later; other events
     * update the current request through the boolean query map.
     */
    public void trackEvent(TrackingEvent trackingEvent, boolean value) {
        sExecutorService.execute(() -> {
            LogModule.CoreSvc.debug(TAG, "tracking event[" + trackingEvent.toString() + " :" + value + "]");
            if (trackingEvent.equals(TrackingEvent.SELECTED)) {
                mLogCreator.setSelected(value);
            } else if (trackingEvent.equals(TrackingEvent.IS_NONE_OF_CAPSULE_SELECTED)) {
                mLogCreator.setNoneOfCapsuleSelected(value);
            } else {
                getCurrentRequestId().ifPresent(requestId -> {
                    if (isDataInDB(requestId)) {
                        mUpdateQueryMap.getUpdateBooleanQuery(trackingEvent).ifPresent(query -> query.accept(requestId, value));
                        LogModule.CoreSvc.debug(TAG, trackingEvent.toString() + " is saved to DB");
                    }
                });
            }
        });
    }

    /**
     * Every int event updates the current request, and only when that request has a common row and
     * the map holds a query for the event.
     */
    public void trackEvent(TrackingEvent trackingEvent, int value) {
        sExecutorService.execute(() -> {
            LogModule.CoreSvc.debug(TAG, "tracking event[" + trackingEvent.toString() + " :" + value + "]");
            getCurrentRequestId().ifPresent(requestId -> {
                if (isDataInDB(requestId)) {
                    mUpdateQueryMap.getUpdateIntegerQuery(trackingEvent).ifPresent(query -> query.accept(requestId, value));
                    LogModule.CoreSvc.debug(TAG, trackingEvent.toString() + " is saved to DB");
                }
            });
        });
    }

    /**
     * startTracking passes its conversationId as utteranceId. The experience row takes its
     * conversation id from the built common row. The common row is inserted first; if the disk
     * fills midway, the later inserts are skipped and the incomplete request is deleted at the
     * next flush.
     */
    private void addNewRequest(String requestId, String utteranceId,
                               String requestType, String cpCapsuleId) {
        sExecutorService.execute(() -> {
            // This stops new requests from being recorded while offline after a stored no-network
            // failure, so repeated offline attempts add no rows.
            if (checkIgnoreCase()) {
                LogModule.CoreSvc.debug(TAG, "Log[" + requestId + "] is not added");
                return;
            }
            LogModule.CoreSvc.info(TAG, "Add new log [" + requestId + "]");
            CommonLog commonLog = mLogCreator.createCommonLog(mContext, requestId, utteranceId, requestType, cpCapsuleId);
            UserExperienceLog userExperienceLog
                    = mLogCreator.createUserExperienceLog(mContext, commonLog.conversationId, requestId);
            UserTimingLog userTimingLog = mLogCreator.createUserTimingLog(requestId);
            UserPivotLog userPivotLog = mLogCreator.createUserPivotLog(requestId, commonLog);
            RunestoneLog runestoneLog = mLogCreator.createRuneStoneLog(requestId, commonLog);
            try {
                mDatabase.logDao().insert(commonLog);
                mDatabase.logDao().insert(userExperienceLog);
                mDatabase.logDao().insert(userTimingLog);
                mDatabase.logDao().insert(userPivotLog);
                mDatabase.logDao().insert(runestoneLog);
            } catch (SQLiteFullException e) {
                LogModule.CoreSvc.error(TAG, e.getMessage());
            }
        });
    }

    // True while offline if the latest stored request already failed for lack of network.
    private boolean checkIgnoreCase() {
        CommonLog latestCommonLog = mDatabase.logDao().getLatestCommonLog();
        if (latestCommonLog == null) {
            return false;
        }

        UserExperienceLog userExperienceLog
                = mDatabase.logDao().getUserExperienceLogByRequestId(latestCommonLog.requestId);
        return userExperienceLog != null
                && !NetworkConnectivity.isConnected(mContext)
                && NO_NETWORK_EDGE_CASE.equals(userExperienceLog.errorCode)
                && NO_NETWORK.equals(userExperienceLog.errorMessage);
    }

    /**
     * Returns, in order: common plus experience fields; common plus timing fields; a pivot entry
     * only for EAP users with a selection; and always the runestone row last. The list therefore
     * holds three or four strings.
     */
    private ArrayList<String> refineLog(CommonLog commonLog, UserExperienceLog userExperienceLog,
                                        UserTimingLog userTimingLog, UserPivotLog userPivotLog, RunestoneLog runestoneLog) {
        ArrayList<String> jsonLog = new ArrayList<>();

        // The exclusion strategy applies only when serializing the experience and timing rows; the
        // common, pivot and runestone rows use the plain serializer. On a shared key, experience
        // fields override common ones.
        Gson gson = new GsonBuilder().setExclusionStrategies(new SkipFieldExclusionStrategy()).create();
        Gson jsonSerializer = new Gson();
        JsonObject jsonUserExperienceLog = jsonSerializer
                .fromJson(gson.toJson(userExperienceLog), JsonObject.class);
        JsonObject jsonCommonLog = jsonSerializer
                .fromJson(jsonSerializer.toJson(commonLog), JsonObject.class);
        JsonObject jsonCommonLog_1 = mergeJsonObjects(jsonCommonLog, jsonUserExperienceLog);
        JsonObject jsonCommonLog_2 = mergeJsonObjects(
                jsonSerializer.fromJson(jsonSerializer.toJson(commonLog), JsonObject.class),
                jsonSerializer.fromJson(gson.toJson(userTimingLog), JsonObject.class));
        // Only the client launch method is copied from the experience row into the timing payload.
        if (jsonUserExperienceLog.has(TrackingEvent.CLIENT_LAUNCH_METHOD.toString())) {
            JsonObject clm = new JsonObject();
            clm.add(TrackingEvent.CLIENT_LAUNCH_METHOD.toString(),
                    jsonUserExperienceLog.get(TrackingEvent.CLIENT_LAUNCH_METHOD.toString()));
            jsonCommonLog_2 = mergeJsonObjects(jsonCommonLog_2, clm);
        }
        // onDeviceBixby, clientLatency and wakeupParams must each hold a JSON object. parseString
        // or getAsJsonObject throws on other text, and nothing here catches it, so the send task
        // ends. eOnline is the only on-device key also copied into the timing payload.
        if (!TextUtils.isEmpty(userExperienceLog.onDeviceBixby)) {
            final JsonObject onDevicePayload = JsonParser
                    .parseString(userExperienceLog.onDeviceBixby)
                    .getAsJsonObject();
            jsonCommonLog_1 = mergeJsonObjects(jsonCommonLog_1, onDevicePayload);
            if (onDevicePayload.has("eOnline")) {
                JsonObject eOnline = new JsonObject();
                eOnline.add("eOnline", onDevicePayload.get("eOnline"));
                jsonCommonLog_2 = mergeJsonObjects(jsonCommonLog_2, eOnline);
            }
        }
        if (!TextUtils.isEmpty(userTimingLog.clientLatency)) {
            JsonObject jsonLatency = JsonParser.parseString(userTimingLog.clientLatency).getAsJsonObject();
            jsonCommonLog_2 = mergeJsonObjects(jsonCommonLog_2, jsonLatency);
        }
        if (!TextUtils.isEmpty(userExperienceLog.wakeupParams)) {
            JsonObject jsonWakeupParams = JsonParser.parseString(userExperienceLog.wakeupParams).getAsJsonObject();
            jsonCommonLog_1 = mergeJsonObjects(jsonCommonLog_1, jsonWakeupParams);
        }
        // A parseable value is nested under the mdw key. Otherwise the raw string is stored under
        // the MULTI_DEVICE_WAKEUP enum name.
        if (!TextUtils.isEmpty(userExperienceLog.multiDeviceWakeup)) {
            try {
                jsonCommonLog_1.add(MDW,
                        JsonParser.parseString(userExperienceLog.multiDeviceWakeup));
            } catch (JsonSyntaxException e) {
                jsonCommonLog_1.addProperty(TrackingEvent.MULTI_DEVICE_WAKEUP.name(),
                        userExperienceLog.multiDeviceWakeup);
            }
        }
        jsonLog.add(jsonCommonLog_1.toString());
        jsonLog.add(jsonCommonLog_2.toString());
        // Before serializing, the pivot row takes the capsuleId of the common row. The
        // none-selected flag is always removed from the output. When no capsule was selected, the
        // request and capsule id keys are removed as well.
        if (TextUtils.equals(ProvisionDataManager.getUserType(), EAP_USER)) {
            if (userExperienceLog.selected) {
                userPivotLog.capsuleId = commonLog.capsuleId;
                JsonObject jsonUserPivotLog = jsonSerializer
                        .fromJson(jsonSerializer.toJson(userPivotLog), JsonObject.class);
                jsonUserPivotLog.remove(TrackingEvent.IS_NONE_OF_CAPSULE_SELECTED.toString());
                if (userPivotLog.isNoneOfCapsuleSelected) {
                    jsonUserPivotLog.remove(TrackingEvent.REQUEST_ID.toString());
                    jsonUserPivotLog.remove(TrackingEvent.CAPSULE_ID.toString());
                }
                jsonLog.add(jsonUserPivotLog.toString());
            }
        }
        JsonObject jsonRunestoneLog = jsonSerializer
                .fromJson(jsonSerializer.toJson(runestoneLog), JsonObject.class);
        jsonLog.add(jsonRunestoneLog.toString());

        return jsonLog;
    }

    /**
     * Compares ids numerically. For example, with stored ids 100, 101 and 102, clearDB("101")
     * deletes 100 and 101 and keeps 102. A non-numeric id throws NumberFormatException out of the
     * task; a full-disk failure on one delete is logged, and the loop continues.
     */
    private void clearDB(String requestId) {
        LogModule.CoreSvc.info(TAG, "clear DB");
        final List<CommonLog> commonLogList = mDatabase.logDao().getAllCommonLogs();
        for (CommonLog commonLog : commonLogList) {
            if (Long.parseLong(commonLog.requestId) <= Long.parseLong(requestId)) {
                LogModule.CoreSvc.debug(TAG, "requestId[" + commonLog.requestId + "] is removed from DB");
                try {
                    mDatabase.logDao().deleteCommonLog(commonLog.requestId);
                } catch (SQLiteFullException e) {
                    LogModule.CoreSvc.error(TAG, e.getMessage());
                }
            }
        }
    }
}
