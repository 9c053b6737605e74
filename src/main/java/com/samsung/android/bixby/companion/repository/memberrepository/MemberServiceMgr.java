/*
 * Builds the remote clients for devices, conversation history and feedback through
 * ApiUtils.getMktService, each with a network config read from NetConfigManager at build time. One
 * instance lives per process through the holder class, and the constructor creates all three
 * clients. reset() rebuilds them with the configs as they are now, so a config change takes effect
 * only after reset. Callers that read a getter on each use, as ConversationHistoryRepository does,
 * pick up the new clients; references kept from before stay on the old ones.
 */
package com.samsung.android.bixby.companion.repository.memberrepository;

import com.samsung.android.bixby.companion.repository.common.network.config.NetConfigManager;
import com.samsung.android.bixby.companion.repository.common.network.utils.ApiUtils;
import com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory.remote.ConversationHistoryService;
import com.samsung.android.bixby.companion.repository.memberrepository.device.remote.DeviceService;
import com.samsung.android.bixby.companion.repository.memberrepository.feedback.remote.FeedbackService;

public class MemberServiceMgr {

  private DeviceService mDeviceService;
  private ConversationHistoryService mConversationHistoryService;
  private FeedbackService mFeedbackService;

  public MemberServiceMgr() {
    makeMemberServiceComponents();
    makeConversationHistoryServiceComponents();
    makeFeedbackServiceComponents();
  }

  public static MemberServiceMgr getInstance() {
    return LazyHolder.getInstance();
  }

  private void makeMemberServiceComponents() {
    mDeviceService =
        ApiUtils.getMktService(
            DeviceService.class, NetConfigManager.getMemberApiConfig());
  }

  private void makeConversationHistoryServiceComponents() {
    mConversationHistoryService =
        ApiUtils.getMktService(
            ConversationHistoryService.class, NetConfigManager.getConversationHistoryConfig());
  }

  private void makeFeedbackServiceComponents() {
    mFeedbackService =
        ApiUtils.getMktService(
            FeedbackService.class, NetConfigManager.getConversationHistoryConfig());
  }

  public DeviceService getDeviceService() {
    return mDeviceService;
  }

  public ConversationHistoryService getConversationHistoryService() {
    return mConversationHistoryService;
  }

  public FeedbackService getFeedbackService() {
    return mFeedbackService;
  }

  /**
   * Rebuilds in the same order as the constructor, replacing each field.
   */
  public void reset() {
    makeMemberServiceComponents();
    makeConversationHistoryServiceComponents();
    makeFeedbackServiceComponents();
  }

  /**
   * Keeping the instance in a nested class puts off its construction, and so the network client
   * setup, until the first getInstance call.
   */
  public static class LazyHolder {

    private static final MemberServiceMgr sInstance = new MemberServiceMgr();

    private LazyHolder() {
    }

    public static MemberServiceMgr getInstance() {
      return sInstance;
    }
  }
}
