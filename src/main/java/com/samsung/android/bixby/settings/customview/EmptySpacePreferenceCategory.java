package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

/**
 * Both constructors end here, so every instance gets the same empty text and F0(12).
 */
public final class EmptySpacePreferenceCategory extends PreferenceCategory {
    public EmptySpacePreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        a1("");
        F0(12);
    }

    public EmptySpacePreferenceCategory(Context context) {
        this(context, null);
    }
}
