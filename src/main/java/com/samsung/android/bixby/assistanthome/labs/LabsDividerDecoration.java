/*
 * Draws rounded corners in the theme color over the list after its rows are drawn. A new corner
 * helper is made on each draw pass. When drawDividers is set it rounds every visible child, and it
 * then draws corners on the canvas itself.
 */
package com.samsung.android.bixby.assistanthome.labs;

import android.graphics.Canvas;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.util.SeslRoundedCorner;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;

public class LabsDividerDecoration extends RecyclerView.ItemDecoration {

    private final boolean drawDividers;

    public LabsDividerDecoration(boolean drawDividers) {
        this.drawDividers = drawDividers;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        @ColorInt
        int color = parent.getContext().getColor(AssistantHomeColorResources.assi_home_theme_color);
        SeslRoundedCorner itemDecoration = new SeslRoundedCorner(parent.getContext(), false);

        itemDecoration.setRoundedCorners(15);
        itemDecoration.setRoundedCornerColor(15, color);

        if (drawDividers) {
            // The loop starts at -1 and pre-increments, so children 0 to getChildCount()-1 are
            // visited; with no children the body never runs.
            for (int i = -1; ++i < parent.getChildCount(); ) {
                itemDecoration.drawRoundedCorner(parent.getChildAt(i), c);
            }
        }
        itemDecoration.drawRoundedCorner(c);
    }
}
