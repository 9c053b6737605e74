/*
 * Models a language request holding an utterance and its conversation, request and prior-request
 * ids. Callers create one through the nested Builder, which collects either wakeupless types or
 * clickable items. build() then returns a WakeupLessRequest or a ClickableRequest to match. Each
 * subclass's toString wraps this class's toString.
 */
package com.samsung.android.nlu.action.data.request;

import java.util.ArrayList;
import java.util.List;

public class Request {
    private String utterance;
    private String conversationId;
    private String requestId;
    private String priorRequestId;

    /**
     * Package-private, so code outside this package cannot call it and must go through the
     * Builder.
     */
    Request(String utterance, String conversationId, String requestId, String priorRequestId) {
        this.utterance = utterance;
        this.conversationId = conversationId;
        this.requestId = requestId;
        this.priorRequestId = priorRequestId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getPriorRequestId() {
        return priorRequestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUtterance() {
        return utterance;
    }

    @Override
    public String toString() {
        return "Request{" +
                "utterance='" + utterance + '\'' +
                ", conversationId='" + conversationId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", priorRequestId='" + priorRequestId + '\'' +
                '}';
    }

    public static class Builder {
        private String utterance;
        private String requestId;
        private String conversationId;
        private List<String> wakeuplessTypes = new ArrayList<>();
        private List<ClickableItem> clickableItems = new ArrayList<>();

        /**
         * Takes requestId before conversationId, the reverse of the Request constructor order;
         * build() passes them back in the right places.
         */
        public Builder(String utterance, String requestId, String conversationId) {
            this.utterance = utterance;
            this.requestId = requestId;
            this.conversationId = conversationId;
        }

        /**
         * Each call appends, so two calls give a ClickableRequest holding two items in call order.
         */
        public Builder addClickableItem(String text, String uri) {
            clickableItems.add(new ClickableItem(text, uri));
            return this;
        }


        public Builder addWakeupLessType(String wakeuplessType) {
            wakeuplessTypes.add(wakeuplessType);
            return this;
        }


        // Exactly one of wakeuplessTypes or clickableItems must be set; prior request id is always "0".
        public Request build() {
            // Both lists start empty, so at least one add call must come before build().
            if (wakeuplessTypes.isEmpty() && clickableItems.isEmpty()) {
                throw new IllegalArgumentException("Must set one of wakeuplessTypes or clickableItems");
            } else if (!wakeuplessTypes.isEmpty() && !clickableItems.isEmpty()) {
                throw new IllegalArgumentException("Must NOT set together wakeuplessTypes and clickableItems");
            } else {
                // The builder's own list is handed to the request, not a copy, so adding through
                // this builder after build() also changes the built request.
                if (!wakeuplessTypes.isEmpty()) {
                    return new WakeupLessRequest(utterance, conversationId, requestId, "0",
                            wakeuplessTypes);
                } else {
                    return new ClickableRequest(utterance, conversationId, requestId, "0",
                            clickableItems);
                }
            }
        }
    }
}
