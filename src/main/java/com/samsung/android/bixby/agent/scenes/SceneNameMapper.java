package com.samsung.android.bixby.agent.scenes;

import com.samsung.android.bixby.agent.common.attribute.SceneInfo;

import java.util.function.Function;

/**
 * Stateless shared mapper from a SceneInfo to its scene name. A null SceneInfo throws
 * NullPointerException.
 */
public final class SceneNameMapper implements Function<SceneInfo, String> {

    public static final SceneNameMapper instance = new SceneNameMapper();

    private SceneNameMapper() {
    }

    @Override
    public final String apply(SceneInfo value) {
        return value.getSceneName();
    }
}
