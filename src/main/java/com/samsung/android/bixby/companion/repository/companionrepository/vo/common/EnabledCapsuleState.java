/*
 * Holds two flags for one enabled capsule: whether it is removable and whether it is built in.
 * Both start false until set, and neither carries a JSON annotation.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

public class EnabledCapsuleState {
    private boolean mIsRemovable   = false;
    private boolean mIsBuiltIn     = false;

    public boolean isRemovable() {
        return mIsRemovable;
    }

    public void setRemovable(boolean removable) {
        this.mIsRemovable = removable;
    }

    public boolean isBuiltIn() {
        return mIsBuiltIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.mIsBuiltIn = builtIn;
    }
}
