/*
 * Static helpers that turn the media session state held in MediaSessionState into JSON strings and
 * pass them to its listener. Metadata flows from a MediaMetadataCompat through
 * constructMetaInfoInternal and addProp into a JsonObject keyed by the lowercased suffix of each
 * "android.media.metadata." key. constructMetadataResponse, getCurrentMetaDataJson and
 * getCurrentMediaInfo then wrap that object with status, error and playback data. The action
 * string stored in MediaSessionState decides which response getMediaInfo builds and which of the
 * is...Method checks hold. handlerError writes the shared error code and message that
 * getDataObjectError later reads, and most readers expect a controller to be set before they run.
 */
package com.samsung.android.bixby.agent.mediaagent.browser;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mediaagent.data.AudioItem;
import com.samsung.android.bixby.agent.mediaagent.data.AudioStream;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;

/**
 * MediaBrowserUtils provides utility methods for media browser.
 */
public class MediaBrowserUtils {

    private static final String TAG = "MediaBrowserUtils";
    /**
     * Its 23 characters are the exact count that addProp strips with substring(23), so the two
     * must change together.
     */
    private static final String KEY_METADATA_PREFIX = "android.media.metadata.";
    /**
     * Both action names are matched case-insensitively by isMediaInfoMethod but case-sensitively
     * by the switch in getMediaInfo.
     */
    private static final String METHOD_NAME_GET_META_DATA = "getMetadata";
    private static final String METHOD_NAME_GET_MEDIA_INFO = "getCurrentMediaInfo";

    /**
     * Builds {"status":"FAILED","error":{...}} from whatever code and message were last stored in
     * MediaSessionState, for example by handlerError.
     */
    public static JsonObject getDataObjectError() {
        JsonObject errorObject = new JsonObject();
        errorObject.addProperty("status", "FAILED");
        errorObject.add("error", constructErrorJson(MediaSessionState.getErrorCode(),
                MediaSessionState.getErrorMessage()));

        Log.MediaAgent.d(TAG, "getDataObjectError: " + errorObject);
        return errorObject;
    }

    /**
     * The message key is left out when the message is null or empty, so code -102 with an empty
     * message gives just {"error_code":-102}.
     */
    public static JsonObject constructErrorJson(int errorCode, CharSequence errorMessage) {
        JsonObject errorObject = new JsonObject();
        errorObject.addProperty("error_code", errorCode);
        if (!TextUtils.isEmpty(errorMessage)) {
            errorObject.addProperty("error_msg", errorMessage.toString());
        }
        return errorObject;
    }

    public static void sendResponse(JsonObject result) {
        String response = null;
        // A null or JsonNull result is not wrapped; the listener then receives a null string
        // instead of {"result":...}.
        if (result != null && !result.isJsonNull()) {
            JsonObject response_object = new JsonObject();
            response_object.add("result", result);
            response = response_object.toString();
        }
        Log.MediaAgent.i(TAG, "sendResponse ===> " + response);
        MediaSessionState.getListener().onResult(response);
    }

    /**
     * Null or empty metadata counts as unavailable for every app.
     */
    public static boolean isMetadataAvailable(MediaMetadataCompat data, String appName) {
        if (data == null) {
            return false;
        } else if (data.size() == 0) {
            return false;
        }

        // For iHeartRadio, metadata without artist info is dropped.
        if (appName.equals("com.clearchannel.iheartradio.controller")) {
            CharSequence gotArtistInfo = data.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            if (TextUtils.isEmpty(gotArtistInfo)) {
                Log.MediaAgent.d(TAG,"Stale/Incomplete message in callback - dropped - gotArtistInfo = " + gotArtistInfo);
                return false;
            }
        }

        return true;
    }

