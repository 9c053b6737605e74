// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class SearchResults implements Closeable {
    /** The stand-in index holds no documents, so every page is empty. */
    public ListenableFuture<List<SearchResult>> getNextPageAsync() {
        return Futures.immediateFuture(Collections.emptyList());
    }

    @Override
    public void close() {
    }
}
