package d.g.a.core.event;

/**
 * Base for queried events, holding a row id and a timestamp; only the timestamp has a getter.
 */
public class TimedEvent {
    protected long id;
    protected long timestamp;

    public TimedEvent(long id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