    /**
     * Compares artist, title and album with the stored metadata and returns true at the first
     * difference. It also returns true when either side is null, and Objects.equals treats two
     * null fields as equal.
     */
    public static boolean isMetadataUpdated(MediaMetadataCompat data) {
        Boolean isUpdated = true;

        if (MediaSessionState.getMetadata() == null || data == null) {
            return isUpdated;
        }

        isUpdated = !Objects.equals(MediaSessionState.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_ARTIST), data.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        if (isUpdated) {
            return isUpdated;
        }
        isUpdated = !Objects.equals(MediaSessionState.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE), data.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        if (isUpdated) {
            return isUpdated;
        }
        isUpdated = !Objects.equals(MediaSessionState.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_ALBUM), data.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
        if (isUpdated) {
            return isUpdated;
        }
        // Only reached when all three fields match, so this always logs false.
        Log.MediaAgent.i(TAG, "metadata updated: " + isUpdated);
        return isUpdated;
    }

    public static void addProp(String key, JsonObject jobject, MediaMetadataCompat metadata) {
        try {
            // For example "android.media.metadata.TITLE" becomes "title" after stripping and
            // lowercasing.
            String keyValue = key.substring(23); // strip the "android.media.metadata." prefix
            keyValue = keyValue.toLowerCase(Locale.ROOT);
            // The raw bundle value is read first so its runtime type can pick the matching typed
            // getter below.
            Object object = metadata.getBundle().get(key);

            // An empty suffix means the key was exactly the prefix; a null value means the key
            // holds nothing.
            if (TextUtils.isEmpty(keyValue) || object == null) { // Double protection, don't do anything
                return;
            }
            if (object instanceof Long) {
                jobject.addProperty(keyValue, metadata.getLong(key));
            } else if (object instanceof RatingCompat) {
                // getPercentRating yields -1 when the rating is not percentage-style or is
                // unrated, so that value is what gets stored then.
                jobject.addProperty(keyValue,
                        Float.valueOf(metadata.getRating(key).getPercentRating()));
            } else if (object instanceof String) {
                jobject.addProperty(keyValue, object.toString());
            } else {
                Log.MediaAgent.e(TAG,"Did not add the key: " + key + " - (unsupported datatype).");
            }
        } catch (Exception e) {
            Log.MediaAgent.e(TAG," ***** Unable to add value for  " + key + e.getMessage());
        }
    }


    /**
     * Returns an empty object, never null, for null or empty metadata; on failure it returns the
     * keys added before the exception.
     */
    public static JsonObject constructMetaInfoInternal(MediaMetadataCompat metadata) {
        JsonObject jobject = new JsonObject();
        if (metadata != null && metadata.size() != 0) {
            try {
                Set<String> keySet = metadata.keySet();

                for (String key : keySet) {
                    // Keys without the standard prefix are skipped, since addProp would strip 23
                    // characters from them blindly.
                    if (!key.startsWith(KEY_METADATA_PREFIX)) {
                        continue;
                    }
                    addProp(key, jobject, metadata);
                }
            } catch (Exception e) {
                Log.MediaAgent.e(TAG," ***** MetaConstruction Failed error *****  " + e.getMessage());
            }
        }
        return jobject;
    }

    public static JsonObject constructMetadataResponse(MediaMetadataCompat metadata) {
        JsonObject jobjectFinal = constructMetaInfoInternal(metadata);
        if (jobjectFinal != null) {
            JsonObject metaInfoRet = new JsonObject();
            metaInfoRet.addProperty("status", "SUCCESS");
            PlaybackStateCompat state = MediaSessionState.getController().getPlaybackState();
            // An error block is attached only when a playback state exists and its code differs
            // from ERROR_CODE_UNKNOWN_ERROR; status stays SUCCESS even then.
            if (state != null && state.getErrorCode() != PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR) {
                JsonObject error = constructErrorJson(state.getErrorCode(), state.getErrorMessage());
                if (error != null) {
                    metaInfoRet.add("error", error);
                }
            }
            metaInfoRet.add("metadata", jobjectFinal);
            return metaInfoRet;
        }
        return null;
    }

