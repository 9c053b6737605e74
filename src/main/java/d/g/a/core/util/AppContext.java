package d.g.a.core.util;

import android.content.Context;

/**
 * Static holder for the context that Tracker's constructor stores. getContext reads it through the
 * single static instance and returns null until setContext runs.
 */
public class AppContext {
    private static Context context;
    private static AppContext instance = new AppContext();

    public AppContext() {

    }

    public static Context getContext() {
        return instance.getInstanceContext();
    }

    public Context getInstanceContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
