package com.samsung.android.bixby.agent.briefing.request;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.samsung.android.bixby.agent.briefing.BriefingPrefs;
import com.samsung.android.bixby.agent.briefing.location.SamsungGeoLocation;
import com.samsung.android.bixby.agent.common.contract.ComponentNameMaps;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared request flow: refresh settings, optionally wait for a location, let the subclass gather
 * body data, make sure the account token is valid, then post the request. Subclasses supply the
 * URL, the extra body data and the response handler.
 */
public abstract class BriefingRequester {

    private Context context;
    private String locale;
    private String countryCode;
    private String voiceStyle;
    private String timestamp;
    private String endPoint;
    private String serviceId;

    private long requestTime;

    protected PendingIntent pendingIntent;
    private SamsungGeoLocation locationProvider;

    public BriefingRequester(Context context) {
        this.context = context;
        this.countryCode = DeviceInfoUtils.getCountryIso();
        // An empty country ISO falls back to "US", so the body builder always gets a country code.
        if (TextUtils.isEmpty(countryCode)) {
            LogModule.BriefingService.info("Requester", "ro.csc.countryiso_code is empty. Default to US");
            countryCode = "US";
        }

        locationProvider = new SamsungGeoLocation(this.context);
    }

    /**
     * Called from SamsungGeoLocation#listener when the location is updates.
     * Start preparing to send request to briefing server (Account, Request Body, Request Url).
     */
    private void onLocationReceived(Intent intent, final String templateType, Location location) {
        // The location argument is not used here; buildRequestBody later reads the provider's
        // current location instead.
        prepareRequestBodyData(intent, () -> requestWithToken(templateType));
    }

    /**
     * Step 3-1(no location). Called after location is not needed.
     * Starts preparing to send request to briefing server.
     */
    private void requestWithoutLocation(final String templateType) {
        // Preparing to send Request.
        runWithValidToken(() -> sendRequestWithoutLocation(templateType));
    }

    /**
     * Step Request 3-2 (no location). Called after SA Token is valid.
     * Starts requesting to briefing server.
     */
    private void sendRequestWithoutLocation(final String templateType) {
        executeRequest(templateType);
    }

