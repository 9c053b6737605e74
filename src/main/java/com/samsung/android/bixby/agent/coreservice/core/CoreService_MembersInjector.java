/*
 * Sets the dependency fields of a CoreService instance, with one static method per field that
 * stores its argument directly in the field of the same name. The class keeps no state and none of
 * its methods reads a field, so the calls can run in any order, and a later call for the same
 * field replaces the earlier value. Five of the dependencies arrive wrapped in dagger.Lazy, so the
 * wrapped object is not built until the service first calls get() on it. The fields must not be
 * private, because they are assigned from this class in the same package.
 */
package com.samsung.android.bixby.agent.coreservice.core;

import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.IExternalActorService;
import com.samsung.android.bixby.agent.api.IRecordingService;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.api.ITrackingService;
import com.samsung.android.bixby.agent.coreservice.delegator.AccidentalPopupManager;
import com.samsung.android.bixby.agent.coreservice.delegator.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.CapsuleLock;
import com.samsung.android.bixby.agent.coreservice.delegator.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.delegator.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.SubmissionDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.RendererLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.ui.CoreServiceUiListener;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleManager;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.odt.OnDeviceTesting;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.Lazy;

import java.util.Map;

/**
 * Nothing checks its arguments: a null dependency is stored as null, and a null instance throws
 * NullPointerException at the assignment.
 */
public final class CoreService_MembersInjector {
  /**
   * Stores the map itself rather than copying entries, so the service and whoever built the map
   * share one map, with each capsule listener paired with a Handler.
   */
  public static void injectMBixbyCapsuleListenerMap(CoreService instance,
      Map<IBixbyCapsuleListener, Handler> mBixbyCapsuleListenerMap) {
    instance.mBixbyCapsuleListenerMap = mBixbyCapsuleListenerMap;
  }

  /**
   * Core listeners get the same listener-to-Handler map arrangement as capsule listeners, kept in
   * a separate map.
   */
  public static void injectMBixbyCoreListenerMap(CoreService instance,
      Map<IBixbyCoreListener, Handler> mBixbyCoreListenerMap) {
    instance.mBixbyCoreListenerMap = mBixbyCoreListenerMap;
  }

  public static void injectMCoreServiceUiListener(CoreService instance,
      CoreServiceUiListener mCoreServiceUiListener) {
    instance.mCoreServiceUiListener = mCoreServiceUiListener;
  }

  public static void injectMTimerManager(CoreService instance, TimerManager mTimerManager) {
    instance.mTimerManager = mTimerManager;
  }

  public static void injectMAccountLinkDelegator(CoreService instance,
      AccountLinkDelegator mAccountLinkDelegator) {
    instance.mAccountLinkDelegator = mAccountLinkDelegator;
  }

  public static void injectMSubmissionDelegator(CoreService instance,
      SubmissionDelegator mSubmissionDelegator) {
    instance.mSubmissionDelegator = mSubmissionDelegator;
  }

  /**
   * The handler stays unbuilt until the service calls get() on the Lazy, and dagger.Lazy then
   * returns the same object on later calls.
   */
  public static void injectMUiEventHandler(CoreService instance,
      Lazy<UiEventHandler> mUiEventHandler) {
    instance.mUiEventHandler = mUiEventHandler;
  }

  /**
   * The recording service is passed as its interface type, so any implementation bound to
   * IRecordingService ends up in the field.
   */
  public static void injectMRecordingService(CoreService instance,
      IRecordingService mRecordingService) {
    instance.mRecordingService = mRecordingService;
  }

  public static void injectMPlatformResponseHandler(CoreService instance,
      PlatformResponseHandler mPlatformResponseHandler) {
    instance.mPlatformResponseHandler = mPlatformResponseHandler;
  }

  public static void injectMBixbyGeoLocationProvider(CoreService instance,
      IBixbyGeoLocationProvider mBixbyGeoLocationProvider) {
    instance.mBixbyGeoLocationProvider = mBixbyGeoLocationProvider;
  }

  public static void injectMLifeCycleManager(CoreService instance,
      CoreServiceLifeCycleManager mLifeCycleManager) {
    instance.mLifeCycleManager = mLifeCycleManager;
  }

  public static void injectMConversationViewStateChecker(CoreService instance,
      ConversationViewStateChecker mConversationViewStateChecker) {
    instance.mConversationViewStateChecker = mConversationViewStateChecker;
  }

  public static void injectMAccidentalPopupManager(CoreService instance,
      AccidentalPopupManager mAccidentalPopupManager) {
    instance.mAccidentalPopupManager = mAccidentalPopupManager;
  }

  /**
   * The replay handler is wrapped in Lazy, so building the service does not construct it; the cost
   * is paid at the first get() call.
   */
  public static void injectMReplayTransactionHandler(CoreService instance,
      Lazy<ReplayTransactionHandler> mReplayTransactionHandler) {
    instance.mReplayTransactionHandler = mReplayTransactionHandler;
  }

  public static void injectMSpeechRecognizer(CoreService instance,
      SpeechRecognizer mSpeechRecognizer) {
    instance.mSpeechRecognizer = mSpeechRecognizer;
  }

  public static void injectMTtsManager(CoreService instance, TtsManager mTtsManager) {
    instance.mTtsManager = mTtsManager;
  }

  /**
   * The lock is stored as given; the service decides when it is acquired or released.
   */
  public static void injectMCapsuleLock(CoreService instance, CapsuleLock mCapsuleLock) {
    instance.mCapsuleLock = mCapsuleLock;
  }

  public static void injectMSessionClearer(CoreService instance, SessionClearer mSessionClearer) {
    instance.mSessionClearer = mSessionClearer;
  }

  public static void injectMBixbyHistory(CoreService instance, BixbyHistory mBixbyHistory) {
    instance.mBixbyHistory = mBixbyHistory;
  }

  /**
   * The field is named for a transaction repository but holds a Lazy Database, and nothing here
   * opens the database until get() is called.
   */
  public static void injectMTransactionRepository(CoreService instance,
      Lazy<Database> mTransactionRepository) {
    instance.mTransactionRepository = mTransactionRepository;
  }

  public static void injectMTrackingService(CoreService instance,
      ITrackingService mTrackingService) {
    instance.mTrackingService = mTrackingService;
  }

  /**
   * A RendererLifeCycleObserver is stored under the field name mRendererDelegator, so code reading
   * that field gets the observer.
   */
  public static void injectMRendererDelegator(CoreService instance,
      RendererLifeCycleObserver mRendererDelegator) {
    instance.mRendererDelegator = mRendererDelegator;
  }

  /**
   * The external actor service is taken as a Lazy of its interface, so the service can hold the
   * field without resolving an implementation.
   */
  public static void injectMExternalActorService(CoreService instance,
      Lazy<IExternalActorService> mExternalActorService) {
    instance.mExternalActorService = mExternalActorService;
  }

  /**
   * On-device testing is also held in a Lazy, so OnDeviceTesting is only created if the service
   * calls get() on it.
   */
  public static void injectMOnDeviceTestingService(CoreService instance,
      Lazy<OnDeviceTesting> mOnDeviceTestingService) {
    instance.mOnDeviceTestingService = mOnDeviceTestingService;
  }

  /**
   * The refresh executor is stored directly rather than in a Lazy, so it is already built when
   * this method runs.
   */
  public static void injectMRefreshIntentExecutor(CoreService instance,
      IRefreshIntentExecutor mRefreshIntentExecutor) {
    instance.mRefreshIntentExecutor = mRefreshIntentExecutor;
  }
}
