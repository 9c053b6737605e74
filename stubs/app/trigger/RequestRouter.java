// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
package app.trigger;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.trigger.agent.service.core.context.provider.AppContextProvider;
import app.trigger.callback.CpActionHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Routes an action name to the handler registered for it. init must run before getInstance.
 * The app's CapsuleProvider hands each call to route.
 */
public final class RequestRouter {
    private static final int STATUS_NO_HANDLER = -1;
    private static final int STATUS_NO_RESULT = -2;
    private static final long RESULT_WAIT_SECONDS = 25;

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

    /**
     * Runs the handler registered for the action with the call's arguments and answers with its
     * result ("result", status 0), or with an error status when no handler is registered or none
     * answers in time. "getAppContext" answers the app context provider's context.
     */
    Bundle route(String action, Bundle arguments) {
        Bundle answer = new Bundle();
        CpActionHandler handler;
        synchronized (this) {
            handler = handlers.get(action);
            if ("getAppContext".equals(action) && appContextProvider != null) {
                answer.putString("appContext", appContextProvider.getAppContext());
                return answer;
            }
        }
        if (handler == null) {
            TriggerLogger.log("RequestRouter", "no handler for " + action);
            answer.putInt("status_code", STATUS_NO_HANDLER);
            answer.putString("status_message", "no handler for " + action);
            return answer;
        }
        CompletableFuture<String> result = new CompletableFuture<>();
        handler.executeAction(context, action, arguments, result::complete);
        try {
            answer.putString("result", result.get(RESULT_WAIT_SECONDS, TimeUnit.SECONDS));
            answer.putInt("status_code", 0);
        } catch (Exception e) {
            answer.putInt("status_code", STATUS_NO_RESULT);
            answer.putString("status_message", "no result from " + action + ": " + e);
        }
        return answer;
    }
}
