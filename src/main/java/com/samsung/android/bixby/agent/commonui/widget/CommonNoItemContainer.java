/*
 * A NestedScrollView for empty-state content. When it is registered as an AppBarLayout offset
 * listener, it shifts its first child vertically as the app bar scrolls, keeping that child
 * visually centered in the space left below the bar. Each view added directly to it is given full
 * width, content height and vertical-center gravity.
 */
package com.samsung.android.bixby.agent.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public class CommonNoItemContainer extends NestedScrollView implements AppBarLayout.OnOffsetChangedListener {
    public CommonNoItemContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CommonNoItemContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A zero scroll range means the app bar cannot collapse, so any earlier shift is undone.
        if (appBarLayout.getTotalScrollRange() == 0) {
            if (getChildCount() > 0) {
                getChildAt(0).setTranslationY(0);
                return;
            }
            return;
        }
        // With a range of 200, the expanded bar (offset 0) gives (0 - 200) / 2 = -100, so the
        // child moves up 100 px. The fully collapsed bar (offset -200) gives 0. Integer division
        // truncates toward zero.
        int offset = (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange()) / 2;
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }

    @Override
    public final void onViewAdded(View view) {
        super.onViewAdded(view);
        // Only direct children are forced to match_parent width, wrap_content height and
        // CENTER_VERTICAL gravity.
        if (view.getParent().equals(this)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                // The zero sizes are placeholders that the next lines overwrite at once.
                layoutParams = new FrameLayout.LayoutParams(0, 0);
            }
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams);
        }
    }
}
