/*
 * A RelativeLayout that inflates a fixed base layout into itself when it is built, then sends
 * every later child addition into a content group found inside that base layout. Children declared
 * in XML or added in code therefore land in the content area, not next to the base layout.
 */
package com.sec.android.secsetupwizardlib;

import com.samsung.android.bixby.agent.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SuwBaseLayout extends RelativeLayout {

    public final View baseLayout;
    public final ViewGroup contentLayout;

    public SuwBaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuwBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        baseLayout = LayoutInflater.from(context).inflate(R.layout.sswl_base_layout, this, false);
        contentLayout = (ViewGroup) baseLayout.findViewById(R.id.sswl_layout_content);
        // This calls super.addView because the overridden addView would try to put the base layout
        // into contentLayout, which lives inside the base layout itself.
        super.addView(baseLayout, -1, generateDefaultLayoutParams());
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // If the base layout has no view with the content id, contentLayout is null and added
        // children are dropped.
        if (contentLayout != null) {
            contentLayout.addView(child, index, params);
        }
    }
}
