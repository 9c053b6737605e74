/*
 * Handles a performance-analysis response only in test builds. It parses the response's
 * PerformanceAnalysis value as JSON and starts an NtpOffsetTask with the "start" string and the
 * "ranges" object.
 */
package com.samsung.android.bixby.agent.coreservice.eventhandler;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.performance.NtpOffsetTask;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.PerformanceAnalysis;
import com.tellerix.protos.viv.VivResponse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PerformanceAnalysisHandler implements Subscriber<VivResponseEntry> {

    @Override
    public void onEvent(VivResponseEntry vivResponseEntry) {
        LogModule.CoreSvc.info("PerformanceAnalysisSubscriber", "handleEvent");
        VivResponse response = vivResponseEntry.getResponse();
        if (CommonUtils.isTestBuild() && response != null) {
            PerformanceAnalysis performanceAnalysis = response.getPerformanceAnalysis();
            // The value must be JSON text whose top level is an object holding a string "start"
            // and an object "ranges". Other shapes make the Gson calls here or below throw.
            JsonObject v = new JsonParser().parse(performanceAnalysis.getValue()).getAsJsonObject();
            if (v != null) {
                NtpOffsetTask task = new NtpOffsetTask(v.get("start").getAsString(), v.get("ranges").getAsJsonObject());
                task.execute();
            }
        }
    }
}
