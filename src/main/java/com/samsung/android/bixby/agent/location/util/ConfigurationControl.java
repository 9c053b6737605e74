package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

/**
 * Device configuration and DeX queries, supplied by the vendor factory that Vendor selects.
 */
public interface ConfigurationControl {

    void registerStateListener(Context context, StateListener listener);

    boolean isFeatureEnabled(Context context);

    boolean isDexAvailable(Context context);

    boolean isDexModeActive(Context context);

    boolean isFoldable();

    boolean isFeatureSupported();

    boolean isCoverTextTopToBottom(Context context);

    OnEnabledCallback createWakeLock(OnDisabledCallback onDisabled);

    boolean isAudioRouteActive(Context context);

    boolean isEngineeringMode(Context context);

    boolean isFolded();

    boolean isCallBlocked();

    String getCarrierCode();

    boolean isFeatureAvailable();

    boolean isLazyBootEnabled();

    DexState getState(Context context);

    /**
     * Whether the device can show the utterance app widget that Labs offers; vendors without a
     * check of their own support it.
     */
    default boolean isUtteranceAppWidgetSupported() {
        return true;
    }

    interface OnEnabledCallback {
        void onEnabled();
    }

    interface OnDisabledCallback {
        void onDisabled();
    }

    interface StateListener {
        void onStateChanged(DexConnectionState state);
    }

    /**
     * Each constant carries a display name from getValue; for example, STANDALONE gives
     * Standalone.
     */
    enum DexState {
        NONE("Off"),    // Dex state is off.
        STANDALONE("Standalone"),    // Dex state is standalone.
        DUAL("Dual");   // Dex state is dual.

        private final String mDexState;

        DexState(final String dexState) {
            this.mDexState = dexState;
        }

        public String getValue() {
            return mDexState;
        }
    }

    /**
     * Connection lifecycle reported to StateListener, including the DISABLING and ENABLING
     * transitions.
     */
    enum DexConnectionState {
        NONE,
        DISABLING,
        DISABLED,
        ENABLING,
        ENABLED
    }
}
