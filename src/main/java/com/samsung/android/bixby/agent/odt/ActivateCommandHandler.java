/*
 * Handles an activate command by storing its arguments, marking the state ACTIVATING and starting
 * a device-authorization flow. It requests a device config, then starts token polling, shows a
 * notification and, if asked, opens the verification URI in a browser. A token request that fails
 * with "authorization_pending" is retried after the config's interval until a deadline taken from
 * the config's expiry, or until the stored state becomes NONE. A received token or final error
 * goes to the token listener. handleCommand applies the arguments first because that is where
 * clientId gets rebuilt, and both network requests then use it.
 */
package com.samsung.android.bixby.agent.odt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.odt.model.DeviceConfig;
import com.samsung.android.bixby.agent.odt.model.Token;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;
import retrofit2.Response;

public class ActivateCommandHandler implements CommandHandler {

    private static final String TAG = "ActivateCommandHandler";
    private static final String STATE_NONE = "NONE";
    private static final String STATE_ACTIVATING = "ACTIVATING";
    private static final String ACTION_ON_DEVICE_TESTING_ENDPOINT_CHANGED =
            "com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_ENDPOINTS_CHANGED";
    private static final String CALL_METHOD_REQUEST_REGISTRATION_COMPANION = "requestRegistrationCompanion";

    private final Context context;
    private final OnDeviceTestingPreferences store;
    private final OnDeviceTestingService apiClient;
    /**
     * Holds the device-config subscription and the token-polling subscription, so clearing it
     * disposes both.
     */
    private final CompositeDisposable disposables;

    /**
     * Rebuilt from the stored base URL only when a non-empty cesHost arrives; otherwise it keeps
     * its earlier value for both requests.
     */
    private String clientId;
    private final TokenReceiveListener tokenStore;

    ActivateCommandHandler(Context context, OnDeviceTestingPreferences store, OnDeviceTestingService apiClient, TokenReceiveListener tokenStore) {
        this.context = context;
        this.store = store;
        this.apiClient = apiClient;
        this.tokenStore = tokenStore;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Returns true only for an HttpException whose response has an error body containing
     * "authorization_pending". A null response, a missing body or a failure while reading the body
     * gives false, and the caller then ends polling with the error.
     */
    private boolean isAuthorizationPending(Throwable thr) {
        if (!(thr instanceof HttpException)) {
            return false;
        }

        return (boolean) Optional.ofNullable(((HttpException) thr).response())
                .map(Response::errorBody)
                .map(errorBody -> {
                    try {
                        if (errorBody.string()
                                .contains("authorization_pending")) {
                            LogModule.CoreSvc.info(TAG, "polling...");
                            return true;
                        }
                    } catch (Exception e) {
                        LogModule.CoreSvc.error(TAG, "something was wrong during polling : " + e.getMessage());
                    }
                    return false;
                })
                .orElse(false);
    }

    /**
     * polling until expiresIn time
     */
    private Publisher createPollingFlow(DeviceConfig deviceConfig, Flowable<Throwable> flow) {
        // The interval is in seconds, because the retry timer uses TimeUnit.SECONDS.
        final long pollingInterval = deviceConfig.getInterval();
        // The deadline is absolute wall-clock milliseconds; for example, expires_in 600 gives a
        // margin of 570, so the deadline is now + 570000 ms.
        final long pollingExpiredAt = System.currentTimeMillis() + (deviceConfig.getExpiresInWithMargin() * 1000L);
        return pollUntilExpired(flow, pollingInterval, pollingExpiredAt);
    }

    private void saveToken(Token token) {
        tokenStore.onTokenReceived(context, token);
    }

    private void onPollError(Throwable thr) {
        LogModule.CoreSvc.error(TAG, "polling error : " + thr);
        tokenStore.onTokenError(context, thr);
    }

    /**
     * Decides what each failed token request leads to. If the state is NONE, it returns a Flowable
     * that completes without emitting, so no new request is made. Past the deadline, or for any
     * error other than pending, it returns an error that reaches onPollError. Otherwise it returns
     * a timer whose single emission makes retryWhen resubscribe to the token request.
     */
    private Publisher retryPollOnError(long pollingExpiredAt, long pollingInterval, Throwable thr) {
        if (STATE_NONE.equals(store.getState())) {
            // state was reset to NONE: stop polling
            return Flowable.create(FlowableEmitter::onComplete, BackpressureStrategy.MISSING);
        }

        // The deadline is checked before the error body, so a pending error after the deadline
        // still ends polling.
        if (System.currentTimeMillis() >= pollingExpiredAt || !isAuthorizationPending(thr)) {
            return Flowable.error(thr);
        }

        // Polling interval
        return Flowable.timer(pollingInterval, TimeUnit.SECONDS);
    }

    /**
     * after requestDeviceConfig() see {@link #apiClient}
     *
     * @param localActivate invoke browser when the value is true
     */
    private void onDeviceConfigReceived(boolean localActivate, DeviceConfig deviceConfig) {
        // Polling starts before the notification and browser launch, and runs whether or not the
        // browser is opened.
        pollForToken(deviceConfig);
        NotificationHelper.showNotification(context, deviceConfig);
        if (localActivate) { startBrowserFlow(deviceConfig.getVerificationUriComplete()); }
    }

    /**
     * polling until expiredAt time
     */
    private Flowable pollUntilExpired(Flowable<Throwable> flow, long pollingInterval, long pollingExpiredAt) {
        LogModule.CoreSvc.info(TAG, "polling expired In : " + pollingExpiredAt);
        // Each error emitted by the token request is mapped through retryPollOnError, and the
        // deadline is fixed once per poll.
        return flow.flatMap(thr -> retryPollOnError(pollingExpiredAt, pollingInterval, thr));
    }

    private void sendEndpointsChangedBroadcast() {
        Intent intent = new Intent();
        // Setting the package keeps the broadcast inside this app.
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_ON_DEVICE_TESTING_ENDPOINT_CHANGED);
        context.sendBroadcast(intent);
    }

