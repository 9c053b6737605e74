/*
 * Hands out the shared quick command repository, typed as IQuickCommandDataSource, from the
 * QuickCommandService singleton.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository;

import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.IQuickCommandDataSource;

public class InjectionQuickCommand {

    public static IQuickCommandDataSource provideQuickCommandRepository() {
        return QuickCommandService.getInstance().getQuickCommandRepository();
    }
}
