package com.samsung.android.bixby.agent.mainui.window.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.flex.LifecycleActivity;

import java.util.HashMap;

/**
 * Each instance serves one request, keyed by the id in its launch intent. The static map lets a
 * caller register a listener before the activity exists.
 */
public class ResultBridgeActivity extends LifecycleActivity {
    /**
     * Ids count up from 0 and live only as long as the process, as does the map.
     */
    private static int nextRequestId = 0;
    private static final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<>();
    private int requestId;

    private static void launchBridge(Context context, int requestId) {
        final Intent launchIntent = new Intent(context, ResultBridgeActivity.class);
        launchIntent.putExtra("REQUEST_CODE", requestId);
        // Android honours CLEAR_TASK only together with FLAG_ACTIVITY_NEW_TASK.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonUtils.attachTaskId(launchIntent, context);
        CommonUtils.addNewTaskFlag(launchIntent, context);
        context.startActivity(launchIntent);
    }

    /**
     * Kicks off the bridge activity and registers the listener while it's opened.
     * While alive, this will forward onActivityResult callback to listener.
     *
     * @param launchContext context to kick off the bridge activity
     * @param listener      receiver of the results from the requested activity.
     */
    public static ResultHandle startRequest(Context launchContext, ResultListener listener) {
        final int requestId = nextRequestId++;
        LogModule.MainUi.info("ResultBridgeActivity", "start requestId=" + requestId);

        // The entry must be registered before the launch, because onCreate finishes at once when
        // it finds no entry for its id.
        pendingRequests.put(requestId, new PendingRequest(null, listener));
        launchBridge(launchContext, requestId);
        return new ResultHandle(requestId);
    }

    private static class PendingRequest {
        final ResultListener listener;
        final Intent intent;

        public PendingRequest(Intent intent, ResultListener listener) {
            this.intent = intent;
            this.listener = listener;
        }
    }

    public static class ResultHandle {
        final int requestId;

        public ResultHandle(int requestId) {
            this.requestId = requestId;
        }

        /**
         * Cancelling before onCreate makes the bridge finish without calling onLaunch. After the
         * bridge has removed the entry, this does nothing.
         */
        public void cancel() {
            pendingRequests.remove(requestId);
        }
    }

    public interface ResultListener {
        default void onLaunch(Activity activity) {
        }

        void onResult(Activity activity, int activityRequestCode, int resultCode, Intent data);
    }

    @Override
    protected void onActivityResult(int activityRequestCode, int resultCode, Intent data) {
        // The entry is removed rather than read, so each listener gets at most one result.
        final PendingRequest request = pendingRequests.remove(requestId);
        if (request == null) {
            LogModule.MainUi.error("ResultBridgeActivity", "onActivityResult() no listener for " + requestId);
            super.onActivityResult(activityRequestCode, resultCode, data);
            finish();
            return;
        }
        LogModule.MainUi.info("ResultBridgeActivity", "onActivityResult,  RequestId=" + requestId);
        request.listener.onResult(this, activityRequestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1, e.g. on a relaunch from recents. Ids start at 0, so no entry
        // is found and the activity finishes.
        requestId = getIntent().getIntExtra("REQUEST_CODE", -1);
        final PendingRequest pendingRequest = pendingRequests.get(requestId);
        if (pendingRequest == null) {
            LogModule.MainUi.info("ResultBridgeActivity", "onCreate finish by no request. This maybe relaunch from recent without request");
            finish(); // activity has no requests, this maybe relaunch from recent.
            return;
        }
        LogModule.MainUi.info("ResultBridgeActivity", "onCreate " + requestId);
        // Recreated after a configuration change: the request is already in flight and its
        // result comes to this instance.
        if (savedInstanceState != null) {
            return;
        }
        pendingRequest.listener.onLaunch(this);
        if (pendingRequest.intent != null) {
            startActivityForResult(pendingRequest.intent, requestId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogModule.MainUi.info("ResultBridgeActivity", "onDestroy, RequestId=" + requestId);
        // Dropping the entry once the activity finishes means the listener is not held once it is
        // gone, whether or not a result arrived; a recreated instance still finds it.
        if (isFinishing()) {
            pendingRequests.remove(requestId);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        LogModule.MainUi.info("ResultBridgeActivity", "startActivityForResult " + requestCode);
    }
}
