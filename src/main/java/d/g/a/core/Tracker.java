/*
 * Routes built parameters by their type string to background work: "DQA" queues a SendTask and the
 * other listed value queues a QueryTask, both on the shared single-thread TaskExecutor. The first
 * getInstance call stores its context and publishes it through AppContext; later calls return that
 * same instance and ignore their argument.
 */
package d.g.a.core;

import android.content.Context;

import d.g.a.core.task.QueryTask;
import d.g.a.core.task.SendTask;
import d.g.a.core.util.AppContext;
import d.g.a.core.util.executor.TaskExecutor;

public class Tracker {
    private static volatile Tracker instance;
    private final Context context;

    private Tracker(Context ctx) {
        context = ctx;
        // Makes the context reachable process-wide through AppContext.
        AppContext.setContext(context);
    }

    public static Tracker getInstance(Context ctx) {
        if (instance == null) {
            synchronized (Tracker.class) {
                if (instance == null) {
                    instance = new Tracker(ctx);
                }
            }
        }
        return instance;
    }

    public void dispatch(EventBuilder.EventParams params) {
        String type = params.getType();
        // Switching on a null String throws NullPointerException, so params without a type are
        // dropped here; unlisted type strings fall to the empty default.
        if (type == null) return;
        switch (type) {
            case "DQA":
                TaskExecutor.getInstance().execute(
                        new SendTask(context, params)
                );
                break;
            case "SamsungAnalytics":
                TaskExecutor.getInstance().execute(
                        new QueryTask(context, params)
                );
                break;
            default:
        }
    }
}
