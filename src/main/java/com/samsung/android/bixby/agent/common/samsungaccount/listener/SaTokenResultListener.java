package com.samsung.android.bixby.agent.common.samsungaccount.listener;

/**
 * <b>{@link #onResult()}</b> is called when successfully done, else call {@link #onError(int)}.
 */

public interface SaTokenResultListener {
    /**
     * Carries no value; on failure only the int code is passed.
     */
    void onResult();

    void onError(int resultCode);
}
