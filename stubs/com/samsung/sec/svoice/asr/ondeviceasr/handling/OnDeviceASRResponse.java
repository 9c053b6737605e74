// Stand-in for a result event of the maker's on-device speech SDK, which no registry serves: only
// the members this app uses. Reads "text", "confidence" and "latency" from the engine's JSON; a
// result that is not JSON is taken as the text itself.
package com.samsung.sec.svoice.asr.ondeviceasr.handling;

import com.samsung.sec.sr.spl.asr.AsrResult;

import org.json.JSONException;
import org.json.JSONObject;

public class OnDeviceASRResponse {
    public final String text;
    public final long latency;
    private final String json;
    private final double confidence;
    private final boolean isFinal;

    public OnDeviceASRResponse(AsrResult result) {
        json = result.getJson();
        isFinal = result.isFinal();
        String t = json;
        double c = 0;
        long l = 0;
        try {
            JSONObject o = new JSONObject(json);
            t = o.optString("text", "");
            c = o.optDouble("confidence", 0);
            l = o.optLong("latency", 0);
        } catch (JSONException | NullPointerException e) {
            // Not JSON: the whole result is the text.
        }
        text = t;
        confidence = c;
        latency = l;
    }

    public String getText() {
        return text;
    }

    public String getJson() {
        return json;
    }

    public double getConfidence() {
        return confidence;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
