/*
 * Fetches a Bugs streaming URL for a track and decides whether to return it or to redirect
 * playback. buildPlayRequest makes a blocking API call, keeps the per-track log key from the
 * response headers, and then checks the right, adult, auth and full flags in that order; the first
 * check that fails speaks a message or starts an intent and returns "". Only when every check
 * passes is the URL from the body returned. When playback ends, onChargingEnd reports the elapsed
 * time along with the stored log key. The stored Bugs token serves as the account id for request
 * headers.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.handler.bugs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentStringIds;
import com.samsung.android.bixby.agent.mediaagent.connection.data.bugs.BugsStreamingUrlResponse;
import com.samsung.android.bixby.agent.mediaagent.network.RetrofitFactory;
import com.samsung.android.bixby.agent.mediaagent.network.api.BugsApi;
import com.samsung.android.bixby.agent.mediaagent.network.config.BugsHeaders;
import com.samsung.android.bixby.agent.mediaagent.streaming.AccessTokenStore;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;
import com.samsung.android.bixby.agent.mediaagent.streaming.handler.BaseActionHandler;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.PlayMenu;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import retrofit2.Response;

public class BugsActionHandler extends BaseActionHandler {

    public BugsActionHandler(Context context) {
        super(context);
    }

    /**
     * Maps a track id to the X-Streaming-LogKey header from its latest successful stream request.
     * A repeat request for the same track overwrites the entry. Nothing in this class removes
     * entries.
     */
    private final Map<String, String> logKeys = new HashMap<>();

    @SuppressWarnings("ConstantConditions")
    private void sendChargingLog(String trackId, long elapsedTime) {
        String TAG = "BugsActionHandler";
        LogModule.MediaAgent.info(TAG, "sendChargingLog() : " + trackId + " | " + elapsedTime);
        String logKey = logKeys.get(trackId);
        Response<?> response;
        try {
            response = RetrofitFactory.createRetrofit(new BugsHeaders(getAccountId()))
                .create(BugsApi.class)
                .fetchChargingLog(trackId, logKey, "bixby", "bixby", String.valueOf(elapsedTime), DeviceInfoUtils.getDeviceName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        } catch (RuntimeException e) {
            LogModule.MediaAgent.error(TAG, e.getMessage());
            return;
        }
        LogModule.MediaAgent.info(TAG, "sendChargingLog() : isSuccessful : " + response.isSuccessful());
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onChargingEnd(final String trackId, final long elapsedTime) {
        // The base class handles its end-of-charging work before the Bugs log goes out.
        super.onChargingEnd(trackId, elapsedTime);
        sendChargingLog(trackId, elapsedTime);
    }

    @Override
    public void saveToken(String token) {
        LogModule.MediaAgent.info("BugsActionHandler", "onUpdateToken");
        AccessTokenStore.saveBugsToken(getContext(), token);
    }

    @Override
    public void handlePlayInfo(PlayMenu info) {
        PlayInfoCache.saveBugsPlayInfo(getContext(), info);
    }

    @Override
    public PlayMenu getPlayInfo() {
        return PlayInfoCache.getBugsPlayInfo(getContext());
    }

    /**
     * Returns the stream URL, or "" whenever playback is redirected or the request fails. Callers
     * should treat "" as meaning there is no URL to play.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public String buildPlayRequest(String trackId, boolean isAutoPlay, boolean isAutoPlayForAdult, boolean isAutoPlayForRight) {
        LogModule.MediaAgent.info("BugsActionHandler", "getStreamUrl() : " + trackId + ", isRight : " + isNeedsConfirm());
        Response<BugsStreamingUrlResponse> response;
        try {
            // The last query value is "Y" when confirmation is needed and an empty string
            // otherwise.
            response =
                RetrofitFactory.createRetrofit(new BugsHeaders(getAccountId()))
                        .create(BugsApi.class)
                        .fetchStreamingUrl(trackId, ProvisionDataManager.getDeviceId(), "bixby", "bixby", isNeedsConfirm() ? "Y" : "")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        } catch (RuntimeException e) {
            LogModule.MediaAgent.error("BugsActionHandler", e.getMessage());
            return "";
        }

        // Any non-2xx response returns "". A 401 also marks the handler as waiting for a token and
        // starts a refresh.
        if (!response.isSuccessful()) {
            if (response.code() == 401) {
                LogModule.MediaAgent.info("BugsActionHandler", "token expired");
                setWaitingToken(true);
                refreshToken();
            }
            return "";
        }

        // The key is stored before the flag checks, so it is kept even when playback is later
        // redirected.
        logKeys.put(trackId, response.headers().get("X-Streaming-LogKey"));

        String isRight = response.headers().get("is_right");
        LogModule.MediaAgent.info("BugsActionHandler", "right : " + isRight);
        // Applies only to users with an account id. An absent or empty header passes. Any other
        // value that Boolean.parseBoolean does not read as true counts as denied, so "false" and
        // "N" are both denied. The player moves to the next track, either directly when auto-play
        // is on or after speaking message 0.
        if (hasAccountId()) {
            if (!TextUtils.isEmpty(isRight) && !Boolean.parseBoolean(isRight)) {
                Intent playIntent = getNextIntent();
                if (isAutoPlayForRight) {
                    getContext().startService(playIntent);
                } else {
                    speakMessageAndAction(0, playIntent);
                }
                return "";
            }
        }

        String isAdult = response.headers().get("is_adult");
        LogModule.MediaAgent.info("BugsActionHandler", "adult : " + isAdult);
        // Follows the same rule as the right check, but uses the adult flag and message 2.
        if (hasAccountId()) {
            if (!TextUtils.isEmpty(isAdult) && !Boolean.parseBoolean(isAdult)) {
                Intent playIntent = getNextIntent();
                if (isAutoPlayForAdult) {
                    getContext().startService(playIntent);
                } else {
                    speakMessageAndAction(2, playIntent);
                }
                return "";
            }
        }

        String readLimit = response.headers().get("is_auth");
        LogModule.MediaAgent.info("BugsActionHandler", "auth : " + readLimit);
        // Built before the auth check because both the auth and full branches act on it. A missing
        // body yields an intent for "".
        Intent playUrlIntent = getPlayUrlIntent(Optional.ofNullable(response.body()).map(BugsStreamingUrlResponse::getResult).orElse(""));
        // Applies to all users, logged in or not. The message id is 4 with an account id and 1
        // without one.
        if (!TextUtils.isEmpty(readLimit) && !Boolean.parseBoolean(readLimit)) {
            speakMessageAndAction(hasAccountId() ? 4 : 1, playUrlIntent);
            return "";
        }

        String isFull = response.headers().get("is_full");
        LogModule.MediaAgent.info("BugsActionHandler", "full : " + isFull);
        // When the full flag is denied, the URL is still played. With auto-play it starts
        // directly; otherwise the voucher message is spoken first and then playback starts.
        if (hasAccountId()) {
            if (!TextUtils.isEmpty(isFull) && !Boolean.parseBoolean(isFull)) {
                if (isAutoPlay) {
                    getContext().startService(playUrlIntent);
                } else {
                    speakAndStart(getString4(MediaAgentStringIds.bugs_error_need_streamable_voucher), playUrlIntent);
                }
                return "";
            }
        }

        LogModule.MediaAgent.info("BugsActionHandler", "isSuccessful : " + response.isSuccessful());

        // This is the only path that returns a non-empty value.
        return Optional.ofNullable(response.body()).map(BugsStreamingUrlResponse::getResult).orElse("");
    }

    @Override
    public String getAccountId() {
        return AccessTokenStore.getBugsToken(getContext());
    }

    @Override
    public String getCapsuleId() {
        return "bugs";
    }
}
