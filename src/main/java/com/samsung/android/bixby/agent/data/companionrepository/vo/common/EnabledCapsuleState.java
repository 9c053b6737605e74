/*
 * Two independent flags, removable and built-in, that are both false until set. They have no Gson
 * annotations, so any JSON form would use the field names.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

public class EnabledCapsuleState {
    public boolean mIsRemovable = false;
    public boolean mIsBuiltIn = false;

    public boolean isRemovable() {
        return mIsRemovable;
    }

    public void setRemovable(boolean removable) {
        mIsRemovable = removable;
    }

    public boolean isBuiltIn() {
        return mIsBuiltIn;
    }

    public void setBuiltIn(boolean builtIn) {
        mIsBuiltIn = builtIn;
    }
}
