// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

public final class AppSearchResult {
    public static final int RESULT_NOT_FOUND = 6;

    private AppSearchResult() {
    }
}
