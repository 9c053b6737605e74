// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.platformstorage;

import android.content.Context;

import androidx.appsearch.app.GlobalSearchSession;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class PlatformStorage {
    private PlatformStorage() {
    }

    public static ListenableFuture<GlobalSearchSession> createGlobalSearchSessionAsync(
            GlobalSearchContext context) {
        // Answers at once with a session that ignores the context and executor and reaches no
        // index, whereas the library opens the platform's AppSearch global session through the
        // given context.
        return Futures.immediateFuture(new GlobalSearchSession());
    }

    public static final class GlobalSearchContext {
        private final Context context;
        private final Executor workerExecutor;

        GlobalSearchContext(Context context, Executor workerExecutor) {
            this.context = context;
            this.workerExecutor = workerExecutor;
        }

        public Context getContext() {
            return context;
        }

        public Executor getWorkerExecutor() {
            return workerExecutor;
        }

        public static final class Builder {
            private final Context context;
            private Executor workerExecutor;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder setWorkerExecutor(Executor executor) {
                workerExecutor = executor;
                return this;
            }

            public GlobalSearchContext build() {
                return new GlobalSearchContext(context, workerExecutor);
            }
        }
    }
}
