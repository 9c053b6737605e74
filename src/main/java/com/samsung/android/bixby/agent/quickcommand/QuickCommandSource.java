package com.samsung.android.bixby.agent.quickcommand;

import com.samsung.android.bixby.agent.common.component.QuickCommandInfo;

import f.d.x;

import java.util.Collections;

public interface QuickCommandSource {

    /**
     * Ignores the command and wraps a QuickCommandInfo holding two empty lists.
     */
    QuickCommandSource EMPTY = command ->
            x.A(new QuickCommandInfo(Collections.emptyList(), Collections.emptyList()));

    x<QuickCommandInfo> fetchQuickCommands(String command);
}
