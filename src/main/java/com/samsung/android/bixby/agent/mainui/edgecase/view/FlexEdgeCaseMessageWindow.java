package com.samsung.android.bixby.agent.mainui.edgecase.view;

import a40.RxLifecycle;

import ae0.DeviceTypeChecker;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.WindowLayoutHelper;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import fa0.ScopedSubscriber;
import fa0.SubscriptionScope;

import fn.EdgeCaseInfo;

import h3.WindowHandler;

import hn.EdgeCaseMessageBinding;
import hn.EdgeCaseMessageBindingImpl;

import ji.LightboxEvent;

import com.samsung.android.bixby.agent.device.DeviceInfo;

import pm.WindowParamsBuilder;

import rn.EdgeCaseClickListener;
import rn.EdgeCaseConsumer;
import rn.EdgeCaseRunnable;

import sc0.EdgeCaseInfoStream;
import sc0.SessionStream;

import sn.EdgeCaseViewModel;

import t.SqliteUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import y8.DelayedRunnable;

import yl.AuthorizationViewModelFactory;

import oi.ViewModelStoreProvider;

import eh.IndicatorState;

public class FlexEdgeCaseMessageWindow extends BixbyWindow {
    public static final int DEFAULT_SIZE = 0;
    public EdgeCaseMessageBinding binding;
    public EdgeCaseViewModel viewModel;
    public int windowHeight;
    public final WindowHandler handler = new WindowHandler(this, Looper.getMainLooper(),
            17);

    public FlexEdgeCaseMessageWindow(Context context) {
        super(context);
    }

    public final void dismiss() {
        ActivityFlags.reset();
        this.viewModel.repository.clear();
        cleanup();
    }

    public final void bindActions() {
        EdgeCaseViewModel edgeCaseViewModel = this.viewModel;
        EdgeCaseInfo edgeCaseInfo = edgeCaseViewModel.info;
        if (edgeCaseInfo.hasRemoteInfo) {
            EdgeCaseInfoStream infoStream = edgeCaseViewModel.repository.load(edgeCaseInfo.key);
            SubscriptionScope scope = RxLifecycle.observeLifecycle(this);
            new ScopedSubscriber(scope, infoStream).subscribe(new EdgeCaseConsumer(this, 0));
        }
    }

    public final void bindClickAction() {
        if (this.viewModel.info.action != null) {
            this.binding.actionButton.setOnClickListener(
                    new EdgeCaseClickListener(this, 1));
            this.binding.actionButton.setVisibility(VISIBLE);
        } else {
            this.binding.actionButton.setVisibility(GONE);
        }
    }

