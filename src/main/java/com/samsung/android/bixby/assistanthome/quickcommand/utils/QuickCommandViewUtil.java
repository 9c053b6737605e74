/*
 * Static helpers for the quick-command screens. They show and hide the soft keyboard, convert dp
 * to pixels, and size tablet side margins and grid columns from the configuration's screen size in
 * dp. They also style the app bar, rounded corners and item offsets, and set up the activity
 * window for edge-to-edge drawing. Every tablet margin setter goes through getTabletSideMargin,
 * which reads the current configuration and feeds getSideMarginDp. Window setup is split between
 * applyDisplayCutout and setupImmersiveWindow, whose last step sets or clears the fullscreen flags
 * by orientation.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SemActivityOptions;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.SemView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.utils.ApiCompatUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeMenuRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandCustomViewPager;

public class QuickCommandViewUtil {
    /**
     * Asks the input method service to show the keyboard for view with SHOW_IMPLICIT. When
     * getSystemService returns null the request is skipped silently.
     */
    public static void showKeyboard(Context context, View view) {
        LogModule.AssiHome.debug("QuickCommandViewUtil", "showKeyboard()");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Makes the status bar translucent and the window fullscreen, then lets ApiCompatUtils set the
     * cutout mode on the window's attributes. The setAttributes call must follow so the changed
     * layout params reach the window.
     */
    public static void applyDisplayCutout(Activity activity) {
        LogModule.AssiHome.info("QuickCommandViewUtil", "applyDisplayCutout()");
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        ApiCompatUtils.setShortEdgeDisplayCutout(layoutParams);
        window.setAttributes(layoutParams);
    }

    /**
     * Encodes which third of the region the point falls in as OR-ed bit flags: 16, 64 or 32 for
     * left, center or right, combined with 1, 4 or 2 for top, middle or bottom. Example: a
     * 900x1800 region and the point (100, 1500) gives 16 | 2 = 18.
     */
    private static int getPopOverPosition(Rect windowRegion, Point defaultXY) {
        int position = 0;
        // offsetTo moves the caller's Rect in place, keeping its size, so right and bottom become
        // the width and height and the thirds are measured from zero.
        windowRegion.offsetTo(0, 0);

        int widthSlice = windowRegion.right / 3;
        if (defaultXY.x < widthSlice) {
            // left region
            position |= 16;
        } else if (defaultXY.x < windowRegion.right * 2 / 3) {
            // center region
            position |= 64;
        } else {
            // right region
            position |= 32;
        }

        int heightHslice = windowRegion.bottom / 3;
        if (defaultXY.y < heightHslice) {
            // top region
            position |= 1;
        } else if (defaultXY.y < windowRegion.bottom * 2 / 3) {
            // middle region
            position |= 4;
        } else {
            // bottom region
            position |= 2;
        }

        return position;
    }

    /**
     * Scales by the display density of the context's resources, so 16dp at density 2.0 gives 32.0
     * px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Widens the int and delegates to dpToPx, so the result is still an unrounded float; callers
     * cast when they need whole pixels.
     */
    public static float dpToPxInt(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * Returns a behavior that places a scrolling sibling below an AppBarLayout inside a
     * CoordinatorLayout. setExtendedAppBarVisibility installs a fresh one each time the bar is
     * shown.
     */
    public static CoordinatorLayout.Behavior createScrollingBehavior() {
        return new AppBarLayout.ScrollingViewBehavior();
    }

    /**
     * Combines getLocationOnScreen with the view's current width and height. The result is only
     * meaningful after layout, since a view that has not been laid out gives a zero-size rect.
     */
    private static Rect getViewScreenBounds(View view) {
        int[] points = new int[2];
        Rect bounds = new Rect();
        view.getLocationOnScreen(points);
        bounds.left = points[0];
        bounds.top = points[1];
        bounds.right = bounds.left + view.getWidth();
        bounds.bottom = bounds.top + view.getHeight();
        return bounds;
    }

    /**
     * Returns an item animator with change animations turned off, so notifyItemChanged rebinds an
     * item in place instead of cross-fading between old and new views.
     */
    public static DefaultItemAnimator createLayoutManager() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);

        return animator;
    }

    /**
     * Expanded maps to the bottom-left and bottom-right flags OR-ed together, and anything else
     * maps to None; fromFlags turns the bits back into an AppBarMode.
     */
    public static AccessibilityMode.AppBarMode getRoundedCorners(boolean isAppInExpanded) {
        int flags = AccessibilityMode.AppBarMode.None.flag;
        if (isAppInExpanded) {
            flags = AccessibilityMode.AppBarMode.BottomLeft.flag
                    | AccessibilityMode.AppBarMode.BottomRight.flag;
        }
        return AccessibilityMode.AppBarMode.fromFlags(flags);
    }

    /**
     * Returns null when the platform code is below 110500, so the caller launches without options.
     * Otherwise the windowTokenView's screen position is the point and the anchor's screen bounds
     * are the region for getPopOverPosition.
     */
    public static Bundle makeChooserPopOverOptions(View anchorView, View windowTokenView) {
        if (DeviceInfoUtils.getPlatformCode().intValue() < 110500) {
            return null;
        }

        int[] location = new int[2];
        windowTokenView.getLocationOnScreen(location);
        Point defaultXY = new Point(location[0], location[1]);

        Rect rect = getViewScreenBounds(anchorView);
        int position = getPopOverPosition(rect, defaultXY);

        ActivityOptions options = ActivityOptions.makeBasic();
        // The platform-specific call stores the position flags in the options, and toBundle turns
        // them into the Bundle for the activity launch.
        SemActivityOptions.semSetChooserPopOverPosition(options, position);

        return options.toBundle();
    }

    /**
     * Reads the current screen width and height in dp and converts getSideMarginDp's result to
     * pixels, truncating it. Example: a 1000x800dp screen gives 125dp per side.
     */
    public static int getTabletSideMargin(Context context) {
        int heightDp = context.getResources().getConfiguration().screenHeightDp;
        int widthDp = context.getResources().getConfiguration().screenWidthDp;

        return (int) CommonUtils.dpToPxInt(context, getSideMarginDp(widthDp, heightDp));
    }

    /**
     * Maps width in dp to between 1 and 5 columns by thresholds. For example, 400dp gives 2, 700dp
     * gives 4, and anything under 360dp stays at 1.
     */
    public static int getGridColumnCount(Context context) {
        int columnCount = 1;
        int widthDp = context.getResources().getConfiguration().screenWidthDp;

        if (widthDp >= 960) {
            columnCount = 5;
        } else if (widthDp >= 685) {
            columnCount = 4;
        } else if (widthDp >= 480) {
            columnCount = 3;
        } else if (widthDp >= 360) {
            columnCount = 2;
        }

        return columnCount;
    }

    /**
     * Looks up the framework's status_bar_height dimension by name. getIdentifier returns 0 when
     * it is absent, so the result falls back to 0 instead of failing.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Uses the view only for its window token, and skips the request when the input method service
     * is unavailable.
     */
    public static void hideKeyboard(Context context, View view) {
        LogModule.AssiHome.debug("QuickCommandViewUtil", "hideKeyboard()");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Leaves the bar collapsed with the back icon, title and quick-command overflow menu. The
     * navigation content description is set on the toolbar after the icon, so the back icon has a
     * navigate-up label for accessibility.
     */
    public static void setupAppBar(CommonExtendedAppBar appBar, String title) {
        appBar.setTitle(title);
        appBar.setNavigationIcon(Drawables.assi_home_ic_back);
        appBar.setContent(title);
        appBar.setMoreMenu(AssistantHomeMenuRes.assistanthome_quickcommand_menu);
        appBar.setExpanded(false);
        appBar.getToolbar().setNavigationContentDescription(StringResources.assi_home_tooltip_navigate_up);
    }

    /**
     * Applies equal left and right margins from getTabletSideMargin, leaving top and bottom at 0.
     * The view's layout params must be LinearLayout.LayoutParams or the cast throws
     * ClassCastException. setLayoutParams puts the changed params back so the new margins take
     * effect in layout.
     */
    public static void setDefaultListSideMarginForTablet(Context context, View view) {
        LogModule.AssiHome.info("QuickCommandViewUtil", "setDefaultListSideMarginForTablet()");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int sideMargin = getTabletSideMargin(context);
        layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Keeps the list container's CoordinatorLayout behavior in step with the bar. GONE removes the
     * scrolling behavior so the container stops offsetting below the bar, and VISIBLE installs a
     * new one. Any other value, such as INVISIBLE, changes nothing but still requests layout. Both
     * views must exist in the activity's layout.
     */
    public static void setExtendedAppBarVisibility(Activity activity, int visibility) {
        View extendedAppBar = activity.findViewById(AssistantHomeResources.assi_home_myprofile_quickcommand_extended_appbar);
        View tabContainer = activity.findViewById(AssistantHomeResources.quickcommand_list_container);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) tabContainer.getLayoutParams();

        if (visibility == View.GONE) {
            extendedAppBar.setVisibility(View.GONE);
            layoutParams.setBehavior(null);
        } else if (visibility == View.VISIBLE) {
            extendedAppBar.setVisibility(View.VISIBLE);
            layoutParams.setBehavior(createScrollingBehavior());
        }
        // Changing the behavior on existing params does not by itself relayout the container, so
        // the layout is requested here.
        tabContainer.requestLayout();
    }

    /**
     * Returns half of a width-based ratio as the margin for each side. The ratio is 50% from
     * 1920dp, 25% from 960dp, 10% from 589dp only when height exceeds 411dp, and 0 otherwise.
     * Example: 600x400dp gives 0 because the height fails, while 600x800dp gives
     * (int)(600*0.1*0.5) = 30.
     */
    public static int getSideMarginDp(int widthDp, int heightDp) {
        float sideMarginRatio = 0;
        if (widthDp >= 1920) {
            sideMarginRatio = 0.5f;
        } else if (widthDp >= 960) {
            sideMarginRatio = 0.25f;
        } else if (widthDp >= 589 && heightDp > 411) {
            sideMarginRatio = 0.1f;
        }
        return (int) (widthDp * sideMarginRatio * 0.5f);
    }

    /**
     * Applies the same margins as setDefaultListSideMarginForTablet, but for a view whose parent
     * is a RelativeLayout; any other param type throws on the cast.
     */
    public static void setMainListSideMarginForTablet(Context context, View view) {
        LogModule.AssiHome.info("QuickCommandViewUtil", "setMainListSideMarginForTablet()");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int sideMargin = getTabletSideMargin(context);
        layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Gives the navigation bar the dim voice-input background color, resolved through the
     * activity, so the current theme applies.
     */
    private static void setNavigationBarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(activity.getColor(AssistantHomeColorResources.assi_home_myprofile_quickcommand_voice_input_bg_dim_color));
    }

    /**
     * Fills RecyclerView item offsets: 10dp left and right when the custom key is enabled, and a
     * 16dp gap below every item but the last. Sides not set here keep whatever outRect already
     * held. Example: with itemCount 3, only positions 0 and 1 get a bottom gap.
     */
    public static void applyItemDecorationOffsets(Rect outRect, View view, int position, int itemCount) {
        if (QuickCommandUtil.isCustomKeyEnabled()) {
            outRect.left = (int) dpToPx(view.getContext(), 10);
            outRect.right = outRect.left;
        }
        if (position != itemCount - 1) {
            outRect.bottom = (int) dpToPx(view.getContext(), 16);
        }
    }

    public static void setRoundedCorners(View view, AccessibilityMode.AppBarMode flags) {
        RoundedCornerUtils.applyRoundedCornersTo(view, flags);
    }

    public static void setAllRoundedCorners(View view) {
        RoundedCornerUtils.applyRoundedCornersTo(view, AccessibilityMode.AppBarMode.All);
    }

    /**
     * Starts from the decor view's current system UI flags and, when canUseShortcuts allows,
     * switches the light status and navigation bar icons by night mode. It always adds
     * layout-fullscreen and layout-stable so content draws under the status bar with stable
     * insets. It then removes the decor's rounded corners, colors the navigation bar and finally
     * applies the orientation rule.
     */
    public static void setupImmersiveWindow(Activity activity) {
        Window window = activity.getWindow();
        int visibility = window.getDecorView().getSystemUiVisibility();
        if (com.samsung.android.bixby.assistanthome.util.ApiCompatUtils.canUseShortcuts()) {
            if (DeviceInfoUtils.isNightMode(activity)) {
                // In night mode the light flags are cleared so the bar icons stay light on dark
                // backgrounds; in day mode they are set, giving dark icons.
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(visibility);
        // This flag is required for the navigation bar color set in setNavigationBarColor to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        SemView.semSetRoundedCorners(window.getDecorView(), 0);
        setNavigationBarColor(activity);
        updateWindowFlagsForOrientation(activity.getResources().getConfiguration().orientation, activity);
    }

    /**
     * Goes fullscreen with no layout limits only in landscape on a non-tablet that is either not
     * of a known device family or is a special device. Every other case clears both flags, so
     * calling this again after a rotation reverts the state.
     */
    private static void updateWindowFlagsForOrientation(int orientation, Activity activity) {
        Window window = activity.getWindow();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !DeviceInfoUtils.isTablet()
                && (!DeviceInfoUtils.isKnownDeviceFamily() || DeviceInfoUtils.isSpecialDevice())) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            // This also removes a FLAG_FULLSCREEN added by applyDisplayCutout if that ran before.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public static void setTabSideMarginForTablet(Context context, View view) {
        LogModule.AssiHome.info("QuickCommandViewUtil", "setTabSideMarginForTablet()");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int sideMargin = getTabletSideMargin(context);
        layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Reserves space below the pager equal to QuickCommandUtil.getSpacing, truncated to int, and
     * resets the other three margins to 0. The pager's parent must be a LinearLayout.
     */
    public static void setViewPagerBottomMargin(Context context, QuickCommandCustomViewPager viewPager, boolean isDisabledDisplayZoom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        int inputBarHeight = (int) QuickCommandUtil.getSpacing(context, isDisabledDisplayZoom);
        layoutParams.setMargins(0, 0, 0, inputBarHeight);
        viewPager.setLayoutParams(layoutParams);
    }
}
