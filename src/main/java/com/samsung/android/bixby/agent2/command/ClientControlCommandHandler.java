/*
 * Forwards client-control commands to the BApp. The incoming command is checked by name, its
 * content is rebuilt by ClientControlCommand, and it is renamed and sent on.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.executor.ExecutorManager;

public class ClientControlCommandHandler extends  CommandHandler {

    public static final String TAG = "BixbyEm";


    public static final String ESEM_CLIENT_CONTROL = "esem_client_control";
    public static final String EMDC_CLIENT_CONTROL = "emdc_client_control";

    public ClientControlCommandHandler(ExecutorManager executorManager) {
        super(executorManager);
        mCommandList.add(ESEM_CLIENT_CONTROL);
    }

    /**
     * Runs synchronously: the flag is set and cleared within this call. A wrong command name
     * clears the flag and throws. Invalid content is logged and dropped, and true is still
     * returned.
     */
    @Override
    public boolean doCommand(String json) {

        mIsInProgress = true;

        // Check the validity of the Command.
        Command command = new Command(json);

        String commandString = command.getCommand();
        if(commandString.equals(ESEM_CLIENT_CONTROL)) {
            // It's OK.
        }else {
            mIsInProgress = false;
            throw new IllegalArgumentException("ClientControlCommandHandler: Can't handle " + commandString);
        }

        try {
            ClientControlCommand clientControlCommand = new ClientControlCommand(json);

            // Keeps the incoming version and request id; only the command name changes.
            clientControlCommand.setCommand(EMDC_CLIENT_CONTROL);
            sendCommandToBApp(clientControlCommand.toJson());

        }catch (Exception e) {
            LogModule.Em.error(TAG, "Command is not valid :" + e.getMessage());
        }
        mIsInProgress = false;
        return true;
    }
}
