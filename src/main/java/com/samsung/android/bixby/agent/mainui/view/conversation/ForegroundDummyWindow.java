/*
 * Shows a 1x1 transparent overlay window that takes no focus or touch input, and removes it again
 * on request. The constructor inflates the view on the IO scheduler and publishes it to a
 * BehaviorSubject, which holds the latest view for every later call. showIfPermitted waits for
 * that first view, then adds it on the main thread if overlay drawing is allowed and the view is
 * not already attached. dismiss and isShowing read the subject's current value, so before
 * inflation completes they see no view and do nothing or report false.
 */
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

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import java.util.Optional;

public class ForegroundDummyWindow {
    private final Context context;

    private final WindowManager windowManager;

    /**
     * Stays empty until inflation finishes; getValue returns null until then, which is why
     * getCurrentView wraps it in an Optional.
     */
    private final BehaviorSubject<View> viewSubject = BehaviorSubject.create();

    /**
     * Supplies the window layout params through provideLayoutParams; the Void key is unused and
     * always passed as null.
     */
    private final Lazy<Void, WindowManager.LayoutParams> layoutParamsFactory = new Lazy<>(this::provideLayoutParams);

    public ForegroundDummyWindow(Context context) {
        this.context = context;
        // Because doOnSuccess comes before observeOn, onNext runs on the IO thread, and the later
        // observeOn only affects the empty subscriber.
        this.windowManager = context.getSystemService(WindowManager.class);
        // Inflate the dummy view off the main thread and publish it to the subject
        Single.fromCallable(() -> LayoutInflater.from(context).inflate(LayoutResourceIds.foreground_dummy, null))
                .doOnSuccess(viewSubject::onNext)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();

    }

    @NonNull
    private WindowManager.LayoutParams createLayoutParams() {
        int type = NewApiWrapper.getOverlayWindowType();

        // Width and height are 1 pixel each; with FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE, key
        // and touch input go to the windows beneath it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                1,
                1,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSPARENT);

        // The title is the package name, a slash, then the fully qualified class name.
        params.setTitle(context.getPackageName() + "/" + ForegroundDummyWindow.class.getName());

        return params;
    }

    @NonNull
    private Optional<View> getCurrentView() {
        return Optional.ofNullable(viewSubject.getValue());
    }

    private void hideView(View view) {
        LogModule.MainUi.info("ForegroundDummyWindow", "hide");

        // WindowManager.removeView throws if the view is not attached, so callers must check
        // isAttachedToWindow first, as dismiss does.
        windowManager.removeView(view);
    }

    private WindowManager.LayoutParams provideLayoutParams(Void ignored) {
        return createLayoutParams();
    }

    /**
     * The view argument is ignored; the parameter only lets this method serve as a filter
     * predicate on the view.
     */
    private boolean canDrawOverlays(View view) {
        return Settings.canDrawOverlays(context);
    }

    private void showView(View view) {
        LogModule.MainUi.info("ForegroundDummyWindow", "show");
        windowManager.addView(view, layoutParamsFactory.get(null));
    }

    public void dismiss() {
        // Does nothing if the view is not inflated yet or is already detached.
        getCurrentView().filter(View::isAttachedToWindow)
                .ifPresent(this::hideView);
    }

    public boolean isShowing() {
        if (!getCurrentView().isPresent()) {
            return false;
        }

        return getCurrentView().get().isAttachedToWindow();
    }

    /**
     * firstOrError waits for the inflated view if it is not published yet. If either filter
     * rejects the view, the Maybe completes empty and no window is added. observeOn moves addView
     * onto the main thread.
     */
    public void showIfPermitted() {
        viewSubject.firstOrError()
                .filter(this::canDrawOverlays)
                .filter(view -> !view.isAttachedToWindow())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(this::showView)
                .subscribe();
    }
}
