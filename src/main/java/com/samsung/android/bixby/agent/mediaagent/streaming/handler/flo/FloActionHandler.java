/*
 * Requests Flo stream URLs and reports listening progress back to the Flo service.
 * buildPlayRequest blocks on the API call. On an error response it parses the JSON error body and
 * maps status and error codes to a token refresh, a voucher prompt, a duplicate confirmation or a
 * skip. On success it stores the track's streaming data and returns its URL. During playback,
 * onChargingProgress sends a STRT log and later a 1MIN log with a permission check, and
 * onChargingEnd sends MEND and resets both flags. Charging logs and permission checks are
 * asynchronous and are skipped when there is no account id.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.handler.flo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentStringIds;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloPermissionData;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloPermissionResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloStreamingData;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloStreamingUrlResponse;
import com.samsung.android.bixby.agent.mediaagent.network.RetrofitFactory;
import com.samsung.android.bixby.agent.mediaagent.network.api.FloApi;
import com.samsung.android.bixby.agent.mediaagent.network.config.FloHeaders;
import com.samsung.android.bixby.agent.mediaagent.streaming.AccessTokenStore;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;
import com.samsung.android.bixby.agent.mediaagent.streaming.handler.BaseActionHandler;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.PlayMenu;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import retrofit2.Response;

public class FloActionHandler extends BaseActionHandler {

    public FloActionHandler(Context context) {
        super(context);
    }

    /**
     * One STRT and one 1MIN log per playback. These flags are shared by all tracks and are reset
     * only in onChargingEnd.
     */
    private boolean startSent = false;
    private boolean oneMinSent = false;

    /**
     * Filled by buildPlayRequest and keyed by track id. sendChargingLog sends nothing for a track
     * that has no entry.
     */
    private final Map<String, FloStreamingData> streamingData = new HashMap<>();

    /**
     * Runs asynchronously. A missing body or missing data counts as having permission, because of
     * orElse(true). A 403 is handled the same way as an explicit denial: message 3 is spoken with
     * the ignore intent. Other failures are only logged.
     */
    private void checkPlayPermission() {
        String TAG = "FloActionHandler";
        if(!hasAccountId()) {
            LogModule.MediaAgent.info(TAG, "Not login User skip checkPlayPermission");
            return;
        }
        createFloApi(false).fetchPermission().subscribe(new DisposableSingleObserver<Response<FloPermissionResponse>>() {

            @Override
            public void onSuccess(Response<FloPermissionResponse> response) {
                LogModule.MediaAgent.info(TAG, "onSuccess()");
                if (response.isSuccessful()) {
                    boolean hasPermission = Optional.ofNullable(response.body())
                            .map(FloPermissionResponse::getData)
                            .map(FloPermissionData::hasPermission)
                            .orElse(true);

                    if (!hasPermission) {
                        speakMessageAndAction(3, getIgnoreIntent());
                    }

                } else {
                    int responseCode = response.code();
                    if (responseCode == 403) {
                        speakMessageAndAction(3, getIgnoreIntent());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogModule.MediaAgent.errorWithThrowable(TAG, "onError()", e);
            }
        });
    }

    /**
     * Builds a new Retrofit client on every call, with headers taken from the last message, the
     * stored token and the isImmediately flag. Charging logs pass true; stream and permission
     * requests pass false.
     */
    private FloApi createFloApi(boolean isImmediately) {
        return RetrofitFactory.createRetrofit(new FloHeaders(getLastMessage(),
                getAccountId(), isImmediately)).create(FloApi.class);
    }

    /**
     * The checks run in order and the first match wins. A null response, for example an error body
     * that failed to parse, returns without any feedback to the user.
     */
    private void handleStreamError(int statusCode, final FloStreamingUrlResponse response, final boolean isAutoPlay, boolean isAutoPlayForAdult, boolean isAutoPlayForRight) {
        if (response == null) {
            return;
        }

        String errorCode = response.getCode();
        String TAG = "FloActionHandler";
        LogModule.MediaAgent.info(TAG, "handleError httpErrorCode : " + statusCode + " , errorCode : " + errorCode);

        // Only these three codes under HTTP 401 reach this branch. A token refresh runs only for
        // logged-in users, but message 1 is spoken in every case.
        if (statusCode == 401) {
            if ("4010002".equals(errorCode) || "4010003".equals(errorCode) || "4011301".equals(errorCode)) {
                if (hasAccountId()) {
                    setWaitingToken(true);
                    refreshToken();
                }
                speakMessageAndAction(1, playUrlIntentOf(response));
                return;
            }
        }

        // These codes are matched whatever the HTTP status is. The URL from the error body is
        // still played, with or without the voucher message.
        if ("4011303".equals(errorCode) || "4021302".equals(errorCode) || "4021301".equals(errorCode)) {
            Intent intent = playUrlIntentOf(response);
            if (isAutoPlay) {
                getContext().startService(intent);
            } else {
                speakAndStart(getString4(MediaAgentStringIds.flo_error_need_streamable_voucher), intent);
            }
            return;
        }

        // Hands off to the base class's duplicate-playback confirmation, so nothing plays here.
        if ("4031301".equals(errorCode)) {
            requestDuplicateConfirm();
            return;
        }

        // Skips to the next track, either directly with auto-play or after speaking message 0.
        if ("4031303".equals(errorCode)) {
            Intent intent = getNextIntent();
            if (isAutoPlayForRight) {
                getContext().startService(intent);
            } else {
                speakMessageAndAction(0, intent);
            }
            return;
        }

        // Skips to the next track, either directly with auto-play or after speaking message 2.
        if ("4031302".equals(errorCode)) {
            Intent intent = getNextIntent();
            if (isAutoPlayForAdult) {
                getContext().startService(intent);
            } else {
                speakMessageAndAction(2, getNextIntent());
            }
        }
    }

    /**
     * Falls back to the ignore intent when the response has no data.
     */
    private Intent playUrlIntentOf(FloStreamingUrlResponse response) {
        FloStreamingData data = response.getData();
        return data == null ? getIgnoreIntent() : getPlayUrlIntent(data.getUrl());
    }

    private void sendChargingLog(String trackId, String event, long elapsedTime) {
        String TAG = "FloActionHandler";
        if(!hasAccountId()) {
            LogModule.MediaAgent.info(TAG, "Not login User skip sendChargingLog");
            return;
        }
        FloStreamingData data = streamingData.get(trackId);

        if (data == null) {
            LogModule.MediaAgent.info(TAG, "no audio item : " + trackId);
            return;
        }

        // Integer division truncates, so 59999 ms is reported as 59 seconds.
        long heardSeconds = elapsedTime / 1000L;
        LogModule.MediaAgent.info(TAG, "sendChargingLog() : " + trackId + " | " + event + " | " + heardSeconds + " | " + data.getSessionId());
        JsonObject jsonObject = new JsonObject();
        // The track id must be numeric. A non-numeric id throws NumberFormatException out of this
        // method.
        jsonObject.addProperty("trackId", Integer.valueOf(trackId));
        jsonObject.addProperty("heardSeconds", heardSeconds);
        jsonObject.addProperty("sessionId", data.getSessionId());
        jsonObject.addProperty("logType", event);
        jsonObject.addProperty("sttToken", data.getSttToken());
        // The body is posted through wrapWithRetry with isImmediately set to true. The outcome is
        // only logged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //noinspection ConstantConditions
        wrapWithRetry(createFloApi(true).postChargingLog(trackId, body))
                .subscribe(new DisposableSingleObserver<Response<FloChargingLogResponse>>() {

                    @Override
                    public void onSuccess(Response<FloChargingLogResponse> response) {
                        LogModule.MediaAgent.info(TAG, "sendChargingLog() : success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogModule.MediaAgent.errorWithThrowable(TAG, "sendChargingLog() : error", e);
                    }
                });
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onChargingEnd(final String trackId, final long elapsedTime) {
        super.onChargingEnd(trackId, elapsedTime);
        LogModule.MediaAgent.info("FloActionHandler", "onChargingEnd() : " + trackId + ", " + elapsedTime);
        // MEND carries the full elapsed time and is sent before the flags reset, so the next
        // playback can send STRT and 1MIN again.
        sendChargingLog(trackId, "MEND", elapsedTime);
        startSent = false;
        oneMinSent = false;
    }

    @Override
    public void onChargingProgress(String trackId, long elapsedTime) {
        super.onChargingProgress(trackId, elapsedTime);

        // Fires once, as soon as the elapsed time reaches 1000 ms. It always reports 1000 ms, so a
        // first tick at 1500 ms still sends 1 heard second.
        if (!startSent && elapsedTime >= (1000)) {
            LogModule.MediaAgent.info("FloActionHandler", "onTick() : " + trackId + ", " + elapsedTime);
            startSent = true;
            sendChargingLog(trackId, "STRT", 1000L);
        }
        // Fires once at 60000 ms or later and reports the actual time, so 60400 ms sends 60
        // seconds. If the first tick is already past 60 s, STRT and 1MIN are both sent in the same
        // call, STRT first.
        if (!oneMinSent && elapsedTime >= (60 * 1000)) {
            LogModule.MediaAgent.info("FloActionHandler", "onTick() : " + trackId + ", " + elapsedTime);
            oneMinSent = true;
            checkPlayPermission();
            sendChargingLog(trackId, "1MIN", elapsedTime);
        }
    }

    @Override
    public void saveToken(String token) {
        LogModule.MediaAgent.info("FloActionHandler", "onUpdateToken");
        AccessTokenStore.saveFloToken(getContext(), token);
    }

    @Override
    public void handlePlayInfo(PlayMenu info) {
        PlayInfoCache.saveFloPlayInfo(getContext(), info);
    }

    @Override
    public PlayMenu getPlayInfo() {
        return PlayInfoCache.getFloPlayInfo(getContext());
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public String buildPlayRequest(String trackId, boolean isAutoPlay, boolean isAutoPlayForAdult, boolean isAutoPlayForRight) {
        LogModule.MediaAgent.info("FloActionHandler", "getStreamUrl() : " + trackId);
        Response<FloStreamingUrlResponse> response;
        try {
            // The track id fills two parameters, "aac" is the codec, and the call blocks. A
            // RuntimeException is logged and returns "".
            response = createFloApi(false).fetchStreamingUrl(trackId, trackId, "aac", isNeedsConfirm())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        } catch (RuntimeException e) {
            LogModule.MediaAgent.error("FloActionHandler", e.getMessage());
            return "";
        }

        // Any parse failure, including a missing error body, leaves errorBody null, and
        // handleStreamError then does nothing. Every error path returns "".
        if (!response.isSuccessful()) {
            FloStreamingUrlResponse errorBody;
            try {
                Gson gson = new Gson();
                errorBody = gson.fromJson(response.errorBody().string(), FloStreamingUrlResponse.class);
            } catch (Exception e) {
                LogModule.MediaAgent.error("FloActionHandler", e.getMessage());
                errorBody = null;
            }
            handleStreamError(response.code(), errorBody, isAutoPlay, isAutoPlayForAdult, isAutoPlayForRight);
            return "";
        }

        FloStreamingUrlResponse newResponse = response.body();
        // A successful response with no body returns "" without speaking or starting anything.
        if (newResponse == null) return "";

        FloStreamingData data = newResponse.getData();
        if (data == null) return "";

        // Generates a session id when the server sends none, so every later charging log for this
        // track carries one.
        if (TextUtils.isEmpty(data.getSessionId())) {
            data.setSessionId(UUID.randomUUID().toString());
        }

        // Overwrites any earlier data stored for the same track, so logs use the newest session id
        // and STT token.
        streamingData.put(trackId, data);
        return data.getUrl();
    }

    @Override
    public String getAccountId() {
        return AccessTokenStore.getFloToken(getContext());
    }

    @Override
    public String getCapsuleId() {
        return "flo";
    }
}
