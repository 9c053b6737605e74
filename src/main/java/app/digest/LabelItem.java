/*
 * Wraps a label key; items are ordered by plain String comparison of their keys, which decides the
 * order ItemListHasher concatenates them in.
 */
package app.digest;

/**
 * Label item implementation.
 */

public class LabelItem extends DigestItem {

    private static final String CLASS_NAME = LabelItem.class.getSimpleName();

    /**
     * @param keys label keys
     */
    public LabelItem(String keys) {
        super(keys);
    }

    @Override
    public int compareTo(DigestItem anotherInstance) {
        return this.getKey().compareTo(anotherInstance.getKey());
    }
}
