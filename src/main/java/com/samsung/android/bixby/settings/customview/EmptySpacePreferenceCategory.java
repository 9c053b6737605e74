package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;
import androidx.preference.SeslPreference;

/**
 * Both constructors end here, so every instance gets the same empty text and rounded corners
 * 12.
 */
public final class EmptySpacePreferenceCategory extends PreferenceCategory {
    public EmptySpacePreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle("");
        SeslPreference.seslSetSubheaderRoundedBackground(this, 12);
    }

    public EmptySpacePreferenceCategory(Context context) {
        this(context, null);
    }
}
