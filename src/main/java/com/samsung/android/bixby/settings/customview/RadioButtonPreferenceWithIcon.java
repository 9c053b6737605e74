package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.samsung.android.bixby.resources.DrawableResources;

public class RadioButtonPreferenceWithIcon extends RadioButtonPreference {
    private boolean ovalBackground = false;

    public RadioButtonPreferenceWithIcon(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        if (ovalBackground) {
            holder.findViewById(android.R.id.icon)
                    .setBackground(getContext().getDrawable(DrawableResources.common_ui_device_icon_oval_background));
        }
    }

    /**
     * Loads imgUrl through Glide. The icon changes only when onResourceReady delivers a resource, so
     * the previous icon stays until then.
     */
    public void loadIcon(String imgUrl, IconShape iconShape) {
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(Drawable drawable) { }
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                setIcon(resource);
            }
        };

        // Only CIRCLE adds circleCrop() to the request. SQUARE and any other shape load the image as is.
        switch (iconShape) {
        case CIRCLE:
            Glide.with(getContext()).load(imgUrl).circleCrop().into(target);
            break;
        case SQUARE:
        default:
            Glide.with(getContext()).load(imgUrl).into(target);
            break;
        }
    }

    public enum IconShape {
        SQUARE, CIRCLE,
    }
}
