/*
 * Circular capsule icon that draws a thin colored border around the loaded image. It shows a
 * default icon both while loading and when loading fails. Border color and width are read once at
 * construction and passed to ImageUtil on each load.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.Drawables;

import java.util.function.Consumer;

public class CapsuleIconView extends AsyncCircleImageView {

    private final int borderColor;
    private final float borderWidth;

    public CapsuleIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.borderColor = getContext().getColor(
                AssistantHomeColorResources.assi_home_capsule_icon_circle_border_color);
        // 0.5 dp converted to pixels for the current display density.
        this.borderWidth = CommonUtils.dpToPx(getContext(), 0.5f);

        setBackgroundResource(Drawables.assi_home_capsule_icon_background);
    }

    @Override
    protected void loadImage(String url, Drawable placeHolder, Drawable fallback,
            Consumer<Exception> cb) {
        ImageUtil.loadCircularImageWithBorder(this, url, placeHolder, fallback, borderColor,
                borderWidth, cb);
    }

    @Override
    public void setImageUrl(String url) {
        // A null or empty URL leaves the current image, which after construction is the default
        // icon set by AsyncCircleImageView.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Drawable defaultDrawable = getContext()
                .getDrawable(Drawables.assistanthome_capsule_icon_default_image);
        // The same drawable serves as both placeholder and fallback.
        loadImageWithPlaceholder(url, defaultDrawable, defaultDrawable);
    }
}
