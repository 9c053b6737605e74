/*
 * ImageView that loads images by URL through ImageUtil and can switch to a requested scale type
 * once the loader reports back. originalScaleType records the scale type set from outside. Every
 * load first restores it, and a requested type that differs is applied only in the loader's
 * callback. Subclasses change the loading style by overriding loadImage.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ImageUtil;

import java.util.function.Consumer;

public class AsyncImageView extends ImageView {

    /**
     * Set by setScaleType, or captured on the first load if still null. applyScaleType bypasses
     * it, so a temporary scale type never becomes the one restored.
     */
    private ScaleType originalScaleType;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyScaleType(ScaleType type, Exception e) {
        // super is used so originalScaleType stays unchanged. The exception argument is ignored,
        // so the type is applied whatever the loader reports.
        super.setScaleType(type);
    }

    protected void loadImage(String url, Drawable placeHolder, Drawable fallback,
            Consumer<Exception> cb) {
        ImageUtil.loadImageWithCallback(this, url, placeHolder, fallback, cb);
    }

    public void loadImageWithPlaceholder(String url, Drawable placeHolder, Drawable fallback) {
        loadImageWithScaleType(url, placeHolder, fallback, null);
    }

    public void loadImageWithScaleType(String url, @Nullable Drawable placeHolder,
            @Nullable Drawable fallbackDrawable, ScaleType requestedScaleType) {
        LogModule.AssiHome.debug("AsyncImageView", "url = " + url);

        if (originalScaleType == null) {
            originalScaleType = getScaleType();
        }

        // Example: with original CENTER_CROP and requested FIT_CENTER, CENTER_CROP is restored now
        // and FIT_CENTER is set in the callback. A null request, or one equal to the original,
        // passes a null callback.
        Consumer<Exception> callback = null;
        boolean needApply = (requestedScaleType != null)
                && (requestedScaleType != originalScaleType);
        if (needApply) {
            callback = (e) -> applyScaleType(requestedScaleType, e);
        }

        // Restoring first undoes a type applied by an earlier load's callback.
        super.setScaleType(originalScaleType);
        loadImage(url, placeHolder, fallbackDrawable, callback);
    }

    public void setGifImageResId(int resId) {
        if (originalScaleType == null) {
            originalScaleType = getScaleType();
        }
        super.setScaleType(originalScaleType);
        // Loads a resource instead of a URL, with the same restore step and no scale type switch.
        ImageUtil.loadResourceImage(this, resId);
    }

    public void setImageUrl(String url) {
        loadImageWithPlaceholder(url, null, null);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        originalScaleType = scaleType;
        super.setScaleType(scaleType);
    }
}
