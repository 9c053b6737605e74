/*
 * Acts as a Consumer of log elements that appends each accepted element to the tail of a public
 * LinkedList queue, so other code can read them in arrival order.
 */
package com.samsung.phoebus.utils;

import java.util.LinkedList;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class AsyncLogDog implements Consumer<LogDog.LogDogElements> {

    public final Queue<LogDog.LogDogElements> mQueue = new LinkedList<>();

    public AsyncLogDog(Supplier<Consumer<LogDog.LogDogElements>> supplier) {
    }

    @Override
    public void accept(LogDog.LogDogElements elements) {
        mQueue.offer(elements);
    }
}
