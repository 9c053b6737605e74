/*
 * Assigns each Lazy dependency straight into the matching public field of a MainUiStore. The
 * component calls one static setter per field while injecting.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.AppLaunchUseCase;
import com.samsung.android.bixby.agent.mainui.domain.AsrUseCase;
import com.samsung.android.bixby.agent.mainui.domain.CapsuleUseCase;
import com.samsung.android.bixby.agent.mainui.domain.ErrorUseCase;
import com.samsung.android.bixby.agent.mainui.domain.NavigationUseCase;
import com.samsung.android.bixby.agent.mainui.domain.RendererUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.domain.UnderstandingUseCase;

import dagger.Lazy;

public final class MainUiStore_MembersInjector {
  /**
   * There is no null check here: a null Lazy is stored as is and only fails when the store's
   * getter calls get.
   */
  public static void injectMConnector(MainUiStore instance, Lazy<CesSource> mConnector) {
    instance.mConnector = mConnector;
  }

  /**
   * The setters do not depend on one another, so the order of calls does not matter. Each one
   * overwrites any value the field already held.
   */
  public static void injectMTtsUseCase(MainUiStore instance, Lazy<TtsUseCase> mTtsUseCase) {
    instance.mTtsUseCase = mTtsUseCase;
  }

  public static void injectMAppLaunchUseCase(
      MainUiStore instance, Lazy<AppLaunchUseCase> mAppLaunchUseCase) {
    instance.mAppLaunchUseCase = mAppLaunchUseCase;
  }

  public static void injectMAsrUseCase(MainUiStore instance, Lazy<AsrUseCase> mAsrUseCase) {
    instance.mAsrUseCase = mAsrUseCase;
  }

  public static void injectMUnderstandingUseCase(
      MainUiStore instance, Lazy<UnderstandingUseCase> mUnderstandingUseCase) {
    instance.mUnderstandingUseCase = mUnderstandingUseCase;
  }

  public static void injectMCapsuleUseCase(
      MainUiStore instance, Lazy<CapsuleUseCase> mCapsuleUseCase) {
    instance.mCapsuleUseCase = mCapsuleUseCase;
  }

  public static void injectMNavigationUseCase(
      MainUiStore instance, Lazy<NavigationUseCase> mNavigationUseCase) {
    instance.mNavigationUseCase = mNavigationUseCase;
  }

  public static void injectMRendererUseCase(
      MainUiStore instance, Lazy<RendererUseCase> mRendererUseCase) {
    instance.mRendererUseCase = mRendererUseCase;
  }

  public static void injectMErrorUseCase(MainUiStore instance, Lazy<ErrorUseCase> mErrorUseCase) {
    instance.mErrorUseCase = mErrorUseCase;
  }
}
