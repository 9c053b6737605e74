/*
 * Wraps one VivResponse as an event, stamped with the wall-clock time it was created, plus an
 * optional request ID and fetch ID. The nested Builder collects those optional values and copies
 * them onto the event only when they differ from their unset defaults, -1 and null.
 */
package com.samsung.android.bixby.agent.event;

import com.samsung.android.bixby.agent.bus.BixbyEventData;
import com.samsung.android.bixby.agent.model.BixbyEventModel;
import com.tellerix.protos.viv.VivResponse;

public class BixbyEvent implements BixbyEventModel, BixbyEventData {

    public final VivResponse event;
    public final long timestamp;
    /**
     * -1 means no request ID was assigned; the constructor sets it, and Builder.build leaves it
     * unless another value was given.
     */
    public long requestId;
    public String fetchId;

    public BixbyEvent(VivResponse vivResponse) {
        this.event = vivResponse;
        this.requestId = -1;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public VivResponse getPlatformEvent() {
        return event;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        // Type and event name are both the enum constant name of the response's populated oneof
        // case.
        return event.getTypeCase().name();
    }

    public String getEventName() {
        // you can add custom logic here to extract event key from vivEvent
        return event.getTypeCase().name();
    }

    public String getFetchId() {
        return fetchId;
    }

    public void setFetchId(String fetchId) {
        this.fetchId = fetchId;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        public final VivResponse vivResponse;
        public long requestId;
        public String fetchId;

        public Builder(VivResponse vivResponse) {
            this.requestId = -1;
            this.fetchId = null;
            this.vivResponse = vivResponse;
        }

        public Builder setRequestId(long requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setRequestId(String requestId) {
            // Long.parseLong throws NumberFormatException for null or non-numeric text, so "42"
            // gives 42 but "abc" throws.
            this.requestId = Long.parseLong(requestId);
            return this;
        }

        public Builder setFetchId(String fetchId) {
            this.fetchId = fetchId;
            return this;
        }

        public BixbyEvent build() {
            // The timestamp is taken here, when build is called, not when the Builder was created.
            BixbyEvent event = new BixbyEvent(this.vivResponse);
            if (requestId != -1) {
                event.setRequestId(requestId);
            }
            if (fetchId != null) {
                event.setFetchId(fetchId);
            }
            return event;
        }
    }
}
