/*
 * Shows a full-size window holding a single line of app-launch text. onCreate gets an
 * AppLaunchViewModel from a provider built on the FlexWindow and fills it from the creation
 * bundle, and createView inflates the layout. onStart copies the model's message into the text.
 * afterResume makes the root visible and sets the capsule state to result processing, and
 * prepareForPause hides the root again. The binding is set only in createView, so every later step
 * that touches it relies on createView having run first.
 */
package com.samsung.android.bixby.agent.mainui.applaunch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.binding.FlexAppLaunchBinding;
import com.samsung.android.bixby.agent.mainui.view.BaseView;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.ActionCenterViewModelFactory;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.window.ViewModelProviderFactory;

public class AppLaunchView extends BaseView {

    private AppLaunchViewModel viewModel;
    private FlexAppLaunchBinding binding;

    public AppLaunchView(Context context, ViewController viewController, FlexWindow window) {
        super(context, viewController, window);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        LogModule.MainUi.info("AppLaunchView", "onCreateView");
        // attachToParent is false, so the root is returned rather than added to this view here.
        binding = FlexAppLaunchBinding.inflate(inflater, this, false);
        getFlexWindow().expandWindow();
        return binding.getRoot();
    }

    @Override
    public void prepareForPause() {
        LogModule.MainUi.info("AppLaunchView", "hideView");
        binding.rootLayout.setVisibility(GONE);
    }

    @Override
    public View getCreatedView() {
        return binding.getRoot();
    }

    @Override
    public ViewId getViewId() {
        return ViewId.APP_LAUNCH;
    }

    @Override
    public boolean handleBackPressed() {
        // Consumes the back press without doing anything else here.
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogModule.MainUi.info("AppLaunchView", "onCreate");
        super.onCreate(bundle);

        CommonUtils.applyBixbyLocale(getContext());

        ActionCenterViewModelFactory factory = new ActionCenterViewModelFactory();
        viewModel = ViewModelProviderFactory.createViewModelProvider(getFlexWindow(), factory).get(AppLaunchViewModel.class);
        // restoreState runs on every onCreate, so the message always reflects the latest creation
        // bundle.
        viewModel.restoreState(bundle);

        getViewControl().refreshWindow();
    }

    @Override
    public void onResume() {
        LogModule.MainUi.info("AppLaunchView", "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        LogModule.MainUi.info("AppLaunchView", "onStart");
        super.onStart();
        // Set in onStart, after onCreate has filled the model; an absent bundle or key shows empty
        // text.
        binding.messageText.setText(viewModel.getMessage());
    }

    @Override
    public void afterResume() {
        LogModule.MainUi.info("AppLaunchView", "showView");
        binding.rootLayout.setVisibility(VISIBLE);

        getFlexWindow().setLayoutControlMode(8);

        getViewControl().refreshWindow();
        MainUiUtils.setCapsuleState(ConversationState.RESULT_PROCESSING);
    }
}
