/*
 * Wraps QuickCommandRepository.syncCommands as an RxJava Function, so a fetched command list is
 * written to the local database inside a map step and then passed downstream unchanged.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.impl;

import io.reactivex.functions.Function;

import java.util.List;

public final class CommandSyncMapper implements Function {
    public final QuickCommandRepository repository;

    public CommandSyncMapper(QuickCommandRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object input) {
        QuickCommandRepository repository = this.repository;
        List output = (List) input;
        repository.syncCommands(output);
        return output;
    }
}
