/*
 * Static access points for the member repositories. Each call goes to the MemberService singleton,
 * so the first call anywhere builds that singleton and runs its injection. Later calls get back
 * the same repository objects.
 */
package com.samsung.android.bixby.companion.repository.memberrepository;

import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.IConversationHistorySource;
import com.samsung.android.bixby.companion.repository.memberrepository.device.DeviceDataSource;
import com.samsung.android.bixby.companion.repository.memberrepository.feedback.FeedbackSource;

public class InjectionMember {

  /**
   * The device repository is built on the first call, through the Lazy field of MemberService, and
   * reused after that.
   */
  public static DeviceDataSource provideDeviceRepository() {
    return MemberService.getInstance().getDeviceRepository();
  }

  public static FeedbackSource provideFeedbackRepository() {
    return MemberService.getInstance().getFeedbackRepository();
  }

  public static IConversationHistorySource provideConversationHistoryRepository() {
    return MemberService.getInstance().getConversationHistoryRepository();
  }

}
