/*
 * Shows the prompt-lock timeout screen inside a FlexWindow. createView inflates the binding,
 * onCreate reads the expiry message from the bundle, and onStart puts that message on screen and
 * sets the conversation state to TIMEOUT. The callbacks share the binding and the message, so
 * createView must run before prepareForPause, getCreatedView and onStart, and onCreate must run
 * before onStart.
 */
package com.samsung.android.bixby.agent.mainui.lock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.binding.FlexPromptLockTimeoutBinding;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.BaseView;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;

public class PromptLockTimeoutView extends BaseView {

    /**
     * Set by createView and null until then; every method that reaches into it depends on
     * createView having run first.
     */
    private FlexPromptLockTimeoutBinding binding;
    /**
     * May be null or empty, and in that case onStart keeps the layout's own timeout text.
     */
    private String expiredMessage;

    public PromptLockTimeoutView(Context context, ViewController viewController, FlexWindow window) {
        super(context, viewController, window);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        LogModule.MainUi.info("PromptLockTimeOutView", "onCreateView");
        binding = FlexPromptLockTimeoutBinding.inflate(inflater, this, false);
        return binding.getRoot();
    }

    @Override
    public boolean handleBackPressed() {
        LogModule.MainUi.info("PromptLockTimeOutView", "handleBackKeyEvent");
        // The window is closed before registerView runs, and false is returned unconditionally.
        getViewControl().closeWindow();
        registerView();
        return false;
    }

    @Override
    public void prepareForPause() {
        binding.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public View getCreatedView() {
        return binding.getRoot();
    }

    @Override
    public ViewId getViewId() {
        return ViewId.PROMPT_LOCK_TIMEOUT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info("PromptLockTimeOutView", "onCreate");
        super.onCreate(savedInstanceState);
        // The bundle must be non-null, since getString is called on it directly; a missing key
        // yields null.
        expiredMessage = savedInstanceState.getString("key_capsule_lock_timer_expired_message");
    }

    @Override
    public void onResume() {
        LogModule.MainUi.info("PromptLockTimeOutView", "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        LogModule.MainUi.info("PromptLockTimeOutView", "onStart");
        super.onStart();
        if (!TextUtils.isEmpty(expiredMessage)) {
            binding.timeoutText.setText(expiredMessage);
        }
        // Does nothing when no ConversationStateListener is in the ObjectRegistry, because
        // setCapsuleState checks for null.
        MainUiUtils.setCapsuleState(ConversationState.TIMEOUT);
    }

    @Override
    public void afterResume() {
        // The window is refreshed only after the window's layout control mode has been set.
        getFlexWindow().setLayoutControlMode(7);
        getViewControl().refreshWindow();
    }

}
