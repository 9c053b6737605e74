/*
 * Preference row that can be dimmed: at bind the whole row's alpha is set to 0.4 when dimmed and
 * to 1.0 otherwise.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class LanguagePreference extends Preference {
    private boolean isDimmed;

    public LanguagePreference(Context ctx) {
        this(ctx, null);
    }

    /**
     * Private, so the only way in is the one-argument constructor, and attrs is always null.
     */
    private LanguagePreference(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }


    @Override // androidx.preference.Preference
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;

        // Both branches set the alpha, so a recycled row never keeps the dimming from another
        // item.
        if (isDimmed)
            view.setAlpha(0.4f);
        else
            view.setAlpha(1.0f);
    }

    /**
     * Stores the flag only; the row shows the change at its next bind.
     */
    public void setDimmed(boolean dimmed) {
        isDimmed = dimmed;
    }
}
