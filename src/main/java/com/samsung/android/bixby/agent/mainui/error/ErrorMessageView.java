/*
 * Displays an error message from the bundle built by ErrorBundles, and also the error code on QA
 * or eng builds. onCreate reads the message and code, and onResume writes them into the layout.
 * afterResume makes the root visible, hides the conversation view and expands the window, and
 * prepareForPause hides the root again. The binding from createView is used by each later step, so
 * those steps rely on createView having run.
 */
package com.samsung.android.bixby.agent.mainui.error;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.FlexErrorMessageViewBinding;
import com.samsung.android.bixby.agent.mainui.view.BaseView;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;

public class ErrorMessageView extends BaseView {

    private FlexErrorMessageViewBinding binding;
    private String message;
    private Integer errorCode;

    public ErrorMessageView(Context context, ViewController viewController, FlexWindow window) {
        super(context, viewController, window);
    }

    /**
     * True when the provisioned user type is "QA" or the device build type is "eng"; either one
     * alone is enough.
     */
    private boolean isQaBuild() {
        String serverEnvironment = ProvisionDataManager.getUserType();
        return TextUtils.equals(serverEnvironment, "QA") || TextUtils.equals(Build.TYPE, "eng");
    }

    @Override
    public View createView(LayoutInflater inflater) {
        LogModule.MainUi.info("ErrorMessageView", "onCreateView");
        binding = FlexErrorMessageViewBinding.inflate(inflater, this, false);
        return binding.getRoot();
    }

    @Override
    public boolean handleBackPressed() {
        LogModule.MainUi.info("ErrorMessageView", "handleBackKeyEvent");
        // Calls registerView from BaseView, then consumes the back press.
        registerView();
        return true;
    }

    @Override
    public void prepareForPause() {
        binding.root.setVisibility(GONE);
    }

    @Override
    public View getCreatedView() {
        return binding.getRoot();
    }

    @Override
    public ViewId getViewId() {
        return ViewId.ERROR_MESSAGE;
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogModule.MainUi.info("ErrorMessageView", "onCreate");
        super.onCreate(bundle);

        message = ErrorBundles.getMessage(bundle);
        // Stays Integer.MIN_VALUE when the bundle or key is missing, which keeps the code line
        // hidden.
        errorCode = ErrorBundles.getErrorCode(bundle);
    }

    @Override
    public void onResume() {
        LogModule.MainUi.info("ErrorMessageView", "onResume: " + message);
        super.onResume();

        binding.errorMessage.setText(message);

        // The code line is shown only for a real code on a QA build; for example, code 4003 on an
        // eng build fills the error_code format string with 4003.
        if (errorCode != Integer.MIN_VALUE && isQaBuild()) {
            binding.errorCode.setText(String.format(getAppContext().getString(MainUiStrings.error_code), errorCode));
            binding.errorCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        LogModule.MainUi.info("ErrorMessageView", "onStart");
        super.onStart();
    }

    @Override
    public void afterResume() {
        binding.root.setVisibility(VISIBLE);

        // The conversation view is hidden while this error screen is displayed.
        MainUiUtils.hideConversationView(getContext(), true);

        getFlexWindow().expandWindow();
        getFlexWindow().setLayoutControlMode(3);

        getViewControl().refreshWindow();
    }
}
