/*
 * Caches playback state in a private preferences file: a serialized PlayMenu per music service,
 * repeat and shuffle modes, the last played track, and the last used capsule and service. It also
 * keeps a per-capsule icon URL and name and a raw audio-item list. Writers use apply(), so values
 * land asynchronously. Readers return a default instead of null when a key was never written, such
 * as "" for ids or the OFF name for modes. Each PlayMenu round-trips through its toJson and its
 * String constructor.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.data.AudioItem;
import com.samsung.android.bixby.agent.mediaagent.reporting.RepeatMode;
import com.samsung.android.bixby.agent.mediaagent.reporting.ShuffleMode;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.PlayMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * PlayInfoCacheManager
 */

public class PlayInfoCache {
    private static final String TAG = "PlayInfoCacheManager";

    // Play info key
    private static final String FLO_PLAY_INFO = "flo";

    /**
     * These keys reuse the service names used in token storage, but they live in a separate
     * preferences file, so the two never clash.
     */
    private static final String GENIE_PLAY_INFO = "genie";

    private static final String MELON_PLAY_INFO = "melon";
    private static final String BUGS_PLAY_INFO = "bugs";
    /**
     * Holds the audio item list as the raw JSON string given to saveAudioItems.
     */
    private static final String BIXBY_AUDIO_ITEMS = "bixbyAudio";

    private static final String PLAYBACK_STATE = "playback_state";

    private static final String LAST_PLAYED_TRACK_ID = "last_played_track_id";
    private static final String REPEAT_MODE = "repeat_mode";
    private static final String SHUFFLE_MODE = "shuffle_mode";
    private static final String LAST_USED_CAPSULE_ID = "last_used_capsule_id";
    private static final String LAST_USED_CP = "last_used_cp";


    // Capsule info key
    private static final String CAPSULE_ICON_URL = "capsule_icon_url";
    /**
     * Capsule keys are prefixes: the capsule id is appended after an underscore, giving one pair
     * of entries per capsule.
     */
    private static final String CAPSULE_NAME = "capsule_name";

    private static void writePlayInfo(Context context, String cpName, PlayMenu playInfo) {
        // The whole PlayMenu is stored as one JSON string under the service key, replacing any
        // earlier entry.
        String json = playInfo.toJson();
        editor(context).putString(cpName, json).apply();
    }

