/*
 * Finds the component type of the first card in a result list. getLayoutDataFromListView picks the
 * first smart pick or the first result, then takes its summary sections or, failing that, its
 * details sections. getFirstComponentInListView takes the first component of those sections,
 * unwrapping a CompoundCard, and getResultCardType returns that component's type string.
 */
package com.samsung.android.bixby.agent.bixbyview.helpers;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Layouts;
import com.samsung.android.bixby.agent.bixbyview.data.Result;
import com.samsung.android.bixby.agent.bixbyview.data.ResultList;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.data.SmartPick;

import java.util.List;

public class GetResultCardType {

    /**
     * Returns null when the list, the chosen entries, their layouts or the first section's
     * contents are absent.
     */
    public static String getResultCardType(ResultList resultList, boolean isSmartPick) {
        Content component = getFirstComponentInListView(resultList, isSmartPick);
        return component == null ? null : component.get$type();
    }

    public static Content getFirstComponentInListView(ResultList resultList, boolean isSmartPick) {
        final List<Section> sectionData = getLayoutDataFromListView(resultList, isSmartPick);
        if (null == sectionData) {
            return null;
        }
        return GetFirstComponent.getFirstComponent(sectionData, true);
    }

    public static List<Section> getLayoutDataFromListView(ResultList resultList, boolean isSmartpick) {
        if (resultList == null) {
            return null;
        }
        List<Section> layoutData = null;

        Layouts layouts = null;
        // The flag chooses the source list, and there is no fallback here to the other list when
        // the chosen one is empty.
        if (isSmartpick) {
            List<SmartPick> smartPicks = resultList.getSmartPicks();
            if (smartPicks != null && smartPicks.size() != 0) {
                Result result = smartPicks.get(0).getResult();
                layouts = result.getLayouts();
            }
        } else {
            List<Result> results = resultList.getResults();
            if (results != null && results.size() != 0) {
                Result result = results.get(0);
                layouts = result.getLayouts();
            }
        }

        // Summary takes priority: when a summary exists its sections are used even if they are
        // null, and details are not consulted.
        if (layouts != null) {
            if (layouts.getSummary() != null) {
                layoutData = layouts.getSummary().getSections();
            } else if (layouts.getDetails() != null) {
                layoutData = layouts.getDetails().getSections();
            }
        }
        return layoutData;
    }
}
