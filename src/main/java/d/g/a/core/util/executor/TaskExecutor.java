package d.g.a.core.util.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import d.g.a.core.util.log.LogFacade;

/**
 * Runs tasks one at a time, in submission order, on one minimum-priority daemon thread, so a
 * pending task does not keep the JVM running.
 */
public class TaskExecutor {
    private static final String TAG = "a";

    /**
     * The executor is static, so each new TaskExecutor replaces it for all callers; getInstance
     * constructs only once.
     */
    private static ExecutorService executor;
    private static TaskExecutor instance;

    public TaskExecutor() {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.setDaemon(true);
                LogFacade.debug(TAG, "newThread on Executor");
                return thread;
            }
        });
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(final Task task) {
        // submit stores any exception thrown by the task in the returned Future, which is not kept
        // here, so a failing task leaves no report.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }
}
