/*
 * Resolves a Genie track id to a playable stream URL and reports playback to the service.
 * buildPlayRequest blocks on the streaming call, caches the first returned item under the audio
 * id, and either returns the decoded URL or hands off to a confirm, next-track or voucher action
 * and returns an empty string. Progress ticks then use that cached item to post the history and
 * charging logs asynchronously, and the two sent flags stop repeats until onChargingEnd. Every API
 * call builds its client from token2, which onSelectedWithReset and saveToken keep current.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.provider.genie;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentStringIds;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieAudioItem;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieHistoryLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieStreamingResponse;
import com.samsung.android.bixby.agent.mediaagent.network.RetrofitFactory;
import com.samsung.android.bixby.agent.mediaagent.network.api.GenieApi;
import com.samsung.android.bixby.agent.mediaagent.network.config.GenieHeaders;
import com.samsung.android.bixby.agent.mediaagent.streaming.AccessTokenStore;
import com.samsung.android.bixby.agent.mediaagent.streaming.JsonFieldReader;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.PlayMenu;
import com.samsung.android.bixby.agent.mediaagent.streaming.handler.BaseActionHandler;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Each track may trigger one history log after 5 seconds and one charging log after 60 seconds.
 * Both flags are cleared only in onChargingEnd.
 */
public class GenieActionHandler extends BaseActionHandler {

    /**
     * Keyed by audio id. buildPlayRequest fills it with the first streaming item, and both log
     * senders read it. A repeat request for the same id overwrites the entry, and nothing in this
     * class removes entries.
     */
    private final Map<String, GenieAudioItem> audioItems = new HashMap<>();

    /**
     * Account token put into the headers of each client that getGenieApi builds. It starts empty
     * and is replaced by onSelectedWithReset, from the stored token, and by saveToken.
     */
    private String token2 = "";

    public GenieActionHandler(Context context) {
        super(context);
    }

    /**
     * Runs the call on the io scheduler and maps the response through ResponseChecker, so an
     * unsuccessful HTTP status reaches the observer's onError instead of onSuccess. Only the two
     * log senders use it; buildPlayRequest calls the API directly so it can read the 401 status
     * itself.
     */
    private <T> Single<Response<T>> applySchedulers(Single<Response<T>> source) {
         return source.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(ResponseChecker.instance);
    }

    /**
     * A new Retrofit client is built on every call, so its headers carry token2 as it is at that
     * moment.
     */
    private GenieApi getGenieApi() {
        GenieHeaders genieHeaders= new GenieHeaders(token2);
        return RetrofitFactory.createRetrofit(genieHeaders).create(GenieApi.class);
    }

    private boolean historySent;

    private boolean chargingSent;

    @Override
    public void onSelectedWithReset() {
        super.onSelectedWithReset();
        // Reloads token2 from AccessTokenStore after the base reset, so a token saved earlier is
        // used by the next API call.
        token2 = getAccountId();
    }

    @Override
    public void onChargingProgress(String audioId, long msDuration) {
        // Both checks run on every tick. For example, at 61000 ms with neither flag set, both logs
        // fire on the same tick, history first.
        if (!historySent && msDuration >= 5 * 1000L) {
            LogModule.MediaAgent.info("GenieActionHandler", "onTick() : " + audioId + " | " + msDuration);
            sendHistoryLog(audioId);
        }

        if (!chargingSent && msDuration >= 60 * 1000L) {
            LogModule.MediaAgent.info("GenieActionHandler", "onTick() : " + audioId + " | " + msDuration);
            sendChargingLog(audioId);
        }
    }

    @Override
    protected void onChargingEnd(String audioId, long msDuration) {
        super.onChargingEnd(audioId, msDuration);
        historySent = false;
        chargingSent = false;

    }

