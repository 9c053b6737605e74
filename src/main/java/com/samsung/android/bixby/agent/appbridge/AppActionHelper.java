/*
 * Keeps one shared capsule id for the whole process; callers reach the single instance through
 * getInstance to set or read it.
 */
package com.samsung.android.bixby.agent.appbridge;

public class AppActionHelper {
    public String mCapsuleId;

    private AppActionHelper() {
    }

    public static AppActionHelper getInstance() {
        return LazyHolder.instance;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public static class LazyHolder {
        /**
         * Built once, when LazyHolder is first initialized, such as by the first getInstance call.
         */
        public static final AppActionHelper instance = new AppActionHelper();
    }
}
