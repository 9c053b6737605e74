/*
 * Path key wrapper; compareTo compares the key strings directly, so sorting gives the
 * lexicographic order used for hashing.
 */
package app.digest;

/**
 * Extension to represent a path.
 */

public class PathItem extends DigestItem {

    private static final String CLASS_NAME = PathItem.class.getSimpleName();

    protected PathItem() {
        super();
    }

    public PathItem(String keys) {
        super(keys);
    }

    @Override
    public int compareTo(DigestItem anotherInstance) {
        return this.getKey().compareTo(anotherInstance.getKey());
    }
}
