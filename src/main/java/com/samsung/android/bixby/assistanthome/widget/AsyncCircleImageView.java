/*
 * Image view that loads URLs as circular images and shows a default capsule icon until a load
 * replaces it. Only the loader changes: the AsyncImageView load methods call loadImage, which this
 * class routes to the circular loader.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.assistanthome.Drawables;

import java.util.function.Consumer;

public class AsyncCircleImageView extends AsyncImageView {

    public AsyncCircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsyncCircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This call goes through AsyncImageView.setScaleType, so FIT_CENTER also becomes the scale
        // type restored before each load.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setImageResource(Drawables.assistanthome_capsule_icon_default_image);
    }

    @Override
    protected void loadImage(String url, Drawable placeHolder, Drawable fallback,
            Consumer<Exception> cb) {
        ImageUtil.loadCircularImageWithCallback(this, url, placeHolder, fallback, cb);
    }
}