    /**
     * Case-insensitive, so "GETMETADATA" passes here, yet the same action makes getMediaInfo take
     * its default branch and return false.
     */
    public static boolean isMediaInfoMethod() {
        String methodName = MediaSessionState.getAction();
        boolean isMedia = false;
        if (TextUtils.isEmpty(methodName)) {
            Log.MediaAgent.e(TAG, "Method name Empty!!..");
            return isMedia;
        } else if (methodName.equalsIgnoreCase(METHOD_NAME_GET_META_DATA) || methodName.equalsIgnoreCase(METHOD_NAME_GET_MEDIA_INFO)) {
            return isMedia = true;
        }
        return isMedia;
    }

    /**
     * The current action picks the response: getCurrentMediaInfo's object is wrapped in "result"
     * here, while getCurrentMetaDataJson already wraps its own.
     */
    public static Boolean getMediaInfo(MediaMetadataCompat metadata, String appName) {
        String response = null;
        try {
            // A null action makes this switch throw, which the catch below turns into a null
            // response and false.
            switch(MediaSessionState.getAction()) {
                case METHOD_NAME_GET_MEDIA_INFO:
                    JsonElement jObjResult = getCurrentMediaInfo(metadata, appName);
                    if(jObjResult != null && !jObjResult.isJsonNull()) {
                        JsonObject mediaResult = new JsonObject();
                        mediaResult.add("result", jObjResult);
                        response = mediaResult.toString();
                    }
                    break;
                case METHOD_NAME_GET_META_DATA:
                    JsonElement jData = getCurrentMetaDataJson();
                    if(jData != null) {
                        response = jData.toString();
                    }
                    break;
                default:
                    // Unknown actions return false without calling the listener at all.
                    return false;
            }

            Log.MediaAgent.i(TAG, "Response  ==> " + response);
            MediaSessionState.getListener().onResult(response);
            return true;
        } catch (Exception ex) {
            Log.MediaAgent.e(TAG, "Failed to getMetaInfo: " + ex);
            // The listener is still called on failure, with whatever response was built before the
            // exception, usually null.
            MediaSessionState.getListener().onResult(response);
            return false;
        }
    }

    public static JsonObject getCurrentMetaDataJson() {
        // Reads metadata from the controller, not from a caller's argument, and nests it twice:
        // {"result":{"status":"SUCCESS","metadata":{...}}}.
        JsonElement jsonMeta = constructMetadataResponse(MediaSessionState.getController().getMetadata());
        if(jsonMeta != null && !jsonMeta.isJsonNull()) {
            JsonObject metaResult = new JsonObject();
            metaResult.add("result", jsonMeta);
            return metaResult;
        }
        return null;
    }

