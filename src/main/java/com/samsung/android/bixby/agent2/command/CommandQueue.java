/*
 * Receives command JSON strings from the CommandRouter observer or from add(), checks them, and
 * runs them one at a time on a dedicated dispatcher thread that hands each to the CommandHandler
 * registered for its "command" name. Handlers must be registered through registerHandler before
 * any command is accepted. A dispatched command is removed when its handler returns true or
 * throws; a false return leaves it at the head to be retried on the next wake-up. The dispatcher
 * and add() coordinate through the mSync monitor, and release() ends the thread and detaches from
 * the router.
 */
package com.samsung.android.bixby.agent2.command;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.config.AppDebugConfig;
import com.samsung.android.bixby.agent2.event.CommandRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommandQueue extends ConcurrentLinkedQueue<String> {
    private static final String TAG = "BixbyEm";
    private static final String VERSION = "version";
    private static final String COMMAND = "command";
    private static final String CONTENT = "content";
    /**
     * The dispatcher holds this monitor while it runs and gives it up only inside wait, so loop()
     * and stop() can get in only between commands.
     */
    private Sync mSync = new Sync();
    /**
     * Maps command name to handler. Entries are never removed, and a later registration for the
     * same name replaces the earlier one.
     */
    private HashMap<String, CommandHandler> mCommandHandlerHashMap = new HashMap<>();
    /**
     * Only the "bixby_command" extra of the command action is queued, and it goes through add() so
     * it is checked; a missing extra is ignored.
     */
    private Observer mObserver = new Observer() {
        public void update(Observable observable, Object arg) {
            Intent intent = (Intent) arg;

            if (intent.getAction().equals("com.samsung.android.bixby.agent2.ACTION_COMMAND")) {
                String commandStr = intent.getStringExtra("bixby_command");
                if (commandStr != null) {
                    CommandQueue.this.add(commandStr);
                }
            } else {
                LogModule.Em.info(TAG, "Invalid Action");
            }
        }
    };
    private boolean mStop = false;
    private Thread mDispatcher = new Thread("Command Dispatcher") {
        // Longest gap in milliseconds between polls, so a command its handler refused is retried
        // within about a second even when nothing new arrives.
        int interval = 1000;

        public void run() {
            // Because the lock is held for the whole loop, add() called from another thread blocks
            // in loop() until the running handler returns.
            synchronized (CommandQueue.this.mSync) {
                while (!CommandQueue.this.mStop) {
                    String command = CommandQueue.this.testAndPeek();
                    if (command != null) {
                        LogModule.Em.info("BixbyEm", "Command from Queue:" + command);
                        CommandHandler commandHandler = (CommandHandler) CommandQueue.this.mCommandHandlerHashMap.get(command);
                        try {
                            if (commandHandler.doCommand(CommandQueue.this.peek())) {
                                CommandQueue.this.remove();
                            }
                        } catch (Exception e) {
                            // A handler that throws has its command removed, so one failing
                            // command cannot hold the head forever.
                            LogModule.Em.error("BixbyEm", e.getMessage());
                            CommandQueue.this.remove();
                        }
                    }

                    try {
                        CommandQueue.this.mSync.wait((long) this.interval);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop ends only once mStop is set.
                        LogModule.Em.error("BixbyEm", e.getMessage());
                    }
                }

                return;
            }
        }
    };

    /**
     * Every existing router observer is removed first, so only the most recently built queue
     * receives routed intents.
     */
    public CommandQueue() {
        this.mDispatcher.start();
        CommandRouter.getInstance().deleteObservers();
        CommandRouter.getInstance().addObserver(this.mObserver);
    }

    /**
     * A string passes only if at least one handler is registered, it parses as JSON, it has all of
     * version, command and content, and its command name has a handler. For example,
     * {"version":"1.0","command":"esem_request_nlg","content":{}} passes once NlgCommandHandler is
     * registered; the same string without content fails.
     */
    private boolean checkCommandIntegrity(String s) {
        if (s == null) {
            LogModule.Em.error("BixbyEm", "Null JSON");
            return false;
        } else if (this.mCommandHandlerHashMap == null || this.mCommandHandlerHashMap.isEmpty()) {
            LogModule.Em.error("BixbyEm", "EM is not ready.");
            return false;
        } else {
            JSONObject jObject;
            try {
                jObject = new JSONObject(s);
            } catch (JSONException e) {
                LogModule.Em.error("BixbyEm", "Invalid JSON" + s);
                return false;
            }

            if (jObject.has("version") && jObject.has("command") && jObject.has("content")) {
                String command;
                try {
                    command = jObject.getString("command");
                    CommandHandler commandhandler = mCommandHandlerHashMap.get(command);
                    if (commandhandler == null) {
                        LogModule.Em.error("BixbyEm", "Unsupported: " + command);
                        return false;
                    }
                } catch (JSONException e) {
                    LogModule.Em.error("BixbyEm", e.getMessage());
                    return false;
                }

                return true;
            } else {
                LogModule.Em.error(TAG, "Invalid Command" + s);
                return false;
            }
        }
    }

    private String commandTestSetup(String s) {
        if (s.equals("dcem_request_context")) {
            remove();

            StringBuffer buffer = new StringBuffer();
            buffer.append("{");
            buffer.append("\"version\":\"1.0\",");
            buffer.append("\"command\":\"dcem_actor_update\",");
            buffer.append("\"requestId\":\"1\",");
            buffer.append("\"content\":{");
            buffer.append("}");//end of content
            buffer.append("}");

            add(buffer.toString());
            s = "dcem_actor_update";
        }
        return s;
    }

    private void loop() {
        synchronized (this.mSync) {
            this.mSync.notify();
        }
        return;
    }

    /**
     * The flag is set under the monitor, so the waiting dispatcher wakes, sees mStop and leaves
     * its loop.
     */
    private void stop() {
        synchronized (this.mSync) {
            this.mSync.notify();
            this.mStop = true;
            CommandRouter.getInstance().deleteObserver(this.mObserver);
        }
        return;
    }

    /**
     * Returns the head's command name without removing it, or null for an empty queue. A head that
     * isn't JSON or lacks "command" is removed and null is returned, so the next entry waits for
     * the following wake-up.
     */
    private String testAndPeek() {
        try {
            String json = peek();
            return json == null ? null : new JSONObject(json).getString("command");
        } catch (JSONException e) {
            LogModule.Em.info(TAG, "wrong json format removed from queue: " + peek());
            remove();
            return null;
        }
    }

    /**
     * The handler's list is read once, so names added to it afterwards are not mapped.
     */
    public void registerHandler(CommandHandler commandHandler) {
        List<String> list = commandHandler.getCommandList();

        for (int i = 0; i < list.size(); ++i) {
            mCommandHandlerHashMap.put(list.get(i), commandHandler);
        }

    }

    /**
     * Clears all router observers, not only this queue's, before stopping the dispatcher.
     */
    public void release() {
        CommandRouter.getInstance().deleteObservers();
        stop();
    }

    /**
     * A rejected string never enters the queue and false is returned; an accepted one is queued
     * and then wakes the dispatcher.
     */
    public boolean add(String s) {
        if (AppDebugConfig.DEBUG) {
            LogModule.Em.info(TAG, "Command Added : " + s);
        }

        if (!checkCommandIntegrity(s)) {
            return false;
        } else {
            boolean ret = super.add(s);
            loop();
            return ret;
        }
    }

    /**
     * Memberless object used only as the lock and wait target.
     */
    private static class Sync {
        private Sync() {
        }
    }
}
