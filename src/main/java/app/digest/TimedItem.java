package app.digest;

/**
 * Item that carries a timestamp in addition to its key
 */

public class TimedItem extends DigestItem {

    private static final String CLASS_NAME = TimedItem.class.getSimpleName();

    private long timestamp = 0;

    protected TimedItem() {
        super();
    }

    /**
     * @param timestamp timestamp of TimedItem
     * @param keys      key of TimedItem
     */
    public TimedItem(final long timestamp,
                     final String keys) {
        super(keys);
        // The timestamp is only stored; compareTo ignores it, so sorting and hashing depend on the
        // key alone.
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(DigestItem anotherInstance) {
        return this.getKey().compareTo(anotherInstance.getKey());
    }
}
