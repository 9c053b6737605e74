package com.samsung.android.bixby.agent.mainui.view.capsule;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.lang.ref.WeakReference;

/**
 * Holds the capsule screen that is open, from its initViewControllers until its onDestroy, so
 * screens opened over it can hand it the back key.
 */
public final class CapsuleViewController {
    private static final String TAG = "CapsuleViewController";

    private WeakReference<CapsuleActivity> activityRef = new WeakReference<>(null);

    private CapsuleViewController() {
    }

    public static CapsuleViewController getInstance() {
        return Holder.INSTANCE;
    }

    public void setActivityInstance(CapsuleActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void clearActivityInstance() {
        activityRef.clear();
    }

    /**
     * Passes the back key to the capsule screen, if one is open.
     */
    public void onBackPressed() {
        CapsuleActivity activity = activityRef.get();
        LogModule.MainUi.info(TAG, "onBackPressed: " + (activity != null));
        if (activity != null && !activity.isFinishing()) {
            activity.processBackPressed(true);
        }
    }

    private static class Holder {
        private static final CapsuleViewController INSTANCE = new CapsuleViewController();
    }
}
