/*
 * Declares one predicate: whether a given scene name matches.
 */
package com.samsung.android.bixby.agent.scenes;

public interface SceneMatcher {

    boolean matches(String sceneName);
}
