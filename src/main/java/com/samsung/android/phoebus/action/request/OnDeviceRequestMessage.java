/*
 * Carries the three top-level parts of an on-device request and turns them into one JSON string;
 * only classes in this package can create it or set its app context and metadata event.
 */
package com.samsung.android.phoebus.action.request;

import com.samsung.android.phoebus.action.UserContext;
import com.samsung.android.phoebus.action.request.params.AppContextEvent;
import com.samsung.android.phoebus.action.request.params.MetadataEvent;

import com.google.gson.Gson;

public class OnDeviceRequestMessage {
    private AppContextEvent AppContextEvent;
    private MetadataEvent MetadataEvent;
    private UserContext UserContext;

    OnDeviceRequestMessage() {}

    public AppContextEvent getAppContextEvent() {
        return this.AppContextEvent;
    }

    public MetadataEvent getMetadataEvent() {
        return this.MetadataEvent;
    }

    /**
     * A new Gson writes each non-null field under its field name, so the JSON keys are the
     * capitalized AppContextEvent, MetadataEvent and UserContext.
     */
    public String getRequestString() {
        return new Gson().toJson(this);
    }

    OnDeviceRequestMessage setAppContextEvent(AppContextEvent appContextEvent) {
        this.AppContextEvent = appContextEvent;
        return this;
    }

    OnDeviceRequestMessage setMetadataEvent(MetadataEvent metadataEvent) {
        this.MetadataEvent = metadataEvent;
        return this;
    }

    public OnDeviceRequestMessage setUserContext(UserContext userContext) {
        this.UserContext = userContext;
        return this;
    }
}
