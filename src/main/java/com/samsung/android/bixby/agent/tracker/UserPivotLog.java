/*
 * Room row for the user_pivot table, keyed by requestId, with eventType fixed to UserPivot.
 */
package com.samsung.android.bixby.agent.tracker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_pivot")
public class UserPivotLog {
    @PrimaryKey
    @NonNull
    public String requestId;

    public String eventType;
    public String userId;
    public String svcId;
    public String canTypeId;
    public String conversationId;
    public String capsuleId;
    public String previousRequestId;
    public String previousCapsuleId;
    public String utterance;
    public boolean isNoneOfCapsuleSelected;

    /**
     * Text fields start empty and isNoneOfCapsuleSelected starts false; after insert, only
     * capsuleId can be changed, through LogDao.updateCapsuleId.
     */
    public UserPivotLog(String requestId) {
        this.requestId = requestId;

        eventType = "UserPivot";

        userId = "";
        svcId = "";
        canTypeId = "";
        conversationId = "";
        capsuleId = "";
        previousRequestId = "";
        previousCapsuleId = "";
        utterance = "";

        isNoneOfCapsuleSelected = false;
    }
}