    private void sendChargingLog(String audioId) {
        LogModule.MediaAgent.info("GenieActionHandler", "sendChargingLog() : " + audioId);
        // The flag is set before the lookup and before the empty-log check, so a missing item or
        // an empty streaming log also suppresses charging for this track.
        chargingSent = true;
        GenieAudioItem audioItem = audioItems.get(audioId);
        if (audioItem == null) {
            LogModule.MediaAgent.info("GenieActionHandler", "no audio item : " + audioId);
            return;
        }
        String logString = audioItem.getStreamingLog();
        if (TextUtils.isEmpty(logString)) {
            LogModule.MediaAgent.info("GenieActionHandler", "no streaming log");
            return;
        }

        // The item's streaming log string is sent unchanged as the single log_param field of a
        // JSON object.
        Map<String, String> streamingLogMap = new HashMap<>();
        streamingLogMap.put("log_param", logString);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonFieldReader.toJson(streamingLogMap));
        // Asynchronous: this method returns at once and the outcome is only logged. chargingSent
        // stays set whether the post succeeds or fails.
        wrapWithRetry(applySchedulers(getGenieApi().postChargingLog(body)))
                .subscribe(new DisposableSingleObserver<Response<GenieChargingLogResponse>>() {
                    @Override
                    public void onSuccess(Response<GenieChargingLogResponse> apiResponse) {
                        LogModule.MediaAgent.info("GenieActionHandler", "sendChargingLog() : success");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogModule.MediaAgent.error("GenieActionHandler", "sendChargingLog() : error", throwable);

                    }
                });
    }

    private void sendHistoryLog(String audioId) {
        LogModule.MediaAgent.info("GenieActionHandler", "sendHistoryLog() : " + audioId);
        // The flag is set before the lookup, so a missing item is not retried until onChargingEnd
        // clears it.
        historySent = true;
        GenieAudioItem audioItem = audioItems.get(audioId);
        if (audioItem == null) {
            LogModule.MediaAgent.info("GenieActionHandler", "no audio item : " + audioId);
            return;
        }

        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("song_id", audioId);
        itemMap.put("artist_id", audioItem.getArtistId());
        itemMap.put("album_id", audioItem.getAlbumId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonFieldReader.toJson(itemMap));

        wrapWithRetry(applySchedulers(getGenieApi().postHistoryLog(body)))
                .subscribe(new DisposableSingleObserver<Response<GenieHistoryLogResponse>>() {
                    @Override
                    public void onSuccess(Response<GenieHistoryLogResponse> apiResponse) {
                        LogModule.MediaAgent.info("GenieActionHandler", "sendHistoryLog() : success");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogModule.MediaAgent.error("GenieActionHandler", "sendHistoryLog() : error", throwable);

                    }
                });
    }

    @Override
    public void saveToken(String token) {
        LogModule.MediaAgent.info("GenieActionHandler", "onUpdateToken");

        // Updates token2 as well as the store, so the next getGenieApi call uses the new token
        // without waiting for a reset.
        token2 = token;
        AccessTokenStore.saveGenieToken(getContext(), token);
    }

    @Override
    public void handlePlayInfo(PlayMenu playInfo) {
        PlayInfoCache.saveGeniePlayInfo(getContext(), playInfo);
    }

    @Override
    public PlayMenu getPlayInfo() {
        return PlayInfoCache.getGeniePlayInfo(getContext());
    }

    /**
     * Blocks the calling thread until the streaming response arrives. It returns the URL to play,
     * or an empty string after any failure or hand-off. The three flags only decide whether a
     * follow-up intent is started directly as a service or announced first through
     * speakMessageAndAction or speakAndStart.
     */
    @Override
    public String buildPlayRequest(String audioId, boolean responseVoucherStarted, boolean saveCapsuleAction,
                                   boolean responseVoucherFailed) {

        LogModule.MediaAgent.info("GenieActionHandler", "getStreamUrl() : " + audioId);
        String streamableVal = isNeedsConfirm() ? "Y" : "N";
        Single<Response<GenieStreamingResponse>> streamingCall = getGenieApi().fetchStreaming(
                audioId, audioId, "320", streamableVal);
        Response<GenieStreamingResponse> apiResponse;
        try {
            // A non-2xx response comes back as a value here, so only transport or Rx errors reach
            // the catch.
            apiResponse = (Response) streamingCall.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet();
        } catch (RuntimeException e) {
            LogModule.MediaAgent.error("GenieActionHandler", "getStreamUrl() : error", e);
            return "";
        }

        if (!apiResponse.isSuccessful()) {
            // A 401 marks the handler as waiting for a token and asks for a refresh. This request
            // is not repeated here and still returns empty.
            if (apiResponse.code() == 401) {
                LogModule.MediaAgent.info("GenieActionHandler", "token expired");
                setWaitingToken(true);
                refreshToken();
            }
            return "";
        }

        GenieStreamingResponse response = apiResponse.body();
        if (response == null) {
            return "";
        }

        String resultCode = response.getResultCode();

        // Result codes are checked before the item list, so these responses never cache an item,
        // even when they carry items.
        if ("A00003".equals(resultCode)) {
            requestDuplicateConfirm();
            return "";
        }

        if ("S00001".equals(resultCode)) {
            Intent intent = getNextIntent();
            if (responseVoucherFailed) {
                getContext().startService(intent);
            } else {
                speakMessageAndAction(0, intent);
            }
            return "";
        }

        if ("S00002".equals(resultCode)) {
            Intent intent = getNextIntent();
            if (saveCapsuleAction) {
                getContext().startService(intent);
            } else {
                speakMessageAndAction(2, intent);
            }
            return "";
        }

        // Only the first item is used, and a null first item is treated like an empty list.
        if (response.getItems().isEmpty()) {
            return "";
        }
        GenieAudioItem streamingInfo = response.getItems().get(0);
        if (streamingInfo == null) {
            return "";
        }

        // The item is stored before the license check, so it is cached even when that check hands
        // off instead of returning the URL.
        audioItems.put(audioId, streamingInfo);

        String audioUrl = streamingInfo.getResourceUrl();
        try {
            // If decoding fails, the encoded URL is kept and used below.
            audioUrl = URLDecoder.decode(audioUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogModule.MediaAgent.info("GenieActionHandler", "error", e.getMessage());
        }

        // A license flag of N sends the decoded URL to a play-url intent instead of returning it,
        // and the caller gets an empty string.
        if ("N".equals(streamingInfo.getStreamingLicenseYn())) {
            Intent intent = getPlayUrlIntent(audioUrl);
            if (responseVoucherStarted) {
                getContext().startService(intent);
            } else {
                speakAndStart(getString4(MediaAgentStringIds.genie_error_need_streamable_voucher), intent);
            }
            return "";
        }
        return audioUrl;
    }

    @Override
    public String getAccountId() {
        return AccessTokenStore.getGenieToken(getContext());
    }

    @Override
    public String getCapsuleId() {
        return "genie";
    }


}
