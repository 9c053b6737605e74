/*
 * Base for settings presenters. attachView keeps the view weakly, loads settings from the
 * "general" provider and creates a new disposable container. detachView clears all three and
 * disposes pending subscriptions. detachView needs an earlier attachView, because it disposes the
 * container that attachView creates.
 */
package com.samsung.android.bixby.settings.base;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettings;
import com.samsung.android.bixby.settings.data.SettingsProvider;
import com.samsung.android.bixby.settings.data.SettingsProviderFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends SettingsView>
        implements SettingsPresenter<T> {

    /**
     * Held weakly, so getView can return null once the view is collected, even while the presenter
     * is attached.
     */
    private WeakReference<T> viewRef = null;

    protected BixbyVoiceGeneralSettings settings;
    protected CompositeDisposable disposables;

    @Override
    final public void attachView(T view) {
        LogModule.Settings.info("SettingsBasePresenter", "attachView()");
        viewRef = new WeakReference<T>(view);
        SettingsProvider provider = SettingsProviderFactory.createProvider("general");
        // With no provider, settings keeps its previous value, which is null on first attach.
        if (provider != null) {
            settings = provider.getSettings();
        }
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        LogModule.Settings.info("SettingsBasePresenter", "detachView()");
        viewRef = null;
        settings = null;
        // Subscriptions are disposed before the reference is dropped so that none outlive the
        // view.
        disposables.dispose();
        disposables = null;
    }

    protected final T getView() {
        LogModule.Settings.info("SettingsBasePresenter", "getView, " + viewRef);
        return viewRef == null ? null : viewRef.get();
    }
}
