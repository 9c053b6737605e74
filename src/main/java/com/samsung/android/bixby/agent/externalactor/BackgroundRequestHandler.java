/*
 * Turns background intent requests into queued Bixby requests once the service is ready. Both
 * public entry points block the calling thread in waitForInitialization. If that succeeds, a
 * synchronized builder runs on a new executor: it builds the request, submits it to the queue and
 * records its id per capsule. If initialization times out, the callback gets an error bundle and
 * nothing is submitted. The per-capsule map is shared between calls, and each new request for a
 * capsule is chained to the id of the one before it.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.NativeAppContextHelper;
import com.samsung.android.bixby.agent.background.BackgroundRequestQueue;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.api.ExecutorProvider;

import java.util.HashMap;
import java.util.function.Supplier;

class BackgroundRequestHandler {

    /**
     * Polled by waitForInitialization; nothing is sent until it yields true.
     */
    private final Supplier<Boolean> initialized;
    private final BixbyRequestCreator requestFactory;
    private final ExecutorProvider executorProvider;
    /**
     * Despite its name, this maps a capsule id to the request id of the last request sent for it.
     * That id becomes the previous-request id of the next request, and it is 0 when the capsule
     * has none yet.
     */
    private final HashMap<String, Long> lastRequestTimes = new HashMap<>();
    private final BackgroundRequestQueue requestDispatcher;

    BackgroundRequestHandler(BixbyRequestCreator requestFactory,
                             SwitchableSupplier brain, Supplier<Boolean> initialized,
                             ExecutorProvider executorProvider) {

        // Queue that receives every built request together with its conversation id, stream params
        // and callback.
        requestDispatcher = new BackgroundRequestQueue(requestFactory, brain, 6);
        this.requestFactory = requestFactory;
        this.executorProvider = executorProvider;
        this.initialized = initialized;
    }

    /**
     * Runs on the caller's thread, so the caller may wait about 1.1 s for initialization plus
     * about 1.1 s for a location fix. The request itself runs on a fresh executor. On a timeout
     * the callback has already received the error, so this method only logs.
     */
    private void runWhenReady(String text, IBackgroundResponseCallBack callback, LocationProvider locationProvider, Runnable request) {
        boolean initialized = waitForInitialization(callback, locationProvider);
        if (!initialized) {
            LogModule.CoreSvc.info("BackgroundApi", "waitForInitialization = " + initialized);
            return;
        }

        executorProvider.createExecutor().execute(request);
    }

    /**
     * True only when a provider exists and reports itself available; a null provider skips the
     * location wait.
     */
    private boolean isLocationUpdating(LocationProvider locationProvider) {
        return locationProvider != null && locationProvider.isAvailable();
    }

    private boolean hasLocation(LocationProvider locationProvider) {
        return locationProvider != null && locationProvider.getLastLocation() != null;
    }

    /**
     * Synchronized so that reading the previous id, submitting, and storing the new id happen as
     * one step. Without it, two concurrent requests for the same capsule could both chain to the
     * same previous id.
     */
    private synchronized void sendNlRequest(String capsuleId, String intentGoal, String sessionId, String conversationId, HashMap<String, GrpcStream> params, IBackgroundResponseCallBack callback) {
        long lastRequestId = lastRequestTimes.containsKey(capsuleId) ? lastRequestTimes.get(capsuleId) : 0L;
        // Decides whether the request carries app context for the focused app; this is the only
        // difference from sendRequest.
        boolean needContext = NativeAppContextHelper.needAppContextForFocus(false);
        BixbyRequest request = requestFactory.createBackgroundRequestWithSession(null, intentGoal, needContext, sessionId, lastRequestId);

        requestDispatcher.submit(conversationId, params, request, callback);
        // The map is updated only after submit, so the next request for this capsule chains to
        // this one's id.
        lastRequestTimes.put(capsuleId, VivRequestUtils.getRequestId(request.getVivRequest()));
    }

    /**
     * Same flow as sendNlRequest, but the request is built without the app-context flag or the
     * null first argument.
     */
    private synchronized void sendRequest(String capsuleId, String intentGoal, String sessionId, String conversationId, HashMap<String, GrpcStream> params, IBackgroundResponseCallBack callback) {
        long lastRequestId = lastRequestTimes.containsKey(capsuleId) ? lastRequestTimes.get(capsuleId) : 0L;
        BixbyRequest request = requestFactory.createBackgroundRequest(intentGoal, sessionId, lastRequestId);

        requestDispatcher.submit(conversationId, params, request, callback);
        lastRequestTimes.put(capsuleId, VivRequestUtils.getRequestId(request.getVivRequest()));
    }

    /**
     * Both entry points go through runWhenReady; they differ only in which builder the task runs.
     */
    void requestNl(String conversationId, HashMap<String, GrpcStream> params, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callback, LocationProvider locationProvider) {
        LogModule.CoreSvc.info("BackgroundApi", "backgroundNlRequest");
        runWhenReady(
                intentGoal,
                callback,
                locationProvider,
                () -> sendNlRequest(capsuleId, intentGoal, sessionId, conversationId, params, callback)
        );
    }

    void request(String conversationId, HashMap<String, GrpcStream> params, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callback, LocationProvider locationProvider) {
        LogModule.CoreSvc.info("BackgroundApi", "backgroundRequest");
        runWhenReady(
                intentGoal,
                callback,
                locationProvider,
                () -> sendRequest(capsuleId, intentGoal, sessionId, conversationId, params, callback)
        );
    }

    // Polls every 100 ms for initialization, then briefly for a location fix.
    boolean waitForInitialization(IBackgroundResponseCallBack callback, LocationProvider locationProvider) {
        // Each loop counts its polls from zero, and the counter is reset between the two loops.
        int checkingCnt = 0;
        Bundle responseBundle = new Bundle();

        // Trace: checkingCnt reaches 11 on the eleventh failed poll, about 1.1 s in. The callback
        // then gets type "error" and the method returns false. An interrupted sleep is only
        // logged, and polling goes on.
        while (!initialized.get()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                LogModule.CoreSvc.info("BackgroundApi", "Initialize....failed");
            }

            LogModule.CoreSvc.info("BackgroundApi", checkingCnt + "-th Initialize.... ");
            if (++checkingCnt > 10) {
                try {
                    responseBundle.putString("type", "error");
                    responseBundle.putString("text", "Initialize Bixby first before calling backgroundRequest()");
                    // A RemoteException from the callback is only logged; the method still returns
                    // false.
                    callback.onResponse(responseBundle);
                } catch (RemoteException re) {
                    LogModule.CoreSvc.error("BackgroundApi", re.getMessage());
                }

                return false;
            }
        }

        checkingCnt = 0;
        // Stops as soon as a location exists, the provider stops reporting available, or eleven
        // polls pass. The method returns true in every case, even without a location.
        while (isLocationUpdating(locationProvider)) {
            if (hasLocation(locationProvider)) break;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                LogModule.CoreSvc.info("BackgroundApi", "Initialize....failed");
            }

            LogModule.CoreSvc.info("BackgroundApi", checkingCnt + "-th waiting location.... ");
            if (++checkingCnt > 10) break;
        }

        return true;
    }
}
