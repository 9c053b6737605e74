/*
 * Builds an event hit map that stores the event name, value, page name and custom dimensions under
 * short keys. build() adds the "ev" type tag and then lets the base class add the timestamp.
 */
package app.analytics;

import android.text.TextUtils;

import app.analytics.internal.data.MapJson;
import app.analytics.internal.util.Logger;

import java.util.Map;

public class EventBuilder extends HitBuilder<EventBuilder> {
    @Override
    protected EventBuilder self() {
        return this;
    }

    @Override
    public Map<String, String> build() {
        // The missing name is reported, and the code then goes on to add the type tag and
        // timestamp.
        if (!params.containsKey("en")) {
            Logger.reportFailure("Failure to build Log : Event name cannot be null");
        }
        addParam("t", "ev");
        return super.build();
    }

    public EventBuilder addCustomDimensions(Map<String, String> customDimensions) {
        // MapJson converts the dimensions, and Logger flattens them into one two-level delimited
        // string stored under a single key.
        String dimensions = Logger.toDelimitedString(
                MapJson.convert(customDimensions), Logger.Depth.TWO_DEPTH);
        addParam("cd", dimensions);
        return this;
    }

    public EventBuilder setEventName(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            Logger.reportFailure("Failure to build Log : Event name cannot be null");
        }
        // An empty or null name is stored after the report, so "en" becomes present and build()
        // does not report it again.
        addParam("en", eventName);
        return this;
    }

    public EventBuilder setEventValue(long eventValue) {
        addParam("ev", String.valueOf(eventValue));
        return this;
    }

    public EventBuilder setPageName(String pageName) {
        // An empty page name is dropped without a report, unlike an empty event name.
        if (!TextUtils.isEmpty(pageName)) {
            addParam("pn", pageName);
        }
        return self();
    }
}
