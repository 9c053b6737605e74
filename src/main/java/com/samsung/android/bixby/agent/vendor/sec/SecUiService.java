/*
 * Adapts vendor window APIs to the UiService interface. The layout-parameter methods only log when
 * given null and leave the parameters unchanged. Input-method visibility is always reported false.
 * Visible windows are read from the system window manager, and each one is wrapped in a
 * SecVisibleWindowInfo that exposes the wrapped record's fields through the interface getters.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.vendor.LogVendor;
import com.samsung.android.bixby.agent.vendor.UiService;
import com.samsung.android.view.SemWindowManager;

import java.util.ArrayList;
import java.util.List;

public class SecUiService implements UiService {
    private static final String TAG = "SecUiService";

    @Override
    public void addFakeFocusFlagToLayoutParams(WindowManager.LayoutParams layoutParams) {
        // Only checks for null and logs, and the parameters are not modified in either case.
        if (layoutParams == null) {
            LogVendor.e(TAG, "Null layoutParams");
        }
    }

    @Override
    public void addContentResizeAnimationFlagToLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            LogVendor.e(TAG, "Null layoutParams");
        }
    }

    @Override
    public void addResizeFullScreenWindowOnSoftInputFlagToLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            LogVendor.e(TAG, "Null layoutParams");
        }
    }

    @Override
    public void addForceTrustedOverlayFlagToLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            LogVendor.e(TAG, "Null layoutParams");
        }
    }

    @Override
    public List<VisibleWindowInfo> getVisibleWindowInfo() {
        // Starts empty, so callers get an empty list rather than null when the manager or its
        // window list is unavailable.
        List<VisibleWindowInfo> retList = new ArrayList<>();

        SemWindowManager manager = SemWindowManager.getInstance();
        if (manager != null) {
            List<SemWindowManager.VisibleWindowInfo> infoList = manager.getVisibleWindowInfoList();
            if (infoList != null) {
                for (SemWindowManager.VisibleWindowInfo info : infoList) {
                    // Each entry keeps a reference to the system record instead of copying its
                    // fields, so the getters read that record directly.
                    retList.add(new SecVisibleWindowInfo(info));
                }
            }
        }

        return retList;
    }

    @Override
    public boolean isInputMethodShown(Context context) {
        return false;
    }


    public static class SecVisibleWindowInfo implements VisibleWindowInfo {
        /**
         * Every getter reads this record, so a null record makes them throw.
         */
        public SemWindowManager.VisibleWindowInfo mVisibleWindowInfo;

        public SecVisibleWindowInfo(SemWindowManager.VisibleWindowInfo visibleWindowInfo) {
            mVisibleWindowInfo = visibleWindowInfo;
        }

        @Override
        public boolean isFocused() {
            return mVisibleWindowInfo.focused;
        }

        @Override
        public boolean isLastFocused() {
            return mVisibleWindowInfo.lastFocused;
        }

        @Override
        public String getName() {
            return mVisibleWindowInfo.name;
        }

        @Override
        public String getPackageName() {
            return mVisibleWindowInfo.packageName;
        }

        @Override
        public boolean isBaseApplication() {
            // True only for a regular application's base window type, and false for any other
            // window type.
            return mVisibleWindowInfo.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        }
    }
}
