package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.preference.l_2;

import com.bumptech.glide.r.l.c_2;
import com.bumptech.glide.r.m.b_2;
import com.samsung.android.bixby.resources.DrawableResources;

public class RadioButtonPreferenceWithIcon extends RadioButtonPreference {
    private boolean ovalBackground = false;

    public RadioButtonPreferenceWithIcon(Context context) {
        super(context);
    }

    @Override
    public void h0(l_2 holder) {
        super.h0(holder);
        if (ovalBackground) {
            holder.R(android.R.id.icon)
                    .setBackground(r().getDrawable(DrawableResources.common_ui_device_icon_oval_background));
        }
    }

    /**
     * Loads imgUrl through Glide with r(). The icon changes only when c delivers a resource, so
     * the previous icon stays until then.
     */
    public void loadIcon(String imgUrl, IconShape iconShape) {
        c_2<Drawable> target = new c_2<Drawable>() {
            @Override
            public void l(Drawable drawable) { }
            @Override
            public void c(Drawable resource, b_2<? super Drawable> transition) {
                M0(resource);
            }
        };

        // Only CIRCLE adds c() to the request. SQUARE and any other shape load the image as is.
        switch (iconShape) {
        case CIRCLE:
            com.bumptech.glide.c_2.t(r()).u(imgUrl).c().r0(target);
            break;
        case SQUARE:
        default:
            com.bumptech.glide.c_2.t(r()).u(imgUrl).r0(target);
            break;
        }
    }

    public enum IconShape {
        SQUARE, CIRCLE,
    }
}
