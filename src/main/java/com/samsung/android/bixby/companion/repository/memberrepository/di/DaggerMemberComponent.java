/*
 * Builds MemberComponent instances that inject repositories into MemberService. The builder takes
 * an optional CommonModule but only null-checks it. Each MemberComponentImpl creates three
 * DoubleCheck-wrapped providers in initialize, so each repository is built at most once per
 * component. inject hands MemberService the device and feedback repositories as Lazy wrappers, and
 * a ConversationHistoryRepository obtained directly.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.di;

import com.samsung.android.bixby.companion.repository.common.di.CommonModule;
import com.samsung.android.bixby.companion.repository.memberrepository.MemberService;
import com.samsung.android.bixby.companion.repository.memberrepository.MemberService_MembersInjector;
import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.ConversationHistoryRepository_Factory;
import com.samsung.android.bixby.companion.repository.memberrepository.device.DeviceRepository_Factory;
import com.samsung.android.bixby.companion.repository.memberrepository.feedback.FeedbackRepository_Factory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemberComponent {

  private DaggerMemberComponent() {
    }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), since no module is needed.
   */
  public static MemberComponent create() {
    return new Builder().build();
  }

  public static final class Builder {

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      // A null module throws NullPointerException even though the module is never stored.
      Objects.requireNonNull(commonModule);
      return this;
    }

    public MemberComponent build() {
      return new MemberComponentImpl();
    }

    private Builder() {
    }

  }

  public static final class MemberComponentImpl implements MemberComponent {
    /**
     * Raw Provider types, so values read from them need casts, as in injectMemberService.
     */
    Provider deviceRepositoryProvider;

    Provider conversationHistoryRepositoryProvider;

    Provider feedbackRepositoryProvider;

    private final MemberComponentImpl memberComponentImpl = this;

    public MemberComponentImpl() {

      initialize();
    }

    private void initialize() {
      // DoubleCheck.provider caches the first instance it creates, so every injection from this
      // component shares one DeviceRepository.
      this.deviceRepositoryProvider = DoubleCheck.provider(DeviceRepository_Factory.create());
      this.conversationHistoryRepositoryProvider = DoubleCheck.provider(ConversationHistoryRepository_Factory.create());
      this.feedbackRepositoryProvider = DoubleCheck.provider(FeedbackRepository_Factory.create());
    }

    @Override
    public void inject(MemberService memberService) {
      injectMemberService(memberService);
    }

    private MemberService injectMemberService(MemberService instance) {
      // DoubleCheck.lazy defers construction until the first Lazy.get() call and then reuses the
      // provider's cached instance.
      MemberService_MembersInjector.injectMDeviceRepository(instance, DoubleCheck.lazy(deviceRepositoryProvider));
      // Unlike the other two, this calls get() during injection, so ConversationHistoryRepository
      // is built when inject runs.
      MemberService_MembersInjector.injectMConversationHistoryRepository(instance,
          (ConversationHistoryRepository) conversationHistoryRepositoryProvider.get());
      MemberService_MembersInjector.injectMFeedbackRepository(instance, DoubleCheck.lazy(feedbackRepositoryProvider));
      return instance;
    }
  }
}
