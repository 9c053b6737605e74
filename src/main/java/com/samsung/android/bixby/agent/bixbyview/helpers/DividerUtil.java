/*
 * Decides whether a divider goes between two adjacent Content items; isDividerNeededInSection
 * simply delegates to isDividerNeededBetween.
 */
package com.samsung.android.bixby.agent.bixbyview.helpers;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.bixbyview.constants.ContentTypes;
import com.samsung.android.bixby.agent.bixbyview.data.Content;

public class DividerUtil {
    public static boolean isDividerNeededInSection(Content currentData, Content nextData) {
        return isDividerNeededBetween(currentData, nextData);
    }

    /* A divider is needed between two card-type components that both have no intent */
    public static boolean isDividerNeededBetween(Content currentData, Content nextData) {
        // Null on either side gives false, and TextUtils.isEmpty treats a null intent and an empty
        // one alike.
        return (currentData!=null && nextData!=null && ContentTypes.isCardType(currentData.get$type())
                && ContentTypes.isCardType(nextData.get$type()) && TextUtils.isEmpty(currentData.intent)
                && TextUtils.isEmpty(nextData.intent));
    }
}
