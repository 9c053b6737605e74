/*
 * Room row for the runestone table, keyed by requestId, with eventType fixed to Runestone.
 */
package com.samsung.android.bixby.agent.tracker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "runestone")
public class RunestoneLog {
    @PrimaryKey
    @NonNull
    public String requestId;

    public String eventType;
    public String userId;
    public String svcId;
    public String canTypeId;
    public String conversationId;
    public String modelId;
    public String serverRegion;
    public String clientVersion;
    public String time;
    public String place;
    public String occasion;

    /**
     * Every text field starts as an empty string rather than null, so a row inserted before any
     * field is set stores blanks.
     */
    public RunestoneLog(String requestId) {
        this.requestId = requestId;

        eventType = "Runestone";

        userId = "";
        svcId = "";
        canTypeId = "";
        conversationId = "";
        modelId = "";
        serverRegion = "";
        clientVersion = "";
        time = "";
        place = "";
        occasion = "";
    }
}
