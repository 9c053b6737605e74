/*
 * Capsule icon view that scales its image to fit centred inside its bounds.
 */
package com.samsung.android.bixby.companionui.widget.conversationhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.samsung.android.bixby.companionui.widget.CapsuleIconView;

public class HistoryIconView extends CapsuleIconView {
    public HistoryIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after the parent constructor returns, so it replaces any scale type applied there
        // or through attrs.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
