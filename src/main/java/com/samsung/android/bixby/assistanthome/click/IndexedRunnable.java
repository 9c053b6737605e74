package com.samsung.android.bixby.assistanthome.click;

/**
 * A Runnable with information about the position
 */
public final class IndexedRunnable implements Runnable {
    /**
     * Receives the index when run
     */
    final IndexCallback callback;

    /**
     * The position passed to the callback
     */
    final int index;

    /**
     * Creates a runnable that passes the index to the callback
     *
     * @param callback Receives the index
     * @param index    The position of the item handled
     */
    public IndexedRunnable(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        callback.onIndex(index);
    }

    /**
     * Receives the index given at construction; every run passes that same index.
     */
    public interface IndexCallback {
        void onIndex(int index);
    }
}
