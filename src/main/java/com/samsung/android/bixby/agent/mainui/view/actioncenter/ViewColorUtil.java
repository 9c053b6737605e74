/*
 * Recolors the base shape inside a view's layered background from a color string, and leaves the
 * view as it is when the string is empty or cannot be parsed.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;

public class ViewColorUtil {
    static void applyBackgroundColor(String backGroundColorString, View view) {
        if (TextUtils.isEmpty(backGroundColorString)) {
            return;
        }

        int backgroundColor;
        try {
            backgroundColor = Color.parseColor(backGroundColorString);
        } catch (IllegalArgumentException e) {
            return;
        }

        // mutate keeps the color change from reaching other views that share the same drawable
        // state; the background must be a LayerDrawable.
        Drawable background = view.getBackground().mutate();
        Drawable backgroundDrawable = ((LayerDrawable) background).getDrawable(0);
        // Only the first layer is recolored, either a gradient inside a ripple or a plain
        // gradient; any other drawable is left alone.
        if (backgroundDrawable instanceof RippleDrawable) {
            if (((RippleDrawable) backgroundDrawable).getDrawable(0) instanceof GradientDrawable) {
                ((GradientDrawable) ((RippleDrawable) backgroundDrawable).getDrawable(0)).setColor(backgroundColor);
            }
        } else if (backgroundDrawable instanceof GradientDrawable) {
            ((GradientDrawable) backgroundDrawable).setColor(backgroundColor);
        }
    }
}
