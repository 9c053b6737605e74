/*
 * Capsule icon view for history rows. Both constructors set FIT_CENTER, so the whole icon fits
 * inside the view and keeps its aspect ratio.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.samsung.android.bixby.assistanthome.widget.CapsuleIconView;

/**
 * ImageView for service icon
 */
public class HistoryIconView extends CapsuleIconView {

    public HistoryIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
