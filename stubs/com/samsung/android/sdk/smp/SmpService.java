// Stand-in for the maker's push SDK service of the pre-O path, which the tree's copy of the SDK
// lacks and no registry serves: it runs each started task the way SmpJobService runs its work.
package com.samsung.android.sdk.smp;

import android.app.IntentService;
import android.content.Intent;

import com.samsung.android.sdk.smp.action.ActionHandler;
import com.samsung.android.sdk.smp.task.Task;

public class SmpService extends IntentService {

    public SmpService() {
        super("SmpService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            ActionHandler.handleAction(getApplicationContext(), Task.fromBundle(intent.getExtras()));
        }
    }
}
