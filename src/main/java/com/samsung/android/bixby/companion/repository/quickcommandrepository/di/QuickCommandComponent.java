/*
 * Declares the single injection point that fills a QuickCommandService's repository field.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.di;

import com.samsung.android.bixby.companion.repository.quickcommandrepository.QuickCommandService;

public interface QuickCommandComponent {
    void inject(QuickCommandService quickCommandService);
}
