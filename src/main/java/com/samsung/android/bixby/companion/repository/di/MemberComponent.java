package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.member.RepositoryRegistry;

/**
 * Injects the member repositories into a RepositoryRegistry.
 */
public interface MemberComponent {

    /**
     * Sets the repository members on the given registry object in place.
     */
    void inject(RepositoryRegistry registry);
}
