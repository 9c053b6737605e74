/*
 * Exposes account state through FeatureProvider as callables and runnables built on SaHelper. The
 * callables read the current state when they are called. The two runnables do nothing when
 * created; when run, they issue SaHelper requests and report through the consumer or listener they
 * captured. The class keeps no state, and each member delegates to SaHelper.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.bridge.FeatureProvider;
import com.samsung.android.bixby.callback.ValueConsumer;
import com.samsung.android.bixby.bridge.ResultListener;

import java.util.concurrent.Callable;

public final class SamsungAccountStateImpl implements FeatureProvider {

    /**
     * Enabled state follows SaHelper.isAccountAvailable(), which is a different check from the review
     * callable's test for stored account info.
     */
    @Override
    public Callable<Boolean> getEnabledCallable() {
        return SamsungAccountStateImpl::isSignedIn;
    }

    private static Boolean isSignedIn() {
        return SaHelper.isAccountAvailable();
    }

    @Override
    public Callable<Boolean> getReviewCallable() {
        return SamsungAccountStateImpl::hasAccountInfo;
    }

    private static Boolean hasAccountInfo() {
        return SaHelper.getSaInfo() != null;
    }

    @Override
    public Runnable createBooleanTask(final ValueConsumer<Boolean> listener) {
        // Each run calls fetchSaInfo again, so running the task twice gives the consumer two
        // answers.
        return () -> SamsungAccountStateImpl.checkAccountInfo(listener);
    }

    private static void checkAccountInfo(final ValueConsumer<Boolean> listener) {
        SaHelper.fetchSaInfo(saInfo -> notifyAccountInfo(listener, saInfo));
    }

    private static void notifyAccountInfo(ValueConsumer<Boolean> listener, SaInfo info) {
        // A null fetch result is reported as false, and any account info as true.
        listener.accept(info != null);
    }

    @Override
    public Runnable createListenerTask(final ResultListener listener) {
        return () -> SamsungAccountStateImpl.registerAccountCallback(listener);
    }

    private static void registerAccountCallback(final ResultListener listener) {
        // Token callbacks reach the listener unchanged, carrying only success or the error code
        // and never a token value.
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                listener.onResult();
            }

            @Override
            public void onError(int errCode) {
                listener.onError(errCode);
            }
        });
    }

    @Override
    public Callable<String> getLabelCallable() {
        return SamsungAccountStateImpl::fetchUserId;
    }

    private static String fetchUserId() {
        final SaInfo saInfo = SaHelper.getSaInfo();
        // Returns null when no account info is stored, so the label is null rather than empty.
        return saInfo == null ? null : saInfo.getUserId();
    }
}
