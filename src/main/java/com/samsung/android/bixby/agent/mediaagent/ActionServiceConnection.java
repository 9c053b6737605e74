/*
 * Keeps one media action's arguments until MediaAgentService binds, then passes them to
 * connectToMediaApp. When the result arrives, it forwards the result and unbinds. It writes the
 * owning MediaActionHandler's bound flag and mediaAgentService field directly, and
 * unbindMediaService later reads them.
 */
package com.samsung.android.bixby.agent.mediaagent;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import app.trigger.callback.ResultCallback;

import java.util.Map;

class ActionServiceConnection implements ServiceConnection {

    final MediaActionHandler handler;
    final Context context;
    final String packageName;
    final String methodName;
    final Map params;
    final Bundle contextInfo;
    final ResultCallback callback;

    ActionServiceConnection(MediaActionHandler handler, Context context, String packageName,
                        String methodName, Map params, Bundle contextInfo, ResultCallback callback) {
        this.handler = handler;
        this.context = context;
        this.packageName = packageName;
        this.methodName = methodName;
        this.params = params;
        this.contextInfo = contextInfo;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        LogModule.MediaAgent.info("MediaActionHandler", "onServiceConnected");
        handler.bound = true;
        // The cast holds only for the in-process LocalBinder that MediaAgentService.onBind
        // returns; any other binder type would throw ClassCastException.
        MediaAgentService.LocalBinder localBinder = (MediaAgentService.LocalBinder) binder;
        handler.mediaAgentService = localBinder.getService();
        handler.mediaAgentService.connectToMediaApp(context, packageName, methodName, params, contextInfo, new ResultCallback() {
            @Override
            public void onResult(String result) {
                if (callback != null) {
                    LogModule.MediaAgent.info("MediaActionHandler", "onComplete");
                    callback.onResult(result);
                }
                // Unbinding calls unbindMediaService, which stops the service and its foreground
                // notification once the result is delivered. It is skipped if the connection was
                // already lost.
                if (handler.bound) {
                    handler.unbindMediaService(context);
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogModule.MediaAgent.info("MediaActionHandler", "onServiceDisconnected");
        // Runs only when the connection drops unexpectedly; mediaAgentService keeps its last
        // value.
        handler.bound = false;
    }
}
