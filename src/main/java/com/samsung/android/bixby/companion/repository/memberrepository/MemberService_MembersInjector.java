package com.samsung.android.bixby.companion.repository.memberrepository;

import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.ConversationHistoryRepository;

import fp.a_2;
import fp.b_2;

import hp.e_2;

/**
 * Writes MemberService fields from three providers; the Object overload casts, so any other
 * instance type throws ClassCastException.
 */
public final class MemberService_MembersInjector implements b_2 {
  private final e_2 mDeviceRepositoryProvider;

  private final e_2 mConversationHistoryRepositoryProvider;

  private final e_2 mFeedbackRepositoryProvider;

  public MemberService_MembersInjector(
      e_2 mDeviceRepositoryProvider,
      e_2 mConversationHistoryRepositoryProvider,
      e_2 mFeedbackRepositoryProvider) {
    this.mDeviceRepositoryProvider = mDeviceRepositoryProvider;
    this.mConversationHistoryRepositoryProvider = mConversationHistoryRepositoryProvider;
    this.mFeedbackRepositoryProvider = mFeedbackRepositoryProvider;
  }

  public static b_2 create(
      e_2 mDeviceRepositoryProvider,
      e_2 mConversationHistoryRepositoryProvider,
      e_2 mFeedbackRepositoryProvider) {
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
   * Device and feedback fields get their provider passed through hp.b_2.a, while the history field
   * gets a value resolved here with get().
   */
  public void injectMembers(MemberService instance) {
    injectMDeviceRepository(instance, hp.b_2.a(mDeviceRepositoryProvider));
    injectMConversationHistoryRepository(instance,
        (ConversationHistoryRepository) mConversationHistoryRepositoryProvider.get());
    injectMFeedbackRepository(instance, hp.b_2.a(mFeedbackRepositoryProvider));
  }

  /**
   * These setters write the fields directly, so MemberService fields must stay visible within this
   * package.
   */
  public static void injectMDeviceRepository(MemberService instance, a_2 mDeviceRepository
  ) {
    instance.mDeviceRepository = mDeviceRepository;
  }

  public static void injectMConversationHistoryRepository(
      MemberService instance, ConversationHistoryRepository mConversationHistoryRepository) {
    instance.mConversationHistoryRepository = mConversationHistoryRepository;
  }

  public static void injectMFeedbackRepository(MemberService instance, a_2 mFeedbackRepository
  ) {
    instance.mFeedbackRepository = mFeedbackRepository;
  }
}
