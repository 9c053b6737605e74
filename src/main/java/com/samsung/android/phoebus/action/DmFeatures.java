/*
 * Holds a set of feature flags plus an LLM configuration string, normally assembled through the
 * nested Builder. The builder keeps its own defaults and turns its LlmConfig enum into the string
 * from getConfigString during build. It then writes each value into a fresh instance through the
 * static setters, and callers read the values back through the getters. A built instance has no
 * instance-level mutators, but the static setters can still change any field of any instance
 * passed to them.
 */
package com.samsung.android.phoebus.action;

public class DmFeatures {
    private boolean appContextSupported;
    private boolean deviceStateSupported;
    private String llmConfig;
    private boolean mdwActivated;

    private boolean onlineSupported;
    private boolean rejectionSupported;

    // The argument is ignored.
    public DmFeatures(int unused) {
        this();
    }

    private DmFeatures() {
    }

    /**
     * Writes the field of the given instance; build() calls this and each of the other static
     * setters exactly once on the instance it creates.
     */
    public static void setAppContextSupported(DmFeatures dmFeatures, boolean appContextSupported) {
        dmFeatures.appContextSupported = appContextSupported;
    }

    public static void setDeviceStateSupported(DmFeatures dmFeatures, boolean deviceStateSupported) {
        dmFeatures.deviceStateSupported = deviceStateSupported;
    }

    /**
     * Stores the converted string, not the enum: build() passes LlmConfig.getConfigString(), so
     * the default None arrives here as "NO_LLM".
     */
    public static void setLlmConfig(DmFeatures dmFeatures, String llmConfig) {
        dmFeatures.llmConfig = llmConfig;
    }

    public static void setMdwActivated(DmFeatures dmFeatures, boolean mdwActivated) {
        dmFeatures.mdwActivated = mdwActivated;
    }

    public static void setOnlineSupported(DmFeatures dmFeatures, boolean onlineSupported) {
        dmFeatures.onlineSupported = onlineSupported;
    }

    public static void setRejectionSupported(DmFeatures dmFeatures, boolean rejectionSupported) {
        dmFeatures.rejectionSupported = rejectionSupported;
    }

    /**
     * Returns the string form, for example "HYBRID_LLM" when the builder was given
     * LlmConfig.HYBRID, or null for an instance made directly whose setter was never called.
     */
    public String getLlmConfig() {
        return this.llmConfig;
    }

    public boolean isAppContextSupported() {
        return this.appContextSupported;
    }

    public boolean isDeviceStateSupported() {
        return this.deviceStateSupported;
    }

    public boolean isMdwActivated() {
        return this.mdwActivated;
    }

    public boolean isOnlineSupported() {
        return this.onlineSupported;
    }

    public boolean isRejectionSupported() {
        return this.rejectionSupported;
    }

    /**
     * Every boolean flag starts false except device-state support, which starts true, and the LLM
     * setting starts at LlmConfig.None. Each enable or set method overrides one value and returns
     * this so calls can be chained; a built instance therefore reports device-state support unless
     * enableDeviceStateSupported(false) was called.
     */
    public static class Builder {
        private boolean appContextSupported = false;
        private LlmConfig mLlmConfig = LlmConfig.None;
        private boolean mdwActivated = false;

        private boolean onlineSupported = false;
        private boolean rejectionSupported = false;
        private boolean deviceStateSupported = true;

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several independent instances, and later builder changes do not alter instances
         * already built.
         */
        public DmFeatures build() {
            DmFeatures dmFeatures = new DmFeatures(0);
            DmFeatures.setRejectionSupported(dmFeatures, this.rejectionSupported);
            DmFeatures.setAppContextSupported(dmFeatures, this.appContextSupported);
            DmFeatures.setOnlineSupported(dmFeatures, this.onlineSupported);
            DmFeatures.setDeviceStateSupported(dmFeatures, this.deviceStateSupported);
            DmFeatures.setMdwActivated(dmFeatures, this.mdwActivated);
            // Throws NullPointerException here if setLlmConfig was given null, because the enum
            // value is dereferenced to get its string.
            DmFeatures.setLlmConfig(dmFeatures, this.mLlmConfig.getConfigString());
            return dmFeatures;
        }

        public Builder enableAppContextSupported(boolean appContextSupported) {
            this.appContextSupported = appContextSupported;
            return this;
        }

        public Builder enableDeviceStateSupported(boolean deviceStateSupported) {
            this.deviceStateSupported = deviceStateSupported;
            return this;
        }

        public Builder enableMdwActivated(boolean mdwActivated) {
            this.mdwActivated = mdwActivated;
            return this;
        }

        public Builder enableOnlineSupported(boolean onlineSupported) {
            this.onlineSupported = onlineSupported;
            return this;
        }

        public Builder enableRejection(boolean rejectionSupported) {
            this.rejectionSupported = rejectionSupported;
            return this;
        }

        public Builder setLlmConfig(LlmConfig llmConfig) {
            this.mLlmConfig = llmConfig;
            return this;
        }
    }
}
