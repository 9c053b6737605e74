/*
 * Builds the app-context request for whichever app currently has focus. fetchAppContextSync asks
 * that package for its state on a one-off background thread and waits up to 5 seconds. It parses
 * the reply into JSON and turns it into a VivRequest, falling back to a timeout request that
 * carries a reason when any step fails. The steps communicate through the static mFailureReason:
 * getAppContextResult sets it, createAppContextJsonObject reads it to choose between parsing the
 * app's reply and a package-manager fallback, and fetchAppContextSync reads it last. For that
 * reason the calls must run in this order, and every caller shares the one field.
 */
package com.samsung.android.bixby.agent.connection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.connection.grpc.VivRequestCreator;
import com.tellerix.protos.viv.VivRequest;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NativeAppContextHelper {
    private static final String TAG = "NativeAppContextHelper";

    /**
     * Null or empty means no failure so far; otherwise a short reason that ends up in the timeout
     * request.
     */
    public static String mFailureReason;

    public static boolean needAppContext() {
        String focused = VisiblePackageFinder.getFocusedPackageName();
        Log.CoreSvc.v(TAG, "Focused: " + focused);

        // True only for a non-empty focused package other than the agent itself; e.g. null or ""
        // gives false, and any other app's package gives true.
        boolean result = TextUtils.isEmpty(focused)
                ? false
                : !"com.samsung.android.bixby.agent".equals(focused);

        Log.CoreSvc.v(TAG, "Need App Context: " + result);
        return result;
    }

    public static VivRequest fetchAppContextSync(VivRequestCreator vivRequestCreator,
                                                 boolean isPreLoad,
                                                 Context context) {
        Log.CoreSvc.i(TAG, "fetchAppContextSync");
        // The field is static, so a reason left over from an earlier call must be cleared before
        // this run starts setting it.
        mFailureReason = null;

        VivRequest returnAppContextRequest = VivRequest.getDefaultInstance();

        // A preload never asks the app and always answers with a timeout request whose reason is
        // "Timeout".
        if (isPreLoad) {
            return vivRequestCreator.createAppContextTimeoutRequest("Timeout");
        }

        String focused = VisiblePackageFinder.getFocusedPackageName();
        Log.CoreSvc.v(TAG, "Focus: " + focused);

        // Each call gets its own single-thread executor, which is shut down below once the result
        // has been used.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<String> appContextResultFuture = executorService.submit(new FetchAppContextTask(focused));

        String appContextResult = getAppContextResult(appContextResultFuture);

        JsonObject appContextJson = createAppContextJsonObject(context, focused, appContextResult);

        // Only a JSON built without any recorded failure is turned into a request; otherwise
        // returnAppContextRequest stays the default instance.
        if (TextUtils.isEmpty(mFailureReason)) {
            returnAppContextRequest = createAppContextRequest(vivRequestCreator, appContextJson);

            if (VivRequest.getDefaultInstance().equals(returnAppContextRequest)) {
                mFailureReason = "Failed to create appContextResult";
            }
        }

        // cancel(true) interrupts the worker if getAppState is still running; on a task that
        // already finished it has no effect.
        if (!appContextResultFuture.isCancelled() || !appContextResultFuture.isDone()) {
            appContextResultFuture.cancel(true);
        }

        Log.CoreSvc.w(TAG, "Result = " + appContextResult + ", reason = " + mFailureReason);
        executorService.shutdown();

        // The default instance marks failure, e.g. after a 5 s wait that ends in "Timeout" with no
        // package fallback, so the reason is sent as a timeout request instead.
        return VivRequest.getDefaultInstance().equals(returnAppContextRequest)
                ? vivRequestCreator.createAppContextTimeoutRequest(mFailureReason)
                : returnAppContextRequest;
    }


    /**
     * With no failure recorded, the app's reply must parse to an object containing capsuleId,
     * appVersionCode, appId and concepts. After a failure, it instead builds {appId,
     * appVersionCode} from the installed package and clears the reason, so the request can still
     * go out without capsule or concepts.
     */
    public static JsonObject createAppContextJsonObject(Context context, String focusedPackage,
                                                        String appContextResult) {
        JsonObject appContextResultJson = new JsonObject();

        if (mFailureReason == null) {
            try {
                appContextResultJson = new JsonParser().parse(appContextResult).getAsJsonObject();
                if (!(appContextResultJson.has("capsuleId")
                        && appContextResultJson.has("appVersionCode")
                        && appContextResultJson.has("appId")
                        && appContextResultJson.has("concepts"))) {
                    // The parsed object is still returned, but the failure reason stops
                    // fetchAppContextSync from using it.
                    mFailureReason = "Json failure";
                }
            } catch (Exception e) {
                Log.CoreSvc.e(TAG, "Failed", e);
                // Covers malformed JSON and replies that are valid JSON but not an object.
                mFailureReason = e.getMessage();
            }
        } else {
            try {
                PackageInfo packageInfoObj = context.getPackageManager()
                        .getPackageInfo(focusedPackage, PackageManager.GET_META_DATA);

                appContextResultJson.addProperty("appId", focusedPackage);
                appContextResultJson.addProperty("appVersionCode", String.valueOf(packageInfoObj.versionCode));
                mFailureReason = null;
            } catch (PackageManager.NameNotFoundException e) {
                Log.CoreSvc.e(TAG, "Name Not Found : " + e.getMessage());
                mFailureReason = "Name [" + e.getMessage() + "] not found";
            }
        }
        return appContextResultJson;
    }

    /**
     * Waits at most 5 seconds. A null reply is recorded as "NULL", and since FetchAppContextTask
     * swallows its own exceptions, errors inside getAppState also end up here. A timeout cancels
     * the task and records "Timeout". Any other exception, such as interruption or an execution
     * failure, records its message. Every path except a non-null reply returns null.
     */
    public static String getAppContextResult(Future<String> appContextResultFuture) {
        try {
            String result = appContextResultFuture.get(5, TimeUnit.SECONDS);
            mFailureReason = (result == null) ? "NULL" : null;
            return result;
        } catch (TimeoutException e) {
            Log.CoreSvc.e(TAG, "Failed", e);
            appContextResultFuture.cancel(true);
            mFailureReason = "Timeout";
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
            mFailureReason = e.getMessage();
        }
        return null;
    }

    /**
     * An empty object yields the default instance, which the caller treats as a failure. Missing
     * string fields become "". Concepts are re-wrapped under their own key; e.g. a concepts value
     * of [1,2] becomes the string {"concepts":[1,2]}.
     */
    public static VivRequest createAppContextRequest(VivRequestCreator vivRequestCreator,
                                                     JsonObject appContextJson) {
        if (appContextJson.entrySet().isEmpty()) {
            return VivRequest.getDefaultInstance();
        }

        String appId = Optional.ofNullable(appContextJson.get("appId"))
                .map(JsonElement::getAsString)
                .orElse("");
        String appVersionCode = Optional.ofNullable(appContextJson.get("appVersionCode"))
                .map(JsonElement::getAsString)
                .orElse("");
        String capsuleId = Optional.ofNullable(appContextJson.get("capsuleId"))
                .map(JsonElement::getAsString)
                .orElse("");

        String concepts = "";
        if (appContextJson.get("concepts") != null) {
            try {
                JsonElement conceptsJsonElement = appContextJson.get("concepts");
                JsonObject conceptJsonObj = new JsonObject();
                conceptJsonObj.add("concepts", conceptsJsonElement);
                concepts = conceptJsonObj.toString();
            } catch (Exception e) {
                Log.CoreSvc.e(TAG, "Failed", e);
            }
        }

        return vivRequestCreator.createAppContextRequest(capsuleId, appId, appVersionCode, concepts);
    }

    /**
     * Runs on the executor thread and returns the focused package's state string, or null when
     * getAppState throws.
     */
    public static final class FetchAppContextTask implements Callable<String> {

        public final String focusedPackage;

        public FetchAppContextTask(String focusedPackage) {
            this.focusedPackage = focusedPackage;
        }

        @Override
        public String call() {
            String appContextJsonString = null;
            try {
                appContextJsonString = NativeAppActionCaller.getAppState(this.focusedPackage);
            } catch (Exception e) {
                Log.CoreSvc.e(TAG, "Failed", e);
            }
            return appContextJsonString;
        }
    }
}
