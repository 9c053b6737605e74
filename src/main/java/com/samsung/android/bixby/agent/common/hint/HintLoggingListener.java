/*
 * Callback that supplies the current hint logging value as a string.
 */
package com.samsung.android.bixby.agent.common.hint;

public interface HintLoggingListener {
    String getLoggingValue();
}
