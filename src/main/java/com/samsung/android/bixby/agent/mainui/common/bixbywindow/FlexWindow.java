/*
 * Base class for the floating windows that can be collapsed, expanded, dimmed and minimized, with
 * the concrete behaviour left to subclasses through abstract hooks. It holds two plain ints, the
 * layout control flags and an original theme, which callers read and write through getters and
 * setters. A minimized flag is flipped by minimize and restore together with the view's
 * visibility. createEmpty builds an instance whose hooks do nothing, for callers that need a
 * window object without behaviour. Whether the window is active comes from its last lifecycle
 * event, and the window mode is pushed to the shared window manager.
 */
package com.samsung.android.bixby.agent.mainui.common.bixbywindow;

import com.samsung.android.bixby.agent.mainui.flex.LifecycleEvent;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

import io.reactivex.Observable;

public abstract class FlexWindow extends BixbyWindow {
    public int layoutControlParam = 0;
    public int originalTheme = 0;
    private boolean minimized;
    private boolean themeChangingByUtterance;

    public FlexWindow(Context context) {
        super(context);
    }

    /**
     * Every override is empty and every boolean query returns false, so runWhenReady never runs
     * its action and dim touches are never consumed.
     */
    public static FlexWindow createEmpty(Context context) {
        return new FlexWindow(context) {
            @Override
            public void bindActionCenter(ActionItem item) {
            }

            @Override
            public void expandWindow() {
            }

            @Override
            public void hideContent() {
            }

            @Override
            public void showContent() {
            }

            @Override
            public boolean isCollapsed() {
                return false;
            }

            @Override
            public boolean isExpanded() {
                return false;
            }

            @Override
            public void observeVisibility(Observable<Boolean> visibility) {
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onDimClick(View view) {
            }

            @Override
            public boolean onDimTouch(View dimView, MotionEvent event) {
                return false;
            }

            @Override
            public void resetState() {
            }

            @Override
            public void runWhenReady(Runnable action) {
            }

            @Override
            public void setActionButtonLocked(boolean locked) {
            }

            @Override
            public void setLayoutControlMode(int mode) {
            }
        };
    }

    /**
     * True when every bit of the second value is also set in the first. Example: hasFlags(0b0110,
     * 0b0100) is true and hasFlags(0b0110, 0b1001) is false. A second value of zero always gives
     * true.
     */
    public static boolean hasFlags(int i10, int i11) {
        return i11 == (i10 & i11);
    }

    public abstract void bindActionCenter(ActionItem item);

    public abstract void expandWindow();

    public abstract void hideContent();

    public abstract void showContent();

    public abstract boolean isCollapsed();

    public abstract boolean isExpanded();

    public abstract void observeVisibility(Observable<Boolean> visibility);

    public abstract void onAnimationEnd();

    public abstract void onDimClick(View view);

    public abstract boolean onDimTouch(View dimView, MotionEvent event);

    public abstract void resetState();

    public abstract void runWhenReady(Runnable action);

    public abstract void setActionButtonLocked(boolean locked);

    public abstract void setLayoutControlMode(int mode);

    public int getLayoutControlParam() {
        return this.layoutControlParam;
    }

    public int getOriginalTheme() {
        return this.originalTheme;
    }

    public void setLayoutControlParam(int layoutControlParam) {
        this.layoutControlParam = layoutControlParam;
    }

    public void setOriginalTheme(int originalTheme) {
        this.originalTheme = originalTheme;
    }

    /**
     * Hidden while another assistant screen is in front; restore shows it again.
     */
    public void minimize() {
        minimized = true;
        // INVISIBLE hides the window but keeps its layout space, so restore can show it again in
        // the same place.
        setVisibility(INVISIBLE);
    }

    public void restore() {
        minimized = false;
        setVisibility(VISIBLE);
    }

    public boolean isMinimized() {
        return minimized;
    }

    /** The window is resumed. */
    public boolean isActive() {
        // Only RESUME counts; any other last event, such as a pause, gives false even while the
        // window is still visible.
        return peekLifecycle() == LifecycleEvent.RESUME;
    }

    /** Records the capsule window type other windows adjust to; -1 clears it. */
    public void applyWindowMode(int mode) {
        getBixbyWindowManager().setCapsuleWindowType(mode);
    }

    public int getCurrentWidth() {
        // This is the width of the whole display taken from the resource metrics, not the measured
        // width of this view.
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** Starts with no layout control flags. */
    public void initLayoutControl() {
        // Only stores zero in the field; unlike resetLayoutControl, it does not call the subclass
        // hook.
        setLayoutControlParam(0);
    }

    /** Applies the layout with no control flags again. */
    public void resetLayoutControl() {
        // Goes through the subclass hook with mode 0 and leaves layoutControlParam unchanged.
        setLayoutControlMode(0);
    }

    public void setOnThemeChangingByUtterance(boolean changing) {
        this.themeChangingByUtterance = changing;
    }
}
