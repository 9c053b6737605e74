/*
 * Inflates the input panel layout into this frame once XML inflation finishes, then wires a click
 * listener and a touch-feedback listener onto the inner keyboard button. A click runs
 * handleKeyboardButtonClick, which logs and then takes one of two paths: when the promotion flow
 * applies it connects to the main binder with a deferred action, and otherwise it dispatches the
 * event that shows the typing command window. The setters act on the inflated binding, so they
 * need inflation to have completed.
 */
package com.samsung.android.bixby.agent.mainui.inputpanel;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import callbacks.DeferredAction;

import com.google.android.material.textfield.g_2;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.mainui.util.MainBinderConnection;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import com.samsung.android.bixby.agent.commonui.discover.InputPanelViewBinding;

import event.FlexEvent;

import eventdispatch.FlexEventDispatcher;

import feedback.TouchFeedbackHelper;

import listeners.ViewClickListener;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class BaseKeyboardButton extends FrameLayout {
    public static final int defaultValue = 0;
    public InputPanelViewBinding binding;
    public Runnable clickPostAction;

    public BaseKeyboardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // binding stays null until this runs, so calling setKeyboardButtonEnabled or
        // setKeyboardButtonVisibility earlier would throw a NullPointerException; attachToRoot is
        // true, so the inflated views become children of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.input_panel_view, this, true);
        binding.keyboardButton.setOnClickListener(new ViewClickListener(this, 23));
        TouchFeedbackHelper touchListener = new TouchFeedbackHelper(getContext(), 15);
        binding.keyboardButton.setOnTouchListener(new g_2(touchListener, 2));
    }

    public final void handleKeyboardButtonClick() {
        LogModule.MainUi.info("BaseKeyboardButton", "Keyboard button onClicked");
        // The promotion check decides between the two paths, so exactly one of the binder
        // connection or the window-show event happens per click.
        if (PromotionUtils.shouldRunPromotionFlow()) {
            MainBinderConnection.connectMainBinderDevice(getContext(), new Bundle(), new DeferredAction(this, 3));
        } else {
            FlexEventDispatcher.INSTANCE.dispatch(FlexEvent.TYPING_COMMAND_WINDOW_SHOW);
        }
        // Runs on both branches, clearing the button's pressed look once the click has been
        // handled.
        binding.keyboardButton.setPressed(false);
    }

    public void setKeyboardClickPostAction(Runnable runnable) {
        // Replaces any earlier runnable; passing null is accepted and simply stores null.
        clickPostAction = runnable;
    }

    public void setKeyboardButtonEnabled(boolean enabled) {
        binding.keyboardButton.setEnabled(enabled);
    }

    public void setKeyboardButtonVisibility(int visibility) {
        binding.keyboardButton.setVisibility(visibility);
    }
}
