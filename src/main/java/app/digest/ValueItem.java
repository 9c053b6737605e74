/*
 * Value key wrapper; items are sorted by comparing their key strings, so input order doesn't
 * change the hash.
 */
package app.digest;

/**
 * Represent a value.
 */

public class ValueItem extends app.digest.DigestItem {

    private static final String CLASS_NAME = ValueItem.class.getSimpleName();

    public ValueItem(String keys) {
        super(keys);
    }

    @Override
    public int compareTo(app.digest.DigestItem anotherInstance) {
        return this.getKey().compareTo(anotherInstance.getKey());
    }
}
