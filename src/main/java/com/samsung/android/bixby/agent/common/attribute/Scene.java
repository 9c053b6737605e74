package com.samsung.android.bixby.agent.common.attribute;

/**
 * Holds no state. SceneResponse carries arrays of it.
 */
public final class Scene {
}
