/*
 * Request variant carrying a list of wakeupless type strings, built by Request.Builder.build()
 * with prior request id "0"; toString puts the base Request fields inside its own braces.
 */
package com.samsung.android.nlu.action.data.request;

import java.util.List;

class WakeupLessRequest extends Request {
    private List<String> wakeuplessType;

    public WakeupLessRequest(String utterance, String conversationId, String requestId, String priorRequestId, List<String> wakeuplessType) {
        super(utterance, conversationId, requestId, priorRequestId);
        // Keeps the given list reference as is.
        this.wakeuplessType = wakeuplessType;
    }

    public List<String> getWakeuplessType() {
        return wakeuplessType;
    }

    @Override
    public String toString() {
        return "WakeupLessRequest{" +
                super.toString() +
                ", wakeuplessType=" + wakeuplessType +
                '}';
    }
}