    /**
     * Runs the action once the SA token is valid, requesting a new token first if needed.
     */
    private void runWithValidToken(Runnable action) {
        LogModule.BriefingService.info("Requester", "runWithValidToken");

        // If the token request fails, the action never runs and no response is delivered; only the
        // error code is logged.
        if (SaHelper.isTokenValid()) {
            // if SA Token is valid, then request immediately.
            action.run();
        } else {
            LogModule.BriefingService.info("Requester", "SA Token is not valid");

            // if SA token is invalid, then requesting new token.
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onError(int errorCode) {
                    LogModule.BriefingService.error("Requester", "RequestToken failed : " + errorCode);
                }

                @Override
                public void onResult() {
                    LogModule.BriefingService.info("Requester", "RequestToken success");

                    action.run();
                }
            });
        }
    }

    private void executeRequest(String templateType) {
        LogModule.BriefingService.info("Requester", "executeRequest");

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            LogModule.BriefingService.error("Requester", "Null AccountInfo. Cancel this!");
            return;
        }

        // Build requestBody & validate
        RequestBodyBuilder bodyBuilder = new RequestBodyBuilder(locale, countryCode);
        // The body is built before the URL is checked. A null or empty body, such as a weather
        // template with no location, ends the request with no callback.
        String body = buildRequestBody(bodyBuilder, templateType);

        if (TextUtils.isEmpty(body)) {
            LogModule.BriefingService.error("Requester", "Empty body. Cancel Requesting");
            return;
        }

        // Get request url & validate
        String url = getRequestUrl();
        LogModule.BriefingService.debug("Requester", "RequestUrl:" + url);

        // An empty URL also ends the request silently.
        if (TextUtils.isEmpty(url)) {
            LogModule.BriefingService.error("Requester", "Empty request url. Cancel Requesting");
            return;
        }

        // Create Request Header
        final RequestHeader requestHeader = new RequestHeader(
                saInfo.getUserId(),
                String.format("Bearer %s", saInfo.getAuthToken()),
                saInfo.getApiServerUrl(),
                serviceId,
                PackageUtils.getOwnVersionName(),
                "SmartPhone",
                Build.MODEL,
                PackageUtils.getOwnVersionName()
        );

        BriefingRequestTask requestTask = new BriefingRequestTask(requestHeader, body, response -> {
            onBriefingResponse(response);
        });

        // The thread pool executor lets this request run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    private boolean hasPermission(String permission) {
        boolean is_granted = ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
        LogModule.BriefingService.info("Requester", "" + permission + " granted : " + is_granted);
        return is_granted;
    }

    /**
     * Step 0.
     * Called to request Tts/CP.
     * First, check whether location service is enabled and location permission is granted.
     * If yes, Get Current location and send request.
     */
    public void request(Intent requestIntent, String templateType, long requestTime) {
        // Kept so the response can be matched against the last request time stored in
        // BriefingPrefs; responses to superseded requests are ignored.
        this.requestTime = requestTime;

        // Getting context stuff
        updateBixbyContext();

        // 1. Check for permission to try fetching current location. (needed for weather)
        if (locationProvider.isLocationServiceEnabled() && hasLocationPermission()) {
            // 2. Try getting current location
            locationProvider.setListener((location) -> onLocationReceived(requestIntent, templateType, location));
            // The flow continues only when the listener fires. Each call to request replaces the
            // previous listener.
            locationProvider.start();
        } else {
            // 3-1. Request to server without location
            prepareRequestBodyData(requestIntent, () -> requestWithoutLocation(templateType));
        }
    }

    /**
     * Called once location is updated.
     * Send request with valid token.
     */
    private void requestWithToken(final String templateType) {
        // Request to Server after checking SA token availability.
        runWithValidToken(() -> sendRequest(templateType));
    }

    /**
     * Step 3-2 (with location).
     * Called after SA if token is valid.
     */
    private void sendRequest(String templateType) {
        executeRequest(templateType);
    }

    /**
     * Called when briefing server's JSON response has been received.
     * If it belongs to the latest request and valid data exist, then handleResponse.
     */
    private void onBriefingResponse(String result) {
        // location provider stop
        locationProvider.stop();

        // Only a response whose requestTime equals the stored last request time is handled. A null
        // result for the latest request is only logged.
        long currentRequestTime = BriefingPrefs.getLastRequestTime(context);

        LogModule.BriefingService.error("Requester", "lastRequestTime : " + currentRequestTime +
                " mRequestTime : " + requestTime);

        if (requestTime == currentRequestTime) {
            if (result == null) {
                LogModule.BriefingService.error("Requester", "Fail to get Briefing Response");
            } else {
                ResponseHandler responseHandler = createResponseHandler();
                responseHandler.handleResponse(result);
            }
        }
    }

    protected String buildRequestBody(RequestBodyBuilder builder, String templateType) {
        Location currentLocation = locationProvider.getCurrentLocation();

        // Location is optional except for "request_weather", where its absence returns null and
        // cancels the request in executeRequest.
        if (currentLocation != null) {
            builder.setLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
        } else if ("request_weather".equals(templateType)) {
            return null;
        }

        // Speaker and local time come from updateBixbyContext, so request() must have run first.
        return builder.setSpeaker(voiceStyle).setLocalTime(timestamp).build();
    }

    protected Context getContext() {
        return context;
    }
    protected String getEndPoint() {
        return endPoint;
    }
    protected String getTimestamp() {
        return timestamp;
    }
    protected String getLocale() {
        return locale;
    }

    protected abstract ResponseHandler createResponseHandler();
    /**
     * The request continues only when onComplete runs; an implementation that never calls it ends
     * the flow there.
     */
    protected abstract void prepareRequestBodyData(Intent intent, Runnable onComplete);
    protected abstract String getRequestUrl();

    private void updateBixbyContext() {
        LogModule.BriefingService.info("Requester","updateBixbyContext()");

        // Settings are read again on every request, so changes apply to the next briefing.
        locale = SettingsDataManager.getStringPreference("bixby_locale");
        LogModule.BriefingService.info("Requester", "mLocale : " + locale);

        voiceStyle = SettingsDataManager.getStringPreference("feedback_voice_style");
        LogModule.BriefingService.info("Requester", "mVoiceStyle : " + voiceStyle);

        serviceId = ProvisionDataManager.getCachedProvisionValue();
        LogModule.BriefingService.debug("Requester", "mServiceId : " + serviceId);

        String devEndPoint = SettingsDataManager.getStringPreference("debug_server_pointing");
        String endPoint = ComponentNameMaps.serverNameMap.get("Bixby extention");
        // The debug pointing preference and the mapped server name are both passed, and
        // getEndpoint picks the result.
        this.endPoint = EndpointUtils.getEndpoint(devEndPoint, endPoint);
        LogModule.BriefingService.debug("Requester", "mEndPoint : " + this.endPoint);

        // Millisecond precision plus an ISO offset such as "+09:00", or "Z" at zero offset, in the
        // default time zone.
        timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS XXX").format(new Date());
    }

    public boolean hasLocationPermission() {
        // Both coarse and fine location must be granted, and each check is logged.
        return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
