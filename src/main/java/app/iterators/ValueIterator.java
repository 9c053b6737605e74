/*
 * Moves index over a slice of an array (kind 0), or treats one value as a single-element sequence
 * (kind 1). It uses index, hasNext and hasPrevious inherited from IndexedIterator. next returns
 * the element at index and then advances, while previous steps back first and then returns, so
 * next followed by previous yields the same element. Either direction throws
 * NoSuchElementException once its bound check fails.
 */
package app.iterators;

import java.util.NoSuchElementException;

/**
 * Iterates over the elements of an array, or repeats a single element.
 */
public final class ValueIterator extends IndexedIterator
{
    public final int kind;
    public final Object source;

    /**
     * size goes to the parent as the bound; values is stored as given and is neither copied nor
     * checked against it.
     */
    public ValueIterator(final Object[] values, final int index, final int size) {
        super(index, size);

        kind = 0;
        source = values;
    }

    /**
     * The parent gets size 1, so value behaves as a one-element sequence.
     */
    public ValueIterator(final Object value, final int index) {
        super(index, 1);

        kind = 1;
        source = value;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0: {
                if (hasNext()) {
                    return ((Object[])source)[index++];
                }
                throw new NoSuchElementException();
            }
            default: {
                if (hasNext()) {
                    ++index;
                    return source;
                }
                throw new NoSuchElementException();
            }
        }
    }

    @Override
    public Object previous() {
        switch (kind) {
            case 0: {
                if (hasPrevious()) {
                    return ((Object[])source)[--index];
                }
                throw new NoSuchElementException();
            }
            default: {
                if (hasPrevious()) {
                    --index;
                    return source;
                }
                throw new NoSuchElementException();
            }
        }
    }
}
