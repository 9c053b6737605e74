/*
 * Static shortcut to the QuickCommandRepository in the RepositoryHolder singleton; the first call
 * builds the holder and its component.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository;

import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;

/**
 * Accessor for the QuickCommandRepository
 */

public class RepositoryAccessor {

    public static QuickCommandRepository getRepository() {
        return RepositoryHolder.getInstance().getRepository();
    }
}
