/*
 * Asynchronous lookup of quick command info for a command string; EMPTY answers any command at
 * once with two empty lists.
 */
package com.samsung.android.bixby.agent.quickcommand;

import com.samsung.android.bixby.agent.common.component.QuickCommandInfo;

import io.reactivex.Single;

import java.util.Collections;

public interface QuickCommandSource {

    QuickCommandSource EMPTY = command ->
            Single.just(new QuickCommandInfo(Collections.emptyList(), Collections.emptyList()));

    Single<QuickCommandInfo> fetchQuickCommands(String command);
}
