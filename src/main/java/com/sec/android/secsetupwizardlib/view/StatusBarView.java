/*
 * A View that sizes itself to the status bar height as a full-width LinearLayout child. The height
 * is the display cutout's safe top inset when window insets are available, and otherwise the
 * platform's status_bar_height dimension. When tablet support is on, which is the default, screens
 * whose smallest width is at least 600dp get zero height instead. refreshHeight runs at
 * construction, on attach and on each insets dispatch, so the height is worked out again once real
 * insets are known.
 */
package com.sec.android.secsetupwizardlib.view;

import com.samsung.android.bixby.agent.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class StatusBarView extends View {
    public final Context context;
    public int statusBarHeight;
    public final boolean supportTabletLayout;

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusBarView);
        // If the attribute is absent this defaults to true, so the tablet collapse applies unless
        // the layout turns it off.
        this.supportTabletLayout = a.getBoolean(R.styleable.StatusBarView_supportTabletLayout, true);
        a.recycle();
        // The view is not attached yet, so getRootWindowInsets returns null and the platform
        // dimension is used; the attach and insets callbacks then replace it.
        refreshHeight();
    }

    private int getDefaultStatusBarHeight() {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, which gives a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public final void refreshHeight() {
        if (supportTabletLayout) {
            int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
            Log.i("SuwUtils", "smallestScreenWidthDp : " + smallestScreenWidthDp);
            if (smallestScreenWidthDp >= 600) {
                // On this path statusBarHeight keeps whatever value it had before; only the layout
                // height becomes 0.
                setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                return;
            }
        }
        WindowInsets rootWindowInsets = getRootWindowInsets();
        DisplayCutout displayCutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
        if (displayCutout != null) {
            statusBarHeight = displayCutout.getSafeInsetTop();
        } else {
            statusBarHeight = getDefaultStatusBarHeight();
        }
        // setLayoutParams also requests a new layout, so each refresh takes effect on the next
        // pass.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        refreshHeight();
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshHeight();
    }
}
