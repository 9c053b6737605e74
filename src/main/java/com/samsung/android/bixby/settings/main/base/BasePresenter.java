/*
 * Base presenter that holds its view weakly, loads the general settings data and owns a container
 * of reactive subscriptions. attachView must run before anything reads the settings data or the
 * container. detachView drops the view and disposes every subscription added so far, and a later
 * attachView builds a new container.
 */
package com.samsung.android.bixby.settings.main.base;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettings;
import com.samsung.android.bixby.settings.data.SettingsProvider;
import com.samsung.android.bixby.settings.data.SettingsProviderFactory;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * This is the Base Presenter for the settings preference views. Add Basic method for
 * AttachView , DetachView
 */
public abstract class BasePresenter<T extends VisibilityView> implements Presenter<T> {

   protected BixbyVoiceGeneralSettings generalSettingsData;
   private final String logTag = "SettingsMainBasePresenter";
   /**
    * Weak, so the presenter does not keep a view alive; null while detached.
    */
   private WeakReference<T> viewRef;
   protected CompositeDisposable compositeDisposable;

   @Override
   public void detachView() {
      LogModule.Settings.info(logTag, "detachView()");
      this.viewRef = null;
      getCompositeDisposable().dispose();
   }

   @Override
   public void attachView(T view) {
      Intrinsics.checkNotNullParameter(view, "view");
      LogModule.Settings.info(logTag, "attachView()");
      this.viewRef = new WeakReference<>(view);

      // If the provider for "general" is null, the settings data stays unset and
      // getGeneralSettingsData() throws.
      SettingsProvider settingsModel = SettingsProviderFactory.createProvider("general");
      if (null != settingsModel) {
         BixbyVoiceGeneralSettings settingsData = settingsModel.getSettings();
         Intrinsics.checkNotNullExpressionValue(settingsData, "settingsModel.generalSettingsData");
         setGeneralSettingsData(settingsData);
      }
      // A new container is needed on each attach, because a disposed CompositeDisposable
      // immediately disposes anything added to it afterwards.
      setCompositeDisposable(new CompositeDisposable());
   }


   protected final BixbyVoiceGeneralSettings getGeneralSettingsData() {
      BixbyVoiceGeneralSettings bixbyVoiceGeneralSettings = this.generalSettingsData;
      if (bixbyVoiceGeneralSettings != null) {
         return bixbyVoiceGeneralSettings;
      }
      Intrinsics.throwUninitializedPropertyAccessException("generalSettingsData");
      // Unreachable; the call above always throws.
      throw null;
   }

   protected final void setGeneralSettingsData(BixbyVoiceGeneralSettings set) {
      Intrinsics.checkNotNullParameter(set, "<set-?>");
      this.generalSettingsData = set;
   }

   protected final CompositeDisposable getCompositeDisposable() {
      CompositeDisposable compositeDisposable = this.compositeDisposable;
      if (compositeDisposable != null) {
         return compositeDisposable;
      }
      Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
      throw null;
   }

   protected final void setCompositeDisposable(CompositeDisposable compositeDisposable) {
      Intrinsics.checkNotNullParameter(compositeDisposable, "<set-?>");
      this.compositeDisposable = compositeDisposable;
   }

   protected final T getView() {
      LogModule.Settings.info(logTag, Intrinsics.stringPlus("getView, ", this.viewRef));
      // Returns null before attachView, after detachView, or once the view has been garbage
      // collected, so callers must null-check.
      if (viewRef == null || this.viewRef == null) return null;

      return this.viewRef.get();
   }
}
