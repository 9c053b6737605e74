/*
 * Decides, for a watch screen, whether a State holds scrollable page content, and turns that into
 * a bottom margin in pixels. hasPageContent classifies the State by its content-type string and by
 * which parts of ResultDetails are present. hasAutoScrollContent narrows that result using
 * BixbyViewInflater.UNSUPPORTED_FORM_TYPES. getContentBottomMarginOnWatch and
 * isBottomSpacerNeededOnWatch both build on hasAutoScrollContent, and the first also reads the
 * static BixbyViewInflater.mWindowWidth.
 */
package com.samsung.android.bixby.agent.bixbyview.helpers;

import android.content.Context;
import android.util.Log;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.State;
import com.samsung.android.bixby.agent.bixbyview.constants.ContentTypes;
import com.samsung.android.bixby.agent.bixbyview.data.ResultDetails;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class BottomMarginUtil {
    private static final String TAG = "BottomMarginUtil";

    /**
     * The checks run in order and the first match wins, so a details state with a deferred layout
     * counts as content whatever its ResultDetails hold.
     */
    public static boolean hasPageContent(State state) {
        String contentType = state.getContentType();
        ResultDetails resultDetails = state.getResultDetails();

        if ("RESULT_DETAILS_CONTENT".equals(contentType) && state.hasDeferredLayout()) {
            return true;
        }

        if ("EMPTY_CONTENT".equals(contentType)) {
            return false;
        }

        // Either layouts under the result or a layout set directly on the details is enough.
        if ("LAYOUT_CONTENT".equals(contentType) || "RESULT_DETAILS_CONTENT".equals(contentType)) {
            boolean hasLayoutsInResult = (resultDetails != null
                    && resultDetails.getResult() != null
                    && resultDetails.getResult().getLayouts() != null);
            boolean hasLayoutInResultDetails = (resultDetails != null
                    && resultDetails.getLayout() != null);
            return hasLayoutsInResult || hasLayoutInResultDetails;
        }

        if (state.isFormType()) {
            return resultDetails.getForm() != null;
        }

        if ("RESULT_LIST_CONTENT".equals(contentType)){
            return resultDetails != null && resultDetails.getResultList() != null;
        }

        // Any other content type counts as content as soon as details exist.
        return resultDetails != null;
    }

    public static boolean hasAutoScrollContent(State state) {
        ResultDetails resultDetails = state.getResultDetails();
        // Null details give false here before hasPageContent is reached, so the deferred-layout
        // case counts only when details are set.
        if (resultDetails == null) {
            return false;
        }

        boolean hasPageContent = hasPageContent(state);
        String contentType = state.getContentType();
        return hasPageContent && !BixbyViewInflater.UNSUPPORTED_FORM_TYPES.contains(contentType);
    }

    /**
     * Returns 0 for a null state, for content that does not auto-scroll, or for a contentWidth
     * above 200. Otherwise the margin starts from half the width the content leaves free in the
     * window.
     */
    public static int getContentBottomMarginOnWatch(State state, Context context, int contentWidth) {
        if (state == null) {
            return 0;
        }

        boolean hasConversationalDrivers = state.hasConversationalDriver();
        Log.i(TAG, "getContentBottomMarginOnWatch: " + contentWidth);
        if (!hasAutoScrollContent(state)) {
            return 0;
        }
        if (contentWidth > 200) {
            return 0;
        }

        // For example, a window 450 wide with content 180 wide gives (450 - 180) / 2 = 135.
        int extraPadding = (BixbyViewInflater.mWindowWidth - contentWidth) / 2;
        Log.i(TAG, "getContentBottomMarginOnWatch: " + extraPadding + " " +
                "hasConversationDrivers " + hasConversationalDrivers);
        // With conversational drivers, the driver button's top padding and a further 18 are
        // subtracted, and the result is not clamped here.
        if (hasConversationalDrivers) {
            return extraPadding - context.getResources().
                    getDimensionPixelSize(R.dimen.conversation_driver_button_padding_top)
                    - 18;
        }
        // Otherwise the watch bottom-margin dimension, scaled by BixbyViewUtils.scalePixel, is
        // subtracted and the result is floored at 0. For example, 135 minus a scaled 40 gives 95.
        return Math.max(0, extraPadding - (int) BixbyViewUtils
                .scalePixel(context.getResources()
                        .getDimensionPixelSize(R.dimen.watch_content_margin_bottom), context));
    }

    /**
     * A spacer is wanted when there is auto-scroll content or there are conversational drivers,
     * but never for a full-screen content type or a null state.
     */
    public static final boolean isBottomSpacerNeededOnWatch(State state) {
        if(state==null) {
            return false;
        }

        String contentType = state.getContentType();
        boolean hasAutoScrollContent = hasAutoScrollContent(state);
        boolean hasConversationalDrivers = state.hasConversationalDriver();
        boolean isFullPageComponentType = ContentTypes.isFullScreenContentType(contentType);
        return (hasAutoScrollContent || hasConversationalDrivers) && !isFullPageComponentType;
    }
}
