/*
 * Turns a window's layout parameters into a DeX window that takes its size from dimension
 * resources, sits at the display's left edge and is bottom-aligned above the bottom inset.
 * createLayoutParams sets the size and position first, then the gravity, then the flags. Each step
 * changes and returns the same object, so the caller's params are modified in place and come back
 * as the result.
 */
package com.samsung.android.bixby.agent.mainui.window.dex;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.DimenResourceIds;
import com.samsung.android.bixby.agent.common.display.DisplayUtil;
import com.samsung.android.bixby.agent.mainui.util.WindowInsetUtil;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.mainui.window.lightbox.FlexLightboxWindow;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindow;
import com.samsung.android.bixby.agent.windowparams.WindowParamsHelper;

public class DexLayoutParamsBuilder {
    private static final String typingCommandClassName = TypingCommandWindow.class.getName();
    private static final String flexCapsuleClassName = FlexCapsuleWindow.class.getName();
    private static final String flexLightboxClassName = FlexLightboxWindow.class.getName();

    /**
     * A title containing the typing-command, flex capsule or flex lightbox class name gets the max
     * height. Any other title, including null, gets the default height.
     */
    private int getWindowHeight(Context context, String title) {
        if (title != null && (title.contains(typingCommandClassName) || title.contains(flexCapsuleClassName) || title.contains(flexLightboxClassName))) {
            return context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_max_height);
        }
        return context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_default_height);
    }

    private WindowManager.LayoutParams applyDexFlags(WindowManager.LayoutParams params) {
        // These bits are ORed onto whatever flags the caller already set, and then the shared
        // helper applies its common settings to the same object.
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowParamsHelper.getInstance().applyCommonParams(params);
        return params;
    }

    private WindowManager.LayoutParams applyGravity(WindowManager.LayoutParams params) {
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    private WindowManager.LayoutParams applyDefaultSizeAndPosition(Context context, WindowManager.LayoutParams params) {
        int navigationBarHeight = WindowInsetUtil.getBottomInset(context);
        final Rect windowBounds = DisplayUtil.getDisplayBounds(context, DisplayUtil.getCurrentDisplay(context));
        // The title is cast to String, so it must be a String or null.
        int windowHeight = getWindowHeight(context, (String) params.getTitle());

        params.width = context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_default_width);
        params.height = windowHeight;
        params.x = windowBounds.left;
        // Places the window's bottom edge just above the bottom inset. For example, display bottom
        // 1080, height 600 and inset 48 give y = 432, and x is the display's left edge. With the
        // top-left gravity applied next, both values count from the top-left corner.
        params.y = windowBounds.bottom - windowHeight - navigationBarHeight;

        return params;
    }

    public WindowManager.LayoutParams createLayoutParams(Context context, WindowManager.LayoutParams originalParams) {
        // Sizing reads the title and the display before the flags are touched. The returned object
        // is originalParams itself, changed in place.
        return applyDexFlags(applyGravity(applyDefaultSizeAndPosition(context, originalParams)));
    }
}
