// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.observer;

public final class ObserverSpec {
    ObserverSpec() {
    }

    public static final class Builder {
        public ObserverSpec build() {
            return new ObserverSpec();
        }
    }
}
