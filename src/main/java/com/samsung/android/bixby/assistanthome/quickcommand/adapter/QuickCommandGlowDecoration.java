/*
 * Draws themed rounded corners over a RecyclerView after its items are drawn. A new corner drawer
 * is set up on each draw pass with the theme color. When drawChildOutlines is set it first rounds
 * every attached child, and in both modes it then rounds the list itself.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.util.SeslRoundedCorner;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;

public class QuickCommandGlowDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fixed at construction; false skips the per-child pass.
     */
    private final boolean drawChildOutlines;

    QuickCommandGlowDecoration(boolean drawChildOutlines) {
        this.drawChildOutlines = drawChildOutlines;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        int color = parent.getContext().getColor(AssistantHomeColorResources.assi_home_theme_color);
        SeslRoundedCorner glowDrawer = new SeslRoundedCorner(parent.getContext(), false);
        glowDrawer.setRoundedCorners(15);
        glowDrawer.setRoundedCornerColor(15, color);

        if (drawChildOutlines) {
            // Only currently attached children are visited, not every adapter item.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                glowDrawer.drawRoundedCorner(child, canvas);
            }
        }

        glowDrawer.drawRoundedCorner(canvas);
    }
}
