/*
 * Builds attribute payloads for media state and sends batches of them through
 * AttributeUpdateDelegator, but only on headless builds. Each value is keyed by capability and
 * attribute. updateAttributes drops a value equal to one already in flight in the pending map, or,
 * when none is in flight, equal to the last value stored after a successful send. Values that pass
 * are marked pending, sent as one request, and cleared from pending when the result arrives, while
 * private preferences keep the last successful value per key. The create methods only build
 * AttributeData and send nothing.
 */
package com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.session.PlaybackState;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.attribute.AttributeUpdater.Result;
import com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator;
import com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute;
import com.samsung.android.bixby.agent.common.attribute.ValueType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.mediaagent.commandparse.PlaybackTrack;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AttributeUpdater {
    /**
     * In-flight JSON by key; it is filled before each send, cleared in both callbacks, and shared
     * by every caller of this class.
     */
    private static final Map<String, String> pendingAttributes = new HashMap<>();

    private static SharedPreferences getPreferences(Context context) {
        // Holds the last successfully sent JSON string for each key.
        return context.getSharedPreferences("AttributeUpdater", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * The uuid is not part of the key, so the same attribute for two media ids shares one slot,
     * e.g. both volumes map to audioVolume_volume and the later value is the one compared.
     */
    private static String getKey(AttributeData attrData) {
        return attrData.getCapability() + "_" + attrData.getAttribute();
    }

    /**
     * A key that was never stored has no match, so the first value for a key is not treated as a
     * duplicate.
     */
    private static boolean isDuplicate(Context context, AttributeData attrData) {
        String val = getPreferences(context).getString(getKey(attrData), "");
        return val.equals(attrData.toJson());
    }

    /**
     * Wraps one entry in a list; a null entry is dropped by the filter, which leaves nothing to
     * send.
     */
    public static void updateOne(Context context, AttributeData one) {
        LogModule.MediaAgent.info("AttributeUpdater","update()");
        updateAttributes(context, Collections.singletonList(one));
    }

    /**
     * Update multiple attributes with invoking call only once
     *
     * invoke call only if data differs from stored one
     *
     * @param attributeDataList list of {@link AttributeData}
     */
    public static void updateAttributes(Context context, List<AttributeData> attributeDataList) {
        // Used only to tie together the log lines of one call and its callbacks.
        final long requestID = System.currentTimeMillis();
        LogModule.MediaAgent.info("AttributeUpdater","update() | " + requestID);
        // On other builds nothing is filtered, recorded or sent.
        if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            LogModule.MediaAgent.info("AttributeUpdater","update() | " + requestID + " - skip - is not HH");
            return;
        }
        if (attributeDataList.isEmpty()) {
            LogModule.MediaAgent.info("AttributeUpdater","update() | " + requestID + " - skip - empty attribute");
            return;
        }
        List<AttributeData> filtered = filterAttributes(context, attributeDataList);
        if (filtered.isEmpty()) {
            LogModule.MediaAgent.info("AttributeUpdater","update() | " + requestID + " - skip - filtered is empty");
            return;
        }

        // Marked before the request, so a repeat call with the same values while this one is in
        // flight is skipped.
        for (AttributeData data : filtered) {
            pendingAttributes.put(getKey(data), data.toJson());
        }

        final List<AttributeData> finalFiltered = filtered;
        List<CapabilityAttribute> attributeRequestList = AttributeData.buildRequestList(finalFiltered);
        // The a override records the whole batch as last sent when the result is successful and
        // clears its pending entries.
        // onError only clears pending entries, so the same values pass the filter again on the
        // next call.
        AttributeUpdateDelegator.updateAttributes(context, new ListSupplier(attributeRequestList))
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        LogModule.MediaAgent.info("AttributeUpdater","onSuccess() | " + requestID);

                        LogModule.MediaAgent.info("AttributeUpdater","Succeed to update attribute, " + result.isSuccessful());
                        // Every value in the batch is recorded only when isSuccessful reports true,
                        // and identical values are skipped afterwards.
                        SharedPreferences.Editor editor = getEditor(context);
                        for (AttributeData data: finalFiltered) {
                            LogModule.MediaAgent.info("AttributeUpdater", requestID + " | store : " + data.toJson());
                            if (result.isSuccessful()) {
                                editor.putString(getKey(data), data.toJson());
                            }
                            // Pending is cleared even when isSuccessful is false, so the next
                            // identical call is compared with the older stored value.
                            pendingAttributes.remove(getKey(data));
                        }
                        // apply saves the whole batch once, asynchronously, after all keys are
                        // written.
                        editor.apply();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogModule.MediaAgent.info("AttributeUpdater","onError() | " + requestID);
                        LogModule.MediaAgent.errorWithThrowable("AttributeUpdater", "Failed to update attribute", throwable);
                        for (AttributeData data : finalFiltered) {
                            LogModule.MediaAgent.info("AttributeUpdater", requestID + " | fail : " + getKey(data));
                            pendingAttributes.remove(getKey(data));
                        }
                    }
                });

    }

    /**
     * Returns the live map, not a copy, so package callers see the in-flight state and can change
     * it.
     */
    static Map getPendingAttributes() { return pendingAttributes; }
    // --------------------- Json utility ---------------------

    private static JsonArray listToJsonArray(List<String> list) {
        JsonArray arr = new JsonArray();
        for (String item : list) {
            arr.add(new JsonPrimitive(item));
        }
        return arr;
    }

    /**
     * Element order follows HashSet iteration, which the set does not define, and that order
     * becomes part of the toJson string used for comparison.
     */
    private static JsonArray setToJsonArray(Set<String> set) {
        List<String> list = new ArrayList<>(set);
        return listToJsonArray(list);
    }

    // --------------------- Build attribute utility ---------------------

    /**
     * build Media button state attribute
     *
     * {@code
     *     {
     *         shuffle: boolean,
     *         repeat: boolean,
     *         playlist: boolean,
     *         next: boolean,
     *         prev: boolean
     *     }
     * }
     *
     * @return AttributeData {@link AttributeData}
     */
    public static AttributeData createButtonStateData(boolean prev, boolean next, boolean shuffle, boolean repeat, boolean playlist) {
        // Keys are added in this fixed order rather than parameter order, so equal flags give the
        // same toJson string.
        JsonObject data = new JsonObject();
        data.addProperty("shuffle", shuffle);
        data.addProperty("repeat", repeat);
        data.addProperty("playlist", playlist);
        data.addProperty("next", next);
        data.addProperty("prev", prev);
        AttributeData attributeData = new AttributeData(
                "samsungim.mediaButtonState",
                "buttonState",
                null,
                data,
                ValueType.JSON_OBJECT
        );
        return attributeData;
    }

    /**
     * Adds the capsule id, name and icon and a caller-given state string to the track fields;
     * createEmptyTrackData builds the same shape with blank values.
     */
    private static AttributeData createCustomAudioTrackData(PlaybackTrack track, String capsuleId, String capsuleIconUrl, String capsuleName, String state) {
        LogModule.MediaAgent.info("AttributeUpdater","createCustomAudioTrackData");
        JsonObject data = new JsonObject();
        data.add("trackId", new JsonPrimitive(track.getTrackId()));
        data.add("title", new JsonPrimitive(track.getTitle()));
        data.add("artist", new JsonPrimitive(track.getArtist()));
        data.add("adult", new JsonPrimitive(track.isAdult()));
        data.add("albumImageUrl", new JsonPrimitive(track.getAlbumImageUrl()));
        data.add("capsuleId", new JsonPrimitive(capsuleId));
        data.add("capsuleName", new JsonPrimitive(capsuleName));
        data.add("capsuleIconUrl", new JsonPrimitive(capsuleIconUrl));
        data.add("state", new JsonPrimitive(state));
        AttributeData attributeData = new AttributeData(
                "samsungim.audioTrackData",
                "audioTrackData",
                null,
                data,
                ValueType.JSON_OBJECT
        );
        return attributeData;
    }

    /**
     * Returns a fixed-size list with the custom entry first and the standard entry second, so both
     * go out in one batch; adding to it or removing from it throws UnsupportedOperationException.
     */
    public static List<AttributeData> createAudioTrackData(PlaybackTrack track, String capsuleId, String capsuleIconUrl, String capsuleName, String state) {
        LogModule.MediaAgent.info("AttributeUpdater","createAudioTrackData");
        List<AttributeData> audioTrackDataAttributeList = Arrays.asList(
                createCustomAudioTrackData(track, capsuleId, capsuleIconUrl, capsuleName, state),
                createStandardAudioTrackData(track)
        );
        return audioTrackDataAttributeList;
    }

    /**
     * Uses the same capability and attribute as the custom track entry, so it replaces that key's
     * last value; the standard audioTrackData key is left as it was.
     */
    public static AttributeData createEmptyTrackData() {
        LogModule.MediaAgent.info("AttributeUpdater","updateEmptyTrackData");
        JsonObject data = new JsonObject();
        data.add("trackId", new JsonPrimitive(""));
        data.add("title", new JsonPrimitive(""));
        data.add("artist", new JsonPrimitive(""));
        data.add("adult", new JsonPrimitive(false));
        data.add("albumImageUrl", new JsonPrimitive(""));
        data.add("capsuleId", new JsonPrimitive(""));
        data.add("capsuleName", new JsonPrimitive(""));
        data.add("capsuleIconUrl", new JsonPrimitive(""));
        data.add("state", new JsonPrimitive(""));
        AttributeData attributeData = new AttributeData(
                "samsungim.audioTrackData",
                "audioTrackData",
                null,
                data,
                ValueType.JSON_OBJECT
        );
        return attributeData;
    }

    /**
     * create AttributeData from {@link PlaybackTrack} for Standard MediaPlayback Capability
     *
     * example
     * {
     *     title: track title,
     *     artist: track artist,
     *     album: "",
     *     albumArtUrl: album image url,
     *     mediaSource: ""
     * }
     *
     * @param track {@link PlaybackTrack}
     *
     * @return AttributeData {@link AttributeData}
     */
    private static AttributeData createStandardAudioTrackData(PlaybackTrack track) {
        LogModule.MediaAgent.info("AttributeUpdater","createStandardAudioTrackData");
        JsonObject payload = new JsonObject();
        payload.add("title", new JsonPrimitive(track.getTitle()));
        payload.add("artist", new JsonPrimitive(track.getArtist()));
        // album and mediaSource are sent empty; the trackId, adult flag and capsule fields are not
        // part of this entry.
        payload.add("album", new JsonPrimitive(""));
        payload.add("albumArtUrl", new JsonPrimitive(track.getAlbumImageUrl()));
        payload.add("mediaSource", new JsonPrimitive(""));
        AttributeData attributeData = new AttributeData(
                "audioTrackData",
                "audioTrackData",
                null,
                payload,
                ValueType.JSON_OBJECT
        );
        return attributeData;
    }

    /**
     * When disabled, the payload is an empty array rather than no attribute, so an empty command
     * list is sent.
     */
    public static AttributeData createPrevNextButton(boolean enabled, String mediaId) {
        Set<String> supportedPlaybackCommands = new HashSet<>();
        if (enabled) {
            supportedPlaybackCommands.add("nextTrack");
            supportedPlaybackCommands.add("previousTrack");
        }
        JsonElement payload = setToJsonArray(supportedPlaybackCommands);
        LogModule.MediaAgent.info("AttributeUpdater","createPrevNextButton() : " + payload.toString());

        AttributeData attributeData = new AttributeData(
                "mediaTrackControl",
                "supportedTrackControlCommands",
                mediaId,
                payload,
                ValueType.STRING_ARRAY
        );
        return attributeData;
    }

    public static List<AttributeData> createPlayPauseButtonForState(String mediaId, int playbackState) {
        // Only STATE_PLAYING counts as playing; buffering, paused, stopped and every other state
        // report paused.
        boolean playing = playbackState == PlaybackState.STATE_PLAYING;
        return createPlayPauseButton(mediaId, playing);
    }
    /**
     * Both play and pause are listed as supported whatever the state, and only playbackStatus
     * depends on playing. The two attributes have different keys, so each is filtered on its own.
     */
    public static List<AttributeData> createPlayPauseButton(String mediaId, boolean playing) {
        Set<String> supportedPlaybackCommands = new HashSet<>();
        supportedPlaybackCommands.add("pause");
        supportedPlaybackCommands.add("play");

        String playbackStatus = "paused";
        if (playing) {
            playbackStatus = "playing";
        }
        JsonElement payload = setToJsonArray(supportedPlaybackCommands);
        LogModule.MediaAgent.info("AttributeUpdater","createPlayPauseButton() : " + payload.toString());

        List<AttributeData> attributeDataList = new ArrayList<>();
        AttributeData playbackStatusAttributeData = new AttributeData(
                "mediaPlayback",
                "playbackStatus",
                mediaId,
                new JsonPrimitive(playbackStatus),
                ValueType.STRING
        );
        attributeDataList.add(playbackStatusAttributeData);

        AttributeData supportedPlaybackCommandsAttributeData = new AttributeData(
                "mediaPlayback",
                "supportedPlaybackCommands",
                mediaId,
                payload,
                ValueType.STRING_ARRAY
        );
        attributeDataList.add(supportedPlaybackCommandsAttributeData);

        return attributeDataList;
    }


    /**
     * Maps the flag to the strings muted or unmuted; MirroringPlayer sends it together with the
     * volume entry.
     */
    public static AttributeData createMuteButton(String mediaId, boolean muted) {
        LogModule.MediaAgent.info("AttributeUpdater","createMuteButton()");

        String muteStatus = muted ? "muted" : "unmuted";
        AttributeData attributeData = new AttributeData(
                "audioMute",
                "mute",
                mediaId,
                new JsonPrimitive(muteStatus),
                ValueType.STRING
        );
        return attributeData;
    }

    /**
     * Matching is case-sensitive and accepts null: ALL gives all, ONE gives one, and anything
     * else, including null or lowercase all, gives off.
     */
    public static AttributeData createRepeatButton(String mediaId, String repeat) {
        String repeatString;
        if ("ALL".equals(repeat)) {
            repeatString = "all";
        } else if ("ONE".equals(repeat)) {
            repeatString = "one";
        } else {
            repeatString = "off";
        }
        JsonElement payload = new JsonPrimitive(repeatString);
        LogModule.MediaAgent.info("AttributeUpdater","createRepeatButton() : " + payload.toString());

        AttributeData attributeData = new AttributeData(
                "mediaPlaybackRepeat",
                "playbackRepeatMode",
                mediaId,
                payload,
                ValueType.STRING
        );
        return attributeData;
    }

    public static AttributeData createShuffleButton(String mediaId, boolean shuffle) {
        String shuffleStatus = shuffle ? "enabled" : "disabled";
        JsonElement payload = new JsonPrimitive(shuffleStatus);
        LogModule.MediaAgent.info("AttributeUpdater","createShuffleButton() : " + payload.toString());

        AttributeData attributeData = new AttributeData(
                "mediaPlaybackShuffle",
                "playbackShuffle",
                mediaId,
                payload,
                ValueType.STRING
        );
        return attributeData;
    }

    /**
     * percentage is not range-checked; MirroringPlayer passes the ratio times 100, truncated, e.g.
     * 46.
     */
    public static AttributeData createVolume(String mediaId, int percentage) {
        LogModule.MediaAgent.info("AttributeUpdater","createVolume() : " + percentage);
        AttributeData attributeData = new AttributeData(
                "audioVolume",
                "volume",
                mediaId,
                new JsonPrimitive(percentage),
                ValueType.STRING
        );
        return attributeData;
    }



    /**
     * Returns four attributes in the order version, total count, current track id, playing; they
     * share a capability but have separate keys, so only the changed ones pass the filter.
     */
    public static List<AttributeData> createPlayListSummary(int totalCount, int version, String currentTrackId, boolean isPlaying) {
        LogModule.MediaAgent.info("AttributeUpdater","createPlayListSummary()");
        List<AttributeData> list = new ArrayList<>();
        list.add(createVersionSummary(version));
        list.add(createTotalCountSummary(totalCount));
        list.add(createCurrentTrackIdSummary(currentTrackId));
        list.add(createPlayingSummary(isPlaying));
        return list;
    }

    public static AttributeData createVersionSummary(int version) {
        LogModule.MediaAgent.info("AttributeUpdater","createMediaPresetsSummaryVersion()");
        AttributeData attributeData = new AttributeData(
                "samsungim.mediaPresetsSummary",
                "version",
                null,
                new JsonPrimitive(version),
                ValueType.INTEGER
        );
        return attributeData;
    }

    public static AttributeData createTotalCountSummary(int totalCount) {
        LogModule.MediaAgent.info("AttributeUpdater","createMediaPresetsSummaryTotalCount()");
        AttributeData attributeData = new AttributeData(
                "samsungim.mediaPresetsSummary",
                "totalCount",
                null,
                new JsonPrimitive(totalCount),
                ValueType.INTEGER
        );
        return attributeData;
    }

    public static AttributeData createCurrentTrackIdSummary(String currentTrackId) {
        LogModule.MediaAgent.info("AttributeUpdater","createMediaPresetsSummaryTrackId() : " + currentTrackId);
        AttributeData attributeData = new AttributeData(
                "samsungim.mediaPresetsSummary",
                "currentTrackId",
                null,
                new JsonPrimitive(currentTrackId),
                ValueType.STRING
        );
        return attributeData;
    }

    public static AttributeData createPlayingSummary(boolean playing) {
        LogModule.MediaAgent.info("AttributeUpdater","createmMediaPresetsSummaryPlaying()");
        AttributeData attributeData = new AttributeData(
                "samsungim.mediaPresetsSummary",
                "playing",
                null,
                new JsonPrimitive(playing),
                ValueType.BOOLEAN
        );
        return attributeData;
    }

    /**
     * create AttributeData for MediaPresetsPaging
     *
     * example
     * {
     *   offset: offset,
     *   tracks: [
     *     {
     *       trackId: track id,
     *       title: track title,
     *       artist: track artist,
     *       adult: adult flag,
     *       albumImageUrl: album image url,
     *       lock: lock flag
     *     },]
     * }
     *
     * @param trackList {@link PlaybackTrack}
     *
     * @return AttributeData {@link AttributeData}
     */
    public static AttributeData createMediaPresetsPaging(List<PlaybackTrack> trackList, int offset) {
        LogModule.MediaAgent.info("AttributeUpdater","createMediaPresetsPaging() : " + trackList.size() + " | " + offset);
        JsonArray tracks = new JsonArray();
        for (PlaybackTrack track : trackList) {
            JsonObject trackData = new JsonObject();
            trackData.add("trackId", new JsonPrimitive(track.getTrackId()));
            trackData.add("title", new JsonPrimitive(track.getTitle()));
            trackData.add("artist", new JsonPrimitive(track.getArtist()));
            trackData.add("adult", new JsonPrimitive(track.isAdult()));
            trackData.add("albumImageUrl", new JsonPrimitive(track.getAlbumImageUrl()));
            trackData.add("lock", new JsonPrimitive(track.isLocked()));
            tracks.add(trackData);
        }
        JsonObject data = new JsonObject();
        data.add("offset", new JsonPrimitive(offset));
        data.add("tracks", tracks);

        // Every page shares one key, so the filter compares a page only with the last page stored:
        // sending the same tracks at the same offset again is skipped, while a different offset or
        // track list is sent.
        AttributeData attributeData = new AttributeData(
                "samsungim.mediaPresetsPaging",
                "presets",
                null,
                data,
                ValueType.JSON_OBJECT
        );
        return attributeData;
    }




    // --------------------- Filter ---------------------

    /**
     * Filter multiple attributes
     * skip === already requested
     * skip === same value with previous
     *
     * @param attributeDataList list of {@link AttributeData}
     *
     * @return filtered AttributeData
     */
    private static List<AttributeData> filterAttributes(Context context, List<AttributeData> attributeDataList) {
        LogModule.MediaAgent.info("AttributeUpdater","filter()");
        List<AttributeData> filtered = new ArrayList<>();
        for (AttributeData data: attributeDataList) {
            if (data == null) {
                LogModule.MediaAgent.info("AttributeUpdater","filter() - null attribute");
                continue;
            }

            String key = getKey(data);

            // null when no request for this key is in flight.
            String requestingValue = pendingAttributes.get(key);
            // equals is called on the non-null toJson string, so a missing pending value just
            // fails this test.
            if (data.toJson().equals(requestingValue)) {
                LogModule.MediaAgent.info("AttributeUpdater","filter() - already requested : " + key);
                continue;
            }

            // The stored value is consulted only when nothing is in flight for the key. E.g. with
            // 50 stored, 40 pending and 50 new, the pending value differs, so 50 is sent again
            // rather than treated as a duplicate.
            if (TextUtils.isEmpty(requestingValue) && isDuplicate(context, data)) {
                LogModule.MediaAgent.info("AttributeUpdater","filter() - duplicated attribute : " + key);
                continue;
            }
            // The input order is kept for the entries that pass.
            filtered.add(data);
        }
        return filtered;
    }
}
