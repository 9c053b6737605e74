/*
 * Holds one event row read back from the provider: row id and timestamp from TimedEvent, plus
 * thread, type, package, event name and value, page name, raw body and two string maps. The
 * constructor parses both JSON strings at once, so getters return ready maps and callers never see
 * the raw text. QueryTask builds one of these per cursor row.
 */
package d.g.a.core.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import d.g.a.core.util.log.LogFacade;

public class LogEvent extends TimedEvent {
    private static final String TAG = "b";

    private String threadId;
    private String type;
    private String packageName;
    private String eventName;
    private long eventValue;
    private String pageName;
    private Map<String, String> customDimensions;
    private Map<String, String> settingInfo;
    private String body;

    public LogEvent(long id, long timestamp,
                    String threadId, String type, String packageName,
                    String eventName, long eventValue, String pageName,
                    String customDimensions, String settingInfo,
                    String body) {
        super(id, timestamp);
        this.threadId = threadId;
        this.type = type;
        this.packageName = packageName;
        this.eventName = eventName;
        this.eventValue = eventValue;
        this.pageName = pageName;
        // Neither map is ever null, because parseMap returns a new map even for null or malformed
        // input.
        this.customDimensions = parseMap(customDimensions);
        this.settingInfo = parseMap(settingInfo);
        this.body = body;
    }

    /**
     * Parses a flat JSON object string into a map of string values.
     * @param data json string, may be null
     * @return Map<String, String>, empty on null or unparsable input
     */
    private Map<String, String> parseMap(String data) {
        Map<String, String> map = new HashMap<>();
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                Iterator<String> iterator = json.keys();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // getString turns non-string values into their text, so {"a":1} yields "a"
                        // -> "1", and a nested object becomes its JSON text.
                        map.put(key, json.getString(key));
                    }
                }
            } catch (JSONException e) {
                // On a parse failure the method still returns the map, holding whatever entries
                // were put before the exception.
                LogFacade.error(TAG, "Json Parse Error");
            }
        }
        return map;
    }

    public Map<String, String> getCustomDimensions() {
        return customDimensions;
    }

    public String getEventName() {
        return eventName;
    }

    public long getEventValue() {
        return eventValue;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
