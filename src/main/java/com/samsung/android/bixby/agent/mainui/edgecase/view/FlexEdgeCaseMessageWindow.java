/*
 * Runs a floating message window that reads its text and an optional error code from the window
 * bundle and then dismisses itself. inflateContent creates the binding, sets this window as the
 * handler for dim clicks and fills in the text. A new intent refills the text from the updated
 * bundle. Starting the window queues a delayed dismiss message on a main-looper handler. Stopping
 * it clears all pending messages, so a stopped window is not dismissed later by the old timer.
 */
package com.samsung.android.bixby.agent.mainui.edgecase.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.EdgeCaseMessageWindowBinding;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;

/**
 * Shows one edge-case message (the "key_message" of the window's bundle) over the flex window, with
 * its error code on engineering builds. Back, a dim tap or 4 seconds after start dismiss it.
 */
public class FlexEdgeCaseMessageWindow extends BixbyWindow {
    public static final int DEFAULT_SIZE = 0;
    private static final String TAG = "EdgeCaseMessageWindow";
    /**
     * The what value of the auto-dismiss message; the handler callback ignores any other value.
     */
    private static final int MSG_DISMISS = 1;

    public EdgeCaseMessageWindowBinding binding;
    /**
     * Returning true marks each message as consumed, whatever its what value.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_DISMISS) {
            dismiss();
        }
        return true;
    });

    public FlexEdgeCaseMessageWindow(Context context) {
        super(context);
    }

    public final void updateContent() {
        LogModule.MainUi.debug(TAG, "handleEdgeCaseInfo: " + getBundle());
        // A missing bundle is treated as empty, which gives an empty primary text and no error
        // code.
        Bundle bundle = getBundle().orElseGet(Bundle::new);
        binding.primaryText.setText(bundle.getString("key_message", ""));
        // Integer.MIN_VALUE stands for no code. The secondary line appears only when there is a
        // code and the build is an engineering build; for example, code 42 is formatted into the
        // error_code string.
        int errorCode = bundle.getInt("key_error_code", Integer.MIN_VALUE);
        if (errorCode != Integer.MIN_VALUE && CommonUtils.isEngBuild()) {
            binding.secondaryText.setText(
                    String.format(getContext().getString(MainUiStrings.error_code), errorCode));
            binding.secondaryText.setVisibility(VISIBLE);
        } else {
            binding.secondaryText.setVisibility(GONE);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LogModule.MainUi.info(TAG, "onKeyDown()");
            // The dismiss is posted instead of run here, so this key event finishes dispatching
            // first; the event is still passed on to the superclass.
            post(this::dismiss);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        // Insets reach the container only once the binding exists; before inflation they go
        // straight to the superclass.
        if (windowInsets != null && binding != null) {
            applyInsets(binding.container, windowInsets);
        }
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        LogModule.MainUi.info(TAG, "onCreateLayoutParams");
        return WindowLayoutParamsFactory.createLayoutParams(getContext(), getClass().getName());
    }

    @Override
    protected View inflateContent(LayoutInflater layoutInflater) {
        LogModule.MainUi.info(TAG, "onCreateView");
        binding = EdgeCaseMessageWindowBinding.inflate(layoutInflater, this, false);
        binding.setHandler(this);
        // LAYOUT_STABLE lays the content out as if the system bars were shown, so the layout does
        // not shift when the bars appear or hide.
        binding.container.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Fills the text right after the binding is created, because updateContent dereferences
        // the binding.
        updateContent();
        return binding.getRoot();
    }

    public void onDimClick(View view) {
        LogModule.MainUi.info(TAG, "onDimClickEvent");
        dismiss();
    }

    @Override
    protected void onWindowNewIntent(Bundle bundle) {
        LogModule.MainUi.info(TAG, "onNewIntent");
        super.onWindowNewIntent(bundle);
        updateContent();
    }

    @Override
    protected void onWindowStart() {
        LogModule.MainUi.info(TAG, "onStart");
        super.onWindowStart();
        // A four-second timer. Because onWindowStop clears the old message, each start after a
        // stop queues a fresh one.
        handler.sendEmptyMessageDelayed(MSG_DISMISS, 4000L);
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info(TAG, "onStop");
        // Passing null removes every callback and message on this handler, including the pending
        // dismiss.
        handler.removeCallbacksAndMessages(null);
        super.onWindowStop();
    }
}
