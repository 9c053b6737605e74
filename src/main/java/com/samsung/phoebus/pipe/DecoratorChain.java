/*
 * Base for a singly linked chain of write interceptors. Each link holds its successor, passes
 * bytes on with writeNext, and forwards complete and close down the chain.
 */
package com.samsung.phoebus.pipe;

import java.util.Optional;

/**
 * The class which implements the Chain of Responsibility pattern.
 */
public abstract class DecoratorChain implements ByteWriteInterceptor, AutoCloseable {
    public DecoratorChain mNext;

    public final DecoratorChain setNext(DecoratorChain next) {
        this.mNext = next;
        return this;
    }

    public DecoratorChain getNext() {
        return mNext;
    }

    /**
     * Returns 0 at the last link; otherwise returns the successor's result for the whole array.
     */
    public int writeNext(byte[] bytes, int flags) {
        return Optional.ofNullable(mNext)
                .map(next -> next.write(bytes, flags))
                .orElse(0);
    }

    public void complete() {
        if (mNext != null) {
            mNext.complete();
        }
    }

    /**
     * An exception from the next link's close is printed, not rethrown, so close never throws to
     * its caller.
     */
    @Override
    public void close() {
        try {
            if (mNext != null) {
                mNext.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public boolean hasNext() { return this.mNext != null; }
}
