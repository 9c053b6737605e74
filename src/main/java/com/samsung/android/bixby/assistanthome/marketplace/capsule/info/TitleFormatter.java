package com.samsung.android.bixby.assistanthome.marketplace.capsule.info;

import android.content.Context;
import android.text.SpannableString;

/**
 * Title text of the capsule permission rows: the permission items' titles (TitleSpans) and the
 * "all" row, whose title is a string resource.
 */
public final class TitleFormatter {

    private TitleFormatter() {
    }

    /**
     * A null title gives an empty text.
     */
    public static SpannableString formatTitle(Context context, String title) {
        return new SpannableString(title == null ? "" : title);
    }

    public static SpannableString formatTitleResource(Context context, int titleResId) {
        return formatTitle(context, context.getString(titleResId));
    }
}
