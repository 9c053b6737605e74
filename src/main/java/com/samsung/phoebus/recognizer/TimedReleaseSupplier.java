/*
 * Each get asks the factory for an instance, activates it and restarts a release timer on one
 * shared daemon thread. When the timer fires, releaseIfIdle releases the instance if the idle
 * predicate holds, and otherwise waits another full delay. All three methods lock the supplier, so
 * a release never overlaps a get.
 */
package com.samsung.phoebus.recognizer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Hands out the factory's instance, activating it on every get, and releases it once it has stayed
 * idle for the given time after the last get (checked again later while it is still busy).
 */
public class TimedReleaseSupplier<T> implements Supplier<T> {
    /**
     * The thread is a daemon, so pending release checks do not keep the process alive; one thread
     * serves every supplier.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "TimedReleaseSupplier");
        thread.setDaemon(true);
        return thread;
    });

    private final Supplier<T> factory;
    private final Predicate<T> isIdle;
    private final Consumer<T> activate;
    private final Consumer<T> release;
    private final long releaseDelayMs;
    private T instance;
    private ScheduledFuture<?> pendingRelease;

    public TimedReleaseSupplier(Supplier<T> factory, Predicate<T> isIdle, Consumer<T> activate,
                                Consumer<T> release, long releaseDelayMs) {
        this.factory = factory;
        this.isIdle = isIdle;
        this.activate = activate;
        this.release = release;
        this.releaseDelayMs = releaseDelayMs;
    }

    @Override
    public synchronized T get() {
        T current = factory.get();
        activate.accept(current);
        instance = current;
        scheduleRelease();
        return current;
    }

    private synchronized void scheduleRelease() {
        if (pendingRelease != null) {
            // Cancelling the earlier check restarts the countdown from this get: with a 5000 ms
            // delay, gets at 0 and 3000 ms lead to a single check at 8000 ms.
            pendingRelease.cancel(false);
        }
        pendingRelease = TIMER.schedule(this::releaseIfIdle, releaseDelayMs, TimeUnit.MILLISECONDS);
    }

    private synchronized void releaseIfIdle() {
        // A check that runs after the release finds no instance and does nothing.
        if (instance == null) {
            return;
        }
        if (isIdle.test(instance)) {
            release.accept(instance);
            instance = null;
            pendingRelease = null;
        } else {
            scheduleRelease();
        }
    }
}
