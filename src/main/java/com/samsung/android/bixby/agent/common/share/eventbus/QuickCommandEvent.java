/*
 * Bus event carrying a conversation id, assigned through its public field.
 */
package com.samsung.android.bixby.agent.common.share.eventbus;

public class QuickCommandEvent extends BusEvent {
    public String mConversationId;

    public String getConversationId() {
        return mConversationId;
    }
}
