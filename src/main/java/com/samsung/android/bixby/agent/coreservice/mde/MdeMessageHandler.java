/*
 * Contract for handling an action-plus-JSON message and notifying registered listeners once
 * handling finishes.
 */
package com.samsung.android.bixby.agent.coreservice.mde;

public interface MdeMessageHandler {
    void handleMessage(String actionMsg, String jsonMsg);

    interface OnPostExecuteListener {
        void run();
    }

    void addOnPostExecuteListener(OnPostExecuteListener onPostExecuteListener);

    void removeOnPostExecuteListener(OnPostExecuteListener onPostExecuteListener);
}
