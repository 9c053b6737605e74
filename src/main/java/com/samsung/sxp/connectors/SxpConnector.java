package com.samsung.sxp.connectors;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.sdk.smp.PopupOptions;
import com.samsung.sxp.SXPSdkResponseErrors;
import com.samsung.sxp.SxpResponseListener;
import com.samsung.sxp.SxpSdk;
import com.samsung.sxp.connectors.sa.SAConnector;
import com.samsung.sxp.database.AttemptedAssignment;
import com.samsung.sxp.objects.Assignment;
import com.samsung.sxp.objects.AssignmentRequest;
import com.samsung.sxp.utils.SxpLogger;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds, sends and caches SXP assignment requests. Work runs on the repository's executor, and
 * the error and cache callbacks made here are posted to the main thread.
 */
public class SxpConnector {

    /**
     * Static and overwritten by each new connector. The static helpers below need a connector to
     * have been constructed first.
     */
    private static Context appContext;
    private static AssignmentRepository repository;
    private VolleyRequestHandler requestSender;
    private final String TAG = "SxpConnector";


    private String clientId;
    private String pendingKey = null;
    private BroadcastReceiver pushReceiver;
    private SxpSdk.Environment2 environment;

    public SxpConnector(String pClientId, Context pContext, SxpSdk.Environment2 pEnvironment) {

        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The message is built from the broadcast but not dispatched
                Message message = new Message();
                message.what = TASK_REQUEST_FCM_ASSIGNMENT;
                message.setData(intent.getBundleExtra("FCM_BROADCAST_BUNDLE"));
            }
        };
        // Keeps the application context rather than the one given, so the static field does not
        // hold an Activity.
        appContext = pContext.getApplicationContext();
        this.clientId = pClientId;
        this.environment = pEnvironment;

        requestSender = new VolleyRequestHandler();
        repository = AssignmentRepository.getInstance();

    }

    /**
     * Builds a Request body to pass in a POST request to the server.
     * Attaches previous assignments to the JSON unless this is a batch request.
     *
     * @param experimentGroupIds A list of experiment IDs for this Request
     * @param dummy The user profile to send with the request
     * @param isBatch Whether previous assignments are left out
     * @return A request body in JSON
     */
    private String buildRequestBody(List<String> experimentGroupIds, Map<String, Object> dummy, boolean isBatch) {
        AssignmentRequest requestObject = new AssignmentRequest();
        requestObject.setExperimentGroupIds(experimentGroupIds);
        requestObject.setUserProfile(dummy);
        // Batch requests leave previous assignments out. Single requests send every attempted
        // assignment, not only those for this group, because the app id passed is null.
        if (!isBatch) {
            requestObject.setPreviousAssignments(getAttemptedAssignments(null));
        }
        // Serialized to a string here. fetchAssignment parses it back into a JSONObject because
        // the request sender takes JSON.
        return
                new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create()
                        .toJson(requestObject);
    }

    /**
     * Gets a List of all attempted assignments if the appId is null OR the assignments for a specific app
     * if the appId is supplied
     *
     * @param appId UUID that identifies an app installation in our database
     * @return All previous assignments if no appId is supplied or the filtered assignments if the
     * appId is supplied.
     */
    private List<AttemptedAssignment> getAttemptedAssignments(String appId) {
        return (appId == null)
                ? repository.getAttemptedAssignments()
                : repository.getAttemptedAssignmentsByApp(appId);
    }

    /**
     * Path of the assignments service
     *
     * @return The service path relative to the base URL
     */
    private String getAssignmentsPath() {
        // No format arguments are supplied, so this returns the literal path.
        return String.format("/assignments");
    }

    /**
     * Gets a reference to the application Context for internal storage purposes.
     * @return The internal application Context
     */
    public static Context getAppContext() {
        // Throws NullPointerException if no connector has set appContext yet.
        return appContext.getApplicationContext();
    }

    /**
     * Gets the stored experiment and bucket keys for an experiment group from the
     * shared preferences.
     *
     * @param fcmExperiment Experiment group ID of the stored assignment
     * @return The experiment and bucket keys of the stored assignment
     * @throws SxpException if the experiment is unassigned or was inactive
     */
    private Map<String, String> getAssignedBucketKeys(final String fcmExperiment) throws SxpException {
        SharedPreferences prefs =
                getAppContext()
                        .getSharedPreferences(
                                SharedPreferencesKeys.SHARED_PREFERENCES_FILENAME,
                                Context.MODE_PRIVATE);

        // Two-step lookup that matches saveAssignment: the group id yields the experiment UUID,
        // which then keys the bucket. For group "g1", the experiment id is stored under EXP_UUID +
        // "g1", say "e9", and the bucket under BKT_UUID + "e9".
        String experimentKey = (prefs == null) ? null : prefs.getString(SharedPreferencesKeys.EXP_UUID + fcmExperiment, null);

        // A missing experiment and a missing bucket produce the same exception message.
        if (experimentKey == null) {
            throw new SxpException("SXPEXCEPTION_EXPERIMENT_UNASSIGNED_OR_EXPERIMENT_GROUP_INACTIVE");
        }

        String bucketKey = prefs.getString(SharedPreferencesKeys.BKT_UUID + experimentKey, null);

        if (bucketKey == null) {
            throw new SxpException("SXPEXCEPTION_EXPERIMENT_UNASSIGNED_OR_EXPERIMENT_GROUP_INACTIVE");
        }

        Map<String, String> keys = new HashMap<>();
        keys.put(SharedPreferencesKeys.EXPERIMENT_KEY, experimentKey);
        keys.put(SharedPreferencesKeys.BUCKET_KEY, bucketKey);
        return keys;
    }

    /**
     * Builds a URL from the given path and the assigned SXP environment.
     *
     * @param serviceUrl A path relative to the root url, such as /assignments
     * @return The base URL of the environment followed by the serviceUrl
     */
    private String buildUrl(String serviceUrl) {
        // Example: STG with "/assignments" gives the staging base followed by "/assignments". PRD
        // uses the production base.
        String label = "https://prd.experiments.example/api/v1";
        switch (environment) {
            case DEV1:
                label = "https://dev1.experiments.example/api/v1";
                break;
            case DEV2:
                label = "https://dev2.experiments.example/api/v1";
                break;
            case STG:
                label = "https://stg.experiments.example/api/v1";
                break;
            case PRD:
            default:
                label = "https://prd.experiments.example/api/v1";
                break;
        }

        return label + serviceUrl;
    }

    /**
     * Handle a state where the cached assignment of an experiment group has the status
     * EXPERIMENT_GROUP_INACTIVE by delivering the cached assignment.
     * @param experimentGroup The group ID for the assignment
     * @param callback The callback method supplied by the client
     * @param requestType The Int code for this type of request
     * @return Boolean whether this assignment needed to be delivered from Cache
     */
    private boolean handleInactiveGroup(final String experimentGroup, final SxpResponseListener callback, final int requestType) {

        AttemptedAssignment cachedAssignment = repository.getAttemptedAssignment(experimentGroup);

        // Only this exact status text triggers cache delivery. A null or any other status falls
        // through to a network request. The delivery is posted to the main thread, so this returns
        // before the listener runs.
        if (cachedAssignment!=null && cachedAssignment.getStatus() != null && cachedAssignment.getStatus().equals("EXPERIMENT_GROUP_INACTIVE")) {
            deliverCachedAssignment(
                    requestType,
                    cachedAssignment,
                    callback);
            SxpLogger.w(TAG, "Experiment Group [" + experimentGroup + "] was inactive");
            return true;

        }
        return false;
    }


    /**
     * Mutator method for clearing an assignment that is stored in shared preferences
     *
     * @param experimentGroup The Experiment Group ID from the attempted assignment that we clear
     * @param experimentUuid The Experiment UUID from the attempted assignment that we want to clear
     */
    public static void clearAssignment(String experimentGroup, String experimentUuid) {
        // Every failure, including a missing application context, is caught and only printed, so
        // callers get no signal.
        try {
            SharedPreferences prefs =
                    getAppContext()
                            .getSharedPreferences(
                                    SharedPreferencesKeys.SHARED_PREFERENCES_FILENAME,
                                    Context.MODE_PRIVATE);

            if (prefs == null) {
                return;
            }

            String expClear = prefs.getString(SharedPreferencesKeys.EXP_UUID + experimentGroup, null);
            String bktClear = prefs.getString(SharedPreferencesKeys.BKT_UUID + experimentUuid, null);

            // Nothing is written when neither key is present.
            if (expClear == null && bktClear == null) {
                return;
            }

            SharedPreferences.Editor editor = prefs.edit();

            if (expClear != null) {
                editor.remove(SharedPreferencesKeys.EXP_UUID + experimentGroup);
            }
            if (bktClear != null) {
                editor.remove(SharedPreferencesKeys.BKT_UUID + experimentUuid);
            }

            // commit() writes synchronously on the calling thread.
            editor.commit();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Submits the runnable to the repository's executor. If the executor fails, an
     * executor error is reported to the listener.
     *
     * @param runnable Some Runnable with a method that executes
     * @param taskId Task identifier based int codes maintained in this class
     * @param listener The callback to report errors to, may be null
     */
    private void executeSafely(Runnable runnable, final int taskId, final SxpResponseListener listener) {
        try {
            // If the executor throws while accepting the runnable, the error is reported on the
            // main thread. With a null listener it is only printed.
            repository.execute(runnable);
        } catch (Exception executorException) {
            executorException.printStackTrace();
            if (listener != null) {
                notifyError(listener, taskId, SXPSdkResponseErrors.SXP_INTERNAL_EXECUTOR_ERROR, SXPSdkResponseErrors.SXP_INTERNAL_EXECUTOR_ERROR);
            }
        }
    }

    /* ====================== Section : Shared Preferences related methods ======================= */


    /**
     * Static mutator for the Connector Class that saves an active assignment in
     * the SharedPreferences store
     *
     * @param experimentGroup The Experiment Group ID for this assignment
     * @param experimentUuid The Experiment ID for this assignment
     * @param bucketId The Bucket ID for this assignment
     */
    public static void saveAssignment(String experimentGroup, String experimentUuid, String bucketId) {
        try {
            SharedPreferences prefs =
                    getAppContext()
                            .getSharedPreferences(
                                    SharedPreferencesKeys.SHARED_PREFERENCES_FILENAME,
                                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();

            // Key layout read back by getAssignedBucketKeys: group to experiment UUID, then
            // experiment UUID to bucket. A later assignment for the same group overwrites the
            // first key, but a bucket stored under the previous experiment UUID stays in place.
            editor.putString(SharedPreferencesKeys.EXP_UUID + experimentGroup, experimentUuid);

            editor.putString(SharedPreferencesKeys.BKT_UUID + experimentUuid, bucketId);

            // commit() writes synchronously. Exceptions are printed and swallowed.
            editor.commit();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    //==========================================Async Request Handler Section ============================================//

    /**
     * Delivers an error to the listener on the UI thread.
     *
     * @param listener The callback to deliver the error to
     * @param taskId Task ID for whatever type of request was attempted
     * @param cause Cause of the error
     * @param msg Error message
     */
    private void notifyError(final SxpResponseListener listener, final int taskId, final String cause, final String msg) {
        try {
            // Posting to the main looper makes the listener run on the UI thread, whatever thread
            // reported the error. The URL is null because no request was sent.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(taskId, new SXPSdkResponseErrors(cause, msg), null);
                        }
                    });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Delivers a cached assignment to the listener on the UI thread
     *
     * @param taskId Task ID for the type of request
     * @param assignment The cached assignment to deliver
     * @param listener The callback to deliver the assignment to
     */
    private void deliverCachedAssignment(final int taskId, final AttemptedAssignment assignment, final SxpResponseListener listener) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            ValueHolder<Assignment> vh = new ValueHolder<>();
                            // Built only from cached fields, with two arguments passed as null.
                            // The null URL marks the response as cached, as the listener contract
                            // describes.
                            vh.setValue(new Assignment(true,
                                    null,
                                    assignment.getExperimentId(),
                                    null,
                                    assignment.getStatus(),
                                    assignment.getAppUuid(),
                                    assignment.getExperimentGroupId())
                            );
                            listener.onSuccess(taskId, vh, null);
                        }
                    });
        } catch (Exception err) {
            SxpLogger.e(TAG, "Sending an assignment to UI is failed");
            err.printStackTrace();
        }
    }

    private JSONObject parseJson(String jsonStr) throws JSONException {
        return new JSONObject(jsonStr);
    }

    // ========================== Public API Methods =============================== //

    public void fetchAssignment(final String experimentGroup, final SxpResponseListener callback) {

        // The cache check and the request both run on the repository executor, so the caller does
        // not wait for either.
        executeSafely(
                new Runnable() {
                    @Override
                    public void run() {
                        // An inactive cached group is delivered from the cache, and no request is
                        // sent.
                        if (handleInactiveGroup(
                                experimentGroup,
                                callback,
                                SxpConnector.TASK_REQUEST_ASSIGNMENT)) {
                            return;
                        }

                        List<String> experimentGroupIds = new ArrayList<>();
                        experimentGroupIds.add(experimentGroup);
                        try {
                            requestSender.post(
                                    SxpConnector.TASK_REQUEST_ASSIGNMENT,
                                    buildUrl(getAssignmentsPath()),
                                    parseJson(
                                            buildRequestBody(
                                                    experimentGroupIds,
                                                    null,
                                                    false)),
                                    callback);
                        } catch (JSONException jsonException) {

                            jsonException.printStackTrace();
                            // A malformed request body is reported on the main thread, with the
                            // JSON error text as both cause and message.
                            notifyError(callback,
                                    SxpConnector.TASK_REQUEST_ASSIGNMENT,
                                    jsonException.getMessage(),
                                    jsonException.getMessage());
                        }
                    }
                },
                TASK_REQUEST_ASSIGNMENT,
                callback);

    }

    /**
     * Task ids are passed back to listeners as taskId and select the parsing in SxpVolleyRequest,
     * whose switch needs them to stay distinct.
     */
    public static final int TASK_REQUEST_PUSH_ASSIG = 4; // 0x004
    public static final int TASK_REQUEST_AND_DOWNLOAD_IMAGE = 5; // 0x005
    public static final int TASK_DOWNLOAD_IMAGE = 6; // 0x006
    public static final int TASK_POST_APP_REGISTRATION = 10; // 0x00A
    public static final int TASK_REQUEST_ASSIGNMENT = 1; // 0x001
    /**
     * Set only on the message built by the push receiver.
     */
    public static final int TASK_REQUEST_FCM_ASSIGNMENT = 7; // 0x007
    public static final int TASK_REQUEST_BATCH_ASSIGN = 9; // 0x009
    public static final int TASK_REQUEST_SCM = 8; // 0x008

    /**
     * Initializes the Samsung Analytics SDK if it has not been initialized yet.
     *
     * @param application Application object from the Samsung SXP SDK Builder
     * @param saConfig Samsung Analytics configuration
     * @throws SxpException if the Samsung Analytics SDK cannot be initialized
     */
    public void initSaSdk(Application application, app.analytics.TrackerConfig saConfig) throws SxpException {
        // Initialization is skipped once done, so a later call keeps the first configuration.
        if (!SAConnector.isSaSdkInitialized()) {
            SAConnector.init(application, saConfig);
        }
    }

    /**
     * Builds the impression custom dimensions from the experiment and bucket keys
     * stored in the SharedPreferences store for an experiment group.
     *
     * @param fcmExperiment ID for the Experiment group that was enrolled
     * @return The impression custom dimensions
     * @throws SxpException when the experiment group has no stored assignment
     */
    public Map<String, String> getImpressionDimensions(final String fcmExperiment) throws SxpException {
        // Throws SxpException before the analytics call when the group has no stored experiment or
        // bucket.
        Map<String, String> keys = getAssignedBucketKeys(fcmExperiment);
        return SAConnector.getImpressionCustomDimension(keys.get(SharedPreferencesKeys.EXPERIMENT_KEY), keys.get(SharedPreferencesKeys.BUCKET_KEY));
    }

    /**
     * Alerts the VolleyRequestHandler to halt all pending or waiting requests
     * to prevent the user from receiving a callback.
     */
    public void cancelPendingRequests() {
        requestSender.stop();
    }

    /**
     * Does nothing; push messages are not handled by this connector.
     *
     * @param token Push token given to the builder
     * @param pushOptions Push options object given to the builder
     */
    public void handlePushMessage(String token, PopupOptions pushOptions) {}

    /**
     * Normalized object to hold key values for shared preferences
     *
     */
    protected static class SharedPreferencesKeys {
        /**
         * Prefixes joined with an id to form preference keys, as in EXP_UUID + experimentGroup and
         * BKT_UUID + experimentUuid.
         */
        public static final String EXP_UUID = "SHARED_PREFERENCES_SXP_EXPERIMENT_UUID_";
        public static final String BKT_UUID = "SHARED_PREFERENCES_SXP_BUCKET_NAME_";
        public static final String SHARED_PREFERENCES_FILENAME = "SHARED_PREFERENCES_SXP_ASSIGNED_BUCKET_KEY";
        public static final String BUCKET_KEY = "BUCKET_KEY";
        public static final String EXPERIMENT_KEY = "EXPERIMENT_KEY";
    }

}
