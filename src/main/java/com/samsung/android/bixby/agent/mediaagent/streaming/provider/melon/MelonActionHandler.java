/*
 * Turns a Melon track id into a playable stream URL and reports playback for charging.
 * buildPlayRequest fetches the streaming path, caches the path info and the first content info as
 * a MelonAudioItem keyed by audio id, and either returns the URL or routes the user to a voucher,
 * next-track or ignore action. onChargingProgress later looks that item up. Once the played time
 * passes a threshold derived from the track's play time, sendChargingLog posts one blocking log,
 * and onChargingEnd re-arms it. Each API call builds a fresh client whose headers carry the stored
 * Melon token.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.provider.melon;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentStringIds;
import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonStreamingResponse;
import com.samsung.android.bixby.agent.mediaagent.network.RetrofitFactory;
import com.samsung.android.bixby.agent.mediaagent.network.api.MelonApi;
import com.samsung.android.bixby.agent.mediaagent.network.config.MelonHeaders;
import com.samsung.android.bixby.agent.mediaagent.streaming.AccessTokenStore;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.PlayMenu;
import com.samsung.android.bixby.agent.mediaagent.streaming.handler.BaseActionHandler;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MelonActionHandler extends BaseActionHandler {
    /**
     * Keyed by audio id. buildPlayRequest stores an item for every response that has path and
     * content info, and the charging methods read it. Nothing in this class removes entries.
     */
    private final Map<String, MelonAudioItem> audioItems;

    /**
     * Stops a second charging log for the same track. sendChargingLog sets it and onChargingEnd
     * clears it.
     */
    private boolean chargingSent = false;

    public MelonActionHandler(Context context) {
        super(context);
        audioItems = new HashMap<>();
    }

    /**
     * A fresh client is made on each call, with headers from getAccountId, which reads the stored
     * Melon token. A token saved by saveToken is therefore used without any copy being cached
     * here.
     */
    private MelonApi getMelonApi() {
        MelonHeaders melonHeaders = new MelonHeaders(getAccountId());
        return RetrofitFactory.createRetrofit(melonHeaders).create(MelonApi.class);
    }

    /**
     * Takes the content id and type from the item's content info, and the meta type, bitrate and
     * logging token from its path info. The token2 argument, which sendChargingLog fills with the
     * device id, goes last. hasAccountId chooses between postStreamingLogging and
     * postStreamingLog, which get the same arguments.
     */
    private Single<Response<MelonChargingLogResponse>> buildChargingCall(MelonAudioItem audioItem, String token2) {
        MelonApi melonApi = this.getMelonApi();
        String itemId = audioItem.getContentInfo().getContentId();
        String type = audioItem.getContentInfo().getContentType();
        String metaType = audioItem.getPathInfo().getMetaType();
        String bitrate = audioItem.getPathInfo().getBitrate();
        String logToken = audioItem.getPathInfo().getLoggingToken();
        Single<Response<MelonChargingLogResponse>> call = null;
        if (this.hasAccountId()) {
            call = melonApi.postStreamingLogging("MELON_API_KEY_PLACEHOLDER",
                    "MELON_APP_ID_PLACEHOLDER", "1.0",
                    itemId, type, "menuId",
                    bitrate, metaType, "",
                    logToken, token2);
        } else {
            call = melonApi.postStreamingLog("MELON_API_KEY_PLACEHOLDER",
                    "MELON_APP_ID_PLACEHOLDER", "1.0",
                    itemId, type, "menuId",
                    bitrate, metaType, "",
                    logToken, token2);
        }

        return call;
    }

    /**
     * Uses the same hasAccountId split as buildChargingCall, choosing fetchStreamingPath or
     * fetchStreamingPathAlt. Here token2 is the device id and is passed in two positions, and the
     * last argument follows isNeedsConfirm.
     */
    private Single<Response<MelonStreamingResponse>> createStreamingCall(String itemId, String token2) {
        MelonApi melonApi = this.getMelonApi();
        Single<Response<MelonStreamingResponse>> call = null;
        if (this.hasAccountId()) {
            call = melonApi.fetchStreamingPath("MELON_API_KEY_PLACEHOLDER",
                    "MELON_APP_ID_PLACEHOLDER", itemId, "1", "AAC",
                    token2, "320", "Y", token2,
                    this.isNeedsConfirm() ? "Y" : "N");
        } else {
            call = melonApi.fetchStreamingPathAlt("MELON_API_KEY_PLACEHOLDER",
                    "MELON_APP_ID_PLACEHOLDER", itemId, "1", "AAC",
                    token2, "320", "Y", token2,
                    this.isNeedsConfirm() ? "Y" : "N");
        }

        return call;
    }

    private void sendChargingLog(String audioItem) {
        LogModule.MediaAgent.info("MelonActionHandler", "sendChargingLog() : " + audioItem);
        // The flag is set first, so a skipped result code, a missing item or a failed call all end
        // charging for this track until onChargingEnd.
        chargingSent = true;
        MelonAudioItem audioItem2 = this.audioItems.get(audioItem);
        if (audioItem2 == null) {
            LogModule.MediaAgent.info("MelonActionHandler", "getChargingApi() : no audio item");
        } else {
            String result = audioItem2.getResult();
            // These are the three result codes for which buildPlayRequest hands off instead of
            // returning a URL.
            if ("-2004".equals(result) || "-2006".equals(result) || "-2014".equals(result)) {
                LogModule.MediaAgent.info("MelonActionHandler", "getChargingApi() : no need logging : " + result);
                return;
            }

            Single<Response<MelonChargingLogResponse>> call = this.buildChargingCall
                    (audioItem2, ProvisionDataManager.getDeviceId());
            Response<MelonChargingLogResponse> apiResponse;
            try {
                // Blocks the thread that delivered the progress tick until the wrapped call ends.
                // An Rx error is caught and only logged.
                apiResponse = (Response) this.wrapWithRetry
                        (call).blockingGet();
            } catch (RuntimeException e) {
                LogModule.MediaAgent.info("MelonActionHandler", "sendCharging() error", e.getMessage());
                return;
            }
            // A non-2xx response raises no error here; it is logged with its code and message.
            if (apiResponse.isSuccessful()) {
                LogModule.MediaAgent.info("MelonActionHandler", "sendCharging() success");
            } else {
                LogModule.MediaAgent.info("MelonActionHandler", "sendCharging() fail : " + apiResponse.code
                        () + " | " + apiResponse.message());
            }
        }
    }

    @Override
    protected void onChargingEnd(String audioId, long msDuration) {
        super.onChargingEnd(audioId, msDuration);
        this.chargingSent = false;
    }

    @Override
    public void onChargingProgress(String audioId, long msDuration) {
        // Base progress handling runs first on every tick. The Melon check below only matters
        // until chargingSent is set.
        super.onChargingProgress(audioId, msDuration);
        if (!this.chargingSent) {
            MelonAudioItem audioItem = this.audioItems.get(audioId);
            if (audioItem == null) {
                LogModule.MediaAgent.info("MelonActionHandler", "no audio item : " + audioId);
            } else if (audioItem.getContentInfo().getContentType().equals("99")) {
                LogModule.MediaAgent.info("MelonActionHandler", "content type is 99");
            } else {
                // The threshold comes from playTime and is compared against whole seconds of
                // msDuration. A playTime of 64 or more waits for 60 s, and 4 to 63 waits for
                // playTime minus 3. For example, playTime 30 fires once msDuration reaches 27000,
                // since 26999 / 1000 is still 26. A playTime below 4 fires on the first tick.
                int duration = audioItem.getContentInfo().getPlayTime();
                if (duration >= 64) {
                    if (msDuration / 1000L >= 60L) {
                        LogModule.MediaAgent.info("MelonActionHandler", "onTick() : " + duration + ", " + msDuration);
                        this.sendChargingLog(audioId);
                    }
                } else if (duration >= 4) {
                    if (msDuration / 1000L >= (long) (duration - 3)) {
                        LogModule.MediaAgent.info("MelonActionHandler", "onTick() : " + duration + ", " + msDuration);
                        this.sendChargingLog(audioId);
                    }
                } else {
                    LogModule.MediaAgent.info("MelonActionHandler", "onTick() : " + duration + ", " + msDuration);
                    this.sendChargingLog(audioId);
                }
            }
        }
    }

    @Override
    public void saveToken(String token) {
        LogModule.MediaAgent.info("MelonActionHandler", "onUpdateToken");
        AccessTokenStore.saveMelonToken(this.getContext(), token);
    }

    @Override
    public void handlePlayInfo(PlayMenu playInfo) {
        PlayInfoCache.saveMelonPlayInfo(this.getContext(), playInfo);
    }

    @Override
    public PlayMenu getPlayInfo() {
        return PlayInfoCache.getMelonPlayInfo(this.getContext());
    }

    @Override
    public String buildPlayRequest(String audioId, boolean responseVoucherStarted,
                                   boolean saveCapsuleAction, boolean responseVoucherFailed) {
        // Blocks on the streaming call, using the device id, and returns the URL to play, or an
        // empty string after a failure or hand-off. A 401 marks the handler as waiting for a token
        // and requests a refresh.
        LogModule.MediaAgent.info("MelonActionHandler", "getStreamUrl() : " + audioId);
        Single<Response<MelonStreamingResponse>> call =
                this.createStreamingCall(audioId, ProvisionDataManager.getDeviceId());
        Response<MelonStreamingResponse> apiResponse;
        try {
            apiResponse = (Response) call.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).blockingGet();
        } catch (RuntimeException e) {
            LogModule.MediaAgent.info("MelonActionHandler", "error", e.getMessage());
            return "";
        }
        if (!apiResponse.isSuccessful()) {
            if (apiResponse.code() == 401) {
                LogModule.MediaAgent.info("MelonActionHandler", "token expired");
                this.setWaitingToken(true);
                this.refreshToken();
            }

            return "";
        } else {
            MelonStreamingResponse response = apiResponse.body();
            String result = "";
            if (response != null) {
                result = response.getResult();
            }

            LogModule.MediaAgent.info("MelonActionHandler", "result : " + result);
            // An item is built only when the body has path info and a non-empty content info list;
            // only the first entry of that list is kept.
            if (response != null && response.getPathInfo() != null &&
                    response.getContentInfo() != null &&
                    response.getContentInfo().size() != 0) {
                MelonAudioItem audioItem = new MelonAudioItem(result,
                        response.getReturnMessage(),
                        response.getMetaType(),
                        response.getPathInfo(),
                        response.getContentInfo().get(0));
                // The item is cached even for the no-logging codes below, so sendChargingLog can
                // see the result and skip the log.
                this.audioItems.put(audioId, audioItem);
                // Any other result returns the decoded URL, or the raw URL if decoding throws.
                if (!"-2004".equals(result) && !"-2006".equals(result) && !"-2014".equals(result)) {
                    String audioUrl = response.getPathInfo().getUrl();
                    try {
                        return URLDecoder.decode(audioUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        LogModule.MediaAgent.info("MelonActionHandler", "error", e.getMessage
                                ());
                        return audioUrl;
                    }
                } else {
                    // For the three no-logging codes the URL goes to a play-url intent. With an
                    // account id, the voucher flag chooses a direct start over a spoken prompt;
                    // without one, speakMessageAndAction is called with 1.
                    Intent intent = this.getPlayUrlIntent(response.getPathInfo().getUrl());
                    if (this.hasAccountId()) {
                        if (responseVoucherStarted) {
                            this.getContext().startService(intent);
                        } else {
                            this.speakAndStart(this.getString4(MediaAgentStringIds.melon_error_need_streamable_voucher), intent);
                        }
                    } else {
                        this.speakMessageAndAction(1, intent);
                    }

                    return "";
                }
            } else {
                LogModule.MediaAgent.info("MelonActionHandler", "invalid audio item");
                Intent intent;
                // Without a usable item, results -1, -1007 and -2022 move to the next track: a
                // direct start if saveCapsuleAction is set, otherwise spoken with 2. Result -2002
                // speaks 3 with the ignore intent, and any other result, including a null body,
                // just returns empty.
                if (!"-1".equals(result) && !"-1007".equals(result) && !"-2022".equals(result)) {
                    if ("-2002".equals(result)) {
                        this.speakMessageAndAction(3, this.getIgnoreIntent());
                    }
                } else {
                    intent = this.getNextIntent();
                    if (saveCapsuleAction) {
                        this.getContext().startService(intent);
                    } else {
                        this.speakMessageAndAction(2, intent);
                    }
                }

                return "";
            }
        }
    }

    /**
     * Reads the token saved by saveToken. It also feeds the headers that getMelonApi builds.
     */
    @Override
    public String getAccountId() {
        return AccessTokenStore.getMelonToken(this.getContext());
    }

    @Override
    public String getCapsuleId() {
        return "melon";
    }
}
