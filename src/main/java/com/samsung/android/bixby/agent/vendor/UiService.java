/*
 * Vendor hooks for window handling. The void add...Flag methods change the given
 * WindowManager.LayoutParams in place, so callers must apply them before adding or updating the
 * window. The remaining methods report soft-input visibility and the currently visible windows.
 */
package com.samsung.android.bixby.agent.vendor;

import android.content.Context;
import android.view.WindowManager;

import java.util.List;

public interface UiService {

    void addContentResizeAnimationFlagToLayoutParams(WindowManager.LayoutParams wmWindowLayoutParams);

    boolean isInputMethodShown(Context context);

    void addFakeFocusFlagToLayoutParams(WindowManager.LayoutParams wmWindowLayoutParams);

    /**
     * Get info on the visible windows.
     *
     * @return visible window info list.
     */
    List<UiService.VisibleWindowInfo> getVisibleWindowInfo();

    void addResizeFullScreenWindowOnSoftInputFlagToLayoutParams(WindowManager.LayoutParams wmWindowLayoutParams);

    void addForceTrustedOverlayFlagToLayoutParams(WindowManager.LayoutParams wmWindowLayoutParams);

    /**
     * Describes one visible window: its package, its name, its focus state and whether it is the
     * base application.
     */
    public interface VisibleWindowInfo {
        String getPackageName();

        String getName();

        boolean isFocused();

        boolean isLastFocused();

        boolean isBaseApplication();
    }
}
