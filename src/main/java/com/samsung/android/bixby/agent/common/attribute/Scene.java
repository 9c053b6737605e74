package com.samsung.android.bixby.agent.common.attribute;

/**
 * One scene of a SceneResponse, known by its name.
 */
public final class Scene {
    private String sceneName;

    public String getSceneName() {
        return sceneName;
    }
}
