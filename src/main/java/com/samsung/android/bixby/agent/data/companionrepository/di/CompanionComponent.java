/*
 * Declares member injection into a CompanionService; the implementing component fills that
 * service's injected fields.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.companionrepository.CompanionService;

public interface CompanionComponent {
    void inject(CompanionService service);
}
