package com.samsung.android.bixby.agent.mainui.window;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

/**
 * This class handles the creation of WindowManager.LayoutParams based on window properties
 * and UI control settings.
 */
public class WindowLayoutParamsFactory {

    /**
     * Create a LayoutParams object for a window with default settings.
     *
     * @param context    The context used to access resources and system services.
     * @param windowName The name of the window.
     * @return The constructed WindowManager.LayoutParams.
     */
    public static WindowManager.LayoutParams createLayoutParams(Context context, String windowName) {
        // No added or cleared flags, and the default animation is applied.
        return createLayoutParamsWithFlags(context, windowName, 0, 0);
    }

    /**
     * Creates LayoutParams for a window with custom flags.
     * This method modifies the default flags applied to the window based on the provided
     * add and clear flags.
     *
     * @param context     the context in which the window will be displayed
     * @param windowTitle the title for the window
     * @param addFlags    flags to add to the window's default set of flags
     * @param clearFlags  flags to remove from the window's default set of flags
     * @return A fully initialized {@link WindowManager.LayoutParams} object configured
     * according to the specified parameters.
     */
    public static WindowManager.LayoutParams createLayoutParamsWithFlags(Context context, String windowTitle, int addFlags, int clearFlags) {
        return createLayoutParamsFull(context, windowTitle, addFlags, clearFlags, true);
    }

    /**
     * Creates fully customizable window layout parameters.
     * This method builds the {@link WindowManager.LayoutParams} object using the provided context,
     * window title, additional and clear flags, and optionally applies the window animation.
     *
     * @param context             the context providing application-specific information
     * @param windowTitle         the title for the window
     * @param addFlags            additional flags to add to the window
     * @param clearFlags          flags to remove from the window's attributes
     * @param applyDefaultAnimation whether to apply the window animation
     * @return a fully configured {@link WindowManager.LayoutParams} instance
     */
    public static WindowManager.LayoutParams createLayoutParamsFull(
            Context context,
            String windowTitle,
            int addFlags,
            int clearFlags,
            boolean applyDefaultAnimation) {
        final int windowType = getBixbyWindowType(context);
        // clearFlags is applied after addFlags, so a bit in both ends up cleared. For example,
        // addFlags 0x1 with clearFlags 0x1 leaves bit 0 off. Default bits can be cleared as well.
        final int finalFlags =
                (0x52c0000
                        | addFlags)
                        & ~clearFlags;

        // Full-screen and translucent.
        final WindowManager.LayoutParams lp =
                new WindowManager.LayoutParams(
                        MATCH_PARENT,
                        MATCH_PARENT,
                        windowType,
                        finalFlags,
                        PixelFormat.TRANSLUCENT
                );
        // Portrait is locked only on devices without landscape support.
        if (!DeviceInfoUtils.isLandscapeSupported()) {
            setPortraitOrientation(lp);
        }
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        LogModule.MainUi.info("WindowLayoutParamsFactory", "WindowManager.LayoutParams create : " + windowTitle);
        // With false, windowAnimations keeps its default.
        if (applyDefaultAnimation) {
            lp.windowAnimations = R.style.animation_flex_capsule_window;
        }
        // Vendor adjustments run after the defaults above, so anything they set wins over them.
        // The title is set last.
        final UiControl uiControl = Vendor.getUiControl();
        uiControl.applyWindowParams(lp);
        uiControl.setTouchable(lp);
        uiControl.addWindowFlags(lp);
        // Prefixed with the package name, e.g. "<package>/" followed by the windowTitle;
        // reattachWindow passes the class name.
        lp.setTitle(context.getPackageName() + "/" + windowTitle);

        return lp;
    }

    /**
     * The getStatusBarHeight value is used as the window type. 2009 becomes 2414 only when carrier
     * support is reported.
     */
    private static int getBixbyWindowType(Context context) {
        final int statusBarHeight = Vendor.getUiControl().getStatusBarHeight(context);
        int windowType = statusBarHeight;
        if (statusBarHeight == 2009 && DeviceInfoUtils.isCarrierSupported(context)) {
            windowType = 2414;
        }
        LogModule.MainUi.info("WindowLayoutParamsFactory"
                , "getBixbyClientWindowType(): " + windowType);
        return windowType;
    }

    public static void setPortraitOrientation(WindowManager.LayoutParams lp) {
        lp.screenOrientation = SCREEN_ORIENTATION_PORTRAIT;
    }
}
