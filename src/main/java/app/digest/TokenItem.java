/*
 * Token key wrapper ordered by String comparison of keys, giving ItemListHasher a stable,
 * order-independent concatenation of the same set of tokens.
 */
package app.digest;

/**
 * Token item implementation.
 */

public class TokenItem extends DigestItem {

    private static final String CLASS_NAME = TokenItem.class.getSimpleName();

    protected TokenItem() {
        super();
    }

    /**
     * @param keys TokenItem's key.
     */
    public TokenItem(String keys) {
        super(keys);
    }

    @Override
    public int compareTo(DigestItem anotherInstance) {
        return this.getKey().compareTo(anotherInstance.getKey());
    }
}
