/*
 * Component contract whose one method fills MemberService's injected repository fields.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.di;

import com.samsung.android.bixby.companion.repository.memberrepository.MemberService;

public interface MemberComponent {
    void inject(MemberService memberService);
}
