/*
 * Works out the top margin for content on a watch. isTopMarginNeededOnWatch dispatches on the
 * State's content type to a details-view check or a list-view check. Each check looks at the first
 * section title or the first component and rules out components listed in
 * ContentTypes.FULL_SCREEN_COMPONENTS_ON_WATCH. getTopMarginOnWatch turns the answer into pixels,
 * using BixbyViewInflater.mWindowWidth for narrow content.
 */
package com.samsung.android.bixby.agent.bixbyview.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.bixbyview.State;
import com.samsung.android.bixby.agent.bixbyview.constants.ContentTypes;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Details;
import com.samsung.android.bixby.agent.bixbyview.data.Header;
import com.samsung.android.bixby.agent.bixbyview.data.Layouts;
import com.samsung.android.bixby.agent.bixbyview.data.ResultList;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.List;

public class TopMarginNeeded {
    /**
     * Other content types need a margin unless they are full-screen and have no content title.
     */
    public static boolean isTopMarginNeededOnWatch(State state) {
        String contentType = state.getContentType();
        if (contentType.equals("LAYOUT_CONTENT") || contentType.equals("RESULT_DETAILS_CONTENT")) {
            return isTopMarginNeededForDetailsView(state);
        } else if (contentType.equals("RESULT_LIST_CONTENT")) {
            return isTopMarginNeededForListView(state);
        } else {
            return !ContentTypes.isFullScreenContentType(contentType)
                    || !TextUtils.isEmpty(state.getContentTitle());
        }
    }

    /**
     * A non-empty first-section title forces a margin before the component is checked; with
     * neither a title nor a component, no margin is needed.
     */
    public static boolean isTopMarginNeededForDetailsView(State state) {
        List<Section> layoutData = getLayoutDataFromDetailsView(state);
        Content firstComponentData = GetFirstComponent.getFirstComponent(layoutData, true);
        if (!TextUtils.isEmpty(GetFirstComponent.getFirstSectionTitle(layoutData))) {
            return true;
        } else if (firstComponentData != null) {
            return !ContentTypes.FULL_SCREEN_COMPONENTS_ON_WATCH.contains(firstComponentData.get$type());

        }
        return false;
    }

    public static boolean isTopMarginNeededForListView(State state) {
        ResultList resultList = state.getResultDetails().getResultList();
        if (resultList == null) {
            return false;
        }

        // The header is checked first: a header with sections needs a margin exactly when it
        // yields a first component, whatever that component's type.
        Header header =  resultList.getHeader();
        if (header != null) {
            List<Section> sections = header.getSections();
            if (sections != null && !sections.isEmpty()) {
                return GetFirstComponent.getFirstComponentFromSections(sections, true) != null;
            }
        }

        // Next comes the first smart pick's card type, and only if that is empty the first
        // result's card type; a type that is full-screen on watch means no margin.
        String resultCardType = GetResultCardType.getResultCardType(resultList, true);
        if (!TextUtils.isEmpty(resultCardType)) {
            return !ContentTypes.FULL_SCREEN_COMPONENTS_ON_WATCH.contains(resultCardType);
        }

        resultCardType = GetResultCardType.getResultCardType(resultList, false);
        if (!TextUtils.isEmpty(resultCardType)) {
            return !ContentTypes.FULL_SCREEN_COMPONENTS_ON_WATCH.contains(resultCardType);
        }
        return false;
    }

    /**
     * Prefers the result's summary sections, then its details sections, then the sections of the
     * layout held directly on the details, and returns null if none of these exist.
     */
    public static List<Section> getLayoutDataFromDetailsView(State state) {
        Layouts result = null;
        if (state.getResultDetails().getResult() != null) {
            result = state.getResultDetails().getResult().getLayouts();
        }
        Details resultDetails = state.getResultDetails().getLayout();

        if (result != null) {
            if (result.getSummary() != null) {
                return result.getSummary().getSections();
            }
            if (result.getDetails() != null) {
                return result.getDetails().getSections();
            }
        }

        if (resultDetails != null) {
            return resultDetails.getSections();
        }
        return null;
    }

    /**
     * Content 200 wide or narrower gets half the window width it leaves free; for example, a
     * window of 450 and content of 180 give 135. Wider content gets the fixed dimension only when
     * isTopMarginNeededOnWatch says a margin is needed, and 0 otherwise.
     */
    public static int getTopMarginOnWatch(State state, Context context, int contentWidth) {
        if (state == null) {
            return 0;
        }
        int extraPadding = 0;
        int screenWidth = BixbyViewInflater.mWindowWidth;
        int size = contentWidth;
        if (size <= 200) {
            extraPadding = (screenWidth - size) / 2;
        } else {
            if (isTopMarginNeededOnWatch(state)) {
                extraPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_top_margin_for_non_full_screen_component);
            }
        }
        return extraPadding;
    }

}
