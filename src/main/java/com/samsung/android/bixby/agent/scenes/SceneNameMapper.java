package com.samsung.android.bixby.agent.scenes;

import com.samsung.android.bixby.agent.common.attribute.Scene;

import java.util.function.Function;

/**
 * Stateless shared mapper from a Scene to its scene name. A null Scene throws
 * NullPointerException.
 */
public final class SceneNameMapper implements Function<Scene, String> {

    public static final SceneNameMapper instance = new SceneNameMapper();

    private SceneNameMapper() {
    }

    @Override
    public final String apply(Scene value) {
        return value.getSceneName();
    }
}
