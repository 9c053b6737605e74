/*
 * Classifies a capsule list item as undecided, built-in, enabled or disabled, and answers whether
 * the user can toggle it or enable it. Builder.build() returns UNDECIDED until all three flags are
 * set; otherwise it picks a constant and stores the locked flag on it, and isToggleable() then
 * reads that flag.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

/**
 *  Capsule list item state to represent
 *   User's capsule item state changed
 *
 */
public enum CapsuleState {
    UNDECIDED,
    BUILT_IN,
    ENABLED,
    DISABLED;

    private boolean mLocked;

    /**
     * Only ENABLED or DISABLED can toggle, and only when not locked.
     */
    public boolean isToggleable() {
        boolean toggleableState = (this == ENABLED || this == DISABLED);
        boolean lockableState = mLocked;
        return toggleableState && !lockableState;
    }

    public boolean isActive() {
        return this != DISABLED;
    }

    /**
     * True only for a DISABLED state that is not locked.
     */
    public boolean canBeEnabled() {
        return !isActive() && isToggleable();
    }

    public static class Builder {
        public Builder() {
        }

        private Boolean builtIn;
        private Boolean enabled;
        private Boolean locked;

        public Builder setBuiltIn(boolean builtIn) {
            this.builtIn = builtIn;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLocked(boolean locked) {
            this.locked = locked;
            return this;
        }

        public CapsuleState build() {
            if (builtIn == null || enabled == null || locked == null) {
                return CapsuleState.UNDECIDED;
            } else {
                // builtIn takes precedence over enabled: builtIn=true with enabled=true gives
                // BUILT_IN, and builtIn=false with enabled=false gives DISABLED.
                CapsuleState defaultState = DISABLED;
                defaultState = builtIn ? BUILT_IN
                        : (enabled ? ENABLED : defaultState);
                defaultState.mLocked = locked;
                return defaultState;
            }
        }
    }
}
