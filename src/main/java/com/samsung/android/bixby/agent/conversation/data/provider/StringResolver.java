/*
 * Resolves an integer resource id to a string without the caller needing a Context.
 */
package com.samsung.android.bixby.agent.conversation.data.provider;

public interface StringResolver {
    String getString(int resId);
}
