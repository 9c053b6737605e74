/*
 * Keyboard button that stays transparent after inflation, sends clicks to a ViewClickListener with
 * code 27, and on show() becomes visible and runs the button's animator to state 0 over 100 ms.
 */
package com.samsung.android.bixby.agent.mainui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.samsung.android.bixby.agent.mainui.inputpanel.BaseKeyboardButton;

import listeners.ViewClickListener;

public class CapsuleKeyboardButton extends BaseKeyboardButton {

    public static final int DEFAULT_STATE = 0;

    public CapsuleKeyboardButton(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Starting at alpha 0 leaves revealing the button to the animator started in show().
        binding.button.setAlpha(0);
        binding.button.setOnClickListener(new ViewClickListener(this, 27));
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        binding.button.createAnimator(DEFAULT_STATE, 100L);
    }

}
