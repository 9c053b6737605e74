/*
 * Wraps QuickCommandRepository.updateServerIdAndReturn as an RxJava Function for uploadCommands.
 * When the upload emits a server id, apply stores it on the first uploaded command for the first
 * listed device type and passes the id on unchanged. The field named serverIds holds the
 * device-type list given by uploadCommands.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.impl;

import io.reactivex.functions.Function;

import java.util.List;

public final class ServerIdUpdateMapper implements Function {
    public final QuickCommandRepository repository;
    public final List commands;
    public final List serverIds;

    public ServerIdUpdateMapper(QuickCommandRepository repository,
                                List commands,
                                List serverIds) {
        this.repository = repository;
        this.commands = commands;
        this.serverIds = serverIds;
    }

    @Override
    public final Object apply(Object input) {
        QuickCommandRepository repository = this.repository;
        List commands = this.commands;
        List serverIds = this.serverIds;
        String output = (String) input;
        repository.updateServerIdAndReturn(commands, serverIds, output);
        return output;
    }
}
