/*
 * Recolours the fill of an action container's background without rebuilding it. The background
 * must be a LayerDrawable whose first layer is either a GradientDrawable or a RippleDrawable
 * wrapping one, and only that gradient's colour changes.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;

public class ActionCenterViewUtils {

    public static void setActionItemBackgroundColor(String backgroundColor, View actionContainer){
        // An empty or unparseable colour leaves the current background as it is.
        if (TextUtils.isEmpty(backgroundColor)) {
            return;
        }
        int buttonColor;
        try {
            buttonColor = Color.parseColor(backgroundColor);
        } catch (IllegalArgumentException iae) {
            return;
        }
        // mutate() keeps the colour change from reaching other views that share the drawable's
        // constant state.
        Drawable background = ((LayerDrawable) actionContainer.getBackground().mutate()).getDrawable(0);
        if (background instanceof RippleDrawable) {
            RippleDrawable gradientBase = (RippleDrawable) background;
            if (gradientBase.getDrawable(0) instanceof GradientDrawable) {
                ((GradientDrawable)gradientBase.getDrawable(0)).setColor(buttonColor);
            }
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setColor(buttonColor);
        }
    }
}
