/*
 * Image view that toggles between an on and an off heart drawable on each click, starting in the
 * off state.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.Drawables;

public class HeartSelector extends ImageView {
    private boolean preference = false;

    public HeartSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The image matches the initial false preference.
        setImageResource(Drawables.assistanthome_preference_off);

        setOnClickListener(this::onClick);
    }

    private void onClick(final View view) {
        LogModule.AssiHome.info("HeartSelector", "onClick()");
        setPreference(!preference);
    }

    /**
     * Does nothing when the value is unchanged; otherwise stores it and swaps the drawable, so
     * clicks and direct callers keep state and image in step.
     */
    public void setPreference(final boolean newPreference) {
        LogModule.AssiHome.info("HeartSelector", "setPreference() : " + newPreference);

        if (this.preference == newPreference) {
            return;
        }

        this.preference = newPreference;
        if (preference) {
            setImageResource(Drawables.assistanthome_preference_on);
        } else {
            setImageResource(Drawables.assistanthome_preference_off);
        }
    }
}
