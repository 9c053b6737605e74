/*
 * Defines a sub-header row that puts its own layout resource on the divider-less base preference;
 * binding adds nothing beyond the base class.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.resources.LayoutIds;

public class SubHeaderPreference extends PreferenceWithoutDivider {
    public SubHeaderPreference(Context context) {
        // Passes null attributes on, so both constructors end by setting the same sub-header
        // layout.
        this(context, null);
    }

    public SubHeaderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(LayoutIds.subheader_preference_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
    }
}
