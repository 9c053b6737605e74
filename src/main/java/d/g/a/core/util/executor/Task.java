package d.g.a.core.util.executor;

/**
 * Unit of work that TaskExecutor runs on its background thread.
 */
public interface Task {
    void run();
}
