/*
 * Reads feature values and starts observation tasks through one FeatureProvider installed by
 * setProvider. Before a provider is set, or when it hands back a null Callable or Runnable, the
 * getters return null or false and the observe methods do nothing. Values come from calling the
 * provider's Callable synchronously on the caller's thread, and anything it throws reaches the
 * caller unchanged through sneakyThrow.
 */
package com.samsung.android.bixby.bridge;

import com.samsung.android.bixby.callback.ValueConsumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class FeatureBridge {

    public static final FeatureBridge INSTANCE = new FeatureBridge();

    private static FeatureProvider provider;

    private FeatureBridge() {
    }

    /**
     * Returns the provider's label, or null when there is no provider or no label Callable.
     */
    public static final String getLabel() {
        try {
            FeatureProvider provider = FeatureBridge.provider;
            if (provider == null) {
                return null;
            }
            Callable<String> labelCallable = provider.getLabelCallable();
            if (labelCallable == null) {
                return null;
            }
            return labelCallable.call();
        } catch (Throwable t) {
            // sneakyThrow never returns, so exceptions from getLabelCallable or call() leave as
            // they were, checked ones included; the throw keyword only completes the method's
            // flow.
            throw sneakyThrow(t);
        }
    }

    public static final boolean isBixbyEnabled() {
        try {
            FeatureProvider provider = FeatureBridge.provider;
            if (provider == null) {
                return false;
            }
            Callable<Boolean> callable = provider.getEnabledCallable();
            if (callable == null) {
                return false;
            }
            // A null Boolean from call() maps to false instead of failing on unboxing.
            Boolean isEnabled = callable.call();
            if (isEnabled == null) {
                return false;
            }
            return isEnabled;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Follows the same steps as the enabled check above, but with the review Callable.
     */
    public static final boolean isReviewEnabled() {
        try {
            FeatureProvider provider = FeatureBridge.provider;
            if (provider == null) {
                return false;
            }
            Callable<Boolean> reviewCallable = provider.getReviewCallable();
            if (reviewCallable == null) {
                return false;
            }
            Boolean isEnabled = reviewCallable.call();
            if (isEnabled == null) {
                return false;
            }
            return isEnabled;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final void observeBoolean(final ValueConsumer<Boolean> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        FeatureProvider provider = FeatureBridge.provider;
        if (provider == null) {
            return;
        }
        // The provider builds the task around the listener, and it runs right here on the calling
        // thread; a null task is skipped without notice.
        Runnable runnable = provider.createBooleanTask(listener);
        if (runnable != null) {
            runnable.run();
        }
    }

    public static final void observeEvents(final ResultListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        FeatureProvider provider = FeatureBridge.provider;
        if (provider == null) {
            return;
        }
        // Same pattern as observeBoolean, with a ResultListener.
        Runnable runnable = provider.createListenerTask(listener);
        if (runnable != null) {
            runnable.run();
        }
    }

    public static final void setProvider(final FeatureProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        FeatureBridge.provider = provider;
    }

    // Rethrows a checked exception from Callable.call() unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the rules for checked exceptions
        // let any Throwable through; the unchecked cast leaves the object itself unchanged.
        throw (T) thrown;
    }
}