    /**
     * Builds an object with meta_data, playback_info and playback_state; any exception is logged
     * and turns the whole result into null.
     */
    public static JsonObject getCurrentMediaInfo(MediaMetadataCompat metadata, String appName) {
        try {
            Gson mGson = new Gson();
            JsonObject jsonResultObjMediaInfo = new JsonObject();
            JsonObject jsonObjMetaData = constructMetaInfoInternal(metadata);
            if(jsonObjMetaData != null) {
                jsonResultObjMediaInfo.add("meta_data", jsonObjMetaData);
            }

            MediaControllerCompat.PlaybackInfo info = MediaSessionState.getController().getPlaybackInfo();
            if(info != null) {
                // PlaybackInfo is serialized by Gson reflection, so its field names become the
                // JSON keys.
                jsonResultObjMediaInfo.add("playback_info", mGson.toJsonTree(info).getAsJsonObject());
            }

            JsonObject jsonPlaybackState = new JsonObject();
            Bundle contextInfo = MediaSessionState.getExtras();
            if (contextInfo != null) {
                // The two lists are parallel: the index of appName in activeMediaPlayer picks the
                // state at the same index, so players [a, b] with states [3, 2] and appName b give
                // mState 2. Lists of different lengths can throw here, and the outer catch then
                // returns null.
                List<Integer> playbackStateList = contextInfo.getIntegerArrayList("mediaPlaybackState");
                List<String> playerList = contextInfo.getStringArrayList("activeMediaPlayer");
                jsonPlaybackState.addProperty("mPlayer", appName);
                if(playbackStateList != null && playerList != null && playerList.contains(appName)) {
                    int index = playerList.indexOf(appName);
                    Integer state = playbackStateList.get(index);
                    jsonPlaybackState.addProperty("mState",state);
                } else {
                    Log.MediaAgent.i(TAG, "playerList not include " + appName);
                    // If either list is missing or appName is absent, the state falls back to
                    // STATE_NONE.
                    jsonPlaybackState.addProperty("mState",PlaybackStateCompat.STATE_NONE);
                }
            } else {
                Log.MediaAgent.i(TAG, "mContextInfo is null");
                // Without extras the whole PlaybackStateCompat is serialized instead, replacing
                // the mPlayer/mState object; with no state, playback_state is an empty object.
                PlaybackStateCompat playbacState = MediaSessionState.getController().getPlaybackState();

                if(playbacState != null) {
                    jsonPlaybackState = mGson.toJsonTree(playbacState).getAsJsonObject();
                }
            }

            jsonResultObjMediaInfo.add("playback_state", jsonPlaybackState);
            return jsonResultObjMediaInfo;
        }catch (Exception e) {
            Log.MediaAgent.i(TAG, "Unable to get Current Media Info --> " + e);
        }
        return null;
    }

    /**
     * The string under key is parsed as JSON into type; an absent key gives null, and malformed
     * JSON throws from Gson to the caller.
     */
    public static Object getParamObject(Map<String, String> params, String key, Class<?> type) {
        Object value = null;
        if(params != null && params.containsKey(key)) {
            value = new Gson().fromJson(params.get(key), type);
        }
        Log.MediaAgent.i(TAG, "params(" + key + " , " + value + ")");
        return value;
    }

    /**
     * Only the first stream is checked. A null or empty array, or a null first entry, keeps -102
     * with "param(s) missing"; a first URL that is not http or https gives -102 with "invalid
     * param"; a network URL gives -1 with a null message.
     */
    public static void handlerError(AudioStream [] audioStream) {
        int errorCode = -102;
        String errorMsg = "param(s) missing";
        if(audioStream != null && audioStream.length != 0 && audioStream[0] != null) {
            // The null set here survives only on the network-URL branch, because the line below
            // overwrites it otherwise.
            errorMsg = audioStream[0].getUrl() != null && !audioStream[0].getUrl().isEmpty() ? null : errorMsg;
            if(!URLUtil.isNetworkUrl(audioStream[0].getUrl())) {
                Log.MediaAgent.e(TAG, "Invalid audio stream URI");
                errorMsg = "invalid param";
            } else {
                errorCode = -1;
            }
        }
        Log.MediaAgent.d(TAG, "handlerError- code: " + errorCode + ", message: " + errorMsg);
        MediaSessionState.setErrorCode(errorCode);
        MediaSessionState.setErrorMessage(errorMsg);
    }

    /**
     * Both arguments are dereferenced without checks, and audioItemList is stored even when the
     * map has no "audioItem" entry.
     */
    public static Bundle getExtrasDataFromParam(Map<String, String> params, AudioItem audioItem) {
        Bundle extras = new Bundle();
        extras.putString("audioItemList", params.get("audioItem"));
        Log.MediaAgent.i(TAG, "Audio- " + params.get("audioItem"));
        if(params.containsKey("capsuleId")) {
            extras.putString("capsuleId", params.get("capsuleId"));
        }
        String repeatMode = params.get("repeatMode");
        if(!TextUtils.isEmpty(repeatMode)) {
            extras.putString("repeatMode", repeatMode);
        }
        String startAudioItemIndexStr = params.get("startAudioItemIndex");
        if(!TextUtils.isEmpty(startAudioItemIndexStr)) {
            Log.MediaAgent.i(TAG, "startAudioItemIndexStr- " + startAudioItemIndexStr);
            // A non-numeric index throws NumberFormatException to the caller.
            extras.putInt("startAudioItemIndex", Integer.parseInt(startAudioItemIndexStr));
        }

        String uri = audioItem.getMetadataAlbumartUrl();
        // Album art is passed on only when URLUtil accepts it as a valid URL.
        if(!TextUtils.isEmpty(uri) && URLUtil.isValidUrl(uri)) {
            extras.putString("imageURI", uri);
        } else {
            Log.MediaAgent.i(TAG, "Invalid metadataAlbumArt URI");
        }

        if(params.containsKey("reporting")) {
            extras.putString("reporting", params.get("reporting"));
        }
        return extras;
    }

