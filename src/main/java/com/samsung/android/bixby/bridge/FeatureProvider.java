/*
 * Supplies the Callables and Runnables that FeatureBridge uses; FeatureBridge treats a null return
 * from any of these methods as absent.
 */
package com.samsung.android.bixby.bridge;

import com.samsung.android.bixby.callback.ValueConsumer;

import java.util.concurrent.Callable;

public interface FeatureProvider {

    Runnable createBooleanTask(ValueConsumer<Boolean> listener);

    Runnable createListenerTask(ResultListener listener);

    Callable<Boolean> getEnabledCallable();

    Callable<String> getLabelCallable();

    Callable<Boolean> getReviewCallable();
}
