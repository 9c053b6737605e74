/*
 * Registry of the known experiments. Each constant owns one BaseExperiment instance, created when
 * the enum initializes. Static helpers look experiments up by id, list them, read back every
 * stored assignment and trigger fetches. requestAssignments keeps only SDK-based experiments and
 * asks each for a non-forced fetch, so throttling and each feature gate still apply.
 */
package com.samsung.android.bixby.agent.common.experiment;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public enum ExperimentType {

    MARKETPLACE_CARD(new MarketplaceCardExperiment()),
    GLOBAL_SECTION_CARD(new GlobalSectionCardExperiment()),
    NL_ACC(new NlAccExperiment());

    private final BaseExperiment experiment;

    private static final String TAG = "SxpConfig";

    ExperimentType(BaseExperiment experiment) {
        this.experiment = experiment;
    }

    public BaseExperiment getExperiment() {
        return experiment;
    }

    /**
     * Parses every value in sxp_assignments. A single non-String value or unparsable JSON aborts
     * the whole stream, is logged, and yields an empty list rather than a partial one.
     */
    public static List<ExperimentAssignment> getAssignments(Context context) {
        try {
            return SxpUtils.getAssignmentPreferences(context)
                    .getAll()
                    .values()
                    .stream()
                    .map(value -> new Gson().fromJson((String) value, ExperimentAssignment.class))
                    .collect(Collectors.toList());
        } catch (Exception e) {
            LogModule.Common.errorWithThrowable(TAG, "getAssignments(), error : ", e);
        }
        return new ArrayList<>();
    }

    /**
     * Scans in enum order and returns null when no experiment id matches.
     */
    public static BaseExperiment findExperiment(String experimentId) {
        return Arrays.stream(ExperimentType.values())
                .map(ExperimentType::getExperiment)
                .filter(experiment -> TextUtils.equals(experiment.getExperimentId(), experimentId))
                .findFirst()
                .orElse(null);
    }

    public static List<BaseExperiment> getExperiments() {
        return new ArrayList<>(getExperimentMap().values());
    }

    /**
     * Collectors.toMap throws IllegalStateException on duplicate keys, so every constant needs a
     * distinct getExperimentId(). The resulting map does not keep enum order, so getExperiments
     * may list experiments in any order.
     */
    private static Map<String, BaseExperiment> getExperimentMap() {
        return Arrays.stream(ExperimentType.values())
                .map(ExperimentType::getExperiment)
                .collect(Collectors.toMap(BaseExperiment::getExperimentId, experiment -> experiment));
    }

    public static void requestAssignments(Context context) {
        LogModule.Common.info(TAG, "requestAssignments()");
        // All three shown experiments return false from usesRestApi, so none is filtered out.
        // NlAccExperiment's disabled gate still makes its request end in a logged error.
        getExperiments().stream()
                .filter(BaseExperiment::usesSdk)
                .collect(Collectors.toList())
                .forEach(baseExperiment ->
                        baseExperiment.requestAssignmentIfAvailable(context, false));
    }
}
