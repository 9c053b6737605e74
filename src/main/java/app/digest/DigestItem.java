package app.digest;

/**
 * Represents an Item to be hashed
 */
public abstract class DigestItem implements Comparable<DigestItem> {

    private static final String CLASS_NAME = DigestItem.class.getSimpleName();

    /**
     * Key of this item, used for ordering and hashing
     */
    private String key = "";

    /**
     * Leaves the key as the empty string, which sorts before any other key.
     */
    protected DigestItem() {
        super();
    }

    /**
     * @param key DigestItem's key
     */
    public DigestItem(final String key) {
        super();
        this.key = key;
    }

    /**
     * @return DigestItem's key
     */
    public String getKey() {
        return key;
    }

    /**
     * Subclasses shown order by key alone; a null key throws on comparison.
     */
    @Override
    public abstract int compareTo(DigestItem anotherInstance);
}
