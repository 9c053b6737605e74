/*
 * Scroll container for an empty-state view that shifts its first child vertically as an app bar
 * collapses or expands. It also forces each direct child to full width, wrapped height and
 * vertical centering.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public class AssiHomeNoItemContainer extends NestedScrollView implements AppBarLayout.OnOffsetChangedListener {

    public AssiHomeNoItemContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssiHomeNoItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildTranslation(int childTranslation) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            child.setTranslationY(childTranslation);
        }
    }

    // Adjust Vertical Position while AppBar collapsing/expanding
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With no scroll range the child is reset to no translation instead of being moved.
        if (appBarLayout.getTotalScrollRange() == 0) {
            setChildTranslation(0);
            return;
        }

        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed, so
        // aboveDistance runs from -range up to 0. Example: with range 300, offset 0 gives -300 and
        // a translation of -150, while offset -300 gives 0.
        int aboveDistance = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();
        int childTranslation = aboveDistance / 2;
        setChildTranslation(childTranslation);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getParent().equals(this)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(0, 0);
            }
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The cast holds because a
            // NestedScrollView, being a FrameLayout, gives its children FrameLayout params.
            params.width = -1;
            params.height = -2;
            params.gravity = Gravity.CENTER_VERTICAL;
            child.setLayoutParams(params);
        }
    }

}
