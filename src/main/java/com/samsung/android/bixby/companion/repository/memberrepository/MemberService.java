/*
 * Holds the member repositories in one process-wide instance, created on the first getInstance
 * call through the holder class. The constructor asks the Dagger component to inject the fields,
 * which MemberService_MembersInjector fills. The device and feedback repositories arrive as Lazy
 * wrappers and are built only when their getter first calls get(). The conversation history
 * repository is built during injection itself.
 */
package com.samsung.android.bixby.companion.repository.memberrepository;

import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.IConversationHistorySource;
import com.samsung.android.bixby.companion.repository.memberrepository.device.DeviceDataSource;
import com.samsung.android.bixby.companion.repository.memberrepository.di.DaggerMemberComponent;
import com.samsung.android.bixby.companion.repository.memberrepository.feedback.FeedbackSource;

import dagger.Lazy;

public class MemberService {

  /**
   * Raw Lazy type, so the getter casts the value it returns to DeviceDataSource.
   */
  Lazy mDeviceRepository;

  ConversationHistoryRepository mConversationHistoryRepository;

  Lazy mFeedbackRepository;

  public MemberService() {
    DaggerMemberComponent.create().inject(this);
  }

  public static MemberService getInstance() {
    return LazyHolder.getInstance();
  }

  public DeviceDataSource getDeviceRepository() {
    return (DeviceDataSource) mDeviceRepository.get();
  }

  public IConversationHistorySource getConversationHistoryRepository() {
    return mConversationHistoryRepository;
  }

  public FeedbackSource getFeedbackRepository() {
    return (FeedbackSource) mFeedbackRepository.get();
  }

  /**
   * The JVM initializes this class, and with it the instance, only on the first getInstance call.
   * Class initialization is thread-safe, so concurrent first calls still build one instance.
   */
  public static class LazyHolder {

    private static final MemberService mInstance = new MemberService();

    private LazyHolder() {
    }

    public static MemberService getInstance() {
      return mInstance;
    }
  }
}
