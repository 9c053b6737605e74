/*
 * Common view of app, situation and system contexts, each exposing a name.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data.context;

public interface HintContext {

    String getName();
}
