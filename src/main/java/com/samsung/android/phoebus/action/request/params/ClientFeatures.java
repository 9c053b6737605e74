/*
 * Records which optional client features are supported or enabled, plus a hefVersion number, as
 * one value fixed at construction. Only the constructor writes the fields; two getter styles read
 * them back.
 */
package com.samsung.android.phoebus.action.request.params;

public class ClientFeatures {
    private boolean capsuleLockInSupported;
    private boolean enhancedCapsulePermissionsSupported;
    private boolean mdeSupported;
    private boolean icpSupported;
    private boolean resultCapsuleLockInSupported;
    private boolean ttsForAppLaunchSupported;
    private int hefVersion;
    private boolean performanceAnalysisEnabled;
    private boolean flexibleViewEnabled;

    /**
     * The nine parameters are positional and eight are booleans, so a swapped pair still compiles;
     * the builder passes them in this exact order, with the int hefVersion seventh.
     */
    public ClientFeatures(boolean capsuleLockInSupported, boolean enhancedCapsulePermissionsSupported, boolean mdeSupported, boolean icpSupported, boolean resultCapsuleLockInSupported, boolean ttsForAppLaunchSupported, int hefVersion, boolean performanceAnalysisEnabled, boolean flexibleViewEnabled) {
        this.capsuleLockInSupported = capsuleLockInSupported;
        this.enhancedCapsulePermissionsSupported = enhancedCapsulePermissionsSupported;
        this.mdeSupported = mdeSupported;
        this.icpSupported = icpSupported;
        this.resultCapsuleLockInSupported = resultCapsuleLockInSupported;
        this.ttsForAppLaunchSupported = ttsForAppLaunchSupported;
        this.hefVersion = hefVersion;
        this.performanceAnalysisEnabled = performanceAnalysisEnabled;
        this.flexibleViewEnabled = flexibleViewEnabled;
    }

    /**
     * getCapsuleLockInSupported and isCapsuleLockInSupported return the same field, as do the two
     * enhanced-permissions getters, so either form gives identical results.
     */
    public boolean getCapsuleLockInSupported() {
        return this.capsuleLockInSupported;
    }

    public boolean getEnhancedCapsulePermissionsSupported() {
        return this.enhancedCapsulePermissionsSupported;
    }

    /**
     * The only non-boolean feature value; it is stored and returned unchanged, with no range
     * check.
     */
    public int getHefVersion() {
        return this.hefVersion;
    }

    public boolean isCapsuleLockInSupported() {
        return this.capsuleLockInSupported;
    }

    public boolean isEnhancedCapsulePermissionsSupported() {
        return this.enhancedCapsulePermissionsSupported;
    }

    public boolean isFlexibleViewEnabled() {
        return this.flexibleViewEnabled;
    }

    public boolean isIcpSupported() {
        return this.icpSupported;
    }

    public boolean isMdeSupported() {
        return this.mdeSupported;
    }

    public boolean isPerformanceAnalysisEnabled() {
        return this.performanceAnalysisEnabled;
    }

    public boolean isResultCapsuleLockInSupported() {
        return this.resultCapsuleLockInSupported;
    }

    public boolean isTtsForAppLaunchSupported() {
        return this.ttsForAppLaunchSupported;
    }
}
