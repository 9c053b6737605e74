// Stand-in for the maker's push SDK handler of client-upload results, which the tree's copy of the
// SDK lacks and no registry serves: after an upload the marketing requests left waiting are run
// again; a failed upload leaves them waiting.
package com.samsung.android.sdk.smp.request;

import android.content.Context;

import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;
import com.samsung.android.sdk.smp.util.SmpLog;

public class UploadResultHandler {

    public static void refreshMarketingState(Context context) {
        TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.HANDLE_INCOMP_MARKETING_REQUESTS, null));
    }

    public static void cancelPendingMarketing(Context context) {
        SmpLog.info("UploadResultHandler", "upload failed. pending marketing stays pending");
    }
}
