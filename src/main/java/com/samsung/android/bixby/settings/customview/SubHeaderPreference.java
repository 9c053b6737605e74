package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.l_2;

import com.samsung.android.bixby.resources.LayoutIds;

public class SubHeaderPreference extends PreferenceWithoutDivider {
    public SubHeaderPreference(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor also ends here, so every instance uses the subheader layout.
     */
    public SubHeaderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        P0(LayoutIds.subheader_preference_layout);
    }

    @Override
    public void h0(l_2 holder) {
        super.h0(holder);
    }
}
