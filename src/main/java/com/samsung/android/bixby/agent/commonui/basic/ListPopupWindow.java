/*
 * Extends the AppCompat list popup so each instance gets the shared popup-menu background drawable
 * and list selector at construction. The two-argument constructor delegates to the three-argument
 * one with a zero default style.
 */
package com.samsung.android.bixby.agent.commonui.basic;

import android.content.Context;
import android.util.AttributeSet;

public class ListPopupWindow extends androidx.appcompat.widget.ListPopupWindow {

    public ListPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setBackgroundDrawable(context.getDrawable(com.samsung.android.bixby.agent.commonui.DrawableRes.common_ui_popup_menu_background));
        setListSelector(context.getDrawable(com.samsung.android.bixby.agent.commonui.DrawableRes.common_ui_popup_menu_selector));
    }
}
