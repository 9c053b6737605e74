package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.a.p.b_2;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;

public class QuickCommandGlowDecoration extends RecyclerView.ItemDecoration {

    private final boolean drawChildOutlines;

    QuickCommandGlowDecoration(boolean drawChildOutlines) {
        this.drawChildOutlines = drawChildOutlines;
    }

    @Override
    public void l(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.l(canvas, parent, state);

        int color = parent.getContext().getColor(AssistantHomeColorResources.assi_home_theme_color);
        b_2 glowDrawer = new b_2(parent.getContext(), false);
        glowDrawer.f(15);
        glowDrawer.e(15, color);

        // Each attached child goes to the drawer before the final call with the canvas. With
        // false, only that final call runs.
        if (drawChildOutlines) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                glowDrawer.b(child, canvas);
            }
        }

        glowDrawer.a(canvas);
    }
}
