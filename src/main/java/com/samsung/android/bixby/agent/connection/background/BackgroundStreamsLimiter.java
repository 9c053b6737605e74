/*
 * Limits how many background requests run at once. Each request is queued as a Runnable in FIFO
 * order. A counter starts the head of the queue only while it is below the maximum. When a stream
 * finishes, its callback lowers the counter and at once tries to start the next queued request.
 * All queue and counter access happens while holding one lock.
 */
package com.samsung.android.bixby.agent.connection.background;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.session.Session;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BackgroundStreamsLimiter {
    public final BixbyRequestCreator mBixbyRequestCreator;
    public final BixbyRequestExecutorSupplier mBixbyRequestExecutorSupplier;
    public final RunnableStreamNumber mRunnableStreamNumber;

    public BackgroundStreamsLimiter(final BixbyRequestCreator bixbyRequestCreator,
                                    final BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                                    final int maxRunnableStreams) {
        mBixbyRequestCreator = bixbyRequestCreator;
        mBixbyRequestExecutorSupplier = bixbyRequestExecutorSupplier;
        mRunnableStreamNumber = new RunnableStreamNumber(maxRunnableStreams);
    }

    /**
     * Counts running streams. It is not synchronized itself and relies on callers holding the
     * limiter's lock.
     */
    public static class RunnableStreamNumber {
        public int mNumber;
        public final int mMaxRunnableStreams;
        /**
         * While true, inc never starts a request and dec only frees a slot without filling it.
         */
        public boolean mShackled;

        public RunnableStreamNumber(final int maxRunnableStreams) {
            mShackled = false;
            mNumber = 0;
            mMaxRunnableStreams = maxRunnableStreams;
        }

        /**
         * The count goes up only when the callable returns true. An exception is logged and
         * treated as false, so a failed start takes no slot.
         */
        public final void consume(final Callable<Boolean> c) {
            boolean res = false;
            try {
                res = c.call();
            } catch (Exception ex) {
                Log.CoreSvc.e("RunnableStreamNumber", "Exception during inc() function : " + ex);
            }
            if (res) {
                mNumber += 1;
            }
        }

        public void inc(final Callable<Boolean> c) {
            // For example, with a maximum of 2 and mNumber at 2, the new request stays queued
            // until a dec.
            if (mShackled || mNumber >= mMaxRunnableStreams) {
                return;
            }
            consume(c);
        }

        /**
         * Frees a slot and then tries to refill it from the queue. With mNumber at 2 and one
         * request waiting, mNumber drops to 1, the waiting request runs, and mNumber goes back to
         * 2. At 0 it only logs, so the count never goes negative.
         */
        public void dec(final Callable<Boolean> c) {
            if (mNumber > 0) {
                --mNumber;
                if (!mShackled) {
                    consume(c);
                }
            } else {
                Log.CoreSvc.e("RunnableStreamNumber", "What happens here? Try to decrease when mNumber == 0");
            }
        }
    }

    public final LinkedList<Runnable> mRequestExecutions = new LinkedList<>();
    /**
     * Takes the oldest queued request, runs it and returns true. An empty queue returns false, so
     * the count is unchanged.
     */
    public final Callable<Boolean> mExecuteRequest = () -> {
        if (mRequestExecutions.size() == 0) {
            return false;
        } else {
            mRequestExecutions.removeFirst().run();
            return true;
        }
    };

    /**
     * ReentrantLock lets a thread that already holds the lock take it again, so a nested
     * lockAndExecuteBlock on the same thread does not deadlock.
     */
    public final Lock lock = new ReentrantLock();

    public final void lockAndExecuteBlock(final Runnable block) {
        lock.lock();
        try {
            block.run();
        } finally {
            lock.unlock();
        }
    }

    public void addBackgroundRequest(final String conversationId,
                                     final HashMap<String, IBixbyStream> streamTable,
                                     final BixbyRequest request,
                                     final IBackgroundResponseCallBack callBack) {
        lockAndExecuteBlock(() -> {
            // The queued Runnable builds a fresh observer and event handler when it runs. Both use
            // the request's own id, so each stream reports under that id.
            mRequestExecutions.addLast(() -> {
                final boolean result = mBixbyRequestExecutorSupplier.get().sendBixbyRequest(streamTable, request, new BackgroundStreamObserver(
                        new BackgroundEventHandler(
                                conversationId,
                                streamTable,
                                request.getRequestId(),
                                mBixbyRequestCreator,
                                mBixbyRequestExecutorSupplier,
                                callBack),
                        mBixbyRequestCreator,
                        mBixbyRequestExecutorSupplier,
                        request.getRequestId(),
                        request.getFetchId(),
                        () -> lockAndExecuteBlock(() -> mRunnableStreamNumber.dec(mExecuteRequest))
                ));
                // The session hears of a start only when the send returns true. The slot is
                // counted in either case, because mExecuteRequest returns true once the Runnable
                // has run.
                if (result) {
                    Session.getInstance().onStartBackgroundRequest();
                }
            });
            // This starts the head of the queue, which may be an older waiting request rather than
            // the one just added.
            mRunnableStreamNumber.inc(mExecuteRequest);
        });
    }
}
