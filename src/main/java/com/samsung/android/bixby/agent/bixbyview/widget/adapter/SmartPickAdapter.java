/*
 * Turns smart picks into the result list that ResultAdapter shows, so each pick is drawn as an
 * ordinary result row.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.adapter;

import com.samsung.android.bixby.agent.bixbyview.data.Result;
import com.samsung.android.bixby.agent.bixbyview.data.SmartPick;

import java.util.ArrayList;
import java.util.List;

/**
 * Smart picks are results chosen ahead of the list; each is shown as a result row.
 */
public class SmartPickAdapter extends ResultAdapter {

    public SmartPickAdapter(List<SmartPick> smartPicks, boolean selectable) {
        super(toResults(smartPicks), selectable);
    }

    /**
     * Keeps the picks' order and skips null picks and picks without a result; a null list gives an
     * empty list, never null.
     */
    public static List<Result> toResults(List<SmartPick> smartPicks) {
        List<Result> results = new ArrayList<>();
        if (smartPicks != null) {
            for (SmartPick smartPick : smartPicks) {
                if (smartPick != null && smartPick.getResult() != null) {
                    results.add(smartPick.getResult());
                }
            }
        }
        return results;
    }
}
