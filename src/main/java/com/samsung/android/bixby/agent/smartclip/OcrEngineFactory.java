/*
 * Singleton that hands out OcrEngine instances, currently MocrOcrEngine.
 */
package com.samsung.android.bixby.agent.smartclip;

public final class OcrEngineFactory {

    public static final OcrEngineFactory INSTANCE = new OcrEngineFactory();

    /**
     * Returns a new engine on each call.
     */
    public final OcrEngine createOcrEngine() {
        return new MocrOcrEngine();
    }

    private OcrEngineFactory() {
    }
}
