/*
 * Carries the values for a preference-state request: the caller's capsule id, item id and state,
 * plus BixbyUtil.getCanId() and a new conversation id. All five fields are set once in the
 * constructor and only read afterwards.
 */
package com.samsung.android.bixby.companion.repository.common.network.query;

import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;

public class ParamForPrefState {
    String capsuleId;
    String canTypeId;
    String conversationId;
    String id;
    String state;

    public ParamForPrefState(String capsuleId, String id, String state) {
        this.capsuleId = capsuleId;
        this.canTypeId = BixbyUtil.getCanId();
        this.conversationId = BixbyUtil.createConversationId();
        this.id = id;
        this.state = state;
    }

    public String getCanTypeId() {
        return this.canTypeId;
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public String getId() {
        return this.id;
    }

    public String getState() {
        return this.state;
    }
}
