// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
package app.trigger.agent.service.core.context.provider;

/**
 * Supplies the app context, as a JSON string, that goes with a request.
 */
public interface AppContextProvider {
    String getAppContext();
}
