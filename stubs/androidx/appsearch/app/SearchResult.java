// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

import java.util.Collections;
import java.util.List;

public final class SearchResult {
    private final GenericDocument genericDocument;
    private final List<SearchResult> joinedResults;

    public SearchResult(GenericDocument genericDocument, List<SearchResult> joinedResults) {
        this.genericDocument = genericDocument;
        this.joinedResults = joinedResults != null ? joinedResults : Collections.emptyList();
    }

    public GenericDocument getGenericDocument() {
        return genericDocument;
    }

    public List<SearchResult> getJoinedResults() {
        return joinedResults;
    }
}
