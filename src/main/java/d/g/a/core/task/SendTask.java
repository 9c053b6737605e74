package d.g.a.core.task;

import android.content.Context;
import android.net.Uri;

import d.g.a.core.EventBuilder;
import d.g.a.core.util.executor.Task;

/**
 * Queued by Tracker for the "DQA" type. Holds the context, the event params and a content provider
 * root URI.
 */
public class SendTask implements Task {
    private Context context;
    private EventBuilder.EventParams params;
    private static final Uri uri = Uri.parse("content://com.sec.android.log.diagmonagent.sa/");

    public SendTask(Context context, EventBuilder.EventParams params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {

    }
}