    /**
     * @return null when there is no parameter or its value is empty.
     */
    public static String getParam(Map<String, String> params, String key) {
        String value = null;
        // An absent key also yields null, but only that case is logged; an empty value returns
        // before the log.
        if(params != null && params.containsKey(key)) {
            value = params.get(key);
            if(TextUtils.isEmpty(value)) {
                return null;
            }
        }

        Log.MediaAgent.i(TAG, "getParam(" + key + " , " + value + ")");
        return value;
    }

    /**
     * Unknown method names return null, and a null name makes the switch throw. Numeric and
     * boolean values come back as decimal or "true"/"false" strings.
     */
    public static String getResponseFromMethod(String methodName) {
        String response = null;
        switch(methodName) {
            case "getPlaybackState":
                response = new Gson().toJson(MediaSessionState.getController().getPlaybackState());
                break;
            case "getPlaybackInfo":
                response = new Gson().toJson(MediaSessionState.getController().getPlaybackInfo());
                break;
            case "getQueue":
                response = getPlaybackQueue();
                break;
            case "getQueueTitle":
                // A null queue title stays null instead of becoming the text "null".
                response = Objects.toString(MediaSessionState.getController().getQueueTitle(), null);
                break;
            case "getRatingType":
                response = Integer.toString(MediaSessionState.getController().getRatingType());
                break;
            case "getRepeatMode":
                response = Integer.toString(MediaSessionState.getController().getRepeatMode());
                break;
            case "getShuffleMode":
                response = Integer.toString(MediaSessionState.getController().getShuffleMode());
                break;
            case "isCaptioningEnabled":
                response = Boolean.toString(MediaSessionState.getController().isCaptioningEnabled());
                break;
        }
        return response;
    }

    /**
     * Each queue item's toString becomes one string in a JSON array; any exception, including a
     * null queue list, is logged and gives null.
     */
    public static String getPlaybackQueue() {
        String queue = null;
        try {
            List queueTask = MediaSessionState.getController().getQueue();
            JSONArray jsonArray = new JSONArray();
            for(int i = 0; i < queueTask.size(); i ++) {
                jsonArray.put(queueTask.get(i).toString());
            }
            queue = jsonArray.toString();
        } catch(Exception e){
            Log.MediaAgent.e(TAG,"getPlaybackQueue could not fetch -- " + e);
        }
        return queue;
    }

    /**
     * True for the actions that start playback.
     */
    public static boolean isPlayMethod() {
        String action = MediaSessionState.getAction();
        return "play".equals(action) || "playFromMediaId".equals(action)
                || "playFromSearch".equals(action) || "playFromUri".equals(action);
    }

    /**
     * True only for the exact, case-sensitive setter action names.
     */
    public static boolean isRepeatOrShuffleMethod() {
        String action = MediaSessionState.getAction();
        return "setRepeatMode".equals(action) || "setShuffleMode".equals(action);
    }

    public static Boolean isPlaybackMetaDataAvailable(MediaMetadataCompat metadata, String appName) {
        // Short-circuits, so isMetadataUpdated is only consulted once the metadata has passed the
        // availability check.
        return isMetadataAvailable(metadata, appName) && isMetadataUpdated(metadata);
    }
}
