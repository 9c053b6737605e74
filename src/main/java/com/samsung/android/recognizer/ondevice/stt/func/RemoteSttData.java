/*
 * Wraps a bundle produced by the remote recognizer as an SttResult, looking up most fields by key
 * on each call. The constructor computes the derived state: an extras bundle with input and
 * consumed audio durations, plus the ePlmSync string and resource versions parsed from the
 * itn_json field. Sentence lists arrive already split by the caller, and timestamps are read as
 * parallel begin and end int arrays.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.utils.Logger2;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteSttData implements SttResult {
    private final String TAG = "RemoteSttData";
    private final Bundle results;
    /**
     * Filled from the versions object inside itn_json; left empty when that object or the JSON is
     * missing.
     */
    private final Bundle versions = new Bundle();
    private final Bundle mExtras = new Bundle();

    /**
     * Stays empty unless itn_json parses and holds ePlmSync.
     */
    private String ePlmSync = "";
    private final List<String> immutableSentences;
    private final List<String> mutableSentences;

    /**
     * Passes 30 as the second argument to the two-argument getDebugText.
     */
    public String getDebugText(String text) {
        return getDebugText(text, 30);
    }

    public RemoteSttData(Bundle bundle, long inputDuration, List<String> immutables, List<String> mutables) {
        results = bundle;
        immutableSentences = immutables;
        mutableSentences = mutables;

        mExtras.putLong("inputAudioDuration", inputDuration);
        // audio_length is a double scaled by 1000 and rounded, so 0.4567 becomes 457; a missing
        // key gives 0.
        long audioDuration = Math.round(bundle.getDouble("audio_length", 0) * 1000);
        mExtras.putLong("consumedAudioDuration", audioDuration);

        Logger2.log(Log.INFO, TAG, "extras", mExtras);

        try {
            // A missing itn_json yields an empty string, which JSONObject rejects; the
            // JSONException is only logged, leaving ePlmSync and versions empty.
            JSONObject resourceJson = new JSONObject(results.getString("itn_json", ""));
            ePlmSync = resourceJson.optString("ePlmSync", "");
            JSONObject versionObj = resourceJson.optJSONObject("versions");
            if (versionObj != null) {
                // Each version value is copied as a string, whatever its JSON type.
                versionObj.keys().forEachRemaining(key -> {
                    versions.putString(key, versionObj.optString(key));
                });
            }
        } catch (JSONException e) {
            Logger2.error(TAG, "error while parsing json", e.getMessage());
        }
    }

    @Override
    public String getAsrRawText() {
        return results.getString("extraToken");
    }

    @Override
    public String getExtHypothesis() {
        return results.getString("extHypothesis");
    }

    @Override
    public Bundle getExtras() {
        return mExtras;
    }

    @Override
    public List<String> getImmutableSentences() {
        // A final result with no segmented sentences falls back to a one-element, fixed-size list
        // holding the ITN text.
        if (isLast() && immutableSentences.isEmpty()) {
            return Arrays.asList(getText());
        }
        return immutableSentences;
    }

    @Override
    public String getJsonResult() {
        return results.getString("asr_json", "");
    }

    @Override
    public int getLatency() {
        // Latency and score are not read from the bundle and are always 0, and isReliable is
        // always true.
        return 0;
    }

    @Override
    public String getMetadata() {
        return results.getString("metaData");
    }

    @Override
    public List<String> getMutableSentences() {
        return mutableSentences;
    }

    @Override
    public String getPlmHit() {
        return results.getString("ePlmHit");
    }

    @Override
    public String getPlmSync() {
        return ePlmSync;
    }

    @Override
    public String getRawText() {
        return results.getString("rawText");
    }

    @Override
    public Bundle getResourceVersion() {
        return versions;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public String getText() {
        return results.getString("itnText");
    }

    @Override
    public String getTimingInfo() {
        // Builds begin_to_end pairs separated by spaces, for example 100_to_250 300_to_420 with a
        // trailing space; end must be at least as long as begins.
        int[] begins = results.getIntArray("timestamp.begin");
        int[] end = results.getIntArray("timestamp.end");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < begins.length; i++) {
            sb.append(begins[i])
                    .append("_to_")
                    .append(end[i])
                    .append(" ");
        }

        return sb.toString();
    }

    @Override
    public List<Integer> getTimingInfos() {
        // Flattens the pairs into one list, begin then end, so the example above gives [100, 250,
        // 300, 420].
        int[] begins = results.getIntArray("timestamp.begin");
        int[] end = results.getIntArray("timestamp.end");

        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < begins.length; i++) {
            list.add(begins[i]);
            list.add(end[i]);
        }

        return list;
    }

    @Override
    public boolean hasSlot() {
        return results.getBoolean("has_slot", false);
    }

    @Override
    public boolean isClmLoaded() {
        return results.getBoolean("eLoadClm", false);
    }

    /**
     * Missing invalidWakeup or rejected keys read as false.
     */
    @Override
    public boolean isInvalidWakeup() {
        return results.getBoolean("invalidWakeup");
    }

    @Override
    public boolean isLast() {
        String type = "RESULT_TYPE";
        return results.getInt(type, 0) == 1;
    }

    @Override
    public boolean isPlmLoaded() {
        return results.getBoolean("eLoadPlm", false);
    }

    @Override
    public boolean isRejected() {
        return results.getBoolean("rejected");
    }

    @Override
    public boolean isReliable() {
        return true;
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "isLast=" + isLast() + "," +
                " itnText=" + getDebugText(getText()) + ", " +
                "rejected=" + isRejected() + "," +
                " invalidWakeup=" + isInvalidWakeup() + "," +
                " has_slot=" + hasSlot() + "," +
                " extHypothesis=" + getDebugText(getExtHypothesis()) + "," +
                " timestamp=" + getTimingInfo() +
                '}';
    }
}
