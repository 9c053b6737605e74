package com.samsung.android.bixby.agent.smartassist.api;

import android.content.Context;
import android.net.Uri;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Facade for contextual/smart assist service.
 */
public interface ContextualService {

    /**
     * Captures the current screen and extracts entities from its content.
     */
    void captureScreen();

    /**
     * Collects contextual information.
     *
     * @param context The context.
     * @param consumer Called with the collected context data.
     */
    void collectContext(Context context, Consumer<Map<String, String>> consumer);

    /**
     * Entity URI Parser
     *
     * @param uri Content URI @see {android.net.Uri}
     * @return  string form of the processed entity data
     */
    String processUri(Uri uri);
}
