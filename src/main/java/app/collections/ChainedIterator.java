/*
 * A final CompositeIterator subclass that only forwards both constructor arguments to its parent.
 */
package app.collections;

public final class ChainedIterator extends CompositeIterator {

    public ChainedIterator(IterationScope cursors, CursorIterator[] flags) {
        super(cursors, flags);
    }

}
