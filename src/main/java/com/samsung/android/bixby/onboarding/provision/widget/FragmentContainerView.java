/*
 * Frame layout whose indexed addView ignores null and first detaches the child from any current
 * parent. Its removeViewAt ignores any index that holds no child.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index) {
        if (child == null) {
            return;
        }

        // ViewGroup.addView throws for a view that already has a parent, so the view is removed
        // from its old parent first.
        if (child.getParent() != null) {
            ViewGroup oldParent = (ViewGroup) child.getParent();
            oldParent.removeView(child);
        }

        super.addView(child, index);
    }

    @Override
    public void removeViewAt(int index) {
        View child = getChildAt(index);
        if (child == null) {
            return;
        }

        super.removeViewAt(index);
    }
}
