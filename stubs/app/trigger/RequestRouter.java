// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
package app.trigger;

import android.app.Application;
import android.content.Context;

import app.trigger.agent.service.core.context.provider.AppContextProvider;
import app.trigger.callback.CpActionHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes an action name to the handler registered for it. init must run before getInstance.
 */
public final class RequestRouter {
    private static RequestRouter instance;

    private final Context context;
    private final Map<String, CpActionHandler> handlers = new HashMap<>();
    private AppContextProvider appContextProvider;

    private RequestRouter(Context context) {
        this.context = context;
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new RequestRouter(application.getApplicationContext());
        }
    }

    public static synchronized RequestRouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RequestRouter.init was not called");
        }
        return instance;
    }

    public synchronized void registerHandler(String action, CpActionHandler handler) {
        handlers.put(action, handler);
    }

    public synchronized void setAppContextProvider(AppContextProvider provider) {
        this.appContextProvider = provider;
    }
}
