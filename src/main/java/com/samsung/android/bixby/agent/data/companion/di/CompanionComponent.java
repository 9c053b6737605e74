/*
 * Injection contract whose single method fills a CompanionServices with its lazy dependencies.
 */
package com.samsung.android.bixby.agent.data.companion.di;

import com.samsung.android.bixby.agent.data.companion.CompanionServices;

public interface CompanionComponent {

    void inject(CompanionServices services);
}
