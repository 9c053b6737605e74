/*
 * A keyboard button for the conversation view that blanks the inherited icon and attaches its own
 * click listener once inflation is done.
 */
package com.samsung.android.bixby.agent.mainui.conversation.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.samsung.android.bixby.agent.mainui.inputpanel.BaseKeyboardButton;

import ja.ViewClickListener;

public class ConversationKeyboardButton extends BaseKeyboardButton {
    public static final int DEFAULT_STATE = 0;

    public ConversationKeyboardButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // A transparent color keeps the icon view in place and able to take clicks while drawing
        // nothing.
        this.binding.keyboardIcon.setImageResource(android.R.color.transparent);
        this.binding.keyboardIcon.setOnClickListener(new ViewClickListener(this, 13));
    }
}
