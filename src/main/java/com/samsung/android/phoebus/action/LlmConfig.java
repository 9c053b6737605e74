/*
 * Enumerates two LLM modes, each carrying the fixed string that DmFeatures.Builder copies into a
 * built DmFeatures.
 */
package com.samsung.android.phoebus.action;

public enum LlmConfig {
    None("NO_LLM"),
    HYBRID("HYBRID_LLM");

    private final String configString;

    LlmConfig(String configString) {
        this.configString = configString;
    }

    public String getConfigString() {
        return this.configString;
    }
}
