/*
 * Scroll view that logs every size change and forwards the new width and height to one optional
 * listener. Setting a listener replaces the previous one, and setting null stops the callbacks.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Optional;

public class ContentScrollView extends ScrollView {

    public ContentScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        LogModule.OnBoarding.info("ContentScrollView", "onSizeChanged, " + w + " " + h + " " + oldW + " " + oldH);
        // Only the new size is passed on; the old width and height go to the log only.
        Optional.ofNullable(sizeChangedListener)
                .ifPresent(listener -> listener.onContentSizeChanged(w, h));
    }

    private OnSizeChangedListener sizeChangedListener;

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    public interface OnSizeChangedListener {
        void onContentSizeChanged(int w, int h);
    }
}
