/*
 * Keeps the use-on-screen-context flag in SettingsDataManager under a single key and drives the
 * view through a weak reference. Turning the switch off saves false at once. Turning it on only
 * asks the view for agreement, and onAgreed saves true.
 */
package com.samsung.android.bixby.settings.privacy.useonscreencontext;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class UseOnScreenContextPresenterImpl implements UseOnScreenContextPresenter {
    /**
     * Null before attachView and after detachView. It is weak, so the presenter does not keep the
     * fragment alive.
     */
    private WeakReference<UseOnScreenContextView> viewRef;

    private final boolean isUseOnScreenContextEnabled() {
        return SettingsDataManager.getBooleanPreference("use_on_screen_context");
    }

    private final void saveUseOnScreenContext(boolean enable) {
        SettingsDataManager.setBooleanValue("use_on_screen_context", enable);
    }

    public void loadSetting() {
        getView().setSwitchChecked(isUseOnScreenContextEnabled());
    }

    public void detachView() {
        this.viewRef = null;
    }

    public void onToggleChanged(boolean enable) {
        if (enable) {
            getView().showAgreementDialog();
        } else {
            saveUseOnScreenContext(false);
        }
    }

    public void attachView(UseOnScreenContextView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Throws NullPointerException if no view is attached or it has been collected, so view calls
     * must happen between attachView and detachView.
     */
    public final UseOnScreenContextView getView() {
        WeakReference<UseOnScreenContextView> weakReference = this.viewRef;
        UseOnScreenContextView useOnScreenContextView = weakReference == null ? null : weakReference.get();
        Intrinsics.checkNotNull(useOnScreenContextView);
        Intrinsics.checkNotNullExpressionValue(useOnScreenContextView, "viewRef?.get()!!");
        return useOnScreenContextView;
    }

    public void onAgreed() {
        saveUseOnScreenContext(true);
    }

}