    public final void updateContent() {
        LogModule.MainUi.debug("EdgeCaseMessageWindow",
                "handleEdgeCaseInfo: " + getBundle());
        EdgeCaseInfo edgeCaseInfo = this.viewModel.info;
        String str = edgeCaseInfo.key;
        this.binding.messageText.setText(str);
        int i10 = edgeCaseInfo.errorCode;
        if (i10 != Integer.MIN_VALUE) {
            if (TextUtils.equals(DeviceInfo.getBuildType(), "QA")
                    || TextUtils.equals(Build.TYPE, "eng")) {
                this.binding.errorCodeText.setText(
                        String.format(getContext().getString(R.string.error_code), Integer.valueOf(i10)));
                this.binding.errorCodeText.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == 4) {
            LogModule.MainUi.info("EdgeCaseMessageWindow", "onKeyDown()");
            post(new EdgeCaseRunnable(this, 0));
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void cleanup() {
        this.handler.removeCallbacksAndMessages(null);
        super.cleanup();
    }

    @Override
    public int getDexWindowHeight() {
        int i10 = this.windowHeight;
        return i10 <= 0 ? getContext().getResources().getDimensionPixelSize(
                R.dimen.dex_window_default_height) : i10;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        if (windowInsets != null) {
            Context context = getContext();
            EdgeCaseMessageBinding edgeCaseMessageBinding = this.binding;
            applyInsets(context, edgeCaseMessageBinding.windowContainer,
                    edgeCaseMessageBinding.contentContainer);
            applyWindowInsets(this.binding.windowContainer, windowInsets);
        }
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (isMultiWindow()) {
            dismiss();
        }
    }

    @Override
    public final void onCloseEvent(LightboxEvent lightboxEvent) {
        if (LightboxEvent.SYSTEM_DIALOG.equals(lightboxEvent)) {
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(
                    SqliteUtils.params("goalId", "", "showTime",
                            Long.toString(System.currentTimeMillis() - getWindowAttachedTime())), "", null,
                    "3001", null);
        } else if (LightboxEvent.HOME_KEY.equals(lightboxEvent)) {
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(
                    SqliteUtils.params("goalId", "", "showTime",
                            Long.toString(System.currentTimeMillis() - getWindowAttachedTime())), "", null,
                    "3000", null);
        }
        super.onCloseEvent(lightboxEvent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onCreate");
        super.onCreate(bundle);
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.s0();
        AuthorizationViewModelFactory factory = new AuthorizationViewModelFactory(6);
        this.viewModel = (EdgeCaseViewModel) new ViewModelStoreProvider(
                getViewModelStore(), factory).get(
                        EdgeCaseViewModel.class);
        this.viewModel.loadBundle(bundle);
        SessionStream sessions = this.viewModel.dataSource.sessions.observe();
        SubscriptionScope scope = RxLifecycle.observeLifecycle(this);
        new ScopedSubscriber(scope, sessions).subscribe(new EdgeCaseConsumer(this, 1));
    }

    @Override
    public final WindowManager.LayoutParams onCreateLayoutParams() {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onCreateLayoutParams");
        WindowParamsBuilder windowParamsBuilder = new WindowParamsBuilder(getContext(), getClass().getName());
        windowParamsBuilder.flags |= 0x80000080;
        int i10 = Build.VERSION.SDK_INT;
        if (i10 >= 31 ? getContext().isUiContext() : false) {
            windowParamsBuilder.type = 0;
        }
        windowParamsBuilder.notFocusable = !isWindowFocusable();
        WindowManager.LayoutParams build = windowParamsBuilder.build();
        if (DeviceTypeChecker.isDexMode(getContext())) {
            WindowLayoutHelper.applyLayout(this, build);
        }
        setBixbyWindowLayoutParams(build);
        return super.onCreateLayoutParams();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater) {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onCreateView");
        EdgeCaseMessageBinding edgeCaseMessageBinding = (EdgeCaseMessageBinding) ViewDataBinding.inflateInternal(
                layoutInflater, R.layout.flex_edge_case_message_window, this, false, null);
        this.binding = edgeCaseMessageBinding;
        edgeCaseMessageBinding.f.setSystemUiVisibility(512);
        EdgeCaseMessageBindingImpl bindingImpl = (EdgeCaseMessageBindingImpl) this.binding;
        bindingImpl.window = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        this.binding.g(44);
        this.binding.G();
        this.binding.inputPanel.setKeyboardButtonVisibility(VISIBLE);
        if (this.viewModel.info.type == 6) {
            this.binding.inputPanel.setKeyboardButtonEnabled(false);
            this.binding.settingsButton.setVisibility(GONE);
            this.binding.placeholderView.setVisibility(VISIBLE);
            this.binding.indicator.setVisibility(GONE);
        } else {
            this.binding.inputPanel.setKeyboardClickPostAction(
                    new EdgeCaseRunnable(this, 1));
            this.binding.inputPanel.setKeyboardButtonEnabled(true);
            this.binding.settingsButton.setSettingsClickPostAction(
                    new EdgeCaseRunnable(this, 2));
            this.binding.settingsButton.updateVisibility();
            String str = this.viewModel.info.key;
            TextView textView = this.binding.messageText;
            if (DeviceTypeChecker.isDexMode(getContext())) {
                StaticLayout build = StaticLayout.Builder.obtain(str, 0,
                                str.length(), textView.getPaint(), textView.getWidth())
                        .setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines((int) 3)
                        .setEllipsize(TextUtils.TruncateAt.END).build();
                int height = build.getHeight() + getContext().getResources().getDimensionPixelSize(
                                R.dimen.input_panel_height);
                int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(
                        R.dimen.dex_header_height);
                this.windowHeight = height + dimensionPixelSize;
                this.windowHeight = getContext()
                        .getResources().getDimensionPixelSize(R.dimen.settings_button_size) + this.windowHeight + ((int)
                                PromotionUtils.dpToPx(getContext(),
                                60));
                this.windowHeight = getContext()
                        .getResources().getDimensionPixelSize(R.dimen.capsule_window_indicator_size) + (this.windowHeight +
                                getContext().getResources().getDimensionPixelSize(
                                        R.dimen.capsule_window_indicator_top_margin));
                int dimensionPixelSize2 = this.windowHeight + getContext()
                        .getResources().getDimensionPixelSize(R.dimen.capsule_window_indicator_bottom_margin);
                this.windowHeight = dimensionPixelSize2;
                if (this.viewModel.info.action != null) {
                    this.windowHeight = dimensionPixelSize2 + ((int)
                            PromotionUtils.dpToPx(getContext(),
                            80));
                }
            }
            this.binding.placeholderView.setVisibility(GONE);
            this.binding.indicator.setVisibility(VISIBLE);
            this.binding.indicator.setOnClickListener(
                    new EdgeCaseClickListener(this, 0));
            this.binding.indicator.setIndicatorState(IndicatorState.IDLE);
        }
        setShadowColor(this.binding.windowContainer);
        updateSystemUi();
        setSystemUiVisibility(getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        setBackground(getContext().getDrawable(R.drawable.window_bg_gradient));
        if (DeviceTypeChecker.isDexMode(getContext())) {
            this.binding.windowContainer.setForeground(getContext().getDrawable(R.drawable.dex_window_border));
            this.binding.dexHeader.headerIcon.setVisibility(VISIBLE);
            this.binding.dexHeader.headerTitle.setVisibility(VISIBLE);
            this.binding.dexHeader.closeButton.setOnClickListener(
                    new EdgeCaseClickListener(this, 2));
            setBackgroundColor(0);
        }
        MainUiUtils.applyBackground(getContext(), this.binding.windowContainer);
        return this.binding.f;
    }

    @Override
    public final void onDestroy() {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onDestroy");
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.t0();
        if (this.viewModel.info.autoDismiss) {
            postDelayed(new DelayedRunnable(11),
                    3000L);
        }
        super.onDestroy();
    }

    @Override
    public final void onDimClickEvent(View view) {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onDimClickEvent");
        dismiss();
    }

    @Override
    public final void onNewIntent(Bundle bundle) {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onNewIntent");
        super.onNewIntent(bundle);
        this.viewModel.loadBundle(bundle);
        updateContent();
        bindClickAction();
        bindActions();
    }

    @Override
    public final void onPause() {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onPause");
        super.onPause();
    }

    @Override
    public final void onResume() {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onResume");
        super.onResume();
        updateContent();
        bindClickAction();
        bindActions();
        getWindowController().refresh();
    }

    @Override
    public final void onStart() {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onStart");
        super.onStart();
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.u0();
        ActivityFlags.setEnabled(true);
        this.handler.sendEmptyMessageDelayed(1, 4000L);
    }

    @Override
    public final void onStop() {
        LogModule.MainUi.info("EdgeCaseMessageWindow", "onStop");
        getWindowController().suspend();
        this.handler.post(new EdgeCaseRunnable(this, 3));
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.v0();
        super.onStop();
    }
}
