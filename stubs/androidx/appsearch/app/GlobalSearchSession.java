// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

import androidx.appsearch.observer.ObserverCallback;
import androidx.appsearch.observer.ObserverSpec;

import java.io.Closeable;
import java.util.concurrent.Executor;

public class GlobalSearchSession implements Closeable {
    public SearchResults search(String queryExpression, SearchSpec searchSpec) {
        return new SearchResults();
    }

    public void registerObserverCallback(String targetPackageName, ObserverSpec spec,
            Executor executor, ObserverCallback observer) throws AppSearchException {
    }

    public void unregisterObserverCallback(String targetPackageName, ObserverCallback observer)
            throws AppSearchException {
    }

    @Override
    public void close() {
    }
}
