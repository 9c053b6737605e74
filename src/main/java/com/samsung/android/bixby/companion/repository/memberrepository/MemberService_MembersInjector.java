/*
 * Fills the package-visible repository fields of a MemberService from three providers given at
 * creation. The untyped injectMembers(Object) casts its argument and forwards to the typed
 * overload. That overload sets each field through its static setter, so the fields are in place as
 * soon as MemberService's constructor returns from inject.
 */
package com.samsung.android.bixby.companion.repository.memberrepository;

import dagger.internal.DoubleCheck;
import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.ConversationHistoryRepository;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberService_MembersInjector implements MembersInjector {
  /**
   * The three providers are stored as given and are not called until injectMembers runs.
   */
  private final Provider mDeviceRepositoryProvider;

  private final Provider mConversationHistoryRepositoryProvider;

  private final Provider mFeedbackRepositoryProvider;

  public MemberService_MembersInjector(
      Provider mDeviceRepositoryProvider,
      Provider mConversationHistoryRepositoryProvider,
      Provider mFeedbackRepositoryProvider) {
    this.mDeviceRepositoryProvider = mDeviceRepositoryProvider;
    this.mConversationHistoryRepositoryProvider = mConversationHistoryRepositoryProvider;
    this.mFeedbackRepositoryProvider = mFeedbackRepositoryProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor: device,
   * conversation history, feedback.
   */
  public static MembersInjector create(
      Provider mDeviceRepositoryProvider,
      Provider mConversationHistoryRepositoryProvider,
      Provider mFeedbackRepositoryProvider) {
    return new MemberService_MembersInjector(
        mDeviceRepositoryProvider,
        mConversationHistoryRepositoryProvider,
        mFeedbackRepositoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((MemberService) instance);
  }

  /**
   * Device and feedback fields get their provider passed through DoubleCheck.lazy, while the history field
   * gets a value resolved here with get().
   */
  public void injectMembers(MemberService instance) {
    // DoubleCheck.lazy makes the first get() call the provider once and return that cached value
    // on every later call, from any thread.
    injectMDeviceRepository(instance, DoubleCheck.lazy(mDeviceRepositoryProvider));
    injectMConversationHistoryRepository(instance,
        (ConversationHistoryRepository) mConversationHistoryRepositoryProvider.get());
    injectMFeedbackRepository(instance, DoubleCheck.lazy(mFeedbackRepositoryProvider));
  }

  /**
   * These setters write straight into the fields, which works because MemberService declares them
   * without private and both classes share a package.
   */
  public static void injectMDeviceRepository(MemberService instance, Lazy mDeviceRepository
  ) {
    instance.mDeviceRepository = mDeviceRepository;
  }

  public static void injectMConversationHistoryRepository(
      MemberService instance, ConversationHistoryRepository mConversationHistoryRepository) {
    instance.mConversationHistoryRepository = mConversationHistoryRepository;
  }

  public static void injectMFeedbackRepository(MemberService instance, Lazy mFeedbackRepository
  ) {
    instance.mFeedbackRepository = mFeedbackRepository;
  }
}
