/*
 * Name key wrapper ordered lexicographically by key, so names sort into a fixed sequence before
 * ItemListHasher concatenates and hashes them.
 */
package app.digest;

/**
 * Name item implementation.
 */
public class NameItem extends DigestItem {

    private static final String CLASS_NAME = NameItem.class.getSimpleName();

    protected NameItem() {
        super();
    }

    /**
     * @param keys NameItem's key.
     */
    public NameItem(String keys) {
        super(keys);
    }

    @Override
    public int compareTo(final DigestItem anotherInstance) {
        return this.getKey().compareTo(anotherInstance.getKey());
    }
}
