/*
 * Sends renderer commands to every registered JsBridge by turning each call into a function name
 * plus an argument list of strings and Gson values; postMessage then hands that pair to
 * callFunction on each listener in the order they were added. Request dispatch pairs a "reset"
 * with an "onStart", so the page is reset for the request type before rendering of the new request
 * begins. Audio state, dialog messages, input relaxations and payment cards are packed into JSON
 * payloads first. evaluateJavascript and notifyListeners reach the same bridges with raw scripts
 * and reload requests, and with no bridge added every command does nothing.
 */
package com.samsung.android.bixby.agent.renderer;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.ValueCallback;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BixbyServerClient;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.event.RelaxationInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RendererCommandRequester
{
    /**
     * Bridges that receive every command. The list only grows through addListener, and a bridge
     * added twice gets each message twice.
     */
    private List<JsBridge> listeners = new ArrayList<>();

    /**
     * Adds the value only when it is non-null and its long value is zero or more, so -1 is dropped
     * while 0 is kept; longValue truncates, so -0.5 becomes 0 and is kept.
     */
    private static void putNonNegativeNumber(com.google.gson.JsonObject data, String optionName, Number value)
    {
        if (value != null && value.longValue() >= 0) {
            data.addProperty(optionName, value);
        }
    }

    /**
     * Leaves the key out entirely instead of writing a JSON null.
     */
    private static void putStringIfPresent(com.google.gson.JsonObject data, String optionName, String value)
    {
        if (value != null) {
            data.addProperty(optionName, value);
        }
    }

    /**
     * Prefers the album-art URI. Only when no URI exists but a bitmap does, the bitmap is
     * PNG-encoded at quality 100 and returned as a data URI. Flag 0 is Base64.DEFAULT, which wraps
     * the output with line breaks. Returns null when neither is present, which putStringIfPresent
     * then skips.
     */
    private String getAlbumArtUri(MediaMetadataCompat metaData)
    {
        final String albumArtUri =
                metaData.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        final Bitmap albumArtBitmap =
                metaData.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);

        if (albumArtUri == null && albumArtBitmap != null) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            albumArtBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return "data:image/png;base64," + Base64.encodeToString(stream.toByteArray(), 0);
        }

        return albumArtUri;
    }

    /**
     * Because && binds tighter than ||, ATTACH_EXECUTION always reports, whatever its label or
     * async/layout status. INTENT and DETAILS report only when the label is empty and the request
     * is neither async nor a layout request.
     */
    private boolean shouldReportEvent(BixbyRequest request)
    {
        return TextUtils.isEmpty(request.getLabel()) &&
                !VivRequestUtils.isAsyncRequest(request.getVivRequest()) &&
                !VivRequestUtils.isLayoutRequest(request.getVivRequest()) &&
                (RequestType.INTENT == request.getType() || RequestType.DETAILS == request.getType())
                || RequestType.ATTACH_EXECUTION == request.getType();
    }

    public void clearRenderer()
    {
        postMessage("clear", Collections.emptyList());
    }

    /**
     * Sends the reset only when shouldReportEvent allows it, but always sends onStart with the
     * request id text and label.
     */
    public void dispatchActionIfNeeded(BixbyRequest request)
    {
        if (shouldReportEvent(request)) {
            String requestType = request.getType().toString();
            String result = request.getPageOptions(PageOptions::new).getResultId();
            postReset(requestType, result);
        }

        postRenderingStart(request.getRequestIdText(), request.getLabel());
    }

    /**
     * Unlike dispatchActionIfNeeded, always resets with the request's type and result id before
     * starting.
     */
    public void dispatchAction(BixbyRequest request)
    {
        String requestType = request.getType().toString();
        String result = request.getPageOptions(PageOptions::new).getResultId();
        postReset(requestType, result);
        postRenderingStart(request.getRequestIdText(), request.getLabel());
    }

    /**
     * The reset always carries the INTENT type with an empty JSON object, and the two parameters
     * go on to onStart as its scope id and result.
     */
    public void dispatchIntent(String requestType, String result)
    {
        postReset(RequestType.INTENT.toString(), "{}");
        postRenderingStart(requestType, result);
    }

    /**
     * eventValue must be longer than one character: "" or "x" is logged and dropped, and a null
     * value throws on length(). An empty eventName is sent as "0". The try block also wraps
     * postMessage, so an exception thrown by a bridge is logged as a parse failure.
     */
    public void postEvent(String eventName, String eventValue)
    {
        com.google.gson.JsonObject payload;
        if (eventValue.length() > 1) {
            try {
                payload = BixbyServerClient.parseJson(eventValue);
                postMessage("onEvent", Arrays.asList(TextUtils.isEmpty(eventName) ? "0" : eventName, payload));
            } catch (Exception ignored) {
                LogModule.CoreSvc.error("WvCommandRequester", "Unable to parse the event value: \"" + eventValue + "\"");
            }
        } else {
            LogModule.CoreSvc.error("WvCommandRequester", "Got bad argument: \"" + eventValue + "\"");
        }
    }

    void evaluateJavascript(String script, ValueCallback<String> callback)
    {
        listeners.forEach(it -> it.evaluateScript(script, callback));
    }

    <T> void postMessage(String name, List<T> args)
    {
        // Every bridge receives the same args list instance, and the name is logged once before
        // any bridge is called.
        DebugLog.logInfo("WvCommandRequester", "postMessageToRenderer : " + name);
        listeners.forEach(it -> {
            it.callFunction(name, args);
        });
    }

    void notifyListeners()
    {
        // Called from RendererWebViewClient.onPageFinished right after the native-bridge script
        // has been handed to the bridges.
        listeners.forEach(JsBridge::reload);
    }

    public void addListener(JsBridge jsBridge)
    {
        this.listeners.add(jsBridge);
    }

    public void postDialogMessage(String key, String value, boolean reset)
    {
        DebugLog.logInfo("WvCommandRequester", "rendererOnDialogMessage");

        // Arguments reach the page in the order key, value, reset flag.
        postMessage("onDialogMessage", Arrays.asList(key, value, reset));
    }

    public void postRenderingEnd(String scopeId)
    {
        DebugLog.logInfo("WvCommandRequester", "rendererOnEnd");

        long timeStamp = System.currentTimeMillis();
        // The end time is tracked before onEnd is posted, so the tracker records the moment the
        // native side sends the command.
        BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_RENDERING_END, timeStamp);
        DebugLog.logDebug("WvCommandRequester", "webViewRenderingEnd: " + timeStamp);

        postMessage("onEnd", Collections.singletonList(scopeId));
    }

    public void postExecutionScope(String scopeId, String displayName, String iconPath,
                                   String captionId)
    {
        DebugLog.logInfo("WvCommandRequester", "rendererOnExecutionScope");

        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        // addProperty with a null string stores JSON null, so missing values still appear as keys.
        // captionId is sent under the "capsuleId" key.
        data.addProperty("displayName", displayName);
        data.addProperty("iconUrl", iconPath);
        data.addProperty("capsuleId", captionId);

        postMessage("onExecutionScope", Arrays.asList(scopeId, data));
    }

    public void postInputRelaxations(String scopeId, List<RelaxationInfo> relaxations)
    {
        DebugLog.logInfo("WvCommandRequester", "rendererOnInputRelaxations");

        // Each relaxation becomes an object holding only the fields that are present, so an entry
        // with neither type nor value is sent as {} and keeps its position. A null list throws
        // when iterated.
        JsonArray list = new JsonArray();
        for (RelaxationInfo info : relaxations) {
            com.google.gson.JsonObject data = new com.google.gson.JsonObject();
            if (info.type != null) {
                data.addProperty("type", info.type.display);
            }

            if (info.value != null) {
                data.addProperty("value", info.value.display);
            }

            list.add(data);
        }

        postMessage("onInputRelaxations", Arrays.asList(scopeId, list));
    }

    public void postAudioState(MediaMetadataCompat metaData, PlaybackStateCompat state,
                               boolean isPrevEnabled, boolean isNextEnabled)
    {
        DebugLog.logInfo("WvCommandRequester", "rendererOnPagePatchAudioState");

        // "type", "prevEnabled" and "nextEnabled" are always sent. A null state or null metadata
        // only leaves out its own group of fields.
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("type", "AudioState");

        if (state != null) {
            putNonNegativeNumber(data, "currentTime", state.getPosition());
            putStringIfPresent(data, "playbackState", toPlaybackStateName(state.getState()));
        }

        if (metaData != null) {
            putStringIfPresent(data, "mediaId", metaData
                    .getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));

            putNonNegativeNumber(data, "duration", metaData
                    .getLong(MediaMetadataCompat.METADATA_KEY_DURATION));

            putStringIfPresent(data, "albumArtUrl", getAlbumArtUri(metaData));

            putStringIfPresent(data, "artist", metaData
                    .getString(MediaMetadataCompat.METADATA_KEY_ARTIST));

            putStringIfPresent(data, "title", metaData
                    .getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        }

        data.addProperty("prevEnabled", isPrevEnabled);
        data.addProperty("nextEnabled", isNextEnabled);

        DebugLog.logInfo("WvCommandRequester", "onPagePatch " + "for AudioState: " + "data = " + data.toString());

        // The first argument is null, and Arrays.asList accepts it.
        postMessage("onPagePatch", Arrays.asList(null, data));
    }

    void postRenderingStart(String scopeId, String result)
    {
        DebugLog.logInfo("WvCommandRequester", "rendererOnStart");

        long timeStamp = System.currentTimeMillis();
        BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_RENDERING_START, timeStamp);
        DebugLog.logDebug("WvCommandRequester", "webViewRenderingStart: " + timeStamp);

        postMessage("onStart", Arrays.asList(scopeId, result));
    }

    void postReset(String requestType, String requestData)
    {
        // With both arguments null, only "intent" is sent, with no data. The three recognised
        // types always carry data, and null becomes "{}". Any other type, including a null type
        // with non-null data, is logged and nothing is posted.
        if (requestType == null && requestData == null) {
            postMessage("reset", Collections.singletonList("intent"));
        } else if ("intent".equals(requestType)
                || "details".equals(requestType)
                || "attach_execution".equals(requestType)) {
            if (requestData == null) {
                requestData = "{}";
            }
            postMessage("reset", Arrays.asList(requestType, BixbyServerClient.parseJson(requestData)));
        } else {
            LogModule.CoreSvc.warn("WvCommandRequester", "Type [" + requestType + "] is not supported.");
        }
    }

    public void postPaymentCards(String requestId, JsonElement cards, boolean openCardSelectPage)
    {
        // options stays an empty object unless the card-selection page should open. The second
        // argument is always null.
        com.google.gson.JsonObject options = new com.google.gson.JsonObject();
        if (openCardSelectPage) {
            options.addProperty("openCardSelectionPage", true);
        }

        postMessage("setPaymentCards", Arrays.asList(requestId, null, cards, options));
    }

    private String toPlaybackStateName(int state)
    {
        // STOPPED and ERROR both map to "STOPPED", and every other state maps to "LOADING".
        // Because of that the result is never null, so the playbackState key is always written
        // when a state exists.
        switch (state) {
            case PlaybackStateCompat.STATE_PAUSED:
                return "PAUSED";
            case PlaybackStateCompat.STATE_PLAYING:
                return "PLAYING";
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_ERROR:
                return "STOPPED";
            default:
                return "LOADING";
        }
    }

    public enum RendererCommand
    {
        JAVA_SCRIPT,
        POST_MESSAGE_TO_RENDERER,
        REFRESH_TEXT_ZOOM
    }

}
