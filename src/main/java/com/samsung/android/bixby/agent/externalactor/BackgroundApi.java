/*
 * Accepts background requests from external callers, either intent-based or natural-language, and
 * hands them to a BackgroundStreamsLimiter. Each call first blocks the calling thread in
 * waitForInitialization until the core service reports ready and, if location is enabled, a
 * location is available. If the service never becomes ready, it reports an error through the
 * callback and drops the request. Otherwise the request is built on a pool thread, where a
 * per-client map supplies the previous request ID and is then updated with the new one, chaining
 * each client's requests in order.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.NativeAppContextHelper;
import com.samsung.android.bixby.agent.connection.background.BackgroundStreamsLimiter;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;

import java.util.HashMap;
import java.util.function.Supplier;

public class BackgroundApi {
    public final BixbyRequestCreator bixbyRequestCreator;
    public final IThreadPool threadPool;
    public final BackgroundStreamsLimiter backgroundStreamsLimiter;
    public final Supplier<Boolean> coreServiceInitChecker;
    /**
     * Holds the last request ID issued per client name; every access locks on the map itself
     * because requests are built concurrently on pool threads.
     */
    public final HashMap<String, Long> priorRequestIdsForExternalActors = new HashMap<>();

    public BackgroundApi(BixbyRequestCreator bixbyRequestCreator,
                         BixbyRequestExecutorSupplier executorSupplier,
                         Supplier<Boolean> coreServiceInitChecker,
                         IThreadPool threadPool) {
        // Each BackgroundApi builds its own limiter from the same request creator and executor
        // supplier.
        backgroundStreamsLimiter = new BackgroundStreamsLimiter(bixbyRequestCreator, executorSupplier, 6);
        this.bixbyRequestCreator = bixbyRequestCreator;
        this.threadPool = threadPool;
        this.coreServiceInitChecker = coreServiceInitChecker;
    }

    public void backgroundRequest(String requestUuid,
                                  HashMap<String, IBixbyStream> streams,
                                  String clientName,
                                  String intentGoal,
                                  String parameters,
                                  IBackgroundResponseCallBack externalActorCallback,
                                  IBixbyGeoLocationProvider bixbyGeoLocationProvider) {
        Log.CoreSvc.i("BackgroundApi", "backgroundRequest");

        // This runs on the caller's thread and can block it for about 1.1 seconds waiting on the
        // core service, plus up to about 1.1 more waiting on location.
        if (!waitForInitialization(externalActorCallback, bixbyGeoLocationProvider)) {
            Log.CoreSvc.i("BackgroundApi", "waitForInitialization = false");
            return;
        }

        threadPool.getThreadPool().execute(() -> {
            // external actor can send multiple requests which can be concurrent.
            // so it needs to maintain priorRequestId for each SA.
            BixbyRequest bixbyRequest;
            synchronized (priorRequestIdsForExternalActors) {
                // A client with no earlier request gets 0 as its prior ID. The read, the create
                // and the put share one synchronized block, so two concurrent requests from the
                // same client cannot both read the same prior ID.
                long priorRequestId = priorRequestIdsForExternalActors.containsKey(clientName) ?
                        priorRequestIdsForExternalActors.get(clientName) : 0;

                bixbyRequest = bixbyRequestCreator.createForBackgroundIntentRequest(intentGoal, parameters, priorRequestId);

                // Update the last request ID so the next one can know that it is after this one.
                priorRequestIdsForExternalActors.put(clientName, VivRequestHelper.getRequestId(bixbyRequest.getRequestData()));
            }
            // Submission to the limiter happens outside the lock, so a slow limiter does not hold
            // up request building for other clients.
            backgroundStreamsLimiter.addBackgroundRequest(requestUuid, streams, bixbyRequest, externalActorCallback);
        });
    }

    public void backgroundNlRequest(String requestUuid,
                                    HashMap<String, IBixbyStream> streams,
                                    String clientName,
                                    String text,
                                    String parameters,
                                    IBackgroundResponseCallBack externalActorCallback,
                                    IBixbyGeoLocationProvider bixbyGeoLocationProvider) {
        Log.CoreSvc.i("BackgroundApi", "backgroundNlRequest");

        if (!waitForInitialization(externalActorCallback, bixbyGeoLocationProvider)) {
            Log.CoreSvc.i("BackgroundApi", "waitForInitialization = false");
            return;
        }

        threadPool.getThreadPool().execute(() -> {
            // external actor can send multiple requests which can be concurrent.
            // so it needs to maintain priorRequestId for each SA.
            BixbyRequest bixbyRequest;
            synchronized (priorRequestIdsForExternalActors) {
                long priorRequestId = priorRequestIdsForExternalActors.containsKey(clientName) ?
                        priorRequestIdsForExternalActors.get(clientName) : 0;

                boolean isDeviceCapabilityEnabled = NativeAppContextHelper.needAppContext();
                bixbyRequest = bixbyRequestCreator.createForNlRequest(null, text, isDeviceCapabilityEnabled, parameters, priorRequestId);

                // Update the last request ID so the next one can know that it is after this one.
                priorRequestIdsForExternalActors.put(clientName, VivRequestHelper.getRequestId(bixbyRequest.getRequestData()));
            }
            backgroundStreamsLimiter.addBackgroundRequest(requestUuid, streams, bixbyRequest, externalActorCallback);
        });
    }

    public final boolean waitForInitialization(IBackgroundResponseCallBack externalActorCallback,
                                          IBixbyGeoLocationProvider bixbyGeoLocationProvider) {
        // Both waits share this limit: with 100 ms sleeps, a counter fails only once it passes 10,
        // so count runs 1 to 10 without failing and trips on the 11th pass, after about 1.1
        // seconds.
        int maxCount = 10;
        int countForLocation = 0;

        Bundle responseBundle = new Bundle();
        int count = 0;
        while (!coreServiceInitChecker.get()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.CoreSvc.i("BackgroundApi", "Initialize....failed");
            }

            Log.CoreSvc.i("BackgroundApi", count + "-th Initialize.... ");
            if (++count > maxCount) {
                try {
                    responseBundle.putString("type", "error");
                    responseBundle.putString("text", "Initialize Bixby first before calling backgroundRequest()");
                    externalActorCallback.onResponse(responseBundle);
                } catch (RemoteException e) {
                    Log.CoreSvc.e("BackgroundApi", e.getMessage());
                }
                return false;
            }
        }

        // Location waiting is skipped when the provider is null or reports location disabled;
        // otherwise it polls until getCurrentLocation is non-null.
        while (isLocationEnable(bixbyGeoLocationProvider) && !isLocationReady(bixbyGeoLocationProvider)) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.CoreSvc.i("BackgroundApi", "Initialize....failed");
            }

            Log.CoreSvc.i("BackgroundApi", countForLocation + "-th waiting location.... ");
            // Timing out on location is not an error: the loop just breaks, the method returns
            // true, and the request still proceeds.
            if (++countForLocation > maxCount)
                break;
        }

        return true;
    }

    /**
     * A null provider counts as location disabled.
     */
    public final boolean isLocationEnable(IBixbyGeoLocationProvider bixbyGeoLocationProvider) {
        if (bixbyGeoLocationProvider != null && bixbyGeoLocationProvider.isLocationEnabled()) {
            return true;
        }

        return false;
    }

    /**
     * A null provider or a null current location counts as not ready.
     */
    public final boolean isLocationReady(IBixbyGeoLocationProvider bixbyGeoLocationProvider) {
        if ((bixbyGeoLocationProvider != null) && (bixbyGeoLocationProvider.getCurrentLocation() != null)) {
            return true;
        }

        return false;
    }
}
