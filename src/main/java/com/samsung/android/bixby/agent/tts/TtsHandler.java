/*
 * Holds the active speech engine and forwards responses to it. setEngine releases the previous
 * engine before switching and initializes the new one if needed. shutdown releases the engine and
 * shuts the executor down.
 */
package com.samsung.android.bixby.agent.tts;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.tts.TtsResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class TtsHandler {

    private static final String TAG = "TtsHandler";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private TtsEngine engine;

    public void deliverResponse(TtsResponse response, Supplier<Boolean> isInterceptor) {
        // A response is dropped when the supplier reports an interceptor or when no engine is set.
        // The codec flag is always passed as false.
        if (!isInterceptor.get() && engine != null) {
            engine.deliver(response, false);
        }
    }

    public void setEngine(TtsEngine engine) {

        if (this.engine != null) {
            this.engine.release();
        }
        this.engine = engine;
        if (!engine.isInitialized()) {
            this.engine.initialize();
        }
    }

    public void shutdown() {
        LogModule.CoreSvc.info(TAG, "shutdown");
        if (engine != null) {
            engine.release();
        }
        engine = null;
        executor.shutdown();
    }
}
