/*
 * Window screen for an app install prompt, driven by AppInstallViewModel streams. onCreate builds
 * the view model from the bundle's AppInstallInfo. createView then inflates the binding,
 * subscribes to the streams, refreshes the view model and expands the window, so onCreate must run
 * before createView. The streams set the message text and the progress bar, bind the action-center
 * button, reset the window state and close the screen. A back press or a true finished value
 * clears the view model, disposes the subscriptions and asks the ViewController to finish this
 * view.
 */
package com.samsung.android.bixby.agent.mainui.appinstall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.binding.FlexAppInstallBinding;
import com.samsung.android.bixby.agent.mainui.view.BaseView;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem;
import com.samsung.android.bixby.agent.mainui.viewmodel.AppInstallViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowViewModels;

import io.reactivex.disposables.CompositeDisposable;

public class AppInstallView extends BaseView {
    /**
     * Holds every subscription made in bindObservers and is disposed in clear. In RxJava, a
     * disposed CompositeDisposable disposes anything added later at once, so the streams cannot be
     * re-bound after clear.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private FlexAppInstallBinding binding;
    private AppInstallViewModel viewModel;

    public AppInstallView(Context context,
                          ViewController viewControl,
                          FlexWindow window) {
        super(context, viewControl, window);
        LogModule.MainUi.info("AppInstallView", "start to create AppInstallView");
    }

    @Override
    public View createView(LayoutInflater inflater) {
        LogModule.MainUi.info("AppInstallView", "onCreateView");

        // attachToRoot is false because the root is returned to the caller, which attaches it.
        binding = FlexAppInstallBinding.inflate(inflater, this, false);
        // bindObservers dereferences viewModel, which is only set by onCreate through
        // initViewModel.
        bindObservers();
        viewModel.refresh();
        getFlexWindow().expandWindow();
        return binding.getRoot();
    }

    private void showItemOnWindow(ActionItem item) {
        getFlexWindow().bindActionCenter(item);
    }

    /**
     * The Integer is a View visibility constant, e.g. VISIBLE after startActorDownload.
     */
    private void setItemVisibility(Integer progress) {
        binding.progressBar.setVisibility(progress);
    }

    /**
     * Binding is deferred through the window's post rather than done inside the stream callback.
     */
    private void showItem(ActionItem item) {
        LogModule.MainUi.info("AppInstallView", "showItem");
        getFlexWindow().post(() -> showItemOnWindow(item));
    }

    private void bindObservers() {
        // Subscribe to the view model streams and keep each subscription for later disposal
        disposables.add(viewModel.observeMessage().subscribe(this::setAgentResponse));
        disposables.add(viewModel.observeVisibility().subscribe(this::setItemVisibility));
        disposables.add(viewModel.observeFinished().subscribe(this::handleCapsuleFinish));
        disposables.add(viewModel.observeActionCenter().subscribe(this::showItem));
        disposables.add(viewModel.observeProgress().subscribe(this::hideItem));
    }

    /**
     * The back key is always consumed and runs the same teardown as a true finished value.
     */
    @Override
    public boolean handleBackPressed() {
        LogModule.MainUi.info("AppInstallView", "handleBackKeyEvent");
        handleCapsuleFinish(true);
        return true;
    }

    /**
     * The null check covers a view destroyed before initViewModel set viewModel.
     */
    private void finishAppInstallView() {
        LogModule.MainUi.info("AppInstallView", "finishAppInstallView");
        if (viewModel != null) {
            viewModel.onCleared();
        }
        clear();
    }

    /**
     * The window content is hidden through post, but the root is hidden at once. afterResume makes
     * the root visible again.
     */
    @Override
    public void prepareForPause() {
        LogModule.MainUi.info("AppInstallView", "hideView");
        getFlexWindow().post(this::hideWindowContent);
        binding.root.setVisibility(View.GONE);
    }

    @Override
    public View getCreatedView() {
        return binding.getRoot();
    }

    @Override
    public ViewId getViewId() {
        LogModule.MainUi.info("AppInstallView", "getViewId");
        return ViewId.APP_INSTALLATION;
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogModule.MainUi.info("AppInstallView", "onCreate");
        super.onCreate(bundle);
        initViewModel(bundle);
    }

    @Override
    public void onDestroy() {
        LogModule.MainUi.info("AppInstallView", "onDestroy");
        finishAppInstallView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LogModule.MainUi.info("AppInstallView", "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        LogModule.MainUi.info("AppInstallView", "onResume");
        super.onResume();
    }

    private void initViewModel(Bundle bundle) {
        LogModule.MainUi.info("AppInstallView", "init");
        AppInstallInfo appInfo = AppInstallInfo.fromBundle(bundle);
        setViewModel(appInfo);
    }

    /**
     * The current message text is sent as cover_message with RESULT_PROCESSING before
     * super.onStart. This reads binding, so createView must have run first.
     */
    @Override
    public void onStart() {
        LogModule.MainUi.info("AppInstallView", "onStart");
        Bundle bundle = new Bundle();
        bundle.putString("cover_message", binding.textView.getText().toString());
        MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
        super.onStart();
    }

    @Override
    public void onStop() {
        LogModule.MainUi.info("AppInstallView", "onStop");
        super.onStop();
    }

    @Override
    public void afterResume() {
        LogModule.MainUi.info("AppInstallView", "showView");
        binding.root.setVisibility(View.VISIBLE);
        getFlexWindow().resetLayoutControl();
        // The window is refreshed on every resume.
        getViewControl().refreshWindow();
        // Clears the analytics event stored under this view model's type code, each time the view
        // resumes.
        MainUiAnalytics.clearEventByIdAlt(viewModel.getTypeCode());

    }

    public void clear() {
        LogModule.MainUi.info("AppInstallView", "clear");
        // Dispose all subscriptions unless they are already disposed
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    private void setAgentResponse(String responseText) {
        LogModule.MainUi.info("AppInstallView", "setAgentResponse : " + responseText);
        binding.textView.setText(responseText);
    }

    /**
     * false is ignored. Example: startActorDownload emits false and the view stays; the install
     * and update flows emit true and close it.
     */
    private void handleCapsuleFinish(Boolean isFinished) {
        LogModule.MainUi.info("AppInstallView", "finishCapsuleResultWindow");
        if (isFinished) {
            finishAppInstallView();
            getViewControl().finishView(this);
        }
    }

    private void hideWindowContent() {
        getFlexWindow().hideContent();
    }

    /**
     * The progress value is not used; any emission resets the window state.
     */
    private void hideItem(Integer progress) {
        LogModule.MainUi.info("AppInstallView", "hideItem");
        getFlexWindow().resetState();
    }

    /**
     * The view model comes from a provider built on the flex window. It is given the app context
     * and then the install info that the button flows later read.
     */
    public void setViewModel(AppInstallInfo appInfo) {
        LogModule.MainUi.info("AppInstallView", "setViewModel");
        this.viewModel = WindowViewModels.createViewModelProvider(getFlexWindow(), new ViewModelFactory()).get(AppInstallViewModel.class);
        viewModel.attach(getAppContext());
        viewModel.setAppInstallInfo(appInfo);
    }
}
