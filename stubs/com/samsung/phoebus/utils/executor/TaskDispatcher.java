// Stand-in for the task dispatcher of the maker's speech platform (phoebus), which no registry
// serves: only the members this app calls. Runs tasks on the scheduled pool it wraps.
package com.samsung.phoebus.utils.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskDispatcher implements Executor {
    private final ScheduledExecutorService pool;

    private TaskDispatcher(ScheduledExecutorService pool) {
        this.pool = pool;
    }

    public static TaskDispatcher create(ScheduledExecutorService pool) {
        return new TaskDispatcher(pool);
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
