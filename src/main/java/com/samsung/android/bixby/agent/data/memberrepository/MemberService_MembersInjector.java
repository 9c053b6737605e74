/*
 * Static setters that assign a MemberService's three injected fields one at a time, each taking
 * the instance and the value to store. The settings and provision repositories arrive as Dagger
 * Lazy wrappers, so assigning them builds nothing, while the history repository arrives already
 * built.
 */
package com.samsung.android.bixby.agent.data.memberrepository;

import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.SettingRepository;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ProvisionRepository;

import dagger.Lazy;

public final class MemberService_MembersInjector {
  public static void injectMSettingRepository(MemberService instance,
      Lazy<SettingRepository> mSettingRepository) {
    instance.mSettingRepository = mSettingRepository;
  }

  public static void injectMProvisionRepository(MemberService instance,
      Lazy<ProvisionRepository> mProvisionRepository) {
    instance.mProvisionRepository = mProvisionRepository;
  }

  public static void injectMConversationHistoryRepository(MemberService instance,
      ConversationHistoryRepository mConversationHistoryRepository) {
    instance.mConversationHistoryRepository = mConversationHistoryRepository;
  }
}