    private void startBrowserFlow(String url) {
        LogModule.CoreSvc.info(TAG, "startBrowserFlow");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when startActivity is called from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    private void requestDeviceConfig(boolean localActivate) {
        // Clearing first disposes any earlier config request and any running poll, so a repeated
        // activate command restarts the flow.
        disposables.clear();

        // A config failure is only logged; the state stays ACTIVATING and no polling starts.
        disposables.add(apiClient.requestDeviceConfig(clientId)
                .subscribe(deviceConfig -> onDeviceConfigReceived(localActivate, deviceConfig),
                        thr -> LogModule.CoreSvc.error(TAG, "error in getting device config : " + thr.getMessage())));
    }

    /**
     * stores the new state and notifies the registration companion
     */
    private void setActivationState(String newState) {
        // The state is written before the companion is notified.
        store.setState(newState);
        notifyRegistrationCompanion();
    }

    private void notifyRegistrationCompanion() {
        // The call passes no argument and no extras, and its result is ignored.
        context.getContentResolver().call(Uri.parse(RepositoryProviderContract.localProviderUri),
                CALL_METHOD_REQUEST_REGISTRATION_COMPANION,
                null,
                null);
    }

    /**
     * apply the arguments of the activate command
     *
     * @param arguments command arguments from Bixby
     */
    private void applyCommandArguments(Bundle arguments) {
        String revisionId = arguments.getString("revisionId");
        // A missing or empty revisionId leaves the stored value as it is.
        if (!TextUtils.isEmpty(revisionId)) {
            store.setRevisionId(revisionId);
        }

        String cesHost = arguments.getString("cesHost");
        if (!TextUtils.isEmpty(cesHost)) {
            store.setCesHost(cesHost);
            LogModule.CoreSvc.info(TAG, "cesHost : " + cesHost);
            sendEndpointsChangedBroadcast();
            // The host is stored before the base URL is rebuilt from the store.
            clientId = store.buildBaseUrl();
        }

        // ACTIVATING is set whatever arguments arrived.
        setActivationState(STATE_ACTIVATING);
    }

    @Override
    public Bundle handleCommand(Bundle activateDeviceArguments) {
        applyCommandArguments(activateDeviceArguments);

        requestDeviceConfig(activateDeviceArguments.getBoolean("localActivate"));

        // empty response, use async push update
        return null;
    }

    /**
     * after {@link #onDeviceConfigReceived}
     */
    void pollForToken(DeviceConfig deviceConfig) {
        disposables.add(apiClient.requestToken(clientId, deviceConfig.getDeviceCode())
                .retryWhen(flow -> createPollingFlow(deviceConfig, flow))
                .subscribe(this::saveToken,
                        this::onPollError,
                        () -> LogModule.CoreSvc.info(TAG, "onComplete")));
    }
}
