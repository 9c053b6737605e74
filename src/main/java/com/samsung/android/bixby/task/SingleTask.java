/*
 * A WorkManager worker that runs one task, defined by a subclass through createResult. doWork
 * reads the task name, creation time and retrial flag from the input data, and runs createResult
 * inside a trace section. It logs exceptions instead of passing them on, then adds start and
 * finish times to the result's data. The work is reported as Success even when createResult throws
 * an Exception.
 */
package com.samsung.android.bixby.task;

import Em.TraceSection;

import Gk.TaskResult;

import Ph.DateFormatCreator;

import Pm.DateFormatCache;
import Pm.Logger2;

import Qo.DataUtils;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import l3.DataBuilder;
import l3.Data;
import l3.Success;
import l3.WorkResult;

public abstract class SingleTask extends Worker {

    public SingleTask(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final WorkResult doWork() {
        Data data = this.mWorkerParams.mInputData;

        String taskName = data.getString("extra_task_name");
        long now = System.currentTimeMillis();
        // The key is spelled "extra_tas_created". If the value is missing or is not a Long, the
        // current time is used, so the creation time in the log shows the start of this run.
        Object createdValue = data.values.get("extra_tas_created");
        long created = createdValue instanceof Long ? (Long) createdValue : now;
        long started = System.currentTimeMillis();

        boolean retrialRequired = data.getBoolean("extra_retrial_required", false);

        // The result starts as DEFAULT, so if createResult throws, there is still a result whose
        // data the timestamps can be merged into.
        TaskResult result = TaskResult.DEFAULT;
        try {
            TraceSection section = TraceSection.begin("SingleTask", taskName + " has started. created: "
                    + ((SimpleDateFormat) DateFormatCache.formats.computeIfAbsent("YYMMdd_HHmm_ss", new DateFormatCreator(15)))
                    .format(new Date(created)));
            try {
                // A null result from createResult is replaced by FALLBACK, so the merge below
                // never works on a null result.
                result = (TaskResult) Optional.ofNullable(createResult(data)).orElse(TaskResult.FALLBACK);
            } catch (Throwable t) {
                // close the section without losing the original failure
                try {
                    section.end();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
                throw t;
            }
            section.end();
        } catch (Exception e) {
            Logger2.error("SingleTask", taskName + " has error", e.getMessage());
            if (Logger2.isDebug) {
                e.printStackTrace();
            }
        }

        long finished = System.currentTimeMillis();

        // A LinkedHashMap keeps the started time before the finished time in insertion order.
        Map<String, Object> finishTimes = new LinkedHashMap<>();
        finishTimes.put("extra_task_started_time", started);
        finishTimes.put("extra_task_finished_time", finished);

        Data times = new Data(finishTimes);
        DataUtils.validate(times);
        DataBuilder builder = new DataBuilder();
        // The task's own data goes in first, followed by the two timestamps. The merged data then
        // replaces result.data, so the Success carries both.
        builder.putAll(result.data);
        builder.putAll(times);
        result.data = builder.build();

        // The result and retrial flags in this log line are fixed text, apart from c_retrial,
        // which comes from the input data.
        Logger2.log(4, "SingleTask", taskName + " has done"
                , "result=true"
                , "c_retrial=" + retrialRequired
                , "w_retrial=true");

        return new Success(result.data);
    }

    /**
     * Builds the task's result from the worker's input data. It may return null, in which case
     * doWork uses FALLBACK.
     */
    public abstract TaskResult createResult(Data data);
}
