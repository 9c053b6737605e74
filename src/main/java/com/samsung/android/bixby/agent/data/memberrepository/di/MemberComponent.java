/*
 * Entry point used only to fill a MemberService's injected repositories.
 */
package com.samsung.android.bixby.agent.data.memberrepository.di;

import com.samsung.android.bixby.agent.data.memberrepository.MemberService;

public interface MemberComponent {
    void inject(MemberService memberService);
}
