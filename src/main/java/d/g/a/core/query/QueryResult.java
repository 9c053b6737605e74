package d.g.a.core.query;

import java.util.List;

import d.g.a.core.event.TimedEvent;

/**
 * Pairs the provider's status code with the events from the rows after it; as QueryTask builds it,
 * a nonzero code comes with an empty list.
 */
public class QueryResult {
    private int resultCode;
    private List<TimedEvent> events;

    public QueryResult(int resultCode, List<TimedEvent> events) {
        this.resultCode = resultCode;
        this.events = events;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<TimedEvent> getEvents() {
        return events;
    }
}
