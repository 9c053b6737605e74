package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.e1.Lazy;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;

import f.d.m0.a;
import f.d.x;

import java.util.Optional;

public class ForegroundDummyWindow {
    private final Context context;

    private final WindowManager windowManager;

    private final a<View> viewSubject = a.d1();

    private final Lazy<Void, WindowManager.LayoutParams> layoutParamsFactory = new Lazy<>(this::provideLayoutParams);

    public ForegroundDummyWindow(Context context) {
        this.context = context;
        this.windowManager = context.getSystemService(WindowManager.class);
        // Inflate the dummy view off the main thread and publish it to the subject
        x.x(() -> LayoutInflater.from(context).inflate(LayoutResourceIds.foreground_dummy, null))
                .p(viewSubject::d)
                .M(f.d.l0.a.c())
                .C(f.d.d0.b.a.c())
                .I();

    }

    @NonNull
    private WindowManager.LayoutParams createLayoutParams() {
        int type = NewApiWrapper.getOverlayWindowType();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                1,
                1,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSPARENT);

        params.setTitle(context.getPackageName() + "/" + ForegroundDummyWindow.class.getName());

        return params;
    }

    @NonNull
    private Optional<View> getCurrentView() {
        return Optional.ofNullable(viewSubject.e1());
    }

    private void hideView(View view) {
        LogModule.MainUi.info("ForegroundDummyWindow", "hide");

        windowManager.removeView(view);
    }

    private WindowManager.LayoutParams provideLayoutParams(Void ignored) {
        return createLayoutParams();
    }

    private boolean canDrawOverlays(View view) {
        return Settings.canDrawOverlays(context);
    }

    private void showView(View view) {
        LogModule.MainUi.info("ForegroundDummyWindow", "show");
        windowManager.addView(view, layoutParamsFactory.get(null));
    }

    public void dismiss() {
        getCurrentView().filter(View::isAttachedToWindow)
                .ifPresent(this::hideView);
    }

    public boolean isShowing() {
        if (!getCurrentView().isPresent()) {
            return false;
        }

        return getCurrentView().get().isAttachedToWindow();
    }

    public void showIfPermitted() {
        viewSubject.R()
                .s(this::canDrawOverlays)
                .l(view -> !view.isAttachedToWindow())
                .p(f.d.d0.b.a.c())
                .i(this::showView)
                .u();
    }
}
