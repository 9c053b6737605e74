// Stand-in for the maker's diagnostic-monitor SDK, which no registry serves: only the members this app calls.
package com.sec.android.diagmonagent.log.provider;

import android.content.Context;

import org.json.JSONObject;

/**
 * Holds an event's name, log path, extra JSON and tag, each set by a chained setter that returns
 * this event, for its getters to read back.
 */
public class DiagMonEvent {
    private final Context context;
    private String eventName;
    private String logPath;
    private JSONObject extra;
    private String tag;

    public DiagMonEvent(Context context) {
        this.context = context;
    }

    public DiagMonEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public DiagMonEvent setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }

    public DiagMonEvent setExtra(JSONObject extra) {
        this.extra = extra;
        return this;
    }

    public DiagMonEvent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLogPath() {
        return logPath;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getTag() {
        return tag;
    }
}
