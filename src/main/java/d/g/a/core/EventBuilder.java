/*
 * Collects a time window, a result callback and a type string into one EventParams object through
 * chained with-calls, which is then passed to Tracker.dispatch. Each builder owns a single params
 * instance. Later with-calls overwrite earlier values, and every getParams call returns that same
 * mutable object.
 */
package d.g.a.core;

import d.g.a.core.query.QueryCallback;

public class EventBuilder {
    private EventParams params;

    public EventBuilder() {
        params = new EventParams();
    }

    public EventParams getParams() {
        return params;
    }

    public EventBuilder withStart(long start) {
        params.setStart(start);
        return this;
    }

    public EventBuilder withEnd(long end) {
        params.setEnd(end);
        return this;
    }

    public EventBuilder withCallback(QueryCallback callback) {
        params.setCallback(callback);
        return this;
    }

    public EventBuilder withType(String type) {
        params.setType(type);
        return this;
    }

    /**
     * Non-static inner class, so each instance belongs to its builder. Start and end stay 0 until
     * set, and QueryTask treats 0 as a missing bound.
     */
    public class EventParams {
        private long start, end;
        private QueryCallback callback;
        private String type;

        public long getEnd() {
            return end;
        }

        public String getType() {return type;}

        public QueryCallback getCallback() {
            return callback;
        }

        public long getStart() {
            return start;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setType(String type) {this.type = type;}

        public void setCallback(QueryCallback callback) {
            this.callback = callback;
        }

        public void setStart(long start) {
            this.start = start;
        }
    }
}