    private static PlayMenu readPlayInfo(Context context, String cpName) {
        // A service that was never saved yields "", which is passed to the PlayMenu constructor
        // just as the fallback is. The fallback object is built on every call because orElse
        // evaluates its argument eagerly.
        return Optional.ofNullable(preferences(context))
                .map(prefs ->prefs.getString(cpName, ""))
                .map(PlayMenu::new)
                .orElse(new PlayMenu(""));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("PlayInfoCacheManager", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor(Context context) {
        return preferences(context).edit();
    }

    public static void savePlaybackState(Context context, int state) {
        editor(context).putInt(PLAYBACK_STATE, state).apply();
    }

    public static void saveFloPlayInfo(Context context, PlayMenu playInfo) {
        writePlayInfo(context, FLO_PLAY_INFO, playInfo);
    }

    public static PlayMenu getFloPlayInfo(Context context) {
        return readPlayInfo(context, FLO_PLAY_INFO);
    }

    public static void saveGeniePlayInfo(Context context, PlayMenu playInfo) {
        writePlayInfo(context, GENIE_PLAY_INFO, playInfo);
    }

    public static PlayMenu getGeniePlayInfo(Context context) {
        return readPlayInfo(context, GENIE_PLAY_INFO);
    }

    public static void saveMelonPlayInfo(Context context, PlayMenu playInfo) {
        writePlayInfo(context, MELON_PLAY_INFO, playInfo);
    }

    public static PlayMenu getMelonPlayInfo(Context context) {
        return readPlayInfo(context, MELON_PLAY_INFO);
    }

    public static void saveBugsPlayInfo(Context context, PlayMenu playInfo) {
        writePlayInfo(context, BUGS_PLAY_INFO, playInfo);
    }

    public static PlayMenu getBugsPlayInfo(Context context) {
        return readPlayInfo(context, BUGS_PLAY_INFO);
    }

    public static void saveLastPlayedTrackId(Context context, String trackId) {
        editor(context).putString(LAST_PLAYED_TRACK_ID, trackId).apply();
    }

    public static void saveRepeatMode(Context context, String repeatMode) {
        editor(context).putString(REPEAT_MODE, repeatMode).apply();
    }

    public static void saveShuffleMode(Context context, String shuffleMode) {
        editor(context).putString(SHUFFLE_MODE, shuffleMode).apply();
    }

    public static void updateCapsuleMetadata(Context context, String capsuleId, String iconUrl, String name) {
        // Both values must be non-empty, so an update never stores half a pair; a skipped call
        // leaves any earlier entries in place.
        if (TextUtils.isEmpty(iconUrl) || TextUtils.isEmpty(name)) {
            LogModule.MediaAgent.info(TAG, "updateCapsuleMetadata just return");
            return;
        }
        // For capsule id "abc" the keys are "capsule_icon_url_abc" and "capsule_name_abc", written
        // together by one editor.
        editor(context).putString(CAPSULE_ICON_URL + "_" + capsuleId, iconUrl)
                .putString(CAPSULE_NAME + "_" + capsuleId, name)
                .apply();
    }

    public static void updateLastUsedCapsuleId(Context context, String capsuleId) {
        LogModule.MediaAgent.info(TAG, "updateLastUsedCapsuleId : " + capsuleId);
        // getLastUsedCapsuleId reads this back, with "" as its default.
        editor(context).putString(LAST_USED_CAPSULE_ID, capsuleId).apply();
    }

    public static void updateLastUsedCp(Context context, String cp) {
        LogModule.MediaAgent.info(TAG, "updateLastUsedCp: " + cp);
        editor(context).putString(LAST_USED_CP, cp).apply();
    }

    public static String getRepeatMode(Context context) {
        // A missing value defaults to the enum constant name "OFF", so callers compare against
        // name() strings.
        return preferences(context).getString(REPEAT_MODE, RepeatMode.OFF.name());
    }

    public static String getShuffleMode(Context context) {
        return preferences(context).getString(SHUFFLE_MODE, ShuffleMode.OFF.name());
    }

    public static String getLastPlayedTrackId(Context context) {
        return preferences(context).getString(LAST_PLAYED_TRACK_ID, "");
    }

    public static String getCapsuleIconUrl(Context context, String capsuleId) {
        // Reads with the same underscore-suffixed key as updateCapsuleMetadata; an unknown capsule
        // gives "".
        return preferences(context).getString(CAPSULE_ICON_URL + "_" + capsuleId, "");
    }

    public static String getCapsuleName(Context context, String capsuleId) {
        return preferences(context).getString(CAPSULE_NAME + "_" + capsuleId, "");
    }

    public static String getLastUsedCapsuleId(Context context) {
        return preferences(context).getString(LAST_USED_CAPSULE_ID, "");
    }

    public static String getLastUsedCp(Context context) {
        return preferences(context).getString(LAST_USED_CP, "");
    }

    public static void saveAudioItems(Context context, String audioItems) {
        // Stored as given without parsing; getAudioItems turns it into AudioItem objects on each
        // read.
        editor(context).putString(BIXBY_AUDIO_ITEMS, audioItems).apply();
    }

    /**
     * Nothing saved reads as an empty list, and a null from convert yields a new empty list, so
     * callers never get null.
     */
    public static List<AudioItem> getAudioItems(Context context) {
        return Optional.ofNullable(preferences(context))
                .map(prefs -> prefs.getString(BIXBY_AUDIO_ITEMS, "[]"))
                .map(AudioItem::convert)
                .orElse(new ArrayList<>());
    }
}
